/*
 * Defines a plain item with default properties and no custom behavior.
 */
package net.veldenia.item;

import net.minecraft.world.item.Item;

public class YewuhenhunpoItem extends Item {
    public YewuhenhunpoItem() {
        super(new Item.Properties());
    }
}
