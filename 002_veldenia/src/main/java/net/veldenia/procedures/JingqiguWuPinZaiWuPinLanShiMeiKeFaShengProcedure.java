/*
 * Tracks calls made with a stack enchanted with veldenia:qi_yong. Each qualifying call raises the
 * entity's jingqigu_naijiu scoreboard counter, and the call that brings it to 40 resets it, wears
 * the stack by one point, subtracts a zhenyuan cost and adds 20 jingli. BenminggulidaoProcedure
 * then runs on every call with a non-null entity.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class JingqiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// All three gates must hold: the entity lacks CHENMO_2 (non-living entities pass), the
		// stack has any qi_yong level, and zhenyuan covers 62600 / (2^(jieduan + 4*zhuanshu) *
		// zhuanshu * 3 / 96), evaluated in double because of Math.pow. Example: jieduan 1 and
		// zhuanshu 1 give 32 * 1 * 3 / 96 = 1, so the cost is 62600, and jieduan 2 halves it to
		// 31300; zhuanshu 0 gives a zero divisor and an infinite cost.
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO_2))
				&& (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 62600 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
			// The score is read again below, so the call that lifts it from 39 to 40 also takes
			// the reset branch, which makes every 40th qualifying call the one with the cost.
			if (getEntityScore("jingqigu_naijiu", entity) < 40) {
				{
					Entity _entGetArg = entity;
					Scoreboard _sc = _entGetArg.level().getScoreboard();
					Objective _so = _sc.getObjective("jingqigu_naijiu");
					if (_so == null) {
						// The objective is created on first write, while getEntityScore reads a
						// missing objective as 0.
						_so = _sc.addObjective("jingqigu_naijiu", ObjectiveCriteria.DUMMY, Component.literal("jingqigu_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entGetArg.getScoreboardName()), _so).set(getEntityScore("jingqigu_naijiu", entity) + 1);
				}
			}
			if (getEntityScore("jingqigu_naijiu", entity) >= 40) {
				{
					Entity _entGetArg = entity;
					Scoreboard _sc = _entGetArg.level().getScoreboard();
					Objective _so = _sc.getObjective("jingqigu_naijiu");
					if (_so == null) {
						_so = _sc.addObjective("jingqigu_naijiu", ObjectiveCriteria.DUMMY, Component.literal("jingqigu_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entGetArg.getScoreboardName()), _so).set(0);
				}
				// Durability is lost only on a server level.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(1, _level, null, stackmsg -> {
					});
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Subtracts the same cost the gate required, recomputed from the current
					// jieduan and zhuanshu.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 62600 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.jingli = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli + 20;
					_vars.markSyncDirty();
				}
			}
		}
		BenminggulidaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 without creating the objective when it does not exist yet.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
