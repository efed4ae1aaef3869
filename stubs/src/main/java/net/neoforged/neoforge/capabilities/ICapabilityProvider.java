// Stand-in for NeoForge 21.1 (the host, not rebuilt).
package net.neoforged.neoforge.capabilities;

import javax.annotation.Nullable;

public interface ICapabilityProvider<O, C, T> {
	@Nullable
	T getCapability(O object, C context);
}
