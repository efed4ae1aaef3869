/*
 * Swaps the positions of a hit entity and the entity credited as its source, with the second move
 * deferred. The hit entity's coordinates are truncated to ints and saved in three scoreboard
 * objectives under its scoreboard name. The hit entity is then teleported onto the source and
 * given a stacking status effect. Five ticks later, a queued server task reads those scores back
 * through getEntityScore and teleports the source there, so the scoreboard carries the old
 * position across the delay.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class HuanweigushitiDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		// Both entities are required, and a source that hits itself is ignored.
		if (entity == null || sourceentity == null)
			return;
		if (entity == sourceentity)
			return;
		{
			Entity _ent = entity;
			Objective _sco = _ent.level().getScoreboard().getObjective("换位X");
			// The objective is created on first use as a dummy integer objective, and later calls
			// reuse it.
			if (_sco == null)
				_sco = _ent.level().getScoreboard().addObjective("换位X", ObjectiveCriteria.DUMMY, Component.literal("换位X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The cast truncates toward zero: x = -3.7 is stored as -3 and x = 12.9 as 12. The
			// source therefore later lands on those whole-number coordinates, not on the exact old
			// spot.
			_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set((int) entity.getX());
		}
		{
			Entity _ent = entity;
			Objective _sco = _ent.level().getScoreboard().getObjective("换位Y");
			if (_sco == null)
				_sco = _ent.level().getScoreboard().addObjective("换位Y", ObjectiveCriteria.DUMMY, Component.literal("换位Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set((int) entity.getY());
		}
		{
			Entity _ent = entity;
			Objective _sco = _ent.level().getScoreboard().getObjective("换位Z");
			if (_sco == null)
				_sco = _ent.level().getScoreboard().addObjective("换位Z", ObjectiveCriteria.DUMMY, Component.literal("换位Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set((int) entity.getZ());
		}
		entity.teleportTo(sourceentity.getX(), sourceentity.getY(), sourceentity.getZ());
		if (entity instanceof ServerPlayer _player) {
			// A server player is also moved through its network connection, keeping its current
			// yaw and pitch.
			_player.connection.teleport(sourceentity.getX(), sourceentity.getY(), sourceentity.getZ(), entity.getYRot(), entity.getXRot());
		}
		// The amplifier is one more than any current one: no effect gives 1, and an existing
		// amplifier of 1 gives 2, so repeated hits within the 80-tick duration escalate it.
		if (entity instanceof LivingEntity _livingEntity0 && !_livingEntity0.level().isClientSide())
			_livingEntity0.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 80,
					1 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU) ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0),
					(true), (true)));
		// After 5 ticks, move the source entity to the position the hit entity had before the swap
		VeldeniaMod.queueServerWork(5, () -> {
			// Scores are read when the task runs, not when it is queued. If the same entity is hit
			// again within the 5 ticks, its objectives hold the newer position and the source goes
			// there.
			sourceentity.teleportTo(getEntityScore("换位X", entity), getEntityScore("换位Y", entity), getEntityScore("换位Z", entity));
			if (sourceentity instanceof ServerPlayer _player) {
				_player.connection.teleport(getEntityScore("换位X", entity), getEntityScore("换位Y", entity), getEntityScore("换位Z", entity), sourceentity.getYRot(), sourceentity.getXRot());
			}
		});
	}

	/**
	 * Returns 0 when the objective does not exist, which would send the source toward coordinate 0
	 * on that axis. A missing entry for the name is created by getOrCreatePlayerScore rather than
	 * failing.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
