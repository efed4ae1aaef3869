/*
 * Keeps the SHUI_JIA_5 effect on a living entity while a stack enchanted with veldenia:qi_yong is
 * held, charging zhenyuan through a per-entity scoreboard counter. Entities with CHENMO_2 are
 * skipped, so their effect is neither renewed nor removed. BenMingGuShuiDaoProcedure runs after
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

public class ShuiJiaGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			// Throws if veldenia:qi_yong is missing from the enchantment registry.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// The cost is 6.26E6 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96); with
				// jieduan 1 and zhuanshu 1 the divisor is 32·3/96 = 1 and the cost is 6.26E6. With
				// zhuanshu 0 the divisor is 0.0, the cost is Infinity, and this test fails.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 6.26E6 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					// The counter is keyed by the entity's scoreboard name, so every such stack
					// the entity carries shares one count.
					if (getEntityScore("shuijia_naijiu5", entity) < 200) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							ScoreHolder _sh = ScoreHolder.forNameOnly(_ent.getScoreboardName());
							Objective _so = _sc.getObjective("shuijia_naijiu5");
							if (_so == null)
								_so = _sc.addObjective("shuijia_naijiu5", ObjectiveCriteria.DUMMY, Component.literal("shuijia_naijiu5"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(_sh, _so).set(getEntityScore("shuijia_naijiu5", entity) + 1);
						}
					}
					// Starting from 0, the 200th qualifying call lifts the score to 200 and this
					// block runs in the same call, so the charge comes once per 200 calls.
					if (getEntityScore("shuijia_naijiu5", entity) >= 200) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							ScoreHolder _sh = ScoreHolder.forNameOnly(_ent.getScoreboardName());
							Objective _so = _sc.getObjective("shuijia_naijiu5");
							if (_so == null)
								_so = _sc.addObjective("shuijia_naijiu5", ObjectiveCriteria.DUMMY, Component.literal("shuijia_naijiu5"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(_sh, _so).set(0);
						}
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The same formula as the check above; both must change together.
							// Since zhenyuan passed that check, the result is not negative.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 6.26E6 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
					}
					// Duration 200, amplifier 0, ambient, with particles hidden; renewing it on
					// each qualifying call keeps it from running out.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHUI_JIA_5, 200, 0, true, false));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.SHUI_JIA_5);
				}
			}
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.SHUI_JIA_5);
			}
		}
		BenMingGuShuiDaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * A missing objective reads as 0; otherwise the score entry is created if needed and read.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		} else {
			return 0;
		}
	}
}
