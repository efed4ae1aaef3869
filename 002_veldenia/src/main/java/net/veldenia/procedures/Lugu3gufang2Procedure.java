/*
 * The whole step runs inside execute: a guard on the LianGu player flag, one large slot-layout
 * test, then a fixed order of moves, clears and resets. For each input slot, a stack carrying
 * either of two mod enchantments is copied into the output slot numbered ten higher, and this
 * happens before the inputs are wiped so those stacks survive. After that, a scoreboard score,
 * three fields of the player's attached variables and a short mob effect are set. The only helper,
 * getAmountInGUISlot, reads a stack count through the same player-and-menu checks that the inline
 * ternaries repeat.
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
 * Handles one crafting step for a menu that implements VeldeniaModMenus.MenuAccessor. It checks
 * an exact layout in slots 0 to 8, moves marked stacks from slots 0 to 7 into slots 10 to 17,
 * clears the inputs and resets the player's progress values.
 */
public class Lugu3gufang2Procedure {

	/**
	 * Takes the level only to look up the enchantment registry; every slot, variable and score is
	 * reached through the entity, so a non-player entity or one whose open menu is not a
	 * MenuAccessor finds no matching layout and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before getData is reached.
		if (entity == null)
			return;
		// The step runs only while the LianGu flag in the player's attached variables is false;
		// when it is true the call does nothing at all.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Matches an exact layout: slot 8 holds LUGU_3GUFANG at any count, slots 0 and 1 each
			// hold exactly one LU_GU_2, slot 2 holds exactly 64 GUCAIYUANSHI, and slots 3 to 7 are
			// empty, checked both as the air item and as a count of 0. The && chain stops at the
			// first failed check. When the player or menu test fails, each read falls back to
			// ItemStack.EMPTY or a count of 0, so the slot 8 test fails and the block is skipped.
			if (((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(8).getItem()
							: ItemStack.EMPTY)
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.LUGU_3GUFANG.get())
					&& ((((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.LU_GU_2.get())
							&& (getAmountInGUISlot(entity, 0) == 1))
							&& (((entity instanceof Player _plr
									? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(1).getItem()
											: ItemStack.EMPTY)
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.LU_GU_2.get())
									&& (getAmountInGUISlot(entity, 1) == 1))
							&& (((entity instanceof Player _plr
									? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(2).getItem()
											: ItemStack.EMPTY)
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
									&& (getAmountInGUISlot(entity, 2) == 64))
							&& (((entity instanceof Player _plr
									? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(3).getItem()
											: ItemStack.EMPTY)
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot(entity, 3) == 0))
							&& ((((entity instanceof Player _plr
									? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(4).getItem()
											: ItemStack.EMPTY)
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot(entity, 4) == 0))
									&& (((entity instanceof Player _plr
											? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
													? _menu.getSlots().get(5).getItem()
													: ItemStack.EMPTY)
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
											&& (getAmountInGUISlot(entity, 5) == 0)))
							&& (((((entity instanceof Player _plr
									? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(6).getItem()
											: ItemStack.EMPTY)
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot(entity, 6) == 0))
									&& ((entity instanceof Player _plr
											? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
													? _menu.getSlots().get(7).getItem()
													: ItemStack.EMPTY)
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()))
									&& (getAmountInGUISlot(entity, 7) == 0)))) {
				// A slot counts as marked when the stack in slot 0 has a nonzero level of either
				// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. Each lookup goes through
				// getOrThrow, so an enchantment key missing from the registry throws instead of
				// reading as level 0.
				if (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? 1
								: 0) == 1)
						|| ((((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(0).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
					// Repeats the player and MenuAccessor checks because the pattern variables
					// from the condition above are not in scope here.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
						// The copy gives slot 10 its own stack, so clearing slot 0 further down
						// does not empty the moved item.
						ItemStack _setstack = (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(0).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						// The count set here is the one the copy already has; with the layout
						// checked above it is 1 for slots 0 and 1 and 64 for slot 2.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever is already in slot 10 is handed to the player's inventory
						// first, so overwriting the slot on the next line does not destroy it; an
						// empty slot hands over an empty stack.
						_player.getInventory().placeItemBackInInventory(_playerMenu.getSlots().get(10).getItem().copy());
						// Writes the marked copy into output slot 10, which pairs with input slot
						// 0; every later block keeps the same offset of ten.
						_playerMenu.getSlots().get(10).set(_setstack);
						// Pushes the changed slots of the open menu to the client so the output
						// slot shows the new stack.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same two-enchantment test as for slot 0, applied to slot 1, whose target is slot
				// 11.
				if (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? 1
								: 0) == 1)
						|| ((((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
					// From here each block follows the slot 0 pattern: copy the input stack,
					// return the old output stack to the inventory, then set the output slot and
					// broadcast.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
						ItemStack _setstack = (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// The previous contents of slot 11 go to the player before the copy from
						// slot 1 replaces them.
						_player.getInventory().placeItemBackInInventory(_playerMenu.getSlots().get(11).getItem().copy());
						_playerMenu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 2 is the one input that holds 64 items, so a marked stack here moves to
				// slot 12 as a full stack of 64.
				if (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? 1
								: 0) == 1)
						|| ((((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(2).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
						ItemStack _setstack = (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(2).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// Slot 12 is emptied into the player's inventory before receiving the copy
						// from slot 2.
						_player.getInventory().placeItemBackInInventory(_playerMenu.getSlots().get(12).getItem().copy());
						_playerMenu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 to 7 are tested the same way; a stack in any of them that has either
				// enchantment moves to the slot ten higher.
				if (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? 1
								: 0) == 1)
						|| ((((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
						ItemStack _setstack = (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// Old contents of slot 13 go back to the player before slot 3's copy is
						// placed.
						_player.getInventory().placeItemBackInInventory(_playerMenu.getSlots().get(13).getItem().copy());
						_playerMenu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 4 pairs with output slot 14.
				if (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? 1
								: 0) == 1)
						|| ((((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
						ItemStack _setstack = (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_playerMenu.getSlots().get(14).getItem().copy());
						_playerMenu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 5 pairs with output slot 15.
				if (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? 1
								: 0) == 1)
						|| ((((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
						ItemStack _setstack = (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_playerMenu.getSlots().get(15).getItem().copy());
						_playerMenu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 6 pairs with output slot 16.
				if (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? 1
								: 0) == 1)
						|| ((((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
						ItemStack _setstack = (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_playerMenu.getSlots().get(16).getItem().copy());
						_playerMenu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 7 pairs with output slot 17, the last pair.
				if (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? 1
								: 0) == 1)
						|| ((((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
						ItemStack _setstack = (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						// Old contents of slot 17 go back to the player before slot 7's copy is
						// placed.
						_player.getInventory().placeItemBackInInventory(_playerMenu.getSlots().get(17).getItem().copy());
						_playerMenu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Wiping slots 0 to 7 must come after all eight move blocks; in the other order
				// the marked stacks would be read as empty and lost. Unmarked inputs are consumed
				// here, and slot 8 is left as it is.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
					// Slot 0 is set to ItemStack.EMPTY whether or not its stack was copied above.
					_playerMenu.getSlots().get(0).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				// Clears slot 1 the same way.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
					_playerMenu.getSlots().get(1).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				// Clears slot 2, removing the 64-item stack required by the layout check.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
					_playerMenu.getSlots().get(2).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				// Slots 3 to 7 were already checked as empty, so these clears leave them as the
				// check found them.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
					_playerMenu.getSlots().get(3).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
					_playerMenu.getSlots().get(4).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
					_playerMenu.getSlots().get(5).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
					_playerMenu.getSlots().get(6).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
					_playerMenu.getSlots().get(7).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				{
					// The scoreboard comes from the entity's own level, so the score change
					// applies in whichever level the player is in.
					Scoreboard _sc = entity.level().getScoreboard();
					// The objective is looked up and, when absent, created under this exact
					// string, so other code reading the same objective must use an identical name.
					String _ov = "中途加材料";
					Objective _obj = _sc.getObjective(_ov);
					// Creates the objective only when it does not exist yet: a dummy criterion
					// that nothing updates on its own, shown as a plain integer, with the name
					// also used as its display text.
					if (_obj == null)
						_obj = _sc.addObjective(_ov, ObjectiveCriteria.DUMMY, Component.literal(_ov),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Sets the player's score in that objective to 0, creating the score entry
					// when the player has none; the holder is keyed by the scoreboard name only.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj)
							.set(0);
				}
				{
					// These fields live in the player's attached data, so the writes below act on
					// the same object that the LianGu check at the top read.
					net.veldenia.network.VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					vars.LianGuJinDu = 0;
					vars.lg_ke = 0;
					// LianGuJinDu and lg_ke are zeroed while GuFang gets the fixed value 626.
					vars.GuFang = 626;
					// Flags the attachment as changed so the new values are sent to the client;
					// without it the client could keep showing the old values.
					vars.markSyncDirty();
				}
				// The effect is added only on the server side of a living entity, which the player
				// always is once this branch is reached.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
					// Duration 2 ticks, amplifier 1, not ambient and with no particles, so LGKE
					// applies for a very short moment without showing particles.
					_entity.addEffect(
							new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
				}
			}
		}
	}

	/**
	 * Returns the item count in the given slot of the player's open menu, or 0 when the entity is
	 * not a player or the menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotid) {
		// Uses the same player and MenuAccessor pattern as every inline slot read above, so a
		// count of 0 here lines up with the ItemStack.EMPTY fallback those reads use.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(slotid).getItem();
			// A null stack falls through to 0 as well; an empty stack returns its own count, which
			// is 0.
			if (stack != null)
				return stack.getCount();
		}
		// 0 is the fallback for every case that cannot read a stack, and it is the value the
		// layout check expects for slots 3 to 7.
		return 0;
	}
}
