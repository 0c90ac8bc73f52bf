/*
 * Holds a ping reply that callers can read, replace and send.
 */
package niko.api;

public interface ServerInfoPacket {
	void send();
	PingReply getPingReply();
	void setPingReply(PingReply reply);
}
