/*
 * Gives an item a fixed tooltip and no other behaviour. A default-property constructor sets up
 * Item, and a client-only override lists eleven localized description lines after those supplied
 * by the base class.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class GuishibaomingyingujuanItem extends Item {
	public GuishibaomingyingujuanItem() {
		// Properties are passed as built, with no setting changed.
		super(new Item.Properties());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext world, List<Component> list, TooltipFlag flag) {
		super.appendHoverText(itemstack, world, list, flag);
		// Lines appear in the order of these calls, so reordering the calls reorders the tooltip.
		list.add(Component.translatable("item.veldenia.guishibaomingyingujuan.description_0"));
		list.add(Component.translatable("item.veldenia.guishibaomingyingujuan.description_1"));
		list.add(Component.translatable("item.veldenia.guishibaomingyingujuan.description_2"));
		list.add(Component.translatable("item.veldenia.guishibaomingyingujuan.description_3"));
		list.add(Component.translatable("item.veldenia.guishibaomingyingujuan.description_4"));
		list.add(Component.translatable("item.veldenia.guishibaomingyingujuan.description_5"));
		list.add(Component.translatable("item.veldenia.guishibaomingyingujuan.description_6"));
		list.add(Component.translatable("item.veldenia.guishibaomingyingujuan.description_7"));
		list.add(Component.translatable("item.veldenia.guishibaomingyingujuan.description_8"));
		list.add(Component.translatable("item.veldenia.guishibaomingyingujuan.description_9"));
		// Final entry; the item shows eleven custom lines in all, keys 0 to 10.
		list.add(Component.translatable("item.veldenia.guishibaomingyingujuan.description_10"));
	}
}
