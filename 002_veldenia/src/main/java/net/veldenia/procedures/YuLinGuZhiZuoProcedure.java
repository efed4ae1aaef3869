/*
 * Checks the player's open menu for an exact set of inputs and, when they match, consumes them and
 * records the result in per-player variables. The single entry point execute reads slots through
 * the menu's MenuAccessor view and uses getAmountInGUISlot for counts. The match needs exact item
 * types and exact counts in slots 0-7, plus a required item in slot 8. On a match, enchanted
 * inputs are preserved into slots 10-17, slots 0-7 are emptied, and four PlayerVariables fields
 * are set, with LianGu acting as a latch that blocks a repeat run. Every slot read and write goes
 * through the player's current containerMenu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds no state of its own; all data it reads or writes lives in the menu slots and in the
 * player's attached PlayerVariables.
 */
public class YuLinGuZhiZuoProcedure {
	/**
	 * The world argument is used only to look up the two enchantments in the registry; every other
	 * value comes from the entity and its open menu. Nothing is returned, and the effects are slot
	 * changes and variable updates.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any slot or variable is touched.
		if (entity == null)
			return;
		// Passes only when LianGu is false and slot 8 holds YU_LIN_GU_GU_FANG, with its count
		// unchecked. Slot 0 must hold exactly 1 cod and slot 1 exactly 1 water bucket. Slots 2, 3
		// and 4 must each hold exactly 10 of GUCAIYUANSHI, the SHANGYOUHUA block item and salmon.
		// Slots 5, 6 and 7 must hold air with count 0. Counts use ==, so 11 salmon fails just as 9
		// would. For a non-player, or a menu without MenuAccessor, each read falls back to
		// ItemStack.EMPTY, so the slot 8 test fails.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah9
						? _mah9.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LIN_GU_GU_FANG.get()
						&& ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah10
								? _mah10.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == Items.COD
								&& getAmountInGUISlot(entity, 0) == 1) && (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah11
										? _mah11.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == Items.WATER_BUCKET && getAmountInGUISlot(entity, 1) == 1))
						&& ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah12
								? _mah12.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 10)
								&& ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah13
										? _mah13.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == (VeldeniaModBlocks.SHANGYOUHUA.get()).asItem()
										&& getAmountInGUISlot(entity, 3) == 10)
										&& ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah14
												? _mah14.getSlots().get(4).getItem()
												: ItemStack.EMPTY).getItem() == Items.SALMON && getAmountInGUISlot(entity, 4) == 10) && ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah15
														? _mah15.getSlots().get(5).getItem()
														: ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem() && getAmountInGUISlot(entity, 5) == 0)
														&& ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah16
																? _mah16.getSlots().get(6).getItem()
																: ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem() && getAmountInGUISlot(entity, 6) == 0)
																&& ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah17
																		? _mah17.getSlots().get(7).getItem()
																		: ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem() && getAmountInGUISlot(entity, 7) == 0))))))))) {
			// Inputs carrying either enchantment are copied into slots 10-17 before the inputs are cleared
			if (((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah18
					? _mah18.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
							.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah19
							? _mah19.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				// The player and menu are bound again here for writing; if either instanceof test
				// fails, this slot's preservation is skipped without error.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
					// copy() gives slot 10 a stack of its own, separate from the one in slot 0,
					// which is emptied further down.
					ItemStack _setstack = (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah20
							? _mah20.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).copy();
					// The count written here equals the one copy() already carried over; for slot
					// 0 it is 1, because the main check demanded exactly one cod.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 is handed to the player's inventory before
					// being overwritten, so an earlier preserved stack is not simply replaced. For
					// example, 3 items left in slot 10 go back to the inventory, and slot 10 then
					// holds the single enchanted cod.
					_player.getInventory().placeItemBackInInventory(_mah.getSlots().get(10).getItem().copy());
					_mah.getSlots().get(10).set(_setstack);
					// Sends the changed slot contents to the client so the screen shows the new
					// stack.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 1, whose stack goes to slot 11; each source slot n maps to
			// slot n+10.
			if (((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah21
					? _mah21.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
							.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah22
							? _mah22.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
					ItemStack _setstack = (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah23
							? _mah23.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).copy();
					// For slot 1 the count carried over is 1, matching the single water bucket the
					// main check required.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_mah.getSlots().get(11).getItem().copy());
					_mah.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to slot 12 in the same way.
			if (((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah24
					? _mah24.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
							.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah25
							? _mah25.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
					ItemStack _setstack = (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah26
							? _mah26.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).copy();
					// Here the count is 10, because the main check required exactly ten of the
					// slot 2 item.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_mah.getSlots().get(12).getItem().copy());
					_mah.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 maps to slot 13; its count is likewise 10.
			if (((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah27
					? _mah27.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
							.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah28
							? _mah28.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
					ItemStack _setstack = (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah29
							? _mah29.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// Any old contents of slot 13 are returned to the inventory first, exactly as
					// for slot 10.
					_player.getInventory().placeItemBackInInventory(_mah.getSlots().get(13).getItem().copy());
					_mah.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to slot 14 with a count of 10.
			if (((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah30
					? _mah30.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
							.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah31
							? _mah31.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
					ItemStack _setstack = (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah32
							? _mah32.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_mah.getSlots().get(14).getItem().copy());
					_mah.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 5, 6 and 7 were already required by the main check to hold air with count 0.
			// This block and the next two keep the same slot n to slot n+10 mapping.
			if (((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah33
					? _mah33.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
							.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah34
							? _mah34.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
					ItemStack _setstack = (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah35
							? _mah35.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_mah.getSlots().get(15).getItem().copy());
					_mah.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to slot 16.
			if (((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah36
					? _mah36.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
							.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah37
							? _mah37.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
					ItemStack _setstack = (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah38
							? _mah38.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_mah.getSlots().get(16).getItem().copy());
					_mah.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to slot 17, the last of the preservation steps.
			if (((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah39
					? _mah39.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
							.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah40
							? _mah40.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
					ItemStack _setstack = (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mah41
							? _mah41.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_mah.getSlots().get(17).getItem().copy());
					_mah.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing has to come after all eight preservation steps, because each step reads its
			// source slot; done earlier, the copies would be taken from empty slots. Slot 8 is not
			// cleared, so the item there remains.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
				_mah.getSlots().get(0).set(ItemStack.EMPTY);
				_mah.getSlots().get(1).set(ItemStack.EMPTY);
				_mah.getSlots().get(2).set(ItemStack.EMPTY);
				_mah.getSlots().get(3).set(ItemStack.EMPTY);
				_mah.getSlots().get(4).set(ItemStack.EMPTY);
				_mah.getSlots().get(5).set(ItemStack.EMPTY);
				_mah.getSlots().get(6).set(ItemStack.EMPTY);
				_mah.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight clears sends the emptied input slots to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Each of the four blocks fetches the player's PlayerVariables, changes one field
				// and calls markSyncDirty so the change is flagged for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu starts again from 0 after a successful match.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0.0, the double counterpart of the reset above.
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 56 on every successful match.
				_vars.GuFang = 56;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Setting LianGu true closes the latch tested at the top of execute, so while it
				// stays true a second call changes nothing, even with the same inputs in place.
				_vars.LianGu = true;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. For example, 10 salmon
	 * in slot 4 gives 10, and an empty slot gives the empty stack's count.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Yields 0 when the entity is not a player or the open menu lacks MenuAccessor, so every
		// exact-count test in execute fails for such callers.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
			ItemStack _stk = _mah.getSlots().get(sltid).getItem();
			// A null stack is treated like an empty slot and falls through to the 0 below.
			if (_stk != null) {
				return _stk.getCount();
			}
		}
		// Shared fallback for non-players, non-MenuAccessor menus and null stacks.
		return 0;
	}
}
