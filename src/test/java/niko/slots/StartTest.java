/*
 * Checks the first start, the PluginEnabled switch and user-edited language files. A first start
 * writes a byte-for-byte copy of the jar's config.yml and a lang/en.yml into plugins/niSlots. With
 * PluginEnabled false, commands and pings are left to the server.
 */
package niko.slots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class StartTest extends PluginTest {
	
	@Test
	public void firstStartWritesConfigAndLangThenWorks() throws Exception {
		start(null);
		File data = new File(folder.getRoot(), "plugins/niSlots");
		assertArrayEquals(Files.readAllBytes(new File("src/main/resources/config.yml").toPath()),
				Files.readAllBytes(new File(data, "config.yml").toPath()));
		assertTrue(new File(data, "lang/en.yml").exists());
		// The console's sendMessage adds no name prefix, so only the message shows.
		assertEquals("§aniSlots config and language reloaded.\n", server.run("ns reload"));
		assertEquals("Steve: ALLOWED\n", server.run("login Steve"));
	}
	
	@Test
	public void pluginEnabledFalseLeavesCommandsAndPingsAlone() throws Exception {
		start("{PluginEnabled: false, Reply: {MOTD: {Enabled: true, Motds: [Hi]}}}");
		assertEquals("Unknown command: ns\n", server.run("ns reload"));
		assertTrue(server.run("ping").endsWith("motd: A Minecraft Server\n"));
	}
	
	@Test
	public void editedLangFileIsKeptAndMissingKeysComeFromTheJar() throws Exception {
		write("plugins/niSlots/lang/en.yml", "reloaded: '&bDone'\n");
		start(null);
		assertEquals("§bDone\n", server.run("ns reload"));
		// A key missing from the edited file, here the unknown-command line, is still read from
		// the jar.
		assertTrue(server.run("ns foo").startsWith("§7[§eniSlots§7] §cUnknown command"));
		// Starting the plugin must leave the edited file unchanged on disk.
		assertEquals("reloaded: '&bDone'\n", Files.readString(folder.getRoot().toPath().resolve("plugins/niSlots/lang/en.yml")));
	}
}
