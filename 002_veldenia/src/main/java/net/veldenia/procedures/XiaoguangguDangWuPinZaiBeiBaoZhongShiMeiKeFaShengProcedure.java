/*
 * Runs for an entity holding a stack and keeps the XIAOGUANGGUYAOSHUI effect on while the stack
 * has the veldenia:qi_yong enchantment and the entity's zhenyuan covers a per-cycle cost. A
 * per-entity scoreboard counter, xiaoguang_naijiu, goes up by one on each qualifying call. When it
 * reaches 150 it is reset, the stack loses one durability and the cost is taken from zhenyuan. An
 * active CHENMO_2 effect, or a zhuanshu other than 1, skips all of this. BenMingGuGuanDaoProcedure
 * then runs for every non-null entity.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class XiaoguangguDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While CHENMO_2 is active nothing inside runs, including removal of XIAOGUANGGUYAOSHUI,
		// so an effect already applied simply runs out.
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
					// The cost is 100 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96) in double
					// arithmetic. With zhuanshu fixed at 1 by the check above, jieduan 1 gives
					// 2^5*3/96 = 1 and a cost of 100, jieduan 2 gives 50 and jieduan 0 gives 200.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 100 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
						// Tick counter; every 150 ticks the item takes durability damage and zhenyuan is drained
						if (getEntityScore("xiaoguang_naijiu", entity) < 150) {
							{
								// If the objective does not exist yet, getEntityScore reads 0, so
								// the first call creates the objective and stores 1. The 150th
								// call stores 150, and the check below fires in that same call.
								Entity setscoreSelectedEntity = entity;
								Scoreboard scoreboard = setscoreSelectedEntity.level().getScoreboard();
								Objective objective = scoreboard.getObjective("xiaoguang_naijiu");
								if (objective == null)
									objective = scoreboard.addObjective("xiaoguang_naijiu", ObjectiveCriteria.DUMMY, Component.literal("xiaoguang_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(setscoreSelectedEntity.getScoreboardName()), objective).set(getEntityScore("xiaoguang_naijiu", entity) + 1);
							}
						}
						if (getEntityScore("xiaoguang_naijiu", entity) >= 150) {
							{
								Entity setscoreSelectedEntity = entity;
								Scoreboard scoreboard = setscoreSelectedEntity.level().getScoreboard();
								Objective objective = scoreboard.getObjective("xiaoguang_naijiu");
								if (objective == null)
									objective = scoreboard.addObjective("xiaoguang_naijiu", ObjectiveCriteria.DUMMY, Component.literal("xiaoguang_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Resetting the counter to 0 before the drain starts the next
								// 150-call cycle.
								scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(setscoreSelectedEntity.getScoreboardName()), objective).set(0);
							}
							// Durability damage is applied only on a server level, with no player
							// and an empty break callback.
							if (world instanceof ServerLevel _level) {
								itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
								});
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// This subtracts the same cost that was tested above, so this step
								// cannot take zhenyuan below zero.
								_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 100 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
								_vars.markSyncDirty();
							}
						}
						// The effect is reapplied on every qualifying call for 200 ticks at
						// amplifier 2, ambient and without particles, so it stays on as long as
						// the conditions hold.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(
									new MobEffectInstance(VeldeniaModMobEffects.XIAOGUANGGUYAOSHUI, 200, 2, true, false));
					} else {
						// Once zhenyuan falls below the cost, the effect is removed at once.
						if (entity instanceof LivingEntity _entity)
							_entity.removeEffect(VeldeniaModMobEffects.XIAOGUANGGUYAOSHUI);
					}
				}
				// Without the enchantment the effect is also removed, whatever the zhenyuan check
				// above decided.
				if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.XIAOGUANGGUYAOSHUI);
				}
			}
		}
		BenMingGuGuanDaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 when the objective is missing; otherwise it reads through getOrCreatePlayerScore,
	 * which creates the entity's entry if needed.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
