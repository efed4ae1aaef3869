/*
 * Keeps a buff on an entity while the held stack has the veldenia:qi_yong enchantment and zhenyuan
 * covers a cost derived from jieduan and zhuanshu. A scoreboard counter, 养生_naijiu, counts
 * qualifying calls; every 300th call resets it, takes one durability and deducts the cost from
 * zhenyuan. The CHENMO_2 effect suspends all of this, while Benminggu_shidaoProcedure runs on
 * every call with a non-null entity.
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

public class YangshengguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Under CHENMO_2 the buff is neither granted, removed nor paid for.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2) : false))) {
		} else {
			// getOrThrow throws if veldenia:qi_yong is not registered. Any nonzero level of it
			// turns the buff on.
			if (itemstack.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))))) != 0) {
				// Cost is 62600 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96), computed in
				// double. With jieduan 1 and zhuanshu 1: 32*1*3/96 = 1, so the cost is 62600. With
				// jieduan 2: 64*3/96 = 2, so the cost is 31300.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (62600 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
					if (getEntityScore("养生_naijiu", entity) < 300) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("养生_naijiu");
							// The objective is created on the first write; until then
							// getEntityScore reads 0.
							if (_so == null)
								_so = _sc.addObjective("养生_naijiu", ObjectiveCriteria.DUMMY, Component.literal("养生_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("养生_naijiu", entity) + 1));
						}
					}
					// This is tested after the increment, so the call that lifts the counter from
					// 299 to 300 resets it at once, which charges once per 300 qualifying calls.
					if (getEntityScore("养生_naijiu", entity) >= 300) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("养生_naijiu");
							if (_so == null)
								_so = _sc.addObjective("养生_naijiu", ObjectiveCriteria.DUMMY, Component.literal("养生_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						// Durability is taken only on a server level.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - 62600 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96);
							_vars.markSyncDirty();
						}
					}
					// The buff is reapplied on each qualifying call for 200 ticks, ambient and
					// without particles, so it lapses soon after calls stop.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YANGSHENGGUBUFF, 200, 0, true, false));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.YANGSHENGGUBUFF);
				}
			}
			// Level 0 removes any buff, so the buff does not outlast the enchantment.
			if ((itemstack.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.YANGSHENGGUBUFF);
			}
		}
		Benminggu_shidaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 when the objective is missing; otherwise getOrCreatePlayerScore adds a 0 entry for
	 * a holder without one.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		} else {
			return 0;
		}
	}
}
