/*
 * Defines a stackable token that drives two procedures. One runs every inventory tick with the
 * world, the holder and the stack. The other turns the stack into tooltip text. The tooltip path
 * only reads the stack, while the tick path receives the world and entity as well.
 */
package net.veldenia.item;

import java.util.List;

import net.veldenia.procedures.RenWuLingPai1Procedure;
import net.veldenia.procedures.RenWuLingPaiWuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class RenWuLingPaiItem extends Item {
	public RenWuLingPaiItem() {
		super(new Item.Properties());
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// Runs on both sides every tick the token is in an inventory. It receives the stack, so
		// stack data the tooltip reads can be updated here.
		RenWuLingPaiWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}

	@Override
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, list, flag);
		// The token's task text, one tooltip line per line of text.
		String hoverText = RenWuLingPai1Procedure.execute(itemstack);
		// A null result adds no lines. split drops trailing empty strings, so for example "A\nB\n"
		// yields the two lines "A" and "B".
		if (hoverText != null) {
			for (String line : hoverText.split("\n")) {
				list.add(Component.literal(line));
			}
		}
	}
}
