/*
 * A command handler that sets the gjl scoreboard score of every entity matched by the "name"
 * argument to the "shu" argument. It creates the gjl dummy objective the first time it is missing.
 */
package net.veldenia.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Gjl1Procedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "name")) {
				Entity _scboentity = entityiterator;
				final Objective _sco = (_scboentity.level().getScoreboard().getObjective("gjl"));
				if (_sco != null) {
					// The int cast truncates toward zero, so 3.9 stores 3 and -2.7 stores -2.
					_scboentity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_scboentity.getScoreboardName()), _sco)
							.set((int) (DoubleArgumentType.getDouble(arguments, "shu")));
				} else {
					_scboentity.level().getScoreboard().addObjective("gjl", ObjectiveCriteria.DUMMY, Component.literal("gjl"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					final Objective _sco2 = (_scboentity.level().getScoreboard().getObjective("gjl"));
					_scboentity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_scboentity.getScoreboardName()), _sco2)
							.set((int) (DoubleArgumentType.getDouble(arguments, "shu")));
				}
			}
		} catch (CommandSyntaxException e) {
			// The exception is only printed. Entities already updated keep their new scores, and
			// the command source receives no message.
			e.printStackTrace();
		}
	}
}
