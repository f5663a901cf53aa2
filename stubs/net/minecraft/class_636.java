// Stand-in for Minecraft's ClientPlayerInteractionManager.
package net.minecraft;

import de.fenraro.voicecommandagent.mixin.ClientPlayerInteractionManagerAccessor;

public class class_636 implements ClientPlayerInteractionManagerAccessor {
	private int lastSelectedSlot;

	private void method_2911() {
		int slot = class_310.method_1551().field_1724.method_31548().method_67532();
		if (slot != lastSelectedSlot) {
			lastSelectedSlot = slot;
			// The game sends the slot to the server here.
			System.out.println("Selected slot " + slot + " sent to the server");
		}
	}

	// Mixin's part in the game
	@Override
	public void voiceCommandAgent$syncSelectedSlot() {
		method_2911();
	}
}
