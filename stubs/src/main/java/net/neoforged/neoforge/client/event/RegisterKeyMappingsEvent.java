// Stand-in for NeoForge 21.1 (the host, not rebuilt).
package net.neoforged.neoforge.client.event;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
	private final List<KeyMapping> mappings;

	public RegisterKeyMappingsEvent(List<KeyMapping> mappings) {
		this.mappings = mappings;
	}

	public void register(KeyMapping mapping) {
		mappings.add(mapping);
	}
}
