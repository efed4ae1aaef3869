/*
 * Creates a plain item whose tooltip carries a longer description. The base class lines go first,
 * then thirteen translatable keys, description_0 through description_12, in numeric order. The
 * keys are rendered on the client only, and each one becomes a single tooltip line.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class ZhiLuGu4GuFangItem extends Item {
	/**
	 * Default Item.Properties, so no stack size, durability or rarity is set here.
	 */
	public ZhiLuGu4GuFangItem() {
		super(new Item.Properties());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		// Inherited lines go in before the custom ones so they stay at the top of the tooltip.
		super.appendHoverText(itemstack, context, list, flag);
		list.add(Component.translatable("item.veldenia.zhi_lu_gu_4_gu_fang.description_0"));
		list.add(Component.translatable("item.veldenia.zhi_lu_gu_4_gu_fang.description_1"));
		list.add(Component.translatable("item.veldenia.zhi_lu_gu_4_gu_fang.description_2"));
		list.add(Component.translatable("item.veldenia.zhi_lu_gu_4_gu_fang.description_3"));
		list.add(Component.translatable("item.veldenia.zhi_lu_gu_4_gu_fang.description_4"));
		list.add(Component.translatable("item.veldenia.zhi_lu_gu_4_gu_fang.description_5"));
		list.add(Component.translatable("item.veldenia.zhi_lu_gu_4_gu_fang.description_6"));
		list.add(Component.translatable("item.veldenia.zhi_lu_gu_4_gu_fang.description_7"));
		list.add(Component.translatable("item.veldenia.zhi_lu_gu_4_gu_fang.description_8"));
		list.add(Component.translatable("item.veldenia.zhi_lu_gu_4_gu_fang.description_9"));
		list.add(Component.translatable("item.veldenia.zhi_lu_gu_4_gu_fang.description_10"));
		// description_11 and description_12 extend the list past ten; every added key needs a
		// matching language entry or the raw key string is what appears.
		list.add(Component.translatable("item.veldenia.zhi_lu_gu_4_gu_fang.description_11"));
		list.add(Component.translatable("item.veldenia.zhi_lu_gu_4_gu_fang.description_12"));
	}
}
