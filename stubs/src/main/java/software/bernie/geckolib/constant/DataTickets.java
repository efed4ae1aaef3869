// Stand-in for GeckoLib (software.bernie.geckolib, not served by Maven Central).
package software.bernie.geckolib.constant;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public final class DataTickets {
	public static final DataTicket<ItemStack> ITEMSTACK = new DataTicket<>("itemstack", ItemStack.class);
	public static final DataTicket<Entity> ENTITY = new DataTicket<>("entity", Entity.class);

	private DataTickets() {
	}
}
