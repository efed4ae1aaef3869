/*
 * Handles use of a held item stack. Unless the entity has the CHENMO effect, and provided its
 * zhenyuan covers a cost built from jieduan and zhuanshu, it consumes one item, passes the stack
 * to GuChongCDProcedure with 180, deducts the cost, and picks a reward from the entity's score on
 * the objective "鬼气蛊使用", read through getEntityScore. A score of 0 grants one-time increases and
 * sets the score to 1, while a score of 1 grants 240 hunpo. Both reward branches show particles,
 * queue a delayed sound and play the "cuidongguchong2" animation, and every paid use ends with the
 * "veldenia:guchong_cuidong_3" sound.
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

public class GuiqiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y and z only place the sounds; particles and animations use the entity's own position and
	 * id.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An entity that is not a LivingEntity cannot carry the effect, so it passes this check.
		if (!(entity instanceof LivingEntity _entity ? _entity.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			// zhenyuan cost scales down with stage (jieduan) and rank (zhuanshu)
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (43500 / (Math
					.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))))
							* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3) / 96))) {
				// The stack shrinks before any reward is applied, so a stack of 1 is already empty
				// when it is handed to GuChongCDProcedure.
				itemstack.shrink(1);
				GuChongCDProcedure.execute(entity, itemstack, 180);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The deduction recomputes the same expression as the check, so the balance
					// stays at or above zero after this step. Precedence makes it ((43500 /
					// 2^(jieduan + 4*zhuanshu)) * 3*zhuanshu) / 96 in double arithmetic. For
					// example, jieduan 1 and zhuanshu 1 give 43500 / 32 = 1359.375, times 3 =
					// 4078.125, divided by 96 ≈ 42.48, while zhuanshu 0 makes the cost 0.
					_vars.zhenyuan = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
							- (43500 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
									+ (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3) / 96)));
					_vars.markSyncDirty();
				}
				// This test runs before the first-use block sets the score to 1, so a first use
				// gets only the first-use reward in that call. A score other than 0 or 1 gets
				// neither branch, only the cost and the final sound.
				if ((getEntityScore("鬼气蛊使用", entity)) == 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo) + 240);
						_vars.markSyncDirty();
					}
					{
						Entity _ent = entity;
						// The particle command runs only on the server, from a command source at
						// the entity's position with permission level 4, so "~ ~ ~" resolves to
						// the entity.
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"particle minecraft:dust 1 1 1 1 ~ ~ ~ 2 2 2 1 50");
						}
					}
					// The sound is deferred by 5 through queueServerWork and plays at x, y, z. On
					// a server level, playSound with a null player sends it to nearby players; on
					// a client it plays only locally.
					VeldeniaMod.queueServerWork(5, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1,
										1);
							} else {
								_level.playLocalSound(x, y, z,
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1,
										false);
							}
						}
					});
					// On the client the animation is set directly; on the server it is sent to
					// every player in the entity's dimension, but only when the entity is a
					// Player.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
					}
				}
				// first use: mark the objective and grant the permanent bonuses
				if ((getEntityScore("鬼气蛊使用", entity)) == 0) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						// The objective is created on first need as a dummy integer objective, so
						// getEntityScore returns 0 until this block has run once.
						Objective _so = _sc.getObjective("鬼气蛊使用");
						if (_so == null)
							_so = _sc.addObjective("鬼气蛊使用", ObjectiveCriteria.DUMMY, Component.literal("鬼气蛊使用"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// The score is keyed by scoreboard name, so the flag follows that name.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.daohen_hundao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao) + 60);
						_vars.dahen_qidao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao) + 40);
						_vars.zuida_hunpo = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo) + 280);
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo) + 170);
						_vars.markSyncDirty();
					}
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"particle minecraft:dust 1 1 1 1 ~ ~ ~ 2 2 2 1 50");
						}
					}
					VeldeniaMod.queueServerWork(5, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1,
										1);
							} else {
								_level.playLocalSound(x, y, z,
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1,
										false);
							}
						}
					});
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
					}
					// Only zhuanshu exactly 3 gets the liupai increases, and only on the first
					// use.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_hundao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao) + 3);
							_vars.liupai_qidao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao) + 2);
							_vars.markSyncDirty();
						}
					}
				}
				// This sound plays on every paid use, regardless of which score branch ran.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z,
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		}
	}

	/**
	 * A missing objective yields 0 without creating it. When the objective exists,
	 * getOrCreatePlayerScore adds an entry for the name if it is absent, and that entry starts at
	 * 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return 0;
	}
}
