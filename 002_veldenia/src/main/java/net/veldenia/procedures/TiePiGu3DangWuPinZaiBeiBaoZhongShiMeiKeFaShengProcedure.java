/*
 * Keeps TEIPISAN on an entity holding a qi_yong stack by paying a zhenyuan cost that scales down
 * from a base of 62600 by jieduan and zhuanshu. An entity with CHENMO_2 bypasses the upkeep and
 * goes straight to BbenminggujindaoProcedure.execute, which every non-null entity reaches. Pacing
 * uses a per-entity counter in the scoreboard objective 3tiepi_naijiu. Each paying call adds one,
 * and the call that reaches 300 resets it, damages the stack by one and deducts the cost.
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

public class TiePiGu3DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// The cost is 62600 / (2^(jieduan + 4*zhuanshu) * 3*zhuanshu / 96). For jieduan 1
				// and zhuanshu 1 the divisor is 32 * 3 / 96 = 1, so the cost is 62600. For jieduan
				// 0 and zhuanshu 2 it is 256 * 6 / 96 = 16, so the cost is 3912.5. With zhuanshu 0
				// the divisor is 0.0 and the cost is infinite, so for finite zhenyuan the else
				// branch removes the effect.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 62600
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96)) {
					// Only a counter below 300 is incremented. A value already at or above 300,
					// however it got there, goes straight to the reset below.
					if (TiePiGu3DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure.getEntityScore("3tiepi_naijiu", entity) < 300) {
						if (entity != null) {
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("3tiepi_naijiu");
							if (_so == null)
								_so = _sc.addObjective("3tiepi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("3tiepi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
									.set((TiePiGu3DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure.getEntityScore("3tiepi_naijiu", entity) + 1));
						}
					}
					if (TiePiGu3DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure.getEntityScore("3tiepi_naijiu", entity) >= 300) {
						if (entity != null) {
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("3tiepi_naijiu");
							if (_so == null)
								_so = _sc.addObjective("3tiepi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("3tiepi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						// The durability loss needs a ServerLevel, but the zhenyuan deduction
						// after it runs on either side.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- 62600 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
											* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96);
							_vars.markSyncDirty();
						}
					}
					if (entity instanceof LivingEntity _entity)
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.TEIPISAN, 200, 0, true, false));
				} else {
					if (entity instanceof LivingEntity _livEnt)
						_livEnt.removeEffect(VeldeniaModMobEffects.TEIPISAN);
				}
			}
			// This is checked independently of the branch above, so a stack without qi_yong always
			// removes TEIPISAN.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _livEnt)
					_livEnt.removeEffect(VeldeniaModMobEffects.TEIPISAN);
			}
		}
		BbenminggujindaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * A missing objective reads as 0, which lets the first paying call create the objective and
	 * write 1.
	 */
	private static int getEntityScore(String scoreboardName, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		var _scoreboardObjective = _scoreboard.getObjective(scoreboardName);
		if (_scoreboardObjective != null) {
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		}
		return 0;
	}
}
