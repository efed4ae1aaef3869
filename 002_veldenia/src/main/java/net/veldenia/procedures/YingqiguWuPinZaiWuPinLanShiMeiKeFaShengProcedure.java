/*
 * Runs each time it is called for a stack held by an entity. It keeps the YINGQIBUFF effect active
 * while the stack carries the veldenia:qi_yong enchantment and the entity's zhenyuan covers a
 * cost. A per-entity scoreboard counter named yingqi_naijiu counts these calls. Every 300th call
 * resets the counter, takes one durability from the stack and subtracts the cost from zhenyuan. An
 * entity with CHENMO_2 skips all of this, but BenmingguqidaoProcedure runs at the end for any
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

public class YingqiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-living entities count as not having CHENMO_2, so they take this branch.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2) : false))) {
			// getOrThrow throws if veldenia:qi_yong is not in the enchantment registry.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// The cost is 50000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan
				// 1 and zhuanshu 1 the divisor is 32*3/96 = 1, giving 50000, and each extra
				// jieduan halves it. With zhuanshu 0 the divisor is 0, so the cost is infinite and
				// the else branch removes the buff.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 50000d / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96d)) {
					// The counter stops at 300. getEntityScore reads 0 until the objective exists,
					// so the first call creates the objective and sets the score to 1.
					if (getEntityScore("yingqi_naijiu", entity) < 300) {
						{
							Scoreboard _sc = entity.level().getScoreboard();
							String _scn = entity.getScoreboardName();
							Objective _obj = _sc.getObjective("yingqi_naijiu");
							if (_obj == null)
								_obj = _sc.addObjective("yingqi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("yingqi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_scn), _obj).set((getEntityScore("yingqi_naijiu", entity) + 1));
						}
					}
					// This re-reads the score after the increment, so the call that raises it from
					// 299 to 300 also resets it and charges in the same pass.
					if (getEntityScore("yingqi_naijiu", entity) >= 300) {
						{
							Scoreboard _sc = entity.level().getScoreboard();
							String _scn = entity.getScoreboardName();
							Objective _obj = _sc.getObjective("yingqi_naijiu");
							if (_obj == null)
								_obj = _sc.addObjective("yingqi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("yingqi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_scn), _obj).set(0);
						}
						// Durability loss happens only on a server level, and the empty callback
						// means nothing extra runs if the stack breaks.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Subtracts the same cost formula that the check above tested,
							// recomputed from the entity's current variables.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 50000d / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96d);
							_vars.markSyncDirty();
						}
					}
					// The buff is reapplied on every qualifying call, not only on charging calls.
					// It lasts 200 ticks at amplifier 0, is ambient and has particles hidden, so
					// it stays up as long as calls keep coming.
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YINGQIBUFF, 200, 0, true, false));
					}
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.YINGQIBUFF);
				}
			}
			// Removing the buff when the enchantment level is 0 ends it at once instead of letting
			// its 200 ticks run out.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.YINGQIBUFF);
			}
		}
		// Sits outside the CHENMO_2 check, so it still runs for entities that have that effect.
		BenmingguqidaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns the entity's score on the named objective, or 0 when the objective does not exist.
	 * Reading through getOrCreatePlayerScore adds a score entry for the entity if it had none.
	 */
	private static int getEntityScore(String score, Entity sourceentity) {
		Scoreboard scoreboard = sourceentity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(sourceentity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
