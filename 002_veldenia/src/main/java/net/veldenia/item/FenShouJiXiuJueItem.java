/*
 * Provides an item used only for its description: default Item properties from the constructor and
 * a client-side hover-text override that appends eleven translatable lines under the inherited
 * tooltip content.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class FenShouJiXiuJueItem extends Item {
	public FenShouJiXiuJueItem() {
		// No property is set, so the item keeps every Item.Properties default.
		super(new Item.Properties());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack itemstack, TooltipContext world, List<Component> list, TooltipFlag flag) {
		// The inherited lines are added first, keeping them above the description.
		super.appendHoverText(itemstack, world, list, flag);
		// Each key shares one prefix and differs only in its numeric suffix; a prefix change must
		// be applied to all eleven calls and the language file.
		list.add(Component.translatable("item.veldenia.fen_shou_ji_xiu_jue.description_0"));
		list.add(Component.translatable("item.veldenia.fen_shou_ji_xiu_jue.description_1"));
		list.add(Component.translatable("item.veldenia.fen_shou_ji_xiu_jue.description_2"));
		list.add(Component.translatable("item.veldenia.fen_shou_ji_xiu_jue.description_3"));
		list.add(Component.translatable("item.veldenia.fen_shou_ji_xiu_jue.description_4"));
		list.add(Component.translatable("item.veldenia.fen_shou_ji_xiu_jue.description_5"));
		list.add(Component.translatable("item.veldenia.fen_shou_ji_xiu_jue.description_6"));
		list.add(Component.translatable("item.veldenia.fen_shou_ji_xiu_jue.description_7"));
		list.add(Component.translatable("item.veldenia.fen_shou_ji_xiu_jue.description_8"));
		list.add(Component.translatable("item.veldenia.fen_shou_ji_xiu_jue.description_9"));
		// The last suffix is 10, giving eleven custom lines.
		list.add(Component.translatable("item.veldenia.fen_shou_ji_xiu_jue.description_10"));
	}
}
