/*
 * Gives an item a fixed multi-line tooltip and nothing else. A default-property constructor feeds
 * Item, and a client-only override adds eleven translation keys to the tooltip list after the
 * inherited lines.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class BingjiyugugujuanItem extends Item {
	public BingjiyugugujuanItem() {
		// Item.Properties is passed unchanged, so all item settings stay at their defaults.
		super(new Item.Properties());
	}

	/**
	 * Client-only: the dedicated server build has no copy of this method.
	 */
	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext world, List<Component> list, TooltipFlag flag) {
		super.appendHoverText(itemstack, world, list, flag);
		// The list is appended to, not replaced, so these lines sit below anything already added.
		list.add(Component.translatable("item.veldenia.bingjiyugugujuan.description_0"));
		list.add(Component.translatable("item.veldenia.bingjiyugugujuan.description_1"));
		list.add(Component.translatable("item.veldenia.bingjiyugugujuan.description_2"));
		list.add(Component.translatable("item.veldenia.bingjiyugugujuan.description_3"));
		list.add(Component.translatable("item.veldenia.bingjiyugugujuan.description_4"));
		list.add(Component.translatable("item.veldenia.bingjiyugugujuan.description_5"));
		list.add(Component.translatable("item.veldenia.bingjiyugugujuan.description_6"));
		list.add(Component.translatable("item.veldenia.bingjiyugugujuan.description_7"));
		list.add(Component.translatable("item.veldenia.bingjiyugugujuan.description_8"));
		list.add(Component.translatable("item.veldenia.bingjiyugugujuan.description_9"));
		// Last of eleven keys, description_10; the tooltip shows exactly this many custom lines.
		list.add(Component.translatable("item.veldenia.bingjiyugugujuan.description_10"));
	}
}
