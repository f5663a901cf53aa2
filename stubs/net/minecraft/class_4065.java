// Stand-in for Minecraft's NarratorMode.
package net.minecraft;

public enum class_4065 {
	OFF,
	ALL,
	CHAT,
	SYSTEM;

	public static class_4065 method_18510(int id) {
		return values()[Math.floorMod(id, values().length)];
	}

	public int method_18509() {
		return ordinal();
	}
}
