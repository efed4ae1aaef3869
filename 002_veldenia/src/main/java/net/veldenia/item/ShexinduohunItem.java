/*
 * Defines an item that only adds to its hover tooltip. On the client, appendHoverText appends
 * eleven translatable lines after the parent's own lines; everything else comes from the base Item
 * class.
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
 * Only the tooltip is customized; use and interaction fall back to vanilla Item behavior.
 */
public class ShexinduohunItem extends Item {
    public ShexinduohunItem() {
        // Default properties are used unchanged, so stack size and similar settings keep their
        // base values.
        super(new Item.Properties());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        // The parent runs first, so the custom lines follow anything it contributes.
        super.appendHoverText(itemstack, context, list, flag);
        // The eleven keys, from description_0 to description_10, become tooltip lines in list
        // order, and each key is resolved against the active language file when it is drawn.
        list.add(Component.translatable("item.veldenia.shexinduohun.description_0"));
        list.add(Component.translatable("item.veldenia.shexinduohun.description_1"));
        list.add(Component.translatable("item.veldenia.shexinduohun.description_2"));
        list.add(Component.translatable("item.veldenia.shexinduohun.description_3"));
        list.add(Component.translatable("item.veldenia.shexinduohun.description_4"));
        list.add(Component.translatable("item.veldenia.shexinduohun.description_5"));
        list.add(Component.translatable("item.veldenia.shexinduohun.description_6"));
        list.add(Component.translatable("item.veldenia.shexinduohun.description_7"));
        list.add(Component.translatable("item.veldenia.shexinduohun.description_8"));
        list.add(Component.translatable("item.veldenia.shexinduohun.description_9"));
        list.add(Component.translatable("item.veldenia.shexinduohun.description_10"));
    }
}
