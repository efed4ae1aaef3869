/*
 * Tries to move a single item from a random inventory slot of one entity to a source player. Each
 * of up to 24 attempts draws a slot into the entity's tou player variable and rereads it from
 * there. Slots whose tag pattern does not qualify are skipped. On the first qualifying slot it
 * gives one copy to the source, removes one matching item from the entity, then stops.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class QiangQuDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Up to 24 random slot picks; the first slot whose z1/z2/z3 tag combination fits has one item moved to the source player
		for (int index0 = 0; index0 < 24; index0++) {
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tou = Mth.nextInt(RandomSource.create(), 1, 36);
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// A slot qualifies when (z1 == z2) equals z3: a stack tagged only z3, only z1 or only
			// z2 passes, while an untagged or empty stack, or one tagged z1 and z2 without z3, is
			// skipped. Without the item handler capability every read is EMPTY, so all 24 attempts
			// are skipped.
			if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler1
					? _modHandler1.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tou).copy()
					: ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z1"))) == (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler2
							? _modHandler2.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tou).copy()
							: ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z2")))) != (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler3
									? _modHandler3.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tou).copy()
									: ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z3")))) {
				continue;
			}
			if (sourceentity instanceof Player _player) {
				var _setstack = ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler4
						? _modHandler4.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tou).copy()
						: ItemStack.EMPTY).copy());
				// The copy is taken before the removal below and trimmed to one, so the source
				// receives exactly one item whatever the stack size.
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler5
						? _modHandler5.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tou).copy()
						: ItemStack.EMPTY);
				// For players, removal matches by item type across the inventory, including the
				// crafting grid, and takes one, which need not come from the drawn slot.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			} else if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler6) {
				// Non-player entities lose one item from the drawn slot itself.
				_modHandler6.extractItem((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tou, 1, false);
			}
			// Ends the loop so that at most one item moves per call.
			break;
		}
	}
}
