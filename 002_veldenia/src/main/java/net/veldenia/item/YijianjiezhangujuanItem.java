/*
 * Gives an item with default properties a custom tooltip. When the client builds the hover text,
 * the base item's lines go in first. Eleven translation keys, description_0 through
 * description_10, then follow in order, so the tooltip lists them top to bottom in that sequence.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class YijianjiezhangujuanItem extends Item {
	/**
	 * An empty Item.Properties leaves stack size, durability and every other setting at the base
	 * item defaults.
	 */
	public YijianjiezhangujuanItem() {
		super(new Item.Properties());
	}

	/**
	 * Client-only, so this override does not exist on a dedicated server and nothing server-side
	 * may call it.
	 */
	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		// Runs first so any lines the base class adds sit above the custom ones; each key is
		// looked up in the active language file only when the tooltip is shown.
		super.appendHoverText(itemstack, context, list, flag);
		list.add(Component.translatable("item.veldenia.yijianjiezhangujuan.description_0"));
		list.add(Component.translatable("item.veldenia.yijianjiezhangujuan.description_1"));
		list.add(Component.translatable("item.veldenia.yijianjiezhangujuan.description_2"));
		list.add(Component.translatable("item.veldenia.yijianjiezhangujuan.description_3"));
		list.add(Component.translatable("item.veldenia.yijianjiezhangujuan.description_4"));
		list.add(Component.translatable("item.veldenia.yijianjiezhangujuan.description_5"));
		list.add(Component.translatable("item.veldenia.yijianjiezhangujuan.description_6"));
		list.add(Component.translatable("item.veldenia.yijianjiezhangujuan.description_7"));
		list.add(Component.translatable("item.veldenia.yijianjiezhangujuan.description_8"));
		list.add(Component.translatable("item.veldenia.yijianjiezhangujuan.description_9"));
		list.add(Component.translatable("item.veldenia.yijianjiezhangujuan.description_10"));
	}
}
