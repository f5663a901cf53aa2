// Stand-in for Minecraft's MutableText: a translatable text.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
	// Filled by the start from the mod's en_us.json
	public static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String key;
	private final Object[] args;

	class_5250(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	@Override
	public String toString() {
		return String.format(LANGUAGE.getOrDefault(key, key), args);
	}
}
