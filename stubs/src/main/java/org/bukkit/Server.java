/* Stand-in for the Paper/Bukkit API, written for niSlots. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();
	Collection<? extends Player> getOnlinePlayers();
	int getMaxPlayers();
	String getMotd();
}
