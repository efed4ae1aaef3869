/*
 * Consumes a fixed set of ingredients from the player's open mod menu and resets related player
 * state. execute first checks, in one short-circuited condition, that the player flag LianGu is
 * off, that slot 8 holds DA_BU_LIU_XING_GU_GU_FANG, that slots 0 to 2 each hold exactly one
 * specific item and that slots 3 to 7 are empty. When this passes, each of slots 0 to 7 whose
 * stack carries either of two named enchantments is copied into the slot ten places higher. Slots
 * 0 to 7 are then emptied, a scoreboard score and three player variables are set, and a brief mob
 * effect is applied. getAmountInGUISlot supplies the stack counts for both the check and the
 * copies.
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
 * Holds only static members and keeps no state between calls; everything it reads or writes lives
 * in the open menu, the player's attached variables or the scoreboard.
 */
public class DaBuLiuXingGuGuFang2Procedure {
	/**
	 * Expects the entity whose open container is a MenuAccessor. For any other entity or menu,
	 * every slot read falls back to ItemStack.EMPTY, the slot 8 test fails and nothing changes.
	 * world is used only for its registry access when resolving enchantments.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData or any slot access is reached.
		if (entity == null)
			return;
		// Each slot test reads the stack's item and, only if it matches, asks getAmountInGUISlot
		// for the count; a mismatch makes the ternary yield false. Empty slots are recognised as
		// Blocks.AIR.asItem() with a count of 0. Example: slot 0 holding two XING_BAN_DIAN_GU
		// fails because the count must be exactly 1, so the whole condition is false. Because the
		// && chain short-circuits, the first failing test ends evaluation and later slots are not
		// read.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (((entity
						instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.DA_BU_LIU_XING_GU_GU_FANG.get())
				&& ((((entity
						instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XING_BAN_DIAN_GU.get()) ? getAmountInGUISlot(entity, 0) == 1 : false)
						&& ((((entity
								instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.LIANG_XING_HUI_YING_GU.get())
								? getAmountInGUISlot(entity, 1) == 1
								: false) && ((((entity
										instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(2).getItem()
												: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()) ? getAmountInGUISlot(entity, 2) == 1
										: false) && ((((entity
												instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(3).getItem()
														: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem())
												? getAmountInGUISlot(entity, 3) == 0
												: false)
												&& ((((entity
														instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(4).getItem()
																: ItemStack.EMPTY)
														.getItem() == Blocks.AIR.asItem())
														? getAmountInGUISlot(entity, 4) == 0
														: false)
														&& ((((entity
																instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																		? _menu.getSlots().get(5).getItem()
																		: ItemStack.EMPTY)
																.getItem() == Blocks.AIR.asItem())
																? getAmountInGUISlot(entity, 5) == 0
																: false)
																&& ((((entity
																		instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																				? _menu.getSlots().get(6).getItem()
																				: ItemStack.EMPTY)
																		.getItem() == Blocks.AIR.asItem())
																		? getAmountInGUISlot(entity, 6) == 0
																		: false)
																		&& (((entity
																				instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																						? _menu.getSlots().get(7).getItem()
																						: ItemStack.EMPTY)
																				.getItem() == Blocks.AIR.asItem())
																				? getAmountInGUISlot(entity, 7) == 0
																				: false)))))))))) {
			// A slot is preserved when its stack has a nonzero level of ben_ming_gu or
			// lian_gu_shi_bao_liu; each "!= 0 ? 1 : 0 == 1" chain reduces to that boolean.
			// getOrThrow resolves each key from the world's enchantment registry, so both
			// enchantments must be registered or this call throws.
			if (((((entity
					instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1
					: 0) == 1
					|| (((((entity
							instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
							? 1
							: 0) == 1) {
				// Repeats the player and menu pattern match so that accessor is available for
				// writing the destination slot.
				if (entity instanceof Player _playerHasItem
						&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
					// The source stack is copied, so the stack placed in slot 10 stays independent
					// of slot 0, which is cleared further down.
					ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.copy();
					// The count is reapplied from getAmountInGUISlot; given the entry condition,
					// this is 1 for slot 0.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sat in slot 10 is handed back to the player's inventory
					// first, or dropped if there is no room, so the set on the next line does not
					// destroy it. If slot 10 was empty, the copy is empty and nothing is added.
					_playerHasItem.getInventory().placeItemBackInInventory(accessor.getSlots().get(10).getItem().copy());
					// Overwrites the destination slot with the preserved copy of the source stack.
					accessor.getSlots().get(10).set(_setstack);
					// broadcastChanges sends the updated slot contents to listeners of the menu.
					_playerHasItem.containerMenu.broadcastChanges();
				}
			}
			// Same preservation test as for slot 0, applied to slot 1. The destination is always
			// the source index plus 10, so slot 1 goes to slot 11.
			if (((((entity
					instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1
					: 0) == 1
					|| (((((entity
							instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
							? 1
							: 0) == 1) {
				if (entity instanceof Player _playerHasItem
						&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
					ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.copy();
					// For slot 1 the entry condition also fixes the count at 1.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Any existing content of slot 11 is returned to the inventory before it is
					// replaced.
					_playerHasItem.getInventory().placeItemBackInInventory(accessor.getSlots().get(11).getItem().copy());
					accessor.getSlots().get(11).set(_setstack);
					_playerHasItem.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 follows the same test and goes to slot 12.
			if (((((entity
					instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1
					: 0) == 1
					|| (((((entity
							instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
							? 1
							: 0) == 1) {
				if (entity instanceof Player _playerHasItem
						&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
					ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.copy();
					// For slot 2 the entry condition again fixes the count at 1.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_playerHasItem.getInventory().placeItemBackInInventory(accessor.getSlots().get(12).getItem().copy());
					accessor.getSlots().get(12).set(_setstack);
					_playerHasItem.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 repeat the same preservation block, targeting slots 13 to 17 in turn.
			if (((((entity
					instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1
					: 0) == 1
					|| (((((entity
							instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
							? 1
							: 0) == 1) {
				// Uses the same move sequence as the earlier slots: copy, reapply count, return
				// the old destination content, then set.
				if (entity instanceof Player _playerHasItem
						&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
					ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_playerHasItem.getInventory().placeItemBackInInventory(accessor.getSlots().get(13).getItem().copy());
					accessor.getSlots().get(13).set(_setstack);
					_playerHasItem.containerMenu.broadcastChanges();
				}
			}
			if (((((entity
					instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1
					: 0) == 1
					|| (((((entity
							instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
							? 1
							: 0) == 1) {
				if (entity instanceof Player _playerHasItem
						&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
					ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_playerHasItem.getInventory().placeItemBackInInventory(accessor.getSlots().get(14).getItem().copy());
					accessor.getSlots().get(14).set(_setstack);
					_playerHasItem.containerMenu.broadcastChanges();
				}
			}
			if (((((entity
					instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1
					: 0) == 1
					|| (((((entity
							instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
							? 1
							: 0) == 1) {
				if (entity instanceof Player _playerHasItem
						&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
					ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_playerHasItem.getInventory().placeItemBackInInventory(accessor.getSlots().get(15).getItem().copy());
					accessor.getSlots().get(15).set(_setstack);
					_playerHasItem.containerMenu.broadcastChanges();
				}
			}
			if (((((entity
					instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1
					: 0) == 1
					|| (((((entity
							instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
							? 1
							: 0) == 1) {
				if (entity instanceof Player _playerHasItem
						&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
					ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_playerHasItem.getInventory().placeItemBackInInventory(accessor.getSlots().get(16).getItem().copy());
					accessor.getSlots().get(16).set(_setstack);
					_playerHasItem.containerMenu.broadcastChanges();
				}
			}
			if (((((entity
					instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1
					: 0) == 1
					|| (((((entity
							instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
							? 1
							: 0) == 1) {
				if (entity instanceof Player _playerHasItem
						&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
					ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_playerHasItem.getInventory().placeItemBackInInventory(accessor.getSlots().get(17).getItem().copy());
					accessor.getSlots().get(17).set(_setstack);
					_playerHasItem.containerMenu.broadcastChanges();
				}
			}
			// Clearing runs only after all eight copies, because each copy reads its source slot;
			// doing it earlier would copy empty stacks. Slot 8 is not cleared, so the
			// DA_BU_LIU_XING_GU_GU_FANG stack remains in the menu.
			if (entity instanceof Player _playerHasItem
					&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
				// Setting ItemStack.EMPTY removes the ingredient outright; unlike the destination
				// slots, nothing is returned to the inventory here.
				accessor.getSlots().get(0).set(ItemStack.EMPTY);
				accessor.getSlots().get(1).set(ItemStack.EMPTY);
				accessor.getSlots().get(2).set(ItemStack.EMPTY);
				accessor.getSlots().get(3).set(ItemStack.EMPTY);
				accessor.getSlots().get(4).set(ItemStack.EMPTY);
				accessor.getSlots().get(5).set(ItemStack.EMPTY);
				accessor.getSlots().get(6).set(ItemStack.EMPTY);
				accessor.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast sends all eight cleared slots together.
				_playerHasItem.containerMenu.broadcastChanges();
			}
			{
				// Resets the player's score on the objective named in this block to 0, creating
				// the objective the first time it is needed.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when no objective with this name exists yet, which
				// triggers creation below.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null) {
					// Created with the dummy criterion and integer rendering; a dummy objective
					// changes only when code or commands set it, as this method does.
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER,
							true, null);
				}
				// The score is keyed by the entity's scoreboard name through
				// ScoreHolder.forNameOnly, so it matches the entries that commands address by
				// name.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each of the three following blocks fetches the same PLAYER_VARIABLES attachment,
				// changes one field and calls markSyncDirty. This one puts LianGuJinDu back to
				// 0.0.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				// lg_ke is also reset to 0.0 on every successful run.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				// GuFang is set to the fixed value 352.0 on every successful run, whatever
				// enchantments the ingredients carried.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.GuFang = 352.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the logical server. It lasts 2 ticks at amplifier 1,
			// with the ambient and visible flags both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player or the open menu is another type.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Uses the same pattern match as the slot reads in execute, so both agree on which menu
		// they inspect.
		if (entity instanceof Player player
				&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			ItemStack stack = accessor.getSlots().get(sltid).getItem();
			// Null guard on the slot content. An empty slot holds ItemStack.EMPTY, whose count is
			// 0, the same as the fallback.
			if (stack != null)
				return stack.getCount();
		}
		// This fallback also lets the entry condition's empty-slot tests read 0 when no matching
		// menu is open.
		return 0;
	}
}
