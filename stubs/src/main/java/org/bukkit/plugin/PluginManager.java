/* Stand-in for the Paper/Bukkit API, written for niSlots. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
	private record Handler(Plugin plugin, Listener listener, Method method, EventPriority priority) {}

	private final List<Handler> handlers = new ArrayList<Handler>();
	private final Set<Plugin> enabled = new HashSet<Plugin>();

	/**
	 * Registers the listener's @EventHandler methods, found by their one event parameter.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Handler(plugin, listener, method, handler.priority()));
			}
		}
		// A stable sort: equal priorities keep the order they registered in.
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	/**
	 * Hands the event to every handler that takes it, in priority order.
	 */
	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<Handler>(handlers)) {
			if (!handler.method().getParameterTypes()[0].isInstance(event)) continue;
			try {
				handler.method().invoke(handler.listener(), event);
			} catch (ReflectiveOperationException ex) {
				Logger.getLogger("Server").log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + handler.listener(), ex);
			}
		}
	}

	public void enablePlugin(Plugin plugin) {
		if (enabled.add(plugin)) plugin.onEnable();
	}

	/**
	 * Calls onDisable of an enabled plugin. Its listeners and commands stop.
	 */
	public void disablePlugin(Plugin plugin) {
		if (!enabled.remove(plugin)) return;
		handlers.removeIf(handler -> handler.plugin() == plugin);
		plugin.onDisable();
	}

	public boolean isPluginEnabled(Plugin plugin) {
		return enabled.contains(plugin);
	}
}
