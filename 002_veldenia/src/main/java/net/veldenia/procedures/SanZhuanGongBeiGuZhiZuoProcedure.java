/*
 * Runs a fixed crafting step on the player's open menu, but only while the player variable LianGu
 * is false. Slot 8 must hold the SAN_ZHUAN_GONG_BEI_GU_GU_FANG item, slots 0 to 2 must each hold
 * exactly one GONGBEIGU, and slots 3 to 7 must be empty. When all of that holds, each input slot
 * carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied to the slot ten above it,
 * and then slots 0 to 7 are emptied. Next, the caller's score on a dummy objective is set to zero,
 * three player variables are reset, and on the server the LGKE effect is applied briefly. Every
 * slot read goes through the menu's MenuAccessor view, and getAmountInGUISlot supplies the stack
 * sizes for those same slots.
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
 * Holds only static members and keeps no state between calls; everything it needs is read from the
 * entity and level passed to execute.
 */
public class SanZhuanGongBeiGuZhiZuoProcedure {
	/**
	 * Does nothing unless every precondition holds. The checks form a chain of nested ifs, so the
	 * first failing slot ends the call with nothing changed. The world argument is used only for
	 * its registry access, to resolve the two enchantments. Slots, scores and variables all come
	 * from the entity itself.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity stops here, before getData or any menu lookup is called on it.
		if (entity == null)
			return;
		// LianGu is read from the attached player variables before any slot is looked at, and when
		// it is true nothing else runs. This data read happens for any entity type, not only
		// players.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Each slot read resolves the menu afresh. For a non-player, or a menu that is not a
			// MenuAccessor, the read yields ItemStack.EMPTY, whose item is air. The comparison
			// with the recipe item then fails, so such an entity always ends here. Slot 8 is only
			// compared and is never written by this method.
			if (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.SAN_ZHUAN_GONG_BEI_GU_GU_FANG.get()) {
				// Slots 0 to 2 need both the GONGBEIGU item and a count of exactly 1. For example,
				// a stack of 2 GONGBEIGU in slot 0 matches the item test but fails the count test,
				// and the call ends.
				if (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GONGBEIGU.get()
						&& (getAmountInGUISlot(entity, 0)) == 1) {
					// Same test as for slot 0. Each of the three slots is checked on its own, so
					// the player needs three separate single items; one stack of 3 in a single
					// slot does not pass.
					if (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GONGBEIGU.get()
							&& (getAmountInGUISlot(entity, 1)) == 1) {
						if (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GONGBEIGU.get()
								&& (getAmountInGUISlot(entity, 2)) == 1) {
							// Slots 3 to 7 must be empty: the item test must see air and
							// getAmountInGUISlot must return 0. Any leftover item in these slots
							// blocks the whole step.
							if (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
									&& (getAmountInGUISlot(entity, 3)) == 0) {
								if (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& (getAmountInGUISlot(entity, 4)) == 0) {
									if (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
											&& (getAmountInGUISlot(entity, 5)) == 0) {
										if (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
												&& (getAmountInGUISlot(entity, 6)) == 0) {
											// This is the last gate. Once it passes, every later
											// step runs; the only further checks are the
											// player-and-menu pattern tests inside each block.
											if (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
													.getItem() == Blocks.AIR.asItem()
													&& (getAmountInGUISlot(entity, 7)) == 0) {
												// Enchanted inputs are kept: copied into the matching output slot (input + 10)
												if ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
														|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
													// An input is kept when either enchantment has a
													// nonzero level on it. lookupOrThrow and getOrThrow
													// throw if the enchantment registry or either key is
													// absent, so both IDs must be registered for this
													// method to run at all. The pattern here binds the
													// player and menu again so that slots can be
													// written.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
														// copy gives an independent stack, so emptying slot
														// 0 later does not also empty the output stored in
														// slot 10.
														ItemStack _setstack = ((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(0).getItem()
																: ItemStack.EMPTY)
																.copy();
														// The count is taken from the same slot the stack
														// was copied from, which the gate above fixed at 1.
														// For example, one enchanted GONGBEIGU in slot 0
														// becomes one copy in slot 10.
														_setstack.setCount(getAmountInGUISlot(entity, 0));
														// Whatever already sits in slot 10 is handed back to
														// the player's inventory before it is overwritten,
														// so an earlier output is not destroyed. The vanilla
														// method drops whatever does not fit in the
														// inventory.
														_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(10).getItem().copy());
														_mi.getSlots().get(10).set(_setstack);
														// Sends the changed slot contents to the client so
														// that its view matches the server.
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same keep test for slot 1, with the result going
												// to slot 11. The blocks that follow, for slots 2 to
												// 7, repeat this pattern with the output index
												// always equal to the input index plus 10.
												if ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
														|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
														ItemStack _setstack = ((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(1).getItem()
																: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 1));
														// Returns the old contents of slot 11 to the player
														// before the kept copy replaces them, as is done for
														// slot 10.
														_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(11).getItem().copy());
														_mi.getSlots().get(11).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
														|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
														ItemStack _setstack = ((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(2).getItem()
																: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 2));
														_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(12).getItem().copy());
														_mi.getSlots().get(12).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slots 3 to 7 go through the same code as slots 0
												// to 2; their outputs go to slots 13 to 17.
												if ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
														|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
														ItemStack _setstack = ((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(3).getItem()
																: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(13).getItem().copy());
														_mi.getSlots().get(13).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
														|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
														ItemStack _setstack = ((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(4).getItem()
																: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(14).getItem().copy());
														_mi.getSlots().get(14).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
														|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
														ItemStack _setstack = ((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(5).getItem()
																: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(15).getItem().copy());
														_mi.getSlots().get(15).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
														|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
														ItemStack _setstack = ((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(6).getItem()
																: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(16).getItem().copy());
														_mi.getSlots().get(16).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Last keep test, from slot 7 to slot 17. Only after
												// this block are the inputs cleared below.
												if ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
														|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
														ItemStack _setstack = ((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(7).getItem()
																: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(17).getItem().copy());
														_mi.getSlots().get(17).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Inputs are removed only after all kept copies
												// exist in slots 10-17. Slot 8 is not
												// cleared here. Only slots 0-7 are set empty.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
													// Clearing must come after every copy block, because
													// each copy reads slots 0 to 7 directly. If these
													// writes ran first, every kept copy would be an
													// empty stack.
													_mi.getSlots().get(0).set(ItemStack.EMPTY);
													_mi.getSlots().get(1).set(ItemStack.EMPTY);
													_mi.getSlots().get(2).set(ItemStack.EMPTY);
													_mi.getSlots().get(3).set(ItemStack.EMPTY);
													_mi.getSlots().get(4).set(ItemStack.EMPTY);
													_mi.getSlots().get(5).set(ItemStack.EMPTY);
													_mi.getSlots().get(6).set(ItemStack.EMPTY);
													_mi.getSlots().get(7).set(ItemStack.EMPTY);
													// A single broadcast after all eight writes syncs
													// the emptied inputs together.
													_player.containerMenu.broadcastChanges();
												}
												{
													// The score written is always 0, whatever it was
													// before.
													final int _value = 0;
													// The same string serves as the objective's lookup
													// key and as its display text.
													final String _scoreboardName = "中途加材料";
													Scoreboard _sc = entity.level().getScoreboard();
													// getObjective returns null when the objective does
													// not exist yet. In that case it is created on first
													// use, with the DUMMY criterion and integer
													// rendering.
													Objective _so = _sc.getObjective(_scoreboardName);
													if (_so == null)
														_so = _sc.addObjective(_scoreboardName, ObjectiveCriteria.DUMMY, Component.literal(_scoreboardName), ObjectiveCriteria.RenderType.INTEGER, true, null);
													// The score holder is built from the entity's
													// scoreboard name only, so the value is keyed by
													// that name. getOrCreatePlayerScore adds the entry
													// if it is missing, so a first-time player also ends
													// up at 0.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(_value);
												}
												{
													// The three fields are written on the stored data
													// object. markSyncDirty is called once, after all
													// three writes, so a single update covers them.
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.LianGuJinDu = 0;
													_vars.lg_ke = 0;
													// GuFang is set to 70, unlike the other two fields,
													// which are reset to 0.
													_vars.GuFang = 70;
													_vars.markSyncDirty();
												}
												// The effect is added only on a server-side level
												// and skipped on the client. The arguments give a
												// duration of 2 ticks and amplifier 1, with ambient
												// and visible both false.
												if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open menu. It returns 0 when the entity
	 * is not a player or the menu is not a MenuAccessor, and an empty slot also gives 0 because
	 * the empty stack reports count 0. sltid is not range-checked, so it must be a valid slot
	 * index for the open menu, or the list lookup throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// The null test means a slot returning null yields 0 here instead of throwing.
			if (_stk != null)
				return _stk.getCount();
		}
		// Shared fallback for every case that does not match above.
		return 0;
	}
}
