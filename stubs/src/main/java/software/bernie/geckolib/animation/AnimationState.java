// Stand-in for GeckoLib (software.bernie.geckolib, not served by Maven Central).
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.constant.DataTicket;

public class AnimationState<T extends GeoAnimatable> {
	private final T animatable;
	private final Map<DataTicket<?>, Object> data = new HashMap<>();
	private RawAnimation animation;
	private AnimationController<T> controller;

	public AnimationState(T animatable) {
		this.animatable = animatable;
	}

	public T getAnimatable() {
		return animatable;
	}

	@SuppressWarnings("unchecked")
	public <D> D getData(DataTicket<D> ticket) {
		return (D) data.get(ticket);
	}

	public <D> void setData(DataTicket<D> ticket, D value) {
		data.put(ticket, value);
	}

	/**
	 * Always null here, as nothing sets the controller.
	 */
	public AnimationController<T> getController() {
		return controller;
	}

	/**
	 * Always false here, unlike GeckoLib, which reports movement.
	 */
	public boolean isMoving() {
		return false;
	}

	public PlayState setAndContinue(RawAnimation animation) {
		this.animation = animation;
		return PlayState.CONTINUE;
	}

	public RawAnimation getAnimation() {
		return animation;
	}
}
