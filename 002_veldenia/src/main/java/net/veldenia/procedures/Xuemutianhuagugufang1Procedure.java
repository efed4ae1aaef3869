/*
 * Checks the player's open menu for one fixed recipe layout and, when it matches, finishes the
 * run. Inputs that carry either of two enchantments are copied into the paired output slot. After
 * that, all eight input slots are emptied, two scoreboard scores and three PLAYER_VARIABLES fields
 * are rewritten, and a brief LGKE effect is applied on the server. execute reads every slot
 * through the player's containerMenu cast to VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot
 * supplies stack counts, returning 0 when no such menu is open. The copies to slots 10-17 must run
 * before slots 0-7 are cleared, or they would read empty stacks.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Finishes a crafting run in a VeldeniaModMenus.MenuAccessor menu. When slot 8 holds the
 * XUEMUTIANHUAGUGUFANG recipe and slots 0-7 hold exactly the listed inputs, it copies the inputs
 * that must be kept to slots 10-17. It then clears slots 0-7, resets the run's progress values and
 * sets GuFang to 424.
 */
public class Xuemutianhuagugufang1Procedure {
	/**
	 * The whole match is one short-circuit && chain that also needs the player's LianGu flag to be
	 * false, so the first failing test ends the call with nothing changed. If no MenuAccessor menu
	 * is open, every slot read falls back to ItemStack.EMPTY, so the slot 8 test fails at once.
	 * world is only used to resolve the two enchantments through its registry access.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any attachment or menu slot is read.
		if (entity == null)
			return;
		// Recipe in slot 8, exactly one of each ingredient in slots 0-2, slots 3-7 empty
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) && (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
				? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(8)).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEMUTIANHUAGUGUFANG.get() && ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
						? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(0)).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_MU_TIAN_HUA_GU.get()
						&& (getAmountInGUISlot(entity, 0)) == 1)
						&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
								? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(1)).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.TU_QIANG_GU.get()
								&& (getAmountInGUISlot(entity, 1)) == 1)
						&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
								? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(2)).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_BI_GU.get()
								&& (getAmountInGUISlot(entity, 2)) == 1)
						&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
								? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(3)).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 3)) == 0)
						&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
								? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(4)).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 4)) == 0)
						&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
								? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(5)).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 5)) == 0)
						&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
								? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(6)).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 6)) == 0)
						&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
								? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(7)).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 7)) == 0))))))))))))) {
			// Input items that are bound or marked to be kept are copied to output slots 10-17
			if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
					? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(0)).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
							ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
							? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(0)).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				// The player and menu are checked again even though the outer match already needed
				// them, because the _player binding is used for the inventory and broadcast calls
				// below.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// The stack is read from input slot 0 while it still holds the ingredient,
					// because slot 0 is cleared further down. copy() gives slot 10 its own stack
					// object rather than the one slot 0 holds.
					ItemStack _setstack = ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
							? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(0)).getItem()
							: ItemStack.EMPTY))).copy();
					// The count comes from getAmountInGUISlot, which the outer match forced to 1
					// for slot 0. For example, one enchanted SHUI_MU_TIAN_HUA_GU in slot 0 becomes
					// a one-item copy in slot 10, and slot 0 is then emptied below.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 held before is passed as a copy to the player's inventory
					// before the next line overwrites the slot, so an earlier output is handed
					// back rather than just replaced.
					_player.getInventory().placeItemBackInInventory((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(10)).getItem().copy());
					(((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(10)).set(_setstack);
					// Sends the menu's changed slots to its listeners after each single-slot
					// write.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 1 uses the same keep test as slot 0. A nonzero level of either
			// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu on the stack selects it. Both
			// lookups use lookupOrThrow and getOrThrow, so an enchantment that is absent from the
			// world's registry throws instead of reading as level 0.
			if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
					? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(1)).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
							ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
							? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(1)).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				// Each keep block repeats the player and menu guard, so it only needs the entity
				// and not the results of earlier blocks.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
							? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(1)).getItem()
							: ItemStack.EMPTY))).copy();
					// The count here is again 1, since the outer match accepted only a single
					// TU_QIANG_GU in slot 1. A stack of two would have failed the match before
					// reaching this point.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Slot 11 pairs with input slot 1. Across the eight blocks, each input index i
					// maps to output slot i + 10, so 0 maps to 10 and 7 maps to 17.
					_player.getInventory().placeItemBackInInventory((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(11)).getItem().copy());
					(((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(11)).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2, which holds the single SHUI_BI_GU, gets the same either-enchantment test.
			// The result only decides whether a copy goes to slot 12, because slot 2 is emptied
			// below in either case.
			if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
					? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(2)).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
							ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
							? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(2)).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				// The guard is the same as in the blocks above, and the target here is output slot
				// 12.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
							? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(2)).getItem()
							: ItemStack.EMPTY))).copy();
					// The count is 1, taken from the slot 2 check in the outer match.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// The previous contents of slot 12 go to the player's inventory before the new
					// copy is set.
					_player.getInventory().placeItemBackInInventory((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(12)).getItem().copy());
					(((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(12)).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3-7 had to report air with count 0 for the match to pass, so this test reads
			// the enchantments of whatever those slots report at this point.
			if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
					? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(3)).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
							ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
							? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(3)).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				// The guard and copy steps mirror the slot 0 block, with the target moved to
				// output slot 13.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
							? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(3)).getItem()
							: ItemStack.EMPTY))).copy();
					// getAmountInGUISlot(entity, 3) reported 0 during the match, so any copy made
					// here is given that same count.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// The previous contents of slot 13 are handed to the inventory before the slot
					// is overwritten.
					_player.getInventory().placeItemBackInInventory((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(13)).getItem().copy());
					(((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(13)).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 gets the same keep test, with output slot 14.
			if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
					? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(4)).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
							ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
							? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(4)).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
							? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(4)).getItem()
							: ItemStack.EMPTY))).copy();
					// The count is read from slot 4, which the outer match required to be 0.
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					// Slot 14's old stack goes to the player's inventory before the slot is
					// reassigned.
					_player.getInventory().placeItemBackInInventory((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(14)).getItem().copy());
					(((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(14)).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 gets the same keep test, with output slot 15.
			if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
					? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(5)).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
							ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
							? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(5)).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
							? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(5)).getItem()
							: ItemStack.EMPTY))).copy();
					// The count is read from slot 5, which the match required to be 0.
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					// Slot 15's old contents are handed back first, then the slot is replaced.
					_player.getInventory().placeItemBackInInventory((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(15)).getItem().copy());
					(((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(15)).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 gets the same keep test, with output slot 16.
			if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
					? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(6)).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
							ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
							? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(6)).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
							? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(6)).getItem()
							: ItemStack.EMPTY))).copy();
					// The count comes from slot 6, which the match required to be 0.
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					// Slot 16's earlier stack goes to the inventory before the new copy is set.
					_player.getInventory().placeItemBackInInventory((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(16)).getItem().copy());
					(((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(16)).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// This is the last keep test, for slot 7 and output slot 17. After it, every output
			// slot from 10 to 17 has had a chance to take its copy.
			if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
					? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(7)).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
							ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
							? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(7)).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor
							? (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(7)).getItem()
							: ItemStack.EMPTY))).copy();
					// The count comes from slot 7, which the match required to be 0.
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// Slot 17's previous stack is handed back before the slot is overwritten.
					_player.getInventory().placeItemBackInInventory((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(17)).getItem().copy());
					(((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(17)).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consume the inputs
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				// Clearing starts only after all eight keep blocks, so every copy above has
				// already read its input. Moving these clears earlier would make the keep tests
				// and copies see empty slots.
				ItemStack _setstack = ItemStack.EMPTY;
				(((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(0)).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 1 is emptied even if its stack was copied to slot 11, so a kept item is left
			// only in the output slot.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = ItemStack.EMPTY;
				(((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(1)).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2 is cleared in the same way.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = ItemStack.EMPTY;
				(((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(2)).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slots 3-7 were already required to be empty, and setting them to EMPTY leaves every
			// input slot in the same state after a run.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = ItemStack.EMPTY;
				(((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(3)).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 4 is cleared.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = ItemStack.EMPTY;
				(((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(4)).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 5 is cleared.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = ItemStack.EMPTY;
				(((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(5)).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 6 is cleared.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = ItemStack.EMPTY;
				(((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(6)).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 7 is cleared, and this is the last input slot, so every input from 0 to 7 is
			// now empty.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = ItemStack.EMPTY;
				(((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mTExc ? _mTExc.getSlots() : null).get(7)).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			{
				// The score is reset on the entity's level scoreboard. The objective name serves
				// as both the lookup key and, through Component.literal, its display name.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
				// A missing objective is created on first use as a DUMMY objective rendered as
				// integers, so the score write below always has an objective to target.
				if (_so == null) {
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name through forNameOnly, and
				// getOrCreatePlayerScore adds an entry if none exists before it is set to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// A second objective goes through the same get-or-create steps and is reset to 0
				// for this entity.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
				if (_so == null) {
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// LianGuJinDu is zeroed. Each field write is followed by markSyncDirty on the same
				// PLAYER_VARIABLES attachment.
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// lg_ke is also reset to 0.
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// GuFang gets the fixed value 424, unlike the two fields above, which are reset to
				// 0.
				double _setval = 424;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The effect is added only when the level is not client side. It lasts 2 ticks at
			// amplifier 1, with both the ambient and visible flags false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player or a different menu is open. execute uses this
	 * value for its count checks of 1 and 0 and as the count of each kept copy. sltid is passed
	 * straight to getSlots().get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The pattern match binds the menu as _mTExc only when both the player and the
		// MenuAccessor tests pass.
		if (entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTExc) {
			ItemStack _stk = _mTExc.getSlots().get(sltid).getItem();
			// A null stack skips this return and falls through to 0.
			if (_stk != null)
				return _stk.getCount();
		}
		// Any case that is not a matching player and menu reports 0, the same count an empty slot
		// gives.
		return 0;
	}
}
