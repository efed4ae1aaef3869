/*
 * Keeps the SHUANG_QIAO_HUO_LU_GU_1 effect on an entity while the given item has the
 * veldenia:qi_yong enchantment and the player's zhenyuan reaches a threshold set by jieduan and
 * zhuanshu, and removes the effect otherwise. The per-entity scoreboard counter
 * shuanqiaohuotan_naijiu counts the calls that meet these conditions. Every 200th such call costs
 * the item 10 durability and costs the player the threshold amount of zhenyuan. The CHENMO_2
 * effect suspends all of this, and BenmingguhuodaoProcedure then runs with the same arguments
 * whenever the entity is not null.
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

public class ShuangQiaoHuoLuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While CHENMO_2 is active nothing here runs, so an existing SHUANG_QIAO_HUO_LU_GU_1
		// effect is neither renewed nor removed and simply runs out on its own timer.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2) : false)) {
		} else {
			// lookupOrThrow and getOrThrow throw if the enchantment registry or the
			// veldenia:qi_yong entry is missing. Any non-zero level passes, and the level itself
			// changes nothing.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// The threshold is 2000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), worked
				// out in double. For example, jieduan 1 and zhuanshu 1 give 2^5 * 3 / 96 = 1, so
				// 2000 zhenyuan is needed. With zhuanshu 0 the divisor is 0, the threshold becomes
				// infinite and the else branch runs.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (2000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
					// Starting from 0, the 200th call that meets the conditions raises the score
					// from 199 to 200, and the check below then pays the cost in that same call.
					if (getEntityScore("shuanqiaohuotan_naijiu", entity) < 200) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("shuanqiaohuotan_naijiu");
							if (_so == null)
								_so = _sc.addObjective("shuanqiaohuotan_naijiu", ObjectiveCriteria.DUMMY, Component.literal("shuanqiaohuotan_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// The objective exists by this point. A score that was never set reads
							// as 0, so the first value written is 1.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("shuanqiaohuotan_naijiu", entity) + 1);
						}
					}
					// A score already at or above 200, set from elsewhere, is also reset here
					// without first being raised.
					if (getEntityScore("shuanqiaohuotan_naijiu", entity) >= 200) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("shuanqiaohuotan_naijiu");
							if (_so == null)
								_so = _sc.addObjective("shuanqiaohuotan_naijiu", ObjectiveCriteria.DUMMY, Component.literal("shuanqiaohuotan_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						// Durability is taken only on a server level, but the counter and zhenyuan
						// change on either side.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
							});
						{
							// The cost is the threshold above, for example 2000 zhenyuan for
							// jieduan 1 and zhuanshu 1.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (2000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
									* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)));
							// zhenyuan passed the same threshold test above, and nothing in
							// between changes it, jieduan or zhuanshu, so the new value is not
							// below 0.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = _setval;
							_vars.markSyncDirty();
						}
					}
					// The effect lasts 200 ticks at amplifier 0, is ambient and shows no
					// particles. It is added again on every call that meets the conditions, so it
					// lapses only once those calls stop.
					if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide())) {
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHUANG_QIAO_HUO_LU_GU_1, 200, 0, true, false));
					}
				} else {
					// Dropping below the threshold removes the effect at once rather than letting
					// it time out.
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.SHUANG_QIAO_HUO_LU_GU_1);
				}
			}
			// This check is separate from the one above, so an item without the enchantment also
			// clears the effect.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.SHUANG_QIAO_HUO_LU_GU_1);
			}
		}
		BenmingguhuodaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 when the objective does not exist and does not create it. When the objective does
	 * exist, getOrCreatePlayerScore adds a zero entry for the entity's scoreboard name.
	 */
	private static int getEntityScore(String _id, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		var _so = _sc.getObjective(_id);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}
}
