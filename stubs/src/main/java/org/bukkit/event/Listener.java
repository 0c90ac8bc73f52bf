/* Stand-in for the Paper/Bukkit API, written for niSlots. */
package org.bukkit.event;

/**
 * Marks a class whose @EventHandler methods the PluginManager registers.
 */
public interface Listener {
}
