package niko.slots;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LoginTest extends PluginTest {
	
	@Test
	public void fakeMaximumRefusesLoginsFromTheCapOn() throws Exception {
		start("{Reply: {Slots: {Fake: {Maximum: {Amount: [2], Allow-Fake-Join: false}}}}}");
		assertEquals("A: ALLOWED\n", server.run("login A"));
		assertEquals("B: ALLOWED\n", server.run("login B"));
		// With Amount [2] and two players online, the third login gets the plugin's coloured
		// message.
		assertEquals("C: KICK_FULL - §cThe server is full!\n", server.run("login C"));
		assertEquals("D: ALLOWED\n", server.run("login D ns.full"));
	}
	
	@Test
	public void nsFullJoinsAFullServer() throws Exception {
		write("server.properties", "max-players=1\n");
		start(null);
		server.run("login A");
		assertEquals("B: KICK_FULL - The server is full!\n", server.run("login B"));
		assertEquals("C: ALLOWED\n", server.run("login C ns.full"));
	}
	
	@Test
	public void allowRealJoinFalseKeepsAFullServerShut() throws Exception {
		write("server.properties", "max-players=1\n");
		start("{Reply: {Slots: {Fake: {Maximum: {Allow-Real-Join: false}}}}}");
		server.run("login A");
		// Allow-Real-Join false makes ns.full ineffective here.
		assertEquals("B: KICK_FULL - The server is full!\n", server.run("login B ns.full"));
	}
}
