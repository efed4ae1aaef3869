// Stand-in for GeckoLib (software.bernie.geckolib, not served by Maven Central).
package software.bernie.geckolib.constant;

public record DataTicket<D>(String id, Class<? extends D> objectType) {
}
