/*
 * Defines an item with default properties and an eleven-line translated tooltip. appendHoverText
 * lets the parent add its lines, then appends description_0 through description_10 in order;
 * nothing else is overridden.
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
 * Only the tooltip is customized, so use, attack and inventory behavior fall back to Item.
 */
public class TongtoutiebishazhaogujuanItem extends Item {
    public TongtoutiebishazhaogujuanItem() {
        // No builder settings are chained, leaving every item property at its default.
        super(new Item.Properties());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        // The parent is called before appending so its lines stay at the top.
        super.appendHoverText(itemstack, context, list, flag);
        // Components are created each time the tooltip is built and resolved through the language
        // file, so text changes need only a language edit.
        list.add(Component.translatable("item.veldenia.tongtoutiebishazhaogujuan.description_0"));
        list.add(Component.translatable("item.veldenia.tongtoutiebishazhaogujuan.description_1"));
        list.add(Component.translatable("item.veldenia.tongtoutiebishazhaogujuan.description_2"));
        list.add(Component.translatable("item.veldenia.tongtoutiebishazhaogujuan.description_3"));
        list.add(Component.translatable("item.veldenia.tongtoutiebishazhaogujuan.description_4"));
        list.add(Component.translatable("item.veldenia.tongtoutiebishazhaogujuan.description_5"));
        list.add(Component.translatable("item.veldenia.tongtoutiebishazhaogujuan.description_6"));
        list.add(Component.translatable("item.veldenia.tongtoutiebishazhaogujuan.description_7"));
        list.add(Component.translatable("item.veldenia.tongtoutiebishazhaogujuan.description_8"));
        list.add(Component.translatable("item.veldenia.tongtoutiebishazhaogujuan.description_9"));
        list.add(Component.translatable("item.veldenia.tongtoutiebishazhaogujuan.description_10"));
    }
}
