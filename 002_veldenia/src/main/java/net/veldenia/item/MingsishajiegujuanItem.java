/*
 * Describes an item with default properties that adds eleven translated lines, description_0 to
 * description_10, to its tooltip after the lines the base class supplies.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * No use, inventory or tick behaviour is overridden here; only the tooltip differs from a bare
 * item.
 */
public class MingsishajiegujuanItem extends Item {
	public MingsishajiegujuanItem() {
		super(new Item.Properties());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		// Keeps the base class's lines at the top, since the list is shown in the order entries
		// are added.
		super.appendHoverText(itemstack, context, list, flag);
		list.add(Component.translatable("item.veldenia.mingsishajiegujuan.description_0"));
		list.add(Component.translatable("item.veldenia.mingsishajiegujuan.description_1"));
		list.add(Component.translatable("item.veldenia.mingsishajiegujuan.description_2"));
		list.add(Component.translatable("item.veldenia.mingsishajiegujuan.description_3"));
		list.add(Component.translatable("item.veldenia.mingsishajiegujuan.description_4"));
		list.add(Component.translatable("item.veldenia.mingsishajiegujuan.description_5"));
		list.add(Component.translatable("item.veldenia.mingsishajiegujuan.description_6"));
		list.add(Component.translatable("item.veldenia.mingsishajiegujuan.description_7"));
		list.add(Component.translatable("item.veldenia.mingsishajiegujuan.description_8"));
		list.add(Component.translatable("item.veldenia.mingsishajiegujuan.description_9"));
		// The last key is description_10; language files need entries for all eleven keys or the
		// raw key text is shown.
		list.add(Component.translatable("item.veldenia.mingsishajiegujuan.description_10"));
	}
}
