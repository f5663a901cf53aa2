// Stand-in for Minecraft's NarratorManager.
package net.minecraft;

public class class_333 {
	public void method_1792(class_4065 mode) {
		System.out.println("Narrator: " + mode);
	}
}
