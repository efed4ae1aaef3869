/*
 * Keeps an enchanted item's upkeep effect going for an entity and charges for it over time. Unless
 * the entity has CHENMO_2, a stack with the qi_yong enchantment whose holder's zhenyuan reaches a
 * threshold built from jieduan and zhuanshu counts up the holder's 3tongpi_naijiu score, refreshes
 * the TONG_PI_GU_YAO_SHUI_SAN_ZHUAN effect, and every 300 counts costs one durability plus one
 * threshold of zhenyuan. Below the threshold or without the enchantment the effect is removed.
 * Every call with a non-null entity then passes the same arguments to BbenminggujindaoProcedure.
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

public class TongPiGuSanZhuanDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While a living entity has CHENMO_2 the whole upkeep is skipped, so the effect is neither
		// refreshed nor removed. A non-living entity fails the instanceof test, so the negation
		// lets it through.
		if (!(entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			// getOrThrow throws if veldenia:qi_yong is not registered. The effect is only managed
			// for stacks that carry this enchantment.
			if (itemstack.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))))) != 0) {
				// Math.pow makes this double arithmetic. Example: jieduan 1, zhuanshu 3 gives 2^13
				// = 8192, then 8192*3*3/96 = 768, so the threshold is 42600/768 ≈ 55.5. With
				// zhuanshu 0 the divisor is 0 and the threshold is infinite.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 42600 / (Math
						.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
					// The counter rises by one per qualifying call while below 300. getEntityScore
					// returns 0 while the objective does not exist yet, so the first call writes
					// 1.
					if (getEntityScore("3tongpi_naijiu", entity) < 300) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("3tongpi_naijiu");
							if (_so == null) {
								// The objective is created lazily on the first write, which is why
								// reads must allow for it being missing.
								_so = _sc.addObjective("3tongpi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("3tongpi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("3tongpi_naijiu", entity) + 1));
						}
					}
					// This runs right after the increment, so the call that moves 299 to 300 also
					// resets the counter in the same call. The charge therefore falls once per 300
					// qualifying calls.
					if (getEntityScore("3tongpi_naijiu", entity) >= 300) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("3tongpi_naijiu");
							if (_so == null) {
								_so = _sc.addObjective("3tongpi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("3tongpi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						// Durability is only taken when the world is a ServerLevel.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							// The attachment object is edited in place, and markSyncDirty flags it
							// so the new zhenyuan is synced.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The drain uses the threshold's 42600 numerator. With the inputs
							// above that is 42600/768 ≈ 55.5.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 42600
									/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
					}
					// The effect is re-added on each qualifying call for 200 ticks, server side
					// only. Ambient is true and particles are off.
					if (entity instanceof LivingEntity) {
						if (!((entity instanceof LivingEntity _livEnt && _livEnt.level().isClientSide()))) {
							((LivingEntity) entity).addEffect(new MobEffectInstance(VeldeniaModMobEffects.TONG_PI_GU_YAO_SHUI_SAN_ZHUAN, 200, 0, (true), (false)));
						}
					}
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.TONG_PI_GU_YAO_SHUI_SAN_ZHUAN);
				}
			}
			// The enchantment level is looked up again, so a stack without qi_yong also strips the
			// effect.
			if (itemstack.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.TONG_PI_GU_YAO_SHUI_SAN_ZHUAN);
			}
		}
		BbenminggujindaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Reads a holder's score by scoreboard name, returning 0 when the objective is missing.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		} else {
			return 0;
		}
	}
}
