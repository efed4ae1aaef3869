/*
 * Defines a bare item with default properties and no overridden behaviour.
 */
package net.veldenia.item;

import net.minecraft.world.item.Item;

public class QiBuWenTianWuJueRenZhiLu1Item extends Item {
	public QiBuWenTianWuJueRenZhiLu1Item() {
		super(new Item.Properties());
	}
}
