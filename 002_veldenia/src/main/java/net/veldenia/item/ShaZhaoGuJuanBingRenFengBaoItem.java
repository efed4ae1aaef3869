/*
 * Defines an item with default properties that lengthens its tooltip. After the parent's lines,
 * eleven translated description lines with key suffixes 0 through 10 are added in order.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class ShaZhaoGuJuanBingRenFengBaoItem extends Item {
	public ShaZhaoGuJuanBingRenFengBaoItem() {
		// Default properties keep stacking and rarity at the base values.
		super(new Item.Properties());
	}

	/**
	 * Only present on the client, so server-side code must not rely on this method existing.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		// The parent's tooltip lines go in first, so the custom description block always follows
		// them.
		super.appendHoverText(itemstack, context, list, flag);
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_bing_ren_feng_bao.description_0"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_bing_ren_feng_bao.description_1"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_bing_ren_feng_bao.description_2"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_bing_ren_feng_bao.description_3"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_bing_ren_feng_bao.description_4"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_bing_ren_feng_bao.description_5"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_bing_ren_feng_bao.description_6"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_bing_ren_feng_bao.description_7"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_bing_ren_feng_bao.description_8"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_bing_ren_feng_bao.description_9"));
		// The final key is description_10; each key needs a language entry or it is drawn as raw
		// text.
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_bing_ren_feng_bao.description_10"));
	}
}
