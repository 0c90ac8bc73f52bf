package niko.api;

/**
 * Handed to every PingListener for one server list ping.
 */
public class PingEvent {
	private PingReply reply;
	
	public PingEvent(PingReply reply) {
		this.reply = reply;
	}
	
	public PingReply getReply() {
		return reply;
	}
}
