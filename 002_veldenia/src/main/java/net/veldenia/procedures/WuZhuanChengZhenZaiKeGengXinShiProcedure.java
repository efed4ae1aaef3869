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
		// The check covers a 16-block cube (one chunk across) centred on the block's centre,
		// where the guard is spawned, so a guard pushed off its spot still counts and no second
		// one is spawned.
		if (world.getEntitiesOfClass(WuZhuanChengZhen1Entity.class, AABB.ofSize(new Vec3(x + 0.5, y, z + 0.5), 16, 16, 16), e -> true).isEmpty()) {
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
