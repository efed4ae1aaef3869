/*
 * Supplies an item with default properties whose hover text grows by eleven localized lines, keys
 * ending in 0 through 10, appended after the inherited tooltip content.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class LiudeqingshangujuanItem extends Item {
	public LiudeqingshangujuanItem() {
		super(new Item.Properties());
	}

	/**
	 * The annotation strips this override from server builds, so only client rendering code may
	 * reach it.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		// Parent lines come first because the list is rendered top to bottom in insertion order.
		super.appendHoverText(itemstack, context, list, flag);
		// Each key is looked up in the active language when drawn; an untranslated key is printed
		// verbatim.
		list.add(Component.translatable("item.veldenia.liudeqingshangujuan.description_0"));
		list.add(Component.translatable("item.veldenia.liudeqingshangujuan.description_1"));
		list.add(Component.translatable("item.veldenia.liudeqingshangujuan.description_2"));
		list.add(Component.translatable("item.veldenia.liudeqingshangujuan.description_3"));
		list.add(Component.translatable("item.veldenia.liudeqingshangujuan.description_4"));
		list.add(Component.translatable("item.veldenia.liudeqingshangujuan.description_5"));
		list.add(Component.translatable("item.veldenia.liudeqingshangujuan.description_6"));
		list.add(Component.translatable("item.veldenia.liudeqingshangujuan.description_7"));
		list.add(Component.translatable("item.veldenia.liudeqingshangujuan.description_8"));
		list.add(Component.translatable("item.veldenia.liudeqingshangujuan.description_9"));
		list.add(Component.translatable("item.veldenia.liudeqingshangujuan.description_10"));
	}
}
