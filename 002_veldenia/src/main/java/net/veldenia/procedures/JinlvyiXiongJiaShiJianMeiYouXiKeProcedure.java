/*
 * Gives an item stack and its wearer a one-time bonus. The first call on a stack that has no
 * Protection enchants it and boosts the entity's maximum health.
 */
package net.veldenia.procedures;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;

public class JinlvyiXiongJiaShiJianMeiYouXiKeProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Protection level 0 marks a stack that has not been enchanted yet. After it is enchanted
		// to level 20 this check fails, so later calls do nothing.
		if (itemstack.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROTECTION))) == 0) {
			itemstack.enchant((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROTECTION)), 20);
			// The effect is added only on the server side. 6000 ticks is five minutes at 20 ticks
			// per second, amplifier 30 is level 31, and both flags are false, so it is not ambient
			// and shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 6000, 30, false, false));
		}
	}
}
