/* Stand-in for the Paper/Bukkit API, written for niSlots. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	String getName();
}
