/*
 * Scales a living entity's side effects by its KONGJIANWENDINGCHENGDU amplifier, one pass per
 * call. Each call first copies that amplifier into a 2-tick KONGJIANWENDINGCHENGDU_2, which the
 * start procedure in this package reads back. The bands 1–10, 11–50, 51–70 and 71–80 add
 * particles, then YUDAOGUCHONGWEILIZENGFU, and from 51 also CHENMO_0. At 81 and above the effect
 * ends, a KongjianbenghuaitexiaoEntity spawns, and damage, sounds and explosions are scheduled
 * through VeldeniaMod.queueServerWork. A final check clears both effects when the amplifier reads
 * 0.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.KongjianbenghuaitexiaoEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class KongjianwendingchengduXiaoGuoChiXuShiMeiKeFaShengProcedure {
	/**
	 * A null entity returns at once. The amplifier is read again before every test and counts as 0
	 * when the effect is absent.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The copy lasts only 2 ticks, so KONGJIANWENDINGCHENGDU_2 lapses unless this procedure
		// runs again. It is not applied on the client.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU_2, 2,
					(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? _livEnt1.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0, true, true));
		// The bands are contiguous and checked in order, so amplifier 50 takes the 11–50 branch
		// and 71 the 71–80 branch, while 0 or a negative value matches none of them.
		if ((((entity instanceof LivingEntity _livEnt16 && _livEnt16.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? _livEnt16.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) >= 1)
				&& (((entity instanceof LivingEntity _livEnt20 && _livEnt20.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
						? _livEnt20.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
						: 0) <= 10)) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.YUDAOCHANGTIAOLIIZ.get(), x, y, z, 1, 0.2, 1, 0.2, 0.5);
		} else if ((((entity instanceof LivingEntity _livEnt32 && _livEnt32.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? _livEnt32.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) >= 11)
				&& (((entity instanceof LivingEntity _livEnt36 && _livEnt36.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
						? _livEnt36.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
						: 0) <= 50)) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YUDAOGUCHONGWEILIZENGFU, 60, 1, true, true));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.YUDAOZHENGFANGXINGLIZI.get(), x, y, z, 2, 0.2, 1, 0.2, 0.4);
		} else if ((((entity instanceof LivingEntity _livEnt46 && _livEnt46.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? _livEnt46.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) >= 51)
				&& (((entity instanceof LivingEntity _livEnt50 && _livEnt50.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
						? _livEnt50.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
						: 0) <= 70)) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YUDAOGUCHONGWEILIZENGFU, 60, 2, true, true));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.YUDAOLIFANGTILIZI.get(), x, y, z, 2, 0.2, 1, 0.2, 0.3);
			// From level 51 the entity also gets CHENMO_0 at amplifier 1 for 20 ticks, on top of
			// the stronger grant.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_0, 20, 1, true, true));
		} else if ((((entity instanceof LivingEntity _livEnt63 && _livEnt63.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? _livEnt63.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) >= 71)
				&& (((entity instanceof LivingEntity _livEnt67 && _livEnt67.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
						? _livEnt67.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
						: 0) <= 80)) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.YUDAOCHANGTIAOLIIZ.get(), x, y, z, 2, 0.3, 1, 0.3, 0.2);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.YUDAOLIFANGTILIZI.get(), x, y, z, 1, 0.4, 1, 0.4, 0.3);
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YUDAOGUCHONGWEILIZENGFU, 60, 4, true, true));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_0, 20, 1, true, true));
		} else if (((entity instanceof LivingEntity _livEnt79 && _livEnt79.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? _livEnt79.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) >= 81) {
			// Removing the effect here makes the zero check at the end read 0, so that check also
			// strips the KONGJIANWENDINGCHENGDU_2 copy set at the top of this call.
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU);
			if (world instanceof ServerLevel _level) {
				// The entity spawns at the block containing the point and has its motion zeroed.
				// The spawn can return null, which is checked before use.
				Entity entityToSpawn = VeldeniaModEntities.KONGJIANBENGHUAITEXIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setDeltaMovement(0, 0, 0);
				}
			}
			Vec3 _center = new Vec3(x, y, z);
			// Collects every entity in a cube reaching 50 blocks each way from the point, sorted
			// nearest first.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// A target is skipped when its display name equals the caller's, which excludes
				// the caller and anything sharing its name. Dropped items, arrows and the spawned
				// entity are skipped as well.
				if ((entityiterator.getDisplayName().getString().equals((entity.getDisplayName().getString())) == false) && !(entityiterator instanceof ItemEntity)
						&& !(entityiterator instanceof Arrow) && !(entityiterator instanceof KongjianbenghuaitexiaoEntity)) {
					// This sound plays at once, one time for each accepted target.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianchongzhiyinxiao")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianchongzhiyinxiao")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// After 100 ticks each target goes to ShangHaiLiuCheng1Procedure with both
					// entities' daohen_yudao values, the tag "YuDao" and an amount of 20% of the
					// target's max health, e.g. 4.0 for 20 max health.
					VeldeniaMod.queueServerWork(100, () -> {
						ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao,
								(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao, ((entityiterator instanceof LivingEntity _livEntMaxHp ? _livEntMaxHp.getMaxHealth() : -1) * 0.2),
								"YuDao");
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianbenghuaiyinxiao")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianbenghuaiyinxiao")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Queues 40 explosions per target, so 3 targets give 120, all with the
						// same 2-tick delay. Each takes a fresh random offset of up to 50 blocks
						// on x and z and 10 on y from the original point, with power 3 and TNT
						// block interaction.
						for (int index0 = 0; index0 < 40; index0++) {
							VeldeniaMod.queueServerWork(2, () -> {
								if (world instanceof Level _level && !_level.isClientSide()) {
									_level.explode(null, x + (float) Mth.nextInt(RandomSource.create(), -50, 50), y + (float) Mth.nextInt(RandomSource.create(), -10, 10), z + (float) Mth.nextInt(RandomSource.create(), -50, 50), 3,
											Level.ExplosionInteraction.TNT);
								}
							});
						}
					});
				}
			}
			// 120 ticks after the trigger, 20 after the target damage, the caller takes
			// player-attack damage with no attacking entity. The amount is 40% of the caller's max
			// health, e.g. 8 for 20.
			VeldeniaMod.queueServerWork(120, () -> entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)), (float) ((entity instanceof LivingEntity _livEntMaxHp ? _livEntMaxHp.getMaxHealth() : -1) * 0.4)));
		}
		// Clears both effects when the amplifier reads 0. That covers a level-0 effect, an absent
		// effect, and the 81+ branch after it removed the effect.
		if (((entity instanceof LivingEntity _livEnt100 && _livEnt100.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? _livEnt100.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) == 0) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU);
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU_2);
		}
	}
}
