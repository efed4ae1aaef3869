/*
 * Rewards drinking a potion with XUE_SHUI_GU in the offhand, once the player has enough zhenyuan
 * and fewer than 100 recorded uses. On success it raises the smz and "血水蛊次数" scores, wears the
 * offhand item, deducts zhenyuan and adds to daohen_shuidao. The event handler and the public
 * overload both lead into one private execute, the overload passing a null event.
 */
package net.veldenia.procedures;

import javax.annotation.Nullable;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

@EventBusSubscriber
public class XueShuiGu1Procedure {
	@SubscribeEvent
	public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getEntity(), event.getItem());
		}
	}

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		execute(null, world, entity, itemstack);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Cost is 54000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in double arithmetic.
		// With jieduan 1 and zhuanshu 1 the divisor is 32*3/96 = 1, so the cost is 54000; jieduan
		// 2 halves it to 27000. With zhuanshu 0 the divisor is 0 and the cost infinite, so no
		// finite zhenyuan passes. Any potion item, water bottles included, counts, since only the
		// item type is compared.
		if ((itemstack.getItem() == Items.POTION) && ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUE_SHUI_GU.get())
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 54000.0 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))
				&& (getEntityScore("血水蛊次数", entity) < 100)) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("smz");
				// Each objective is created on first use as a dummy integer objective; the new
				// value is the prior score (0 if missing) plus the increment.
				if (_so == null)
					_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("smz", entity) + 8);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("血水蛊次数");
				if (_so == null)
					_so = _sc.addObjective("血水蛊次数", ObjectiveCriteria.DUMMY, Component.literal("血水蛊次数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("血水蛊次数", entity) + 1);
			}
			// The 5 points of offhand wear are applied only on the server, with no owning player
			// and an empty break callback.
			if (world instanceof ServerLevel _level) {
				(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.getOffhandItem() : ItemStack.EMPTY).hurtAndBreak(5, _level, null, _stkprov -> {
				});
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Subtracts the same cost the condition checked, so zhenyuan stays at or above
				// zero after this step.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 54000.0 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_shuidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao + 2;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist; for an existing objective the read itself
	 * creates a score entry for the holder.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		return _so == null ? 0 : _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
	}
}
