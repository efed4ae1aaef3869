// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): registries really keep their entries.
package net.minecraft.core;

public interface HolderLookup<T> {
	/** The registries that saving and loading may look things up in. */
	interface Provider {
	}
}
