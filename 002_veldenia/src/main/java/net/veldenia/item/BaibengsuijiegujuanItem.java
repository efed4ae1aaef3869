/*
 * Defines an item whose only custom behaviour is its tooltip. The constructor gives Item default
 * properties, and the client-side hover-text override appends eleven translated lines after the
 * base class's own.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class BaibengsuijiegujuanItem extends Item {
	public BaibengsuijiegujuanItem() {
		super(new Item.Properties());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext world, List<Component> list, TooltipFlag flag) {
		// The base lines come first, so the custom description always follows them.
		super.appendHoverText(itemstack, world, list, flag);
		// Keys description_0 to description_10 are added in this order, and a key missing from the
		// language file shows as raw key text.
		list.add(Component.translatable("item.veldenia.baibengsuijiegujuan.description_0"));
		list.add(Component.translatable("item.veldenia.baibengsuijiegujuan.description_1"));
		list.add(Component.translatable("item.veldenia.baibengsuijiegujuan.description_2"));
		list.add(Component.translatable("item.veldenia.baibengsuijiegujuan.description_3"));
		list.add(Component.translatable("item.veldenia.baibengsuijiegujuan.description_4"));
		list.add(Component.translatable("item.veldenia.baibengsuijiegujuan.description_5"));
		list.add(Component.translatable("item.veldenia.baibengsuijiegujuan.description_6"));
		list.add(Component.translatable("item.veldenia.baibengsuijiegujuan.description_7"));
		list.add(Component.translatable("item.veldenia.baibengsuijiegujuan.description_8"));
		list.add(Component.translatable("item.veldenia.baibengsuijiegujuan.description_9"));
		// The line count is fixed here, so adding a line needs both a new key and a new call.
		list.add(Component.translatable("item.veldenia.baibengsuijiegujuan.description_10"));
	}
}
