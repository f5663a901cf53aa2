// Stand-in for Minecraft's StatsScreen.
package net.minecraft;

public class class_447 extends class_437 {
	public class_447(class_437 parent, class_3469 statHandler) {
		super("statistics, back to " + parent);
	}
}
