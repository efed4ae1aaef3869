/*
 * Slowly repairs the stack. Unless the entity has the CHENMO_2 effect, each call advances a
 * per-entity counter kept on the world scoreboard, and each time that counter reaches 100 it is
 * reset and the stack's damage is lowered by 2. Benminggu_shidaoProcedure runs afterwards on every
 * call, whether or not the effect is present.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class CanfengguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			if ((getEntityScore("餐风蛊_耐久", entity)) < 100) {
				{
					Scoreboard _sc = entity.level().getScoreboard();
					String _objName = "餐风蛊_耐久";
					Objective _obj = _sc.getObjective(_objName);
					if (_obj == null)
						_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The objective is created on first use so the write has a target. The new
					// value re-reads the score rather than reusing the value tested above.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly((entity).getScoreboardName()), _obj).set(((getEntityScore("餐风蛊_耐久", entity)) + 1));
				}
			}
			// This check comes after the increment in the same call, so a score of 99 becomes 100
			// and is reset to 0 with the repair at once. The result is one repair of 2 per 100
			// calls.
			if ((getEntityScore("餐风蛊_耐久", entity)) >= 100) {
				{
					Scoreboard _sc = entity.level().getScoreboard();
					String _objName = "餐风蛊_耐久";
					Objective _obj = _sc.getObjective(_objName);
					if (_obj == null)
						_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly((entity).getScoreboardName()), _obj).set(0);
				}
				itemstack.setDamageValue(((itemstack.getDamageValue()) - 2));
			}
		}
		Benminggu_shidaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 while the objective does not yet exist. Scores are keyed by scoreboard name, so
	 * entities that share a name share one counter.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		String _objName = score;
		Objective _obj = _sc.getObjective(_objName);
		if (_obj != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly((entity).getScoreboardName()), _obj).get();
		}
		return 0;
	}
}
