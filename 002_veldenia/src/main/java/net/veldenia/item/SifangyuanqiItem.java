/*
 * Defines a default-property item whose only added behavior is an eleven-line translated tooltip.
 * appendHoverText runs on the client, calls the parent, then appends keys description_0 through
 * description_10 in sequence.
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
 * Only the tooltip hook is overridden; all other item behavior comes from the base class.
 */
public class SifangyuanqiItem extends Item {
    public SifangyuanqiItem() {
        // Default properties are used as they are; stack size and similar values stay at base
        // settings.
        super(new Item.Properties());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        // The parent goes first so that any lines it adds come before this description.
        super.appendHoverText(itemstack, context, list, flag);
        // The eleven keys are added in order, and each one resolves against the current language
        // when the tooltip renders.
        list.add(Component.translatable("item.veldenia.sifangyuanqi.description_0"));
        list.add(Component.translatable("item.veldenia.sifangyuanqi.description_1"));
        list.add(Component.translatable("item.veldenia.sifangyuanqi.description_2"));
        list.add(Component.translatable("item.veldenia.sifangyuanqi.description_3"));
        list.add(Component.translatable("item.veldenia.sifangyuanqi.description_4"));
        list.add(Component.translatable("item.veldenia.sifangyuanqi.description_5"));
        list.add(Component.translatable("item.veldenia.sifangyuanqi.description_6"));
        list.add(Component.translatable("item.veldenia.sifangyuanqi.description_7"));
        list.add(Component.translatable("item.veldenia.sifangyuanqi.description_8"));
        list.add(Component.translatable("item.veldenia.sifangyuanqi.description_9"));
        list.add(Component.translatable("item.veldenia.sifangyuanqi.description_10"));
    }
}
