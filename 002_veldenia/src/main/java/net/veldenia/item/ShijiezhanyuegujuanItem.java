/*
 * Defines an item whose only custom logic is an eleven-line translated tooltip. The constructor
 * passes default properties to Item, and the client-only appendHoverText appends keys
 * description_0 through description_10 after the parent's own lines.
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
 * Gameplay behavior is inherited unchanged from Item; only what the tooltip shows differs.
 */
public class ShijiezhanyuegujuanItem extends Item {
    public ShijiezhanyuegujuanItem() {
        // No builder options are chained, so all item settings keep their defaults.
        super(new Item.Properties());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        // The parent goes first so its lines stay on top.
        super.appendHoverText(itemstack, context, list, flag);
        // New translatable components are created every time the tooltip is built, so edits to the
        // language file show without touching this code.
        list.add(Component.translatable("item.veldenia.shijiezhanyuegujuan.description_0"));
        list.add(Component.translatable("item.veldenia.shijiezhanyuegujuan.description_1"));
        list.add(Component.translatable("item.veldenia.shijiezhanyuegujuan.description_2"));
        list.add(Component.translatable("item.veldenia.shijiezhanyuegujuan.description_3"));
        list.add(Component.translatable("item.veldenia.shijiezhanyuegujuan.description_4"));
        list.add(Component.translatable("item.veldenia.shijiezhanyuegujuan.description_5"));
        list.add(Component.translatable("item.veldenia.shijiezhanyuegujuan.description_6"));
        list.add(Component.translatable("item.veldenia.shijiezhanyuegujuan.description_7"));
        list.add(Component.translatable("item.veldenia.shijiezhanyuegujuan.description_8"));
        list.add(Component.translatable("item.veldenia.shijiezhanyuegujuan.description_9"));
        list.add(Component.translatable("item.veldenia.shijiezhanyuegujuan.description_10"));
    }
}
