// Stand-in for the Spigot server, its scheduler and services manager; main is its console.
package org.bukkit;

import fr.xephi.authme.events.LoginEvent;

import java.io.File;
import java.util.*;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final PluginManager pluginManager = new PluginManager();
	final CommandSender console = message -> System.out.println("console: " + message);
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long tick;
	private int ids;
	private final Map<String, Player> players = new HashMap<>();
	private final JavaPlugin plugin;

	public Server(File pluginsFolder, File jar) throws Exception {
		Bukkit.server = this;
		plugin = JavaPlugin.load(jar, pluginsFolder);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), new File(args[0]));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			server.handle(in.nextLine());
		}
	}

	public void handle(String line) {
		String[] words = line.split(" ", 3);
		String text = words.length > 2 ? words[2] : "";
		if (line.startsWith("/")) {
			dispatchCommand(console, line.substring(1));
			return;
		} else if (words[0].equals("wait")) {
			advance(Long.parseLong(words[1]));
			return;
		}
		Player player = players.computeIfAbsent(words[0], Player::new);
		if (words[1].equals("op")) {
			player.op = true;
			return;
		} else if (words[1].equals("perm")) {
			player.permissions.add(text);
			return;
		}
		Event event = switch (words[1]) {
			case "login" -> new LoginEvent();
			case "chat" -> new AsyncPlayerChatEvent();
			case "break" -> new BlockBreakEvent();
			case "hit" -> new EntityDamageByEntityEvent();
			case "move" -> new PlayerMoveEvent();
			case "quit" -> new PlayerQuitEvent();
			default -> new PlayerCommandPreprocessEvent();
		};
		if (event instanceof PlayerCommandPreprocessEvent) {
			text = line.substring(words[0].length() + 1);
		}
		pluginManager.callEvent(event.set(player, text));
		if (event.isCancelled()) {
			System.out.println("cancelled");
		} else if (event instanceof AsyncPlayerChatEvent) {
			System.out.println(words[0] + " " + text);
		} else if (event instanceof PlayerCommandPreprocessEvent) {
			dispatchCommand(player, text.substring(1));
		}
	}

	boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			// A command the jar does not declare, such as a kick or ban the plugin sends, is not
			// run: the console only prints the line, and a player gets Unknown command.
			sender.sendMessage(sender == console ? commandLine : "Unknown command");
			return false;
		}
		try {
			return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			System.out.println(e);
			return false;
		}
	}

	public Server getServicesManager() {
		return this;
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		// Any service request gets a new Vault Permission, where Bukkit returns the registered
		// provider or null.
		return new RegisteredServiceProvider<>(service.cast(new Permission()));
	}

	public Server getScheduler() {
		return this;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] { tick + Math.max(delay, 1), period, ++ids });
		return ids;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public void cancelTask(int id) {
		tasks.values().removeIf(time -> time[2] == id);
	}

	/**
	 * Time moves only when a wait line calls this, not on its own as on a running server.
	 */
	private void advance(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			new LinkedHashMap<>(tasks).forEach((task, time) -> {
				if (time[0] == tick && tasks.containsKey(task)) {
					time[0] += time[1];
					task.run();
				}
			});
		}
	}
}
