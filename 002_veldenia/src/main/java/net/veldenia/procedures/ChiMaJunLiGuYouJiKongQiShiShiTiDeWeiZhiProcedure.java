/*
 * Handles one use of an item stack in two modes. If the offhand holds the ZHI_XIN_CAO block item,
 * the stack is repaired by 5 damage, one herb is consumed and an eating sound plays. Otherwise a
 * per-entity scoreboard counter tracks uses: below 20, each use costs 20 durability on the server
 * and adds 1. Once the counter reaches 20, a second scoreboard flag gates a one-time reward. If
 * enough zhenyuan is available, the reward charges it and raises daohen_lidao, the gjl score and,
 * at zhuanshu 3, liupai_lidao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ChiMaJunLiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * entity is the user whose offhand, scoreboard and player variables are read; itemstack is the
	 * stack that is repaired, damaged or passed on; x, y, z only place the sounds.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Feeding the offhand herb restores some durability
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHI_XIN_CAO.get().asItem()) == true) {
			itemstack.setDamageValue((itemstack.getDamageValue() - 5));
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			// On the server the sound is played with a null player, so it goes to everyone nearby;
			// on the client it plays only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, (float) 1, (float) 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
				}
			}
		}
		// This runs only when the repair above did not, so eating the last herb does not also run
		// this branch.
		else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHI_XIN_CAO.get().asItem()) == false) {
			// Counter trace: at 19 the stack takes 20 damage and the counter becomes 20, so the
			// check below already passes in this same call. From then on, uses no longer damage
			// the stack.
			if (getEntityScore("\u9a70\u9a6c\u9a8f\u529b\u86cacs", entity) < 20) {
				// Damage is applied only on a ServerLevel, with no player given and an empty break
				// callback.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(20, _level, null, _stkprov -> {
					});
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					String _sn = "\u9a70\u9a6c\u9a8f\u529b\u86cacs";
					Objective _so = _sc.getObjective(_sn);
					// The objective is created on first write; getEntityScore alone never creates
					// it and reads a missing one as 0.
					if (_so == null) {
						_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u9a70\u9a6c\u9a8f\u529b\u86cacs", entity) + 1));
				}
			}
			if (getEntityScore("\u9a70\u9a6c\u9a8f\u529b\u86cacs", entity) >= 20) {
				// The flag is set to 1 below, so this reward block runs at most once per
				// scoreboard name while that score stays 1.
				if (getEntityScore("\u9a70\u9a6c\u9a8f\u529b\u86ca", entity) == 0) {
					// Zhenyuan cost scales with the stage and rank
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 60000 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3)
							/ 96)) {
						GuChongCDProcedure.execute(entity, itemstack, 1200);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, (float) 1, (float) 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, (float) 1,
										(float) 1, false);
							}
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							String _sn = "\u9a70\u9a6c\u9a8f\u529b\u86ca";
							Objective _so = _sc.getObjective(_sn);
							if (_so == null) {
								_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.daohen_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao + 10;
							_vars.markSyncDirty();
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							String _sn = "gjl";
							Objective _so = _sc.getObjective(_sn);
							if (_so == null) {
								_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// Reads the current gjl through getEntityScore and writes it back plus
							// 6.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("gjl", entity) + 6));
						}
						{
							Entity _ent = entity;
							// Runs only server-side, as the entity at its position with permission
							// level 4. It spawns 30 white dust particles of scale 0.5 spread 0.2
							// around the entity.
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"particle minecraft:dust{color: [1.0, 1.0, 1.0], scale: 0.5} ~ ~ ~ 0.2 0.2 0.2 1 30");
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Recomputes the guard's cost. jieduan and zhuanshu are unchanged in
							// between, so zhenyuan that started at or above the cost ends
							// non-negative.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- 60000 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96);
							_vars.markSyncDirty();
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 3;
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, looked up by scoreboard name, or 0 when
	 * the objective does not exist.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
