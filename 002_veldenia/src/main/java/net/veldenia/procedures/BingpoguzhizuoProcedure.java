/*
 * Checks a player's open mod menu for an exact arrangement and, when it matches, consumes the
 * inputs and resets several kinds of player state. The arrangement is BINGPOGUGUFANG in slot 8,
 * exactly one each of DAHUNGU, XIAO_HUN_GU and BING_ZHUI_GU in slots 0–2, and slots 3–7 empty; the
 * step also needs the LianGu player variable to be false. Before slots 0–7 are cleared, any input
 * carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into output slot 10–17,
 * and whatever was there goes back to the inventory. It then zeroes a scoreboard score and two
 * player variables, sets GuFang to 155 and applies a short LGKE effect. Slot reads use
 * getAmountInGUISlot or the same inline pattern, and both yield empty or zero when no MenuAccessor
 * menu is open.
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
 * Has only static members and no fields; each call works from the entity's open menu, its attached
 * player variables and the level's scoreboard.
 */
public class BingpoguzhizuoProcedure {
	/**
	 * Runs the whole check-and-consume step in one pass. Nothing changes unless every nested
	 * condition holds, so a partial arrangement leaves slots, scores and variables as they were.
	 * world supplies the registry for enchantment lookups; entity supplies the menu, the
	 * scoreboard name and the variables.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any access, since every later step dereferences it.
		if (entity == null)
			return;
		// Goes on only while the LianGu player variable is false. This method reads that flag but
		// never sets it, so any gating of repeated runs depends on whatever code changes LianGu.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Each slot read follows one pattern: a Player whose containerMenu implements
			// MenuAccessor yields the slot's stack, and anything else yields ItemStack.EMPTY,
			// whose item is air. For a non-player the required-item tests therefore fail. Slot 8
			// must hold BINGPOGUGUFANG, and it is never cleared below, so it stays in the menu
			// after the step.
			if ((entity instanceof Player _plrCldSlt33 && _plrCldSlt33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BINGPOGUGUFANG.get()) {
				// Slot 0 needs DAHUNGU with a count of exactly 1. A stack of 2 fails here, so
				// extra copies block the whole step instead of being partly consumed.
				if ((entity instanceof Player _plrCldSlt34 && _plrCldSlt34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.DAHUNGU.get()
						&& getAmountInGUISlot(entity, 0) == 1) {
					// Slot 1 follows the same exactly-one rule with XIAO_HUN_GU.
					if ((entity instanceof Player _plrCldSlt36 && _plrCldSlt36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.XIAO_HUN_GU.get()
							&& getAmountInGUISlot(entity, 1) == 1) {
						// Slot 2 follows the same exactly-one rule with BING_ZHUI_GU.
						if ((entity instanceof Player _plrCldSlt38 && _plrCldSlt38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
								? _mAcc.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_ZHUI_GU.get()
								&& getAmountInGUISlot(entity, 2) == 1) {
							// Slots 3 through 7 must be empty: the item must be air and the count
							// 0, since getAmountInGUISlot reports 0 for an empty stack.
							if ((entity instanceof Player _plrCldSlt41 && _plrCldSlt41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
									? _mAcc.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 3) == 0) {
								if ((entity instanceof Player _plrCldSlt42 && _plrCldSlt42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
										? _mAcc.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 4) == 0) {
									if ((entity instanceof Player _plrCldSlt43 && _plrCldSlt43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
											? _mAcc.getSlots().get(5).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 5) == 0) {
										if ((entity instanceof Player _plrCldSlt44 && _plrCldSlt44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
												? _mAcc.getSlots().get(6).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 6) == 0) {
											// This is the last emptiness check. Passing it commits
											// the step, and everything below runs with no further
											// conditions apart from the per-slot enchantment
											// tests.
											if ((entity instanceof Player _plrCldSlt45 && _plrCldSlt45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
													? _mAcc.getSlots().get(7).getItem()
													: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
													&& getAmountInGUISlot(entity, 7) == 0) {
												// An input counts as kept when its level of either
												// the ben_ming_gu or the lian_gu_shi_bao_liu
												// enchantment is nonzero; the != 0 ? 1 : 0 form
												// reduces each level to a flag. getOrThrow throws if
												// a key is absent from the world's enchantment
												// registry, so both enchantments must be registered
												// for the step to finish.
												if ((((entity instanceof Player _plrCldSlt46 && _plrCldSlt46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldSlt47 && _plrCldSlt47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
													// Input slot N maps to output slot N + 10, here slot
													// 0 to slot 10.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														// copy() gives the output slot its own stack object,
														// separate from the one about to be removed from
														// slot 0.
														ItemStack _setstack = (entity instanceof Player _plrCldSlt76
																&& _plrCldSlt76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(0).getItem()
																		: ItemStack.EMPTY).copy();
														// Sets the count to the slot's current count, which
														// the checks above fix at 1 for slot 0.
														_setstack.setCount(getAmountInGUISlot(entity, 0));
														// Whatever already sits in slot 10 goes back to the
														// player's inventory first, so overwriting the slot
														// on the next lines does not drop it.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
														_menu.getSlots().get(10).set(_setstack);
														// broadcastChanges sends the changed slot contents
														// to the listeners of the open menu.
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same keep rule for input slot 1, copied into
												// output slot 11.
												if ((((entity instanceof Player _plrCldSlt78 && _plrCldSlt78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldSlt79 && _plrCldSlt79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrCldSlt77
																&& _plrCldSlt77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(1).getItem()
																		: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 1));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
														_menu.getSlots().get(11).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same keep rule for input slot 2, copied into
												// output slot 12.
												if ((((entity instanceof Player _plrCldSlt81 && _plrCldSlt81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(2).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldSlt82 && _plrCldSlt82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(2).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrCldSlt80
																&& _plrCldSlt80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(2).getItem()
																		: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 2));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
														_menu.getSlots().get(12).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same keep rule for input slot 3 and output slot
												// 13; slots 4 to 7 repeat the pattern up to output
												// slot 17.
												if ((((entity instanceof Player _plrCldSlt84 && _plrCldSlt84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(3).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldSlt85 && _plrCldSlt85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(3).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrCldSlt83
																&& _plrCldSlt83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(3).getItem()
																		: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
														_menu.getSlots().get(13).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Input slot 4 pairs with output slot 14.
												if ((((entity instanceof Player _plrCldSlt87 && _plrCldSlt87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(4).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldSlt88 && _plrCldSlt88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(4).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrCldSlt86
																&& _plrCldSlt86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(4).getItem()
																		: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
														_menu.getSlots().get(14).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Input slot 5 pairs with output slot 15.
												if ((((entity instanceof Player _plrCldSlt90 && _plrCldSlt90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(5).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldSlt91 && _plrCldSlt91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(5).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrCldSlt89
																&& _plrCldSlt89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(5).getItem()
																		: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
														_menu.getSlots().get(15).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Input slot 6 pairs with output slot 16.
												if ((((entity instanceof Player _plrCldSlt93 && _plrCldSlt93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(6).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldSlt94 && _plrCldSlt94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(6).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrCldSlt92
																&& _plrCldSlt92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(6).getItem()
																		: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
														_menu.getSlots().get(16).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Input slot 7 pairs with output slot 17.
												if ((((entity instanceof Player _plrCldSlt96 && _plrCldSlt96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(7).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldSlt97 && _plrCldSlt97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(7).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrCldSlt95
																&& _plrCldSlt95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(7).getItem()
																		: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
														_menu.getSlots().get(17).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Clearing begins only after all eight copy checks.
												// If the clears ran first, the copies would read
												// empty stacks and have count 0. Each of slots 0 to
												// 7 is replaced with ItemStack.EMPTY whether kept or
												// not, so inputs without either enchantment are
												// consumed outright.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(0).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(1).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(2).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(3).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(4).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(5).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(6).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(7).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												{
													// The scoreboard objective is looked up by this
													// literal name, and the same string serves as its
													// display name.
													final String _objName = "中途加材料";
													Entity _ent = entity;
													Scoreboard _sc = _ent.level().getScoreboard();
													Objective _so = _sc.getObjective(_objName);
													// Creates the objective on first use with the DUMMY
													// criterion, integer rendering and a null number
													// format; later calls find it and reuse it.
													if (_so == null) {
														_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
													}
													// The score is keyed by the entity's scoreboard name
													// through ScoreHolder.forNameOnly, not by the entity
													// itself, and is reset to 0 each time the step
													// completes.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
												}
												{
													// Each variable change fetches the attached
													// PlayerVariables and then calls markSyncDirty, so
													// the new value is flagged for syncing.
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// LianGuJinDu here and lg_ke below are both reset to
													// 0.
													_vars.LianGuJinDu = (double) 0;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.lg_ke = (double) 0;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// GuFang takes the fixed value 155 on every
													// completed step, whatever it held before.
													_vars.GuFang = (double) 155;
													_vars.markSyncDirty();
												}
												// Adds LGKE for 2 ticks at amplifier 1, with the
												// ambient and visible flags off. The isClientSide
												// check limits this to the logical server.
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
	 * Returns the count of the stack in slot sltid of the entity's open menu, or 0 when the entity
	 * is not a Player or its menu does not implement MenuAccessor. An empty stack reports 0, so 0
	 * also means the slot is empty. sltid must be a valid index into getSlots(), or the list
	 * access throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plrCldCcnt10 && _plrCldCcnt10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCcnt) {
			ItemStack _is = _mCcnt.getSlots().get(sltid).getItem();
			// The null guard returns 0 instead of failing if a slot ever yields null.
			if (_is != null)
				return _is.getCount();
			return 0;
		}
		return 0;
	}
}
