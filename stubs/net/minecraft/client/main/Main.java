// Stand-in for the game's start: loads the mod as Fabric Loader does, then plays chat lines.
package net.minecraft.client.main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.InputStreamReader;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_7157;

public class Main implements FabricClientCommandSource {
	public static void main(String[] args) throws Exception {
		var dispatcher = start();
		for (Scanner chat = new Scanner(System.in); chat.hasNextLine(); ) {
			play(dispatcher, chat.nextLine());
		}
	}

	// The loader's part, then the client and the commands
	public static CommandDispatcher<FabricClientCommandSource> start() throws Exception {
		JsonObject mod = read("/fabric.mod.json");
		// Runs only the client list, each as a class built with its no-argument constructor;
		// Fabric Loader also takes class::member forms and runs main entrypoints first.
		for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		read("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json").asMap().forEach((key, text) -> class_5250.LANGUAGE.put(key, text.getAsString()));
		new class_310();
		var dispatcher = new CommandDispatcher<FabricClientCommandSource>();
		// Fires once; Fabric fires this again whenever the client receives commands from a server.
		ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
		return dispatcher;
	}

	// One chat line (a trailing Tab completes), then a tick: the game reads the keys before its end
	public static void play(CommandDispatcher<FabricClientCommandSource> dispatcher, String line) {
		String command = line.replaceFirst("^/", "");
		try {
			if (command.endsWith("\t")) {
				System.out.println("completions: " + String.join(" ", dispatcher.getCompletionSuggestions(command.replace("\t", ""), new Main()).join().texts()));
			} else if (!command.isEmpty()) {
				dispatcher.execute(command, new Main());
			}
		} catch (CommandSyntaxException e) {
			System.out.println("[error] " + e.getMessage());
		}

		var client = class_310.method_1551();
		String held = "";
		String pressed = "";
		for (class_304 binding : class_304.ALL) {
			held += binding.pressed ? binding.name + " " : "";
			// The game reads each press once.
			pressed += (binding.name + " ").repeat(binding.timesPressed);
			binding.timesPressed = 0;
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
		var player = client.field_1724;
		System.out.println("[status] held: " + held + "| pressed: " + pressed + "| " + (player == null ? "no player" : "yaw " + player.method_36454()
			+ " pitch " + player.method_36455() + " slot " + player.method_31548().method_67532()) + " | screen: " + client.field_1755
			+ " | narrator: " + client.field_1690.method_42476().method_41753());
	}

	@Override
	public void sendFeedback(class_2561 message) {
		System.out.println(message);
	}

	@Override
	public void sendError(class_2561 message) {
		System.out.println("[error] " + message);
	}

	private static JsonObject read(String resource) {
		return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream(resource))).getAsJsonObject();
	}
}
