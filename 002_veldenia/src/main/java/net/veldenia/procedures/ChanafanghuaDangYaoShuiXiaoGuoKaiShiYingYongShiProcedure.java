/*
 * Records an entity's current health as its score in the "当前生命" objective, and creates that dummy
 * integer objective on first use. The repeating procedure in the next file reads this snapshot to
 * detect lost health.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ChanafanghuaDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("当前生命");
			if (_so == null)
				_so = _sc.addObjective("当前生命", ObjectiveCriteria.DUMMY, Component.literal("当前生命"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
			// The int cast truncates the float health toward zero, so 19.7 is stored as 19. A
			// non-living entity stores -1.
			_sco.set((int) (entity instanceof LivingEntity livingEntity ? livingEntity.getHealth() : -1.0f));
		}
	}
}
