/*
 * Completes a crafting step in the mod's menu when the open player's grid matches a fixed pattern
 * and the player variable LianGu is false. The pattern is a LONG_LI_GU_GU_FANG item in slot 8,
 * exactly one SHIJUNZHILIGU in each of slots 0 to 2, and slots 3 to 7 empty. On a match, each
 * input slot 0 to 7 whose stack carries either of two named enchantments is copied into the output
 * slot ten higher, and whatever sat there first is handed back to the player's inventory. All
 * eight inputs are then cleared, two scoreboard scores and three player variables are reset, and a
 * short mob effect is applied on the server. Every menu read goes through the same guard, so an
 * entity that is not a player with this menu open reads as empty stacks and fails the match.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only the static execute entry point and keeps no fields, so all state lives in the
 * player's open menu, the scoreboard and the player's attached variables.
 */
public class LongLiGuGuFang1Procedure {
	/**
	 * world is used only to reach the registry that resolves the two enchantment keys; the
	 * scoreboard and the effect go through entity.level() instead. Nothing is returned, and when
	 * the pattern does not match the call changes nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any menu or variable is read.
		if (entity == null)
			return;
		// All conditions are joined with &&, so evaluation stops at the first failure. The LianGu
		// flag is checked first, so a player with it set never has the slots inspected. Each slot
		// read falls back to ItemStack.EMPTY when the entity is not a player or the open menu is
		// not a MenuAccessor. EMPTY's item is air, so the slot 8 comparison then fails and nothing
		// else runs.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(8).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.LONG_LI_GU_GU_FANG.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHIJUNZHILIGU.get()
				&& new Object() {
					// Local helper repeated for each slot. It returns the stack count in slot
					// sltid of the player's open menu, or 0 when the entity is not a player with a
					// MenuAccessor menu; a null stack also reads as 0. Together with the item test
					// before it, a count of 1 means exactly one item, so a stack of 2 in slot 0
					// fails the match.
					public int getAmount(Entity entity, int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimp) {
							ItemStack stack = _mimp.getSlots().get(sltid).getItem();
							return stack != null ? stack.getCount() : 0;
						}
						return 0;
					}
				}.getAmount(entity, 0) == 1
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHIJUNZHILIGU.get()
				&& new Object() {
					public int getAmount(Entity entity, int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimp) {
							ItemStack stack = _mimp.getSlots().get(sltid).getItem();
							return stack != null ? stack.getCount() : 0;
						}
						return 0;
					}
				}.getAmount(entity, 1) == 1
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHIJUNZHILIGU.get()
				&& new Object() {
					// Slot 2 is the last of the three material slots; slots 0, 1 and 2 each need
					// one SHIJUNZHILIGU, three in total.
					public int getAmount(Entity entity, int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimp) {
							ItemStack stack = _mimp.getSlots().get(sltid).getItem();
							return stack != null ? stack.getCount() : 0;
						}
						return 0;
					}
				}.getAmount(entity, 2) == 1
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& new Object() {
					// Slots 3 to 7 must be empty: for each of them the item must be air and the
					// count must be 0.
					public int getAmount(Entity entity, int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimp) {
							ItemStack stack = _mimp.getSlots().get(sltid).getItem();
							return stack != null ? stack.getCount() : 0;
						}
						return 0;
					}
				}.getAmount(entity, 3) == 0
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& new Object() {
					// Slot 4 follows the same pattern, tested once by item and once by count like
					// the other empty slots.
					public int getAmount(Entity entity, int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimp) {
							ItemStack stack = _mimp.getSlots().get(sltid).getItem();
							return stack != null ? stack.getCount() : 0;
						}
						return 0;
					}
				}.getAmount(entity, 4) == 0
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& new Object() {
					public int getAmount(Entity entity, int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimp) {
							ItemStack stack = _mimp.getSlots().get(sltid).getItem();
							return stack != null ? stack.getCount() : 0;
						}
						return 0;
					}
				}.getAmount(entity, 5) == 0
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& new Object() {
					public int getAmount(Entity entity, int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimp) {
							ItemStack stack = _mimp.getSlots().get(sltid).getItem();
							return stack != null ? stack.getCount() : 0;
						}
						return 0;
					}
				}.getAmount(entity, 6) == 0
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& new Object() {
					// Slot 7 ends the empty-slot run. Slot 8, tested earlier, is not in the
					// clearing list below, so its item stays in the menu after the step.
					public int getAmount(Entity entity, int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimp) {
							ItemStack stack = _mimp.getSlots().get(sltid).getItem();
							return stack != null ? stack.getCount() : 0;
						}
						return 0;
					}
				}.getAmount(entity, 7) == 0) {
			// Input slot 0 is carried to an output only if its stack has a nonzero level of
			// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. Both keys are resolved through
			// lookupOrThrow and getOrThrow on every check, so an unregistered key throws instead
			// of reading as 0. The trailing pattern match binds the player and menu as _plrInv and
			// _menu for the body.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
					? _mia.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
							? _mia.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _plrInv && _plrInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// copy() gives the output slot its own stack object, so slot 0 and slot 10 never
				// share one. The copy is taken here, before slots 0 to 7 are emptied further down,
				// because after that the read would return an empty stack.
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// The count is read back from slot 0 and written onto the copy. The match above
				// requires exactly one item in slot 0, so the output gets a count of 1.
				_setstack.setCount(new Object() {
					public int getAmount(Entity entity, int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimp) {
							ItemStack stack = _mimp.getSlots().get(sltid).getItem();
							return stack != null ? stack.getCount() : 0;
						}
						return 0;
					}
				}.getAmount(entity, 0));
				// Whatever slot 10 held is copied and handed to the player's inventory before the
				// overwrite on the next line, so the old output stack is not lost.
				_plrInv.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				_menu.getSlots().get(10).set(_setstack);
				// broadcastChanges sends the changed slots of the open menu out after each
				// transfer, so the output appears without waiting for a later sync.
				_plrInv.containerMenu.broadcastChanges();
			}
			// Same transfer for input slot 1, with output slot 11. Each input i pairs with output
			// 10 + i; for example, slot 5 pairs with slot 15.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
					? _mia.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
							? _mia.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _plrInv && _plrInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(new Object() {
					public int getAmount(Entity entity, int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimp) {
							ItemStack stack = _mimp.getSlots().get(sltid).getItem();
							return stack != null ? stack.getCount() : 0;
						}
						return 0;
					}
				}.getAmount(entity, 1));
				// The inventory receives slot 11's old stack before slot 11 is replaced, in the
				// same order as for slot 10.
				_plrInv.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
				_menu.getSlots().get(11).set(_setstack);
				_plrInv.containerMenu.broadcastChanges();
			}
			// Input slot 2 pairs with output slot 12 under the same enchantment test.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
					? _mia.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
							? _mia.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _plrInv && _plrInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(new Object() {
					public int getAmount(Entity entity, int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimp) {
							ItemStack stack = _mimp.getSlots().get(sltid).getItem();
							return stack != null ? stack.getCount() : 0;
						}
						return 0;
					}
				}.getAmount(entity, 2));
				_plrInv.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
				_menu.getSlots().get(12).set(_setstack);
				_plrInv.containerMenu.broadcastChanges();
			}
			// Input slots 3 to 7 go through the same test and mapping, here slot 3 to slot 13.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
					? _mia.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
							? _mia.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _plrInv && _plrInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(new Object() {
					public int getAmount(Entity entity, int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimp) {
							ItemStack stack = _mimp.getSlots().get(sltid).getItem();
							return stack != null ? stack.getCount() : 0;
						}
						return 0;
					}
				}.getAmount(entity, 3));
				// The old contents of slot 13 go back to the inventory first, then the copy
				// replaces them.
				_plrInv.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
				_menu.getSlots().get(13).set(_setstack);
				_plrInv.containerMenu.broadcastChanges();
			}
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
					? _mia.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
							? _mia.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _plrInv && _plrInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(new Object() {
					public int getAmount(Entity entity, int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimp) {
							ItemStack stack = _mimp.getSlots().get(sltid).getItem();
							return stack != null ? stack.getCount() : 0;
						}
						return 0;
					}
				}.getAmount(entity, 4));
				// Slot 14's earlier stack goes to the inventory before slot 4's copy takes its
				// place.
				_plrInv.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
				_menu.getSlots().get(14).set(_setstack);
				_plrInv.containerMenu.broadcastChanges();
			}
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
					? _mia.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
							? _mia.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _plrInv && _plrInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(new Object() {
					public int getAmount(Entity entity, int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimp) {
							ItemStack stack = _mimp.getSlots().get(sltid).getItem();
							return stack != null ? stack.getCount() : 0;
						}
						return 0;
					}
				}.getAmount(entity, 5));
				// Slot 15 receives slot 5's copy only after its previous stack has been handed
				// back.
				_plrInv.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
				_menu.getSlots().get(15).set(_setstack);
				_plrInv.containerMenu.broadcastChanges();
			}
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
					? _mia.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
							? _mia.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _plrInv && _plrInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(new Object() {
					public int getAmount(Entity entity, int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimp) {
							ItemStack stack = _mimp.getSlots().get(sltid).getItem();
							return stack != null ? stack.getCount() : 0;
						}
						return 0;
					}
				}.getAmount(entity, 6));
				_plrInv.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
				_menu.getSlots().get(16).set(_setstack);
				_plrInv.containerMenu.broadcastChanges();
			}
			// Input slot 7 with output slot 17 closes the transfers; output slots 10 to 17 are the
			// only ones this method writes.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
					? _mia.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
							? _mia.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _plrInv && _plrInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mia
						? _mia.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(new Object() {
					public int getAmount(Entity entity, int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimp) {
							ItemStack stack = _mimp.getSlots().get(sltid).getItem();
							return stack != null ? stack.getCount() : 0;
						}
						return 0;
					}
				}.getAmount(entity, 7));
				_plrInv.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
				_menu.getSlots().get(17).set(_setstack);
				_plrInv.containerMenu.broadcastChanges();
			}
			// All eight input slots are emptied whether or not their stacks were copied to an
			// output, so materials without either enchantment are used up here. Slots 8 and above
			// are left as they are.
			if (entity instanceof Player _plrInv && _plrInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				_plrInv.containerMenu.broadcastChanges();
			}
			{
				// Objective 中途加材料1 is created on first use as a dummy objective with integer
				// display. The creation branch runs only when getObjective returns null, so an
				// existing objective is reused and not replaced.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				// The score is keyed by the entity's scoreboard name through
				// ScoreHolder.forNameOnly. getOrCreatePlayerScore adds the entry if it is absent,
				// so the reset to 0 also works for an entity with no prior score.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// Same lookup-or-create and reset to 0 for the second objective, 中途加材料2.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// The attached player variables are fetched once and three fields are written:
				// LianGuJinDu and lg_ke go to 0, and GuFang goes to the fixed value 379.
				// markSyncDirty is called once, after all three writes, so one mark covers them.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 379;
				_vars.markSyncDirty();
			}
			// The effect is added only when the level is not client side. MobEffectInstance gets a
			// duration of 2 ticks and amplifier 1, which is level II, with ambient and visible
			// both false, so no particles show.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

}
