/*
 * Defines an item whose only custom behavior is a client-side tooltip of eleven translated lines.
 * The constructor uses default item properties, and appendHoverText appends the lines after
 * whatever the parent class adds.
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
 * No use, tick or interaction method is overridden, so how the item behaves in the world comes
 * entirely from the base Item class.
 */
public class SheZhaoGuJuanBingShuangLingYuItem extends Item {
    public SheZhaoGuJuanBingShuangLingYuItem() {
        // Fresh default properties set no durability or food settings; any such setting has to be
        // chained onto this builder.
        super(new Item.Properties());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        // The parent runs first so that any lines it adds stay above the custom description.
        super.appendHoverText(itemstack, context, list, flag);
        // Keys run from description_0 to description_10 and are shown in this order; a key missing
        // from the language file shows as the raw key text.
        list.add(Component.translatable("item.veldenia.she_zhao_gu_juan_bing_shuang_ling_yu.description_0"));
        list.add(Component.translatable("item.veldenia.she_zhao_gu_juan_bing_shuang_ling_yu.description_1"));
        list.add(Component.translatable("item.veldenia.she_zhao_gu_juan_bing_shuang_ling_yu.description_2"));
        list.add(Component.translatable("item.veldenia.she_zhao_gu_juan_bing_shuang_ling_yu.description_3"));
        list.add(Component.translatable("item.veldenia.she_zhao_gu_juan_bing_shuang_ling_yu.description_4"));
        list.add(Component.translatable("item.veldenia.she_zhao_gu_juan_bing_shuang_ling_yu.description_5"));
        list.add(Component.translatable("item.veldenia.she_zhao_gu_juan_bing_shuang_ling_yu.description_6"));
        list.add(Component.translatable("item.veldenia.she_zhao_gu_juan_bing_shuang_ling_yu.description_7"));
        list.add(Component.translatable("item.veldenia.she_zhao_gu_juan_bing_shuang_ling_yu.description_8"));
        list.add(Component.translatable("item.veldenia.she_zhao_gu_juan_bing_shuang_ling_yu.description_9"));
        list.add(Component.translatable("item.veldenia.she_zhao_gu_juan_bing_shuang_ling_yu.description_10"));
    }
}
