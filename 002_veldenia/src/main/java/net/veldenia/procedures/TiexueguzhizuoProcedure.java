/*
 * Checks a player's open custom menu for one exact ingredient layout. When the layout matches, it
 * consumes the ingredients and starts a process tracked in the player's attached variables.
 * execute reads slots 0–8 through direct slot lookups and getAmountInGUISlot. It then works in a
 * fixed order: it copies any input carrying either enchantment into output slots 10–17, clears
 * input slots 0–7, and finally resets the player variables and sets LianGu. LianGu must be false
 * to start and is set to true at the end, so repeated calls do nothing while it stays true.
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
 * Has only static members and holds no state of its own. Everything it reads or writes lives in
 * the entity's open menu, the player's inventory or the entity's attached data.
 */
public class TiexueguzhizuoProcedure {
	/**
	 * Returns nothing; its only effects are on menu slots, the player's inventory and the player
	 * variables. world is used only for registry access when looking up the two enchantments. If
	 * either enchantment key is not registered, the getOrThrow lookups throw.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// The attached-data read on the next line needs a real entity, so a null entity returns
		// here before anything is touched.
		if (entity == null)
			return;
		// All of these must hold at once: LianGu is false, and slot 8 holds TIEXUEGUGUFANG in any
		// count. Slots 0–3 need exactly 10 GUCAIXIANXUE, 10 iron ingots, 30 GUCAIYUANSHI and 10
		// XIE_DU_TANG block items, and slots 4–7 must be empty. Counts are exact, so 11 iron
		// ingots fails just as 9 does. An empty slot passes the air test because an empty stack
		// reports the air item and count 0. If the entity is not a player or its menu is not a
		// MenuAccessor, every lookup falls back to ItemStack.EMPTY, slot 8 reads as air, and the
		// test fails.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.TIEXUEGUGUFANG.get())
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIXIANXUE.get())
								&& (getAmountInGUISlot(entity, 0) == 10))
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == Items.IRON_INGOT)
								&& (getAmountInGUISlot(entity, 1) == 10))
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
								&& (getAmountInGUISlot(entity, 2) == 30))
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModBlocks.XIE_DU_TANG.get().asItem())
								&& (getAmountInGUISlot(entity, 3) == 10))
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 4) == 0))
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 5) == 0))
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 6) == 0))
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 7) == 0)))) {
			// Inputs carrying either enchantment are kept and moved to the matching slot 10-17
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
					: 0) == 1)
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
							: 0) == 1))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpm)) {
				// The stack is copied because slot 0 is cleared further down, and the copy keeps
				// the original's enchantments and other components. Without the copy, clearing the
				// input would also empty what was placed in slot 10.
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// The count comes from the slot's current count. The start condition fixed slot 0
				// at exactly 10, so slot 10 receives all 10 items.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in slot 10 is copied and handed to the player's inventory
				// before slot 10 is overwritten, so an earlier output is not lost. This has to
				// come before the set on the next line; the other way round, the old contents
				// would be replaced and gone.
				_player.getInventory().placeItemBackInInventory(_mpm.getSlots().get(10).getItem().copy());
				_mpm.getSlots().get(10).set(_setstack);
				// Sends the changed slot to the client right away, so the player sees the moved
				// stack before the inputs are cleared.
				_player.containerMenu.broadcastChanges();
			}
			// Same handling for slot 1: each input slot pairs with the output slot ten higher, so
			// 1 maps to 11.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
					: 0) == 1)
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
							: 0) == 1))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpm)) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				// For slot 1 the start condition guarantees exactly 10 iron ingots, so 10 are
				// moved.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// As with slot 10, the old contents of slot 11 are returned to the player before
				// the set.
				_player.getInventory().placeItemBackInInventory(_mpm.getSlots().get(11).getItem().copy());
				_mpm.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2 pairs with output slot 12.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
					: 0) == 1)
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
							: 0) == 1))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpm)) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				// The start condition fixed slot 2 at exactly 30, so slot 12 receives a stack of
				// 30.
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_mpm.getSlots().get(12).getItem().copy());
				_mpm.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 3 pairs with output slot 13. Its XIE_DU_TANG input is compared by block item,
			// and the enchantment test works the same way.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
					: 0) == 1)
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
							: 0) == 1))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpm)) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_mpm.getSlots().get(13).getItem().copy());
				_mpm.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 4 pairs with 14. The three blocks below pair 5, 6 and 7 with 15, 16 and 17 in
			// the same way.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
					: 0) == 1)
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
							: 0) == 1))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpm)) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_mpm.getSlots().get(14).getItem().copy());
				_mpm.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
					: 0) == 1)
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
							: 0) == 1))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpm)) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_mpm.getSlots().get(15).getItem().copy());
				_mpm.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
					: 0) == 1)
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
							: 0) == 1))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpm)) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_mpm.getSlots().get(16).getItem().copy());
				_mpm.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
					: 0) == 1)
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
							: 0) == 1))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpm)) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_mpm.getSlots().get(17).getItem().copy());
				_mpm.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Runs only after all eight copy steps, because clearing first would leave only empty
			// stacks to copy into slots 10–17. Inputs without either enchantment are consumed
			// here, and nothing is returned for them. Slot 8 is not touched, so the TIEXUEGUGUFANG
			// item stays where it is.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpm) {
				_mpm.getSlots().get(0).set(ItemStack.EMPTY);
				_mpm.getSlots().get(1).set(ItemStack.EMPTY);
				_mpm.getSlots().get(2).set(ItemStack.EMPTY);
				_mpm.getSlots().get(3).set(ItemStack.EMPTY);
				_mpm.getSlots().get(4).set(ItemStack.EMPTY);
				_mpm.getSlots().get(5).set(ItemStack.EMPTY);
				_mpm.getSlots().get(6).set(ItemStack.EMPTY);
				_mpm.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight writes is enough to send the cleared slots to the
				// client.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The attachment object is changed in place. markSyncDirty is called once after
				// all four fields are written, so the update goes out as a single set of new
				// values.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke both restart from zero each time the start condition
				// passes, whatever values they held before.
				_vars.LianGuJinDu = 0.0;
				_vars.lg_ke = (double) 0;
				// GuFang always receives the fixed value 148 here, regardless of the input counts.
				_vars.GuFang = (double) 148;
				// Written after the menu changes, this is the flag the start condition tests
				// first. From now on, the same ingredient layout will not pass while it stays
				// true.
				_vars.LianGu = true;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the item count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a player or the menu is another type. An empty slot also gives 0,
	 * since an empty stack's count is 0. For example, a slot holding 30 GUCAIYUANSHI returns 30.
	 * sltid must be a valid index into the slot list, because the list's get throws otherwise.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// Reached for non-player entities, for other menu types, and when the slot's stack is
		// null.
		return 0;
	}
}
