package net.veldenia.procedures;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class YdDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Adds veldenia:lian_gu_shi_bao_liu at level 1 to the main-hand item. A non-living entity
	 * yields the empty stack. getOrThrow throws if the enchantment is unregistered.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		(entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY).enchant(
				(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))), 1);
	}
}
