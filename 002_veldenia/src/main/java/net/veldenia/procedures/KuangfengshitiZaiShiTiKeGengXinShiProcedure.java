/*
 * Runs an area effect around a point on behalf of a source entity. On a server level it first
 * sprays particles, then visits the other entities within five blocks along each axis, nearest
 * first. Each eligible entity raises the source's "伤风" scoreboard count by one. When that count
 * reaches 20 it is reset to 0, and the entity being visited is slowed and takes 120 damage
 * credited to the source. The count lives on the scoreboard, so progress carries over between
 * calls and across different targets.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class KuangfengshitiZaiShiTiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.KUANGFENGLIZI.get(), x, y, z, 15, 10, 3, 10, 0.01);
		Vec3 _center = new Vec3(x, y, z);
		// The box is a 10-block cube centred on the point. Sorting by squared distance decides
		// which target gets the hit when the twentieth increment lands partway through the loop.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			// Entities are excluded by display name: the name stored under "特效主人" in the source's
			// persistent data, and the source's own name. Any other entity with either name is
			// spared as well.
			if (!entityiterator.getDisplayName().getString().equals((entity.getPersistentData().getString("特效主人")))
					&& !entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) {
				// Dropped items and arrows neither add to the count nor take damage.
				if (!(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("伤风");
						if (_so == null)
							_so = _sc.addObjective("伤风", ObjectiveCriteria.DUMMY, Component.literal("伤风"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("伤风", entity) + 1));
					}
					// Example: with four eligible entities per call and a count starting at 0, the
					// fourth increment of the fifth call reaches 20, so only the farthest of those
					// four is struck.
					if (getEntityScore("伤风", entity) >= 20) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("伤风");
							if (_so == null)
								_so = _sc.addObjective("伤风", ObjectiveCriteria.DUMMY, Component.literal("伤风"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 15, 15, (true), (true)));
						// The damage is 6 * 20 = 120, using the player-attack damage type with the
						// source entity as the attacker.
						entityiterator.hurt(
								new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
								(float) (6 * 20));
					}
				}
			}
		}
	}

	/**
	 * Reads a score without creating the objective, returning 0 when the objective is absent; this
	 * is why the first increment starts from 0.
	 */
	private static int getEntityScore(String scoreboardName, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective objective = scoreboard.getObjective(scoreboardName);
		if (objective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), objective).get();
		return 0;
	}
}
