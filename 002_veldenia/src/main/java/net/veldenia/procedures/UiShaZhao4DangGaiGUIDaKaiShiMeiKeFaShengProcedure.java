/*
 * Keeps eleven stacks in sync between the player's variables and the slots of the open menu:
 * ShaZhao4 and GuChong1 to GuChong10. It works in two phases keyed on the persistent-data double
 * "ShaZhao". While that flag is not 1, the load phase copies each stored stack into its slot as a
 * single item. It then either sets each of slots 0 to 9 to its stored NaiJiu damage or removes
 * that item once the value reaches 102, and sets the flag to 1. Whenever the flag is 1, including
 * later in the same call, the save phase copies the slots and their damage values back. Nothing
 * here clears the flag, so once it is 1, repeated calls run only the save phase.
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
 * Holds no state; all work happens in the static execute method, which reads and writes the
 * entity's persistent data and player variables directly.
 */
public class UiShaZhao4DangGaiGUIDaKaiShiMeiKeFaShengProcedure {
	/**
	 * Precondition: the player's open container must be a VeldeniaModMenus.MenuAccessor with at
	 * least 11 slots. If it is not, loading is skipped, but the save half still runs and
	 * overwrites every saved stack with an empty one.
	 */
	public static void execute(Entity entity) {
		// A null entity returns before any persistent data or player variables are read.
		if (entity == null)
			return;
		// getDouble yields 0 for an absent key, so an entity whose flag was never written takes
		// the load branch on its first call; any value other than exactly 1, such as 0 or 2, also
		// loads.
		if (entity.getPersistentData().getDouble("ShaZhao") != 1) {
			// Reaching slots by index needs a MenuAccessor; with any other open container this
			// copy block is skipped, but the damage steps below and the flag write still run.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// copy() gives the slot its own stack, so damage written to the slot below does
				// not alter the stored ShaZhao4 instance.
				ItemStack _setstack1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4).copy();
				// Forcing the count to 1 means a stored stack of, say, 5 comes back as one item,
				// which is why remove(1) below empties a slot entirely.
				_setstack1.setCount(1);
				// Slot 10 holds ShaZhao4, and GuChong1 to GuChong10 go to slots 0 to 9 in order;
				// the save phase reads the slots back with this same mapping.
				_menu.getSlots().get(10).set(_setstack1);
				// Each GuChong stack is copied and cut to one item the same way before it is
				// placed.
				ItemStack _setstack2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1).copy();
				_setstack2.setCount(1);
				_menu.getSlots().get(0).set(_setstack2);
				ItemStack _setstack3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2).copy();
				_setstack3.setCount(1);
				_menu.getSlots().get(1).set(_setstack3);
				ItemStack _setstack4 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3).copy();
				_setstack4.setCount(1);
				_menu.getSlots().get(2).set(_setstack4);
				ItemStack _setstack5 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4).copy();
				_setstack5.setCount(1);
				_menu.getSlots().get(3).set(_setstack5);
				ItemStack _setstack6 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5).copy();
				_setstack6.setCount(1);
				_menu.getSlots().get(4).set(_setstack6);
				ItemStack _setstack7 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6).copy();
				_setstack7.setCount(1);
				_menu.getSlots().get(5).set(_setstack7);
				ItemStack _setstack8 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7).copy();
				_setstack8.setCount(1);
				_menu.getSlots().get(6).set(_setstack8);
				ItemStack _setstack9 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8).copy();
				_setstack9.setCount(1);
				_menu.getSlots().get(7).set(_setstack9);
				ItemStack _setstack10 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9).copy();
				_setstack10.setCount(1);
				_menu.getSlots().get(8).set(_setstack10);
				ItemStack _setstack11 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10).copy();
				_setstack11.setCount(1);
				_menu.getSlots().get(9).set(_setstack11);
				// One broadcast covers all eleven set calls. The damage writes that follow come
				// after it and are not part of it, while each removal sends its own broadcast.
				_player.containerMenu.broadcastChanges();
			}
			// A NaiJiu below 102 becomes the slot item's damage value, and 102 or more removes the
			// item instead. For example, a stored 37 puts damage 37 on slot 0's stack, while 102
			// or 150 empties slot 0. The stack is fetched again through getItem, so the write
			// lands on the copy placed above. Without a MenuAccessor the write goes to
			// ItemStack.EMPTY rather than to any slot.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1_NaiJiu < 102) {
				(entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1_NaiJiu);
			} else {
				// Removal also needs the MenuAccessor; without one, a NaiJiu of 102 or more
				// changes nothing in this call.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Because the stack was cut to count 1, removing one item leaves slot 0 empty,
					// and the save phase later in this same call reads that empty slot.
					_menu.getSlots().get(0).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 1 to 9 repeat the slot 0 rule, each with its own NaiJiu field and the same
			// threshold of 102.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2_NaiJiu < 102) {
				(entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(1).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3_NaiJiu < 102) {
				(entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(2).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4_NaiJiu < 102) {
				(entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(3).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5_NaiJiu < 102) {
				(entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(4).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6_NaiJiu < 102) {
				(entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(5).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7_NaiJiu < 102) {
				(entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(6).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8_NaiJiu < 102) {
				(entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(7).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9_NaiJiu < 102) {
				(entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(8).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 9, the last GuChong slot, uses GuChong10's NaiJiu. Slot 10 gets no damage step,
			// so ShaZhao4 keeps whatever damage its stored copy had.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10_NaiJiu < 102) {
				(entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY)
						.setDamageValue((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10_NaiJiu);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(9).remove(1);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The flag is set only after all loads and damage steps, so the check below is true at
			// once. This same call then goes on to write the just-loaded slots back, and while the
			// flag stays 1, later calls skip the load.
			entity.getPersistentData().putDouble("ShaZhao", 1);
		}
		// This runs on every call once the flag is 1, whether it was set just above or on an
		// earlier call.
		if (entity.getPersistentData().getDouble("ShaZhao") == 1) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Slot 10 is saved with no tag check, so whatever sits there, an empty slot
				// included, becomes the new ShaZhao4.
				_vars.ShaZhao4 = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)).copy();
				_vars.markSyncDirty();
			}
			// Only items in the veldenia:guchong tag are kept. Any other item left in slot 0 is
			// saved as air, but it stays in the menu slot.
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					// A copy is stored so the player variable does not share the slot's stack
					// instance.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong1 = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Air is written whenever slot 0 fails the tag check, replacing any GuChong1
					// stack saved before.
					_vars.ShaZhao4_GuChong1 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			// Slots 1 to 9 follow the same tag rule as slot 0, saving to GuChong2 through
			// GuChong10 in order.
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong2 = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong2 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong3 = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong3 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong4 = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong4 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong5 = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong5 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong6 = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong6 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong7 = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong7 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong8 = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong8 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong9 = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY))
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong9 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuChong10 comes from slot 9, the last of the ten tag-checked slots; slot 10
					// was already saved to ShaZhao4 above.
					_vars.ShaZhao4_GuChong10 = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY))
							.copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong10 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			{
				// Damage values are read from slots 0 to 9 whatever the tag checks above decided,
				// so a slot whose stack was saved as air still records its item's damage. The next
				// load compares these numbers against 102.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// For example, a slot 0 item with damage 37 stores 37 here, and the next load puts
				// damage 37 back on the restored GuChong1 stack; a stored 102 or more would
				// instead remove it.
				_vars.ShaZhao4_GuChong1_NaiJiu = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getDamageValue();
				_vars.ShaZhao4_GuChong2_NaiJiu = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getDamageValue();
				_vars.ShaZhao4_GuChong3_NaiJiu = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getDamageValue();
				_vars.ShaZhao4_GuChong4_NaiJiu = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getDamageValue();
				_vars.ShaZhao4_GuChong5_NaiJiu = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getDamageValue();
				_vars.ShaZhao4_GuChong6_NaiJiu = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getDamageValue();
				_vars.ShaZhao4_GuChong7_NaiJiu = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getDamageValue();
				_vars.ShaZhao4_GuChong8_NaiJiu = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getDamageValue();
				_vars.ShaZhao4_GuChong9_NaiJiu = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getDamageValue();
				_vars.ShaZhao4_GuChong10_NaiJiu = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY)
						.getDamageValue();
				// A single markSyncDirty follows all ten damage writes, since they all go to the
				// one variables object fetched above.
				_vars.markSyncDirty();
			}
		}
	}
}
