/*
 * Runs a per-call upkeep for a stack enchanted with veldenia:qi_yong. While the entity lacks
 * CHENMO_2 and has enough zhenyuan, the entity keeps Absorption and each call is counted in the
 * 冰布蛊ke scoreboard objective. Every 200th counted call resets the counter, damages the stack by
 * one and deducts the zhenyuan cost. Otherwise the threshold is only compared, never charged.
 * Absorption is removed when zhenyuan falls short or the enchantment is absent, and
 * BenMingGuBingXueDaoProcedure then runs with the same arguments for any non-null entity.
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
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class BingBuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO_2)))) {
			// getOrThrow throws if veldenia:qi_yong is not registered, so that enchantment must
			// exist in the registry.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// The cost is 100 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), computed in
				// double. Jieduan 1, zhuanshu 1 gives 32·1·3/96 = 1, so the cost is 100; jieduan
				// 2, zhuanshu 1 gives 2, so the cost is 50. With zhuanshu 0 the divisor is 0.0,
				// the cost is infinite and the check fails for any finite zhenyuan.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (100
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
					// Counts one call. The objective is created on first write, and a missing
					// objective reads as 0.
					if ((getEntityScore("冰布蛊ke", entity)) < 200) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("冰布蛊ke");
							if (_so == null) {
								_so = _sc.addObjective("冰布蛊ke", ObjectiveCriteria.DUMMY, Component.literal("冰布蛊ke"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(((getEntityScore("冰布蛊ke", entity)) + 1));
						}
					}
					// Reads the value just written, so the call that moves 199 to 200 is the one
					// that resets it, charging once per 200 counted calls.
					if ((getEntityScore("冰布蛊ke", entity)) >= 200) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("冰布蛊ke");
							if (_so == null) {
								_so = _sc.addObjective("冰布蛊ke", ObjectiveCriteria.DUMMY, Component.literal("冰布蛊ke"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						// Damage is applied only on a server level, and the break callback does
						// nothing.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, item -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Deducts the same cost the check above compared against, then flags
							// the variables with markSyncDirty.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
									- (100 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
							_vars.markSyncDirty();
						}
					}
					// Reapplied on each qualifying server-side call: amplifier 1 for 200 ticks,
					// ambient, with particles hidden.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 200, 1, true, false));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.ABSORPTION);
				}
			}
			// Handles the unenchanted case separately, so a stack without qi_yong strips
			// Absorption even though the branch above was skipped.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.ABSORPTION);
			}
		}
		// Sits outside the CHENMO_2 check, so it runs even while that effect blocks the logic
		// above.
		BenMingGuBingXueDaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when the objective does not exist;
	 * getOrCreatePlayerScore adds an entry for the entity when it has none.
	 */
	private static int getEntityScore(String _score, Entity _ent) {
		int _retval = 0;
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(_score);
		if (_so != null)
			_retval = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return _retval;
	}
}
