// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public interface LevelAccessor {
	boolean isClientSide();

	MinecraftServer getServer();

	List<? extends Player> players();
}
