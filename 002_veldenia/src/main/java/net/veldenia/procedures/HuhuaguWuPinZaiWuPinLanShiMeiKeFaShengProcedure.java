/*
 * Raises a per-entity scoreboard count, 护花蛊耐久, by one per call while the stack has the
 * veldenia:qi_yong enchantment and the entity lacks the CHENMO_2 effect. Once the count is at
 * least 1200, the count is reset to 0. In that same step the stack takes 15 durability damage on a
 * server world, the entity's zhenyuan rises, its yali drops by 0.25, and its zuida_zhenyuan grows
 * by 0.25 while it is at most 900. Both branches read the count through getEntityScore. Every call
 * with a non-null entity ends by handing the same arguments to BenminggumudaoProcedure.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class HuhuaguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both blocks skip while CHENMO_2 is active or the stack lacks veldenia:qi_yong.
		// getOrThrow throws if that enchantment isn't registered.
		if ((!(entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.CHENMO_2)) && itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0)
				&& getEntityScore("护花蛊耐久", entity) < 1200) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("护花蛊耐久");
				if (_so == null)
					_so = _sc.addObjective("护花蛊耐久", ObjectiveCriteria.DUMMY, Component.literal("护花蛊耐久"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is read again rather than cached, and a new objective or holder reads
				// as 0, so the first qualifying call stores 1. Going from 1199 to 1200 here lets
				// the second block, tested afterwards, fire in this same call, so starting from 0
				// the reset comes on the 1200th qualifying call.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("护花蛊耐久", entity) + 1);
			}
		}
		if ((!(entity instanceof LivingEntity _livEnt17 && _livEnt17.hasEffect(VeldeniaModMobEffects.CHENMO_2)) && itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0)
				&& getEntityScore("护花蛊耐久", entity) >= 1200) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("护花蛊耐久");
				if (_so == null)
					_so = _sc.addObjective("护花蛊耐久", ObjectiveCriteria.DUMMY, Component.literal("护花蛊耐久"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// Durability is only taken on a ServerLevel, so on the client the damage is skipped
			// while the variables below still change.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(15, _level, null, _stkprov -> {
				});
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Math.pow makes the divisor floating-point. With jieduan 1 and zhuanshu 1 it is
				// 2^5 * 1 * 3 / 96 = 1, adding 29200. Each further jieduan step doubles the
				// divisor and halves the gain.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + 29200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.yali = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yali - 0.25;
				_vars.markSyncDirty();
			}
			// The cap is checked before adding, so a value of exactly 900 still grows to 900.25.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan <= 900) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zuida_zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan + 0.25;
					_vars.markSyncDirty();
				}
			}
		}
		BenminggumudaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Looks up the objective without creating it and returns 0 when it is absent. When it is
	 * present, getOrCreatePlayerScore adds an entry for this name if none exists yet, so a read
	 * also registers the holder.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			var currentScore = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so);
			return currentScore.get();
		}
		return 0;
	}
}
