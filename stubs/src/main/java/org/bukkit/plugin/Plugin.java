/* Stand-in for the Paper/Bukkit API, written for niSlots. */
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
	Server getServer();
	void onEnable();
	void onDisable();
}
