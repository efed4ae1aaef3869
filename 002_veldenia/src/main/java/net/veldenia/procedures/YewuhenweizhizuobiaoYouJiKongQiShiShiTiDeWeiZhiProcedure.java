/*
 * Sends a player a chat message with three scores, from the objectives whose names end in X, Y and
 * Z, and does so only on the server side. The false flag sends it to chat rather than the action
 * bar. A missing objective reads as 0. Each value is an int run through DecimalFormat "##.##", so
 * it prints with no decimals (125 shows as "125"), and the "**".replace wrapper just yields the
 * formatted text.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class YewuhenweizhizuobiaoYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("夜无痕坐标:X:" + "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("夜无痕坐标X", entity))) + "Y:"
					+ "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("夜无痕坐标Y", entity))) + "Z:" + "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("夜无痕坐标Z", entity)))),
					false);
	}

	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _scoreboard = _ent.level().getScoreboard();
		Objective _scoreboardobjective = _scoreboard.getObjective(score);
		if (_scoreboardobjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreboardobjective).get();
		return 0;
	}
}
