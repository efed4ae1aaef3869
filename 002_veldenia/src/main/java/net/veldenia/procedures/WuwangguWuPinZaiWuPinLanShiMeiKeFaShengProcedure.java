/*
 * Runs one step of the WUWANGGUBUFF upkeep for a stack carrying the veldenia:qi_yong enchantment,
 * and always hands off to BenMingGuYuDaoProcedure at the end. When the entity is not under
 * CHENMO_2 and can cover the zhenyuan cost, each call adds 1 to a per-entity counter in the
 * wuwang_naijiu objective and renews the buff. Every 300th call resets the counter, damages the
 * stack by 1 and charges the cost. Without the enchantment, or without enough zhenyuan, the buff
 * is removed instead.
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

public class WuwangguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			// getOrThrow throws if veldenia:qi_yong is not registered. Without the enchantment
			// the buff is removed further down.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// zhenyuan cost shrinks with higher zhuanshu and jieduan
				if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 322600
						/ ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.WUWANGGUBUFF);
				} else {
					// The counter stops rising once it reaches 300, and the reset just below keeps
					// it in the range 0 to 300.
					if (getEntityScore("wuwang_naijiu", entity) < 300) {
						{
							final String _objName = "wuwang_naijiu";
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null) {
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// The score is read again and raised by one, so a counter at 299
							// becomes 300 in this call.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("wuwang_naijiu", entity) + 1);
						}
					}
					// This runs in the same call that lifted the counter to 300. Starting from 0,
					// the 300th call resets it, damages the stack and charges zhenyuan.
					if (getEntityScore("wuwang_naijiu", entity) >= 300) {
						{
							final String _objName = "wuwang_naijiu";
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null) {
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						if (world instanceof ServerLevel _level) {
							// The stack is damaged only on the server; the empty callback does
							// nothing when the item breaks.
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						}
						// The check above guaranteed zhenyuan is at least this cost, so it stays
						// at or above zero.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- 322600
										/ ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
												* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The buff lasts 200 ticks at amplifier 0, is ambient and shows no particles.
					// It is applied again on every paying call, so it stays while the conditions
					// hold and runs out soon after they stop.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.WUWANGGUBUFF, 200, 0, true, false));
				}
			}
			// The enchantment is looked up a second time, so the buff is removed whenever the
			// stack lacks qi_yong.
			if (!(itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.WUWANGGUBUFF);
			}
		}
		// This runs even under CHENMO_2 or without the enchantment.
		BenMingGuYuDaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * A missing objective reads as 0, so the counter starts from zero.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		} else
			return 0;
	}
}
