/*
 * Defines an item that differs from a plain Item only in its tooltip. The constructor uses default
 * properties; the client-only appendHoverText adds the parent's lines, then eleven translatable
 * keys from description_0 to description_10.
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
 * All use and interaction behavior is inherited; only the hover text is extended.
 */
public class SiBiFengWangItem extends Item {
    public SiBiFengWangItem() {
        // No options are set on the properties builder, so the item uses base defaults.
        super(new Item.Properties());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        // Calling the parent before adding keeps inherited lines above the custom ones.
        super.appendHoverText(itemstack, context, list, flag);
        // Lines appear in call order; the numbered suffix in each key matches its position in the
        // tooltip.
        list.add(Component.translatable("item.veldenia.si_bi_feng_wang.description_0"));
        list.add(Component.translatable("item.veldenia.si_bi_feng_wang.description_1"));
        list.add(Component.translatable("item.veldenia.si_bi_feng_wang.description_2"));
        list.add(Component.translatable("item.veldenia.si_bi_feng_wang.description_3"));
        list.add(Component.translatable("item.veldenia.si_bi_feng_wang.description_4"));
        list.add(Component.translatable("item.veldenia.si_bi_feng_wang.description_5"));
        list.add(Component.translatable("item.veldenia.si_bi_feng_wang.description_6"));
        list.add(Component.translatable("item.veldenia.si_bi_feng_wang.description_7"));
        list.add(Component.translatable("item.veldenia.si_bi_feng_wang.description_8"));
        list.add(Component.translatable("item.veldenia.si_bi_feng_wang.description_9"));
        list.add(Component.translatable("item.veldenia.si_bi_feng_wang.description_10"));
    }
}
