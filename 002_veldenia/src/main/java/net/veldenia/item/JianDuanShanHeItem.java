/*
 * Provides a tooltip-only item: Item gets default properties, and on the client the hover text
 * receives the base lines followed by eleven translatable entries keyed description_0 through
 * description_10.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class JianDuanShanHeItem extends Item {
	public JianDuanShanHeItem() {
		// Nothing is customised on the properties builder, so all defaults apply.
		super(new Item.Properties());
	}

	/**
	 * Restricted to the client, where tooltips are rendered.
	 */
	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext world, List<Component> list, TooltipFlag flag) {
		// The base call comes first so its lines precede the description.
		super.appendHoverText(itemstack, world, list, flag);
		// A key with no language entry renders as the literal key, so every key here needs a
		// matching translation.
		list.add(Component.translatable("item.veldenia.jian_duan_shan_he.description_0"));
		list.add(Component.translatable("item.veldenia.jian_duan_shan_he.description_1"));
		list.add(Component.translatable("item.veldenia.jian_duan_shan_he.description_2"));
		list.add(Component.translatable("item.veldenia.jian_duan_shan_he.description_3"));
		list.add(Component.translatable("item.veldenia.jian_duan_shan_he.description_4"));
		list.add(Component.translatable("item.veldenia.jian_duan_shan_he.description_5"));
		list.add(Component.translatable("item.veldenia.jian_duan_shan_he.description_6"));
		list.add(Component.translatable("item.veldenia.jian_duan_shan_he.description_7"));
		list.add(Component.translatable("item.veldenia.jian_duan_shan_he.description_8"));
		list.add(Component.translatable("item.veldenia.jian_duan_shan_he.description_9"));
		// Ends the fixed run of eleven lines.
		list.add(Component.translatable("item.veldenia.jian_duan_shan_he.description_10"));
	}
}
