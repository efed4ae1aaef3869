/*
 * Checks the player's open mod menu for one exact layout of items and, on a match, records a new
 * state in the player's attached variables and empties the input grid. The test reads menu slots 0
 * to 8 through the MenuAccessor view and uses getAmountInGUISlot for counts. It only runs while
 * the LianGu flag is false, and the success path sets that flag true, so a repeat call does
 * nothing while it stays true. On success, four player variables are written and marked for sync.
 * Any input slot whose item carries either of two mod enchantments is then moved as a whole stack
 * to the slot ten places higher, and slots 0 to 7 are cleared afterwards; slot 8 is read but never
 * changed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds only static code with no fields, so each call works directly on the passed world, the
 * player's open menu and the player's attachment.
 */
public class Yizhuandaduwagufang2Procedure {
	/**
	 * The world argument is used only for its registry access, to look up the two enchantments;
	 * all item data comes from the entity's containerMenu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before getData is called, since that call would fail on null.
		if (entity == null)
			return;
		// LianGu is both the guard and part of the result: once a success sets it true, this test
		// fails and the method does nothing further.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// The gate needs exact matches in slots 0 to 8, with counts compared by equality. Slot
			// 8 must hold YIZHUANDADUWAGUFANG, slots 0 and 1 one chest each, slot 2 exactly 10
			// GUCAIYUANSHI, and slots 3 to 7 empty (air with count 0). For example, 11 items in
			// slot 2, or 2 chests in slot 0, fails the test. A non-player or another menu type
			// makes every slot read as ItemStack.EMPTY, so the slot 8 test fails. The menu needs
			// at least 9 slots or get throws.
			if (((entity instanceof Player _plrSlotNum8 && _plrSlotNum8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum8
					? _mSlotNum8.getSlots().get(8).getItem()
					: ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.YIZHUANDADUWAGUFANG.get()
					&& ((entity instanceof Player _plrSlotNum1 && _plrSlotNum1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum1
							? _mSlotNum1.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.CHEST.asItem()
							&& getAmountInGUISlot(entity, 0) == 1)
					&& ((entity instanceof Player _plrSlotNum4 && _plrSlotNum4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum4
							? _mSlotNum4.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.CHEST.asItem()
							&& getAmountInGUISlot(entity, 1) == 1)
					&& ((entity instanceof Player _plrSlotNum2 && _plrSlotNum2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum2
							? _mSlotNum2.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 2) == 10)
					&& ((entity instanceof Player _plrSlotNum5 && _plrSlotNum5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum5
							? _mSlotNum5.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 3) == 0)
					&& ((entity instanceof Player _plrSlotNum11 && _plrSlotNum11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum11
							? _mSlotNum11.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 4) == 0)
					&& ((entity instanceof Player _plrSlotNum12 && _plrSlotNum12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum12
							? _mSlotNum12.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 5) == 0)
					&& ((entity instanceof Player _plrSlotNum13 && _plrSlotNum13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum13
							? _mSlotNum13.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 6) == 0)
					&& ((entity instanceof Player _plrSlotNum14 && _plrSlotNum14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum14
							? _mSlotNum14.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 7) == 0))) {
				{
					// Each variable gets its own getData lookup followed by markSyncDirty, so each
					// change is flagged for syncing. All four writes happen before any slot is
					// touched.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu starts again from 0 on each success.
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is reset to 0 alongside LianGuJinDu.
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.GuFang = 457;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGu is written last among the variables; it is the same flag the outer
					// test reads, which blocks a second success from this method.
					_vars.LianGu = true;
					_vars.markSyncDirty();
				}
				// Input slots 0-7 holding a ben_ming_gu or lian_gu_shi_bao_liu enchanted item are copied to slots 10-17
				if ((((entity instanceof Player _plrSlotNum8 && _plrSlotNum8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum8
						? _mSlotNum8.getSlots().get(0).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
								: 0) == 1
						|| (((entity instanceof Player _plrSlotNum11 && _plrSlotNum11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum11
								? _mSlotNum11.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
								!= 0 ? 1
										: 0) == 1) {
					// The enchantment test above runs before this player check; for a non-player
					// it sees an empty stack with level 0 and is false. lookupOrThrow and
					// getOrThrow throw if the enchantment key is not registered. A nonzero level
					// of either enchantment is enough.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// copy() gives slot 10 its own stack, so setting slot 0 to ItemStack.EMPTY
						// later does not affect what was moved.
						ItemStack _stktoremove = (entity instanceof Player _plrSlotNum12 && _plrSlotNum12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum12
								? _mSlotNum12.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.copy();
						// The count comes from the source slot, so the whole stack moves: 3
						// enchanted items in slot 0 become 3 in slot 10.
						_stktoremove.setCount(getAmountInGUISlot(entity, 0));
						// set replaces whatever slot 10 held. Nothing is merged; an earlier stack
						// there goes to the player's inventory first.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						_menu.getSlots().get(10).set(_stktoremove);
						// broadcastChanges sends the updated slot contents to the menu's listeners
						// right after each move.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same steps for slot 1 into slot 11; the mapping is input slot i to output slot i
				// + 10 for i from 0 to 7, so the menu needs at least 18 slots.
				if ((((entity instanceof Player _plrSlotNum13 && _plrSlotNum13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum13
						? _mSlotNum13.getSlots().get(1).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
								: 0) == 1
						|| (((entity instanceof Player _plrSlotNum14 && _plrSlotNum14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum14
								? _mSlotNum14.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
								!= 0 ? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _stktoremove = (entity instanceof Player _plrSlotNum15 && _plrSlotNum15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum15
								? _mSlotNum15.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.copy();
						_stktoremove.setCount(getAmountInGUISlot(entity, 1));
						// Whatever slot 11 held goes into the player's inventory before set
						// overwrites it, as for slot 10.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_stktoremove);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 2 goes to slot 12; if it carries either enchantment, the gate has already
				// fixed its count at 10, so slot 12 receives 10.
				if ((((entity instanceof Player _plrSlotNum16 && _plrSlotNum16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum16
						? _mSlotNum16.getSlots().get(2).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
								: 0) == 1
						|| (((entity instanceof Player _plrSlotNum17 && _plrSlotNum17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum17
								? _mSlotNum17.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
								!= 0 ? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _stktoremove = (entity instanceof Player _plrSlotNum18 && _plrSlotNum18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum18
								? _mSlotNum18.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.copy();
						_stktoremove.setCount(getAmountInGUISlot(entity, 2));
						// The old content of slot 12 goes back into the inventory before set
						// overwrites it.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_stktoremove);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 3 goes to slot 13 by the same test, copy, return and overwrite steps.
				if ((((entity instanceof Player _plrSlotNum19 && _plrSlotNum19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum19
						? _mSlotNum19.getSlots().get(3).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
								: 0) == 1
						|| (((entity instanceof Player _plrSlotNum20 && _plrSlotNum20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum20
								? _mSlotNum20.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
								!= 0 ? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _stktoremove = (entity instanceof Player _plrSlotNum21 && _plrSlotNum21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum21
								? _mSlotNum21.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.copy();
						_stktoremove.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_stktoremove);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 4 goes to slot 14 by the same steps.
				if ((((entity instanceof Player _plrSlotNum22 && _plrSlotNum22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum22
						? _mSlotNum22.getSlots().get(4).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
								: 0) == 1
						|| (((entity instanceof Player _plrSlotNum23 && _plrSlotNum23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum23
								? _mSlotNum23.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
								!= 0 ? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _stktoremove = (entity instanceof Player _plrSlotNum24 && _plrSlotNum24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum24
								? _mSlotNum24.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.copy();
						_stktoremove.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_stktoremove);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 5 goes to slot 15 by the same steps.
				if ((((entity instanceof Player _plrSlotNum25 && _plrSlotNum25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum25
						? _mSlotNum25.getSlots().get(5).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
								: 0) == 1
						|| (((entity instanceof Player _plrSlotNum26 && _plrSlotNum26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum26
								? _mSlotNum26.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
								!= 0 ? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _stktoremove = (entity instanceof Player _plrSlotNum27 && _plrSlotNum27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum27
								? _mSlotNum27.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.copy();
						_stktoremove.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_stktoremove);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 6 goes to slot 16 by the same steps.
				if ((((entity instanceof Player _plrSlotNum28 && _plrSlotNum28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum28
						? _mSlotNum28.getSlots().get(6).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
								: 0) == 1
						|| (((entity instanceof Player _plrSlotNum29 && _plrSlotNum29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum29
								? _mSlotNum29.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
								!= 0 ? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _stktoremove = (entity instanceof Player _plrSlotNum30 && _plrSlotNum30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum30
								? _mSlotNum30.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.copy();
						_stktoremove.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_stktoremove);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 7 goes to slot 17 by the same steps; it is the last move before the inputs
				// are cleared.
				if ((((entity instanceof Player _plrSlotNum31 && _plrSlotNum31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum31
						? _mSlotNum31.getSlots().get(7).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
								: 0) == 1
						|| (((entity instanceof Player _plrSlotNum32 && _plrSlotNum32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum32
								? _mSlotNum32.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
								!= 0 ? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _stktoremove = (entity instanceof Player _plrSlotNum33 && _plrSlotNum33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotNum33
								? _mSlotNum33.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.copy();
						_stktoremove.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_stktoremove);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Consume the input slots
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Clearing comes after all eight moves because each move reads its source
					// slot; clearing first would leave nothing to copy. Every input is emptied,
					// whether or not it was moved, and slot 8 is left as it is.
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast after all eight sets sends the emptied slots to the listeners
					// together.
					_player.containerMenu.broadcastChanges();
				}
			}
		}
	}

	/**
	 * Gives the stack size in one slot of the player's open MenuAccessor menu and is used by the
	 * gate and by each move.
	 */
	private static int getAmountInGUISlot(Entity _ent, int _sltid) {
		// A non-player, or a menu that is not a MenuAccessor, gives 0, matching the
		// ItemStack.EMPTY fallback used by the inline reads.
		if (_ent instanceof Player _plr && (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)) {
			// _sltid must be a valid index in the slot list, or get throws.
			ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(_sltid).getItem();
			// An empty slot's stack reports a count of 0, so an empty slot and the fallback give
			// the same result, which the gate relies on for slots 3 to 7.
			if (_stk != null)
				return _stk.getCount();
		}
		// This 0 is also returned for a null stack, so callers never see a negative or missing
		// value.
		return 0;
	}
}
