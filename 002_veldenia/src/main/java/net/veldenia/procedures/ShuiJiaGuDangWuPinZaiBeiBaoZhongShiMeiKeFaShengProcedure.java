/*
 * Keeps the SHUIJIA effect on a living entity while a stack enchanted with veldenia:qi_yong is in
 * the inventory, paying for it from zhenyuan via the shared shuijia_naijiu scoreboard counter.
 * Every 300 qualifying calls it deals 1 damage to the stack and deducts the cost. Entities with
 * CHENMO_2 are skipped, and BenMingGuShuiDaoProcedure runs after every call with a non-null
 * entity.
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

public class ShuiJiaGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// With jieduan 0 and zhuanshu 1 the divisor is 16·3/96 = 0.5, so the required
				// zhenyuan is 62600 / 0.5 = 125200. Math.pow makes this double division, so
				// zhuanshu 0 yields Infinity, and the else branch removes the effect.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 62600 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					if (getEntityScore("shuijia_naijiu", entity) < 300) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							ScoreHolder _sh = ScoreHolder.forNameOnly(_ent.getScoreboardName());
							Objective _so = _sc.getObjective("shuijia_naijiu");
							if (_so == null)
								_so = _sc.addObjective("shuijia_naijiu", ObjectiveCriteria.DUMMY, Component.literal("shuijia_naijiu"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(_sh, _so).set(getEntityScore("shuijia_naijiu", entity) + 1);
						}
					}
					// Runs in the same call that lifts the score to 300, giving one charge per 300
					// qualifying calls.
					if (getEntityScore("shuijia_naijiu", entity) >= 300) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							ScoreHolder _sh = ScoreHolder.forNameOnly(_ent.getScoreboardName());
							Objective _so = _sc.getObjective("shuijia_naijiu");
							if (_so == null)
								_so = _sc.addObjective("shuijia_naijiu", ObjectiveCriteria.DUMMY, Component.literal("shuijia_naijiu"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(_sh, _so).set(0);
						}
						// Damage is applied only on a server level; on the client the counter and
						// zhenyuan still change.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Mirrors the threshold formula above, so zhenyuan stays at or above
							// zero after the deduction.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 62600 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
					}
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHUIJIA, 200, 0, true, false));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.SHUIJIA);
				}
			}
			// Without the enchantment the effect is removed on each call.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.SHUIJIA);
			}
		}
		BenMingGuShuiDaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 when the objective does not exist yet, so the first increment writes 1.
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
