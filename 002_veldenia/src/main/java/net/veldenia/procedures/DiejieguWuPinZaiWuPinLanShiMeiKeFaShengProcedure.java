/*
 * Handles an item stack on each call for its entity. Unless the entity has CHENMO_2, a stack
 * enchanted with veldenia:qi_yong keeps DIEJIGUBUFF applied while the player variable zhenyuan
 * meets a cost. Every 300th call also charges that cost and one durability point, counted on the
 * diejie_naijiu scoreboard. Without the enchantment, or with too little zhenyuan, the buff is
 * removed. BenMingGuYuDaoProcedure then runs for any non-null entity.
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

public class DiejieguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Under CHENMO_2 all buff and cost logic is skipped, but the call at the end still runs.
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			// getOrThrow throws if the veldenia:qi_yong enchantment is not in the registry.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// Cost is 22600 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed as a
				// double. With jieduan 1 and zhuanshu 1 this is 2^5*1*3/96 = 1, so the cost is
				// 22600. With zhuanshu 0 the divisor is 0.0 and the cost is infinite, so this
				// branch fails for any finite zhenyuan.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 22600 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					// Counts calls, creating the objective on first use. The check below re-reads
					// the score, so the call that lifts it from 299 to 300 also charges and resets
					// it.
					if (getEntityScore("diejie_naijiu", entity) < 300) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("diejie_naijiu");
							if (_so == null)
								_so = _sc.addObjective("diejie_naijiu", ObjectiveCriteria.DUMMY, Component.literal("diejie_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							Objective _sco = _so;
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set(getEntityScore("diejie_naijiu", entity) + 1);
						}
					}
					if (getEntityScore("diejie_naijiu", entity) >= 300) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("diejie_naijiu");
							if (_so == null)
								_so = _sc.addObjective("diejie_naijiu", ObjectiveCriteria.DUMMY, Component.literal("diejie_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							Objective _sco = _so;
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set(0);
						}
						// Durability drops only on the server side; the break callback does
						// nothing.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							// Deducts the same cost as the threshold above, from the unchanged
							// jieduan and zhuanshu.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 22600 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
					}
					// Reapplied on each qualifying call as a 200-tick, amplifier 0, ambient effect
					// without particles. It lapses 200 ticks after the last such call unless
					// removed sooner.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.DIEJIGUBUFF, 200, 0, true, false));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.DIEJIGUBUFF);
				}
			}
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.DIEJIGUBUFF);
			}
		}
		BenMingGuYuDaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Reads a score without creating the objective; a missing objective reads as 0.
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
