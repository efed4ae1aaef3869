/*
 * Restores a player's saved set of up to eleven item stacks into the open menu the first time this
 * runs, then writes the menu contents back into the player's attached variables. The
 * persistent-data number "ShaZhao" splits the work into two phases. While it is not 1, saved
 * stacks are copied into slots 10 and 0 to 9, saved damage values are applied or the slot is
 * cleared, and the number is set to 1. Every call that finds it equal to 1, including the call
 * that just set it, saves slot 10, the tagged items in slots 0 to 9 and their damage values, then
 * marks the variables for sync. Slots are only touched when the entity is a Player whose open menu
 * implements VeldeniaModMenus.MenuAccessor.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds one static entry point and keeps no state of its own: everything it reads and writes lives
 * in the entity's persistent data and its PLAYER_VARIABLES attachment.
 */
public class UISHAZHAODangGaiGUIDaKaiShiMeiKeFaShengProcedure {
	/**
	 * For an entity that is not a Player, or whose open menu is not a MenuAccessor, every slot
	 * lookup falls back to ItemStack.EMPTY. In that case the restore places nothing, and the save
	 * phase records an empty ShaZhao1, air for each tagged entry and zero damage values.
	 */
	public static void execute(Entity entity) {
		// Without this return, the getPersistentData and getData calls below would throw on a null
		// entity.
		if (entity == null)
			return;
		// getDouble reads 0 for a missing key, so an entity that has never run this takes the
		// restore branch. Nothing in this method sets the value back below 1, so later calls skip
		// straight to the save phase as long as it stays 1.
		if ((entity.getPersistentData().getDouble("ShaZhao")) != 1) {
			{
				// Each block re-reads the player's current container and writes only when that
				// menu implements MenuAccessor; otherwise the block does nothing.
				AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					// copy() keeps the stack stored in PLAYER_VARIABLES apart from the one placed
					// in the slot, so changes made in the menu don't reach the saved value until
					// the save phase copies them back.
					ItemStack _setstack = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1).copy());
					// The count is forced to 1, so a saved stack of, say, 16 comes back as a
					// single item, and the save phase then stores that single item.
					_setstack.setCount(1);
					// Slot index 10 holds ShaZhao1. Indices 0 to 9 below hold ShaZhao1_GuChong1 to
					// ShaZhao1_GuChong10 in order, each offset by one, so GuChong1 goes in slot 0
					// and GuChong10 in slot 9.
					_accessor.getSlots().get(10).set(_setstack);
					// broadcastChanges pushes the altered slot contents to the client right after
					// each write.
					_menu.broadcastChanges();
				}
			}
			{
				// Slot 0 receives ShaZhao1_GuChong1, starting the run of ten numbered slots.
				AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1).copy());
					_setstack.setCount(1);
					_accessor.getSlots().get(0).set(_setstack);
					_menu.broadcastChanges();
				}
			}
			{
				AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2).copy());
					_setstack.setCount(1);
					_accessor.getSlots().get(1).set(_setstack);
					_menu.broadcastChanges();
				}
			}
			{
				AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3).copy());
					_setstack.setCount(1);
					_accessor.getSlots().get(2).set(_setstack);
					_menu.broadcastChanges();
				}
			}
			{
				AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4).copy());
					_setstack.setCount(1);
					_accessor.getSlots().get(3).set(_setstack);
					_menu.broadcastChanges();
				}
			}
			{
				AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5).copy());
					_setstack.setCount(1);
					_accessor.getSlots().get(4).set(_setstack);
					_menu.broadcastChanges();
				}
			}
			{
				AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6).copy());
					_setstack.setCount(1);
					_accessor.getSlots().get(5).set(_setstack);
					_menu.broadcastChanges();
				}
			}
			{
				AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7).copy());
					_setstack.setCount(1);
					_accessor.getSlots().get(6).set(_setstack);
					_menu.broadcastChanges();
				}
			}
			{
				AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8).copy());
					_setstack.setCount(1);
					_accessor.getSlots().get(7).set(_setstack);
					_menu.broadcastChanges();
				}
			}
			{
				AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9).copy());
					_setstack.setCount(1);
					_accessor.getSlots().get(8).set(_setstack);
					_menu.broadcastChanges();
				}
			}
			{
				AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10).copy());
					_setstack.setCount(1);
					// Slot 9 receives the tenth saved stack, which completes the placement before
					// any damage is applied.
					_accessor.getSlots().get(9).set(_setstack);
					_menu.broadcastChanges();
				}
			}
			// Each NaiJiu field holds its slot's saved damage value. Below 102, the value is
			// written onto the stack now in slot 0; at 102 or above, the slot's single item is
			// removed instead. Example: NaiJiu 40 gives the slot item a damage of 40, while NaiJiu
			// 102 empties slot 0.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1_NaiJiu) < 102) {
				// This reads the stack held by the slot, so setDamageValue below changes that slot
				// item itself rather than a copy. The step has to follow the placement blocks
				// above, or it would act on whatever stood in the slot before.
				ItemStack _setstack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(0).getItem() : ItemStack.EMPTY);
				// The cast to int truncates the stored value toward zero if it holds a fraction,
				// e.g. 40.7 becomes 40.
				_setstack.setDamageValue((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1_NaiJiu);
			} else {
				{
					AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						// The slot was just set to a count of 1, so removing one item leaves it
						// empty.
						_accessor.getSlots().get(0).remove(1);
						_menu.broadcastChanges();
					}
				}
			}
			// Slot 1 follows the same rule against ShaZhao1_GuChong2_NaiJiu, and the blocks after
			// it repeat the rule for slots 2 to 9 with their matching NaiJiu fields.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2_NaiJiu) < 102) {
				ItemStack _setstack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(1).getItem() : ItemStack.EMPTY);
				_setstack.setDamageValue((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2_NaiJiu);
			} else {
				{
					AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						_accessor.getSlots().get(1).remove(1);
						_menu.broadcastChanges();
					}
				}
			}
			// For slot 2, as for all the others, a value of exactly 102 already counts as removal
			// rather than damage.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3_NaiJiu) < 102) {
				ItemStack _setstack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(2).getItem() : ItemStack.EMPTY);
				_setstack.setDamageValue((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3_NaiJiu);
			} else {
				{
					AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						_accessor.getSlots().get(2).remove(1);
						_menu.broadcastChanges();
					}
				}
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4_NaiJiu) < 102) {
				ItemStack _setstack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(3).getItem() : ItemStack.EMPTY);
				_setstack.setDamageValue((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4_NaiJiu);
			} else {
				{
					AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						_accessor.getSlots().get(3).remove(1);
						_menu.broadcastChanges();
					}
				}
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5_NaiJiu) < 102) {
				ItemStack _setstack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(4).getItem() : ItemStack.EMPTY);
				_setstack.setDamageValue((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5_NaiJiu);
			} else {
				{
					AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						_accessor.getSlots().get(4).remove(1);
						_menu.broadcastChanges();
					}
				}
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6_NaiJiu) < 102) {
				ItemStack _setstack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(5).getItem() : ItemStack.EMPTY);
				_setstack.setDamageValue((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6_NaiJiu);
			} else {
				{
					AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						_accessor.getSlots().get(5).remove(1);
						_menu.broadcastChanges();
					}
				}
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7_NaiJiu) < 102) {
				ItemStack _setstack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(6).getItem() : ItemStack.EMPTY);
				_setstack.setDamageValue((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7_NaiJiu);
			} else {
				{
					AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						_accessor.getSlots().get(6).remove(1);
						_menu.broadcastChanges();
					}
				}
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8_NaiJiu) < 102) {
				ItemStack _setstack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(7).getItem() : ItemStack.EMPTY);
				_setstack.setDamageValue((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8_NaiJiu);
			} else {
				{
					AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						_accessor.getSlots().get(7).remove(1);
						_menu.broadcastChanges();
					}
				}
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9_NaiJiu) < 102) {
				ItemStack _setstack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(8).getItem() : ItemStack.EMPTY);
				_setstack.setDamageValue((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9_NaiJiu);
			} else {
				{
					AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						_accessor.getSlots().get(8).remove(1);
						_menu.broadcastChanges();
					}
				}
			}
			// Last of the damage blocks: slot 9 pairs with ShaZhao1_GuChong10_NaiJiu.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10_NaiJiu) < 102) {
				ItemStack _setstack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(9).getItem() : ItemStack.EMPTY);
				_setstack.setDamageValue((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10_NaiJiu);
			} else {
				{
					AbstractContainerMenu _menu = ((entity instanceof Player _menuPlayer) ? _menuPlayer.containerMenu : null);
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						_accessor.getSlots().get(9).remove(1);
						_menu.broadcastChanges();
					}
				}
			}
			// Setting the flag here, after every slot has been restored, ends the restore phase.
			// Because the check below reads the flag again, the save phase also runs within this
			// same call.
			entity.getPersistentData().putDouble("ShaZhao", 1);
		}
		// Reached on every call once the flag is 1, including the first restoring call, so the
		// saved state is rewritten at once from what the restore put in the slots. Example: a slot
		// whose NaiJiu was 102 was just emptied, so its GuChong field is saved as air and its
		// NaiJiu becomes the empty stack's damage, 0.
		if ((entity.getPersistentData().getDouble("ShaZhao")) == 1) {
			// Slot 10 is saved as it stands, without the tag check applied to slots 0 to 9, so any
			// item placed there is stored.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1 = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
			// The attachment is flagged after each field change, and each stack assignment below
			// is followed by the same call.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Slots 0 to 9 keep only items tagged veldenia:guchong. Any other item, including an
			// empty slot, is saved as air. The untagged item itself stays in the menu slot and is
			// not touched here.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				// A copy is stored so the saved stack doesn't share the object held by the menu
				// slot.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1 = ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else {
				// Writing air also overwrites whatever the field held before, so a saved entry is
				// cleared in the same call that its slot loses its tagged item.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1 = (new ItemStack(Blocks.AIR).copy());
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Slot 1 goes to ShaZhao1_GuChong2, and the tag test and copy repeat this way for
			// slots 2 to 9.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2 = ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2 = (new ItemStack(Blocks.AIR).copy());
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3 = ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3 = (new ItemStack(Blocks.AIR).copy());
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4 = ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4 = (new ItemStack(Blocks.AIR).copy());
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5 = ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5 = (new ItemStack(Blocks.AIR).copy());
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6 = ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6 = (new ItemStack(Blocks.AIR).copy());
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7 = ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7 = (new ItemStack(Blocks.AIR).copy());
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8 = ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8 = (new ItemStack(Blocks.AIR).copy());
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9 = ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(8).getItem() : ItemStack.EMPTY).copy();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9 = (new ItemStack(Blocks.AIR).copy());
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Slot 9, the last tagged slot, feeds ShaZhao1_GuChong10.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(9).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10 = ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRCCheck) ? _mCldRCCheck.getSlots().get(9).getItem() : ItemStack.EMPTY).copy();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10 = (new ItemStack(Blocks.AIR).copy());
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Damage is read from the slot whether or not the tag check above passed, so an
			// untagged item's damage is still saved even though its stack was saved as air. These
			// values feed the below-102 test on the next restoring pass.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1_NaiJiu = (entity instanceof Player _plrCdmCheck3 && _plrCdmCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCdmRCCheck
					? _mCdmRCCheck.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
							.getDamageValue();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2_NaiJiu = (entity instanceof Player _plrCdmCheck4 && _plrCdmCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCdmRCCheck
					? _mCdmRCCheck.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
							.getDamageValue();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3_NaiJiu = (entity instanceof Player _plrCdmCheck5 && _plrCdmCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCdmRCCheck
					? _mCdmRCCheck.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
							.getDamageValue();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4_NaiJiu = (entity instanceof Player _plrCdmCheck6 && _plrCdmCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCdmRCCheck
					? _mCdmRCCheck.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
							.getDamageValue();
			// Slot 4's damage goes to ShaZhao1_GuChong5_NaiJiu, keeping the same one-off pairing
			// of slot index and field number used throughout.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5_NaiJiu = (entity instanceof Player _plrCdmCheck7 && _plrCdmCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCdmRCCheck
					? _mCdmRCCheck.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
							.getDamageValue();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6_NaiJiu = (entity instanceof Player _plrCdmCheck8 && _plrCdmCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCdmRCCheck
					? _mCdmRCCheck.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
							.getDamageValue();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7_NaiJiu = (entity instanceof Player _plrCdmCheck9 && _plrCdmCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCdmRCCheck
					? _mCdmRCCheck.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
							.getDamageValue();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8_NaiJiu = (entity instanceof Player _plrCdmCheck10 && _plrCdmCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCdmRCCheck
					? _mCdmRCCheck.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
							.getDamageValue();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9_NaiJiu = (entity instanceof Player _plrCdmCheck11 && _plrCdmCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCdmRCCheck
					? _mCdmRCCheck.getSlots().get(8).getItem()
					: ItemStack.EMPTY)
							.getDamageValue();
			// Slot 9's damage goes to ShaZhao1_GuChong10_NaiJiu, which completes the set of ten.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10_NaiJiu = (entity instanceof Player _plrCdmCheck12 && _plrCdmCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCdmRCCheck
					? _mCdmRCCheck.getSlots().get(9).getItem()
					: ItemStack.EMPTY)
							.getDamageValue();
			// The ten damage assignments above are not flagged one by one; this single call covers
			// all of them.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		}
	}
}
