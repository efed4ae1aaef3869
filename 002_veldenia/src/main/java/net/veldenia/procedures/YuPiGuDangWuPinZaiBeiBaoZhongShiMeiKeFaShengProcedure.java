/*
 * On each call, an entity without the CHENMO_2 effect keeps YU_PI_GU_YAO_SHUI while the stack
 * carries veldenia:qi_yong and its zhenyuan covers a cost; otherwise the effect is removed. A
 * per-entity scoreboard counter, yuipi_naijiu, counts qualifying calls up to 100. When it reaches
 * 100 it resets, the stack takes 1 damage, the cost is taken from zhenyuan and liupai_tudao rises
 * by 0.01. BenminggutudaoProcedure runs last whether or not the rest ran.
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

public class YuPiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2) : false)) {
			// getOrThrow throws if veldenia:qi_yong is not in the enchantment registry.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// The cost is 200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 1
				// and zhuanshu 1 this is 200 / (32*3/96) = 200. With zhuanshu 0 the divisor is 0
				// and the quotient is positive infinity, so any finite zhenyuan fails and the
				// effect is removed.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (200 / (Math
						.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
					if (getEntityScore("yuipi_naijiu", entity) < 100) {
						{
							double _setval = getEntityScore("yuipi_naijiu", entity) + 1;
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("yuipi_naijiu");
							if (_so == null)
								_so = _sc.addObjective("yuipi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("yuipi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
						}
					}
					// This is checked after the increment, so a counter at 99 becomes 100 and is
					// used up in the same call. The cost is therefore paid once per 100 qualifying
					// calls.
					if (getEntityScore("yuipi_naijiu", entity) >= 100) {
						{
							double _setval = 0;
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("yuipi_naijiu");
							if (_so == null)
								_so = _sc.addObjective("yuipi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("yuipi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
						}
						// Damage is applied only on a server level, with no player credited and a
						// break callback that does nothing.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (200 / (Math
									.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
							_vars.liupai_tudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_tudao + 0.01;
							_vars.markSyncDirty();
						}
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide()) {
							// The effect lasts 200 ticks at amplifier 0, is ambient and shows no
							// particles, and is reapplied on every qualifying call.
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YU_PI_GU_YAO_SHUI, 200, 0, true, false));
						}
					}
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.YU_PI_GU_YAO_SHUI);
				}
			}
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.YU_PI_GU_YAO_SHUI);
			}
		}
		BenminggutudaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 when the objective does not exist yet; the setters above create it on the first
	 * write.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
