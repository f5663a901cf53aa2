// Stand-in for Minecraft's MinecraftClient, with a player in a world.
package net.minecraft;

public class class_310 {
	private static class_310 instance;
	public final class_315 field_1690 = new class_315();
	public class_746 field_1724 = new class_746();
	public class_437 field_1755;
	public class_636 field_1761 = new class_636();

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
	}

	public class_333 method_44713() {
		// New on each call; the game keeps one.
		return new class_333();
	}
}
