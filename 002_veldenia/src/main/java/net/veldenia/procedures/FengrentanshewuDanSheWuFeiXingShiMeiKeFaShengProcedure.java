/*
 * Makes the triggering entity float and marks the spot with green dust. Gravity is switched off at
 * once. A task queued with delay 5 draws a column of particles at the coordinates passed in, and a
 * task queued with delay 100 turns gravity back on.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class FengrentanshewuDanSheWuFeiXingShiMeiKeFaShengProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity
	) {
		if (immediatesourceentity == null)
			return;
		immediatesourceentity.setNoGravity(true);
		// x, y and z are captured at call time, so the particles appear where the call was made,
		// not where the entity has since moved. Five points from y + 1.3 down to y - 0.3, spaced
		// 0.4 apart, each get 3 green dust particles of scale 2, spread 0.1 on each axis.
		VeldeniaMod.queueServerWork(5, () -> {
			// Commands run only on a server level, and any other LevelAccessor skips each step.
			// The source has permission level 4 and suppressed output, so nothing is echoed.
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y + 1.3, z), Vec2.ZERO, _level, 4, "",
						Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "particle minecraft:dust{color: [0,1.0,0], scale: 2.0} ~ ~ ~ 0.1 0.1 0.1 1 3");
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y + 0.9, z), Vec2.ZERO, _level, 4, "",
						Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "particle minecraft:dust{color: [0,1.0,0], scale: 2.0} ~ ~ ~ 0.1 0.1 0.1 1 3");
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y + 0.5, z), Vec2.ZERO, _level, 4, "",
						Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "particle minecraft:dust{color: [0,1.0,0], scale: 2.0} ~ ~ ~ 0.1 0.1 0.1 1 3");
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y + 0.1, z), Vec2.ZERO, _level, 4, "",
						Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "particle minecraft:dust{color: [0,1.0,0], scale: 2.0} ~ ~ ~ 0.1 0.1 0.1 1 3");
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y - 0.3, z), Vec2.ZERO, _level, 4, "",
						Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "particle minecraft:dust{color: [0,1.0,0], scale: 2.0} ~ ~ ~ 0.1 0.1 0.1 1 3");
		});
		// Restores gravity on the entity held by the closure, even if the particle task found no
		// server level.
		VeldeniaMod.queueServerWork(100, () -> {
			immediatesourceentity.setNoGravity(false);
		});
	}
}
