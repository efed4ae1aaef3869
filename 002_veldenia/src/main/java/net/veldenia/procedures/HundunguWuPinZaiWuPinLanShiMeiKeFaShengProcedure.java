/*
 * Runs an upkeep step for an item enchanted with veldenia:qi_yong: while the holder can afford a
 * zhenyuan cost, a scoreboard counter advances, and when it reaches 100 the holder gains 20 hunpo
 * and pays the cost, the item takes one point of damage and the counter resets. Affording the cost
 * keeps HUNDUNGUYAOSHUI applied; failing it or lacking the enchantment removes it. The upkeep is
 * skipped while the entity has CHENMO_2, but BenmingguhundaoProcedure runs on every call.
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

public class HundunguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _entGetEffect && _entGetEffect.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			// getOrThrow throws if the qi_yong enchantment is not registered; any nonzero level
			// enables the upkeep.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// Cost is 62600 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96) in double
				// arithmetic because Math.pow returns double; jieduan 1 and zhuanshu 1 give
				// 32·3/96 = 1, so 62600, and jieduan 2 gives 31300. With zhuanshu 0 the divisor is
				// zero, the cost is infinite and the check fails.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 62600 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					// counter up to 100; on reaching it, grant hunpo, wear the item and pay zhenyuan
					if (getEntityScore("hundun_naijiu", entity) < 100) {
						{
							final String _objName = "hundun_naijiu";
							final double _math = getEntityScore("hundun_naijiu", entity) + 1;
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null)
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _math);
						}
					}
					// Checked after the increment, so the call that lifts the counter from 99 to
					// 100 also pays out, the hundredth affordable call from zero.
					if (getEntityScore("hundun_naijiu", entity) >= 100) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo + 20;
							_vars.markSyncDirty();
						}
						{
							final String _objName = "hundun_naijiu";
							final double _math = 0;
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null)
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _math);
						}
						// Damage applies only on a server level; no player is passed and the break
						// callback does nothing.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak((1 * 1), _level, null, _stkprov -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Recomputes the cost from the same jieduan and zhuanshu used in the
							// check, so the deduction matches what was tested.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 62600 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
						// Resistance for 80 ticks at amplifier 0 accompanies each payout.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 80, 0, true, false));
					}
					// Refreshed to 200 ticks on every affordable call, so it stays active while
					// the cost can be met.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HUNDUNGUYAOSHUI, 200, 0, true, false));
				} else if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.HUNDUNGUYAOSHUI);
			}
			// A separate check, so an unenchanted item clears HUNDUNGUYAOSHUI even when the cost
			// could be met.
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.HUNDUNGUYAOSHUI);
			}
		}
		BenmingguhundaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Reads a score without creating the objective; a missing objective counts as zero, so the
	 * counter starts there.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
