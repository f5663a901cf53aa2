/*
 * JUnit tests that boot the mod once through Main.start and then drive it with chat lines. play
 * hands each line to Main.play, which runs or completes a command and then runs a tick, and play
 * returns the captured printed text for matching. Some tests read the shared client's keys, player
 * and screen directly.
 */
package de.fenraro.voicecommandagent;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_310;
import net.minecraft.class_4065;
import net.minecraft.class_433;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The mod keeps its state in static fields, so each test stops what it starts.
class VoiceCommandAgentClientTest {
	static CommandDispatcher<FabricClientCommandSource> dispatcher;
	static class_310 client;

	@BeforeAll
	static void start() throws Exception {
		// start builds the client, which records itself as the instance method_1551 returns, so it
		// must run before that call.
		dispatcher = Main.start();
		client = class_310.method_1551();
	}

	// Types the lines into the stand-in game; returns what it prints.
	static String play(String... lines) {
		var console = System.out;
		// Output goes to a buffer only while the lines run, so the returned text holds just their
		// feedback and status lines.
		var shown = new ByteArrayOutputStream();
		System.setOut(new PrintStream(shown));
		for (String line : lines) {
			Main.play(dispatcher, line);
		}
		System.setOut(console);
		return shown.toString();
	}

	@Test
	void startRegistersACommandPerActionAndStop() {
		// A lone Tab completes the empty command, so every root literal is listed in registration
		// order: walk-forward first, 86 more, then stop last.
		assertTrue(play("\t").matches("(?s)completions: walk-forward( [a-z0-9-]+){86} stop\n.*"));
	}

	@Test
	void sharedKeyIsHeldAcrossTicksUntilItsLastActionStops() {
		var jump = client.field_1690.field_1903;
		assertTrue(play("jump", "swim-up", "fly-up").contains("Started fly-up."));
		// The key is released by hand; the ticks that follow must press it again because fly-up
		// still runs.
		jump.method_23481(false);
		play("", "stop jump", "stop swim-up");
		assertTrue(jump.pressed);
		play("stop fly-up");
		assertFalse(jump.pressed);
	}

	@Test
	void stopAnswersStoppedNotRunningOrUnknownAndCompletesNames() {
		// A second stop and a click both answer not running, and fly is unknown. The
		// slash-prefixed Tab line completes only the walk actions.
		assertTrue(play("sneak", "stop sneak", "stop sneak", "stop inventory", "stop fly", "/stop walk\t").matches("(?s).*Stopped sneak.\n\\[status] held: \\|.*sneak is not running.*inventory is not running.*\\[error] Unknown action: fly.*"
			+ "completions: walk-forward walk-backward walk-left walk-right\n.*"));
	}

	@Test
	void clickCountsOnePress() {
		assertTrue(play("inventory").startsWith("Done: inventory.\n[status] held: | pressed: inventory |"));
	}

	@Test
	void comboPressesBothKeysAndReleasesBoth() {
		// Both bindings show as held and pressed in the first tick; the empty line's tick then
		// shows none held.
		assertTrue(play("save-toolbar-3", "").matches("(?s).*held: saveToolbarActivator hotbar3 \\| pressed: saveToolbarActivator hotbar3 \\|.*\n\\[status] held: \\|.*"));
	}

	@Test
	void lookTurnsEachTickUntilStoppedWithPitchWithinNinety() {
		var player = client.field_1724;
		player.method_36456(358);
		player.method_36457(-88);
		// Yaw ends 6 above 358 with no wrap into 0 to 360, while pitch stops at -90 instead of
		// passing it.
		play("look-up", "look-right", "stop look-up", "stop look-right", "");
		assertEquals(-90, player.method_36455());
		assertEquals(364, player.method_36454());
		player.method_36457(88);
		play("look-down", "stop look-down");
		assertEquals(90, player.method_36455());
	}

	@Test
	void hotbarScrollWrapsBothWaysAndSendsTheSlot() {
		client.field_1724.method_31548().method_61496(0);
		// From slot 0, left wraps to 8 and right goes back to 0; each change prints through
		// method_2911.
		assertTrue(play("scroll-hotbar-left", "scroll-hotbar-right").matches("(?s)Selected slot 8 sent.*Selected slot 0 sent.*"));
	}

	@Test
	void playerActionsReachThePlayer() {
		assertTrue(play("drop-item", "drop-stack", "dismount").matches("(?s).*drops one item.*drops the stack.*dismounts.*"));
	}

	@Test
	void screensOpenWithTheirParentAndTheRecipeBookToggles() {
		play("game-menu", "statistics");
		assertEquals("statistics, back to game menu", client.field_1755.toString());
		play("close-menu", "recipe-book");
		assertEquals("inventory with recipe book", client.field_1755.toString());
		play("recipe-book");
		assertEquals("inventory", client.field_1755.toString());
		play("close-menu");
		assertNull(client.field_1755);
	}

	@Test
	void withoutAPlayerOnlyCloseMenuActs() {
		var player = client.field_1724;
		client.field_1724 = null;
		client.method_1507(new class_433(true));
		String chat = play("dismount", "drop-item", "drop-stack", "statistics", "recipe-book");
		String screen = "" + client.field_1755;
		play("close-menu");
		// Restored before the asserts so a failure cannot leave the shared client without a
		// player.
		client.field_1724 = player;
		assertFalse(chat.contains("The player"));
		assertEquals("game menu", screen);
		assertNull(client.field_1755);
	}

	@Test
	void narratorWrapsFromSystemToOffTellsTheNarratorAndSaves() {
		client.field_1690.method_42476().method_41748(class_4065.SYSTEM);
		// SYSTEM is the last mode, so the next one wraps to OFF.
		assertTrue(play("narrator").startsWith("Narrator: OFF\nOptions saved, narrator OFF\n"));
	}
}
