/*
 * Runs for an entity and a stack. Unless the entity has CHENMO_2, it compares the stack's
 * veldenia:qi_yong level and the entity's zhenyuan against a cost derived from jieduan and
 * zhuanshu, then keeps or strips ZHIFANGBUFF. A per-entity count in the zhifang_naijiu scoreboard
 * objective paces the charge, and each charge also takes one durability from the stack.
 * BenmingguzhoudaoProcedure runs last on every non-null call, silenced or not.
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

/**
 * Per-call upkeep for a stack carrying the veldenia:qi_yong enchantment. While the entity can
 * afford the cost it keeps ZHIFANGBUFF applied, and it charges zhenyuan only once every 300
 * affordable calls.
 */
public class ZhifangguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// With CHENMO_2 active the whole body is skipped, so ZHIFANGBUFF is neither refreshed nor
		// removed and the counter does not move.
		if ((entity instanceof LivingEntity _livEnt27 && _livEnt27.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
		} else {
			// getOrThrow throws if veldenia:qi_yong is missing from the enchantment registry, and
			// the same lookup is repeated below.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// The cost is 2600 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in double
				// arithmetic. For example, jieduan 1 and zhuanshu 1 give 32*3/96 = 1, so 2600, and
				// jieduan 2 gives 1300. With zhuanshu 0 the divisor is 0.0, the cost is infinite
				// and the check fails.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2600
						/ (Math.pow(2,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
					// getEntityScore yields 0 until the objective exists, which is why the
					// objective is created lazily here before count + 1 is written.
					if (getEntityScore("zhifang_naijiu", entity) < 300) {
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective("zhifang_naijiu");
						if (_so == null)
							_so = _sc.addObjective("zhifang_naijiu", ObjectiveCriteria.DUMMY, Component.literal("zhifang_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(getEntityScore("zhifang_naijiu", entity) + 1);
					}
					// The count is read again after the increment, so the call that lifts it from
					// 299 to 300 also resets it and charges.
					if (getEntityScore("zhifang_naijiu", entity) >= 300) {
						{
							Scoreboard _sc = entity.level().getScoreboard();
							Objective _so = _sc.getObjective("zhifang_naijiu");
							if (_so == null)
								_so = _sc.addObjective("zhifang_naijiu", ObjectiveCriteria.DUMMY, Component.literal("zhifang_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
						}
						// Durability is taken only on a server level, but the reset and the
						// zhenyuan charge run on either side.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// This subtracts the same cost the guard tested, and nothing changes
							// zhenyuan in between, so the result is never below zero here.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 2600
									/ (Math.pow(2,
											(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
					}
					// The buff is reapplied on each affordable call for 200 ticks, amplifier 0,
					// ambient, without particles, so it persists while calls keep coming.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHIFANGBUFF, 200, 0, (true), (false)));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.ZHIFANGBUFF);
				}
			}
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.ZHIFANGBUFF);
			}
		}
		BenmingguzhoudaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 when the objective is missing; otherwise getOrCreatePlayerScore adds a 0 entry for
	 * the entity's scoreboard name on first read.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective _objfetch = scoreboard.getObjective(score);
		return _objfetch != null ? scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objfetch).get() : 0;
	}
}
