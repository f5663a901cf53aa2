/*
 * Turns each registered action name into a client-side chat command that presses keys, turns the
 * player or runs a game call, plus a "stop <action>" command. registerActions fills ACTIONS
 * through the factories hold, click, combo, look and once, and the command callback later reads
 * ACTIONS. runAction starts an action and adds it to RUNNING only when startsRunning is true. The
 * end-of-tick handler releases keys queued in RELEASED_AFTER_TICK, re-presses every key still
 * listed in HELD_KEYS, and calls tick on each running action. stopAction removes an action from
 * RUNNING and releases its keys.
 */
package de.fenraro.voicecommandagent;

import com.mojang.brigadier.arguments.StringArgumentType;

import de.fenraro.voicecommandagent.mixin.ClientPlayerInteractionManagerAccessor;
import de.fenraro.voicecommandagent.mixin.KeyBindingAccessor;
import de.fenraro.voicecommandagent.mixin.RecipeBookScreenAccessor;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_10260;
import net.minecraft.class_2172;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_4065;
import net.minecraft.class_433;
import net.minecraft.class_447;
import net.minecraft.class_490;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class VoiceCommandAgentClient implements ClientModInitializer {
	/**
	 * Insertion order is kept, so commands are registered in the order registerActions adds them.
	 * A repeated name would replace the earlier action.
	 */
	private static final Map<String, CommandAction> ACTIONS = new LinkedHashMap<>();
	/**
	 * Names of actions whose startsRunning is true. Only these are visited by tick. A set, so
	 * starting the same action twice leaves one entry.
	 */
	private static final Set<String> RUNNING = new LinkedHashSet<>();
	/**
	 * Keyed by object identity. Several action names can hold one key: jump, swim-up and fly-up
	 * all use field_1903. The key is released only when its set of names is empty.
	 */
	private static final Map<class_304, Set<String>> HELD_KEYS = new IdentityHashMap<>();
	/**
	 * Keys pressed by a combo action, released and cleared at the start of the next tick handler
	 * call.
	 */
	private static final List<class_304> RELEASED_AFTER_TICK = new ArrayList<>();
	/**
	 * Applied once per tick for each running look action. For example, look-left running for 10
	 * ticks changes yaw by -30 degrees.
	 */
	private static final float LOOK_STEP_DEGREES = 3.0F;

	@Override
	public void onInitializeClient() {
		// Must run first, because the command callback loops over ACTIONS.keySet() to create one
		// literal per name.
		registerActions();
		registerCommands();
		ClientTickEvents.END_CLIENT_TICK.register(VoiceCommandAgentClient::tick);
	}

	private static void registerCommands() {
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
			for (String name : ACTIONS.keySet()) {
				// Each command captures its own name. runAction looks the name up without a null
				// check, which holds because the names come from ACTIONS itself.
				dispatcher.register(ClientCommandManager.literal(name)
					.executes(context -> runAction(context.getSource(), name)));
			}

			// The argument is a single word, and hyphenated names like walk-forward are accepted.
			// Suggestions list every action, not only running ones. Unknown names are rejected
			// inside stopAction.
			dispatcher.register(ClientCommandManager.literal("stop")
				.then(ClientCommandManager.argument("action", StringArgumentType.word())
					.suggests((context, builder) -> class_2172.method_9265(ACTIONS.keySet(), builder))
					.executes(context -> stopAction(context.getSource(), StringArgumentType.getString(context, "action"))))
			);
		});
	}

	private static void registerActions() {
		// Main movement, each held until stopped
		hold("walk-forward", options -> options.field_1894);
		hold("walk-backward", options -> options.field_1881);
		hold("walk-left", options -> options.field_1913);
		hold("walk-right", options -> options.field_1849);
		hold("jump", options -> options.field_1903);
		hold("sneak", options -> options.field_1832);
		hold("sprint", options -> options.field_1867);
		// Shares the jump key. Because HELD_KEYS tracks names per key, stopping jump while swim-up
		// still runs keeps the key pressed.
		hold("swim-up", options -> options.field_1903);
		hold("swim-down", options -> options.field_1832);
		hold("fly-up", options -> options.field_1903);
		hold("fly-down", options -> options.field_1832);
		once("dismount", client -> {
			if (client.field_1724 != null) {
				client.field_1724.method_29239();
			}
		});

		// Fighting, functions and interaction
		hold("hit", options -> options.field_1886);
		// hit, attack, mine and destroy all hold field_1886. The key stays down until every one of
		// them that was started has been stopped.
		hold("attack", options -> options.field_1886);
		hold("mine", options -> options.field_1886);
		hold("destroy", options -> options.field_1886);
		hold("use", options -> options.field_1904);
		hold("place", options -> options.field_1904);
		hold("interact", options -> options.field_1904);
		click("pick-block", options -> options.field_1871);

		// Turning around
		look("look-up", 0.0F, -LOOK_STEP_DEGREES);
		look("look-down", 0.0F, LOOK_STEP_DEGREES);
		look("look-left", -LOOK_STEP_DEGREES, 0.0F);
		look("look-right", LOOK_STEP_DEGREES, 0.0F);

		// Inventory, items and hotbar
		once("scroll-hotbar-left", client -> scrollHotbar(client, -1));
		once("scroll-hotbar-right", client -> scrollHotbar(client, 1));
		click("inventory", options -> options.field_1822);
		once("drop-item", client -> {
			if (client.field_1724 != null) {
				client.field_1724.method_7290(false);
			}
		});
		once("drop-stack", client -> {
			if (client.field_1724 != null) {
				client.field_1724.method_7290(true);
			}
		});
		click("swap-hands", options -> options.field_1831);
		for (int slot = 1; slot <= 9; slot++) {
			// Copied into a final local so the lambda can capture it. select-slot-1 maps to index
			// 0 and select-slot-9 to index 8 of field_1852.
			final int slotIndex = slot - 1;
			click("select-slot-" + slot, options -> options.field_1852[slotIndex]);
		}

		// Chat, commands, multiplayer and menus
		click("chat", options -> options.field_1890);
		click("command-chat", options -> options.field_1845);
		hold("player-list", options -> options.field_1907);
		// player-list holds this key until stopped, while autocomplete gives it only a single
		// press.
		click("autocomplete", options -> options.field_1907);
		click("social-interactions", options -> options.field_26845);
		once("game-menu", client -> client.method_1507(new class_433(true)));
		// Same call as game-menu, a second spoken name for it.
		once("pause-menu", client -> client.method_1507(new class_433(true)));
		once("close-menu", VoiceCommandAgentClient::closeMenu);
		click("advancements", options -> options.field_1844);
		once("statistics", VoiceCommandAgentClient::openStats);
		once("recipe-book", VoiceCommandAgentClient::toggleRecipeBook);
		click("toggle-perspective", options -> options.field_1824);
		click("toggle-hud", options -> options.field_63468);
		click("take-screenshot", options -> options.field_1835);
		click("toggle-cinematic-camera", options -> options.field_1816);
		click("toggle-fullscreen", options -> options.field_1836);

		// Debug screen, window shortcuts and accessibility
		click("debug-screen", options -> options.field_63470);
		click("reload-chunks", options -> options.field_63475);
		click("show-hitboxes", options -> options.field_63476);
		click("copy-location", options -> options.field_63480);
		click("toggle-advanced-tooltips", options -> options.field_63479);
		click("toggle-chunk-borders", options -> options.field_63478);
		click("toggle-debug-pie", options -> options.field_63487);
		click("clear-chat", options -> options.field_63477);
		click("reload-resources", options -> options.field_63486);
		once("narrator", VoiceCommandAgentClient::toggleNarrator);
		once("toggle-narrator", VoiceCommandAgentClient::toggleNarrator);
		click("toggle-spectator-menu", options -> options.field_62567);

		// Player highlighting and emotes
		hold("highlight-players", options -> options.field_1906);
		click("open-emote-menu", options -> options.field_60985);

		// Quick switch toolbar: each saved toolbar can be stored or loaded via its save/load key combination together with a number key 1-9
		for (int toolbar = 1; toolbar <= 9; toolbar++) {
			final int slotIndex = toolbar - 1;
			// For example, load-toolbar-3 presses field_1874 together with field_1852[2].
			combo("save-toolbar-" + toolbar, List.of(options -> options.field_1879, options -> options.field_1852[slotIndex]));
			combo("load-toolbar-" + toolbar, List.of(options -> options.field_1874, options -> options.field_1852[slotIndex]));
		}
	}

	/**
	 * A hold action starts running so that stop can find it. start adds the name to the key's set
	 * and presses the key. There is no per-action tick, because the tick handler re-presses every
	 * key in HELD_KEYS.
	 */
	private static void hold(String name, KeySelector keySelector) {
		ACTIONS.put(name, new CommandAction() {
			@Override
			public boolean startsRunning() {
				return true;
			}

			@Override
			public void start(class_310 client, String actionName) {
				class_304 key = keySelector.get(client.field_1690);
				HELD_KEYS.computeIfAbsent(key, ignored -> new LinkedHashSet<>()).add(actionName);
				setKeyHeld(key, true);
			}

			@Override
			public void stop(class_310 client, String actionName) {
				releaseHeldKey(client, actionName);
			}
		});
	}

	/**
	 * One press through clickKey. The action never enters RUNNING, so stop reports it as not
	 * running.
	 */
	private static void click(String name, KeySelector keySelector) {
		ACTIONS.put(name, new CommandAction() {
			@Override
			public void start(class_310 client, String actionName) {
				clickKey(keySelector.get(client.field_1690));
			}
		});
	}

	/**
	 * Every key is first set held in list order. The presses are then sent from the last key back
	 * to the first. For save-toolbar-1, field_1879 and field_1852[0] are held, then field_1852[0]
	 * is clicked, then field_1879.
	 */
	private static void combo(String name, List<KeySelector> keySelectors) {
		ACTIONS.put(name, new CommandAction() {
			@Override
			public void start(class_310 client, String actionName) {
				var keys = new ArrayList<class_304>();
				for (KeySelector keySelector : keySelectors) {
					class_304 key = keySelector.get(client.field_1690);
					keys.add(key);
					setKeyHeld(key, true);
				}

				for (int index = keys.size() - 1; index >= 0; index--) {
					clickKey(keys.get(index));
				}

				// The game reads the keys on the next tick, so they are released at its end.
				for (int index = keys.size() - 1; index >= 0; index--) {
					RELEASED_AFTER_TICK.add(keys.get(index));
				}
			}
		});
	}

	/**
	 * start does nothing. All work happens in tick, which runs each tick until stop. Yaw is added
	 * without wrapping, and only pitch is bounded.
	 */
	private static void look(String name, float yawDelta, float pitchDelta) {
		ACTIONS.put(name, new CommandAction() {
			@Override
			public void start(class_310 client, String actionName) {
			}

			@Override
			public boolean startsRunning() {
				return true;
			}

			@Override
			public void tick(class_310 client, String actionName) {
				class_746 player = client.field_1724;
				if (player == null) {
					return;
				}

				player.method_36456(player.method_36454() + yawDelta);
				// For example, pitch 88 with look-down gives 91, clamped to 90.
				player.method_36457(clamp(player.method_36455() + pitchDelta, -90.0F, 90.0F));
			}
		});
	}

	/**
	 * The runnable is called directly inside the command, on the same call.
	 */
	private static void once(String name, ClientRunnable runnable) {
		ACTIONS.put(name, new CommandAction() {
			@Override
			public void start(class_310 client, String actionName) {
				runnable.run(client);
			}
		});
	}

	/**
	 * Returns 1 as the command's success result. Starting a running action again calls start
	 * again, and for hold actions this re-adds the same name with no change.
	 */
	private static int runAction(FabricClientCommandSource source, String name) {
		CommandAction action = ACTIONS.get(name);
		class_310 client = class_310.method_1551();
		if (action.startsRunning()) {
			RUNNING.add(name);
			action.start(client, name);
			source.sendFeedback(class_2561.method_43469("voice_command_agent.command.started", name));
		} else {
			action.start(client, name);
			source.sendFeedback(class_2561.method_43469("voice_command_agent.command.done", name));
		}

		return 1;
	}

	/**
	 * Returns 0 only for an unknown name. For a hold action, stop already releases the keys, so
	 * the second releaseHeldKey finds nothing left. Feedback reports whether the name was actually
	 * in RUNNING.
	 */
	private static int stopAction(FabricClientCommandSource source, String name) {
		CommandAction action = ACTIONS.get(name);
		if (action == null) {
			source.sendError(class_2561.method_43469("voice_command_agent.command.unknown", name));
			return 0;
		}

		class_310 client = class_310.method_1551();
		action.stop(client, name);
		boolean removed = RUNNING.remove(name);
		releaseHeldKey(client, name);
		if (removed) {
			source.sendFeedback(class_2561.method_43469("voice_command_agent.command.stopped", name));
		} else {
			source.sendFeedback(class_2561.method_43469("voice_command_agent.command.not_running", name));
		}

		return 1;
	}

	private static void tick(class_310 client) {
		// Released first, so a key that a hold action also uses stays held.
		for (class_304 key : RELEASED_AFTER_TICK) {
			setKeyHeld(key, false);
		}
		RELEASED_AFTER_TICK.clear();

		for (var entry : HELD_KEYS.entrySet()) {
			if (!entry.getValue().isEmpty()) {
				setKeyHeld(entry.getKey(), true);
			}
		}

		// Iterates over a copy, so an action's tick can change RUNNING without breaking the loop.
		for (String name : new ArrayList<>(RUNNING)) {
			CommandAction action = ACTIONS.get(name);
			if (action != null) {
				action.tick(client, name);
			}
		}
	}

	/**
	 * Removes the name from every key's set. Keys whose set becomes empty are released, then
	 * dropped from the map in a second loop, because removing entries while looping over entrySet
	 * would fail with ConcurrentModificationException.
	 */
	private static void releaseHeldKey(class_310 client, String actionName) {
		var emptyKeys = new ArrayList<class_304>();
		for (var entry : HELD_KEYS.entrySet()) {
			Set<String> actionNames = entry.getValue();
			if (actionNames.remove(actionName) && actionNames.isEmpty()) {
				setKeyHeld(entry.getKey(), false);
				emptyKeys.add(entry.getKey());
			}
		}

		for (class_304 key : emptyKeys) {
			HELD_KEYS.remove(key);
		}
	}

	private static void clickKey(class_304 key) {
		// Passes the binding's bound key, read through the mixin accessor, to the static
		// method_1420.
		class_304.method_1420(((KeyBindingAccessor) key).voiceCommandAgent$getBoundKey());
	}

	/**
	 * Sets both the binding's own state and the static state for its bound key, so both views
	 * agree.
	 */
	private static void setKeyHeld(class_304 key, boolean pressed) {
		key.method_23481(pressed);
		class_304.method_1416(((KeyBindingAccessor) key).voiceCommandAgent$getBoundKey(), pressed);
	}

	private static void scrollHotbar(class_310 client, int offset) {
		class_746 player = client.field_1724;
		if (player == null) {
			return;
		}

		int size = 9;
		int selected = player.method_31548().method_67532();
		// floorMod wraps in both directions. From slot 0 with offset -1 it goes to 8, and from
		// slot 8 with +1 it goes to 0.
		int next = Math.floorMod(selected + offset, size);
		player.method_31548().method_61496(next);
		// The new slot is pushed through the accessor only when field_1761 exists.
		if (client.field_1761 != null) {
			((ClientPlayerInteractionManagerAccessor) client.field_1761).voiceCommandAgent$syncSelectedSlot();
		}
	}

	private static void toggleNarrator(class_310 client) {
		class_4065 current = client.field_1690.method_42476().method_41753();
		// The next value comes from the current one's id plus one via method_18510. It is then
		// stored in the option, passed to method_44713().method_1792, and the options get
		// method_1640.
		class_4065 next = class_4065.method_18510(current.method_18509() + 1);
		client.field_1690.method_42476().method_41748(next);
		client.method_44713().method_1792(next);
		client.field_1690.method_1640();
	}

	private static void closeMenu(class_310 client) {
		// With a player the player's method_3137 handles closing. Without one the screen is set to
		// null directly.
		if (client.field_1724 != null) {
			client.field_1724.method_3137();
		} else {
			client.method_1507(null);
		}
	}

	private static void openStats(class_310 client) {
		// Does nothing without a player. The current screen field_1755 is passed along with the
		// player's method_3143 result.
		if (client.field_1724 != null) {
			client.method_1507(new class_447(client.field_1755, client.field_1724.method_3143()));
		}
	}

	private static void toggleRecipeBook(class_310 client) {
		// Uses the open screen if it is a class_10260. Otherwise, with a player present, it opens
		// class_490 and continues only if the screen now set is a class_10260. The toggle itself
		// calls method_2591 on the recipe book, then the accessor's toggle hook, then method_16891
		// on the screen.
		class_10260<?> screen = client.field_1755 instanceof class_10260<?> recipeBookScreen
			? recipeBookScreen
			: null;
		if (screen == null) {
			if (client.field_1724 == null) {
				return;
			}

			client.method_1507(new class_490(client.field_1724));
			if (!(client.field_1755 instanceof class_10260<?> openedRecipeBookScreen)) {
				return;
			}

			screen = openedRecipeBookScreen;
		}

		RecipeBookScreenAccessor recipeBookScreen = (RecipeBookScreenAccessor) screen;
		recipeBookScreen.voiceCommandAgent$getRecipeBook().method_2591();
		recipeBookScreen.voiceCommandAgent$onRecipeBookToggled();
		screen.method_16891();
	}

	private static float clamp(float value, float min, float max) {
		// Used only for pitch. If min were greater than max, min would win.
		return Math.max(min, Math.min(max, value));
	}

	@Environment(EnvType.CLIENT)
	private interface CommandAction {
		default boolean startsRunning() {
			return false;
		}

		void start(class_310 client, String actionName);

		default void tick(class_310 client, String actionName) {
		}

		default void stop(class_310 client, String actionName) {
		}
	}

	@Environment(EnvType.CLIENT)
	private interface KeySelector {
		class_304 get(class_315 options);
	}

	@Environment(EnvType.CLIENT)
	private interface ClientRunnable {
		void run(class_310 client);
	}
}
