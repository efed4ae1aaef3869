package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ChixinjinwenguDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	/**
	 * Multiplies gjl by the current effect amplifier and stores that amplifier in 赤心金纹, so the end
	 * procedure can divide it back out. For example, gjl 5 at amplifier 2 becomes 10. At amplifier 0
	 * gjl is multiplied by 1. Nothing happens while KULIGUBUFF is active.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!(((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KULIGUBUFF)) == true)
				|| ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KULIGUBUFF)) == true))) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("gjl");
				if (_so == null)
					_so = _sc.addObjective("gjl", ObjectiveCriteria.DUMMY, (Component.literal("gjl")), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// At amplifier 0, or with no effect, gjl is kept as it is. The stored divisor of 0
				// then leaves gjl as it is when the effect ends.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
						.set(getEntityScore("gjl", entity) * Math.max(1, entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHIXINJINWENGU)
								? _livEnt.getEffect(VeldeniaModMobEffects.CHIXINJINWENGU).getAmplifier()
								: 0));
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("赤心金纹");
				if (_so == null)
					_so = _sc.addObjective("赤心金纹", ObjectiveCriteria.DUMMY, (Component.literal("赤心金纹")), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHIXINJINWENGU)
						? _livEnt.getEffect(VeldeniaModMobEffects.CHIXINJINWENGU).getAmplifier()
						: 0);
			}
		}
	}

	/**
	 * Reads a score and returns 0 when the objective does not exist.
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
