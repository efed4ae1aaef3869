/*
 * Handles a stack's upkeep and payout using an entity's scoreboard scores and player variables,
 * and does nothing unless the "冰肌玉骨蛊sy" score is 0. Dirt in the offhand is eaten to take 8 damage
 * off the stack. With no dirt, while the "土脾蛊" counter is below 20, the stack takes 8 damage and
 * the counter rises by one. Once the counter is at 20 and zhenyuan covers the cost, a payout
 * resets the counter, raises "土脾蛊sy", adds to daohen_tudao and "smz", and spends zhenyuan.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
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

public class TupiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing objective reads as 0, so an entity that was never scored for it passes this
		// gate.
		if (getEntityScore("冰肌玉骨蛊sy", entity) == 0) {
			// A non-living entity yields ItemStack.EMPTY, whose item is air rather than dirt, so
			// it always takes the no-dirt branch below.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.DIRT.asItem()) == (true)) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 8));
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// On the server the sound is broadcast to nearby players; on the client it
						// plays only locally.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
			}
			// This runs only when no dirt was eaten above, so eating the last one does not also run
			// this branch.
			else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.DIRT.asItem()) == (false)) {
				// With the counter at 19 it becomes 20 here, so the payout check below can pass in
				// the same call if zhenyuan is enough.
				if (getEntityScore("土脾蛊", entity) < 20) {
					// Only the damage requires a ServerLevel; the counter increment below runs on
					// either side.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
						});
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("土脾蛊");
						if (_so == null)
							_so = _sc.addObjective("土脾蛊", ObjectiveCriteria.DUMMY, Component.literal("土脾蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("土脾蛊", entity) + 1));
					}
				}
				// the zhenyuan cost shrinks with jieduan and zhuanshu
				if ((getEntityScore("土脾蛊", entity) >= 20) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 36000
						/ (((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96))) {
					// Starting from 0, the values 0 to 10 pass, so eleven payouts happen before
					// this cap unless something else lowers the score.
					if (getEntityScore("土脾蛊sy", entity) <= 10) {
						GuChongCDProcedure.execute(entity, itemstack, 1200);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")),
										SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("土脾蛊");
							if (_so == null)
								_so = _sc.addObjective("土脾蛊", ObjectiveCriteria.DUMMY, Component.literal("土脾蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// Resetting to 0 means twenty more dirt-less calls must pass the gate
							// before the next payout.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("土脾蛊sy");
							if (_so == null)
								_so = _sc.addObjective("土脾蛊sy", ObjectiveCriteria.DUMMY, Component.literal("土脾蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("土脾蛊sy", entity) + 1));
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.daohen_tudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_tudao + 5;
							// This subtracts the same cost the guard checked. For example, jieduan
							// 1 and zhuanshu 1 give 2^5*1*3/96 = 1, a cost of 36000, and jieduan 2
							// halves it to 18000. With zhuanshu 0 the divisor is 0.0, the cost is
							// infinite, and the guard fails for any finite zhenyuan.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 36000
									/ (((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96);
							_vars.markSyncDirty();
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("smz");
							if (_so == null)
								_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity) + 60));
						}
					}
				}
			}
		}
	}

	/**
	 * Returns 0 without creating anything when the objective does not exist. When the objective
	 * exists, getOrCreatePlayerScore adds a 0 entry for a holder with no score yet.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		ScoreHolder _sho = ScoreHolder.forNameOnly(_ent.getScoreboardName());
		Objective _so = _sc.getObjective(score);
		return _so != null ? _sc.getOrCreatePlayerScore(_sho, _so).get() : 0;
	}
}
