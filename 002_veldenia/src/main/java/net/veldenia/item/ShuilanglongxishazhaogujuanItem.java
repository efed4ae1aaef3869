/*
 * Defines an item that shows an eleven-line translated tooltip and otherwise behaves like a plain
 * Item. appendHoverText runs only on the client, calls the parent first, then appends the keys
 * description_0 through description_10 in order.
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
 * Only the tooltip hook is overridden; the constructor and all remaining behavior come from Item.
 */
public class ShuilanglongxishazhaogujuanItem extends Item {
    public ShuilanglongxishazhaogujuanItem() {
        // Properties are left at their defaults; a max stack size, rarity or durability would be
        // chained here.
        super(new Item.Properties());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        // Because the parent is called before the custom lines, whatever it adds comes first in
        // the list.
        super.appendHoverText(itemstack, context, list, flag);
        // Line order in the tooltip follows the order of these calls, so reordering them reorders
        // the displayed description.
        list.add(Component.translatable("item.veldenia.shuilanglongxishazhaogujuan.description_0"));
        list.add(Component.translatable("item.veldenia.shuilanglongxishazhaogujuan.description_1"));
        list.add(Component.translatable("item.veldenia.shuilanglongxishazhaogujuan.description_2"));
        list.add(Component.translatable("item.veldenia.shuilanglongxishazhaogujuan.description_3"));
        list.add(Component.translatable("item.veldenia.shuilanglongxishazhaogujuan.description_4"));
        list.add(Component.translatable("item.veldenia.shuilanglongxishazhaogujuan.description_5"));
        list.add(Component.translatable("item.veldenia.shuilanglongxishazhaogujuan.description_6"));
        list.add(Component.translatable("item.veldenia.shuilanglongxishazhaogujuan.description_7"));
        list.add(Component.translatable("item.veldenia.shuilanglongxishazhaogujuan.description_8"));
        list.add(Component.translatable("item.veldenia.shuilanglongxishazhaogujuan.description_9"));
        list.add(Component.translatable("item.veldenia.shuilanglongxishazhaogujuan.description_10"));
    }
}
