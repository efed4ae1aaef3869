/*
 * Ends the transformed state for an entity: a player stops flying and its abilities are refreshed,
 * then the 飞僵 score is set to 6 and 僵化 to 1, creating either objective if absent.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class XueguishibuffDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			// Clearing the flag alone is not enough; onUpdateAbilities pushes the change out.
			_player.getAbilities().flying = false;
			_player.onUpdateAbilities();
		}
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			String _entityName = _ent.getScoreboardName();
			Objective _so = _sc.getObjective("飞僵");
			if (_so == null) {
				_so = _sc.addObjective("飞僵", ObjectiveCriteria.DUMMY, Component.literal("飞僵"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityName), _so).set(6);
		}
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			String _entityName = _ent.getScoreboardName();
			Objective _so = _sc.getObjective("僵化");
			if (_so == null) {
				_so = _sc.addObjective("僵化", ObjectiveCriteria.DUMMY, Component.literal("僵化"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// A 僵化 score of 1 blocks the revert branch of
			// XueguishiYouJiKongQiShiShiTiDeWeiZhiProcedure, which requires 0.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityName), _so).set(1);
		}
	}
}
