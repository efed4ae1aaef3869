// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): armour keeps its material and slot.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
	protected final Type type;
	protected final Holder<ArmorMaterial> material;

	public ArmorItem(Holder<ArmorMaterial> material, Type type, Item.Properties properties) {
		super(properties);
		this.material = material;
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public EquipmentSlot getEquipmentSlot() {
		return type.getSlot();
	}

	public Holder<ArmorMaterial> getMaterial() {
		return material;
	}

	public int getDefense() {
		return material.value().getDefense(type);
	}

	public enum Type {
		HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET), BODY(EquipmentSlot.BODY);

		private final EquipmentSlot slot;

		Type(EquipmentSlot slot) {
			this.slot = slot;
		}

		public EquipmentSlot getSlot() {
			return slot;
		}
	}
}
