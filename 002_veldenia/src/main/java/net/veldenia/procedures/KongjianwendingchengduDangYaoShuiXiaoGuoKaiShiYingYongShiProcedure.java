/*
 * Applies a status effect to a living entity and plays tiered feedback when its level hits certain
 * exact values. It seeds KONGJIANWENDINGCHENGDU for 40 ticks with an amplifier one below that of
 * KONGJIANWENDINGCHENGDU_2. The per-call procedure in this package keeps KONGJIANWENDINGCHENGDU_2
 * equal to KONGJIANWENDINGCHENGDU, so the two effects hand the level back and forth. It then reads
 * the KONGJIANWENDINGCHENGDU amplifier the entity now carries. Only at 10, 50, 70 or 80 does it
 * send particles and play a sound, and from 50 up it also grants YUDAOGUCHONGWEILIZENGFU.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class KongjianwendingchengduDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	/**
	 * Coordinates x, y, z only place the particles and sounds, while the entity supplies the
	 * effect levels read below; a null entity ends the call with nothing done.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Effects are only added where the entity's level is not client-side. The amplifier is the
		// KONGJIANWENDINGCHENGDU_2 amplifier minus 1, with 0 used when that effect is absent, so
		// an amplifier of 11 yields 10, the first value the branches below react to. The two
		// booleans mark the effect ambient and visible.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 40,
					((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU_2)) ? _livEnt1.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU_2).getAmplifier() : 0) - 1, true, true));
		// Each branch tests for equality, not a range, so levels such as 11 or 49 trigger nothing
		// here. The amplifier is read again for each test and counts as 0 when the effect is
		// missing, which matches no branch.
		if (((entity instanceof LivingEntity _livEnt16 && _livEnt16.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? _livEnt16.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) == 10) {
			// Sends 1 particle spread 0.2, 1, 0.2 around the point at speed 0.5; this runs only on
			// a server level.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.YUDAOCHANGTIAOLIIZ.get(), x, y, z, 1, 0.2, 1, 0.2, 0.5);
			if (world instanceof Level _level) {
				// On the server the sound is broadcast with no player excluded; on a client it is
				// only played locally, without distance delay.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianzhankaiyinxiao")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianzhankaiyinxiao")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		} else if (((entity instanceof LivingEntity _livEnt25 && _livEnt25.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? _livEnt25.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) == 50) {
			// Level 50 grants YUDAOGUCHONGWEILIZENGFU at amplifier 1 for 60 ticks; level 70 uses
			// amplifier 2 and level 80 amplifier 4.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YUDAOGUCHONGWEILIZENGFU, 60, 1, true, true));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.YUDAOZHENGFANGXINGLIZI.get(), x, y, z, 2, 0.2, 1, 0.2, 0.4);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		} else if (((entity instanceof LivingEntity _livEnt34 && _livEnt34.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? _livEnt34.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) == 70) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YUDAOGUCHONGWEILIZENGFU, 60, 2, true, true));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.YUDAOLIFANGTILIZI.get(), x, y, z, 2, 0.2, 1, 0.2, 0.3);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		} else if (((entity instanceof LivingEntity _livEnt43 && _livEnt43.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? _livEnt43.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) == 80) {
			// Level 80 plays the sound first, then sends two particle bursts of different types,
			// then applies the strongest grant.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.YUDAOCHANGTIAOLIIZ.get(), x, y, z, 2, 0.3, 1, 0.3, 0.2);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.YUDAOLIFANGTILIZI.get(), x, y, z, 1, 0.4, 1, 0.4, 0.3);
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YUDAOGUCHONGWEILIZENGFU, 60, 4, true, true));
		}
	}
}
