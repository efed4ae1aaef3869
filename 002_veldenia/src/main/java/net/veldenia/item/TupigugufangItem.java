/*
 * Defines an item whose tooltip gains ten translated lines, keys description_0 through
 * description_9, after the parent's own lines. Everything else, including default properties,
 * comes from the base Item class.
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
 * Only appendHoverText is overridden; other behavior is inherited unchanged.
 */
public class TupigugufangItem extends Item {
    public TupigugufangItem() {
        // Default properties are used with nothing chained onto the builder.
        super(new Item.Properties());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        // The parent adds its lines first, so the custom ones follow.
        super.appendHoverText(itemstack, context, list, flag);
        // Ten keys are added here, indexes 0 to 9, shown in call order; each resolves through the
        // active language file.
        list.add(Component.translatable("item.veldenia.tupigugufang.description_0"));
        list.add(Component.translatable("item.veldenia.tupigugufang.description_1"));
        list.add(Component.translatable("item.veldenia.tupigugufang.description_2"));
        list.add(Component.translatable("item.veldenia.tupigugufang.description_3"));
        list.add(Component.translatable("item.veldenia.tupigugufang.description_4"));
        list.add(Component.translatable("item.veldenia.tupigugufang.description_5"));
        list.add(Component.translatable("item.veldenia.tupigugufang.description_6"));
        list.add(Component.translatable("item.veldenia.tupigugufang.description_7"));
        list.add(Component.translatable("item.veldenia.tupigugufang.description_8"));
        // This is the last line added; another line needs its own call and language entry with the
        // next index.
        list.add(Component.translatable("item.veldenia.tupigugufang.description_9"));
    }
}
