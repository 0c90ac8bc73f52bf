package niko.slots.listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import niko.api.PingEvent;
import niko.api.PingListener;
import niko.api.PingReply;
import niko.slots.Slots;

/**
 * Rewrites each server list reply from the Reply.* config: slot counts, hover sample, MOTD, or
 * text in the version field.
 */
public class MultiplayerListener implements PingListener {

	private Slots p;
	private boolean mmotd; // Motd being used
	private boolean justtext; //Just-Text enabled
	private boolean justonemore; //Just-One-More enabled
	private boolean fakemaximum; 
	private boolean fakeonline; 
	private boolean hover; 
	private String jtext; //Just-Text.Text
	private List<Integer> fakeonlinenum; //Fake online list
	private List<Integer> fakemaximumnum; //Fake max list
	private int protocol; //Just-Text.Protocol
	private List<String> hovermessage; //Hover message
	private List<String> motds = new ArrayList<String>(); //motd list
	private boolean err;

	public MultiplayerListener(Slots pl, boolean init) {
		p = pl;
		if(init) initThings();
	}

	@Override
	public void onPing(PingEvent e) {
		// After a failed config read, every ping is left untouched until a reload succeeds.
		if(err) return;
		try {
			debug("[onPing]");
			PingReply ping = e.getReply();

			// 0 means use the server's own protocol. The value found is kept for later pings until
			// initThings reads the config again.
			if(protocol == 0) protocol = ping.getProtocolVersion();
			if((protocol == 109 || protocol == 110) && justtext == false) ping.setProtocolName("1.9");
			ping.setProtocolVersion(protocol);
			
			// Drawn once per ping, so the reply and every placeholder show the same random
			// numbers.
			int fs = getFakeSlots();
			int fo = getFakeOnline();
			
			if(justtext == false) { //FAKE ONLINE/SLOTS, IF NOT JUST TEXT
				// Just-One-More takes precedence over a fake maximum: with 7 online, the maximum
				// shows 8.
				if(justonemore) { //JUST-ONE-MORE
					debug("Set players [onPing]");
					ping.setMaxPlayers(getOnline() + 1);
				} else if(fakemaximum) { //FAKE MAX PLAYERS
					debug("Set players [onPing]");
					ping.setMaxPlayers(fs);
				}
				
				if(fakeonline) { //FAKE ONLINE
					debug("Set online players [onPing]");
					ping.setOnlinePlayers(fo);
				}
			} else { //If just text
				debug("Faking protocol [onPing]");
				// A version of 0 to -99 matches no client, so clients show the protocol name text
				// in place of the player counts.
				ping.setProtocolVersion(-new Random().nextInt(100));
				// %fakeslots follows Just-One-More, giving online+1 when it is on.
				ping.setProtocolName(jtext.replace("%fakeonline", Integer.toString(fo))
						 .replace("%online", Integer.toString(getOnline()))
						 .replace("%fakeslots", justonemore == true ? Integer.toString(getOnline()+1): Integer.toString(fs))
						 .replace("%slots", Integer.toString(p.getServer().getMaxPlayers())));
			}
			
			if(hover) { //HOVER MESSAGES
				debug("Set hover message [onPing]");
				// Work on a copy so the configured placeholders stay for the next ping
				List<String> h = new ArrayList<String>(hovermessage);
				for(int i = 0; i < h.size(); i++) {
					h.set(i, h.get(i).replace("%fakeonline", Integer.toString(fo))
							.replace("%online", Integer.toString(getOnline()))
							.replace("%fakeslots", justonemore == true ? Integer.toString(getOnline()+1): Integer.toString(fs))
							.replace("%slots", Integer.toString(p.getServer().getMaxPlayers())));
				}
				ping.setPlayerSample(h);
			}

			if(mmotd) {
				ping.setMOTD(getMotd().replace("%fakeonline", Integer.toString(fo))
						 .replace("%online", Integer.toString(getOnline()))
						 .replace("%fakeslots", justonemore == true ? Integer.toString(getOnline()+1): Integer.toString(fs))
						 .replace("%slots", Integer.toString(p.getServer().getMaxPlayers())));
				debug("Set motd to '" + ping.getMOTD() + "' [onPing]");
			} else {
				// Without custom MOTDs, the server's own MOTD is set explicitly.
				ping.setMOTD(p.getServer().getMotd());
			}
		} catch(Exception ex) {
			// A failure can leave the reply partly changed. It is reported only in debug mode.
			error("EXCEPTION WHILE INJECTING INTO THE SERVER PING. More info:\n"
					+ ex.getMessage());
			ex.printStackTrace();
		}
	}

	/**
	 * Reads values from config.
	 */
	public void initThings() {
		// Lists are read only when their feature is enabled. A disabled fake list is left empty, so
		// %fakeonline and %fakeslots show the real counts.
		try {
			fakeonline = (p.getConfig().getBoolean("Reply.Slots.Fake.Online.Enabled"));
			fakeonlinenum = fakeonline ? p.getConfig().getIntegerList("Reply.Slots.Fake.Online.Amount") : new ArrayList<Integer>();
			fakemaximum = (p.getConfig().getBoolean("Reply.Slots.Fake.Maximum.Enabled"));
			fakemaximumnum = fakemaximum == true ? p.getConfig().getIntegerList("Reply.Slots.Fake.Maximum.Amount") : new ArrayList<Integer>();
			justonemore = (p.getConfig().getBoolean("Reply.Slots.Fake.Maximum.Just-One-More"));
			hover = (p.getConfig().getBoolean("Reply.Slots.Hover-Message.Enabled"));
			if(hover) hovermessage = p.ccl("Reply.Slots.Hover-Message.Text");
			justtext = (p.getConfig().getBoolean("Reply.Slots.Just-Text.Enabled"));
			if(justtext) jtext = p.cc("Reply.Slots.Just-Text.Text");
			mmotd = (p.getConfig().getBoolean("Reply.MOTD.Enabled"));
			if(mmotd) motds = p.ccl("Reply.MOTD.Motds");
			// Read on every load. A value of 0 lets onPing use the server's own protocol.
			protocol = p.getConfig().getInt("Reply.Slots.Just-Text.Protocol");
			// Cleared only after every value has loaded.
			err = false;
		} catch (Exception e) {
			err = true;
			error("FATAL ERROR WHILE LOADING CONFIG IN NISLOTS! CHECK YOUR CONFIG FOR ERRORS IN SYNTAX!");
			e.printStackTrace();
		}
	}

	/**
	 * Get the amount of online players on the server.
	 * @return int Amount of players online
	 */
	private int getOnline() {
		return p.getServer().getOnlinePlayers().size();
	}
	/**
	 * Randomly chooses a number in the fakeonlinenum list.
	 * @return Random number in the fakeonlinenum list, or the real online count if there is none.
	 */
	private int getFakeOnline() {
		// Without a list, the real count is used, so %fakeonline always has a value.
		if(fakeonlinenum == null || fakeonlinenum.isEmpty()) return getOnline();
		return fakeonlinenum.get(new Random().nextInt(fakeonlinenum.size()));
	}

	/**
	 * Randomly chooses a number in the fakemaximumnum list.
	 * @return Random number in the fakemaximumnum list, or the real maximum if there is none.
	 */
	private int getFakeSlots() {
		if(fakemaximumnum == null || fakemaximumnum.isEmpty()) return p.getServer().getMaxPlayers();
		return fakemaximumnum.get(new Random().nextInt(fakemaximumnum.size()));
	}
	/**
	 * Randomly chooses a motd in the motds list.
	 * @return Random part of motd in the motds list.
	 */
	private String getMotd() {
		// An empty list falls back to the server's MOTD.
		if(motds.size() < 1) {
			return p.getServer().getMotd();
		}
		Random rnd = new Random();
		debug("Random happened [getMotd]");
		return motds.get(rnd.nextInt(motds.size()));
	}

	/*
	 * USEFUL PLUGIN THINGS
	 */
	/**
	 * Print a message in the console if debug mode is enabled.
	 * @param s String to print
	 */
	private void debug(String s) {
		if(p.debug) p.plogger.info(s);
	}
	/**
	 * Print a warning message in the console if debug mode is enabled.
	 * @param s String to print
	 */
	private void error(String s) {
		// Errors are also silent unless debug is on.
		if(p.debug) p.plogger.warning(s);
	}

}
