// Stand-in for GeckoLib (software.bernie.geckolib, not served by Maven Central): the names of the animations to play.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
	private final List<String> stages = new ArrayList<>();

	private RawAnimation() {
	}

	public static RawAnimation begin() {
		return new RawAnimation();
	}

	public RawAnimation thenPlay(String animation) {
		stages.add(animation);
		return this;
	}

	/**
	 * This works just like thenPlay here, so whether a stage holds or loops is not kept.
	 */
	public RawAnimation thenPlayAndHold(String animation) {
		stages.add(animation);
		return this;
	}

	public RawAnimation thenLoop(String animation) {
		stages.add(animation);
		return this;
	}

	public List<String> getStages() {
		return stages;
	}
}
