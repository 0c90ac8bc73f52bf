/* Stand-in for the Paper/Bukkit API, written for niSlots. */
package com.destroystokyo.paper.event.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.event.Event;

/**
 * Fired for every server list ping. What the handlers leave in it is sent to the client.
 */
public class PaperServerListPingEvent extends Event {
	/**
	 * One line of the player list shown when hovering over the player count.
	 */
	public record ListedPlayerInfo(String name, UUID id) {}

	private final List<ListedPlayerInfo> listedPlayers = new ArrayList<ListedPlayerInfo>();
	private String motd;
	private int numPlayers;
	private int maxPlayers;
	private String version;
	private int protocolVersion;

	public PaperServerListPingEvent(String motd, int numPlayers, int maxPlayers, String version, int protocolVersion) {
		this.motd = motd;
		this.numPlayers = numPlayers;
		this.maxPlayers = maxPlayers;
		this.version = version;
		this.protocolVersion = protocolVersion;
	}

	public String getMotd() {
		return motd;
	}

	public void setMotd(String motd) {
		this.motd = motd;
	}

	public int getNumPlayers() {
		return numPlayers;
	}

	public void setNumPlayers(int numPlayers) {
		this.numPlayers = numPlayers;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public void setMaxPlayers(int maxPlayers) {
		this.maxPlayers = maxPlayers;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getProtocolVersion() {
		return protocolVersion;
	}

	public void setProtocolVersion(int protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

	public List<ListedPlayerInfo> getListedPlayers() {
		return listedPlayers;
	}
}
