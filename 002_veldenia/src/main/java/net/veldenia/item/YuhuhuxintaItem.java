/*
 * Declares an item that adds a fixed eleven-line description to its tooltip on the client. The
 * inherited hover text comes first, then keys description_0 through description_10 under the
 * yuhuhuxinta prefix, shown in the order they are added.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class YuhuhuxintaItem extends Item {
	/**
	 * A bare Item.Properties means all stack and durability settings come from the base class
	 * defaults.
	 */
	public YuhuhuxintaItem() {
		super(new Item.Properties());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		// Keeps the base lines above the custom ones; keys are resolved against the language file
		// at render time, so a missing translation shows up as its raw key.
		super.appendHoverText(itemstack, context, list, flag);
		list.add(Component.translatable("item.veldenia.yuhuhuxinta.description_0"));
		list.add(Component.translatable("item.veldenia.yuhuhuxinta.description_1"));
		list.add(Component.translatable("item.veldenia.yuhuhuxinta.description_2"));
		list.add(Component.translatable("item.veldenia.yuhuhuxinta.description_3"));
		list.add(Component.translatable("item.veldenia.yuhuhuxinta.description_4"));
		list.add(Component.translatable("item.veldenia.yuhuhuxinta.description_5"));
		list.add(Component.translatable("item.veldenia.yuhuhuxinta.description_6"));
		list.add(Component.translatable("item.veldenia.yuhuhuxinta.description_7"));
		list.add(Component.translatable("item.veldenia.yuhuhuxinta.description_8"));
		list.add(Component.translatable("item.veldenia.yuhuhuxinta.description_9"));
		list.add(Component.translatable("item.veldenia.yuhuhuxinta.description_10"));
	}
}
