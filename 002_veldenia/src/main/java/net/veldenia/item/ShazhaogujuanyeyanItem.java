/*
 * Gives an item with default properties a tooltip extended by eleven localized description lines,
 * keys ending 0 to 10, appended in order below the inherited hover text.
 */
package net.veldenia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Only the hover text is overridden; all other behaviour is that of a plain Item.
 */
public class ShazhaogujuanyeyanItem extends Item {
	public ShazhaogujuanyeyanItem() {
		super(new Item.Properties());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		// Running the parent first keeps its lines above the custom block.
		super.appendHoverText(itemstack, context, list, flag);
		// Each key resolves in the current language when drawn; without an entry the key itself is
		// shown.
		list.add(Component.translatable("item.veldenia.shazhaogujuanyeyan.description_0"));
		list.add(Component.translatable("item.veldenia.shazhaogujuanyeyan.description_1"));
		list.add(Component.translatable("item.veldenia.shazhaogujuanyeyan.description_2"));
		list.add(Component.translatable("item.veldenia.shazhaogujuanyeyan.description_3"));
		list.add(Component.translatable("item.veldenia.shazhaogujuanyeyan.description_4"));
		list.add(Component.translatable("item.veldenia.shazhaogujuanyeyan.description_5"));
		list.add(Component.translatable("item.veldenia.shazhaogujuanyeyan.description_6"));
		list.add(Component.translatable("item.veldenia.shazhaogujuanyeyan.description_7"));
		list.add(Component.translatable("item.veldenia.shazhaogujuanyeyan.description_8"));
		list.add(Component.translatable("item.veldenia.shazhaogujuanyeyan.description_9"));
		list.add(Component.translatable("item.veldenia.shazhaogujuanyeyan.description_10"));
	}
}
