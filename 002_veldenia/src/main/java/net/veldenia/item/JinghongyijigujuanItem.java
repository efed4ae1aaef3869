/*
 * Declares an item with default Item properties whose only override builds its tooltip. On the
 * client it keeps the base lines, then appends eleven translation keys numbered 0 to 10 in order.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class JinghongyijigujuanItem extends Item {
	public JinghongyijigujuanItem() {
		// Default properties leave stacking and other settings unchanged.
		super(new Item.Properties());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext world, List<Component> list, TooltipFlag flag) {
		// Inherited lines are kept and placed ahead of the added ones.
		super.appendHoverText(itemstack, world, list, flag);
		// All eleven keys share this item's prefix; only the numeric suffix changes from call to
		// call.
		list.add(Component.translatable("item.veldenia.jinghongyijigujuan.description_0"));
		list.add(Component.translatable("item.veldenia.jinghongyijigujuan.description_1"));
		list.add(Component.translatable("item.veldenia.jinghongyijigujuan.description_2"));
		list.add(Component.translatable("item.veldenia.jinghongyijigujuan.description_3"));
		list.add(Component.translatable("item.veldenia.jinghongyijigujuan.description_4"));
		list.add(Component.translatable("item.veldenia.jinghongyijigujuan.description_5"));
		list.add(Component.translatable("item.veldenia.jinghongyijigujuan.description_6"));
		list.add(Component.translatable("item.veldenia.jinghongyijigujuan.description_7"));
		list.add(Component.translatable("item.veldenia.jinghongyijigujuan.description_8"));
		list.add(Component.translatable("item.veldenia.jinghongyijigujuan.description_9"));
		// description_10 is the last line added.
		list.add(Component.translatable("item.veldenia.jinghongyijigujuan.description_10"));
	}
}
