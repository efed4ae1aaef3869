/*
 * While the item carries the veldenia:qi_yong enchantment and the entity lacks CHENMO_2, each call
 * keeps the FENSHENGUYAOSHUI effect on the entity for as long as it can afford the zhenyuan cost.
 * The cost is charged only once per 300 calls, counted in the fenshen_naijiu scoreboard objective
 * under the entity's scoreboard name; every 300th call also damages the stack by 1. When the
 * entity cannot afford the cost, or the enchantment is missing, the effect is removed.
 * BenmingguhuodaoProcedure runs at the end of every call whose entity is not null, whatever
 * happened before.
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

public class FenShenGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// CHENMO_2 skips all upkeep, so the effect is neither refreshed nor removed while it
		// lasts.
		if (!(entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			// getOrThrow throws if the enchantment is not registered, so the datapack entry must
			// exist.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))))
					!= 0) {
				// The cost uses the same scaling as other skills, with a base of 52600: jieduan 1
				// and zhuanshu 1 give a divisor of 1 and a cost of 52600; jieduan 2 gives 26300.
				// Affordability is checked on every call, but the cost is only deducted on the
				// 300th.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 52600 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					if (getEntityScore("fenshen_naijiu", entity) < 300) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("fenshen_naijiu");
							if (_so == null)
								_so = _sc.addObjective("fenshen_naijiu", ObjectiveCriteria.DUMMY, Component.literal("fenshen_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// The score is read back with getEntityScore, which returns 0 when the
							// objective is absent, so the first call stores 1.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("fenshen_naijiu", entity) + 1);
						}
					}
					// This runs on the same call that pushes the counter from 299 to 300, so
					// exactly one charge happens per 300 calls.
					if (getEntityScore("fenshen_naijiu", entity) >= 300) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("fenshen_naijiu");
							if (_so == null)
								_so = _sc.addObjective("fenshen_naijiu", ObjectiveCriteria.DUMMY, Component.literal("fenshen_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// This deducts the same expression that was checked above, so the
							// balance stays at or above zero.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 52600 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_yandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao + 0.3;
								_vars.markSyncDirty();
							}
						}
					}
					// The effect lasts 200 ticks, is ambient and has hidden particles. Applying it
					// each affordable call keeps it from running out.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.FENSHENGUYAOSHUI, 200, 0, true, false));
				} else {
					// Running short of zhenyuan ends the effect at once rather than letting it
					// expire.
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.FENSHENGUYAOSHUI);
				}
			}
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))))
					== 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.FENSHENGUYAOSHUI);
			}
		}
		BenmingguhuodaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it creates a zero entry for the
	 * entity if needed and returns its value.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
