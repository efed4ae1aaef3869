/*
 * Keeps the BAIYUGUYS effect on an entity while the given stack has the veldenia:qi_yong
 * enchantment and the entity has enough zhenyuan, and removes it otherwise. Each qualifying call
 * adds one to a per-entity counter in the baiyu_naijiu scoreboard objective. On every 100th call
 * the counter resets, the stack loses one durability and zhenyuan is charged. CHENMO_2 skips all
 * of this, but BenminggutudaoProcedure is still called.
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

public class BaiYuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			if (itemstack.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))))) != 0) {
				// The gate uses 2300 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96), the same
				// as the charge on the 100th call. For zhuanshu 3 and jieduan 1 the divisor is
				// 768, giving about 2.99.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (2300 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96))) {
					// A missing objective reads as 0 and is created as a dummy objective on the
					// first write. The increment and the check below run in the same call, so
					// going from 99 to 100 resets the counter at once and 100 is never kept.
					if ((getEntityScore("baiyu_naijiu", entity)) < 100) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("baiyu_naijiu");
							if (_so == null)
								_so = _sc.addObjective("baiyu_naijiu", ObjectiveCriteria.DUMMY, Component.literal("baiyu_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("baiyu_naijiu", entity) + 1));
						}
					}
					if ((getEntityScore("baiyu_naijiu", entity)) >= 100) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("baiyu_naijiu");
							if (_so == null)
								_so = _sc.addObjective("baiyu_naijiu", ObjectiveCriteria.DUMMY, Component.literal("baiyu_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						// Durability is only taken on a ServerLevel, with no player and an empty
						// break callback.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// This recomputes the same cost as the gate, and nothing in between
							// changes jieduan or zhuanshu.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- (2300 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96));
							_vars.markSyncDirty();
						}
					}
					// Applied on every qualifying call, not just every 100th: 200 ticks, amplifier
					// 0, ambient, particles hidden. Repeated calls keep refreshing it.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.BAIYUGUYS, 200, 0, true, false));
				} else if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.BAIYUGUYS);
			}
			// getOrThrow throws if veldenia:qi_yong is not registered.
			if (itemstack.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.BAIYUGUYS);
			}
		}
		BenminggutudaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Reads without creating the objective and returns 0 when it is missing.
	 * getOrCreatePlayerScore adds an entry at 0 for a name not yet seen.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardobjective = _scoreboard.getObjective(score);
		if (_scoreboardobjective != null) {
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardobjective).get();
		}
		return 0;
	}
}
