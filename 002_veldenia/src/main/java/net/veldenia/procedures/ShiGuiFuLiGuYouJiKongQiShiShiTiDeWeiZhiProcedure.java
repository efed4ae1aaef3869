/*
 * Handles one use of an item by an entity. With kelp in the off hand, it repairs the item; without
 * kelp, it runs a charge counter and then a one-time effect. The kelp path lowers the item's
 * damage by 5, consumes one kelp and plays an eating sound. The other path applies 20 durability
 * damage and raises the scoreboard counter 石龟负力蛊cs on each call until the counter reaches 20. From
 * then on, if the 石龟负力蛊 score is still 0 and the entity has enough zhenyuan, it pays a cost that
 * depends on jieduan and zhuanshu, sets that score to 1, and raises several player variables and
 * scores. Scores are read through getEntityScore; writes create any missing dummy objective on
 * demand.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ShiGuiFuLiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity reads as ItemStack.EMPTY, which is never kelp. The off-hand stack is
		// fetched again for the shrink below.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.KELP.asItem() ? 1 : 0) == 1) {
			// Lowering the damage value repairs the item; for example, damage 12 becomes 7.
			itemstack.setDamageValue((itemstack.getDamageValue() - 5));
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server, the sound is broadcast with no excluded player; on the
					// client, it plays only locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no kelp was used above, so using the last one does not also run the
		// charging branch.
		else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.KELP.asItem() ? 1 : 0) == 0) {
			// While the counter is below 20, each call damages the item and increments the counter
			// together. On a server, twenty such calls apply 20 damage each before this step
			// stops.
			if (getEntityScore("石龟负力蛊cs", entity) < 20) {
				// Damage is applied only on a ServerLevel, with no owning entity and an empty
				// break callback. The counter increment below runs on either side.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(20, _level, null, _stkprov -> {
					});
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("石龟负力蛊cs");
					if (_so == null) {
						_so = _sc.addObjective("石龟负力蛊cs", ObjectiveCriteria.DUMMY, Component.literal("石龟负力蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("石龟负力蛊cs", entity) + 1));
				}
			}
			// The counter is read again after the increment, so the call that raises it from 19 to
			// 20 already reaches this branch.
			if (getEntityScore("石龟负力蛊cs", entity) >= 20) {
				// 石龟负力蛊 acts as a once-only flag: it is set to 1 below, and while it stays
				// nonzero, this block does nothing.
				if (getEntityScore("石龟负力蛊", entity) == 0) {
					// The cost is 60000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). With
					// jieduan 1 and zhuanshu 1, the divisor is 32 · 3 / 96 = 1, so the cost is
					// 60000. With jieduan 3 and zhuanshu 2, the divisor is 2048 · 6 / 96 = 128, so
					// the cost is 468.75. With zhuanshu 0, the divisor is 0.0, the cost is
					// Infinity, and the check fails for any finite zhenyuan.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 60000 / (Math.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
						GuChongCDProcedure.execute(entity, itemstack, 1200);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1,
										false);
							}
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("石龟负力蛊");
							if (_so == null) {
								_so = _sc.addObjective("石龟负力蛊", ObjectiveCriteria.DUMMY, Component.literal("石龟负力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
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
							Objective _so = _sc.getObjective("gjl");
							if (_so == null) {
								_so = _sc.addObjective("gjl", ObjectiveCriteria.DUMMY, Component.literal("gjl"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("gjl", entity) + 6));
						}
						{
							Entity _ent = entity;
							// The particle command runs only on the server, issued as the entity
							// at its own position with permission level 4.
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"particle minecraft:dust{color: [1.0, 1.5, 1.5], scale: 0.5} ~ ~ ~ 0.2 0.2 0.2 1 30");
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// This uses the same formula as the check above, recomputed from
							// unchanged jieduan and zhuanshu. Exactly the checked amount is
							// deducted, so zhenyuan does not drop below zero here.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- 60000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
						// Only at zhuanshu 3 does liupai_lidao also gain 3.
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
	 * Returns 0 when the objective does not exist. When it does exist, getOrCreatePlayerScore also
	 * creates an entry for an entity that had none, and that new entry reads as 0.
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
