/*
 * Applies the ongoing effects of ZANG_FU_RUN_XUE_6 to an entity on each call and decides how that
 * effect ends. Each call tops armor and toughness up to floors, grants a short WEI_LI_FAN_BEI
 * effect and flight, and advances a counter in the entity's persistent NBT that unlocks healing
 * once it reaches 20. It then reads five scoreboard objectives through getEntityScore. If all five
 * are at least 1, the effect is removed at a small cost to player variables. Otherwise, once two
 * or fewer ticks remain, the effect is removed along with a 30000-point hit and, for shouyuan
 * above 10, a larger cost.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class ZangFuRunXue6XiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The test uses the current value including modifiers, but setBaseValue changes only the
		// base. For example, an entity at 80 from modifiers over a base of 0 gets base 100 and
		// ends at 180.
		if ((entity instanceof LivingEntity _livEnt ? (_livEnt.getAttributes().hasAttribute(Attributes.ARMOR) ? _livEnt.getAttribute(Attributes.ARMOR).getValue() : 0) : 0) < 100) {
			if (entity instanceof LivingEntity _livingEntity28 && _livingEntity28.getAttributes().hasAttribute(Attributes.ARMOR))
				(_livingEntity28.getAttribute(Attributes.ARMOR)).setBaseValue(100);
		}
		// Same floor rule for toughness, with 15 in place of 100.
		if ((entity instanceof LivingEntity _livEnt ? (_livEnt.getAttributes().hasAttribute(Attributes.ARMOR_TOUGHNESS) ? _livEnt.getAttribute(Attributes.ARMOR_TOUGHNESS).getValue() : 0) : 0) < 15) {
			if (entity instanceof LivingEntity _livingEntity38 && _livingEntity38.getAttributes().hasAttribute(Attributes.ARMOR_TOUGHNESS))
				(_livingEntity38.getAttribute(Attributes.ARMOR_TOUGHNESS)).setBaseValue(15);
		}
		// Lasts 20 ticks at amplifier 4 with the ambient flag and particles off, so it stays only
		// while calls keep re-applying it.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.WEI_LI_FAN_BEI, 20, 4, false, false));
		if (entity instanceof Player _player) {
			_player.getAbilities().mayfly = true;
			// Pushes the changed mayfly flag to the player so that the new ability takes effect.
			_player.onUpdateAbilities();
		}
		// Read, increment and write back: a missing key reads as 0, so the first call stores 1.
		entity.getPersistentData().putDouble("\u810f\u8151\u6da6\u8840ke", (entity.getPersistentData().getDouble("\u810f\u8151\u6da6\u8840ke") + 1));
		// From the twentieth call on, every call adds 500 to current health, and setHealth clamps
		// the result to maximum health.
		if (entity.getPersistentData().getDouble("\u810f\u8151\u6da6\u8840ke") >= 20) {
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth(((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getHealth() : -1) + 500));
		}
		// All five objectives must be at least 1, and a missing objective counts as 0 and fails
		// the check.
		if (getEntityScore("\u91d1\u80ba\u86casy", entity) >= 1 && getEntityScore("\u6728\u809d\u86casy", entity) >= 1
				&& getEntityScore("\u6c34\u80be\u86casy", entity) >= 1 && getEntityScore("\u706b\u5fc3\u86casy", entity) >= 1 && getEntityScore("\u571f\u813e\u86casy", entity) >= 1) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.ZANG_FU_RUN_XUE_6);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Ending the effect through this branch costs 100 zuida_zhenyuan and one zhuanshu,
				// with no lower bound applied.
				_vars.zuida_zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan - 100;
				_vars.zhuanshu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1;
				_vars.markSyncDirty();
			}
		}
		// A missing effect reads as duration 0; this check is skipped in a call where the
		// branch above already ended the effect.
		else if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZANG_FU_RUN_XUE_6) ? _livEnt.getEffect(VeldeniaModMobEffects.ZANG_FU_RUN_XUE_6).getDuration() : 0) <= 2) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.ZANG_FU_RUN_XUE_6);
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 30000);
			// Only when shouyuan exceeds 10 is it cut to 10, with zhuanshu reset to 1 and 500
			// taken from zuida_zhenyuan. At 10 or less, only the damage applies.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shouyuan > 10) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.shouyuan = 10;
					_vars.zhuanshu = 1;
					_vars.zuida_zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan - 500;
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when no such objective exists.
	 * getOrCreatePlayerScore adds an entry for the entity if it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		} else {
			return 0;
		}
	}
}
