/*
 * Handles an impact at (x, y, z), with entity acting as the thrower. Every entity within 2 blocks
 * of that point is hit, nearest first, except item entities, arrows and any whose display name
 * matches entity's. Each one hit takes scaled player-attack damage and catches fire. For each such
 * hit the point also gets flame and lava particles, a power-10 explosion and a new RONG_YAN_2
 * entity.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class RongYan1DanSheWuJiZhongFangKuaiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			final Vec3 _center = new Vec3(x, y, z);
			// A zero-size box inflated by 2 spans 4 blocks on each axis around the centre. Sorting
			// by squared distance makes nearer entities go first.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// The name check also skips entity itself, since it matches its own display name.
				if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
					// Damage = 80 × (1 + thrower's daohen_yandao × 0.001) × (thrower's
					// WEI_LI_FAN_BEI amplifier + 1) × (target's YOU amplifier + 1), with 0 used
					// for a missing effect. For example, daohen_yandao 500, WEI_LI_FAN_BEI
					// amplifier 1 and no YOU give 80 × 1.5 × 2 × 1 = 240.
					entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)), (float) ((80 * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao * 0.001))
							* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
									? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
									: 0) + 1)
							* (((entityiterator instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.YOU))
									? _livEnt1.getEffect(VeldeniaModMobEffects.YOU).getAmplifier()
									: 0) + 1)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.FLAME, x, y + 0.5, z, 20, 3, 3, 3, 1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.LAVA, x, y + 0.5, z, 20, 3, 3, 3, 1);
					entityiterator.igniteForSeconds(15);
					// The explosion and the spawn below sit inside the loop, so they repeat once
					// per entity hit.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.explode(null, x, y, z, (float) 10, Level.ExplosionInteraction.TNT);
						}
					}
					if (world instanceof ServerLevel _serverLevel) {
						Entity entityToSpawn = VeldeniaModEntities.RONG_YAN_2.get().spawn(_serverLevel, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
						}
					}
				}
			}
		}
	}
}
