/*
 * Declares an item that adds no behaviour beyond hover text. It builds on Item with default
 * properties and, on the client only, appends eleven translatable description lines after whatever
 * the base tooltip holds.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class BaiqichuanyunheshazhaogujuanItem extends Item {
	public BaiqichuanyunheshazhaogujuanItem() {
		// No property is customised, so stacking and other settings follow the Item.Properties
		// defaults.
		super(new Item.Properties());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext world, List<Component> list, TooltipFlag flag) {
		// Calling super first keeps the base tooltip lines above these additions.
		super.appendHoverText(itemstack, world, list, flag);
		// Each key suffix runs from 0 to 10 in order; renaming the item's key prefix means
		// updating all eleven strings and the language file together.
		list.add(Component.translatable("item.veldenia.baiqichuanyunheshazhaogujuan.description_0"));
		list.add(Component.translatable("item.veldenia.baiqichuanyunheshazhaogujuan.description_1"));
		list.add(Component.translatable("item.veldenia.baiqichuanyunheshazhaogujuan.description_2"));
		list.add(Component.translatable("item.veldenia.baiqichuanyunheshazhaogujuan.description_3"));
		list.add(Component.translatable("item.veldenia.baiqichuanyunheshazhaogujuan.description_4"));
		list.add(Component.translatable("item.veldenia.baiqichuanyunheshazhaogujuan.description_5"));
		list.add(Component.translatable("item.veldenia.baiqichuanyunheshazhaogujuan.description_6"));
		list.add(Component.translatable("item.veldenia.baiqichuanyunheshazhaogujuan.description_7"));
		list.add(Component.translatable("item.veldenia.baiqichuanyunheshazhaogujuan.description_8"));
		list.add(Component.translatable("item.veldenia.baiqichuanyunheshazhaogujuan.description_9"));
		list.add(Component.translatable("item.veldenia.baiqichuanyunheshazhaogujuan.description_10"));
	}
}
