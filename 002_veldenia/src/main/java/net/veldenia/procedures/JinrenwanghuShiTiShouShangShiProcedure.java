/*
 * Handles an entity being hurt by counting down a counterattack cooldown kept in its persistent
 * "CD4" key. When the cooldown runs out, it scans nearby entities nearest-first. For each target
 * that passes the filters, it plays the attack animation and sound, dashes forward and sets off a
 * blockless explosion. It also applies PPINGTUI to the target, heals the entity and resets the
 * cooldown to 1000.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import net.veldenia.entity.JinrenwanghuEntity;
import net.veldenia.entity.JinzhisugeEntity;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class JinrenwanghuShiTiShouShangShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each hit lowers the cooldown; the counterattack fires once it reaches zero
		entity.getPersistentData().putDouble("CD4", (entity.getPersistentData().getDouble("CD4") - 10));
		if (entity.getPersistentData().getDouble("CD4") <= 0) {
			{
				final Vec3 _center = new Vec3(x, y, z);
				// A zero-size box inflated by 5 on every side gives a 10-block cube centred on the
				// position.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				// The cooldown is checked only before this loop, so every qualifying target in the
				// scan is handled in the same call, even after the reset to 1000.
				for (Entity entityiterator : _entfound) {
					// Comparing display names skips the entity itself and any other entity with
					// the same name.
					if (!Objects.equals(entityiterator.getDisplayName().getString(), entity.getDisplayName().getString())) {
						if (!(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren
								.equals(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren))
								&& !Objects.equals(entityiterator.getDisplayName().getString(),
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren)
								&& !(entity instanceof LivingEntity _livingEntity2 && _livingEntity2.hasEffect(VeldeniaModMobEffects.CHENMO_2))
								&& !(entityiterator instanceof JinzhisugeEntity)
								&& !(entityiterator instanceof ItemEntity)
								&& !(entityiterator instanceof Arrow)) {
							if (entity instanceof JinrenwanghuEntity) {
								((JinrenwanghuEntity) entity).setAnimation("hu_gongji2");
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:hupu1")), SoundSource.NEUTRAL, 1,
											1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:hupu1")),
											SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							// The vertical term subtracts the look's y from itself, so the dash is
							// always level, at five times the horizontal look components.
							entity.setDeltaMovement(new Vec3((entity.getLookAngle().x() * 5),
									(entity.getLookAngle().y() - entity.getLookAngle().y()),
									(entity.getLookAngle().z() * 5)));
							// ExplosionInteraction.NONE damages nearby entities but breaks no
							// blocks, and the explosion runs only on the server.
							if (world instanceof Level _level) {
								if (!_level.isClientSide())
									_level.explode(null, x, y, z, 4, Level.ExplosionInteraction.NONE);
							}
							// Lasts 160 ticks at amplifier 2; the final false hides the effect's
							// particles.
							if (entityiterator instanceof LivingEntity _entity)
								if (!_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.PPINGTUI, 160, 2, false, false));
							if (entity instanceof LivingEntity _entity)
								if (!_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 160, 3, false, false));
							entity.getPersistentData().putDouble("CD4", 1000);
						}
					}
				}
			}
		}
	}
}
