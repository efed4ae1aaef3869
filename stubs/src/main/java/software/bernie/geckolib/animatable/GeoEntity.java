// Stand-in for GeckoLib (software.bernie.geckolib, not served by Maven Central): no drawing.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}
