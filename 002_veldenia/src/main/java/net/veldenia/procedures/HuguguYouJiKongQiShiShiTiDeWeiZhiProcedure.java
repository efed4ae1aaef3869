/*
 * Spends zhenyuan, priced from jieduan and zhuanshu, to use up one of the held item stack, unless
 * the entity has the CHENMO effect. While the entity's "虎骨蛊sy" score is 0, the use also sets that
 * score to 1. It also adds 38 to "smz" and 5 to daohen_gudao, and plays particles, sounds and an
 * animation. Scores are read through getEntityScore, which treats a missing objective as 0.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class HuguguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An entity with CHENMO takes the empty branch, so no cost is checked and nothing is
		// spent.
		if (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) {
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 3000.0 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)
				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			{
				// The item is spent before the score check. A use whose "虎骨蛊sy" score is already
				// nonzero still costs the item and the zhenyuan but gives none of the rewards
				// below.
				ItemStack _ist = itemstack;
				_ist.shrink(1);
			}
			GuChongCDProcedure.execute(entity, itemstack, 100);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Deducts the cost tested above, 3000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 /
				// 96). With jieduan 1 and zhuanshu 1 the divisor is 32*1*3/96 = 1, so the cost is
				// 3000. With jieduan 2 and zhuanshu 2 it is 1024*2*3/96 = 64, so the cost is
				// 46.875. With zhuanshu 0 the divisor is 0.0, the cost is infinite, and the test
				// fails for any finite zhenyuan.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 3000.0 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			if ((getEntityScore("虎骨蛊sy", entity)) == 0) {
				{
					Entity ent = (entity);
					Scoreboard scoreboard = ent.level().getScoreboard();
					Objective objective = scoreboard.getObjective("虎骨蛊sy");
					if (objective == null) {
						objective = scoreboard.addObjective("虎骨蛊sy", ObjectiveCriteria.DUMMY, Component.literal("虎骨蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Setting 1 here is what keeps this reward block from running again for this
					// scoreboard name.
					scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set((1));
				}
				{
					Entity ent = (entity);
					Scoreboard scoreboard = ent.level().getScoreboard();
					Objective objective = scoreboard.getObjective("smz");
					if (objective == null) {
						objective = scoreboard.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Adds 38 to the current smz score, read after the objective is made sure to
					// exist; a holder at 0 ends at 38.
					scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set((getEntityScore("smz", entity) + 38));
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.daohen_gudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_gudao + 5;
					_vars.markSyncDirty();
				}
				{
					final Entity _ent = entity;
					// Runs only on the server, as the entity at permission level 4, so the ~
					// coordinates centre the particles on it.
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
								_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"particle minecraft:dust 0 1 0 1 ~ ~ ~ 2 2 2 1 50");
				}
				// This sound plays 5 ticks later at the captured x, y, z, while the one at the end
				// of the method plays at once.
				VeldeniaMod.queueServerWork(5, () -> {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				});
				// The client starts the animation locally, and the server sends it to every player
				// in the entity's dimension.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside(((Player) entity), "cuidongguchong2", false);
				if (!world.isClientSide() && (entity) instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.Liupai_gudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao + 1;
						_vars.markSyncDirty();
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		}
	}

	/**
	 * Looks the score up by scoreboard name. A missing objective gives 0 without creating it, and
	 * an existing objective gets a score entry created on first read.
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
