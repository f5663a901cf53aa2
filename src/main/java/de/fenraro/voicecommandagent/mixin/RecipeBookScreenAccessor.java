/*
 * Mixin interface on class_10260: after a cast, the accessor returns its field_54474 and the
 * invoker calls its method_64510.
 */
package de.fenraro.voicecommandagent.mixin;

import net.minecraft.class_10260;
import net.minecraft.class_507;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_10260.class)
public interface RecipeBookScreenAccessor {
	@Accessor("field_54474")
	class_507 voiceCommandAgent$getRecipeBook();

	@Invoker("method_64510")
	void voiceCommandAgent$onRecipeBookToggled();
}
