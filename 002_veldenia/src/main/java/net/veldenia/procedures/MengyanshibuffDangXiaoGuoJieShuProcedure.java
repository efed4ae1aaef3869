/*
 * Ends flight for a player and lowers hunpo_kangxing by 15, undoing the +15 from
 * MengyanshibuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure. It then sets the 飞僵 score to 3 and
 * 僵化 to 1, creating each objective if it is missing. With 僵化 at 1,
 * MengyanshiYouJiKongQiShiShiTiDeWeiZhiProcedure can no longer take its branch that restores
 * zhongzu.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class MengyanshibuffDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;

		if (entity instanceof Player _player) {
			_player.getAbilities().flying = false;
			// onUpdateAbilities pushes the changed abilities to the client, so flight also stops
			// there.
			_player.onUpdateAbilities();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.hunpo_kangxing = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing - 15;
			_vars.markSyncDirty();
		}
		{
			Entity _entity = entity;
			Scoreboard _sc = _entity.level().getScoreboard();
			Objective _so = _sc.getObjective("飞僵");
			if (_so == null)
				_so = _sc.addObjective("飞僵", ObjectiveCriteria.DUMMY, Component.literal("飞僵"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(3);
		}
		{
			Entity _entity = entity;
			Scoreboard _sc = _entity.level().getScoreboard();
			Objective _so = _sc.getObjective("僵化");
			if (_so == null)
				_so = _sc.addObjective("僵化", ObjectiveCriteria.DUMMY, Component.literal("僵化"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(1);
		}
	}
}
