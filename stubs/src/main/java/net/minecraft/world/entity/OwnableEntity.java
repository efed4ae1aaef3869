// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

public interface OwnableEntity {
	@Nullable
	UUID getOwnerUUID();
}
