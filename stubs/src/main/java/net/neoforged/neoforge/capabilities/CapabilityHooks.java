// Stand-in for NeoForge 21.1 (the host, not rebuilt): the host's own item handlers of entities, registered after the mods'
// (a mod's own provider for a type comes first): the player's whole inventory; a living entity's hands then armour
// (0 main hand, 1 off hand, 2 feet, 3 legs, 4 chest, 5 head); a container entity's container.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.items.wrapper.CombinedInvWrapper;
import net.neoforged.neoforge.items.wrapper.EntityArmorInvWrapper;
import net.neoforged.neoforge.items.wrapper.EntityHandsInvWrapper;
import net.neoforged.neoforge.items.wrapper.InvWrapper;
import net.neoforged.neoforge.items.wrapper.PlayerInvWrapper;

public final class CapabilityHooks {
	private CapabilityHooks() {
	}

	public static void registerVanillaProviders(RegisterCapabilitiesEvent event) {
		event.registerEntity(Capabilities.ItemHandler.ENTITY, EntityType.PLAYER, (player, context) -> new PlayerInvWrapper(player.getInventory()));
		for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE)
			event.registerEntity(Capabilities.ItemHandler.ENTITY, type, (entity, context) -> {
				if (entity instanceof Container container)
					return new InvWrapper(container);
				if (entity instanceof LivingEntity living)
					return new CombinedInvWrapper(new EntityHandsInvWrapper(living), new EntityArmorInvWrapper(living));
				return null;
			});
	}
}
