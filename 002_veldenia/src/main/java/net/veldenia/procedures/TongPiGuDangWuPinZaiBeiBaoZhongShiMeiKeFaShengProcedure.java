/*
 * Keeps the TONG_PI_GU_YAO_SHUI effect on an entity while the item stack carries veldenia:qi_yong
 * and the entity's zhenyuan covers a cost derived from jieduan and zhuanshu, and removes the
 * effect when either fails. Paying calls advance a per-holder scoreboard count, tongpi_naijiu, in
 * the entity's level. At 200 the count goes back to 0, the stack is damaged by one and the cost is
 * subtracted from zhenyuan. CHENMO_2 suppresses the whole block, while BbenminggujindaoProcedure
 * is called for any non-null entity regardless.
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

public class TongPiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity livingEnt && livingEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// The cost is 100 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). For jieduan 0
				// and zhuanshu 1 the divisor is 16 · 3 / 96 = 0.5, giving 200; for jieduan 1 it
				// drops to 100. If zhuanshu is 0 the divisor is 0.0, the cost becomes infinite and
				// the effect is removed.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 100.0 / (Math.pow(2.0, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0
						/ 96.0)) {
					// getEntityScore gives 0 for a missing objective, so the objective is created
					// here and the count starts at 1.
					if (getEntityScore("tongpi_naijiu", entity) < 200) {
						Entity scoreEntity = entity;
						Scoreboard scoreboard = scoreEntity.level().getScoreboard();
						Objective objective = scoreboard.getObjective("tongpi_naijiu");
						if (objective == null)
							objective = scoreboard.addObjective("tongpi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("tongpi_naijiu"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(scoreEntity.getScoreboardName()), objective)
								.set(getEntityScore("tongpi_naijiu", entity) + 1);
					}
					// This check sees the value just written, so the call that turns 199 into 200
					// is the one that pays. That makes one charge per 200 paying calls.
					if (getEntityScore("tongpi_naijiu", entity) >= 200) {
						Entity scoreEntity = entity;
						Scoreboard scoreboard = scoreEntity.level().getScoreboard();
						Objective objective = scoreboard.getObjective("tongpi_naijiu");
						if (objective == null)
							objective = scoreboard.addObjective("tongpi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("tongpi_naijiu"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(scoreEntity.getScoreboardName()), objective).set(0);
						// Outside a ServerLevel the durability loss is skipped, but the reset and
						// the zhenyuan deduction still happen.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- 100.0 / (Math.pow(2.0, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0)
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0);
							_vars.markSyncDirty();
						}
					}
					// The effect is added only on the server side, as ambient with hidden
					// particles. Its 200-tick duration is refreshed by each paying call.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.TONG_PI_GU_YAO_SHUI, 200, 0, true, false));
				} else {
					if (entity instanceof LivingEntity _live)
						_live.removeEffect(VeldeniaModMobEffects.TONG_PI_GU_YAO_SHUI);
				}
			}
			// A stack that lacks the enchantment loses the effect here, apart from the zhenyuan
			// branch above.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _live)
					_live.removeEffect(VeldeniaModMobEffects.TONG_PI_GU_YAO_SHUI);
			}
		}
		BbenminggujindaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * The scoreboard name of the entity is the score holder. A missing objective gives 0 without
	 * creating anything.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
