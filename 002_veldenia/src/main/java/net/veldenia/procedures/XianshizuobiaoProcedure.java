/*
 * Sends the entity one chat line with the X, Y and Z of a numbered target, read from scoreboard
 * objectives. Which of five coordinate sets it shows is chosen by the rwzbxs field of the entity's
 * PLAYER_VARIABLES attachment. Each branch builds its text from three getEntityScore lookups whose
 * objective names differ only in the digit 1 to 5 and the axis letter. Only players on the server
 * side get the message, and an rwzbxs value outside 1 to 5 sends nothing.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class XianshizuobiaoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// At most one of the five checks can match, since each compares the same field against a
		// different constant.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwzbxs == 1) {
			// Passing false to displayClientMessage puts the text in chat rather than the action
			// bar. Scores are ints, so the "##.##" pattern prints no fraction: a score of -120
			// gives "-120". Wrapping it in "**".replace returns the formatted number unchanged.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((("任务1坐标:X:" + "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("任务1坐标X", entity)))) + "Y:"
						+ "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("任务1坐标Y", entity)))) + "Z:"
						+ "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("任务1坐标Z", entity)))), false);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwzbxs == 2) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((("任务2坐标:X:" + "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("任务2坐标X", entity)))) + "Y:"
						+ "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("任务2坐标Y", entity)))) + "Z:"
						+ "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("任务2坐标Z", entity)))), false);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwzbxs == 3) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((("任务3坐标:X:" + "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("任务3坐标X", entity)))) + "Y:"
						+ "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("任务3坐标Y", entity)))) + "Z:"
						+ "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("任务3坐标Z", entity)))), false);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwzbxs == 4) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((("任务4坐标:X:" + "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("任务4坐标X", entity)))) + "Y:"
						+ "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("任务4坐标Y", entity)))) + "Z:"
						+ "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("任务4坐标Z", entity)))), false);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwzbxs == 5) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((("任务5坐标:X:" + "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("任务5坐标X", entity)))) + "Y:"
						+ "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("任务5坐标Y", entity)))) + "Z:"
						+ "**".replace("**", new DecimalFormat("##.##").format(getEntityScore("任务5坐标Z", entity)))), false);
		}
	}

	/**
	 * Looks up the entity's score in the named objective, keyed by its scoreboard name. A missing
	 * objective yields 0, so an objective that does not exist shows as 0 in the message.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		// getOrCreatePlayerScore adds an entry for the entity if it has none, so reading a score
		// can also add a row to the scoreboard.
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
