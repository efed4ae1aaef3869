/*
 * Checks the player's open mod menu for one exact recipe layout and, if it matches while the
 * player's LianGu flag is false, takes the inputs and records the start in player variables. The
 * match reads slots 0-8 through the menu's slot accessor. Slot 8 must hold the recipe item, slots
 * 0-4 must hold fixed items in exact counts, and slots 5-7 must be empty. Before slots 0-7 are
 * cleared, each input that carries either of two enchantments is copied into its paired slot
 * 10-17, and whatever was in that slot goes back to the player's inventory. Last, two counters are
 * reset, GuFang is set to 51 and LianGu is set true, so later calls do nothing while that flag
 * stays true.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds only static methods: execute does the check and the changes, and getAmountInGUISlot reads
 * one slot's stack count from the open menu.
 */
public class ChouPiFeiChongZhiZuoProcedure {
	/**
	 * Every slot read goes through the entity's containerMenu. An entity that is not a Player, or
	 * one whose open menu is not a MenuAccessor, sees ItemStack.EMPTY in every slot, so the slot 8
	 * check fails and nothing changes. The world is used only to look up the two enchantment
	 * registry keys.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before any player variable or slot is read.
		if (entity == null)
			return;
		// Recipe in slot 8, exact ingredient amounts in slots 0-4, slots 5-7 empty
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck4
						? _mCheck4.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHOU_PI_FEI_CHONG_GU_FANG.get()
						&& ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck7
								? _mCheck7.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHOU_PI_GU.get()
								&& getAmountInGUISlot(entity, 0) == 1)
							&& ((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck10
									? _mCheck10.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Items.FERMENTED_SPIDER_EYE
									&& getAmountInGUISlot(entity, 1) == 1)
							&& ((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck13
									? _mCheck13.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 2) == 10)
							&& ((entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck16
									? _mCheck16.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.LAN_DU_CAO.get().asItem()
									&& getAmountInGUISlot(entity, 3) == 5)
							&& ((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck19
									? _mCheck19.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.CHOU_YING_CAO.get().asItem()
									&& getAmountInGUISlot(entity, 4) == 10)
							&& ((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck22
									? _mCheck22.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 5) == 0)
							&& ((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck25
									? _mCheck25.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 6) == 0)
							&& ((entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck28
									? _mCheck28.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 7) == 0))) {
			// Inputs carrying a keep-enchantment are copied to the matching slot 10-17 before the inputs are consumed
			if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck1
					? _mCheck1.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck3
							? _mCheck3.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// This point is reached when the slot 0 stack has a nonzero level of ben_ming_gu
				// or of lian_gu_shi_bao_liu, either one being enough. getOrThrow in the condition
				// above throws if either key is missing from the enchantment registry, so both
				// enchantments must be registered for the match to proceed.
				if (entity instanceof Player _player) {
					// The outer check already required a Player with a MenuAccessor menu. These
					// tests only bind _player and _accessor for the writes below.
					AbstractContainerMenu _current = _player.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						// copy() makes a new stack that keeps the input's enchantments. Clearing
						// slot 0 later therefore does not empty what was placed in slot 10.
						ItemStack _stktoset = (entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck6
								? _mCheck6.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// The count is read from the live slot. The recipe match fixed slot 0 at
						// exactly 1, so slot 10 receives one item.
						_stktoset.setCount(getAmountInGUISlot(entity, 0));
						((Player) entity).getInventory().placeItemBackInInventory(_accessor.getSlots().get(10).getItem().copy());
						// The old content of slot 10 was copied into the inventory on the line
						// above, so this set replaces it without losing those items. With the two
						// lines swapped, the new copy would be the stack sent back instead.
						_accessor.getSlots().get(10).set(_stktoset);
						// broadcastChanges sends the changed slot contents to the client so its
						// view matches the server's.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 1 pairs with slot 11 by the same rule: input slot i maps to output slot i + 10,
			// with the old output returned to the inventory first.
			if ((((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck8
					? _mCheck8.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck11
							? _mCheck11.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// The same binding as for slot 0. It only gives the write below a typed player and
				// accessor.
				if (entity instanceof Player _player) {
					AbstractContainerMenu _current = _player.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						ItemStack _stktoset = (entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck14
								? _mCheck14.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						// The recipe fixed slot 1 at a count of 1, so one fermented spider eye
						// copy goes to slot 11.
						_stktoset.setCount(getAmountInGUISlot(entity, 1));
						((Player) entity).getInventory().placeItemBackInInventory(_accessor.getSlots().get(11).getItem().copy());
						_accessor.getSlots().get(11).set(_stktoset);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 2 pairs with slot 12, and either enchantment at any nonzero level triggers the
			// copy.
			if ((((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck15
					? _mCheck15.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck18
							? _mCheck18.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _current = _player.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						ItemStack _stktoset = (entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck21
								? _mCheck21.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						// Slot 2 matched with exactly 10 items, so for example a ten-item stack
						// with ben_ming_gu lands in slot 12 as ten items.
						_stktoset.setCount(getAmountInGUISlot(entity, 2));
						((Player) entity).getInventory().placeItemBackInInventory(_accessor.getSlots().get(12).getItem().copy());
						_accessor.getSlots().get(12).set(_stktoset);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 3 pairs with slot 13 under the same two-enchantment test.
			if ((((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck22
					? _mCheck22.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck25
							? _mCheck25.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _current = _player.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						ItemStack _stktoset = (entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck28
								? _mCheck28.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						// Slot 3 was required to hold exactly 5, so slot 13 gets a five-item copy.
						_stktoset.setCount(getAmountInGUISlot(entity, 3));
						((Player) entity).getInventory().placeItemBackInInventory(_accessor.getSlots().get(13).getItem().copy());
						_accessor.getSlots().get(13).set(_stktoset);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 4 pairs with slot 14 under the same test.
			if ((((entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck29
					? _mCheck29.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck32 && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck32
							? _mCheck32.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _current = _player.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						ItemStack _stktoset = (entity instanceof Player _plrCldCheck35 && _plrCldCheck35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck35
								? _mCheck35.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						// Slot 4 matched at exactly 10, so the copy in slot 14 carries 10.
						_stktoset.setCount(getAmountInGUISlot(entity, 4));
						((Player) entity).getInventory().placeItemBackInInventory(_accessor.getSlots().get(14).getItem().copy());
						_accessor.getSlots().get(14).set(_stktoset);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 5 pairs with slot 15 by the same i + 10 rule.
			if ((((entity instanceof Player _plrCldCheck36 && _plrCldCheck36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck36
					? _mCheck36.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck39
							? _mCheck39.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _current = _player.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						ItemStack _stktoset = (entity instanceof Player _plrCldCheck42 && _plrCldCheck42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck42
								? _mCheck42.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_stktoset.setCount(getAmountInGUISlot(entity, 5));
						((Player) entity).getInventory().placeItemBackInInventory(_accessor.getSlots().get(15).getItem().copy());
						_accessor.getSlots().get(15).set(_stktoset);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 6 pairs with slot 16 by the same rule.
			if ((((entity instanceof Player _plrCldCheck43 && _plrCldCheck43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck43
					? _mCheck43.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck46 && _plrCldCheck46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck46
							? _mCheck46.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _current = _player.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						ItemStack _stktoset = (entity instanceof Player _plrCldCheck49 && _plrCldCheck49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck49
								? _mCheck49.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_stktoset.setCount(getAmountInGUISlot(entity, 6));
						((Player) entity).getInventory().placeItemBackInInventory(_accessor.getSlots().get(16).getItem().copy());
						_accessor.getSlots().get(16).set(_stktoset);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 7 pairs with slot 17, the last of the eight input-to-output pairs.
			if ((((entity instanceof Player _plrCldCheck50 && _plrCldCheck50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck50
					? _mCheck50.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck53 && _plrCldCheck53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck53
							? _mCheck53.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _current = _player.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor _accessor) {
						ItemStack _stktoset = (entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck56
								? _mCheck56.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_stktoset.setCount(getAmountInGUISlot(entity, 7));
						((Player) entity).getInventory().placeItemBackInInventory(_accessor.getSlots().get(17).getItem().copy());
						_accessor.getSlots().get(17).set(_stktoset);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Consume the inputs
			if (entity instanceof Player _player) {
				// Clearing comes only after all eight copy steps, because each copy reads its own
				// input slot. Clearing first would make every copy an empty stack. Slot 8, which
				// holds the recipe, is not cleared and stays in the menu.
				AbstractContainerMenu _current = _player.containerMenu;
				if (_current instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					// Setting ItemStack.EMPTY removes the input outright instead of returning it
					// to the player. This is how the recipe uses up its ingredients.
					_accessor.getSlots().get(0).set(ItemStack.EMPTY);
					_accessor.getSlots().get(1).set(ItemStack.EMPTY);
					_accessor.getSlots().get(2).set(ItemStack.EMPTY);
					_accessor.getSlots().get(3).set(ItemStack.EMPTY);
					_accessor.getSlots().get(4).set(ItemStack.EMPTY);
					_accessor.getSlots().get(5).set(ItemStack.EMPTY);
					_accessor.getSlots().get(6).set(ItemStack.EMPTY);
					_accessor.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after all eight clears sends the emptied slots to the
					// client together.
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// These writes run only when the match passed and the inputs were cleared, so the
				// variables change only when the ingredients were taken.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The first of two counters reset to 0, so the newly started run does not carry
				// over an earlier value.
				_vars.LianGuJinDu = 0;
				// The second counter, reset to 0 together with LianGuJinDu.
				_vars.lg_ke = 0;
				// GuFang receives the fixed value 51 each time this recipe completes.
				_vars.GuFang = 51;
				// With LianGu true, the first test in execute fails, so repeated calls leave every
				// slot alone until LianGu is false again.
				_vars.LianGu = true;
				// Called last, after all four fields hold their new values.
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It returns 0
	 * when the entity is not a Player, when the menu is not a MenuAccessor, or when the slot
	 * yields null. The exact-count tests in execute, such as == 10 for slot 2, depend on this
	 * number.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// ItemStack.EMPTY reports a count of 0, so an empty slot among 5-7 passes the == 0
			// test in execute.
			return stack != null ? stack.getCount() : 0;
		}
		// For non-player entities this returns 0, so every nonzero count test in execute fails and
		// the recipe never matches for them.
		return 0;
	}
}
