/*
 * On the server, shows the player a chat message with three coordinates read from scoreboard
 * objectives, each passed through DecimalFormat, which prints these integer scores without a
 * fraction.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class ChuanchengzuobiaodaojuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage((Component.literal("地牢坐标:X:"
					+ ("**").replace("**", new DecimalFormat("##.##").format(getEntityScore("传承坐标X", entity)))
					+ "Y:" + ("**").replace("**",
							new DecimalFormat("##.##").format(getEntityScore("传承坐标Y", entity)))
					+ "Z:" + ("**").replace("**",
							new DecimalFormat("##.##").format(getEntityScore("传承坐标Z", entity))))),
					(false));
	}

	/**
	 * Returns the entity's score under the named objective, or 0 if that objective does not exist.
	 * A missing score entry is created rather than treated as absent.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
