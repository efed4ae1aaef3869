/*
 * Handles an item held by an entity, and skips all enchantment handling while the entity has
 * CHENMO_2. When the item carries veldenia:qi_yong and zhenyuan reaches the computed threshold,
 * each call raises the panshi_naijiu score and refreshes a 200-tick PANSHIGUYAOSHUI effect. Every
 * 60th such call resets the score, damages the item by one and charges the threshold from
 * zhenyuan. Without enough zhenyuan, or without the enchantment, the effect is removed.
 * BenminggutudaoProcedure runs at the end in every case.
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

public class PanShiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While CHENMO_2 is active, nothing below adds or removes PANSHIGUYAOSHUI, so an effect
		// already present simply runs out.
		if (!((entity instanceof LivingEntity _livEnt21 && _livEnt21.hasEffect(VeldeniaModMobEffects.CHENMO_2)))) {
			// getOrThrow throws if the veldenia:qi_yong enchantment is not registered.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))))
					!= 0) {
				// Threshold = 3000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), in double
				// math. With jieduan 1 and zhuanshu 1 the divisor is 32*3/96 = 1, giving 3000.
				// With zhuanshu 0 the threshold is Infinity, so the check never passes.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 3000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					// The increment and the check below run in the same call. From 59 the score
					// becomes 60 and is reset right away, so the score never rests at 60.
					if (getEntityScore("panshi_naijiu", entity) < 60) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("panshi_naijiu");
							if (_so == null)
								_so = _sc.addObjective("panshi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("panshi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("panshi_naijiu", entity) + 1));
						}
					}
					// The score enters this block once per 60 qualifying calls, counting up from
					// 0.
					if (getEntityScore("panshi_naijiu", entity) >= 60) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("panshi_naijiu");
							if (_so == null)
								_so = _sc.addObjective("panshi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("panshi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						// Durability is only taken on a ServerLevel, but the zhenyuan charge below
						// happens on either side.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						VeldeniaModVariables.PlayerVariables _playerVars3 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The cost is the threshold above, so the check guards what is charged.
						_playerVars3.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 3000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_playerVars3.markSyncDirty();
					}
					// The effect lasts 200 ticks at amplifier 0, is ambient and shows no
					// particles. It is reapplied on every call that passes the zhenyuan check.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.PANSHIGUYAOSHUI, 200, 0, true, false));
				} else {
					// Falling below the threshold ends the effect at once instead of letting the
					// 200 ticks run out.
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.PANSHIGUYAOSHUI);
				}
			}
			// This looks up the enchantment a second time. A level of 0 removes the effect
			// whatever the zhenyuan.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))))
					== 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.PANSHIGUYAOSHUI);
			}
		}
		// This sits outside the CHENMO_2 guard, so it runs even when everything above is skipped.
		BenminggutudaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 for a missing objective and does not create it, so the first increment writes 1.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null) {
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		}
		return 0;
	}
}
