/*
 * Declares an item whose behaviour is limited to its tooltip. Item receives default properties,
 * and the client-only override adds eleven translation keys, numbered 0 to 10, after the base
 * tooltip lines.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class GangjintiegushazhaogujuanItem extends Item {
	public GangjintiegushazhaogujuanItem() {
		// An empty properties builder keeps all settings at their defaults.
		super(new Item.Properties());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext world, List<Component> list, TooltipFlag flag) {
		// Base content goes first so the description is appended below it.
		super.appendHoverText(itemstack, world, list, flag);
		// Keys are added strictly in order; a key absent from the language file is shown as its
		// raw key text.
		list.add(Component.translatable("item.veldenia.gangjintiegushazhaogujuan.description_0"));
		list.add(Component.translatable("item.veldenia.gangjintiegushazhaogujuan.description_1"));
		list.add(Component.translatable("item.veldenia.gangjintiegushazhaogujuan.description_2"));
		list.add(Component.translatable("item.veldenia.gangjintiegushazhaogujuan.description_3"));
		list.add(Component.translatable("item.veldenia.gangjintiegushazhaogujuan.description_4"));
		list.add(Component.translatable("item.veldenia.gangjintiegushazhaogujuan.description_5"));
		list.add(Component.translatable("item.veldenia.gangjintiegushazhaogujuan.description_6"));
		list.add(Component.translatable("item.veldenia.gangjintiegushazhaogujuan.description_7"));
		list.add(Component.translatable("item.veldenia.gangjintiegushazhaogujuan.description_8"));
		list.add(Component.translatable("item.veldenia.gangjintiegushazhaogujuan.description_9"));
		// Closing key of the eleven, description_10.
		list.add(Component.translatable("item.veldenia.gangjintiegushazhaogujuan.description_10"));
	}
}
