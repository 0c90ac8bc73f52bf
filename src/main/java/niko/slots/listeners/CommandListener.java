/*
 * Handles /ns and /nislots. With no arguments a player gets a help page, and 'reload' rereads the
 * config, the listener settings and the language. Anything else gets an unknown-command message
 * that echoes what was typed.
 */
package niko.slots.listeners;

import niko.slots.Slots;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandListener implements CommandExecutor {
	
	private Slots p;
	 
    public CommandListener(Slots plugin) {
        p = plugin;
    }

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("ns") || cmd.getName().equalsIgnoreCase("nislots")) {
			if (args.length <= 0) {
				// Console and other non-player senders get no reply when no arguments are given.
				if (!(sender instanceof Player)) return true;
				pluginHelp(sender);
				return true;
			} else if (args.length == 1) {
				// Case-sensitive, so 'Reload' falls through to the unknown-command message.
				if (args[0].equals("reload")) {
					if (sender.hasPermission("ns.reload")) {
						p.reloadConfig();
						p.mpListener.initThings();
						p.serverListener.initThings();
						// setLang clears the cached file so the next load uses the lang name from
						// the reloaded config; the 'reloaded' reply then comes from the new
						// language.
						p.langh.setLang(p.getLang());
						p.langh.reloadLangFile();
						sender.sendMessage(p.c("reloaded"));
					} else noPerms(sender);
					return true;
				}
				sendHelp(sender, args);
				return true;
			} else {
				sendHelp(sender, args);
				return true;
			}
  
		}
		// Every path returns true, so Bukkit never prints the command's usage text.
		return true;
	}
	
	private void pluginHelp(CommandSender sender) {
		// Only the exact lang name 'ru' gets the Russian page; any other lang shows English.
		if(p.getLang().equals("ru")) {
			sender.sendMessage(f("&7&m---------------&r&7== &eniSlots by &6ExampleDev &7==&7&m--------------\n" +
					"&7Версия: &e&l" + p.version + "&7.\n" +
					"&7Список команд:"));
			sender.sendMessage(f("  &e/ns &7- показывает эту страницу."));
			if(sender.hasPermission("ns.reload"))
				sender.sendMessage(f("  &e/ns reload &7- перезагружает плагин."));
			sender.sendMessage(f("&7&m---------------------------------------------------"));			
		} else {
			sender.sendMessage(f("&7&m---------------&r&7== &eniSlots by &6ExampleDev &7==&7&m--------------\n" +
					"&7Version: &e&l" + p.version + "&7.\n" +
					"&7Command list:"));
			sender.sendMessage(f("  &e/ns &7- shows this page."));
			if(sender.hasPermission("ns.reload"))
				sender.sendMessage(f("  &e/ns reload &7- reloads plugin config and language."));
			sender.sendMessage(f("&7&m---------------------------------------------------"));
		}
	}
	
	private void noPerms(CommandSender sender) {
		sender.sendMessage(p.cp("errPermissions"));
	}
	
	/**
	 * Formats string for sending into the player.
	 */
	private String f(String Message) {
		return ChatColor.translateAlternateColorCodes('&', Message);
	}
	
	/**
	 * Sends an unkown command help message to sender.
	 */
	private void sendHelp(CommandSender sender, String[] args) {
		String o = "/ns";
		// Example: args ["foo", "bar"] build "/ns foo bar", which replaces %cmd in the errunknown
		// caption.
		for(int i = 0; i< args.length; i++) {
			o = o + " " + args[i];
		}
		sender.sendMessage(p.cp("errunknown").replace("%cmd", o));
	}

}
