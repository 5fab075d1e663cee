// Stand-in for Bukkit's YamlConfiguration: FileConfiguration loads it.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
