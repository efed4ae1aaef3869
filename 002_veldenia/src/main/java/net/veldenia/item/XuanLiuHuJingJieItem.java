/*
 * Defines an item that behaves like a plain Item except for a tooltip of eleven translated lines.
 * appendHoverText runs only on the client, calls the parent, then appends keys description_0
 * through description_10.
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
 * Only the tooltip hook is overridden; all other behavior comes from the base class.
 */
public class XuanLiuHuJingJieItem extends Item {
    public XuanLiuHuJingJieItem() {
        // Default properties are passed unchanged, so stack size and similar settings keep their
        // base values.
        super(new Item.Properties());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        // Calling the parent first keeps its lines ahead of the custom ones.
        super.appendHoverText(itemstack, context, list, flag);
        // Lines are shown in call order, and the key suffix matches the position; a missing
        // translation displays the raw key.
        list.add(Component.translatable("item.veldenia.xuan_liu_hu_jing_jie.description_0"));
        list.add(Component.translatable("item.veldenia.xuan_liu_hu_jing_jie.description_1"));
        list.add(Component.translatable("item.veldenia.xuan_liu_hu_jing_jie.description_2"));
        list.add(Component.translatable("item.veldenia.xuan_liu_hu_jing_jie.description_3"));
        list.add(Component.translatable("item.veldenia.xuan_liu_hu_jing_jie.description_4"));
        list.add(Component.translatable("item.veldenia.xuan_liu_hu_jing_jie.description_5"));
        list.add(Component.translatable("item.veldenia.xuan_liu_hu_jing_jie.description_6"));
        list.add(Component.translatable("item.veldenia.xuan_liu_hu_jing_jie.description_7"));
        list.add(Component.translatable("item.veldenia.xuan_liu_hu_jing_jie.description_8"));
        list.add(Component.translatable("item.veldenia.xuan_liu_hu_jing_jie.description_9"));
        list.add(Component.translatable("item.veldenia.xuan_liu_hu_jing_jie.description_10"));
    }
}
