/*
 * Handles a hit on an entity that counter-attacks on a cooldown kept in its persistent "CD4"
 * value. Each hit lowers CD4 by 10. Once it is at or below 0, entities within a box around the
 * given point are visited nearest first. Each one not filtered out triggers an animation, a sound,
 * a horizontal lunge and a blast. The target gets a debuff, the entity heals, and CD4 is reset to
 * 1000.
 */
package net.veldenia.procedures;

import java.util.Comparator;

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

public class BiaoShiTiShouShangShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each hit shortens the counter-attack cooldown
		entity.getPersistentData().putDouble("CD4", (entity.getPersistentData().getDouble("CD4") - 10));
		// An unset CD4 reads as 0, so the first hit (0 - 10 = -10) fires at once; after a reset to
		// 1000 it takes 100 more hits.
		if (entity.getPersistentData().getDouble("CD4") <= 0) {
			Vec3 _center = new Vec3(x, y, z);
			// The box is a cube reaching 5 blocks each way, not a sphere. Targets are compared by
			// display-name text, so anything named like this entity is skipped, and while this
			// entity has CHENMO_2 every candidate is skipped.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5.0), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
					.toList()) {
				// Skip itself, allies of the same master, the master, silenced state and non-targets
				if (entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())
						|| (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren.equals((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren)
						|| entityiterator.getDisplayName().getString().equals((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren) || (entity instanceof LivingEntity _livingEntity9 && _livingEntity9.hasEffect(VeldeniaModMobEffects.CHENMO_2))
						|| (entityiterator instanceof JinzhisugeEntity || entityiterator instanceof ItemEntity || entityiterator instanceof Arrow))
					continue;
				if (entity instanceof JinrenwanghuEntity _datEntSetS)
					_datEntSetS.setAnimation("hu_gongji2");
				// On the server the sound goes to nearby players; on the client it plays only
				// locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:hupu1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:hupu1")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// The vertical term cancels to 0, so the lunge stays horizontal: a look of (0.6,
				// 0.2, 0.8) gives a velocity of (3, 0, 4).
				entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 5, (entity.getLookAngle().y) - (entity.getLookAngle().y), entity.getLookAngle().z * 5));
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// ExplosionInteraction.NONE means the blast breaks no blocks.
						_level.explode(null, (x), (y), (z), (float) 4, Level.ExplosionInteraction.NONE);
					}
				}
				if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.PPINGTUI, 160, 2, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 160, 3, false, false));
				// The loop does not stop here, so further qualifying entities in the same call are
				// also hit, each with its own sound and explosion.
				entity.getPersistentData().putDouble("CD4", 1000);
			}
		}
	}
}
