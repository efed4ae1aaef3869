/*
 * Keeps slots 0 to 10 of the player's open menu in step with item stacks and damage values stored
 * in the entity's PLAYER_VARIABLES attachment. A persistent double named "ShaZhao" picks between
 * two halves. While it is not 1, the stored stacks are copied into the slots, each stored damage
 * value is either applied to its slot item or the item is taken out, and then the flag is set to
 * 1. While it is 1, each call copies the slot contents and their damage values back into the
 * variables. Slot reads and writes only happen when the entity is a Player whose containerMenu
 * implements VeldeniaModMenus.MenuAccessor.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

/**
 * Has no fields; the only state it uses is the entity's persistent data and its PLAYER_VARIABLES
 * attachment.
 */
public class UiShaZhao3DangGaiGUIDaKaiShiMeiKeFaShengProcedure {
	/**
	 * The load half copies variables into slots and the save half copies slots into variables, so
	 * the order of the two if blocks decides which side wins on a given call.
	 */
	public static void execute(Entity entity) {
		// A null entity returns before any persistent data or attachment is read.
		if (entity == null)
			return;
		// On first tick after opening, fill the menu slots from the stored player variables
		if (entity.getPersistentData().getDouble("ShaZhao") != 1) {
			// Slot 10 is loaded first, from ShaZhao3. It gets no tag check when saved, and its
			// damage is neither restored nor stored, unlike slots 0 to 9.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// copy() gives the slot its own ItemStack, so later edits such as setDamageValue
				// below act on the slot item and not on the stack held in the player variables.
				ItemStack _setstack = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3.copy();
				// Forcing the count to 1 puts a single item in each slot, so a later remove(1)
				// leaves that slot empty.
				_setstack.setCount(1);
				// Index 10 maps to ShaZhao3. Indices 0 to 9 map to ShaZhao3_GuChong1 to
				// ShaZhao3_GuChong10, so each index is one less than its field suffix.
				_menu.getSlots().get(10).set(_setstack);
			}
			// Each block repeats the Player and MenuAccessor pattern check, so a non-player entity
			// or a different open menu skips that slot.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1.copy();
				_setstack.setCount(1);
				_menu.getSlots().get(0).set(_setstack);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2.copy();
				_setstack.setCount(1);
				_menu.getSlots().get(1).set(_setstack);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3.copy();
				_setstack.setCount(1);
				_menu.getSlots().get(2).set(_setstack);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4.copy();
				_setstack.setCount(1);
				_menu.getSlots().get(3).set(_setstack);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5.copy();
				_setstack.setCount(1);
				_menu.getSlots().get(4).set(_setstack);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6.copy();
				_setstack.setCount(1);
				_menu.getSlots().get(5).set(_setstack);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7.copy();
				_setstack.setCount(1);
				_menu.getSlots().get(6).set(_setstack);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8.copy();
				_setstack.setCount(1);
				_menu.getSlots().get(7).set(_setstack);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9.copy();
				_setstack.setCount(1);
				_menu.getSlots().get(8).set(_setstack);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10.copy();
				_setstack.setCount(1);
				// Last of the ten GuChong slots: field suffix 10 goes to index 9.
				_menu.getSlots().get(9).set(_setstack);
			}
			// One broadcastChanges after all eleven slot writes pushes the loaded contents out
			// before the damage pass below edits or removes them.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
				_player.containerMenu.broadcastChanges();
			// Restore stored durability, or remove the item once it is worn out
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1_NaiJiu < 102) {
				((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1_NaiJiu);
			} else {
				// Reached when ShaZhao3_GuChong1_NaiJiu is 102 or more. For a stored 40.0 the
				// branch above runs instead: the cast gives 40, and 40 becomes the damage value of
				// the item in slot 0.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// remove(1) takes one item out of slot 0, which holds a single item after
					// setCount(1).
					_menu.getSlots().get(0).remove(1);
					// Broadcast again because this removal comes after the earlier
					// broadcastChanges already sent the loaded item.
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same 102 threshold is tested for each of the ten stored damage values on its
			// own, so some slots can be restored while others are emptied.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2_NaiJiu < 102) {
				((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2_NaiJiu);
			} else {
				// If the open menu is not a MenuAccessor, neither the removal nor its broadcast
				// runs. In the matching restore branch, the damage is set on ItemStack.EMPTY
				// instead of a slot item.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(1).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3_NaiJiu < 102) {
				((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Slot 2 holds the stack that was loaded from ShaZhao3_GuChong3.
					_menu.getSlots().get(2).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4_NaiJiu < 102) {
				((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(3).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The test compares the double field directly, so a stored 101.9 still passes and the
			// int cast truncates it to damage 101.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5_NaiJiu < 102) {
				((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(4).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 pairs with ShaZhao3_GuChong6 and ShaZhao3_GuChong6_NaiJiu.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6_NaiJiu < 102) {
				((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(5).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7_NaiJiu < 102) {
				((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(6).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 pairs with ShaZhao3_GuChong8 and ShaZhao3_GuChong8_NaiJiu.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8_NaiJiu < 102) {
				((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(7).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9_NaiJiu < 102) {
				((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(8).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Final damage check, covering slot 9 and ShaZhao3_GuChong10_NaiJiu.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10_NaiJiu < 102) {
				((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(9).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The flag is set only after every slot is loaded, so the save half below also runs in
			// this same call. On the first call the freshly loaded slots are written straight
			// back: an emptied slot or an untagged item in slots 0 to 9 is stored as an empty
			// stack at once. This procedure never sets the flag below 1, so later calls go
			// straight to saving.
			entity.getPersistentData().putDouble("ShaZhao", 1);
		}
		// Afterwards, save the menu contents back into the player variables every tick
		if (entity.getPersistentData().getDouble("ShaZhao") == 1) {
			{
				// Slot 10 is saved with no condition, as a copy of whatever it holds, including
				// its count.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// If the open menu is not a MenuAccessor, the ternary yields ItemStack.EMPTY and
				// ShaZhao3 is overwritten with an empty stack. The same fallback applies to every
				// read in this half, so stored values turn empty unless this menu is the one open.
				_vars.ShaZhao3 = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
				// markSyncDirty follows each field change, so even a single updated field is
				// flagged.
				_vars.markSyncDirty();
			}
			// Slots 0 to 9 only keep items in the tag veldenia:guchong. Any other item, or an
			// empty slot, is stored as an empty stack, so an untagged item left in a slot is not
			// stored.
			if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					// The tag is built from the string "veldenia:guchong" on every check.
					// ItemTags.create gives a TagKey, and is() tests whether the slot item belongs
					// to it.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The stored value is a copy, so later changes to the slot item do not reach
					// ShaZhao3_GuChong1 until the next save.
					_vars.ShaZhao3_GuChong1 = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					// A failed tag check overwrites the field instead of keeping its previous
					// value.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// An ItemStack of Blocks.AIR is an empty stack, so an untagged or empty slot 0
					// is stored as empty.
					_vars.ShaZhao3_GuChong1 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			// Each of slots 0 to 9 repeats this check against the same tag and writes to the
			// GuChong field numbered one above the slot index.
			if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong2 = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong2 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			// Slot 2 is saved into ShaZhao3_GuChong3 when its item has the tag.
			if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong3 = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong3 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong4 = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong4 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			// Slot 4 is saved into ShaZhao3_GuChong5 when its item has the tag.
			if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong5 = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong5 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong6 = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong6 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			// Slot 6 is saved into ShaZhao3_GuChong7 when its item has the tag.
			if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong7 = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong7 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong8 = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong8 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			// Slot 8 is saved into ShaZhao3_GuChong9 when its item has the tag.
			if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong9 = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong9 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			// Last tag check: slot 9 writes ShaZhao3_GuChong10.
			if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong10 = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY)
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					// Clearing the field here means the stored GuChong stacks match the
					// tag-filtered slot contents after every save call.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong10 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			{
				// Damage values are read from the slot items, not from the stored stacks. They are
				// saved for all ten slots whether or not the item passed the tag check, and the
				// load half later compares them against 102.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Worked example: an item in slot 0 at damage 37 stores 37.0 here. On a later
				// load, 37 is below 102 and is reapplied, while a stored 102 makes the load remove
				// the item.
				_vars.ShaZhao3_GuChong1_NaiJiu = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getDamageValue();
				_vars.ShaZhao3_GuChong2_NaiJiu = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getDamageValue();
				_vars.ShaZhao3_GuChong3_NaiJiu = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getDamageValue();
				_vars.ShaZhao3_GuChong4_NaiJiu = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getDamageValue();
				_vars.ShaZhao3_GuChong5_NaiJiu = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getDamageValue();
				_vars.ShaZhao3_GuChong6_NaiJiu = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getDamageValue();
				_vars.ShaZhao3_GuChong7_NaiJiu = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getDamageValue();
				_vars.ShaZhao3_GuChong8_NaiJiu = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getDamageValue();
				_vars.ShaZhao3_GuChong9_NaiJiu = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getDamageValue();
				// Slot 9's damage goes to ShaZhao3_GuChong10_NaiJiu, the same index-plus-one
				// pairing the stacks use.
				_vars.ShaZhao3_GuChong10_NaiJiu = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY).getDamageValue();
				// One markSyncDirty covers all ten damage fields set in this block.
				_vars.markSyncDirty();
			}
		}
	}
}
