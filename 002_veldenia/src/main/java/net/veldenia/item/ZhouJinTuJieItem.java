/*
 * Defines an item that only customises its tooltip. On the client the inherited hover lines are
 * kept, then eleven keys with the zhou_jin_tu_jie prefix, numbered 0 to 10, are appended in order,
 * giving eleven extra lines.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class ZhouJinTuJieItem extends Item {
	/**
	 * Empty properties leave stacking and durability at the base item's defaults.
	 */
	public ZhouJinTuJieItem() {
		super(new Item.Properties());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		// Preserves any base-class tooltip lines above the custom block; removing or reordering
		// the keys below changes the tooltip in exactly that way.
		super.appendHoverText(itemstack, context, list, flag);
		list.add(Component.translatable("item.veldenia.zhou_jin_tu_jie.description_0"));
		list.add(Component.translatable("item.veldenia.zhou_jin_tu_jie.description_1"));
		list.add(Component.translatable("item.veldenia.zhou_jin_tu_jie.description_2"));
		list.add(Component.translatable("item.veldenia.zhou_jin_tu_jie.description_3"));
		list.add(Component.translatable("item.veldenia.zhou_jin_tu_jie.description_4"));
		list.add(Component.translatable("item.veldenia.zhou_jin_tu_jie.description_5"));
		list.add(Component.translatable("item.veldenia.zhou_jin_tu_jie.description_6"));
		list.add(Component.translatable("item.veldenia.zhou_jin_tu_jie.description_7"));
		list.add(Component.translatable("item.veldenia.zhou_jin_tu_jie.description_8"));
		list.add(Component.translatable("item.veldenia.zhou_jin_tu_jie.description_9"));
		list.add(Component.translatable("item.veldenia.zhou_jin_tu_jie.description_10"));
	}
}
