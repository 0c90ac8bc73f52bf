package niko.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandTest extends PluginTest {
	
	@Test
	public void helpPageShowsVersionAndReloadLineOnlyWithPermission() throws Exception {
		start(null);
		server.run("login Op ns.reload");
		server.run("login Guest");
		String op = server.run("as Op ns");
		assertTrue(op.contains("Version: §e§l1.0§7.") && op.contains("/ns reload"));
		String guest = server.run("as Guest nislots");
		assertTrue(guest.contains("Version: §e§l1.0§7."));
		assertFalse(guest.contains("/ns reload"));
		// From the console, which has every permission, the bare command prints nothing at all.
		assertEquals("", server.run("ns"));
	}
	
	@Test
	public void helpPageIsRussianForLangRu() throws Exception {
		start("{lang: ru}");
		server.run("login Op");
		assertTrue(server.run("as Op ns").contains("Версия: §e§l1.0"));
	}
	
	@Test
	public void reloadRereadsConfigAndLang() throws Exception {
		start(null);
		server.run("login Op ns.reload");
		write("plugins/niSlots/config.yml", "{lang: ru, Reply: {MOTD: {Enabled: true, Motds: [Hi]}}}");
		assertEquals("[Op] §aКонфигурация и язык niSlots перезагружены.\n", server.run("as Op ns reload"));
		assertTrue(server.run("ping").endsWith("motd: Hi\n"));
	}
	
	@Test
	public void reloadWithoutPermissionIsRefused() throws Exception {
		start(null);
		server.run("login Guest");
		assertEquals("[Guest] §7[§eniSlots§7] §cYou do not have permission to do that.\n", server.run("as Guest ns reload"));
	}
	
	@Test
	public void unknownSubcommandNamesTheTypedCommand() throws Exception {
		start(null);
		assertEquals("§7[§eniSlots§7] §cUnknown command §e/ns foo bar§c. Type §e/ns§c for help.\n", server.run("ns foo bar"));
		// Subcommands match case-sensitively, so RELOAD is unknown and the error echoes the typed
		// case.
		assertTrue(server.run("ns RELOAD").contains("§e/ns RELOAD§c"));
	}
}
