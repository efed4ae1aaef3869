/*
 * Meant to be called repeatedly for one entity, with the 遁宇消耗精力 scoreboard objective acting as the
 * entity's counter between calls. While the entity lacks JINFEI, it refreshes a short speed
 * effect. If jingli covers the threshold, it also ties player flight to DUNYUBUFF. Then, when the
 * block below is air, it plays the animation and particles and advances the counter. Each time the
 * counter is found at 25 it is reset and jingli is drained. getEntityScore is the only reader of
 * the counter.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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

public class DunyubuffXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// JINFEI blocks everything below, including the speed effect. An entity without it always
		// gets speed, even when jingli is short.
		if (!(entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.JINFEI))) {
			// The threshold falls as liupai_feixingdao rises: at 0 it is 10 jingli, and at 1 it is
			// 10/2 = 5.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli >= 10 / (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao)) {
				if (entity instanceof Player player) {
					// Flight is set from DUNYUBUFF on every call that passes the jingli check, so
					// once that effect ends the next such call turns flying off. onUpdateAbilities
					// then sends the new abilities to the client.
					player.getAbilities().flying = entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.DUNYUBUFF);
					player.onUpdateAbilities();
				}
				// Only the block one below the given position is tested, and only plain air
				// matches. Standing on any block skips the animation, particles and counter.
				if (world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() == Blocks.AIR) {
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "tengyungu", true);
					if (!world.isClientSide() && entity instanceof Player _player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("tengyungu", _player.getId(), true));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.YUDAOZHENGFANGXINGLIZI.get(), x, y, z, 5, 0.3, 1, 0.3, 0.4);
					// The score counts ticks in the air; jingli is drained once every 26 ticks
					if (getEntityScore("遁宇消耗精力", entity) == 25) {
						{
							// The objective is created on demand before writing, because
							// getEntityScore reports 0 when it is missing, and setting a score
							// needs a real objective.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("遁宇消耗精力");
							if (_so == null)
								_so = _sc.addObjective("遁宇消耗精力", ObjectiveCriteria.DUMMY, Component.literal("遁宇消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							// The drain scales with liupai_feixingdao times 0.1: at 0 it takes 10,
							// and at 10 it takes 10/(1+1) = 5.
							_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli - 10 / (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao * 0.1);
							_vars.markSyncDirty();
						}
					} else {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("遁宇消耗精力");
							if (_so == null)
								_so = _sc.addObjective("遁宇消耗精力", ObjectiveCriteria.DUMMY, Component.literal("遁宇消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// Reads the current score and writes it back plus one. The first call
							// after the objective exists goes from 0 to 1.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("遁宇消耗精力", entity) + 1));
						}
					}
				}
			}
			// The speed effect lasts 60 ticks at amplifier 3 with particles hidden, so it only
			// stays while calls keep coming.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 3, false, false));
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when the objective does not exist.
	 * getOrCreatePlayerScore adds an entry at 0 if the holder has none.
	 */
	private static int getEntityScore(String objective, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(objective);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
