/* Stand-in for the Paper/Bukkit API, written for niSlots. */
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
	boolean hasPermission(String name);
}
