/*
 * Sets up an entity in three steps on each call: a single shift 500000 blocks toward negative X, a
 * single respawn point, and a status effect applied unless the di_yu player variable is 5. The
 * first two steps are guarded by separate markers, the wy111 persistent-data flag and the 重生
 * scoreboard score. This lets execute be called repeatedly without repeating them.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class DonghaiWanJiaJinRuWeiDuShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().getDouble("wy111") != 1) {
			// The flag is set before the move so the jump happens once; an entity at x = 120 lands
			// at x = -499880 with the same y and z.
			entity.getPersistentData().putDouble("wy111", 1);
			{
				Entity _ent = entity;
				double _tx = entity.getX() - 500000;
				double _ty = entity.getY();
				double _tz = entity.getZ();
				_ent.teleportTo(_tx, _ty, _tz);
				// A server player's connection is told too, so the client's position matches the
				// server's.
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(_tx, _ty, _tz, _ent.getYRot(), _ent.getXRot());
			}
			// Clearing fall distance keeps the long jump from counting as a fall.
			entity.fallDistance = 0;
		}
		// getEntityScore returns 0 when the objective is missing, so an entity with no 重生
		// objective yet takes this branch.
		if (getEntityScore("重生", entity) != 1) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("重生");
				if (_so == null)
					_so = _sc.addObjective("重生", ObjectiveCriteria.DUMMY, Component.literal("重生"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				ScoreAccess _ss = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
				_ss.set(1);
			}
			// Runs after the teleport, so the respawn point is the already shifted position.
			if (entity instanceof ServerPlayer _plr)
				_plr.setRespawnPosition(_plr.level().dimension(), BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), _plr.getYRot(), true, false);
		}
		// 36000 ticks is 30 minutes at 20 ticks a second; the two false flags make the effect
		// non-ambient and hide its particles.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).di_yu != 5 && entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.WU_YU_YA_ZHI, 36000, 0, false, false));
	}

	/**
	 * Reads a score without creating the objective, returning 0 when it does not exist.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			ScoreAccess _ss = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so);
			return _ss.get();
		}
		return 0;
	}
}
