/*
 * Consumes a fixed set of inputs from a menu that exposes its slots through
 * VeldeniaModMenus.MenuAccessor. The step runs when the player's LianGu flag is off and the menu
 * holds the NAO_HAI_GU_GU_FANG item in slot 8, exactly one each of three specific items in slots 0
 * to 2, and nothing in slots 3 to 7. Before slots 0 to 7 are emptied, any input with either of two
 * mod enchantments is moved to the slot ten places higher, and what that slot held goes back to
 * the player's inventory. The step then resets a scoreboard score and two player variables, sets
 * GuFang to 551 and applies a brief LGKE effect on the server. Every slot read and write goes
 * through the player's open container menu, and getAmountInGUISlot reads stack sizes the same way.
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
 * Has no state of its own: execute reads and writes the player's open menu, the scoreboard and the
 * attached player variables directly on each call.
 */
public class NaoHaiGuGuFang2Procedure {
	/**
	 * world is used only to look up the two enchantments in its registry. For a non-player or any
	 * other menu type every slot reads as ItemStack.EMPTY, so the slot 8 test fails and the call
	 * changes nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// The null check must come before the getData call on the next line, which needs a real
		// entity.
		if (entity == null)
			return;
		// The LianGu flag is tested first, so an active flag ends the call before any slot is
		// read. Each slot test pairs an item check with an exact count: slots 0 to 2 need a stack
		// of size 1, and slots 3 to 7 must hold the air item with count 0, meaning an empty stack.
		// Slot 8 needs only the right item, with no count check. For example, two DAZHIGU in slot
		// 1 give a count of 2, so the whole guard fails and nothing is consumed.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
								? _im.getSlots().get(8).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NAO_HAI_GU_GU_FANG.get())
						&& (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
								? _im.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHANSUIJIGU.get())
								&& (getAmountInGUISlot(entity, 0) == 1))
						&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
								? _im.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.DAZHIGU.get())
								&& (getAmountInGUISlot(entity, 1) == 1))
						&& (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
								? _im.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.DADAHUIGU.get())
								&& (getAmountInGUISlot(entity, 2) == 1))
						&& (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
								? _im.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 3) == 0))
						&& (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
								? _im.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 4) == 0))
						&& (((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
								? _im.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 5) == 0))
						&& (((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
								? _im.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 6) == 0))
						&& (((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
								? _im.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 7) == 0)))) {
			// Input items bound by ben_ming_gu or lian_gu_shi_bao_liu are copied to the matching slot 10-17 before the inputs are cleared
			if (((((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
					? _im.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
							? _im.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
									? 1
									: 0) == 1) {
				// Binds the player and menu for the write. Reaching this point already required
				// both types, so in practice the move runs whenever the enchantment test passed.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Copying gives slot 10 its own stack object instead of the one still held in
					// slot 0.
					ItemStack _setstack = (entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
							? _im.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The size comes from the source slot, which the guard fixed at 1 for slots 0
					// to 2, so the moved stack holds one item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// The old contents of slot 10 must be handed back before the set call on the
					// next line, because that call replaces the slot's stack and the old items
					// would otherwise be lost.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Writing through the Slot puts the stack into the menu's backing container at
					// that slot's position.
					_menu.getSlots().get(10).set(_setstack);
					// Sends the changed slot to the client that has this menu open.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Repeats the same two-enchantment test for input slot 1, whose item moves to slot 11.
			if (((((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
					? _im.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
							? _im.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
									? 1
									: 0) == 1) {
				// Same move as for slot 0, with target slot 11.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
							? _im.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					// As with slot 0, the guard has already fixed this count at 1.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Returns slot 11's previous stack to the inventory before it is overwritten.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Repeats the test for slot 2, whose item moves to slot 12.
			if (((((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
					? _im.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
							? _im.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
							? _im.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// Returns slot 12's previous stack to the inventory before it is overwritten.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 follow the same pattern, each moving to its own index plus ten, so slot
			// 3 goes to 13 and slot 7 goes to 17.
			if (((((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
					? _im.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
							? _im.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
									? 1
									: 0) == 1) {
				// The move uses the same copy, count, return and set steps as the slots above.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
							? _im.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					// The target here is slot 13, ten above input slot 3.
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Tests slot 4 for either enchantment. A match would move its item to slot 14.
			if (((((entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
					? _im.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
							? _im.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr52 && _plr52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
							? _im.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					// The target here is slot 14.
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Tests slot 5 for either enchantment. A match would move its item to slot 15.
			if (((((entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
					? _im.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr58 && _plr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
							? _im.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
							? _im.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					// The target here is slot 15.
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Tests slot 6 for either enchantment. A match would move its item to slot 16.
			if (((((entity instanceof Player _plr64 && _plr64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
					? _im.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
							? _im.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr70 && _plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
							? _im.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					// The target here is slot 16.
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Tests slot 7, the last input slot, which moves to slot 17.
			if (((((entity instanceof Player _plr73 && _plr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
					? _im.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr76 && _plr76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
							? _im.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr79 && _plr79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im
							? _im.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					// The target here is slot 17, the last of the ten-higher slots.
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The inputs are cleared only after all eight moves, because each move reads its
			// source slot. Slot 8 and slots 10 to 17 are left as they are.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast sends all eight cleared slots to the client at once.
				_player.containerMenu.broadcastChanges();
			}
			// The score lives on the entity level's scoreboard, not on the player's variables.
			Scoreboard _sc = entity.level().getScoreboard();
			// The objective is found by its literal name. The same string is also used as its
			// display name when it is created.
			Objective _so = _sc.getObjective("中途加材料");
			// Creates the objective as a dummy integer objective on first use, so the score write
			// below always has a target.
			if (_so == null) {
				_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// From here on the reference is non-null, whether it was found or newly created.
			Objective _scoreDeactivate = _so;
			// The holder is the entity's scoreboard name, so only this player's entry in the
			// objective is set to 0.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreDeactivate)
					.set(0);
			{
				// Each block fetches the attachment, changes one field and calls markSyncDirty,
				// which flags the changed value for syncing. This one resets LianGuJinDu to 0.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0 in the same way.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang gets the fixed value 551. No other value is read or checked here.
				_vars.GuFang = 551;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, which
			// shows as level 2, with the ambient and visible-particle flags both off.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open menu, or 0 for a non-player or
	 * another menu type. sltid must be a valid index into the menu's slot list, because List.get
	 * throws otherwise.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// getItem returns the slot's current stack. An empty slot returns an empty stack,
			// whose count is 0.
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// The null check keeps a missing stack from throwing. Such a stack falls through to
			// the 0 below, just like an empty one.
			if (stack != null)
				return stack.getCount();
		}
		// A result of 0 satisfies the guard's emptiness test for slots 3 to 7 and fails the
		// exact-one test for slots 0 to 2.
		return 0;
	}
}
