/*
 * Drives the stone-storing item through a per-entity scoreboard counter. Each call advances the
 * counter, and every 200 calls the item may lose durability, gains stones in its custom data, and
 * the holder gains zhenyuan; another zhenyuan gain comes at count 100. These counter steps are
 * skipped while the entity has the CHENMO_2 effect. The clamp, cap tag, displayed name and the
 * final handoff to BenminggumudaoProcedure run on every call. getEntityScore supplies all counter
 * reads.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class TianyuanbaowanglianWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An entity that is not a LivingEntity also enters this branch, since the negation makes
		// the whole condition true for it.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			// A missing objective reads as 0, so on the first call the objective is created below
			// and the score set to 1.
			if ((getEntityScore("天元宝王莲_naijiu", (entity))) < 200) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					String _sn = "天元宝王莲_naijiu";
					Objective _so = _sc.getObjective(_sn);
					if (_so == null)
						_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("天元宝王莲_naijiu", (entity)) + 1));
				}
			}
			// Counter full: reset it, maybe wear the item, add stones and zhenyuan
			if ((getEntityScore("天元宝王莲_naijiu", (entity))) >= 200) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					String _sn = "天元宝王莲_naijiu";
					Objective _so = _sc.getObjective(_sn);
					if (_so == null)
						_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				// A 10% roll for 1 point of item damage, applied only on a server level.
				if (Math.random() < 0.1) {
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
						});
				}
				// The test comes before adding 576, so a count of 9,999,900 passes and becomes
				// 10,000,476; the clamp further down cuts it back to 10,000,000.
				if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")) <= 10000000) {
					String _tagName = "元老蛊内元石数量";
					double _tagValue = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")) + 576;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putDouble(_tagName, _tagValue);
					});
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Same divisor as the elixir's gain, with a larger base: at jieduan 1 and
					// zhuanshu 1 the divisor is 1, so 22,920,000 is added.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + 22920000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
			}
			// This is checked after the increment and after the reset at 200, so it fires on the
			// call that brings the counter to 100. That gives two zhenyuan gains per 200-call
			// cycle, at 100 and at 200.
			if ((getEntityScore("天元宝王莲_naijiu", (entity))) == 100) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + 22920000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
			}
		}
		// The clamp sits outside the effect check, so it still runs while the counter is paused.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")) >= 10000000) {
			String _tagName = "元老蛊内元石数量";
			double _tagValue = 10000000;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
				tag.putDouble(_tagName, _tagValue);
			});
		}
		{
			// The cap tag is written on every call.
			String _tagName = "元老蛊内元石数量上限";
			double _tagValue = 10000000;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
				tag.putDouble(_tagName, _tagValue);
			});
		}
		// DecimalFormat "##.##" uses no grouping and drops trailing zeros, so 576.0 shows as "576"
		// and the cap as "10000000".
		itemstack.set(DataComponents.CUSTOM_NAME, Component.literal("天元宝王莲 (元石数量:***)".replace("***", new DecimalFormat(("##.##")).format((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量"))))));
		// This call comes last, so it receives the stack with its clamped count, cap tag and new
		// name.
		BenminggumudaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 when the objective does not exist and never creates the objective, so writers must
	 * add it before setting a score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
