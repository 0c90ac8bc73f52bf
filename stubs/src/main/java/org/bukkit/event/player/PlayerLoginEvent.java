/* Stand-in for the Paper/Bukkit API, written for niSlots. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Fired when a player logs in. The player joins only if the result is ALLOWED after every handler.
 */
public class PlayerLoginEvent extends Event {
	public enum Result { ALLOWED, KICK_FULL, KICK_BANNED, KICK_WHITELIST, KICK_OTHER }

	private final Player player;
	private Result result;
	private String message;

	public PlayerLoginEvent(Player player, Result result, String message) {
		this.player = player;
		this.result = result;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public String getKickMessage() {
		return message;
	}

	public void allow() {
		result = Result.ALLOWED;
		message = "";
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}
}
