/*
 * Defines an item that adds only hover text. The constructor uses default properties, and the
 * client-side override appends ten translated lines, keys description_0 to description_9, after
 * the base tooltip.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class GengYunGuGuFangItem extends Item {
	public GengYunGuGuFangItem() {
		// Every Item.Properties setting stays at its default value.
		super(new Item.Properties());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext world, List<Component> list, TooltipFlag flag) {
		// Calling super first keeps inherited lines above the added ones.
		super.appendHoverText(itemstack, world, list, flag);
		// This item stops at ten keys, description_0 through description_9, one fewer than the
		// other items here.
		list.add(Component.translatable("item.veldenia.geng_yun_gu_gu_fang.description_0"));
		list.add(Component.translatable("item.veldenia.geng_yun_gu_gu_fang.description_1"));
		list.add(Component.translatable("item.veldenia.geng_yun_gu_gu_fang.description_2"));
		list.add(Component.translatable("item.veldenia.geng_yun_gu_gu_fang.description_3"));
		list.add(Component.translatable("item.veldenia.geng_yun_gu_gu_fang.description_4"));
		list.add(Component.translatable("item.veldenia.geng_yun_gu_gu_fang.description_5"));
		list.add(Component.translatable("item.veldenia.geng_yun_gu_gu_fang.description_6"));
		list.add(Component.translatable("item.veldenia.geng_yun_gu_gu_fang.description_7"));
		list.add(Component.translatable("item.veldenia.geng_yun_gu_gu_fang.description_8"));
		// Highest suffix is 9; no description_10 line is added for this item.
		list.add(Component.translatable("item.veldenia.geng_yun_gu_gu_fang.description_9"));
	}
}
