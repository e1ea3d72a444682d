/*
 * Checks the Fake Op plug-in, whose commands here are /fop, /fdeop and /fbroadcast, on the server
 * that PluginTest rebuilds before each test, with the operator Alice and the player Bob online.
 */
package me.meltavex.fakeop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.bukkit.PluginTest;
import org.junit.Test;

public class fakeopTest extends PluginTest {
	@Test
	public void loadSavesTheDefaultConfigAndStopLogs() throws Exception {
		assertEquals("Fake Op is now Enabled\n", out.toString());
		assertEquals("kick message: Bye\nmessage: Hello\n", Files.readString(config()));
		out.reset();
		server.stop();
		assertEquals("Fake Op is now Disabled\n", out.toString());
	}

	@Test
	public void fopTellsBothAndSetsTheTargetBurning() throws Exception {
		assertEquals("[Alice] §bYou Fake Oped Bob. Now There On Fire\n[Bob] §eYou are now op!\n"
				+ "Bob is burning for 10000 ticks\n", type("Alice: /fop Bob"));
		assertTrue(type("/fop Bob").endsWith("Bob is burning for 10000 ticks\n"));
		// Without a target, or with one who is not online, the plug-in prints nothing itself and
		// only the usage line appears.
		assertEquals("[Alice] /fop <player>\n", type("Alice: /fop"));
		assertEquals("[Alice] /fop <player>\n", type("Alice: /fop Zed"));
	}

	@Test
	public void fophelpListsTheCommands() throws Exception {
		assertTrue(type("Alice: /fophelp").startsWith("[Alice] §b----------§7SampleDev§b----------\n"));
	}

	@Test
	public void fdeopKicksWithTheConfigMessage100TicksLater() throws Exception {
		assertEquals("[Alice] §bYou Fake Deoped Bob\n[Bob] §eYou are no longer op\n", type("Alice: /fdeop Bob"));
		assertEquals("", tick(99));
		// The kick is due 100 ticks after the command: the 99th tick prints nothing and the 100th
		// kicks.
		assertEquals("Bob was kicked: Bye\n", tick(1));
		assertEquals("[Alice] /fdeop <player>\n", type("Alice: /fdeop"));
		// Bob was kicked, so this target is not online and again only the usage shows.
		assertEquals("[Alice] /fdeop <player>\n", type("Alice: /fdeop Bob"));
	}

	@Test
	public void fbroadcastReachesEveryone() throws Exception {
		assertEquals("[Alice] §d[Server] §aHello\n[Bob] §d[Server] §aHello\n§d[Server] §aHello\n",
				type("Alice: /fbroadcast"));
	}
}
