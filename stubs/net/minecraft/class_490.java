// Stand-in for Minecraft's InventoryScreen.
package net.minecraft;

public class class_490 extends class_10260<Object> {
	public class_490(class_1657 player) {
		super("inventory");
	}
}
