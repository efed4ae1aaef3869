/*
 * Resets base armor when an effect ends by running a server command at the given position. The
 * command runs on the server only, with permission level 4 and suppressed output, so nothing is
 * shown in chat. The @p target resolves to the player nearest (x, y, z), who may not be the entity
 * whose effect ended.
 */
package net.veldenia.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class SshipiguyaoshuiDangXiaoGuoJieShuProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// FenshenguyaoshuiXiaoGuoChiXuShiMeiKeFaShengProcedure sets the nearest player's base armor to 20 the same way;
		// set it back to the player default of 0. The other effects that end here change armor by modifiers only.
		if (world instanceof ServerLevel _level) {
			_level.getServer().getCommands().performPrefixedCommand(
					new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
					"/attribute @p minecraft:generic.armor base set 0");
		}
	}
}
