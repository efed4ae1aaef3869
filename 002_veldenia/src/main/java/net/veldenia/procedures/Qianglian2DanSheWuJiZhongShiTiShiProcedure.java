/*
 * Looks in the entity's item handler for an item in the z1, z2 or z3 tags and throws one of it out
 * as a dropped item at the given position. Each try rolls a slot number into the player variable
 * tou, which every slot read then uses. As a result, tou is left holding the last slot tried. If
 * 48 tries find no match, nothing is removed.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Tries up to 48 random inventory slots. It drops the first one holding an item tagged
 * veldenia:z1, z2 or z3.
 */
public class Qianglian2DanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			int _index = 0;
			while (_index < 48) {
				{
					// Mth.nextInt is inclusive at both ends, so slots 1 to 36 can come up and slot
					// 0 is never tried. Rolls can repeat, so fewer than 48 distinct slots may be
					// checked.
					double _setval = Mth.nextInt(RandomSource.create(), 1, 36);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if ((new Object() {
					public ItemStack getItemStack() {
						// Each tag test reads a copy of the slot, so testing never changes the
						// inventory. An entity without a modifiable handler reads as empty and
						// never matches.
						if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler)
							return _modHandler.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tou).copy();
						return ItemStack.EMPTY;
					}
				}.getItemStack()).is(ItemTags.create(ResourceLocation.parse("veldenia:z1"))) == true
						|| (new Object() {
							public ItemStack getItemStack() {
								if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler)
									return _modHandler.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tou).copy();
								return ItemStack.EMPTY;
							}
						}.getItemStack()).is(ItemTags.create(ResourceLocation.parse("veldenia:z2"))) == true || (new Object() {
							public ItemStack getItemStack() {
								if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler)
									return _modHandler.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tou).copy();
								return ItemStack.EMPTY;
							}
						}.getItemStack()).is(ItemTags.create(ResourceLocation.parse("veldenia:z3"))) == true) {
					ItemStack _dropstack = entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _dropHandler
							? _dropHandler.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tou).copyWithCount(1)
							: ItemStack.EMPTY;
					if (entity instanceof Player _player) {
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack() {
								if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler)
									return _modHandler.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tou).copy();
								return ItemStack.EMPTY;
							}
						}.getItemStack()).copy();
						ItemStack _stktoremove = _setstack;
						// For a player, one item is taken by matching the item type alone. The
						// unit removed can therefore come from any slot holding the same item, not
						// only slot tou.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					} else if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler6) {
						// Other entities lose one item from the rolled slot itself.
						_modHandler6.extractItem((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tou, 1, false);
					}
					if (world instanceof ServerLevel _level) {
						// The slot is read before the removal, and the drop is a single item
						// of what that slot held.
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, _dropstack);
						// A pickup delay of 70 ticks, 3.5 seconds at 20 ticks per second, keeps
						// the drop from being collected at once.
						entityToSpawn.setPickUpDelay(70);
						_level.addFreshEntity(entityToSpawn);
					}
					// Stops after the first drop, so at most one item leaves the inventory per
					// call.
					break;
				}
				_index++;
			}
		}
	}
}
