/*
 * Unless the entity has the CHENMO_2 effect, a stack enchanted with veldenia:qi_yong keeps the
 * SHI_PI_GU_YAO_SHUI effect on the entity while it can afford a zhenyuan cost. A per-entity
 * scoreboard counter named shipi_naijiu charges durability and zhenyuan once every 200 paid calls.
 * Without the enchantment, or without enough zhenyuan, the effect is removed.
 * BenminggutudaoProcedure runs at the end whenever the entity is not null.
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

public class ShiPiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt50 && _livEnt50.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			// getOrThrow fails if veldenia:qi_yong is missing from the enchantment registry. A
			// level of 0 means the stack lacks the enchantment.
			if (itemstack.getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// The cost is 50 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). With jieduan 1
				// and zhuanshu 1 the divisor is 32·3/96 = 1, so the cost is 50. This check only
				// gates the step, and zhenyuan is taken only when the counter rolls over.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 50
						/ (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
					if ((getEntityScore("shipi_naijiu", entity) < 200)) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("shipi_naijiu");
							if (_so == null)
								_so = _sc.addObjective("shipi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("shipi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// The counter rises by one per call while below 200. At 199 this step
							// makes it 200, and the next check resets it within the same call, so
							// a charge happens on every 200th paid call.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("shipi_naijiu", entity) + 1));
						}
					}
					if ((getEntityScore("shipi_naijiu", entity) >= 200)) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("shipi_naijiu");
							if (_so == null)
								_so = _sc.addObjective("shipi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("shipi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						if (world instanceof ServerLevel _level) {
							// One point of durability is taken only on the server, and the empty
							// callback adds nothing if the stack breaks.
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
									- 50 / (Math.pow(2,
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
													+ 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
											* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
							_vars.markSyncDirty();
						}
					}
					// The effect is reapplied on every paid call for 200 ticks, ambient and
					// without particles. It therefore stays on as long as calls keep arriving
					// within that window.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHI_PI_GU_YAO_SHUI, 200, 0, true, false));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.SHI_PI_GU_YAO_SHUI);
				}
			}
			if (itemstack.getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.SHI_PI_GU_YAO_SHUI);
			}
		}
		BenminggutudaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Reads the entity's score under the given objective by its scoreboard name. A missing
	 * objective reads as 0, and an existing objective creates a zero entry for the entity if it
	 * has none.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}
}
