// Stand-in for NeoForge 21.1 (the host, not rebuilt): a player's whole inventory (main, armour, off hand) as one handler.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.entity.player.Inventory;

/**
 * Here the whole inventory is one plain container, while NeoForge combines separate main, armour
 * and off-hand wrappers.
 */
public class PlayerInvWrapper extends InvWrapper {
	public PlayerInvWrapper(Inventory inventory) {
		super(inventory);
	}
}
