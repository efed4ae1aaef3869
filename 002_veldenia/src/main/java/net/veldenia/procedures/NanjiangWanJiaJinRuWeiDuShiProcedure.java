/*
 * Prepares an entity on arrival with three steps. A one-time shift of 500000 blocks toward
 * negative Z is guarded by the "wy111" flag. A one-time respawn point is set at the resulting
 * spot, guarded by the "重生" score. An effect is applied on every call unless the player variable
 * di_yu is 3. The teleport runs before the respawn step, so on a first call the respawn point
 * lands at the shifted position.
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
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class NanjiangWanJiaJinRuWeiDuShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().getDouble("wy111") != 1) {
			entity.getPersistentData().putDouble("wy111", 1);
			{
				Entity _ent = entity;
				// teleportTo moves the entity on the server. The ServerPlayer branch also sends
				// the new position to that player's client and keeps its rotation.
				_ent.teleportTo(entity.getX(), entity.getY(), (entity.getZ() - 500000));
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(entity.getX(), entity.getY(), entity.getZ(), _ent.getYRot(), _ent.getXRot());
			}
			// Cleared so the jump does not carry accumulated fall distance into fall damage.
			entity.fallDistance = 0;
		}
		if (getEntityScore("重生", entity) != 1) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("重生");
				// The objective is created on demand as a dummy integer objective, so the first
				// entity through also registers it.
				if (_so == null)
					_so = _sc.addObjective("重生", ObjectiveCriteria.DUMMY, Component.literal("重生"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
			}
			if (entity instanceof ServerPlayer _spawnEntity)
				_spawnEntity.setRespawnPosition(_spawnEntity.level().dimension(), BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), _spawnEntity.getYRot(), true, false);
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).di_yu != 3) && (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide()))
			_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.WU_YU_YA_ZHI, 36000, 0, false, false));
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it reads the holder's score, creating
	 * an entry if none exists, and a new entry also reads 0.
	 */
	private static int getEntityScore(String scoreboard, Entity _ent) {
		Scoreboard _scoreboard = _ent.level().getScoreboard();
		Objective _scoreboardobjective = _scoreboard.getObjective(scoreboard);
		if (_scoreboardobjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreboardobjective).get();
		return 0;
	}
}
