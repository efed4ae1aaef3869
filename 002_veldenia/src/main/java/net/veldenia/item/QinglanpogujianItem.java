/*
 * Defines an item on default properties whose tooltip is the inherited text followed by eleven
 * localized description lines, keys numbered 0 to 10, in the order written.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class QinglanpogujianItem extends Item {
	public QinglanpogujianItem() {
		// Nothing beyond the defaults is configured, so stack size and rarity come from the base
		// item.
		super(new Item.Properties());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		// The super call runs first so the base lines stay above the custom ones.
		super.appendHoverText(itemstack, context, list, flag);
		list.add(Component.translatable("item.veldenia.qinglanpogujian.description_0"));
		list.add(Component.translatable("item.veldenia.qinglanpogujian.description_1"));
		list.add(Component.translatable("item.veldenia.qinglanpogujian.description_2"));
		list.add(Component.translatable("item.veldenia.qinglanpogujian.description_3"));
		list.add(Component.translatable("item.veldenia.qinglanpogujian.description_4"));
		list.add(Component.translatable("item.veldenia.qinglanpogujian.description_5"));
		list.add(Component.translatable("item.veldenia.qinglanpogujian.description_6"));
		list.add(Component.translatable("item.veldenia.qinglanpogujian.description_7"));
		list.add(Component.translatable("item.veldenia.qinglanpogujian.description_8"));
		list.add(Component.translatable("item.veldenia.qinglanpogujian.description_9"));
		// Every key from description_0 to description_10 needs a language entry; otherwise that
		// line shows the raw key.
		list.add(Component.translatable("item.veldenia.qinglanpogujian.description_10"));
	}
}
