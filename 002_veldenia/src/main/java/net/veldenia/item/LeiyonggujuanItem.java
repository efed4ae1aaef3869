/*
 * Defines an item with no behaviour beyond its hover text. The constructor passes default
 * properties to Item, and a client-only override appends eleven localized lines after the base
 * tooltip content.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class LeiyonggujuanItem extends Item {
	public LeiyonggujuanItem() {
		// Properties stay at their defaults, with no setting overridden.
		super(new Item.Properties());
	}

	/**
	 * Present only on the client, so server logic must not rely on it.
	 */
	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext world, List<Component> list, TooltipFlag flag) {
		// Base lines first, so the description is appended beneath them.
		super.appendHoverText(itemstack, world, list, flag);
		// The suffixes run 0 to 10 in call order; each key needs its own translation or it is
		// shown raw.
		list.add(Component.translatable("item.veldenia.leiyonggujuan.description_0"));
		list.add(Component.translatable("item.veldenia.leiyonggujuan.description_1"));
		list.add(Component.translatable("item.veldenia.leiyonggujuan.description_2"));
		list.add(Component.translatable("item.veldenia.leiyonggujuan.description_3"));
		list.add(Component.translatable("item.veldenia.leiyonggujuan.description_4"));
		list.add(Component.translatable("item.veldenia.leiyonggujuan.description_5"));
		list.add(Component.translatable("item.veldenia.leiyonggujuan.description_6"));
		list.add(Component.translatable("item.veldenia.leiyonggujuan.description_7"));
		list.add(Component.translatable("item.veldenia.leiyonggujuan.description_8"));
		list.add(Component.translatable("item.veldenia.leiyonggujuan.description_9"));
		list.add(Component.translatable("item.veldenia.leiyonggujuan.description_10"));
	}
}
