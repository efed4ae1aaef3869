// Stand-in for GeckoLib (software.bernie.geckolib, not served by Maven Central).
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
	private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

	/**
	 * The animatable is ignored here, while GeckoLib's constructor registers its controllers
	 * itself.
	 */
	public AnimatableManager(GeoAnimatable animatable) {
	}

	public Map<String, AnimationController<?>> getAnimationControllers() {
		return controllers;
	}

	public static final class ControllerRegistrar {
		private final AnimatableManager<?> manager;

		public ControllerRegistrar(AnimatableManager<?> manager) {
			this.manager = manager;
		}

		public ControllerRegistrar add(AnimationController<?>... controllers) {
			for (AnimationController<?> c : controllers)
				manager.controllers.put(c.getName(), c);
			return this;
		}
	}
}
