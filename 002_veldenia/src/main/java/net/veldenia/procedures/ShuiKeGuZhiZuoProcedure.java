/*
 * Runs one fixed crafting step in a mod menu, and only while the player's LianGu variable is
 * false. The step needs slot 8 to hold SHUI_KE_GU_GU_FANG, slots 0 to 2 to hold exactly one
 * SHUI_JIAN_GU, SHUI_GUANG_GU and YU_LIN_GU, and slots 3 to 7 to be empty. Then each input slot i
 * from 0 to 7 whose stack carries the veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu
 * enchantment is copied into slot i+10. After that, slots 0 to 7 are cleared, a scoreboard score
 * and some player variables are reset, and on the server the LGKE effect is applied. Every stack
 * count is read through getAmountInGUISlot.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ShuiKeGuZhiZuoProcedure {
	/**
	 * Takes the level, used only for enchantment registry lookups, and the entity whose open menu,
	 * scoreboard entry and player data are changed; a null entity returns at once and nothing is
	 * changed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing in this method sets LianGu, so while it stays false each call re-runs the full
		// slot check below.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Each test reads the slot through the player's open container menu; when the entity
			// is not a Player or the menu is not a MenuAccessor, ItemStack.EMPTY is read in its
			// place. Slots 0 to 2 need the right item and a count of exactly 1, so a stack of 2 in
			// slot 0 blocks the whole step. Slots 3 to 7 must read as air with a count of 0. The
			// && chain stops at the first test that fails.
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(8).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUI_KE_GU_GU_FANG.get())
					&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUI_JIAN_GU.get()
							&& getAmountInGUISlot(entity, 0) == 1)
					&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUI_GUANG_GU.get()
							&& getAmountInGUISlot(entity, 1) == 1)
					&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_LIN_GU.get()
							&& getAmountInGUISlot(entity, 2) == 1)
					&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
					&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
					&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
					&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
					&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
				// The "!= 0 ? 1 : 0) == 1" form is a plain non-zero test, so any level of either
				// enchantment qualifies slot 0. Each key is resolved through the level's
				// enchantment registry with getOrThrow, so a key that is missing from that
				// registry throws instead of counting as absent.
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY))
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY))
										.getEnchantmentLevel(
												(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
					// The Player and MenuAccessor checks repeat here because the pattern variables
					// from the condition above are not in scope inside this block.
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							// copy() makes the stack for slot 10 a separate object, so the stack
							// that slot 0 loses in the clearing step below does not affect the
							// copy in slot 10.
							ItemStack stackToSet = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? _ma.getSlots().get(0).getItem()
									: ItemStack.EMPTY).copy();
							// Sets the copy's count to the current slot-0 count, which the outer
							// check has already fixed at 1. For example, one enchanted
							// SHUI_JIAN_GU gives a one-item copy.
							stackToSet.setCount(getAmountInGUISlot(entity, 0));
							// The old slot-10 item goes back to the player's inventory first,
							// because the set on the next line overwrites it and would otherwise
							// lose it. For example, if slot 10 held an earlier copy, that copy
							// ends up in the inventory and the new copy takes its place.
							_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(10).getItem().copy());
							_menuAccessor.getSlots().get(10).set(stackToSet);
							// broadcastChanges sends the changed slot contents to the menu's
							// listeners so the client view matches.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot 1 uses the same enchantment test and copy, with slot 11 as the target; each
				// input slot maps to the slot 10 places above it.
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY))
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY))
										.getEnchantmentLevel(
												(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							ItemStack stackToSet = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? _ma.getSlots().get(1).getItem()
									: ItemStack.EMPTY).copy();
							stackToSet.setCount(getAmountInGUISlot(entity, 1));
							_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(11).getItem().copy());
							_menuAccessor.getSlots().get(11).set(stackToSet);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot 2 mirrors into slot 12 by the same rule.
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY))
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY))
										.getEnchantmentLevel(
												(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							// As with slots 0 and 1, the count set below is the current count,
							// which the outer check fixed at 1 for slot 2.
							ItemStack stackToSet = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? _ma.getSlots().get(2).getItem()
									: ItemStack.EMPTY).copy();
							stackToSet.setCount(getAmountInGUISlot(entity, 2));
							_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(12).getItem().copy());
							_menuAccessor.getSlots().get(12).set(stackToSet);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Slots 3 to 7 run the same enchantment test and copy, with slots 13 to 17 as
				// targets, and they read the stacks left after the earlier slots were mirrored.
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY))
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY))
										.getEnchantmentLevel(
												(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							ItemStack stackToSet = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? _ma.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							stackToSet.setCount(getAmountInGUISlot(entity, 3));
							// The target slot's old item always returns to the inventory before
							// the overwrite, here slot 13.
							_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(13).getItem().copy());
							_menuAccessor.getSlots().get(13).set(stackToSet);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY))
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY))
										.getEnchantmentLevel(
												(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							ItemStack stackToSet = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? _ma.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							stackToSet.setCount(getAmountInGUISlot(entity, 4));
							_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(14).getItem().copy());
							_menuAccessor.getSlots().get(14).set(stackToSet);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY))
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY))
										.getEnchantmentLevel(
												(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							ItemStack stackToSet = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? _ma.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							stackToSet.setCount(getAmountInGUISlot(entity, 5));
							_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(15).getItem().copy());
							_menuAccessor.getSlots().get(15).set(stackToSet);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY))
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY))
										.getEnchantmentLevel(
												(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							ItemStack stackToSet = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? _ma.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							stackToSet.setCount(getAmountInGUISlot(entity, 6));
							_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(16).getItem().copy());
							_menuAccessor.getSlots().get(16).set(stackToSet);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY))
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY))
										.getEnchantmentLevel(
												(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							ItemStack stackToSet = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? _ma.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							stackToSet.setCount(getAmountInGUISlot(entity, 7));
							_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(17).getItem().copy());
							_menuAccessor.getSlots().get(17).set(stackToSet);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Clearing must come after all the mirroring above, because the copies read slots
				// 0 to 7. Clearing first would leave slots 10 to 17 without copies. Only slots 0
				// to 7 are cleared here; slot 8 keeps its item.
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						// Slots 0 and 1 are cleared together under one broadcast, while slots 2 to
						// 7 each get their own set and broadcast; the end state is the same, with
						// all eight input slots empty.
						_menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
						// The broadcast after each clear keeps the client view of the menu in step
						// with every emptied slot.
						_player.containerMenu.broadcastChanges();
					}
				}
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						_menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						_menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						_menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						_menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						_menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						_menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					// Sets the player's score on a scoreboard objective found by a fixed name to
					// 0. The score is keyed by the entity's scoreboard name, so it follows that
					// name and not the entity object.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
					// If the objective is missing, it is created with the DUMMY criteria and
					// integer display, and the same string is used as both its name and its title.
					// This way the score lookup below never receives a null objective.
					if (_so == null)
						_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					// getOrCreatePlayerScore adds an entry when the player has none yet, so set(0)
					// always writes to a real score.
					ScoreAccess _s = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					// The score becomes 0 whatever it held before, including when the entry was
					// just created.
					_s.set(0);
				}
				// LianGuJinDu and lg_ke are both set to 0, and markSyncDirty is called on the same
				// data object after each write.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// GuFang is overwritten with the fixed value 38, whatever it held before.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 38;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// Applies LGKE for 2 ticks at amplifier 1, which is level 2, with the ambient and
				// visible flags both false. The isClientSide test restricts this to the server
				// side of the level.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a Player or the menu is of another type. An empty slot also
	 * gives 0, because an empty stack has a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player) {
			if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// sltid is not range-checked here; the callers pass only 0 to 7.
				ItemStack itemstackSlot = _menuAccessor.getSlots().get(sltid).getItem();
				if (itemstackSlot != null)
					return itemstackSlot.getCount();
			}
		}
		// Reached for a non-player, a menu of another type or a null stack; all three give 0,
		// which passes the slot 3 to 7 emptiness checks.
		return 0;
	}
}
