package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ChanafanghuaXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.CHERRY_LEAVES, x, y, z, 5, 1, 2, 1, 0.2);
		// While CHENMO_2 is active the counter is frozen, so there is no cost, healing or effect
		// change; only the particles appear.
		if (!(entity instanceof LivingEntity && (entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.CHENMO_2)))) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("刹那芳华buff");
				if (_so == null)
					_so = _sc.addObjective("刹那芳华buff", ObjectiveCriteria.DUMMY, Component.literal("刹那芳华buff"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
				_sco.set(ChanafanghuaXiaoGuoChiXuShiMeiKeFaShengProcedure.getEntityScore("刹那芳华buff", (entity)) + 1);
			}
			// The counter starts at 0, so the 20th call reaches 20 and the reset below starts a
			// new cycle.
			if (ChanafanghuaXiaoGuoChiXuShiMeiKeFaShengProcedure.getEntityScore("刹那芳华buff", (entity)) >= 20) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("刹那芳华buff");
					if (_so == null)
						_so = _sc.addObjective("刹那芳华buff", ObjectiveCriteria.DUMMY, Component.literal("刹那芳华buff"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_sco.set(0);
				}
				// The cost is 1.2152E6 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For
				// example, jieduan 1 and zhuanshu 1 give 2^5 = 32 and 32*3/96 = 1, so the cost is
				// 1,215,200; jieduan 2 halves it to 607,600. With zhuanshu 0 the divisor is 0 and
				// the double cost is infinite, so the else branch runs. shouyuan and niantou must
				// also be non-negative.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1.2152E6 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shouyuan >= 0
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 0) {
					// A score above current health means health is below the last snapshot. The
					// snapshot is not rewritten here, so later cycles compare against the same
					// value.
					if (ChanafanghuaXiaoGuoChiXuShiMeiKeFaShengProcedure.getEntityScore("当前生命", (entity)) > (entity instanceof LivingEntity livingEntity ? livingEntity.getHealth() : -1.0f)) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("被攻击次数");
							if (_so == null)
								_so = _sc.addObjective("被攻击次数", ObjectiveCriteria.DUMMY, Component.literal("被攻击次数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
							_sco.set(ChanafanghuaXiaoGuoChiXuShiMeiKeFaShengProcedure.getEntityScore("被攻击次数", (entity)) + 1);
						}
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth(((entity instanceof LivingEntity livingEntity ? livingEntity.getHealth() : -1.0f) + 500));
						// Every tenth counted drop resets the count and adds the larger heal.
						if (ChanafanghuaXiaoGuoChiXuShiMeiKeFaShengProcedure.getEntityScore("被攻击次数", (entity)) >= 10) {
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("被攻击次数");
								if (_so == null)
									_so = _sc.addObjective("被攻击次数", ObjectiveCriteria.DUMMY, Component.literal("被攻击次数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sco.set(0);
							}
							if (entity instanceof LivingEntity _entity)
								_entity.setHealth(((entity instanceof LivingEntity livingEntity ? livingEntity.getHealth() : -1.0f) + 50000));
						}
					}
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
						// The new amplifier is the current one plus one. An entity without the
						// effect gets 1, and each later cycle adds one while the effect is still
						// present.
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHANAFANGHUA, 60,
								((entity instanceof LivingEntity _livEnt20 && _livEnt20.hasEffect(VeldeniaModMobEffects.CHANAFANGHUA)) ? _livEnt20.getEffect(VeldeniaModMobEffects.CHANAFANGHUA).getAmplifier() : 0) + 1, true, false));
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This is the same cost as the condition above. The variables have not
						// changed since that check.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- 1.2152E6 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 10;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.shouyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shouyuan - 0.015;
						_vars.markSyncDirty();
					}
					// The heal grows with the drop count: 3 drops give 2000 + 3*200 = 2600. Right
					// after a reset at 10, only 2000 is added.
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth(((entity instanceof LivingEntity livingEntity ? livingEntity.getHealth() : -1.0f) + 2000 + ChanafanghuaXiaoGuoChiXuShiMeiKeFaShengProcedure.getEntityScore("被攻击次数", (entity)) * 200));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60, 0, true, false));
					}
				} else {
					// Failing the cost or the non-negative checks removes both effects. The
					// counter is already reset, so the next check comes 20 counted calls later.
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.CHANAFANGHUA);
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.HEALTH_BOOST);
				}
			}
		}
	}

	/**
	 * Reads an entity's score in the named objective. A missing objective yields 0, and a missing
	 * score entry is created at 0 by getOrCreatePlayerScore.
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
