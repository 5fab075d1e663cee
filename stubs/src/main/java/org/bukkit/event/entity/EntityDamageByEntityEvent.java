// Bukkit API stand-in: the player is hit.
package org.bukkit.event.entity;

public class EntityDamageByEntityEvent extends org.bukkit.event.Event {
	public org.bukkit.entity.Player getEntity() {
		return getPlayer();
	}
}
