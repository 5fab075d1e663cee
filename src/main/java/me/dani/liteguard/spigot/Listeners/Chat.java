/*
 * Cancels chat from players pending authentication and sends them the configured chat-during-login
 * message.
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
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat  implements Listener{
	
	private FileConfiguration Config() {
		return YamlConfiguration
				.loadConfiguration(new File(Main.get().getDataFolder().getAbsolutePath() + "/config.yml"));
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		try {
		HashMap<Player, Boolean> loginop = Datastorage.getLogin();
		// Unboxing a missing map entry throws NullPointerException, which the empty catch absorbs,
		// so players absent from the login map chat normally.
		if (loginop.get(e.getPlayer())) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Config().getString("chat-during-login"));
		}
		} catch (NullPointerException e1) {
		}
	}
}
