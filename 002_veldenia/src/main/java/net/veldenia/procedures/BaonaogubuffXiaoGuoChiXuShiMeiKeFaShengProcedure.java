/*
 * Checks the entity's 爆脑 score against its current niantou. When the score is higher, meaning
 * niantou has dropped since it was recorded, it deals generic damage of 10000 times the
 * BAONAOGUBUFF amplifier. It then queues removal of that effect with a delay of 5.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class BaonaogubuffXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Example: score 120, niantou now 119, amplifier 2 gives 20000 damage. With amplifier 0
		// the damage is 0, but removal is still queued.
		if (getEntityScore("爆脑", entity) > (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou) {
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
					(float) (10000 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.BAONAOGUBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.BAONAOGUBUFF).getAmplifier() : 0)));
			VeldeniaMod.queueServerWork(5, () -> {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.BAONAOGUBUFF);
			});
		}
	}

	/**
	 * Returns 0 when the objective does not exist; otherwise getOrCreatePlayerScore may first add
	 * a zero entry for the name.
	 */
	private static int getEntityScore(String objective, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(objective);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
