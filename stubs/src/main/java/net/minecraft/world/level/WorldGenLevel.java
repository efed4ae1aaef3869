// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
