// Stand-in for NeoForge 21.1 (the host, not rebuilt).
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public final class NeoForge {
	/** The game bus: everything that is not a mod-bus event is posted here. */
	public static final IEventBus EVENT_BUS = BusBuilder.builder().build();

	private NeoForge() {
	}
}
