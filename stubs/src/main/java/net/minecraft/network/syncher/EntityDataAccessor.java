// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
