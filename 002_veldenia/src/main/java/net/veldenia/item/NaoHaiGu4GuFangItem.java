/*
 * Defines an item with default properties whose tooltip carries thirteen translated description
 * lines, suffixes 0 through 12. They are appended in sequence after the lines the parent class
 * adds, and no other behaviour is changed.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class NaoHaiGu4GuFangItem extends Item {
	public NaoHaiGu4GuFangItem() {
		// Default properties leave stacking and rarity at the base item values.
		super(new Item.Properties());
	}

	/**
	 * Marked for the client only, so it exists only where tooltips are drawn and is absent on a
	 * dedicated server.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, list, flag);
		// Each key resolves against the current language at display time, and a key with no
		// translation is shown as its literal text.
		list.add(Component.translatable("item.veldenia.nao_hai_gu_4_gu_fang.description_0"));
		list.add(Component.translatable("item.veldenia.nao_hai_gu_4_gu_fang.description_1"));
		list.add(Component.translatable("item.veldenia.nao_hai_gu_4_gu_fang.description_2"));
		list.add(Component.translatable("item.veldenia.nao_hai_gu_4_gu_fang.description_3"));
		list.add(Component.translatable("item.veldenia.nao_hai_gu_4_gu_fang.description_4"));
		list.add(Component.translatable("item.veldenia.nao_hai_gu_4_gu_fang.description_5"));
		list.add(Component.translatable("item.veldenia.nao_hai_gu_4_gu_fang.description_6"));
		list.add(Component.translatable("item.veldenia.nao_hai_gu_4_gu_fang.description_7"));
		list.add(Component.translatable("item.veldenia.nao_hai_gu_4_gu_fang.description_8"));
		list.add(Component.translatable("item.veldenia.nao_hai_gu_4_gu_fang.description_9"));
		list.add(Component.translatable("item.veldenia.nao_hai_gu_4_gu_fang.description_10"));
		list.add(Component.translatable("item.veldenia.nao_hai_gu_4_gu_fang.description_11"));
		list.add(Component.translatable("item.veldenia.nao_hai_gu_4_gu_fang.description_12"));
	}
}
