/*
 * Gives an item with default settings a ten-line tooltip. When the client asks for hover text, the
 * inherited lines are kept and ten translated description lines, with key suffixes 0 to 9, are
 * added after them in that order.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class LingHuGuGuFangItem extends Item {
	public LingHuGuGuFangItem() {
		super(new Item.Properties());
	}

	/**
	 * Client-only, so the method is removed from dedicated-server builds and server code must not
	 * call it.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, list, flag);
		// Keys resolve through the language files at render time; a missing entry shows as the raw
		// key.
		list.add(Component.translatable("item.veldenia.ling_hu_gu_gu_fang.description_0"));
		list.add(Component.translatable("item.veldenia.ling_hu_gu_gu_fang.description_1"));
		list.add(Component.translatable("item.veldenia.ling_hu_gu_gu_fang.description_2"));
		list.add(Component.translatable("item.veldenia.ling_hu_gu_gu_fang.description_3"));
		list.add(Component.translatable("item.veldenia.ling_hu_gu_gu_fang.description_4"));
		list.add(Component.translatable("item.veldenia.ling_hu_gu_gu_fang.description_5"));
		list.add(Component.translatable("item.veldenia.ling_hu_gu_gu_fang.description_6"));
		list.add(Component.translatable("item.veldenia.ling_hu_gu_gu_fang.description_7"));
		list.add(Component.translatable("item.veldenia.ling_hu_gu_gu_fang.description_8"));
		list.add(Component.translatable("item.veldenia.ling_hu_gu_gu_fang.description_9"));
	}
}
