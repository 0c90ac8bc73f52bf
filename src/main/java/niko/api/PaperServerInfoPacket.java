package niko.api;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.destroystokyo.paper.event.server.PaperServerListPingEvent;
import com.destroystokyo.paper.event.server.PaperServerListPingEvent.ListedPlayerInfo;

/**
 * A ServerInfoPacket on Paper's server list ping event. send() writes the reply back into the
 * event, which the server then sends.
 */
public class PaperServerInfoPacket implements ServerInfoPacket {
	
	private PaperServerListPingEvent event;
	private PingReply reply;
	
	public PaperServerInfoPacket(PaperServerListPingEvent event) {
		this.event = event;
		List<String> sample = new ArrayList<String>();
		for(ListedPlayerInfo info : event.getListedPlayers()) {
			sample.add(info.name());
		}
		reply = new PingReply(event.getMotd(), event.getNumPlayers(), event.getMaxPlayers(),
				event.getProtocolVersion(), event.getVersion(), sample);
	}
	
	@Override
	public void send() {
		event.setMotd(reply.getMOTD());
		event.setNumPlayers(reply.getOnlinePlayers());
		event.setMaxPlayers(reply.getMaxPlayers());
		event.setVersion(reply.getProtocolName());
		event.setProtocolVersion(reply.getProtocolVersion());
		// Each sample line is sent as a listed player; clients show only the names.
		event.getListedPlayers().clear();
		for(String line : reply.getPlayerSample()) {
			event.getListedPlayers().add(new ListedPlayerInfo(line, new UUID(0, 0)));
		}
	}
	
	@Override
	public PingReply getPingReply() {
		return reply;
	}
	
	@Override
	public void setPingReply(PingReply reply) {
		this.reply = reply;
	}
}
