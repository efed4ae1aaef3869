/*
 * Gives the entity strength, speed, regeneration and instant-health effects, zeroes its CD to CD5
 * keys and plays a sound at the given point. Effect levels scale with the entity's "zhuanshu"
 * persistent value.
 */
package net.veldenia.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ZiyaojiexingbaoGaiShiTiShaSiLingGeShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each effect lasts 160 ticks, and its amplifier is the multiplier times "zhuanshu",
		// truncated to int. With zhuanshu 5, as set by
		// ZiyaojiexingbaoShiTiChuShiShengChengShiProcedure, the amplifiers are 55 for strength, 20
		// for speed, 15 for regeneration and 35 for heal. A missing key reads as 0, which gives
		// amplifier 0.
		if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
			_livEnt.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 160, (int) (11 * (entity.getPersistentData().getDouble("zhuanshu"))), true, true));
		if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
			_livEnt.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 160, (int) (4 * (entity.getPersistentData().getDouble("zhuanshu"))), true, true));
		if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
			_livEnt.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 160, (int) (3 * (entity.getPersistentData().getDouble("zhuanshu"))), true, true));
		if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
			_livEnt.addEffect(new MobEffectInstance(MobEffects.HEAL, 160, (int) (7 * (entity.getPersistentData().getDouble("zhuanshu"))), true, true));
		// Only CD to CD5 are reset here; CD6, which gates the strike in
		// ZiyaojiexingbaoShiTiShouShangShiProcedure, keeps its value.
		entity.getPersistentData().putDouble("CD", 0);
		entity.getPersistentData().putDouble("CD2", 0);
		entity.getPersistentData().putDouble("CD3", 0);
		entity.getPersistentData().putDouble("CD4", 0);
		entity.getPersistentData().putDouble("CD5", 0);
		// On the server, the null player sends the sound to everyone nearby; on a client it is
		// only played locally.
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
	}
}
