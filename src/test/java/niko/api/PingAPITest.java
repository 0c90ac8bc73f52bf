package niko.api;

import static org.junit.Assert.assertTrue;

import niko.slots.PluginTest;
import niko.standin.StandInServer;

import org.junit.Test;

/**
 * Loads the plugin from the class path, so that this test registers with the plugin's own PingAPI.
 * PingAPI's listener list is static: this is the only test that may do so in its JVM.
 */
public class PingAPITest extends PluginTest {
	
	private int pings;
	
	@Test
	public void registeredListenerSeesEachPingAndItsChangeIsSent() throws Exception {
		server = new StandInServer(folder.getRoot());
		server.load(null);
		PingAPI.registerListener(e -> e.getReply().setMOTD("Ping " + ++pings));
		assertTrue(server.run("ping").endsWith("motd: Ping 1\n"));
		assertTrue(server.run("ping").endsWith("motd: Ping 2\n"));
	}
}
