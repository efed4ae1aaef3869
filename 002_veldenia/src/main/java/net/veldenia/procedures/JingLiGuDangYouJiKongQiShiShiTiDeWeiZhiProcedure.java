/*
 * Handles one use of an item that keeps a count on the scoreboard. Raw iron in the user's offhand
 * repairs the item; any other offhand item wears the item and raises the "jlg" score until it
 * reaches 20. At 20, the gain runs if zhenyuan covers a cost set by jieduan and zhuanshu and "斤力蛊"
 * is at most 10. The gain starts a 1200 cooldown through GuChongCDProcedure, resets "jlg", raises
 * "斤力蛊", "gjl" and daohen_lidao, spends the zhenyuan and shows a sound and particles. Scores are
 * read through getEntityScore, and each write creates its objective first.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class JingLiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Each call repairs 10 damage and eats one raw iron. Such a call does not also run the
		// counting branch below, even when it eats the last one.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.RAW_IRON ? 1 : 0) == 1) {
			// Both changes act on live stacks in place: the damage is lowered on the passed stack,
			// and the raw iron is taken from the stack the entity holds.
			itemstack.setDamageValue(itemstack.getDamageValue() - 10);
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server the sound goes to nearby players with no one excluded (null
					// player), and on the client it plays only locally, so either side gives
					// feedback.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.RAW_IRON ? 1 : 0) == 0) {
			// A missing "jlg" objective reads as 0, so the first use sets the score to 1. Each use
			// below 20 takes 10 durability, and the wear only happens on the server.
			if (getEntityScore("jlg", entity) < 20) {
				if (world instanceof ServerLevel _level) {
					itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
					});
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("jlg");
					if (_so == null) {
						_so = _sc.addObjective("jlg", ObjectiveCriteria.DUMMY, Component.literal("jlg"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("jlg", entity) + 1));
				}
			}
			// The score is read again after the increment, so the use that lifts "jlg" from 19 to
			// 20 tries the gain in the same call. If the gain is refused, "jlg" stays at 20 or
			// more, later uses skip the wear above, and each one retries the gain.
			if (getEntityScore("jlg", entity) >= 20) {
				// zhenyuan cost depends on jieduan and zhuanshu
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= ((100
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
								/ 96)))) {
					// Starting from 0, the scores 0 through 10 pass this check because the
					// increment comes after it, so 11 gains get through before it stays closed.
					if (getEntityScore("斤力蛊", entity) <= 10) {
						GuChongCDProcedure.execute(entity, itemstack, 1200);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.use")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.use")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("jlg");
							if (_so == null) {
								_so = _sc.addObjective("jlg", ObjectiveCriteria.DUMMY, Component.literal("jlg"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// Resetting to 0 restarts the count, so the next gain needs 20 more
							// uses, each of which wears the item.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("斤力蛊");
							if (_so == null) {
								_so = _sc.addObjective("斤力蛊", ObjectiveCriteria.DUMMY, Component.literal("斤力蛊"), ObjectiveCriteria.RenderType.INTEGER, true,
										null);
							}
							// From 0, the values written here run from 1 to 11, so only the tenth
							// gain adds to gjl. This write has to come before the gjl step, which
							// reads the new value.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("斤力蛊", entity) + 1);
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.daohen_lidao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao + 1);
							_vars.markSyncDirty();
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("gjl");
							if (_so == null) {
								_so = _sc.addObjective("gjl", ObjectiveCriteria.DUMMY, Component.literal("gjl"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// A gain is worth 0.1 gjl, which a whole score cannot hold, so every
							// tenth gain counted in "斤力蛊" above adds 1.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("gjl", entity) + (getEntityScore("斤力蛊", entity) % 10 == 0 ? 1 : 0));
						}
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								// The command runs as the entity at its position, with permission
								// level 4 and a null output, so no feedback is printed. It spawns
								// 30 small white dust particles spread 0.2 blocks around the
								// entity.
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
												_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
												_ent.getDisplayName(), _ent.level().getServer(), _ent),
										"particle minecraft:dust{color: [1.0, 1.0, 1.0], scale: 0.5} ~ ~ ~ 0.2 0.2 0.2 1 30");
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Subtracts the same cost the check above used: 100 / (2^(jieduan +
							// 4*zhuanshu) * zhuanshu * 3 / 96). For jieduan 1 and zhuanshu 1, 2^5
							// = 32 and 32*1*3/96 = 1, so the cost is 100; jieduan 2 gives 50. With
							// zhuanshu 0 the divisor is 0 and the double cost is infinite, so the
							// check fails for any finite zhenyuan.
							_vars.zhenyuan = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- ((100
											/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
													* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
													/ 96))));
							_vars.markSyncDirty();
						}
						// Only a zhuanshu of exactly 1 earns liupai_lidao, at 0.1 per gain, which
						// is a double sum and so subject to rounding.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_lidao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.1);
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Looks up a score without creating its objective, and a missing objective gives 0. The score
	 * is keyed by the entity's scoreboard name.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null) {
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		}
		return 0;
	}
}
