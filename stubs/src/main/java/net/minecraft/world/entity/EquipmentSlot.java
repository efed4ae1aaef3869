// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND(Type.HAND, 0), OFFHAND(Type.HAND, 1), FEET(Type.HUMANOID_ARMOR, 0), LEGS(Type.HUMANOID_ARMOR, 1), CHEST(Type.HUMANOID_ARMOR, 2), HEAD(Type.HUMANOID_ARMOR, 3), BODY(Type.ANIMAL_ARMOR, 0);

	private final Type type;
	private final int index;

	EquipmentSlot(Type type, int index) {
		this.type = type;
		this.index = index;
	}

	public Type getType() {
		return type;
	}

	public int getIndex() {
		return index;
	}

	public boolean isArmor() {
		return type == Type.HUMANOID_ARMOR || type == Type.ANIMAL_ARMOR;
	}

	public enum Type {
		HAND, HUMANOID_ARMOR, ANIMAL_ARMOR
	}
}
