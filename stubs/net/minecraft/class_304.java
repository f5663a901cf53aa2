// Stand-in for Minecraft's KeyBinding, each bound to a key of its own.
package net.minecraft;

import de.fenraro.voicecommandagent.mixin.KeyBindingAccessor;
import java.util.ArrayList;
import java.util.List;

public class class_304 implements KeyBindingAccessor {
	public static final List<class_304> ALL = new ArrayList<>();
	public final String name;
	/**
	 * A fresh key per binding and never rebound, unlike the game's configurable keys.
	 */
	protected final class_3675.class_306 field_1655 = new class_3675.class_306();
	public boolean pressed;
	public int timesPressed;

	public class_304(String name) {
		this.name = name;
		ALL.add(this);
	}

	public void method_23481(boolean pressed) {
		this.pressed = pressed;
	}

	public static void method_1420(class_3675.class_306 key) {
		ALL.stream().filter(binding -> binding.field_1655 == key).forEach(binding -> binding.timesPressed++);
	}

	public static void method_1416(class_3675.class_306 key, boolean pressed) {
		ALL.stream().filter(binding -> binding.field_1655 == key).forEach(binding -> binding.pressed = pressed);
	}

	// Mixin's part in the game
	@Override
	public class_3675.class_306 voiceCommandAgent$getBoundKey() {
		return field_1655;
	}
}
