/*
 * Grants XINGDUN to the entity on each call while the given stack carries the veldenia:qi_yong
 * enchantment and the entity's zhenyuan covers a computed cost; otherwise the effect is removed. A
 * score in the objective xingdun_naijiu rises by one per qualifying call. Every 300th step resets
 * it, deals one damage to the stack and subtracts the cost from zhenyuan. An entity under CHENMO_2
 * skips all of this. BenMingGuXingDaoProcedure runs afterwards in every case.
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

public class XindunguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null) return;
		// A non-living entity also passes this test, because the failed instanceof is negated.
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// The cost is 2300 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan
				// 1 and zhuanshu 1 that is 2300 / (32*3/96) = 2300. Math.pow makes this double
				// arithmetic, so zhuanshu 0 gives an infinite cost and the else branch removes the
				// effect.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 2300
						/ (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
					// The score rises from 299 to 300 here, and the next check sees 300 in the
					// same call, so the charge lands on every 300th qualifying call.
					if (getEntityScore("xingdun_naijiu", entity) < 300) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("xingdun_naijiu");
							if (_so == null) _so = _sc.addObjective("xingdun_naijiu", ObjectiveCriteria.DUMMY, Component.literal("xingdun_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("xingdun_naijiu", entity) + 1);
						}
					}
					if (getEntityScore("xingdun_naijiu", entity) >= 300) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("xingdun_naijiu");
							if (_so == null) _so = _sc.addObjective("xingdun_naijiu", ObjectiveCriteria.DUMMY, Component.literal("xingdun_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						if (world instanceof ServerLevel _level) {
							// Damage is applied only on the server; no player is passed, and the
							// break callback does nothing.
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
									- 2300 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
											* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
					}
					// Reapplied on each qualifying call for 200 ticks at amplifier 0, ambient and
					// without particles, so it lasts while the cost stays affordable.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.XINGDUN, 200, 0, true, false));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.XINGDUN);
				}
			}
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.XINGDUN);
			}
		}
		BenMingGuXingDaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Reads the entity's score by its scoreboard name and returns 0 when the objective does not
	 * exist yet.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
