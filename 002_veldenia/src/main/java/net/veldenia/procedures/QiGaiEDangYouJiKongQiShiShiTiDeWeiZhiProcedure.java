/*
 * Either repairs the given item stack with dirt from the entity's offhand, or runs a two-call
 * zhenyuan cycle tracked by the entity's "储存" scoreboard score. With dirt, each call consumes one
 * and lowers the stack's damage by 8. Without dirt, a call with a score other than 1 deducts a
 * cost from zhenyuan and queues the score to become 1. The next call sees 1, refunds the same
 * cost, wears the stack by 8 and resets the score to 0.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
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

public class QiGaiEDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the offhand is checked; a non-living entity yields an empty stack, which is never
		// dirt.
		if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).getItem() == Blocks.DIRT.asItem()) == true) {
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// With a null player the server plays the sound to everyone nearby; the client
					// branch plays it locally only.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(net.minecraft.resources.ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(net.minecraft.resources.ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no dirt was used above, so using up the last one does not also run
		// the branch below.
		else if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).getItem() == Blocks.DIRT.asItem()) == false) {
			if (!(QiGaiEDangYouJiKongQiShiShiTiDeWeiZhiProcedure.getEntityScore("储存", entity) == 1)) {
				// The cost is 3600 / 2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96. For example,
				// jieduan 1 and zhuanshu 1 give 3600 / 32 = 112.5, then * 3 / 96 = 3.515625;
				// zhuanshu 0 makes the cost 0.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= 3600 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3.0 / 96.0))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
								- 3600 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3.0 / 96.0));
						_vars.markSyncDirty();
					}
					// The score is set through the queue instead of now, so the check below still
					// reads the old value in this call and the refund waits for a later call.
					VeldeniaMod.queueServerWork(1, () -> {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("储存");
							if (_so == null) {
								// The dummy objective is created on first use; getEntityScore
								// reports 0 until it exists.
								_so = _sc.addObjective("储存", ObjectiveCriteria.DUMMY, Component.literal("储存"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
					});
				}
			}
			if (QiGaiEDangYouJiKongQiShiShiTiDeWeiZhiProcedure.getEntityScore("储存", entity) == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Subtracting the negated cost adds back exactly what was taken, provided
					// jieduan and zhuanshu have not changed in between.
					_vars.zhenyuan = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
							- -3600 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3.0 / 96.0));
					_vars.markSyncDirty();
				}
				// Wear is applied only on the server, with no player attached and nothing extra
				// done if the stack breaks.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
					});
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("储存");
					if (_so == null) {
						_so = _sc.addObjective("储存", ObjectiveCriteria.DUMMY, Component.literal("储存"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Resetting to 0 lets the next call without dirt charge zhenyuan again.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
			}
		}
	}

	/**
	 * Reads the entity's score under its scoreboard name and returns 0 when the objective does not
	 * exist; if the objective exists, the read creates an entry for the entity.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}
}
