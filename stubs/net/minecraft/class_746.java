// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public class class_746 extends class_1657 {
	private final class_1661 inventory = new class_1661();
	private float yaw;
	private float pitch;

	public void method_29239() {
		System.out.println("The player dismounts");
	}

	public boolean method_7290(boolean entireStack) {
		System.out.println(entireStack ? "The player drops the stack" : "The player drops one item");
		return true;
	}

	public void method_36456(float yaw) {
		this.yaw = yaw;
	}

	public float method_36454() {
		return yaw;
	}

	public void method_36457(float pitch) {
		this.pitch = pitch;
	}

	public float method_36455() {
		return pitch;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public void method_3137() {
		class_310.method_1551().method_1507(null);
	}

	public class_3469 method_3143() {
		// New handler each call; the game returns the player's own.
		return new class_3469();
	}
}
