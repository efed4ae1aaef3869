// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): payloads are encoded and decoded for real, and delivered in-process.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.HolderLookup;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	private final HolderLookup.Provider registryAccess;

	public RegistryFriendlyByteBuf(ByteBuf source, HolderLookup.Provider registryAccess) {
		super(source);
		this.registryAccess = registryAccess;
	}

	public HolderLookup.Provider registryAccess() {
		return registryAccess;
	}
}
