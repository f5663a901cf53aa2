// Stand-in for Minecraft's Screen.
package net.minecraft;

public class class_437 {
	private final String title;

	protected class_437(String title) {
		this.title = title;
	}

	/**
	 * Minecraft's Screen doesn't override toString.
	 */
	@Override
	public String toString() {
		return title;
	}
}
