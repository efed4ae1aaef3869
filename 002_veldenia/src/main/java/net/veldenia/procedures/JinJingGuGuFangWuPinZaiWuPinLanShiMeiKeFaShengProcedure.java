/*
 * Fills the item handler carried by the given stack with a fixed layout: slots 0 to 8 get set
 * contents and slots 9 to 16 are emptied. Each slot is written in its own block, which looks up
 * the ITEM handler capability again and writes only when the handler is modifiable. If the handler
 * is not modifiable, nothing changes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JinJingGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is fetched with a null context. Each of the seventeen blocks repeats this
		// lookup and cast, and the blocks differ only in item, count and slot index.
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			// copy() of a newly built stack is another new stack, and setCount then sets its size,
			// here 1.
			ItemStack _setstack
					= new ItemStack(
						VeldeniaModItems.JIN_JING_GU.get()
					).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces whatever slot 0 held rather than adding to it.
			_modHandlerEntSlot.setStackInSlot(
				0,
				_setstack
			);
		}
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			ItemStack _setstack
					= new ItemStack(
						Items.ENDER_EYE
					).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot.setStackInSlot(
				1,
				_setstack
			);
		}
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			ItemStack _setstack
					= new ItemStack(
						VeldeniaModItems.JIN_ZHEN_GU.get()
					).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot.setStackInSlot(
				2,
				_setstack
			);
		}
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			ItemStack _setstack
					= new ItemStack(
						VeldeniaModItems.GU_CAI_YUAN_CI_JING_YUAN.get()
					).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot.setStackInSlot(
				3,
				_setstack
			);
		}
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			ItemStack _setstack
					= new ItemStack(
						VeldeniaModItems.GUCAIYUANSHI.get()
					).copy();
			// Slots 4 and 8 get 50 GUCAIYUANSHI each, and every other filled slot gets a count of
			// 1.
			_setstack.setCount(50);
			_modHandlerEntSlot.setStackInSlot(
				4,
				_setstack
			);
		}
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			// GU_CAI_YUAN_CI_JING_YUAN fills slots 3, 5 and 7, alternating with other items across
			// slots 2 to 8.
			ItemStack _setstack
					= new ItemStack(
						VeldeniaModItems.GU_CAI_YUAN_CI_JING_YUAN.get()
					).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot.setStackInSlot(
				5,
				_setstack
			);
		}
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			ItemStack _setstack
					= new ItemStack(
						VeldeniaModItems.HEN_SHI_GU.get()
					).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot.setStackInSlot(
				6,
				_setstack
			);
		}
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			ItemStack _setstack
					= new ItemStack(
						VeldeniaModItems.GU_CAI_YUAN_CI_JING_YUAN.get()
					).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot.setStackInSlot(
				7,
				_setstack
			);
		}
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			ItemStack _setstack
					= new ItemStack(
						VeldeniaModItems.GUCAIYUANSHI.get()
					).copy();
			_setstack.setCount(50);
			_modHandlerEntSlot.setStackInSlot(
				8,
				_setstack
			);
		}
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			// A stack of Blocks.AIR is an empty stack, and setting its count to 1 leaves it empty,
			// so slots 9 through 16 end up cleared.
			ItemStack _setstack
					= new ItemStack(
						Blocks.AIR
					).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot.setStackInSlot(
				9,
				_setstack
			);
		}
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			ItemStack _setstack
					= new ItemStack(
						Blocks.AIR
					).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot.setStackInSlot(
				10,
				_setstack
			);
		}
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			ItemStack _setstack
					= new ItemStack(
						Blocks.AIR
					).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot.setStackInSlot(
				11,
				_setstack
			);
		}
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			ItemStack _setstack
					= new ItemStack(
						Blocks.AIR
					).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot.setStackInSlot(
				12,
				_setstack
			);
		}
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			ItemStack _setstack
					= new ItemStack(
						Blocks.AIR
					).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot.setStackInSlot(
				13,
				_setstack
			);
		}
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			ItemStack _setstack
					= new ItemStack(
						Blocks.AIR
					).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot.setStackInSlot(
				14,
				_setstack
			);
		}
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			ItemStack _setstack
					= new ItemStack(
						Blocks.AIR
					).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot.setStackInSlot(
				15,
				_setstack
			);
		}
		// Slot 16 is the highest index written, so the layout spans indexes 0 to 16, seventeen
		// slots in all.
		if (
			itemstack.getCapability(
							Capabilities.ItemHandler.ITEM,
							null
						)
					instanceof
					IItemHandlerModifiable
						_modHandlerEntSlot
		) {
			ItemStack _setstack
					= new ItemStack(
						Blocks.AIR
					).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot.setStackInSlot(
				16,
				_setstack
			);
		}
	}
}
