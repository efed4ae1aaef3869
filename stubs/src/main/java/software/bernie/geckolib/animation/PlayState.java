// Stand-in for GeckoLib (software.bernie.geckolib, not served by Maven Central).
package software.bernie.geckolib.animation;

public enum PlayState {
	CONTINUE, STOP
}
