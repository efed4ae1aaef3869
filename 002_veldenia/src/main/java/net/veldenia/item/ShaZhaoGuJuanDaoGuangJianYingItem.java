/*
 * Supplies an item on default properties whose tooltip ends with eleven localized description
 * lines, suffixes 0 to 10. They are added after the parent's lines in the order shown, and nothing
 * else about the item is customized.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class ShaZhaoGuJuanDaoGuangJianYingItem extends Item {
	/**
	 * No properties are set, so the item behaves like a plain base item apart from its tooltip.
	 */
	public ShaZhaoGuJuanDaoGuangJianYingItem() {
		super(new Item.Properties());
	}

	/**
	 * The client-only annotation strips the method from dedicated-server builds, where tooltips
	 * are never drawn.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, list, flag);
		// Keys are looked up in the active language when the tooltip renders; an absent entry
		// shows the key string.
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_dao_guang_jian_ying.description_0"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_dao_guang_jian_ying.description_1"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_dao_guang_jian_ying.description_2"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_dao_guang_jian_ying.description_3"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_dao_guang_jian_ying.description_4"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_dao_guang_jian_ying.description_5"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_dao_guang_jian_ying.description_6"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_dao_guang_jian_ying.description_7"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_dao_guang_jian_ying.description_8"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_dao_guang_jian_ying.description_9"));
		list.add(Component.translatable("item.veldenia.sha_zhao_gu_juan_dao_guang_jian_ying.description_10"));
	}
}
