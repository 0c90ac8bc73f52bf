package niko.slots.listeners;

import java.util.List;

import niko.slots.Slots;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

/**
 * Enforces the fake maximum at login and lets ns.full holders past a full server.
 */
public class ServerListener implements Listener {

	private Slots p;
	
	private boolean allowfakejoin; //Fake-Max.Allow-Fake-Join
	private boolean allowrealjoin; //Fake-Max.Allow-Real-Join
	private boolean jom; //Fake-Max.Just-One-More
	private int fakeslots; //First of Fake-Max.Amount
	
	public ServerListener(Slots plugin, boolean init) {
        	p = plugin;
        	
        	if(init) initThings();
	}
	
	/**
	 * HIGH runs after normal-priority handlers, so a KICK_FULL set earlier is visible below.
	 */
	@EventHandler(priority=EventPriority.HIGH)
    public void PlayerLogin(PlayerLoginEvent e) {
		try {
			
		
			// Applies only when fake joins are refused and Just-One-More is off. With Amount 20
			// and 20 online, the 21st login is refused with slots.full.
			if(allowfakejoin == false && jom == false) {
				if (e.getPlayer().hasPermission("ns.full")) return; //Fixes Just-One-More with forced full permission
				if (p.getServer().getOnlinePlayers().size() < fakeslots) return; // If not full anyway
				e.disallow(PlayerLoginEvent.Result.KICK_FULL, p.c("slots.full"));
			}
			
			// The bypass below covers any KICK_FULL, whether the server's own or the one just set.
			if(allowrealjoin == false) return; //Don't allow real players to join?
			if(!e.getResult().equals(PlayerLoginEvent.Result.KICK_FULL)) return; //Not kicked for being full?

			if(e.getPlayer().hasPermission("ns.full")) { //Let the player join
				e.setResult(PlayerLoginEvent.Result.ALLOWED);
				e.allow();
			}
		} catch (Exception ex) {}
    }
	
	/** Reads values from config. */
	public void initThings() {
		allowfakejoin = (p.getConfig().getBoolean("Reply.Slots.Fake.Maximum.Allow-Fake-Join"));
		allowrealjoin = (p.getConfig().getBoolean("Reply.Slots.Fake.Maximum.Allow-Real-Join"));
		jom = (p.getConfig().getBoolean("Reply.Slots.Fake.Maximum.Just-One-More"));
		// Amount is a list; logins are capped at its first number, or the real maximum without one.
		List<Integer> amount = p.getConfig().getIntegerList("Reply.Slots.Fake.Maximum.Amount");
		fakeslots = amount.isEmpty() ? p.getServer().getMaxPlayers() : amount.get(0);
	}
	/**
	 * Print a message in the console if debug mode is enabled.
	 * @param s String to print
	 */
	private void debug(String s) {
		if(p.debug) p.plogger.info(s);
	}

}
