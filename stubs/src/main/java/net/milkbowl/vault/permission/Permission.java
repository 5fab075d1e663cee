// Stand-in for Vault's Permission provider.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

public class Permission {
	public boolean has(Player player, String permission) {
		return player.hasPermission(permission);
	}

	/**
	 * Group membership here is only the permission group.<name>; Vault asks the permission plugin
	 * instead.
	 */
	public boolean playerInGroup(Player player, String group) {
		return player.hasPermission("group." + group);
	}
}
