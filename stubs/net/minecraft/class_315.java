// Stand-in for Minecraft's GameOptions.
package net.minecraft;

public class class_315 {
	public class_304 field_1894 = key("forward"), field_1881 = key("back"), field_1913 = key("left"), field_1849 = key("right");
	public class_304 field_1903 = key("jump"), field_1832 = key("sneak"), field_1867 = key("sprint"), field_1886 = key("attack");
	public class_304 field_1904 = key("use"), field_1871 = key("pickItem"), field_1822 = key("inventory"), field_1831 = key("swapHands");
	public class_304 field_1890 = key("chat"), field_1845 = key("command"), field_1907 = key("playerList");
	public class_304 field_26845 = key("socialInteractions"), field_1844 = key("advancements"), field_63468 = key("toggleGui");
	public class_304 field_1824 = key("togglePerspective"), field_1835 = key("screenshot"), field_1816 = key("smoothCamera");
	public class_304 field_1836 = key("fullscreen"), field_63470 = key("debugOverlay"), field_63475 = key("debugReloadChunk");
	public class_304 field_63476 = key("debugShowHitboxes"), field_63480 = key("debugCopyRecreateCommand");
	public class_304 field_63479 = key("debugShowAdvancedTooltips"), field_63478 = key("debugShowChunkBorders");
	public class_304 field_63487 = key("debugProfiling"), field_63477 = key("debugClearChat");
	public class_304 field_63486 = key("debugReloadResourcePacks"), field_62567 = key("spectatorHotbar");
	public class_304 field_1906 = key("spectatorOutlines"), field_60985 = key("quickActions");
	public class_304 field_1879 = key("saveToolbarActivator"), field_1874 = key("loadToolbarActivator");
	public class_304[] field_1852 = new class_304[9];
	private final class_7172<class_4065> narrator = new class_7172<>(class_4065.OFF);

	{
		for (int slot = 0; slot < 9; slot++) {
			field_1852[slot] = key("hotbar" + (slot + 1));
		}
	}

	private static class_304 key(String name) {
		return new class_304(name);
	}

	public class_7172<class_4065> method_42476() {
		return narrator;
	}

	public void method_1640() {
		// Prints instead of writing the options file as the game does.
		System.out.println("Options saved, narrator " + narrator.method_41753());
	}
}
