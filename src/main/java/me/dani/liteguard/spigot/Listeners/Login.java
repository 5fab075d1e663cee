/*
 * Starts the authentication phase when the AuthMe LoginEvent fires for a player named in
 * players-op. Password marks the player pending in the shared login map. It schedules a repeating
 * reminder that reapplies slowness and blindness, plus a delayed kick. The two task ids are stored
 * in Datastorage.tasks, where Lauth and QuitEvent later cancel them.
 */
package me.dani.liteguard.spigot.Listeners;

import fr.xephi.authme.events.LoginEvent;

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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Login implements Listener {

	public FileConfiguration Config() {
		return YamlConfiguration
				.loadConfiguration(new File(Main.get().getDataFolder().getAbsolutePath() + "/config.yml"));
	}

	@EventHandler
	public void onLogin(LoginEvent e) {
		for (String s : Config().getStringList("players-op")) {
			// Matching uses only the name before the semicolon; the password part is checked later
			// by Lauth.
			if (e.getPlayer().getName().equalsIgnoreCase(s.split(";")[0])) {
				System.out.println("ciao");
				Password(e.getPlayer());
			
			}
		}
	}

	public void Password(Player p) {
		HashMap<Player,Boolean> loginop = Datastorage.getLogin();
		// Effects last 99999 ticks, and the reminder task reapplies them anyway.
		PotionEffect slow = new PotionEffect(PotionEffectType.SLOW, 99999, 500);
		PotionEffect blind = new PotionEffect(PotionEffectType.BLINDNESS, 99999, 500);
		loginop.put(p, true);
		// Runs immediately and then every 60 ticks, which is 3 seconds at 20 ticks per second.
		int reminder = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.get(), new Runnable() {
			public void run() {
				p.addPotionEffect(slow);
				p.addPotionEffect(blind);
				p.sendMessage(Config().getString("auth-op-message"));
				}
		}, 0L, 60L);

		// kick if not authenticated within login-duration seconds
		int kick = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.get(), new Runnable() {
			public void run() {
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "kick " + p.getName().toLowerCase() + " " + Config().getString("notime-reason")); 
				}
		}, Config().getInt("login-duration")*20);
		// Array order is reminder then kick; callers iterate over all entries and cancel each.
		Datastorage.tasks.put(p, new int[] { reminder, kick });
	}
}
