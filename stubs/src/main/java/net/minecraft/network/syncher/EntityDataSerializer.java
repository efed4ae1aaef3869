// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): values live in one process, so nothing is serialized.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
