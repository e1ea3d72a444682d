/*
 * Checks the Fake Op plug-in on the server that PluginTest rebuilds before each test, with the
 * operator Alice and the player Bob online. Each type or tick call returns only what that call
 * printed, so assertions match exact text.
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
		// start() clears the output before loading, and the join and op lines print nothing, so
		// only the enable log is left.
		assertEquals("Fake Op is now Enabled\n", out.toString());
		assertEquals("kick message: Bye\nmessage: Hello\n", Files.readString(config()));
		out.reset();
		server.stop();
		assertEquals("Fake Op is now Disabled\n", out.toString());
	}

	@Test
	public void fakeopTellsBothAndSetsTheTargetBurning() throws Exception {
		assertEquals("[Alice] §bYou Fake Oped Bob. Now They're On Fire\n[Bob] §eYou are now op!\n"
				+ "Bob is burning for 10000 ticks\n", type("Alice: /fakeop Bob"));
		// The console's messages carry no prefix, so only the last line is checked.
		assertTrue(type("/fakeop Bob").endsWith("Bob is burning for 10000 ticks\n"));
		assertEquals("[Alice] §aNeed's To Have More Letters!\n[Alice] /fakeop <player>\n", type("Alice: /fakeop"));
		assertEquals("[Alice] §aZed is not online!\n[Alice] /fakeop <player>\n", type("Alice: /fakeop Zed"));
	}

	@Test
	public void fophelpStartsWithAuthorAndVersion() throws Exception {
		assertTrue(type("Alice: /fophelp").startsWith(
				"[Alice] §b----------§7By SampleAuthor§b----------\n[Alice] §b------------§7v1.3§b------------\n"));
	}

	@Test
	public void fdeopKicksWithTheConfigMessage100TicksLater() throws Exception {
		assertEquals("[Alice] §bYou Fake Deoped Bob\n[Bob] §eYou are no longer op\n", type("Alice: /fdeop Bob"));
		assertEquals("", tick(99));
		// The kick is due 100 ticks after the command: 99 ticks print nothing and the 100th prints
		// it.
		assertEquals("Bob was kicked: Bye\n", tick(1));
		assertEquals("[Alice] §aNeed's To Have More Letters!\n[Alice] /fdeop <player>\n", type("Alice: /fdeop"));
		// The kick took Bob off the server, so now he is not found.
		assertEquals("[Alice] §aBob is not online! :(\n[Alice] /fdeop <player>\n", type("Alice: /fdeop Bob"));
	}

	@Test
	public void fopbroadcastSendsTheSavedConfigMessage() throws Exception {
		assertEquals("[Alice] §d[Server] §aHello\n[Bob] §d[Server] §aHello\n§d[Server] §aHello\n",
				type("Alice: /fopbroadcast"));
		Files.writeString(config(), "message: Edited\n");
		server.stop();
		// start() builds a new server that reads the edited file over the jar's defaults.
		start();
		assertTrue(type("Alice: /fopbroadcast").startsWith("[Alice] §d[Server] §aEdited\n"));
	}

	@Test
	public void chatHoldingIBeOpBurnsTheSpeakerAndReachesNobody() throws Exception {
		assertEquals("[Bob] §eYou are now op!\nBob is burning for 10000 ticks\n", type("Bob: well I Be OP now"));
		assertEquals("[Alice] <Bob> hello\n[Bob] <Bob> hello\n", type("Bob: hello"));
	}
}
