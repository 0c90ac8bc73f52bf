package niko.api;

/**
 * Holds a PingReply that can be read or replaced before send() is called.
 */
public abstract interface ServerInfoPacket {
	void send();
	public abstract PingReply getPingReply();
	public abstract void setPingReply(PingReply serverpacket);
}
