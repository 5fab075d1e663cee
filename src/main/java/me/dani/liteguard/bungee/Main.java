/*
 * Blocks proxy-level commands for players still waiting to authenticate. The plugin registers
 * itself as its own listener, and each chat line is checked against the shared login map. A
 * flagged sender's line is cancelled if it contains any of four substrings anywhere in the text.
 */
package me.dani.liteguard.bungee;

import me.dani.liteguard.spigot.storage.Datastorage;

import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.event.EventHandler;

public class Main extends Plugin implements Listener {
	public void onEnable() {
		getProxy().getPluginManager().registerListener(this, this);
	}

	@EventHandler
	public void onChat(ChatEvent e) {
		// Only an explicit TRUE counts, so absent or false entries let everything through.
		if (Boolean.TRUE.equals(Datastorage.getLogin().get(e.getSender()))) {
			String message = e.getMessage().toLowerCase();
			if (message.contains("/server") || message.contains("/send") || message.contains("glist")
					|| message.contains("bungeecord")) {
				e.setCancelled(true);
			}
		}
	}

}
