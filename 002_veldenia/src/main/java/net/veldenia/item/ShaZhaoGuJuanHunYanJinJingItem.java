/*
 * Defines an item with default properties that appends eleven translated lines, description_0
 * through description_10, to its tooltip after the inherited lines. The list order fixes the
 * on-screen order.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class ShaZhaoGuJuanHunYanJinJingItem extends Item {
	public ShaZhaoGuJuanHunYanJinJingItem() {
		// Stack size and rarity are left at base defaults by the empty properties object.
		super(new Item.Properties());
	}

	/**
	 * Exists only on the client, so a dedicated server must never call it.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		// The parent's contribution stays at the top because it is added before the custom keys.
		super.appendHoverText(itemstack, context, list, flag);
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_hun_yan_jin_jing.description_0"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_hun_yan_jin_jing.description_1"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_hun_yan_jin_jing.description_2"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_hun_yan_jin_jing.description_3"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_hun_yan_jin_jing.description_4"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_hun_yan_jin_jing.description_5"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_hun_yan_jin_jing.description_6"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_hun_yan_jin_jing.description_7"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_hun_yan_jin_jing.description_8"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_hun_yan_jin_jing.description_9"));
		// Any key here lacking a language entry appears as raw key text in the tooltip.
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_hun_yan_jin_jing.description_10"));
	}
}
