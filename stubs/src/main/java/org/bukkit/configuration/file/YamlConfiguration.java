// Bukkit API stand-in: FileConfiguration loads it.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
