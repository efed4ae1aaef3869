/*
 * Gives an item with default properties a tooltip of eleven translated lines, suffixes 0 to 10,
 * placed after whatever the parent contributes.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class QitunliuheItem extends Item {
	public QitunliuheItem() {
		super(new Item.Properties());
	}

	/**
	 * Client-only; a dedicated server does not load this method, so only tooltip rendering should
	 * call it.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, list, flag);
		// Keys are resolved per language when the tooltip is drawn; an untranslated key is printed
		// as-is.
		list.add(Component.translatable("item.veldenia.qitunliuhe.description_0"));
		list.add(Component.translatable("item.veldenia.qitunliuhe.description_1"));
		list.add(Component.translatable("item.veldenia.qitunliuhe.description_2"));
		list.add(Component.translatable("item.veldenia.qitunliuhe.description_3"));
		list.add(Component.translatable("item.veldenia.qitunliuhe.description_4"));
		list.add(Component.translatable("item.veldenia.qitunliuhe.description_5"));
		list.add(Component.translatable("item.veldenia.qitunliuhe.description_6"));
		list.add(Component.translatable("item.veldenia.qitunliuhe.description_7"));
		list.add(Component.translatable("item.veldenia.qitunliuhe.description_8"));
		list.add(Component.translatable("item.veldenia.qitunliuhe.description_9"));
		// Line order on screen follows the order of these adds.
		list.add(Component.translatable("item.veldenia.qitunliuhe.description_10"));
	}
}
