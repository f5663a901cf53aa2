// Stand-in for Minecraft's RecipeBookScreen.
package net.minecraft;

import de.fenraro.voicecommandagent.mixin.RecipeBookScreenAccessor;

public abstract class class_10260<T> extends class_437 implements class_518, RecipeBookScreenAccessor {
	private final class_507 field_54474 = new class_507();

	protected class_10260(String title) {
		super(title);
	}

	@Override
	public void method_16891() {
	}

	// Mixin's part in the game
	@Override
	public class_507 voiceCommandAgent$getRecipeBook() {
		return field_54474;
	}

	// The game lays out its widgets again; nothing to lay out here.
	@Override
	public void voiceCommandAgent$onRecipeBookToggled() {
	}

	@Override
	public String toString() {
		return super.toString() + (field_54474.open ? " with recipe book" : "");
	}
}
