/*
 * Provides an item with default properties and a client-side tooltip. After the inherited lines,
 * eleven keys under the zang_fu_run_xue prefix, 0 to 10, are appended in order, and their position
 * in the list fixes the order on screen.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class ZangFuRunXueItem extends Item {
	/**
	 * Nothing is configured on the properties, so every item setting stays at the base class
	 * default.
	 */
	public ZangFuRunXueItem() {
		super(new Item.Properties());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		// Called before the appends so whatever the base item contributes stays on top; the eleven
		// keys that follow each need a language entry to show as text.
		super.appendHoverText(itemstack, context, list, flag);
		list.add(Component.translatable("item.veldenia.zang_fu_run_xue.description_0"));
		list.add(Component.translatable("item.veldenia.zang_fu_run_xue.description_1"));
		list.add(Component.translatable("item.veldenia.zang_fu_run_xue.description_2"));
		list.add(Component.translatable("item.veldenia.zang_fu_run_xue.description_3"));
		list.add(Component.translatable("item.veldenia.zang_fu_run_xue.description_4"));
		list.add(Component.translatable("item.veldenia.zang_fu_run_xue.description_5"));
		list.add(Component.translatable("item.veldenia.zang_fu_run_xue.description_6"));
		list.add(Component.translatable("item.veldenia.zang_fu_run_xue.description_7"));
		list.add(Component.translatable("item.veldenia.zang_fu_run_xue.description_8"));
		list.add(Component.translatable("item.veldenia.zang_fu_run_xue.description_9"));
		list.add(Component.translatable("item.veldenia.zang_fu_run_xue.description_10"));
	}
}
