// Stand-in for GeckoLib (software.bernie.geckolib, not served by Maven Central): nothing is animated; the handler is kept.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
	private final T animatable;
	private final String name;
	private final AnimationStateHandler<T> handler;

	/**
	 * The transitionTicks value is dropped, as nothing blends in this stub.
	 */
	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.name = name;
		this.handler = handler;
	}

	public AnimationController(T animatable, AnimationStateHandler<T> handler) {
		this(animatable, "base_controller", 0, handler);
	}

	public String getName() {
		return name;
	}

	public T getAnimatable() {
		return animatable;
	}

	public AnimationStateHandler<T> getStateHandler() {
		return handler;
	}

	/**
	 * Empty here, while GeckoLib restarts the current animation.
	 */
	public void forceAnimationReset() {
	}

	// Nothing is played here, so nothing finishes.
	public boolean hasAnimationFinished() {
		return false;
	}

	public void stop() {
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
