/*
 * Counts calls per entity in the "yehuoke" scoreboard objective. On every fiftieth call it resets
 * the count, summons a RONG_YAN_2 mob, sets off an explosion and hurts the entity with fire and
 * player-attack damage scaled by its YEHUO and YOU effects. The count is read through
 * getEntityScore and written straight to the scoreboard, so it lives in world scoreboard data
 * keyed by the entity's scoreboard name. Lava and smoke particles are sent on every call, whether
 * or not the trigger fires.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class YehuoXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Below 50 the count goes up by one. The objective is created on the first write, because
		// getEntityScore reports 0 without creating it.
		if (getEntityScore("yehuoke", entity) < 50) {
			 {
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("yehuoke");
				if (_so == null)
					_so = _sc.addObjective("yehuoke", ObjectiveCriteria.DUMMY, Component.literal("yehuoke"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("yehuoke", entity) + 1));
			}
		}
		// This check runs after the increment in the same call, so going from 49 to 50 fires at
		// once: starting from 0, the 50th call triggers and leaves the count back at 0.
		if (getEntityScore("yehuoke", entity) >= 50) {
			 {
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("yehuoke");
				if (_so == null)
					_so = _sc.addObjective("yehuoke", ObjectiveCriteria.DUMMY, Component.literal("yehuoke"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// The mob is spawned only on a server level, at the block containing the position, and
			// its velocity is zeroed so it starts still.
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = VeldeniaModEntities.RONG_YAN_2.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setDeltaMovement(0, 0, 0);
				}
			}
			// The power-5 explosion uses TNT block interaction, has no source entity and happens
			// only on the server side.
			if (world instanceof Level _level && !_level.isClientSide())
				_level.explode(null, x, y, z, 5, Level.ExplosionInteraction.TNT);
			// Damage is YEHUO amplifier × 100 × (YOU amplifier + 1), with 0 for a missing effect.
			// YEHUO amplifier 2 and YOU amplifier 1 give 2 × 100 × 2 = 400, while a YEHUO
			// amplifier of 0 or no YEHUO effect gives 0. The entity itself is the cause of both
			// hits.
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.ON_FIRE), entity),
					(float) ((((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.YEHUO)) ? _livEnt.getEffect(VeldeniaModMobEffects.YEHUO).getAmplifier() : 0) * 100)
							* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.YOU)) ? _livEnt.getEffect(VeldeniaModMobEffects.YOU).getAmplifier() : 0) + 1)));
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
					(float) ((((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.YEHUO)) ? _livEnt.getEffect(VeldeniaModMobEffects.YEHUO).getAmplifier() : 0) * 100)
							* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.YOU)) ? _livEnt.getEffect(VeldeniaModMobEffects.YOU).getAmplifier() : 0) + 1)));
		}
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.LAVA, x, y, z, 15, 3, 3, 3, 0.1);
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 15, 3, 3, 3, 0.1);
	}

	/**
	 * Reads an entity's score without creating the objective: a missing objective gives 0, and a
	 * missing entry is created at 0 by getOrCreatePlayerScore.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _scoreboard = _ent.level().getScoreboard();
		Objective _scoreboardobjective = _scoreboard.getObjective(score);
		if (_scoreboardobjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreboardobjective).get();
		return 0;
	}
}
