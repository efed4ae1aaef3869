// Stand-in for NeoForge 21.1 (the host, not rebuilt).
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLCommonSetupEvent extends Event implements IModBusEvent {
	/** Setup work runs at once: the host loads mods one after another. */
	public void enqueueWork(Runnable work) {
		// Returns nothing; the host returns a CompletableFuture for the work.
		work.run();
	}
}
