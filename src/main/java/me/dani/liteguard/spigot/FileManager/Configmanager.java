/*
 * Copies the bundled config.yml into the plugin's data folder, creating the folder, only when no
 * file is there; an existing config is never overwritten.
 */
package me.dani.liteguard.spigot.FileManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.plugin.Plugin;

public class Configmanager {
	public static void setup(Plugin p) throws IOException {
		File config = new File(p.getDataFolder(), "config.yml");
		if (!config.exists()) {
			p.getDataFolder().mkdirs();
			Files.copy(Configmanager.class.getResourceAsStream("/config.yml"), config.toPath());
		}
	}
}
