// Stand-in for NeoForge 21.1 (the host, not rebuilt): the providers are kept by particle type; nothing draws particles.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
	public static final Map<ParticleType<?>, ParticleProvider<?>> PROVIDERS = new LinkedHashMap<>();

	public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleProvider.Sprite<T> registration) {
		// This sprite set holds no sprites; NeoForge fills it when particle textures load.
		PROVIDERS.put(type, registration.get(new SpriteSet() {
		}));
	}

	public <T extends ParticleOptions> void registerSpecial(ParticleType<T> type, ParticleProvider<T> provider) {
		PROVIDERS.put(type, provider);
	}
}
