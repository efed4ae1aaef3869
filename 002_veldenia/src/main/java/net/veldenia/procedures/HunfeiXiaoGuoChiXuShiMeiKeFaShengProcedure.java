/*
 * Acts per call on an entity without the JINFEI effect, emitting sculk soul particles. When hunpo
 * meets a threshold, a player's flying is tied to the HUNFEI effect. While the block below is air,
 * the looping flight animation plays and a per-entity scoreboard counter advances. Each time the
 * counter is found at 25 it is reset and hunpo is charged. getEntityScore reads that counter from
 * the level scoreboard.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class HunfeiXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// JINFEI skips everything, particles included. Non-living entities count as not having it.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.JINFEI) : false))) {
			// The entry threshold is 10 / (1 + liupai_feixingdao), e.g. 5 at liupai_feixingdao 1.
			// Below it, flying is left unchanged and no counting or charge happens.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo) >= (10 / (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao)))) {
				if (entity instanceof Player _player) {
					// Flying is on only while HUNFEI is active and is switched off otherwise.
					// onUpdateAbilities is called so the new value takes effect.
					_player.getAbilities().flying = ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.HUNFEI) : false)) == true;
					_player.onUpdateAbilities();
				}
				// Only Blocks.AIR counts as open space below. Other air variants or any solid
				// block stop the animation and the counter.
				if ((world.getBlockState(BlockPos.containing(x, y - 1, z))).getBlock() == Blocks.AIR) {
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "feixing", true);
					if (!world.isClientSide() && (entity instanceof Player))
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("feixing", entity.getId(), true));
					// Starting from 0 the counter climbs on 25 calls, and the 26th call finds 25,
					// resets and charges. So hunpo is taken once per 26 airborne calls.
					if (getEntityScore("魂飞消耗魂魄", entity) == 25) {
						net.minecraft.world.scores.Scoreboard _sc = entity.level().getScoreboard();
						net.minecraft.world.scores.Objective _so = _sc.getObjective("魂飞消耗魂魄");
						if (_so == null) {
							_so = _sc.addObjective("魂飞消耗魂魄", ObjectiveCriteria.DUMMY, Component.literal("魂飞消耗魂魄"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The charge 10 / (1 + liupai_feixingdao * 0.1) uses a different
							// divisor from the entry threshold. At liupai_feixingdao 1 the
							// threshold is 5 but the charge is 10 / 1.1, about 9.09.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo) - (10 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao) * 0.1)));
							_vars.markSyncDirty();
						}
					} else {
						net.minecraft.world.scores.Scoreboard _sc = entity.level().getScoreboard();
						net.minecraft.world.scores.Objective _so = _sc.getObjective("魂飞消耗魂魄");
						// A missing objective reads as 0 in getEntityScore, so the first call
						// creates it here and sets the score to 1.
						if (_so == null) {
							_so = _sc.addObjective("魂飞消耗魂魄", ObjectiveCriteria.DUMMY, Component.literal("魂飞消耗魂魄"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(getEntityScore("魂飞消耗魂魄", entity) + 1);
					}
				}
			}
			// Particles go out whether or not hunpo met the threshold, as long as JINFEI is
			// absent.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.SCULK_SOUL, x, y, z, 5, 2, 2, 2, 0.2);
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it reads the score keyed by the
	 * entity's scoreboard name, creating the entry if needed.
	 */
	private static int getEntityScore(String _score, Entity _entity) {
		net.minecraft.world.scores.Scoreboard _sc = _entity.level().getScoreboard();
		net.minecraft.world.scores.Objective _so = _sc.getObjective(_score);
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).get() : 0;
	}
}
