package niko.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

import com.destroystokyo.paper.event.server.PaperServerListPingEvent;

/**
 * Hooks the server's list pings and hands each one to the registered PingListeners.
 */
public class PingAPI implements Listener {
	
	private static List<PingListener> listeners = new ArrayList<PingListener>();
	
	public PingAPI(Plugin plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	/**
	 * Adds a listener. Listeners are called in the order they registered.
	 */
	public static void registerListener(PingListener listener) {
		listeners.add(listener);
	}
	
	@EventHandler
	public void onServerListPing(PaperServerListPingEvent e) {
		ServerInfoPacket packet = new PaperServerInfoPacket(e);
		PingEvent event = new PingEvent(packet.getPingReply());
		for(PingListener listener : listeners) {
			listener.onPing(event);
		}
		packet.send();
	}
}
