/* Stand-in for the Paper/Bukkit API, written for niSlots. */
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
