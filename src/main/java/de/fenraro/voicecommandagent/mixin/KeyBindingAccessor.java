/*
 * Mixin accessor: casting a class_304 to this interface reads its field_1655 through a public
 * getter.
 */
package de.fenraro.voicecommandagent.mixin;

import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_304.class)
public interface KeyBindingAccessor {
	@Accessor("field_1655")
	class_3675.class_306 voiceCommandAgent$getBoundKey();
}
