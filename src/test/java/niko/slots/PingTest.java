package niko.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class PingTest extends PluginTest {
	
	@Test
	public void fakeCountsHoverLinesAndMotdReachTheReply() throws Exception {
		start("{Reply: {Slots: {Fake: {Online: {Enabled: true, Amount: [7]}, Maximum: {Enabled: true, Amount: [50]}},"
				+ " Hover-Message: {Enabled: true, Text: ['&a%fakeonline/%fakeslots']}}, MOTD: {Enabled: true, Motds: ['%online/%slots']}}}");
		server.run("login Steve");
		// %fakeonline/%fakeslots give 7/50 in the hover line, while %online/%slots in the MOTD
		// give the real 1/20: one login, default maximum 20.
		assertEquals("version: 1.20.6 (protocol 766)\nplayers: 7/50\n  §a7/50\nmotd: 1/20\n", server.run("ping"));
	}
	
	@Test
	public void justOneMoreOverridesTheFakeMaximum() throws Exception {
		start("{Reply: {Slots: {Fake: {Maximum: {Enabled: true, Amount: [50], Just-One-More: true}}, Hover-Message: {Enabled: true, Text: ['%fakeslots']}}}}");
		server.run("login Steve");
		// With one player online, Just-One-More makes the maximum 1 + 1 = 2 in place of 50, and
		// %fakeslots shows that 2.
		assertTrue(server.run("ping").contains("players: 1/2\n  2\n"));
	}
	
	@Test
	public void justTextFillsTheVersionFieldAndLeavesTheCounts() throws Exception {
		start("{Reply: {Slots: {Fake: {Online: {Enabled: true, Amount: [7]}}, Just-Text: {Enabled: true, Text: '%fakeonline of %slots'}}}}");
		String reply = server.run("ping");
		Matcher m = Pattern.compile("version: 7 of 20 \\(protocol (-?\\d+)\\)\nplayers: 0/20\n").matcher(reply);
		// The version field carries the text with %fakeonline as 7, the counts stay real at 0/20,
		// and the protocol must be zero or below.
		assertTrue(reply, m.lookingAt() && Integer.parseInt(m.group(1)) <= 0);
	}
	
	@Test
	public void protocol110ShowsVersion19() throws Exception {
		start("{Reply: {Slots: {Just-Text: {Protocol: 110}}}}");
		// A protocol of 110 alone makes the version text 1.9.
		assertTrue(server.run("ping").startsWith("version: 1.9 (protocol 110)\n"));
	}
	
	@Test
	public void disabledFakeOnlineShowsTheRealCountAfterReload() throws Exception {
		start("{Reply: {Slots: {Fake: {Online: {Enabled: true, Amount: [7]}}, Hover-Message: {Enabled: true, Text: ['%fakeonline']}}}}");
		assertTrue(server.run("ping").contains("players: 7/20\n  7\n"));
		write("plugins/niSlots/config.yml", "{Reply: {Slots: {Fake: {Online: {Enabled: false, Amount: [7]}}, Hover-Message: {Enabled: true, Text: ['%fakeonline']}}}}");
		server.run("ns reload");
		// With fake online disabled, both the count and %fakeonline fall back to the real 0.
		assertTrue(server.run("ping").contains("players: 0/20\n  0\n"));
	}
}
