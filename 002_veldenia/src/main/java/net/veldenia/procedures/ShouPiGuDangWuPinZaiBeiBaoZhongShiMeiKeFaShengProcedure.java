/*
 * Keeps the SSHIPIGUYAOSHUI effect on an entity whose item carries qi_yong while its zhenyuan
 * covers a cost, unless the entity has CHENMO_2. The shoupi_naijiu scoreboard score, read through
 * getEntityScore, counts calls where the cost was covered. Once per 250 such calls the item loses
 * one durability and the cost is deducted. BenminggubianhuadaoProcedure runs last for any non-null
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

public class ShouPiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-living entities always pass this check; with CHENMO_2, an existing SSHIPIGUYAOSHUI
		// effect is neither renewed nor removed.
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			// Everything below needs the item to carry the veldenia:qi_yong enchantment at any
			// level.
			if ((itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0)) {
				// The cost is 40 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96) in double
				// arithmetic; for example, jieduan 1 and zhuanshu 1 give 2^5 = 32, then 32·1·3/96
				// = 1, so the cost is 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (40 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
					// A missing objective reads as 0, and the block below then creates it.
					if (getEntityScore("shoupi_naijiu", entity) < 250) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("shoupi_naijiu");
							if (_so == null)
								_so = _sc.addObjective("shoupi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("shoupi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("shoupi_naijiu", entity) + 1);
						}
					}
					// This runs after the increment, so a score of 249 becomes 250 and is reset in
					// the same call: the item is worn and the cost paid once per 250 qualifying
					// calls.
					if (getEntityScore("shoupi_naijiu", entity) >= 250) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("shoupi_naijiu");
							if (_so == null)
								_so = _sc.addObjective("shoupi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("shoupi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						// Damage is applied only on a server level, with no entity and an empty
						// break callback.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// This uses the same formula as the gate above, so the amount deducted
							// equals the amount just compared.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (40 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
							_vars.markSyncDirty();
						}
					}
					// Lasts 200 ticks at amplifier 0, ambient and without particles, and is
					// applied only on the server; each qualifying call refreshes it.
					if (entity instanceof LivingEntity _entity)
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SSHIPIGUYAOSHUI, 200, 0, (true), (false)));
				} else {
					// When zhenyuan falls short, the effect ends at once rather than running out
					// its 200 ticks.
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.SSHIPIGUYAOSHUI);
				}
			}
			if ((itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.SSHIPIGUYAOSHUI);
			}
		}
		// This sits outside the CHENMO_2 check, so it runs even when that effect skips everything
		// above.
		BenminggubianhuadaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 when the objective does not exist; if the objective exists but the entity has no
	 * entry, an entry is created at 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null) {
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		} else
			return 0;
	}
}
