/*
 * Checks the Fake Op plug-in, whose commands answer only operators, on the server that PluginTest
 * rebuilds before each test, with the operator Alice and the player Bob online. Each type call
 * returns only what that line printed.
 */
package me.meltavex.fakeop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.bukkit.PluginTest;
import org.junit.Test;

public class fakeopTest extends PluginTest {
	@Test
	public void loadSavesTheHeaderAndDefaults() throws Exception {
		assertEquals("Fake Op is now Enabled\n", out.toString());
		// The two # lines are the header kept from the jar's config.yml, written ahead of the
		// default keys.
		assertEquals("# Fake Op config\n# burn player: whether /fakeop sets the player on fire\n"
				+ "kick message: Bye\nmessage: Hello\nburn player: true\n", Files.readString(config()));
	}

	@Test
	public void fakeopByAnOperatorTellsBothAndSetsTheTargetBurning() throws Exception {
		assertEquals("[Alice] §bYou Fake Oped Bob. Now They're On Fire\n[Bob] §eYou are now op!\n"
				+ "Bob is burning for 10000 ticks\n", type("Alice: /fakeop Bob"));
		assertEquals("[Alice] §aNeed's To Have More Letters!\n[Alice] /fakeop <player>\n", type("Alice: /fakeop"));
		assertEquals("[Alice] §aZed is not online!\n[Alice] /fakeop <player>\n", type("Alice: /fakeop Zed"));
	}

	@Test
	public void playersWhoAreNotOperatorsAndTheConsoleAreRefused() throws Exception {
		// Bob is not an operator, so each command prints only its usage line, which is the result
		// of onCommand returning false.
		assertEquals("[Bob] /fakeop <player>\n", type("Bob: /fakeop Alice"));
		assertEquals("[Bob] /fdeop <player>\n", type("Bob: /fdeop Alice"));
		assertEquals("[Bob] /fopbroadcast\n", type("Bob: /fopbroadcast"));
		assertEquals("[Bob] /reloadfop\n", type("Bob: /reloadfop"));
		// The console is refused too, and its output has no name prefix.
		assertEquals("/fakeop <player>\n", type("/fakeop Bob"));
	}

	@Test
	public void fophelpListsSixLinesWithReloadfop() throws Exception {
		String help = type("Alice: /fophelp");
		// There are six lines in all, because split drops the empty string after the last newline.
		assertEquals(6, help.split("\n").length);
		assertTrue(help.contains("[Alice] §6/reloadfop Reload's The Config If You Edited It\n"));
	}

	@Test
	public void fdeopKicksWithTheConfigMessage100TicksLater() throws Exception {
		assertEquals("[Alice] §bYou Fake Deoped Bob\n[Bob] §eYou are no longer op\n", type("Alice: /fdeop Bob"));
		assertEquals("", tick(99));
		assertEquals("Bob was kicked: Bye\n", tick(1));
		assertEquals("[Alice] §aNeed's To Have More Letters!\n[Alice] /fdeop <player>\n", type("Alice: /fdeop"));
		assertEquals("[Alice] §aBob is not online! :(\n[Alice] /fdeop <player>\n", type("Alice: /fdeop Bob"));
	}

	@Test
	public void fopbroadcastReachesEveryone() throws Exception {
		assertEquals("[Alice] §d[Server] §aHello\n[Bob] §d[Server] §aHello\n§d[Server] §aHello\n",
				type("Alice: /fopbroadcast"));
	}

	@Test
	public void reloadfopReadsTheEditedConfig() throws Exception {
		Files.writeString(config(), "message: Edited\nburn player: false\n");
		// The file is read again in place, with no restart.
		assertEquals("[Alice] §b----------§6Reloaded Config§b----------\n", type("Alice: /reloadfop"));
		assertTrue(type("Alice: /fopbroadcast").startsWith("[Alice] §d[Server] §aEdited\n"));
		// With burn player false, the output ends at the op message and has no burning line.
		assertTrue(type("Alice: /fakeop Bob").endsWith("You are now op!\n"));
	}

	@Test
	public void chatHoldingIBeOpBurnsTheSpeakerAndReachesNobody() throws Exception {
		// An all-capitals line holding the phrase also burns the speaker, and since no chat line
		// follows, the event was cancelled.
		assertEquals("[Bob] §eYou are now op!\nBob is burning for 10000 ticks\n", type("Bob: I BE OP"));
		assertEquals("[Alice] <Bob> hello\n[Bob] <Bob> hello\n", type("Bob: hello"));
	}
}
