// Stand-in for Minecraft's RecipeBookWidget.
package net.minecraft;

public class class_507 {
	public boolean open;

	public void method_2591() {
		open = !open;
	}
}
