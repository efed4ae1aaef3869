/*
 * Provides a tooltip-only item: default Item properties from the no-argument constructor, plus a
 * client-side override that lists eleven localized description lines beneath the base tooltip.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class BailiangujuanItem extends Item {
	public BailiangujuanItem() {
		// Default properties leave every setting at the value Item.Properties starts with.
		super(new Item.Properties());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext world, List<Component> list, TooltipFlag flag) {
		super.appendHoverText(itemstack, world, list, flag);
		// Lines appear in key order, description_0 first and description_10 last, each needing its
		// own language entry.
		list.add(Component.translatable("item.veldenia.bailiangujuan.description_0"));
		list.add(Component.translatable("item.veldenia.bailiangujuan.description_1"));
		list.add(Component.translatable("item.veldenia.bailiangujuan.description_2"));
		list.add(Component.translatable("item.veldenia.bailiangujuan.description_3"));
		list.add(Component.translatable("item.veldenia.bailiangujuan.description_4"));
		list.add(Component.translatable("item.veldenia.bailiangujuan.description_5"));
		list.add(Component.translatable("item.veldenia.bailiangujuan.description_6"));
		list.add(Component.translatable("item.veldenia.bailiangujuan.description_7"));
		list.add(Component.translatable("item.veldenia.bailiangujuan.description_8"));
		list.add(Component.translatable("item.veldenia.bailiangujuan.description_9"));
		list.add(Component.translatable("item.veldenia.bailiangujuan.description_10"));
	}
}
