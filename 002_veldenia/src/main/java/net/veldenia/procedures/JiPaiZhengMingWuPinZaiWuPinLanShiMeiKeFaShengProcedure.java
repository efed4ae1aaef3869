/*
 * Fills an empty first slot of an item-backed container with one copy of the player's stored item,
 * and renames the container item after that stored item. It also copies a number from the entity's
 * persistent data into the item's custom data. Afterwards it clears the stored item and zeroes the
 * persistent number.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JiPaiZhengMingWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An absent handler also yields an empty stack, whose item is air, so this branch runs
		// then too. In that case the slot is not written, but the rename and clearing below still
		// happen.
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == Blocks.AIR.asItem()) {
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modifiableHandler) {
				// The copy is cut to count 1, so a stored stack of 16 puts only one item in the
				// slot.
				ItemStack setStack = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin1).copy();
				setStack.setCount(1);
				modifiableHandler.setStackInSlot(0, setStack);
			}
			// This reads the stored item's name before the clearing step below replaces it with
			// air, so this step must stay ahead of that one.
			itemstack.set(DataComponents.CUSTOM_NAME, (Component.literal(("\u5BC4\u62CD\u8BC1\u660E-" + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin1).getDisplayName().getString()))));
			{
				String _tagName = "\u5BC4\u62CD\u4EF7\u683C";
				// The value is read before the same key is zeroed at the end, so the item keeps
				// the old number.
				double _tagValue = entity.getPersistentData().getDouble("\u5BC4\u62CD\u4EF7\u683C");
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.PaiMaiHang_PaiPin1 = new ItemStack(Blocks.AIR).copy();
				// Marks the changed variables so the cleared value is sent to the client.
				_vars.markSyncDirty();
			}
			entity.getPersistentData().putDouble("\u5BC4\u62CD\u4EF7\u683C", 0);
		}
	}

	/**
	 * Returns a copy, so callers cannot change the slot through the result.
	 */
	private static ItemStack getItemStackFromItemStackSlot(int slotID, ItemStack itemStack) {
		IItemHandler itemHandler = itemStack.getCapability(Capabilities.ItemHandler.ITEM, null);
		if (itemHandler != null) {
			return itemHandler.getStackInSlot(slotID).copy();
		}
		return ItemStack.EMPTY;
	}
}
