/*
 * Command handler that, for each entity matched by the "name" argument, sets that entity's score
 * in the "smz" objective of its level's scoreboard to the "shu" argument.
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
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Smz1Procedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// A CommandSyntaxException from reading either argument is caught outside the loop, so
			// it stops the remaining entities and only prints a stack trace.
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "name")) {
				Entity _ent = entityiterator;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("smz");
				// Created on first use as a dummy objective rendered as an integer.
				if (_so == null)
					_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The cast truncates the double, so 3.9 becomes 3. The score is keyed by the
				// entity's scoreboard name.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
						.set((int) DoubleArgumentType.getDouble(arguments, "shu"));
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
