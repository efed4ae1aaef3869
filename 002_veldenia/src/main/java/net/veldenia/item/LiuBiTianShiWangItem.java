/*
 * Defines an item built on default properties that only extends its tooltip. It appends eleven
 * translated description lines, suffixes 0 to 10, beneath whatever the base item contributes, in
 * the order they are added.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class LiuBiTianShiWangItem extends Item {
	public LiuBiTianShiWangItem() {
		// Empty properties mean no custom stack size, durability or rarity is set.
		super(new Item.Properties());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		// Calling the parent first keeps its lines above the custom ones; the tooltip shows lines
		// in list order.
		super.appendHoverText(itemstack, context, list, flag);
		list.add(Component.translatable("item.veldenia.liu_bi_tian_shi_wang.description_0"));
		list.add(Component.translatable("item.veldenia.liu_bi_tian_shi_wang.description_1"));
		list.add(Component.translatable("item.veldenia.liu_bi_tian_shi_wang.description_2"));
		list.add(Component.translatable("item.veldenia.liu_bi_tian_shi_wang.description_3"));
		list.add(Component.translatable("item.veldenia.liu_bi_tian_shi_wang.description_4"));
		list.add(Component.translatable("item.veldenia.liu_bi_tian_shi_wang.description_5"));
		list.add(Component.translatable("item.veldenia.liu_bi_tian_shi_wang.description_6"));
		list.add(Component.translatable("item.veldenia.liu_bi_tian_shi_wang.description_7"));
		list.add(Component.translatable("item.veldenia.liu_bi_tian_shi_wang.description_8"));
		list.add(Component.translatable("item.veldenia.liu_bi_tian_shi_wang.description_9"));
		// Adding a line after this one needs a matching description_11 entry in each language
		// file, or the raw key appears.
		list.add(Component.translatable("item.veldenia.liu_bi_tian_shi_wang.description_10"));
	}
}
