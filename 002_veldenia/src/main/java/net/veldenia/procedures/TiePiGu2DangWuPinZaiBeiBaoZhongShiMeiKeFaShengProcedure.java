/*
 * Keeps TIE_PI_GU on an entity holding a qi_yong stack, then passes every non-null entity on to
 * BbenminggujindaoProcedure.execute. An entity with CHENMO_2 skips all upkeep, so its effect is
 * neither refreshed nor removed and its counter does not move. Otherwise the entity either pays a
 * cost derived from jieduan and zhuanshu or loses the effect. The charge is paced by a scoreboard
 * counter, read through getEntityScore, that every stack handled for the same entity shares.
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

/**
 * Per-call upkeep for an item carrying the veldenia:qi_yong enchantment. It keeps TIE_PI_GU
 * active while the entity can pay the zhenyuan cost, and charges that cost once every 300 calls.
 */
public class TiePiGu2DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// The cost is 2600 / (2^(jieduan + 4*zhuanshu) * 3*zhuanshu / 96), computed as a
				// double. With jieduan 1 and zhuanshu 1, 2^5 = 32, 32 * 3 = 96 and 96 / 96 = 1, so
				// the cost is 2600. With jieduan 2 and zhuanshu 2, 1024 * 6 / 96 = 64, giving
				// 40.625. With zhuanshu 0 the divisor is 0.0, so the cost is positive infinity and
				// the test fails for any finite zhenyuan.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2600
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96)) {
					if (TiePiGu2DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure.getEntityScore("2铁皮蛊_naijiu", entity) < 300) {
						if (entity != null) {
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("2铁皮蛊_naijiu");
							if (_so == null)
								_so = _sc.addObjective("2铁皮蛊_naijiu", ObjectiveCriteria.DUMMY, Component.literal("2铁皮蛊_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
									.set((TiePiGu2DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure.getEntityScore("2铁皮蛊_naijiu", entity) + 1));
						}
					}
					// This is tested after the increment, so the call that lifts the counter to
					// 300 also charges. Starting from 0, calls 1 to 299 only count, and call 300
					// resets the counter, takes one durability and deducts zhenyuan.
					if (TiePiGu2DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure.getEntityScore("2铁皮蛊_naijiu", entity) >= 300) {
						if (entity != null) {
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("2铁皮蛊_naijiu");
							if (_so == null)
								_so = _sc.addObjective("2铁皮蛊_naijiu", ObjectiveCriteria.DUMMY, Component.literal("2铁皮蛊_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							// The deduction repeats the cost formula and, unlike the durability
							// loss above, is not limited to a ServerLevel. markSyncDirty flags the
							// changed variables for syncing.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- 2600 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
											* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96);
							_vars.markSyncDirty();
						}
					}
					// The effect is refreshed on every paying call for 200 ticks at amplifier 0,
					// as ambient with particles hidden, so it lapses about 200 ticks after the
					// calls stop.
					if (entity instanceof LivingEntity _entity)
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.TIE_PI_GU, 200, 0, true, false));
				} else {
					if (entity instanceof LivingEntity _livEnt)
						_livEnt.removeEffect(VeldeniaModMobEffects.TIE_PI_GU);
				}
			}
			// When this stack has no qi_yong, the effect is stripped even if another stack granted
			// it.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _livEnt)
					_livEnt.removeEffect(VeldeniaModMobEffects.TIE_PI_GU);
			}
		}
		BbenminggujindaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 while the objective is missing, so the first increment writes 1. Otherwise it
	 * reads the entity's entry, which getOrCreatePlayerScore creates at 0 if absent.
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
