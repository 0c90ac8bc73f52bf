/* Stand-in for the Paper/Bukkit API, written for niSlots. */
package org.bukkit.event;

public abstract class Event {
}
