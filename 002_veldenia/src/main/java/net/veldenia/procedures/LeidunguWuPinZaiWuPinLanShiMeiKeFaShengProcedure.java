/*
 * Runs the upkeep of an enchanted stack for its holder. While the holder lacks the CHENMO_2 effect
 * and the stack carries veldenia:qi_yong, it keeps the LLEIDUNGGU effect on the holder as long as
 * the player variable zhenyuan covers a cost derived from jieduan and zhuanshu. The scoreboard
 * counter leidun_naijiu counts qualifying calls, and every 300th call takes one durability from
 * the stack and deducts the cost from zhenyuan. BenMingGuLeiDaoProcedure runs afterwards on every
 * call with a non-null entity.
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

public class LeidunguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity fails the instanceof and so enters this block. A living holder with
		// CHENMO_2 skips it entirely, which leaves any current LLEIDUNGGU effect in place.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// Cost is 62600 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in
				// double because of Math.pow. For jieduan 1 and zhuanshu 1: 2^5 = 32, and
				// 32*1*3/96 = 1, so the cost is 62600. For jieduan 3 and zhuanshu 1: 128*3/96 = 4,
				// so the cost is 15650. With zhuanshu 0 the divisor is 0, the cost is positive
				// infinity and the else branch runs.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 62600 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
					// getEntityScore reads 0 while the objective does not exist yet, so the first
					// call counts from 0.
					if (getEntityScore("leidun_naijiu", entity) < 300) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("leidun_naijiu");
							if (_so == null)
								_so = _sc.addObjective("leidun_naijiu", ObjectiveCriteria.DUMMY, Component.literal("leidun_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("leidun_naijiu", entity) + 1);
						}
					}
					// This is tested after the increment, so the call that raises the count to 300
					// also pays. Starting from 0, calls 1 to 300 raise it and call 300 resets it,
					// giving one charge per 300 qualifying calls.
					if (getEntityScore("leidun_naijiu", entity) >= 300) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("leidun_naijiu");
							if (_so == null)
								_so = _sc.addObjective("leidun_naijiu", ObjectiveCriteria.DUMMY, Component.literal("leidun_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						// Durability is lost only on a server level, and the empty callback adds
						// nothing when the stack breaks.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// This subtracts the same cost the outer condition tested, so zhenyuan
							// is not driven below zero by this charge.
							_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 62600 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
					}
					// The effect is refreshed on each qualifying call for 200 ticks at amplifier
					// 0, ambient and without particles, so it lapses once calls stop.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLEIDUNGGU, 200, 0, true, false));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.LLEIDUNGGU);
				}
			}
			// The enchantment level is re-read here, so a stack without qi_yong removes the effect
			// whatever zhenyuan holds.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.LLEIDUNGGU);
			}
		}
		BenMingGuLeiDaoProcedure.execute(world, entity, itemstack);
	}

	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
