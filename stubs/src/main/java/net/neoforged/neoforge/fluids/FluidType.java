// Stand-in for NeoForge 21.1 (the host, not rebuilt): a fluid type's properties are kept, not simulated.
package net.neoforged.neoforge.fluids;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.common.SoundAction;

public class FluidType {
	private final Properties properties;

	public FluidType(Properties properties) {
		this.properties = properties;
	}

	public SoundEvent getSound(SoundAction action) {
		return properties.sounds.get(action);
	}

	public static final class Properties {
		final Map<SoundAction, SoundEvent> sounds = new HashMap<>();

		public static Properties create() {
			return new Properties();
		}

		/**
		 * This setter and the four below ignore their value here; NeoForge's FluidType keeps each
		 * one.
		 */
		public Properties fallDistanceModifier(float modifier) {
			return this;
		}

		public Properties canExtinguish(boolean canExtinguish) {
			return this;
		}

		public Properties supportsBoating(boolean supportsBoating) {
			return this;
		}

		public Properties canHydrate(boolean canHydrate) {
			return this;
		}

		public Properties motionScale(double motionScale) {
			return this;
		}

		public Properties sound(SoundAction action, SoundEvent sound) {
			sounds.put(action, sound);
			return this;
		}
	}
}
