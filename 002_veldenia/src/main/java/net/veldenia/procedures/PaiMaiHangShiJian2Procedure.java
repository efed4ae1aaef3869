/*
 * Copies the command's ShiJian double argument into the world-level PaiMaiHangShiJian map
 * variable, then calls markSyncDirty on those map variables. No range check is applied to the
 * value.
 */
package net.veldenia.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class PaiMaiHangShiJian2Procedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		VeldeniaModVariables.MapVariables.get(world).PaiMaiHangShiJian = DoubleArgumentType.getDouble(arguments, "ShiJian");
		VeldeniaModVariables.MapVariables.get(world).markSyncDirty();
	}
}
