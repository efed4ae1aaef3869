/*
 * Keeps the DAN_QIAO_HUO_TAN_GU_1 effect going while the stack has veldenia:qi_yong and zhenyuan
 * covers a cost worked out from jieduan and zhuanshu. Each such call also steps the
 * danqiaohuotan_naijiu score. Every 200th step wears the stack and takes the cost once. When
 * either condition fails, the effect is removed. BenmingguhuodaoProcedure then runs for every
 * non-null entity.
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

public class DanQiaoHuoTanGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity fails the instanceof test and still enters here; only a living
		// entity with CHENMO_2 skips the upkeep.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			// Upkeep applies only when the stack carries the veldenia:qi_yong enchantment.
			// lookupOrThrow and getOrThrow throw if that enchantment is not registered.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// The cost is 100 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), worked out in
				// doubles. For jieduan 1 and zhuanshu 1: 2^5 = 32, and 32·1·3/96 = 1, so the cost
				// is 100. A zhuanshu of 0 makes the divisor 0 and the cost Infinity, so this test
				// fails for any finite zhenyuan.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (100d / ((Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d))) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
					// A missing objective reads as 0 here.
					if (getEntityScore("danqiaohuotan_naijiu", entity) < 200) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("danqiaohuotan_naijiu");
							if (_so == null)
								_so = _sc.addObjective("danqiaohuotan_naijiu", ObjectiveCriteria.DUMMY, Component.literal("danqiaohuotan_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("danqiaohuotan_naijiu", entity) + 1));
						}
					}
					// This is checked after the increment, so the call that moves the score from
					// 199 to 200 also charges. Starting from 0, the 200th call charges and leaves
					// the score at 0.
					if (getEntityScore("danqiaohuotan_naijiu", entity) >= 200) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("danqiaohuotan_naijiu");
							if (_so == null)
								_so = _sc.addObjective("danqiaohuotan_naijiu", ObjectiveCriteria.DUMMY, Component.literal("danqiaohuotan_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						// The stack is only worn on a ServerLevel, but the reset and the charge
						// below happen on any world.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// This subtracts the same amount tested above, so a positive cost
							// cannot take zhenyuan below zero.
							_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (100d / ((Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d))) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
							_vars.markSyncDirty();
						}
					}
					// The effect is reapplied on every qualifying call for 200 ticks, ambient and
					// without particles, so it runs out once the calls stop.
					if (entity instanceof LivingEntity _entity)
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.DAN_QIAO_HUO_TAN_GU_1, 200, 0, true, false));
				} else if (entity instanceof LivingEntity) {
					((LivingEntity) entity).removeEffect(VeldeniaModMobEffects.DAN_QIAO_HUO_TAN_GU_1);
				}
			}
			// This runs whatever happened above, so the effect is dropped whenever the stack lacks
			// qi_yong.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0)
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.DAN_QIAO_HUO_TAN_GU_1);
		}
		BenmingguhuodaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * This reads a score without creating the objective and returns 0 when the objective is
	 * absent.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardobjective = _scoreboard.getObjective(score);
		if (_scoreboardobjective != null) {
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardobjective).get();
		}
		return 0;
	}
}
