/*
 * Defines an item with default properties whose client tooltip gains eleven localized lines. The
 * override delegates to the base class first, then appends keys description_0 through
 * description_10 in sequence.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class CanliangujuanItem extends Item {
	public CanliangujuanItem() {
		// Default properties mean no stack size, durability or other setting is changed here.
		super(new Item.Properties());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext world, List<Component> list, TooltipFlag flag) {
		// The base call runs first so its lines stay at the top of the tooltip.
		super.appendHoverText(itemstack, world, list, flag);
		// Keys resolve through the active language; one left undefined in the language file
		// appears as its literal key string.
		list.add(Component.translatable("item.veldenia.canliangujuan.description_0"));
		list.add(Component.translatable("item.veldenia.canliangujuan.description_1"));
		list.add(Component.translatable("item.veldenia.canliangujuan.description_2"));
		list.add(Component.translatable("item.veldenia.canliangujuan.description_3"));
		list.add(Component.translatable("item.veldenia.canliangujuan.description_4"));
		list.add(Component.translatable("item.veldenia.canliangujuan.description_5"));
		list.add(Component.translatable("item.veldenia.canliangujuan.description_6"));
		list.add(Component.translatable("item.veldenia.canliangujuan.description_7"));
		list.add(Component.translatable("item.veldenia.canliangujuan.description_8"));
		list.add(Component.translatable("item.veldenia.canliangujuan.description_9"));
		// The final key ends the fixed set of eleven lines.
		list.add(Component.translatable("item.veldenia.canliangujuan.description_10"));
	}
}
