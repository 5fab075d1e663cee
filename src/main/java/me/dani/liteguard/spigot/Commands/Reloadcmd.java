/*
 * Answers /liteguard: the one argument reload, in any letter case, reruns Configmanager.setup and
 * confirms; other arguments, or none, get a usage line.
 */
package me.dani.liteguard.spigot.Commands;

import java.io.IOException;

import me.dani.liteguard.spigot.Main;
import me.dani.liteguard.spigot.FileManager.Configmanager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Reloadcmd implements CommandExecutor {
	public boolean onCommand(CommandSender s, Command cmd, String Label, String[] args) {
		if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			try {
				Configmanager.setup(Main.get());
				s.sendMessage("§aLiteGuard reloaded");
			} catch (IOException e) {
				// A failed copy sends the sender no reply, only a stack trace.
				e.printStackTrace();
			}
		} else {
			s.sendMessage("§cUsage: /liteguard reload");
		}
		// True even after a usage reply, so Bukkit adds no usage text of its own.
		return true;
	}
}
