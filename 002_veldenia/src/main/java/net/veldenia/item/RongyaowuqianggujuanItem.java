/*
 * Defines an item using default properties whose only custom behaviour is an eleven-line
 * translated tooltip. The keys run from description_0 to description_10 and are appended beneath
 * the inherited hover text.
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
 * The sole override is the hover text; use and inventory behaviour come unchanged from Item.
 */
public class RongyaowuqianggujuanItem extends Item {
	public RongyaowuqianggujuanItem() {
		super(new Item.Properties());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		// Inherited lines are added first, so they appear above the description block.
		super.appendHoverText(itemstack, context, list, flag);
		// A missing translation for any of these keys makes the tooltip show the key itself.
		list.add(Component.translatable("item.veldenia.rongyaowuqianggujuan.description_0"));
		list.add(Component.translatable("item.veldenia.rongyaowuqianggujuan.description_1"));
		list.add(Component.translatable("item.veldenia.rongyaowuqianggujuan.description_2"));
		list.add(Component.translatable("item.veldenia.rongyaowuqianggujuan.description_3"));
		list.add(Component.translatable("item.veldenia.rongyaowuqianggujuan.description_4"));
		list.add(Component.translatable("item.veldenia.rongyaowuqianggujuan.description_5"));
		list.add(Component.translatable("item.veldenia.rongyaowuqianggujuan.description_6"));
		list.add(Component.translatable("item.veldenia.rongyaowuqianggujuan.description_7"));
		list.add(Component.translatable("item.veldenia.rongyaowuqianggujuan.description_8"));
		list.add(Component.translatable("item.veldenia.rongyaowuqianggujuan.description_9"));
		list.add(Component.translatable("item.veldenia.rongyaowuqianggujuan.description_10"));
	}
}
