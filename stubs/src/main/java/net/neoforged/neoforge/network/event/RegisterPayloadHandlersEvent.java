// Stand-in for NeoForge 21.1 (the host, not rebuilt): payloads are delivered in-process to the other side.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
	public PayloadRegistrar registrar(String version) {
		return new PayloadRegistrar(version);
	}
}
