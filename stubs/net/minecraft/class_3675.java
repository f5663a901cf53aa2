// Stand-in for Minecraft's InputUtil; a Key is compared by identity.
package net.minecraft;

public class class_3675 {
	public static class class_306 {
	}
}
