package niko.api;

/**
 * A listener for pings. Use this to catch all server pings.
 */

public interface PingListener {
	/**
	 * Called once for each server list ping, with the event holding the reply.
	 */
	public void onPing(PingEvent event);
}
