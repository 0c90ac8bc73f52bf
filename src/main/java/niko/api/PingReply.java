package niko.api;

import java.util.List;

/**
 * The reply to one server list ping. Listeners change it before it is sent.
 */
public class PingReply {
	private String motd;
	private int onlinePlayers;
	private int maxPlayers;
	private int protocolVersion;
	private String protocolName;
	private List<String> playerSample; // Lines shown when hovering over the player count
	
	public PingReply(String motd, int onlinePlayers, int maxPlayers, int protocolVersion, String protocolName, List<String> playerSample) {
		this.motd = motd;
		this.onlinePlayers = onlinePlayers;
		this.maxPlayers = maxPlayers;
		this.protocolVersion = protocolVersion;
		this.protocolName = protocolName;
		this.playerSample = playerSample;
	}
	
	public String getMOTD() {
		return motd;
	}
	
	public void setMOTD(String motd) {
		this.motd = motd;
	}
	
	public int getOnlinePlayers() {
		return onlinePlayers;
	}
	
	public void setOnlinePlayers(int onlinePlayers) {
		this.onlinePlayers = onlinePlayers;
	}
	
	public int getMaxPlayers() {
		return maxPlayers;
	}
	
	public void setMaxPlayers(int maxPlayers) {
		this.maxPlayers = maxPlayers;
	}
	
	public int getProtocolVersion() {
		return protocolVersion;
	}
	
	public void setProtocolVersion(int protocolVersion) {
		this.protocolVersion = protocolVersion;
	}
	
	/**
	 * The version text. Clients that do not match the protocol version show it in place of the
	 * player count.
	 */
	public String getProtocolName() {
		return protocolName;
	}
	
	public void setProtocolName(String protocolName) {
		this.protocolName = protocolName;
	}
	
	public List<String> getPlayerSample() {
		return playerSample;
	}
	
	public void setPlayerSample(List<String> playerSample) {
		this.playerSample = playerSample;
	}
}
