/*
 * Runs once per call for an item stack held by an entity. Unless the entity has CHENMO_2, a stack
 * carrying the veldenia:qi_yong enchantment keeps TIE_PI_GU_YAO_SHUI on the entity while zhenyuan
 * covers a cost; otherwise the effect is removed. A tiepi_naijiu scoreboard counter rises on each
 * affordable call, and on reaching 150 it resets, the stack loses one durability and the cost is
 * taken from zhenyuan. BenMingGuJinDaoProcedure then runs for every non-null entity.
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

public class TTiePiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _entity && _entity.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
					ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// The cost is 150 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in
				// double arithmetic. With jieduan 1 and zhuanshu 1 this is 32*3/96 = 1, so the
				// cost is 150. With zhuanshu 0 the divisor is 0, the cost is infinite and the
				// check fails for any finite zhenyuan.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (150
						/ ((Math.pow(2,
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
										+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
					// getEntityScore reads 0 while the objective is missing; this block creates
					// the objective before writing to it.
					if (getEntityScore("tiepi_naijiu", entity) < 150) {
						{
							final String _scoreboardName = "tiepi_naijiu";
							Entity _ent = entity;
							Scoreboard _sco = _ent.level().getScoreboard();
							Objective _sob = _sco.getObjective(_scoreboardName);
							if (_sob == null)
								_sob = _sco.addObjective(_scoreboardName, ObjectiveCriteria.DUMMY, Component.literal(_scoreboardName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sob)
									.set(getEntityScore("tiepi_naijiu", entity) + 1);
						}
					}
					// This check comes after the increment, so a counter at 149 becomes 150 and
					// resets in the same call. That gives one durability loss and one deduction
					// per 150 affordable calls.
					if (getEntityScore("tiepi_naijiu", entity) >= 150) {
						{
							final String _scoreboardName = "tiepi_naijiu";
							Entity _ent = entity;
							Scoreboard _sco = _ent.level().getScoreboard();
							Objective _sob = _sco.getObjective(_scoreboardName);
							if (_sob == null)
								_sob = _sco.addObjective(_scoreboardName, ObjectiveCriteria.DUMMY, Component.literal(_scoreboardName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sob).set(0);
						}
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							// Subtracts the same cost that was just compared, and nothing changes
							// jieduan or zhuanshu in between, so this step cannot take zhenyuan
							// below zero.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
									- (150 / ((Math.pow(2,
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
													+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
											* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
							_vars.markSyncDirty();
						}
					}
					// Reapplied on every affordable call for 200 ticks as ambient and not visible,
					// so the effect only lasts while calls keep coming.
					if (entity instanceof LivingEntity _entity)
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.TIE_PI_GU_YAO_SHUI, 200, 0, true, false));
				} else {
					// When the cost cannot be paid, the effect is removed at once rather than left
					// to run out.
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.TIE_PI_GU_YAO_SHUI);
				}
			}
			// A stack without the enchantment also strips the effect.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
					ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.TIE_PI_GU_YAO_SHUI);
			}
		}
		// Runs whether or not CHENMO_2 skipped the logic above.
		BenMingGuJinDaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when that objective does not exist.
	 * Reading it creates a score entry for an entity that has none.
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
