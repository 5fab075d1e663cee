// Bukkit API stand-in: here each is a player's, with its text.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {
	private Player player;
	private String message;
	private boolean cancelled;

	public Event set(Player player, String message) {
		this.player = player;
		this.message = message;
		return this;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
