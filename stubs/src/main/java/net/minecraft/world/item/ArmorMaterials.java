// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the vanilla armour materials that the mods name.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.Holder;

public class ArmorMaterials {
	/**
	 * No BODY entry (0 here); the host's leather gives 3.
	 */
	public static final Holder<ArmorMaterial> LEATHER = Holder.direct(new ArmorMaterial(Map.of(ArmorItem.Type.BOOTS, 1, ArmorItem.Type.LEGGINGS, 2, ArmorItem.Type.CHESTPLATE, 3, ArmorItem.Type.HELMET, 1), 15));
}
