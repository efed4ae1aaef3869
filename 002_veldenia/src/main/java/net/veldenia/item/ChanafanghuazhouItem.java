/*
 * Declares a plain item whose one override fills the hover tooltip. The constructor takes default
 * properties, and on the client the tooltip receives the base lines followed by eleven translated
 * description entries.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class ChanafanghuazhouItem extends Item {
	public ChanafanghuazhouItem() {
		// Properties are left at their defaults; any gameplay setting would be added to this
		// builder.
		super(new Item.Properties());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext world, List<Component> list, TooltipFlag flag) {
		super.appendHoverText(itemstack, world, list, flag);
		// Entries go in numeric key order, so the tooltip reads top to bottom from description_0.
		list.add(Component.translatable("item.veldenia.chanafanghuazhou.description_0"));
		list.add(Component.translatable("item.veldenia.chanafanghuazhou.description_1"));
		list.add(Component.translatable("item.veldenia.chanafanghuazhou.description_2"));
		list.add(Component.translatable("item.veldenia.chanafanghuazhou.description_3"));
		list.add(Component.translatable("item.veldenia.chanafanghuazhou.description_4"));
		list.add(Component.translatable("item.veldenia.chanafanghuazhou.description_5"));
		list.add(Component.translatable("item.veldenia.chanafanghuazhou.description_6"));
		list.add(Component.translatable("item.veldenia.chanafanghuazhou.description_7"));
		list.add(Component.translatable("item.veldenia.chanafanghuazhou.description_8"));
		list.add(Component.translatable("item.veldenia.chanafanghuazhou.description_9"));
		// Eleven keys in all, ending at description_10.
		list.add(Component.translatable("item.veldenia.chanafanghuazhou.description_10"));
	}
}
