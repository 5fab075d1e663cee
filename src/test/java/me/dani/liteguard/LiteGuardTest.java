package me.dani.liteguard;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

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
	}

	@AfterEach
	void stop() {
		System.setOut(console);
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
}
