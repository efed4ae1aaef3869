/*
 * Prepares a player on entry with a one-time 500000-block shift along z, a one-time respawn point,
 * and a WU_YU_YA_ZHI effect whenever di_yu is not 2. The shift is guarded by the persistent-data
 * flag wy111 and the respawn setup by a scoreboard score of 1, so repeated calls skip both once
 * they have run.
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

public class BeiyuanWanJiaJinRuWeiDuShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().getDouble("wy111") != 1) {
			entity.getPersistentData().putDouble("wy111", 1);
			{
				Entity _ent = entity;
				// teleportTo moves the entity first, so the coordinates read for the connection
				// teleport are already the shifted ones and the client receives the new position.
				_ent.teleportTo(entity.getX(), entity.getY(), entity.getZ() + 500000);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(entity.getX(), entity.getY(), entity.getZ(), _ent.getYRot(), _ent.getXRot());
			}
			// Resetting fall distance keeps the jump from counting toward fall damage.
			entity.fallDistance = 0;
		}
		// A missing objective reads as 0, so the first entry passes this check.
		if (getEntityScore("\u91CD\u751F", entity) != 1) {
			{
				Entity _ent = entity;
				Objective _obj = _ent.level().getScoreboard().getObjective("\u91CD\u751F");
				if (_obj == null)
					_obj = _ent.level().getScoreboard().addObjective("\u91CD\u751F", ObjectiveCriteria.DUMMY, Component.literal("\u91CD\u751F"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(1);
			}
			if (entity instanceof ServerPlayer _player) {
				// The respawn point is the current position, already shifted on a first entry, set
				// with forced true and no message.
				_player.setRespawnPosition(_player.level().dimension(), BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), _player.getYRot(), true, false);
			}
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).di_yu != 2) {
			// Lasts 36000 ticks at amplifier 0 and is added only on the server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.WU_YU_YA_ZHI, 36000, 0, false, false));
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when the objective does not exist.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		int _retval = 0;
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			_retval = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return _retval;
	}
}
