// Stand-in for the BungeeCord proxy: a mocked ProxyServer and the real PluginManager; a ChatEvent a typed line.
package net.md_5.bungee;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.File;
import java.util.Scanner;
import java.util.logging.Logger;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.PluginManager;

public class BungeeCord {
	public static PluginManager start(File folder) {
		// A Mockito mock: every call except getLogger and getPluginManager gives a default answer
		// such as null.
		ProxyServer proxy = mock(ProxyServer.class);
		when(proxy.getLogger()).thenReturn(Logger.getLogger("BungeeCord"));
		PluginManager manager = new PluginManager(proxy);
		when(proxy.getPluginManager()).thenReturn(manager);
		ProxyServer.setInstance(proxy);
		manager.detectPlugins(folder);
		manager.loadPlugins();
		manager.enablePlugins();
		return manager;
	}

	public static void main(String[] args) {
		PluginManager manager = start(new File(args[0]));
		ProxiedPlayer player = mock(ProxiedPlayer.class);
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			System.out.println(manager.callEvent(new ChatEvent(player, null, in.nextLine())).isCancelled() ? "cancelled" : "passed");
		}
	}
}
