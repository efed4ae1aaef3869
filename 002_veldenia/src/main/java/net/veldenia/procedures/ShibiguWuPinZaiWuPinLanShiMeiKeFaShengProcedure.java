/*
 * Keeps SHIBIGUBUFF on a holder of a veldenia:qi_yong enchanted item while its zhenyuan covers a
 * cost derived from jieduan and zhuanshu, and removes the buff otherwise. The shibi_naijiu
 * scoreboard score counts the qualifying calls, and every 300th one damages the item by 1 and
 * subtracts that cost from zhenyuan. A living entity with CHENMO_2 skips all of this, but
 * BenmingguzhoudaoProcedure still runs at the end for any non-null entity.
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

public class ShibiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity cannot carry CHENMO_2, so it passes this check.
		if (!(entity instanceof LivingEntity livingEntity0) || !livingEntity0.hasEffect(VeldeniaModMobEffects.CHENMO_2)) {
			// getOrThrow throws if veldenia:qi_yong is not registered; any nonzero level counts.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// Cost = 62600 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), in floating point
				// because Math.pow returns a double. Example: jieduan 1, zhuanshu 1 gives 2^5 =
				// 32, 32*1*3/96 = 1, cost 62600; jieduan 2 gives 31300. A zhuanshu of 0 makes the
				// divisor 0.0, so the cost is Infinity and this check is false.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (62600 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
					// The increment runs before the >= 300 check, so starting from 0 the 300th
					// qualifying call reaches 300 and is charged in that same call.
					if (getEntityScore("shibi_naijiu", entity) < 300) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("shibi_naijiu");
							if (_so == null) {
								_so = _sc.addObjective("shibi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("shibi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// getEntityScore reads a missing objective as 0, so the first write
							// stores 1.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("shibi_naijiu", entity) + 1);
						}
					}
					if (getEntityScore("shibi_naijiu", entity) >= 300) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("shibi_naijiu");
							if (_so == null) {
								_so = _sc.addObjective("shibi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("shibi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						// Damage applies only on a server level, and the empty callback does
						// nothing when the item breaks.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The cost is recomputed with the same formula as the check above.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 62600 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
					}
					// Each qualifying call on the server renews a 200-tick, amplifier-0 effect
					// that is ambient and shows no particles.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHIBIGUBUFF, 200, 0, true, false));
				} else {
					// Too little zhenyuan removes the buff.
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.SHIBIGUBUFF);
				}
			}
			// Without the enchantment the buff is removed as well.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.SHIBIGUBUFF);
			}
		}
		BenmingguzhoudaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 when the objective does not exist; otherwise getOrCreatePlayerScore also adds a
	 * zero entry for a holder that has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		double retval = 0;
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			retval = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return (int) retval;
	}
}
