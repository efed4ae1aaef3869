/*
 * Builds a plain item whose only behaviour beyond the base class is its tooltip. The hover list
 * receives the inherited lines first and then eleven translatable keys, numbered 0 to 10, in
 * order.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class YijiezhenxinboItem extends Item {
	/**
	 * No properties are set, so the item keeps the base defaults for stacking, durability and
	 * rarity.
	 */
	public YijiezhenxinboItem() {
		super(new Item.Properties());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		// Must stay ahead of the appends so inherited lines keep their place at the top; removing
		// a key below shortens the tooltip by exactly one line.
		super.appendHoverText(itemstack, context, list, flag);
		list.add(Component.translatable("item.veldenia.yijiezhenxinbo.description_0"));
		list.add(Component.translatable("item.veldenia.yijiezhenxinbo.description_1"));
		list.add(Component.translatable("item.veldenia.yijiezhenxinbo.description_2"));
		list.add(Component.translatable("item.veldenia.yijiezhenxinbo.description_3"));
		list.add(Component.translatable("item.veldenia.yijiezhenxinbo.description_4"));
		list.add(Component.translatable("item.veldenia.yijiezhenxinbo.description_5"));
		list.add(Component.translatable("item.veldenia.yijiezhenxinbo.description_6"));
		list.add(Component.translatable("item.veldenia.yijiezhenxinbo.description_7"));
		list.add(Component.translatable("item.veldenia.yijiezhenxinbo.description_8"));
		list.add(Component.translatable("item.veldenia.yijiezhenxinbo.description_9"));
		list.add(Component.translatable("item.veldenia.yijiezhenxinbo.description_10"));
	}
}
