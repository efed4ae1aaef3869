/*
 * Called repeatedly with a holder and an item. While the holder lacks CHENMO_2 and the item has
 * the veldenia:qi_yong enchantment, it keeps a strong, short Absorption effect on the holder as
 * long as zhenyuan covers a cost derived from jieduan and zhuanshu. A scoreboard counter named
 * 天蓬蛊_naijiu, kept per holder, advances on each call. On every 300th call it charges that cost
 * once and takes one durability from the item. BenminggumudaoProcedure runs at the end of every
 * call, silenced or not.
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

public class TianPengGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.hasEffect(VeldeniaModMobEffects.CHENMO_2) : false)) {
			if (itemstack
					.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))))) != 0) {
				// The cost is 2600 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed as a
				// double because Math.pow returns one. For example, jieduan 1 and zhuanshu 1 give
				// 32*3/96 = 1, so the cost is 2600, and jieduan 2 halves it to 1300. With zhuanshu
				// 0 the divisor is 0.0 and the cost becomes positive infinity, so this check fails
				// for any finite zhenyuan.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= 2600 / (Math
						.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)) {
					// The counter is incremented before the reset check below, so the call that
					// brings it to 300 also resets it in the same pass.
					if (getEntityScore("天蓬蛊_naijiu", entity) < 300) {
						{
							Entity _entity = entity;
							Scoreboard _sc = _entity.level().getScoreboard();
							Objective _so = _sc.getObjective("天蓬蛊_naijiu");
							if (_so == null)
								_so = _sc.addObjective("天蓬蛊_naijiu", ObjectiveCriteria.DUMMY, Component.literal("天蓬蛊_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							{
								int _value = getEntityScore("天蓬蛊_naijiu", entity) + 1 + 0;
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(_value);
							}
						}
					}
					if (getEntityScore("天蓬蛊_naijiu", entity) >= 300) {
						{
							Entity _entity = entity;
							Scoreboard _sc = _entity.level().getScoreboard();
							Objective _so = _sc.getObjective("天蓬蛊_naijiu");
							if (_so == null)
								_so = _sc.addObjective("天蓬蛊_naijiu", ObjectiveCriteria.DUMMY, Component.literal("天蓬蛊_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							{
								int _value = 0;
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(_value);
							}
						}
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						// This deducts the same cost the check above compared against, once per
						// 300 calls rather than on every call.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
								- 2600 / (Math
										.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The effect lasts two ticks at amplifier 10, is ambient and shows no
					// particles. It lapses almost at once unless the next call re-applies it.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 2, 10, (true), (false)));
				} else {
					// Falling below the cost strips Absorption immediately instead of letting it
					// expire.
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.ABSORPTION);
				}
			}
			// Without the enchantment, Absorption is removed whatever its source.
			if (itemstack
					.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.ABSORPTION);
			}
		}
		BenminggumudaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 while the objective does not exist yet, so a new holder's counter starts from 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
