/*
 * Defines an item whose custom logic is limited to its tooltip. On the client, appendHoverText
 * appends eleven translatable keys, description_0 through description_10, after the parent's
 * contribution. Construction passes default properties to Item.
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
 * Behavior in the world is entirely the base Item's; only the displayed description differs.
 */
public class TaiSuNiePanXiangItem extends Item {
    public TaiSuNiePanXiangItem() {
        // A new default properties builder is passed with nothing chained, so no special settings
        // apply.
        super(new Item.Properties());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        // Run first so the parent's lines stay above the custom ones.
        super.appendHoverText(itemstack, context, list, flag);
        // Each call adds one line, in order, and tooltip position equals call order; a missing
        // translation shows the key itself.
        list.add(Component.translatable("item.veldenia.tai_su_nie_pan_xiang.description_0"));
        list.add(Component.translatable("item.veldenia.tai_su_nie_pan_xiang.description_1"));
        list.add(Component.translatable("item.veldenia.tai_su_nie_pan_xiang.description_2"));
        list.add(Component.translatable("item.veldenia.tai_su_nie_pan_xiang.description_3"));
        list.add(Component.translatable("item.veldenia.tai_su_nie_pan_xiang.description_4"));
        list.add(Component.translatable("item.veldenia.tai_su_nie_pan_xiang.description_5"));
        list.add(Component.translatable("item.veldenia.tai_su_nie_pan_xiang.description_6"));
        list.add(Component.translatable("item.veldenia.tai_su_nie_pan_xiang.description_7"));
        list.add(Component.translatable("item.veldenia.tai_su_nie_pan_xiang.description_8"));
        list.add(Component.translatable("item.veldenia.tai_su_nie_pan_xiang.description_9"));
        list.add(Component.translatable("item.veldenia.tai_su_nie_pan_xiang.description_10"));
    }
}
