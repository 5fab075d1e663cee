/*
 * Runs at the highest listener priority on every command a player types. It cancels commands
 * listed in blocked-commands and replies with each entry's message. It then cancels every command
 * except /lauth for players pending authentication.
 */
package me.dani.liteguard.spigot.Listeners;

import java.io.File;
import java.util.HashMap;

import me.dani.liteguard.spigot.Main;
import me.dani.liteguard.spigot.storage.Datastorage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Commandblocker implements Listener {

	public FileConfiguration Config() {
		return YamlConfiguration
				.loadConfiguration(new File(Main.get().getDataFolder().getAbsolutePath() + "/config.yml"));
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onCommand(PlayerCommandPreprocessEvent e) {
		// entries are "command;message"
		for (String string : Config().getStringList("blocked-commands")) {
			// The whole typed line must equal "/" plus the entry's command, ignoring case, so
			// entry "op" blocks "/op" but not "/op Steve".
			if (e.getMessage().equalsIgnoreCase("/" + string.split(";")[0])) {
				Player p = e.getPlayer();
				e.setCancelled(true);
				p.sendMessage(string.split(";")[1]);
			}
		}
		try {
		HashMap<Player, Boolean> loginop = Datastorage.getLogin();
		// The trailing space means a bare "/lauth" with no argument is also cancelled; players
		// absent from the map raise a NullPointerException that is caught below, and their
		// commands pass.
		if (loginop.get(e.getPlayer()) && !e.getMessage().toLowerCase().startsWith("/lauth ")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Config().getString("command-during-login"));
		}
		} catch (NullPointerException e1) {
		}
	}
}
