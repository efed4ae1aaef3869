/*
 * Defines an item with default properties whose tooltip gains eleven translated lines. On the
 * client, appendHoverText first lets the parent contribute, then appends keys description_0
 * through description_10 in that order.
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
 * Nothing besides the tooltip is customized, so in-world behavior is the base Item's.
 */
public class SiBiDiWangItem extends Item {
    public SiBiDiWangItem() {
        // The default Item.Properties builder is passed unchanged, so every setting keeps its base
        // value.
        super(new Item.Properties());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        // This call must come before the custom lines to keep the parent's lines at the top.
        super.appendHoverText(itemstack, context, list, flag);
        // Each key is looked up in the active language file when drawn; an untranslated key
        // appears as its literal text.
        list.add(Component.translatable("item.veldenia.si_bi_di_wang.description_0"));
        list.add(Component.translatable("item.veldenia.si_bi_di_wang.description_1"));
        list.add(Component.translatable("item.veldenia.si_bi_di_wang.description_2"));
        list.add(Component.translatable("item.veldenia.si_bi_di_wang.description_3"));
        list.add(Component.translatable("item.veldenia.si_bi_di_wang.description_4"));
        list.add(Component.translatable("item.veldenia.si_bi_di_wang.description_5"));
        list.add(Component.translatable("item.veldenia.si_bi_di_wang.description_6"));
        list.add(Component.translatable("item.veldenia.si_bi_di_wang.description_7"));
        list.add(Component.translatable("item.veldenia.si_bi_di_wang.description_8"));
        list.add(Component.translatable("item.veldenia.si_bi_di_wang.description_9"));
        // This is the last of eleven lines, index 10; a further line needs its own call and a
        // matching language entry.
        list.add(Component.translatable("item.veldenia.si_bi_di_wang.description_10"));
    }
}
