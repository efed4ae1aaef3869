/*
 * Keeps a player's saved items in step with an open menu, going both ways, with a double under the
 * key "ShaZhao" in the entity's persistent data as the switch. While that flag is not 1, it fills
 * menu slots 0 to 10 from the stored item fields, one item per slot. It then applies each stored
 * damage value, or removes the item once that value reaches 102, and sets the flag. In the same
 * call, and in every later call, it reads the slots back into the same fields and stores the
 * current damage values. So each call after the first only saves.
 */
package net.veldenia.procedures;

import static net.veldenia.network.VeldeniaModVariables.PLAYER_VARIABLES;

import net.veldenia.init.VeldeniaModMenus.MenuAccessor;
import net.veldenia.network.VeldeniaModVariables.PlayerVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class UiShaZhao2DangGaiGUIDaKaiShiMeiKeFaShengProcedure {
	/**
	 * Returns at once on a null entity. Slots are read and written only when the entity is a
	 * Player whose containerMenu implements MenuAccessor, and that menu needs at least eleven
	 * slots, indexed 0 to 10.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// First pass: fill the menu slots from the stored player variables
		if (entity.getPersistentData().getDouble("ShaZhao") != 1) {
			// If the entity is not such a player, no slot is filled, but the damage steps and the
			// flag write below still run.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu) {
				// The stack is copied before setCount, so the stored field keeps its own count: a
				// stored stack of 5 stays 5 while the slot gets 1.
				ItemStack _setstack = entity.getData(PLAYER_VARIABLES).ShaZhao2.copy();
				_setstack.setCount(1);
				((_menu.getSlots().get(10))).set(_setstack);
				// Field numbers are one above slot indexes: GuChong1 goes to slot 0 and GuChong10
				// to slot 9, while slot 10 holds ShaZhao2. The save block below reads the slots
				// with the same mapping, so change both places together.
				ItemStack _setstack1 = entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong1.copy();
				_setstack1.setCount(1);
				((_menu.getSlots().get(0))).set(_setstack1);
				ItemStack _setstack2 = entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong2.copy();
				_setstack2.setCount(1);
				((_menu.getSlots().get(1))).set(_setstack2);
				ItemStack _setstack3 = entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong3.copy();
				_setstack3.setCount(1);
				((_menu.getSlots().get(2))).set(_setstack3);
				ItemStack _setstack4 = entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong4.copy();
				_setstack4.setCount(1);
				((_menu.getSlots().get(3))).set(_setstack4);
				ItemStack _setstack5 = entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong5.copy();
				_setstack5.setCount(1);
				((_menu.getSlots().get(4))).set(_setstack5);
				ItemStack _setstack6 = entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong6.copy();
				_setstack6.setCount(1);
				((_menu.getSlots().get(5))).set(_setstack6);
				ItemStack _setstack7 = entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong7.copy();
				_setstack7.setCount(1);
				((_menu.getSlots().get(6))).set(_setstack7);
				ItemStack _setstack8 = entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong8.copy();
				_setstack8.setCount(1);
				((_menu.getSlots().get(7))).set(_setstack8);
				ItemStack _setstack9 = entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong9.copy();
				_setstack9.setCount(1);
				((_menu.getSlots().get(8))).set(_setstack9);
				ItemStack _setstack10 = entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong10.copy();
				_setstack10.setCount(1);
				((_menu.getSlots().get(9))).set(_setstack10);
				// One broadcastChanges after all eleven writes sends the filled slots out
				// together.
				_plr.containerMenu.broadcastChanges();
			}
			// Restore durability, or drop the item once it is worn out
			if (entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong1_NaiJiu < 102) {
				((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong1_NaiJiu);
			} else {
				// A stored value of 102 or more takes this branch, and anything lower is written
				// as the damage value. For example, 101 sets damage 101 on the item in slot 0, and
				// 102 removes it.
				if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof MenuAccessor _menu1) {
					// remove(1) on the one-item stack placed above leaves slot 0 empty. In this
					// same call, the save step then stores air for GuChong1 and damage 0 for it.
					_menu1.getSlots().get(0).remove(1);
					// This removal comes after the broadcast at the end of the fill, so it needs
					// its own broadcastChanges.
					_plr1.containerMenu.broadcastChanges();
				}
			}
			// The (int) cast drops any fractional part, so a stored 40.9 becomes damage 40. This
			// holds for each of the ten slots.
			if (entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong2_NaiJiu < 102) {
				((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong2_NaiJiu);
			} else {
				if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof MenuAccessor _menu1) {
					_menu1.getSlots().get(1).remove(1);
					_plr1.containerMenu.broadcastChanges();
				}
			}
			if (entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong3_NaiJiu < 102) {
				((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong3_NaiJiu);
			} else {
				if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof MenuAccessor _menu1) {
					_menu1.getSlots().get(2).remove(1);
					_plr1.containerMenu.broadcastChanges();
				}
			}
			// Same 102 threshold for slot 3, paired with GuChong4.
			if (entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong4_NaiJiu < 102) {
				((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong4_NaiJiu);
			} else {
				if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof MenuAccessor _menu1) {
					_menu1.getSlots().get(3).remove(1);
					_plr1.containerMenu.broadcastChanges();
				}
			}
			if (entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong5_NaiJiu < 102) {
				((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong5_NaiJiu);
			} else {
				if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof MenuAccessor _menu1) {
					_menu1.getSlots().get(4).remove(1);
					_plr1.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 pairs with GuChong6_NaiJiu, one number above the slot index as in the fill.
			if (entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong6_NaiJiu < 102) {
				((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong6_NaiJiu);
			} else {
				if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof MenuAccessor _menu1) {
					_menu1.getSlots().get(5).remove(1);
					_plr1.containerMenu.broadcastChanges();
				}
			}
			if (entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong7_NaiJiu < 102) {
				((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong7_NaiJiu);
			} else {
				if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof MenuAccessor _menu1) {
					_menu1.getSlots().get(6).remove(1);
					_plr1.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 pairs with GuChong8_NaiJiu.
			if (entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong8_NaiJiu < 102) {
				((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong8_NaiJiu);
			} else {
				if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof MenuAccessor _menu1) {
					_menu1.getSlots().get(7).remove(1);
					_plr1.containerMenu.broadcastChanges();
				}
			}
			if (entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong9_NaiJiu < 102) {
				((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong9_NaiJiu);
			} else {
				if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof MenuAccessor _menu1) {
					_menu1.getSlots().get(8).remove(1);
					_plr1.containerMenu.broadcastChanges();
				}
			}
			// The last pair is slot 9 with GuChong10_NaiJiu.
			if (entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong10_NaiJiu < 102) {
				((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY))
						.setDamageValue((int) entity.getData(PLAYER_VARIABLES).ShaZhao2_GuChong10_NaiJiu);
			} else {
				if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof MenuAccessor _menu1) {
					_menu1.getSlots().get(9).remove(1);
					_plr1.containerMenu.broadcastChanges();
				}
			}
			// The flag is set only after the fill and the damage steps. Because the next check
			// looks for exactly 1, the same call goes straight on to the save. Later calls skip
			// the fill until something else sets a value other than 1, and nothing in this
			// procedure does.
			entity.getPersistentData().putDouble("ShaZhao", 1);
		}
		// Afterwards: store the menu contents back into the player variables
		if (entity.getPersistentData().getDouble("ShaZhao") == 1) {
			{
				// Slot 10 is saved without any tag check, so any item in it, with its full count,
				// becomes ShaZhao2. A non-player, or a different menu, stores a copy of
				// ItemStack.EMPTY instead.
				PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
				_vars.ShaZhao2 = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_vars.markSyncDirty();
			}
			// For slots 0 to 9, only items in the veldenia:guchong item tag are kept. Any other
			// item, or an empty slot, is stored as an air stack, while the item itself is left in
			// the menu by this procedure.
			if ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					// copy() gives the field its own stack, separate from the one still in slot 0,
					// so later changes to the slot item do not reach the stored value.
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong1 = (entity instanceof Player _plr
							? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					// For slot 0, an item outside the tag and an empty slot end the same way: the
					// field is set to air and the slot keeps whatever it holds.
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					// An air stack counts as empty, so on the next fill slot 0 is set to an empty
					// stack.
					_vars.ShaZhao2_GuChong1 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			// Slot 1 goes through the same tag check, and its result is written to GuChong2.
			if ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong2 = (entity instanceof Player _plr
							? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong2 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			// Slot 2 is stored in GuChong3, by the same rule.
			if ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong3 = (entity instanceof Player _plr
							? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong3 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			// Slot 3 is stored in GuChong4 under the same tag rule.
			if ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong4 = (entity instanceof Player _plr
							? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong4 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			// Slot 4 is stored in GuChong5.
			if ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong5 = (entity instanceof Player _plr
							? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong5 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			// Slot 5 is stored in GuChong6.
			if ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong6 = (entity instanceof Player _plr
							? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong6 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			// Slot 6 is stored in GuChong7.
			if ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong7 = (entity instanceof Player _plr
							? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong7 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			// Slot 7 is stored in GuChong8.
			if ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong8 = (entity instanceof Player _plr
							? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong8 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			// Slot 8 is stored in GuChong9.
			if ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong9 = (entity instanceof Player _plr
							? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong9 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			// Slot 9 is the last tag check and is stored in GuChong10. Slot 10 was handled
			// earlier, without a check.
			if ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:guchong")))) {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong10 = (entity instanceof Player _plr
							? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_vars.markSyncDirty();
				}
			} else {
				{
					PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
					_vars.ShaZhao2_GuChong10 = new ItemStack(Blocks.AIR).copy();
					_vars.markSyncDirty();
				}
			}
			{
				// Damage values are read from all ten slots whether or not the item passed the tag
				// check. So an untagged item still leaves its damage in the field, even though its
				// item field now holds air. An empty slot is read as 0, so the next fill writes
				// damage 0 instead of removing anything.
				PlayerVariables _vars = entity.getData(PLAYER_VARIABLES);
				// getDamageValue returns an int, which is stored in the NaiJiu field. On the next
				// fill, the (int) cast reads it back unchanged.
				_vars.ShaZhao2_GuChong1_NaiJiu = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getDamageValue();
				_vars.ShaZhao2_GuChong2_NaiJiu = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getDamageValue();
				_vars.ShaZhao2_GuChong3_NaiJiu = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getDamageValue();
				_vars.ShaZhao2_GuChong4_NaiJiu = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getDamageValue();
				_vars.ShaZhao2_GuChong5_NaiJiu = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getDamageValue();
				_vars.ShaZhao2_GuChong6_NaiJiu = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getDamageValue();
				_vars.ShaZhao2_GuChong7_NaiJiu = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getDamageValue();
				_vars.ShaZhao2_GuChong8_NaiJiu = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getDamageValue();
				_vars.ShaZhao2_GuChong9_NaiJiu = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getDamageValue();
				// Slot 9 pairs with GuChong10_NaiJiu, the same off-by-one mapping used everywhere
				// in this procedure.
				_vars.ShaZhao2_GuChong10_NaiJiu = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getDamageValue();
				// This one markSyncDirty call follows all ten damage writes on the same
				// PlayerVariables object, while each item write above makes its own call.
				_vars.markSyncDirty();
			}
		}
	}
}
