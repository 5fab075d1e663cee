/*
 * Cleans up a quitting player's entries in the login map and the task map. Its potion effects are
 * removed only if the player was still pending.
 */
package me.dani.liteguard.spigot.Listeners;

import java.util.HashMap;

import me.dani.liteguard.spigot.storage.Datastorage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.potion.PotionEffectType;

public class QuitEvent implements Listener  {
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		try {
		HashMap<Player, Boolean> loginop = Datastorage.getLogin();
		// A player absent from the map makes remove return null, and unboxing throws
		// NullPointerException; the catch skips task cleanup then too.
		if (loginop.remove(e.getPlayer())) {
			e.getPlayer().removePotionEffect(PotionEffectType.SLOW);
			e.getPlayer().removePotionEffect(PotionEffectType.BLINDNESS);
		}
		for (int task : Datastorage.tasks.remove(e.getPlayer())) {
			Bukkit.getServer().getScheduler().cancelTask(task);
		}
		} catch (NullPointerException e1) {
		}

	}

}
