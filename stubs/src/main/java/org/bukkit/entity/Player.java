// Bukkit API stand-in: prints what it gets.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public boolean op;
	private final Set<PotionEffectType> effects = new HashSet<>();
	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Only perm lines grant permissions, and op grants none here, whereas Bukkit gives ops any
	 * permission that is not registered.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void kickPlayer(String reason) {
		System.out.println(name + " kicked: " + reason);
	}

	public void addPotionEffect(PotionEffect effect) {
		if (effects.add(effect.getType())) {
			System.out.println(name + " +" + effect.getType());
		}
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
		System.out.println(name + " -" + type);
	}
}
