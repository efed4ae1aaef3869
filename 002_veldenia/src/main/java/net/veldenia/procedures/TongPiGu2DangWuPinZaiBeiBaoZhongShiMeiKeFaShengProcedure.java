/*
 * Keeps the TONG_PI_GU_3 effect on an entity while the item stack carries veldenia:qi_yong and the
 * entity's zhenyuan covers a cost set by jieduan and zhuanshu, and removes the effect otherwise.
 * Each paying call counts up a per-holder score, 2tongpi_naijiu, in the level's scoreboard. When
 * that count reaches 300 it resets, the stack loses one durability point and the cost is taken
 * from zhenyuan. An entity under CHENMO_2 skips all of this, but BbenminggujindaoProcedure still
 * runs for every non-null entity.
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

public class TongPiGu2DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The negated pattern lets non-living entities through as well; living ones pass only when
		// CHENMO_2 is absent.
		if (!(entity instanceof LivingEntity livingEnt && livingEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			// getOrThrow throws if veldenia:qi_yong is not in the enchantment registry.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// The cost is 2600 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). With jieduan
				// 1 and zhuanshu 1 that is 2600 / (32 · 3 / 96) = 2600, and each step up in
				// jieduan halves it. With zhuanshu 0 the divisor is 0.0, so the cost is positive
				// infinity and any finite zhenyuan goes to the else branch.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2600.0 / (Math.pow(2.0, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0
						/ 96.0)) {
					// A missing objective reads as 0, so the first paying call creates the
					// objective and stores 1.
					if (getEntityScore("2tongpi_naijiu", entity) < 300) {
						Entity scoreEntity = entity;
						Scoreboard scoreboard = scoreEntity.level().getScoreboard();
						Objective objective = scoreboard.getObjective("2tongpi_naijiu");
						if (objective == null)
							objective = scoreboard.addObjective("2tongpi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("2tongpi_naijiu"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(scoreEntity.getScoreboardName()), objective)
								.set(getEntityScore("2tongpi_naijiu", entity) + 1);
					}
					// This test runs right after the increment, so the call that lifts the count
					// from 299 to 300 also pays. The charge therefore falls on one paying call in
					// every 300.
					if (getEntityScore("2tongpi_naijiu", entity) >= 300) {
						Entity scoreEntity = entity;
						Scoreboard scoreboard = scoreEntity.level().getScoreboard();
						Objective objective = scoreboard.getObjective("2tongpi_naijiu");
						if (objective == null)
							objective = scoreboard.addObjective("2tongpi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("2tongpi_naijiu"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(scoreEntity.getScoreboardName()), objective).set(0);
						// On a world that is not a ServerLevel the count still resets and zhenyuan
						// is still reduced, but the stack takes no damage.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- 2600.0 / (Math.pow(2.0, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0)
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0);
							_vars.markSyncDirty();
						}
					}
					// The 200-tick effect is ambient and has no particles. It is re-added on every
					// paying call, so it runs out only when calls stop or the else branch removes
					// it.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.TONG_PI_GU_3, 200, 0, true, false));
				} else {
					if (entity instanceof LivingEntity _live)
						_live.removeEffect(VeldeniaModMobEffects.TONG_PI_GU_3);
				}
			}
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _live)
					_live.removeEffect(VeldeniaModMobEffects.TONG_PI_GU_3);
			}
		}
		BbenminggujindaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it reads through
	 * getOrCreatePlayerScore, which adds an entry for a holder that has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
