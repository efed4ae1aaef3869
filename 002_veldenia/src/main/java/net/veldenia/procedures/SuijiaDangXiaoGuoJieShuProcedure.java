package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SuijiaDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The tick procedure takes the amplifier off the armor through this modifier; the armor is whole again.
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
			_livEnt.getAttribute(Attributes.ARMOR).removeModifier(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "effect.suijia_0"));
	}
}
