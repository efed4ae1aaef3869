/*
 * Shows the player a chat line with X, Y and Z values read from three scoreboard objectives for
 * that entity. The message is sent only on the server side.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class Chanchengzuobiao2YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Scores are ints, so the ##.## pattern never adds decimals, and a missing objective shows
		// as 0.
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(("\u5730\u7262\u5750\u6807:X:" + new DecimalFormat("##.##").format(getEntityScore("\u4F20\u627F\u5750\u68072X", entity))) + "Y:"
					+ new DecimalFormat("##.##").format(getEntityScore("\u4F20\u627F\u5750\u68072Y", entity)) + "Z:" + new DecimalFormat("##.##").format(getEntityScore("\u4F20\u627F\u5750\u68072Z", entity))), false);
	}

	/**
	 * When the objective exists but the holder has no score, reading through
	 * getOrCreatePlayerScore can add a zero entry for the holder.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
