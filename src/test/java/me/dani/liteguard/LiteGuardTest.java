/*
 * Runs the packaged plugin jar on the stub Spigot server and stub BungeeCord proxy, feeding
 * scripted lines and checking what they print. Before each test, System.out is redirected into a
 * buffer, and a fresh temporary plugins folder gets a newly enabled plugin and an edited config.
 * run clears the buffer first, so each result holds only its own lines.
 */
package me.dani.liteguard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LiteGuardTest {
	private static final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	@TempDir
	File plugins;

	@BeforeEach
	void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		server = new Server(plugins, new File("target/LiteGuard.jar"));
		// Reads the config the enabled plugin wrote, so it must follow the Server constructor; it
		// adds an Eve;pw entry ahead of Dani.
		edit("- Dani", "- Eve;pw\n- Dani");
	}

	@AfterEach
	void stop() {
		System.setOut(console);
	}

	private void edit(String from, String to) throws Exception {
		Path config = new File(plugins, "LiteGuard/config.yml").toPath();
		// A from text that is not in the file leaves it unchanged, with no error.
		Files.writeString(config, Files.readString(config).replace(from, to));
	}

	private String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString();
	}

	@Test
	void enableWritesConfigThatReloadRestores() {
		File config = new File(plugins, "LiteGuard/config.yml");
		assertTrue(config.delete());
		String text = run("/liteguard", "/liteguard reload");
		assertTrue(text.contains("Usage: /liteguard reload") && text.endsWith("LiteGuard reloaded\n") && config.exists());
	}

	@Test
	void loginLocksOperatorUntilRightPassword() {
		// Dani is listed in the config, so login locks him: chat, a bare /lauth, other commands,
		// breaking and being hit are cancelled until /lauth changeme lifts both effects.
		assertEquals("ciao\nDani +SLOW\nDani +BLINDNESS\n[Dani] Log in with /lauth <password>\n"
				+ "[Dani] No chat before /lauth\ncancelled\n[Dani] Usage: /lauth <password>\ncancelled\n[Dani] Usage: /lauth <password>\ncancelled\ncancelled\ncancelled\n"
				+ "Dani -SLOW\nDani -BLINDNESS\n[Dani] Logged in\nDani hi\n",
				run("Dani login", "wait 60", "Dani chat hi", "Dani /lauth", "Dani /op", "Dani break", "Dani hit", "Dani /lauth changeme", "Dani chat hi"));
	}

	@Test
	void lockKicksOnTimeoutOrWrongPasswordAndSparesOthers() {
		assertTrue(run("bob /lauth x").contains("You can't run this command"));
		assertEquals("bob hi\n", run("bob break", "bob hit", "bob chat hi"));
		// Eve unlocks in time, so only dani gets the kick, which the stub console merely prints;
		// Dani therefore stays locked, and the wrong password reaches kickPlayer.
		assertTrue(run("Dani login", "Eve login", "Eve /lauth pw", "wait 600").endsWith(">\nconsole: kick dani Too late\n"));
		assertEquals("Dani kicked: Wrong password\n", run("Dani /lauth wrong"));
		assertTrue(run("Dani login", "Dani quit").endsWith("Dani -SLOW\nDani -BLINDNESS\n"));
	}

	@Test
	void blockedCommandIsAnsweredForAnyone() {
		// Only the bare /pl is blocked; with an argument it reaches the stub, which has no pl
		// command.
		assertEquals("[bob] Blocked\ncancelled\n[bob] Unknown command\n", run("bob /pl", "bob /pl x"));
	}

	@Test
	void unnamedOperatorIsBanned() throws Exception {
		// Of the ops, only unlisted bob is punished; the ban is just printed, so he is still op
		// for the later move.
		assertEquals("console: ban bob Force-op\n", run("bob op", "bob move", "Dani op", "Dani move"));
		edit("permanent", "7d");
		edit("- admin", "- admin\n- mod");
		// Both edits apply without a reload, as the 7d in the next ban shows.
		assertEquals("console: tempban bob 7d Force-op\n", run("Dani move", "Eve perm group.admin", "Eve move", "bob move"));
	}

	@Test
	void proxyStopsPendingSenderSwitchingServer() throws Exception {
		PluginManager manager = BungeeCord.start(new File("target"));
		Plugin plugin = manager.getPlugin("LiteGuard");
		ProxiedPlayer player = mock(ProxiedPlayer.class);
		ChatEvent other = new ChatEvent(player, null, "/server lobby");
		plugin.getClass().getMethod("onChat", ChatEvent.class).invoke(plugin, other);
		((Map<Object, Boolean>) plugin.getClass().getClassLoader().loadClass("me.dani.liteguard.spigot.storage.Datastorage")
				.getMethod("getLogin").invoke(null)).put(player, true);
		// The login map comes through the plugin's class loader, so the entry lands where the
		// plugin looks; then /server is cancelled while plain chat is not.
		assertTrue(manager.callEvent(new ChatEvent(player, null, "/server lobby")).isCancelled());
		assertFalse(other.isCancelled() || manager.callEvent(new ChatEvent(player, null, "hello")).isCancelled());
	}
}
