/*
 * Defines a default-property item that adds eleven translated lines to its tooltip. On the client,
 * appendHoverText calls the parent, then appends keys description_0 through description_10 in
 * order.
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
 * Nothing but the tooltip is overridden, so the item acts like a plain Item in play.
 */
public class XijuanbahuanggujuanItem extends Item {
    public XijuanbahuanggujuanItem() {
        // The properties builder is passed unchanged, so stack size and the other settings keep
        // base values.
        super(new Item.Properties());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        // Called before the custom lines so inherited lines come first.
        super.appendHoverText(itemstack, context, list, flag);
        // Display order follows call order; a key without a translation shows up as the literal
        // key string.
        list.add(Component.translatable("item.veldenia.xijuanbahuanggujuan.description_0"));
        list.add(Component.translatable("item.veldenia.xijuanbahuanggujuan.description_1"));
        list.add(Component.translatable("item.veldenia.xijuanbahuanggujuan.description_2"));
        list.add(Component.translatable("item.veldenia.xijuanbahuanggujuan.description_3"));
        list.add(Component.translatable("item.veldenia.xijuanbahuanggujuan.description_4"));
        list.add(Component.translatable("item.veldenia.xijuanbahuanggujuan.description_5"));
        list.add(Component.translatable("item.veldenia.xijuanbahuanggujuan.description_6"));
        list.add(Component.translatable("item.veldenia.xijuanbahuanggujuan.description_7"));
        list.add(Component.translatable("item.veldenia.xijuanbahuanggujuan.description_8"));
        list.add(Component.translatable("item.veldenia.xijuanbahuanggujuan.description_9"));
        list.add(Component.translatable("item.veldenia.xijuanbahuanggujuan.description_10"));
    }
}
