/*
 * Runs the buff 1 flight step, keyed to FENGQIFEIXINGBUFF, with the highest cost of the three at
 * 50 and a drain every 21 airborne calls. It blocks flight under JINFEI or when jingli falls
 * short, copies the effect onto the player's flying flag, and, while the block below is air, plays
 * feixing, emits a dense particle burst and advances the shared 风气消耗精力 counter. Reaching the
 * threshold resets the counter and takes jingli from the PlayerVariables attachment.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class FengqifeixingbuffXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// With liupai_feixingdao at 0, this requires jingli of at least 50. Returning here leaves
		// the flying flag as it was.
		if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.JINFEI))
				|| !(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli >= 50 / (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao))))) {
			return;
		}
		// Flying stays on only while FENGQIFEIXINGBUFF is active, and onUpdateAbilities sends that
		// state to the client.
		if (entity instanceof Player _player)
			_player.getAbilities().flying = ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.FENGQIFEIXINGBUFF)) ? 1 : 0) == 1;
		if (entity instanceof Player _player)
			_player.onUpdateAbilities();
		// The check uses the block one below the given position; only plain air allows the
		// animation, particles and counting.
		if (world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() == Blocks.AIR) {
			// The client sets the animation locally, and the server broadcasts it to every player
			// in the entity's dimension.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "feixing", true);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("feixing", entity.getId(), true));
			}
			// Sends 35 particles in a tight 0.1 spread at speed 0.5, denser than the buff 2 and
			// buff 3 bursts.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIFENGQI.get(), x, y, z, 35, 0.1, 0.1, 0.1, 0.5);
			// The other two Fengqifeixingbuff procedures use the same objective. Counting up from
			// 0, the drain fires on the 21st airborne call and resets the count. A score already
			// past 20 drains and resets on the next airborne call.
			if (getEntityScore("风气消耗精力", entity) >= 20) {
				{
					Entity _ent = entity;
					final String _objName = "风气消耗精力";
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(_objName);
					if (_so == null)
						_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The count is reset before jingli is deducted, so the next drain needs
					// another 21 airborne calls.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// At liupai_feixingdao 0 the drain costs 50; at 10 it costs 50 / 2.0 = 25.
					_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli - 50 / (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao * 0.1);
					// markSyncDirty queues the new jingli for sync.
					_vars.markSyncDirty();
				}
			} else {
				{
					Entity _ent = entity;
					final String _objName = "风气消耗精力";
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(_objName);
					if (_so == null)
						_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Re-reads the score after making sure the objective exists and stores that
					// value plus one, so the first airborne call stores 1.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("风气消耗精力", entity) + 1);
				}
			}
		}
	}

	/**
	 * Yields 0 when the objective does not exist. Otherwise getOrCreatePlayerScore returns the
	 * stored value, creating a zero entry first if the holder has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		return scoreboardObjective != null ? scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get() : 0;
	}
}
