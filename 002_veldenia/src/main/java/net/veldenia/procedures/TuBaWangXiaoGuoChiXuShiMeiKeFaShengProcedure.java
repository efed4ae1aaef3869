/*
 * Each call derives the 土霸王 flag from a timer in 土霸王ke1: 101 means standing on the block, 1 to 100
 * is the grace countdown, and 0 is off. While the flag is 1 it stores health and attack values
 * scaled by the JIE_LI amplifier and refreshes one-second absorption and healing. While the flag
 * is 0 it zeroes those values.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Per-tick effect handler. Standing on a veldenia:tubawang block keeps the 土霸王 state up; stepping
 * off starts a countdown.
 */
public class TuBaWangXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world.getBlockState(BlockPos.containing(x, y - 1, z)).is(BlockTags.create(ResourceLocation.parse("veldenia:tubawang")))) {
			entity.getPersistentData().putDouble("土霸王", 1);
			entity.getPersistentData().putDouble("土霸王ke1", 101);
		} else if (entity.getPersistentData().getDouble("土霸王ke1") > 100) {
			entity.getPersistentData().putDouble("土霸王ke1", 100);
		}
		if (entity.getPersistentData().getDouble("土霸王ke1") <= 100) {
			if (entity.getPersistentData().getDouble("土霸王ke1") > 0)
				entity.getPersistentData().putDouble("土霸王ke1", (entity.getPersistentData().getDouble("土霸王ke1") - 1));
			// The state is cleared once 土霸王ke1 has counted down to zero.
			if (entity.getPersistentData().getDouble("土霸王ke1") <= 0) {
				entity.getPersistentData().putDouble("土霸王", 0);
			}
		}
		if (entity.getPersistentData().getDouble("土霸王") == 0) {
			entity.getPersistentData().putDouble("土霸王生命值", 0);
			entity.getPersistentData().putDouble("土霸王攻击力", 0);
		}
		if (entity.getPersistentData().getDouble("土霸王") == 1) {
			// Example: a JIE_LI amplifier of 1 gives a multiplier of 2, so 100,000 health, 16,000
			// attack and a healing amplifier of 6. Without JIE_LI the multiplier is 1.
			entity.getPersistentData().putDouble("土霸王生命值", (50000 * (1 + (entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.JIE_LI)
					? _livEnt5.getEffect(VeldeniaModMobEffects.JIE_LI).getAmplifier()
					: 0))));
			entity.getPersistentData().putDouble("土霸王攻击力", (8000 * (1 + (entity instanceof LivingEntity _livEnt15 && _livEnt15.hasEffect(VeldeniaModMobEffects.JIE_LI)
					? _livEnt15.getEffect(VeldeniaModMobEffects.JIE_LI).getAmplifier()
					: 0))));
			// Effects are added only on the server. Because they last 20 ticks, they lapse about a
			// second after the flag drops.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20, 255, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 20,
						(3 * (1 + (entity instanceof LivingEntity _livEnt23 && _livEnt23.hasEffect(VeldeniaModMobEffects.JIE_LI)
								? _livEnt23.getEffect(VeldeniaModMobEffects.JIE_LI).getAmplifier()
								: 0))),
						false, false));
		}
	}
}
