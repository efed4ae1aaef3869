// Stand-in for NeoForge 21.1 (the host, not rebuilt).
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;

public class ModContainer {
	private final String modId;
	private final IEventBus eventBus;

	public ModContainer(String modId, IEventBus eventBus) {
		this.modId = modId;
		this.eventBus = eventBus;
	}

	public String getModId() {
		return modId;
	}

	public IEventBus getEventBus() {
		return eventBus;
	}
}
