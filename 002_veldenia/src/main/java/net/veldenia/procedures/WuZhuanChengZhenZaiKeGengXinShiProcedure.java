package net.veldenia.procedures;

import net.veldenia.entity.WuZhuanChengZhen1Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class WuZhuanChengZhenZaiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The check covers only a one-block cube centred on the coordinates. A guard that has
		// moved away no longer counts, and another is spawned.
		if (world.getEntitiesOfClass(WuZhuanChengZhen1Entity.class, AABB.ofSize(new Vec3(x, y, z), 1, 1, 1), e -> true).isEmpty()) {
			if (world instanceof ServerLevel _level)
				VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_1.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			// This runs only together with a spawn. Output is suppressed, so a failing forceload
			// stays silent.
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
						Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "/forceload add ~ ~");
		}
	}
}
