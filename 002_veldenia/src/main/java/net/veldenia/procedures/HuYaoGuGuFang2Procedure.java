/*
 * Runs a one-time crafting step in a mod menu. It fires when the player's LianGu flag is false,
 * slot 8 holds the HU_YAO_GU_GU_FANG item, and slots 0 to 7 hold an exact ingredient set. execute
 * reads every slot through the player's open container menu cast to VeldeniaModMenus.MenuAccessor,
 * and getAmountInGUISlot supplies the stack counts. Input stacks carrying either of two mod
 * enchantments are copied into the slot ten places higher, then slots 0 to 7 are emptied, four
 * player variables are written, and a short LGKE effect is applied on the server. LianGu is left
 * true, so later calls fail the first check for as long as it stays true.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds only static members and keeps no state of its own; all state lives in the open menu's
 * slots and the player's attached variables.
 */
public class HuYaoGuGuFang2Procedure {
	/**
	 * The guard is one short-circuited && chain, so it stops at the first failing test. If the
	 * entity is not a Player, or its containerMenu is not a MenuAccessor, every slot read yields
	 * ItemStack.EMPTY, whose item is air, so the slot 8 test fails and nothing changes. Counts
	 * must match exactly: 10 cherry logs passes, 9 or 11 fails, and white wool needs exactly 3.
	 * Slots 4 to 7 pass only when empty, because an empty stack reports air with a count of 0. The
	 * slot 8 item is tested but never consumed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the guard's first test, which calls getData on any entity, player
		// or not, from running on null.
		if (entity == null)
			return;
		// Recipe check: recipe item in slot 8, exact ingredient counts in slots 0-3, slots 4-7 empty
		if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false)
				&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0)
						? _menu0.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HU_YAO_GU_GU_FANG.get())
						&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2)
								? _menu2.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 0) == 10))
								&& ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5)
										? _menu5.getSlots().get(1).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.CHERRY_LOG.asItem()) && (getAmountInGUISlot(entity, 1) == 10))
										&& ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8)
												? _menu8.getSlots().get(2).getItem()
												: ItemStack.EMPTY)
												.getItem() == Blocks.WHITE_WOOL.asItem())
												&& (getAmountInGUISlot(entity, 2) == 3))
												&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11)
														? _menu11.getSlots().get(3).getItem()
														: ItemStack.EMPTY)
														.getItem() == Items.CHICKEN) && (getAmountInGUISlot(entity, 3) == 10))
														&& ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14)
																? _menu14.getSlots().get(4).getItem()
																: ItemStack.EMPTY)
																.getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))
																&& ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17)
																		? _menu17.getSlots().get(5).getItem()
																		: ItemStack.EMPTY)
																		.getItem() == Blocks.AIR.asItem())
																		&& (getAmountInGUISlot(entity, 5) == 0))
																		&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20)
																				? _menu20.getSlots().get(6).getItem()
																				: ItemStack.EMPTY)
																				.getItem() == Blocks.AIR.asItem())
																				&& (getAmountInGUISlot(entity, 6) == 0))
																				&& ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23)
																						? _menu23.getSlots().get(7).getItem()
																						: ItemStack.EMPTY)
																						.getItem() == Blocks.AIR.asItem())
																						&& (getAmountInGUISlot(entity, 7) == 0))))))))))))))))))) {
			// Inputs carrying ben_ming_gu or lian_gu_shi_bao_liu are copied to the matching slot 10-17 before the inputs are cleared
			if (((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26)
					? _menu26.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28)
							? _menu28.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				{
					// Input slot i pairs with target slot i + 10, so slot 0 goes to 10 and slot 7
					// to 17.
					int _slotid = 10;
					// The write happens only when the open menu exposes its slots; otherwise this
					// block leaves everything unchanged.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
						// copy() gives slot 10 its own stack object, carrying the input's item and
						// enchantments, rather than sharing the instance held by slot 0.
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31)
								? _menu31.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.copy());
						// The count comes from slot 0 itself, so an input of 10 GUCAIYUANSHI
						// produces a copy of 10.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 already held is handed to the player's inventory before
						// the slot is overwritten, so it is not replaced without being returned;
						// an empty slot passes an empty stack.
						_player.getInventory().placeItemBackInInventory((_menuAccess.getSlots().get(_slotid)).getItem().copy());
						(_menuAccess.getSlots().get(_slotid)).set(_setstack);
						// broadcastChanges sends the changed slot contents from the menu to the
						// client.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same test as for slot 0, applied to slot 1. Each getOrThrow lookup throws if its
			// enchantment id is not in the registry. Because || short-circuits, the
			// lian_gu_shi_bao_liu lookup runs only when the item has no ben_ming_gu level.
			if (((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33)
					? _menu33.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35)
							? _menu35.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				{
					// Slot 1 (cherry logs in a passing recipe) maps to slot 11.
					int _slotid = 11;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38)
								? _menu38.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.copy());
						// With the required 10 cherry logs in slot 1, the copy in slot 11 holds
						// 10.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// As with slot 10, the old contents of slot 11 go back to the player
						// before the slot is replaced.
						_player.getInventory().placeItemBackInInventory((_menuAccess.getSlots().get(_slotid)).getItem().copy());
						(_menuAccess.getSlots().get(_slotid)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 2 is tested for the same two enchantments; a level of 0 for both means no copy
			// is made and the stack is simply lost when slot 2 is cleared.
			if (((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40)
					? _menu40.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42)
							? _menu42.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				{
					// Slot 2 (white wool) maps to slot 12.
					int _slotid = 12;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45)
								? _menu45.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.copy());
						// The guard required exactly 3 wool, so this copy holds 3.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory((_menuAccess.getSlots().get(_slotid)).getItem().copy());
						(_menuAccess.getSlots().get(_slotid)).set(_setstack);
						// Each copy block broadcasts on its own, so the client sees the changes
						// slot by slot.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 3 is checked the same way, reading a fresh stack from the menu for each
			// enchantment test.
			if (((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47)
					? _menu47.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu49)
							? _menu49.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				{
					// Slot 3 (chicken) maps to slot 13.
					int _slotid = 13;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu52)
								? _menu52.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.copy());
						// With the required 10 chicken, the copy holds 10.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory((_menuAccess.getSlots().get(_slotid)).getItem().copy());
						(_menuAccess.getSlots().get(_slotid)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 4 follows the same rule as slots 0 to 3.
			if (((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu54)
					? _menu54.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56)
							? _menu56.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				{
					// Slot 4 maps to slot 14.
					int _slotid = 14;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59)
								? _menu59.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.copy());
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory((_menuAccess.getSlots().get(_slotid)).getItem().copy());
						(_menuAccess.getSlots().get(_slotid)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 5 follows the same rule.
			if (((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61)
					? _menu61.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63)
							? _menu63.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				{
					// Slot 5 maps to slot 15.
					int _slotid = 15;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66)
								? _menu66.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.copy());
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory((_menuAccess.getSlots().get(_slotid)).getItem().copy());
						(_menuAccess.getSlots().get(_slotid)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 6 follows the same rule.
			if (((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68)
					? _menu68.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu70)
							? _menu70.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				{
					// Slot 6 maps to slot 16.
					int _slotid = 16;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73)
								? _menu73.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.copy());
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory((_menuAccess.getSlots().get(_slotid)).getItem().copy());
						(_menuAccess.getSlots().get(_slotid)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 7 is the last input checked; its target is slot 17.
			if (((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75)
					? _menu75.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77)
							? _menu77.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				{
					// Slot 7 maps to slot 17, the highest target slot written.
					int _slotid = 17;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80)
								? _menu80.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.copy());
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory((_menuAccess.getSlots().get(_slotid)).getItem().copy());
						(_menuAccess.getSlots().get(_slotid)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Clearing must come after all eight copy blocks, because each block reads its input
			// slot; emptying first would leave only empty stacks to copy. Setting ItemStack.EMPTY
			// discards these stacks outright, with no return to the inventory.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				(_menuAccess.getSlots().get(0)).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 1 is cleared the same way; each clear checks the menu again and broadcasts
			// separately.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				(_menuAccess.getSlots().get(1)).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2 is cleared.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				(_menuAccess.getSlots().get(2)).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 3 is cleared.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				(_menuAccess.getSlots().get(3)).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			// Slots 4 to 7 are cleared even though the guard already required them empty.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				(_menuAccess.getSlots().get(4)).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				(_menuAccess.getSlots().get(5)).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				(_menuAccess.getSlots().get(6)).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 7 is the last slot cleared; slot 8 and slots 10 to 17 are left as they are.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				(_menuAccess.getSlots().get(7)).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			{
				// Each variable is fetched from the player's attachment and marked dirty after the
				// write, so the new value is flagged for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is reset to 0.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 234; this method writes no other value to it.
				_vars.GuFang = 234;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGu is the field the guard reads first, so once it is true every later call
				// returns without touching the menu.
				_vars.LianGu = true;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. The arguments give a duration of 2
			// ticks and amplifier 1, with ambient and visible both false, so no particles are
			// shown.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid, or 0 when the entity is not a Player or
	 * its open menu is not a MenuAccessor. For example, 10 cherry logs in slot 1 gives 10, while
	 * an empty slot gives 0. execute uses it both for the exact-count checks and to set the count
	 * of each copied stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			Slot _slot = (_menu.getSlots().get(sltid));
			ItemStack _stack = _slot.getItem();
			// Only a null stack falls through to 0 here; an empty stack reaches getCount and
			// reports 0 on its own.
			if (_stack != null) {
				return _stack.getCount();
			}
		}
		return 0;
	}
}
