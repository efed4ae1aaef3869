/*
 * Runs a fixed recipe check against the player's open mod menu and, only on an exact match, moves
 * ingredients and updates per-player state. `execute` reads each slot live through repeated Player
 * and MenuAccessor pattern checks, and `getAmountInGUISlot` supplies the stack counts. Steps run
 * in this order: all nine input slots are verified first, then qualifying stacks in slots 0 to 7
 * are copied into slots 10 to 17, then the inputs are cleared. After that, a scoreboard score and
 * three fields of the PLAYER_VARIABLES attachment are set, and a short effect is applied. The menu
 * slots, the scoreboard and that attachment are the state this class changes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Checks one fixed slot layout in the player's open menu. If every slot matches, it copies the
 * enchanted stacks into the output row, empties slots 0 to 7 and resets the player's LianGu
 * progress values.
 */
public class XuehenguzhizuoProcedure {
	/**
	 * Returns at once on a null entity. For any other entity, every check must pass in sequence,
	 * or nothing in the menu, scoreboard or variables is changed. The open menu has to expose at
	 * least eighteen slots (indices 0 to 17), because the list lookups below index up to 17.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A true LianGu flag blocks the whole recipe. This method reads the flag but never writes
		// it.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Slot 8 is matched by item only. Its count is not checked, and it is not emptied
			// later, so the same stack can satisfy this check again on the next call.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEHENGUGUFANG.get()) {
				// Every slot read uses the same pattern. When the entity is not a Player or its
				// open menu is not a MenuAccessor, the ternary yields ItemStack.EMPTY, whose item
				// is air, so these item comparisons fail and the method ends without changes.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIEXUEGU.get()) {
					// Counts must match exactly, not at least. One item in slot 0 passes, and two
					// fail.
					if (getAmountInGUISlot(entity, 0) == 1) {
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) {
							// Slot 1 needs exactly 30. A stack of 29 or 31 fails this check.
							if (getAmountInGUISlot(entity, 1) == 30) {
								// The required ingredient is a block, so it is compared through
								// its item form from asItem.
								if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.XUELIANCAO.get().asItem()) {
									// Slot 2 needs exactly ten.
									if (getAmountInGUISlot(entity, 2) == 10) {
										// Slots 3 to 7 each need both an air item and a count of 0
										// before anything is moved.
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
											if (getAmountInGUISlot(entity, 3) == 0) {
												if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
													if (getAmountInGUISlot(entity, 4) == 0) {
														if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
															if (getAmountInGUISlot(entity, 5) == 0) {
																if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
																	if (getAmountInGUISlot(entity, 6) == 0) {
																		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
																			if (getAmountInGUISlot(entity, 7) == 0) {
																				// A stack qualifies for copying when either of the
																				// two named enchantments has a nonzero level on it.
																				// Both keys are looked up in the world's enchantment
																				// registry, and the lookups throw if a key is not
																				// registered there.
																				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
																					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
																						// The copy has to be separate from the stack in slot
																						// 0, because slot 0 is set to EMPTY further down.
																						// setCount applies the same count the slot holds, so
																						// all units of the stack are carried over.
																						ItemStack _setstack = ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) ? menu2.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
																						_setstack.setCount(getAmountInGUISlot(entity, 0));
																						// Whatever output slot 10 held is first handed back
																						// to the player's inventory as a copy, so it is not
																						// overwritten and lost when the slot is set on the
																						// next line.
																						_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
																						menu.getSlots().get(10).set(_setstack);
																						// broadcastChanges sends the changed slot contents
																						// to the client's view of the menu.
																						_plr.containerMenu.broadcastChanges();
																					}
																				}
																				// Same transfer for slot 1 into slot 11. On this
																				// path it moves all 30 items when either enchantment
																				// is present.
																				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
																					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
																						ItemStack _setstack = ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) ? menu2.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
																						_setstack.setCount(getAmountInGUISlot(entity, 1));
																						_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
																						menu.getSlots().get(11).set(_setstack);
																						_plr.containerMenu.broadcastChanges();
																					}
																				}
																				// Slot 2 maps to output slot 12 in the same way,
																				// carrying its ten items.
																				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
																					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
																						ItemStack _setstack = ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) ? menu2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
																						_setstack.setCount(getAmountInGUISlot(entity, 2));
																						_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
																						menu.getSlots().get(12).set(_setstack);
																						_plr.containerMenu.broadcastChanges();
																					}
																				}
																				// Slots 3 to 7 repeat the mapping: source slot n
																				// goes to output slot n plus 10, so output slots 10
																				// to 17 line up with inputs 0 to 7.
																				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
																					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
																						ItemStack _setstack = ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) ? menu2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
																						_setstack.setCount(getAmountInGUISlot(entity, 3));
																						_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
																						menu.getSlots().get(13).set(_setstack);
																						_plr.containerMenu.broadcastChanges();
																					}
																				}
																				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
																					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
																						ItemStack _setstack = ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) ? menu2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
																						_setstack.setCount(getAmountInGUISlot(entity, 4));
																						_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
																						menu.getSlots().get(14).set(_setstack);
																						_plr.containerMenu.broadcastChanges();
																					}
																				}
																				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
																					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
																						ItemStack _setstack = ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) ? menu2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
																						_setstack.setCount(getAmountInGUISlot(entity, 5));
																						_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
																						menu.getSlots().get(15).set(_setstack);
																						_plr.containerMenu.broadcastChanges();
																					}
																				}
																				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
																					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
																						ItemStack _setstack = ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) ? menu2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
																						_setstack.setCount(getAmountInGUISlot(entity, 6));
																						_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
																						menu.getSlots().get(16).set(_setstack);
																						_plr.containerMenu.broadcastChanges();
																					}
																				}
																				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
																					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
																						ItemStack _setstack = ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) ? menu2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
																						_setstack.setCount(getAmountInGUISlot(entity, 7));
																						_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
																						menu.getSlots().get(17).set(_setstack);
																						_plr.containerMenu.broadcastChanges();
																					}
																				}
																				// Clearing has to come after all the copies above,
																				// because those copies read slots 0 to 7. If these
																				// slots were emptied first, nothing would be left to
																				// preserve. Slot 8 is not cleared here.
																				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
																					// These slots are cleared whether or not their
																					// stacks were copied. An input without either
																					// enchantment is removed with no copy kept in the
																					// output row.
																					menu.getSlots().get(0).set(ItemStack.EMPTY);
																					menu.getSlots().get(1).set(ItemStack.EMPTY);
																					menu.getSlots().get(2).set(ItemStack.EMPTY);
																					menu.getSlots().get(3).set(ItemStack.EMPTY);
																					menu.getSlots().get(4).set(ItemStack.EMPTY);
																					menu.getSlots().get(5).set(ItemStack.EMPTY);
																					menu.getSlots().get(6).set(ItemStack.EMPTY);
																					menu.getSlots().get(7).set(ItemStack.EMPTY);
																					_plr.containerMenu.broadcastChanges();
																				}
																				{
																					Entity _ent = entity;
																					Scoreboard _sc = _ent.level().getScoreboard();
																					// The objective is looked up by this exact string,
																					// and created only when absent. It uses dummy
																					// criteria and integer display, so only commands or
																					// code change its scores.
																					Objective _so = _sc.getObjective("中途加材料");
																					if (_so == null)
																						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
																					// The score is keyed by the entity's scoreboard name
																					// through a name-only holder, not by the entity
																					// object. It is then set to 0 whatever value it
																					// held.
																					ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
																					_sa.set(0);
																				}
																				{
																					// Each field update fetches the attachment from the
																					// entity, writes one value and calls markSyncDirty.
																					// The three blocks below follow that same shape.
																					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																					_vars.LianGuJinDu = 0;
																					_vars.markSyncDirty();
																				}
																				{
																					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																					// lg_ke is set back to 0, as LianGuJinDu was just
																					// above.
																					_vars.lg_ke = 0;
																					_vars.markSyncDirty();
																				}
																				{
																					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																					// GuFang receives the fixed value 149 rather than 0.
																					_vars.GuFang = 149;
																					_vars.markSyncDirty();
																				}
																				// Runs on the server side only and needs a
																				// LivingEntity. The effect lasts 2 ticks at
																				// amplifier 1, with the ambient and visible flags
																				// both false.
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
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the count of one menu slot for the current player. This is the only count source the
	 * checks in execute use.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// Reads the slot live, so a call made after a slot was cleared sees the new count.
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// A null stack is treated the same as an absent menu and falls through to 0.
			if (_stk != null)
				return _stk.getCount();
		}
		// Returns 0 when the entity is not a Player or the menu is not a MenuAccessor. With that
		// result, the zero-count checks on slots 3 to 7 would pass, but execute has already failed
		// its item checks by then.
		return 0;
	}
}
