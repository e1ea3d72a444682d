// Base of the parts' tests: the stand-in server loads the part from the test's class path, on a new
// plugins folder, with the operator Alice and the player Bob online.
package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

public abstract class PluginTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected Server server;

	@Before
	public void start() throws Exception {
		out.reset();
		server = new Server(folder.getRoot(), new PrintStream(out, true));
		server.load(getClass().getClassLoader());
		server.type("join Alice");
		server.type("op Alice");
		server.type("join Bob");
	}

	/** What the server prints for one console line. */
	protected String type(String line) throws Exception {
		out.reset();
		server.type(line);
		return out.toString();
	}

	protected String tick(int ticks) {
		out.reset();
		server.tick(ticks);
		return out.toString();
	}

	protected Path config() {
		return folder.getRoot().toPath().resolve("fakeop/config.yml");
	}
}
