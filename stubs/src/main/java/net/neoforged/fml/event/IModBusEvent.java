// Stand-in for NeoForge 21.1 (the host, not rebuilt).
package net.neoforged.fml.event;

/** Marks the events that are posted on a mod's own bus. */
public interface IModBusEvent {
}
