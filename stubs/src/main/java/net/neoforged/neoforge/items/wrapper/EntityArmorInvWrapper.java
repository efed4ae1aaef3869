// Stand-in for NeoForge 21.1 (the host, not rebuilt): a living entity's armour (0 feet, 1 legs, 2 chest, 3 head) as an item handler.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class EntityArmorInvWrapper extends EntityEquipmentInvWrapper {
	public EntityArmorInvWrapper(LivingEntity entity) {
		super(entity, EquipmentSlot.Type.HUMANOID_ARMOR);
	}
}
