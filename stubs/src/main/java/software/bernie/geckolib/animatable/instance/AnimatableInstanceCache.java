// Stand-in for GeckoLib (software.bernie.geckolib, not served by Maven Central): the controllers each animatable registered.
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;

public class AnimatableInstanceCache {
	private final GeoAnimatable animatable;
	private AnimatableManager<?> manager;

	public AnimatableInstanceCache(GeoAnimatable animatable) {
		this.animatable = animatable;
	}

	/** The animatable's manager, its controllers registered on first use. */
	public AnimatableManager<?> getManagerForId(long uniqueId) {
		if (manager == null) {
			manager = new AnimatableManager<>(animatable);
			animatable.registerControllers(new AnimatableManager.ControllerRegistrar(manager));
		}
		return manager;
	}
}
