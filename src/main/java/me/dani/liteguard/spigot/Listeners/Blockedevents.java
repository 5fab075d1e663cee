/*
 * Enforces restrictions on pending and protected players through three event handlers. Block
 * breaking and damage to a player are cancelled while the shared login map holds TRUE for that
 * player. Movement triggers a check: any player with op rights or a protected group or permission
 * who is not named in players-op gets banned. Every config lookup reloads config.yml from disk.
 */
package me.dani.liteguard.spigot.Listeners;

import java.io.File;
import java.util.HashMap;

import me.dani.liteguard.spigot.Main;
import me.dani.liteguard.spigot.storage.Datastorage;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class Blockedevents implements Listener {
	public FileConfiguration Config() {
		return YamlConfiguration
				.loadConfiguration(new File(Main.get().getDataFolder().getAbsolutePath() + "/config.yml"));
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if (e.getPlayer() instanceof Player) {
			HashMap<Player, Boolean> loginop = Datastorage.getLogin();
			if (Boolean.TRUE.equals(loginop.get(e.getPlayer()))) {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if (e.getPlayer() instanceof Player) {
			// The checks below run once per group and permission pair, so if either list is empty
			// nothing is ever checked.
			for (String p : Config().getStringList("group-protected")) {
				for (String perm : Config().getStringList("permission-protected")) {
					// Op status or the wildcard permission alone is enough to qualify as
					// protected.
					if (e.getPlayer().isOp() || e.getPlayer().hasPermission("*")
							|| Main.permission.playerInGroup(e.getPlayer(), p)
							|| Main.permission.has(e.getPlayer(), perm)) {
						boolean named = false;
						// Only the name part before the semicolon is compared, case-insensitively.
						for (String s : Config().getStringList("players-op")) {
							if (e.getPlayer().getName().equalsIgnoreCase(s.split(";")[0])) {
								named = true;
							}
						}
						// An empty players-op list disables banning entirely.
						if (!named && !Config().getStringList("players-op").isEmpty()) {
							// The value "permanent" issues "ban name reason"; anything else is
							// passed as a duration, giving e.g. "tempban Steve 1d reason".
							if (Config().getString("Ban.duration").equalsIgnoreCase("permanent")) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(),
										"ban " + e.getPlayer().getName() + " " + Config().getString("Ban.reason"));
							} else {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(),
										"tempban " + e.getPlayer().getName() + " "
												+ Config().getString("Ban.duration") + " "
												+ Config().getString("Ban.reason"));
							}
							// Returning here stops the remaining pairs from dispatching another
							// ban on the same move event.
							return;
						}
					}
				}
			}
		}
	}

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Player) {
			HashMap<Player, Boolean> loginop = Datastorage.getLogin();
			if (Boolean.TRUE.equals(loginop.get(e.getEntity()))) {
				e.setCancelled(true);
			}
		}
	}

}
