/*
 * Defines an item whose only custom behavior is an eleven-line translated tooltip. The client-side
 * appendHoverText adds the parent's lines, then description_0 through description_10; construction
 * uses default properties.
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
 * Use and interaction are inherited from Item; only the hover text is extended.
 */
public class XiuLuoBianItem extends Item {
    public XiuLuoBianItem() {
        // No properties are chained, so all item settings stay at their defaults.
        super(new Item.Properties());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        // The parent goes first to keep its lines above the custom description.
        super.appendHoverText(itemstack, context, list, flag);
        // The eleven keys become tooltip lines in this order, and each is resolved by the client's
        // language file when it is drawn.
        list.add(Component.translatable("item.veldenia.xiu_luo_bian.description_0"));
        list.add(Component.translatable("item.veldenia.xiu_luo_bian.description_1"));
        list.add(Component.translatable("item.veldenia.xiu_luo_bian.description_2"));
        list.add(Component.translatable("item.veldenia.xiu_luo_bian.description_3"));
        list.add(Component.translatable("item.veldenia.xiu_luo_bian.description_4"));
        list.add(Component.translatable("item.veldenia.xiu_luo_bian.description_5"));
        list.add(Component.translatable("item.veldenia.xiu_luo_bian.description_6"));
        list.add(Component.translatable("item.veldenia.xiu_luo_bian.description_7"));
        list.add(Component.translatable("item.veldenia.xiu_luo_bian.description_8"));
        list.add(Component.translatable("item.veldenia.xiu_luo_bian.description_9"));
        list.add(Component.translatable("item.veldenia.xiu_luo_bian.description_10"));
    }
}
