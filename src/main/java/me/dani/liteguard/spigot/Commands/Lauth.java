/*
 * Handles the /lauth password command for players who are still pending authentication. Passwords
 * come from config.yml entries written as name;password. On a match, the command clears the
 * player's pending flag, cancels the scheduled tasks that Login stored, and removes the slowness
 * and blindness effects. A wrong password gets the player kicked.
 */
package me.dani.liteguard.spigot.Commands;

import java.io.File;
import java.util.HashMap;

import me.dani.liteguard.spigot.Main;
import me.dani.liteguard.spigot.storage.Datastorage;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class Lauth implements CommandExecutor {
	/**
	 * Re-reads config.yml from disk on every call, so edits apply without a restart.
	 */
	public FileConfiguration Config() {
		return YamlConfiguration
				.loadConfiguration(new File(Main.get().getDataFolder().getAbsolutePath() + "/config.yml"));
	}

	public boolean onCommand(CommandSender s, Command cmd, String Label, String[] args) {
		HashMap<Player, Boolean> loginop = Datastorage.getLogin();
		if (cmd.getName().equalsIgnoreCase("lauth")) {
			Player p = (Player) s;
			// Only players marked pending by Login.Password may use the command.
			if (Boolean.TRUE.equals(loginop.get(p))) {
				boolean matched = false;
				// entries are "name;password"
				for (String string : Config().getStringList("players-op")) {
					String[] entry = string.split(";");
					// Both name and password compare case-insensitively, e.g. entry "Steve;abc"
					// accepts "/lauth ABC" from steve.
					if (p.getName().equalsIgnoreCase(entry[0]) && args[0].equalsIgnoreCase(entry[1])) {
						matched = true;
						loginop.put(p, false);
						// These are the reminder and kick task ids stored by Login.Password.
						for (int task : Datastorage.tasks.get(p)) {
							Bukkit.getServer().getScheduler().cancelTask(task);
						}
						p.removePotionEffect(PotionEffectType.SLOW);
						p.removePotionEffect(PotionEffectType.BLINDNESS);
						p.sendMessage(Config().getString("login-successfull"));
					}
				}
				// The kick only happens when the list has entries and none of them matched this
				// player's name and password.
				if (!matched && !Config().getStringList("players-op").isEmpty()) {
					p.kickPlayer(Config().getString("wrong-password"));
				}
			} else {
				s.sendMessage("§cYou can't run this command");
			}
		}
		return true;
	}
}
