// Stand-in for NeoForge 21.1 (the host, not rebuilt): a living entity's hands (0 main hand, 1 off hand) as an item handler.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class EntityHandsInvWrapper extends EntityEquipmentInvWrapper {
	public EntityHandsInvWrapper(LivingEntity entity) {
		super(entity, EquipmentSlot.Type.HAND);
	}
}
