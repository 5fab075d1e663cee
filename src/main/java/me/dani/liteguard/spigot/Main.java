/*
 * Plugin entry point that wires the authentication system together. On enable it stores the static
 * instance first, because every listener's Config() calls Main.get(). It then looks up the Vault
 * Permission provider used by Blockedevents, registers the five listeners and two commands, and
 * finally runs Configmanager.setup.
 */
package me.dani.liteguard.spigot;

import java.io.IOException;

import me.dani.liteguard.spigot.Commands.Lauth;
import me.dani.liteguard.spigot.Commands.Reloadcmd;
import me.dani.liteguard.spigot.FileManager.Configmanager;
import me.dani.liteguard.spigot.Listeners.Blockedevents;
import me.dani.liteguard.spigot.Listeners.Chat;
import me.dani.liteguard.spigot.Listeners.Commandblocker;
import me.dani.liteguard.spigot.Listeners.Login;
import me.dani.liteguard.spigot.Listeners.QuitEvent;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Stays null when no Vault permission provider is registered.
	 */
	public static Permission permission = null;

	private boolean setupPermissions() {
		RegisteredServiceProvider<Permission> permissionProvider = this.getServer().getServicesManager()
				.getRegistration(Permission.class);
		if (permissionProvider != null) {
			permission = permissionProvider.getProvider();
		}

		// The result is ignored by onEnable, so a missing provider does not stop the plugin from
		// loading.
		return (permission != null);
	}

	private static Main instance;

	public static Main get() {
		return instance;
	}

	/**
	 * Initialised when the plugin object is constructed, before onEnable runs.
	 */
	PluginManager pm = Bukkit.getPluginManager();

	public void onEnable() {
		instance = this;
		setupPermissions();

		pm.registerEvents(new Commandblocker(), this);
		pm.registerEvents(new Login(), this);
		pm.registerEvents(new QuitEvent(), this);
		pm.registerEvents(new Blockedevents(), this);
		pm.registerEvents(new Chat(), this);

		this.getCommand("liteguard").setExecutor(new Reloadcmd());
		this.getCommand("lauth").setExecutor(new Lauth());

		// A setup failure is only printed, and the listeners stay registered.
		try {
			Configmanager.setup(this);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
