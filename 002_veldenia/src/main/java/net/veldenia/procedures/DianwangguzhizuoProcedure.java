/*
 * Checks a refining menu and, if the player is not already refining and the menu holds the right
 * recipe item and ingredients, starts a new refining job. Slot 8 must hold the recipe item and
 * slots 0-2 the ingredients. Any ingredient with either of two enchantments is copied into the
 * matching output slot 10-17, slots 0-7 are emptied, and the refining state is reset. Every slot
 * read and write goes through the player's open container cast to VeldeniaModMenus.MenuAccessor,
 * so nothing happens for non-players or other menus. The reset writes a scoreboard score and three
 * fields of the synced player-variables attachment, then applies a short LGKE effect on the
 * server. getAmountInGUISlot supplies the stack counts that every check compares against.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class DianwangguzhizuoProcedure {
	/**
	 * The nested ifs form one all-or-nothing test, so a failure at any level leaves the menu, the
	 * scoreboard and the variables untouched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		{
			// Returning here keeps the attachment lookup below from being called on a null entity.
			if (entity == null)
				return;
			// ModKe and ModOK are scratch values that only feed the variable writes at the end;
			// ModOK is reused, first as 0 for progress and then as 136 for GuFang.
			double ModKe = 0;
			double ModOK = 0;
			// vars is the attachment object that the later field writes change, and each write is
			// followed by markSyncDirty to flag it for syncing.
			VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Nothing happens while LianGu is true, so a second click cannot restart or overwrite
			// a job whose flag is already set.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false) {
				// recipe: slot 8 holds the recipe, slots 0-2 the ingredients, slots 3-7 must be empty
				if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DIANWANGGUGUFANG
						.get())) {
					// Each ingredient check needs both the item and a count of exactly 1; two
					// DIANLIUGU stacked in slot 0 give a count of 2, and the whole craft is
					// rejected.
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DIANLIUGU.get())
							&& getAmountInGUISlot(entity, 0) == 1) {
						// Slot 1 must hold a second single DIANLIUGU, so the recipe takes two of
						// that item split across slots 0 and 1 rather than one stack of two.
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DIANLIUGU.get())
								&& getAmountInGUISlot(entity, 1) == 1) {
							// The third ingredient is exactly one LANGYAN in slot 2.
							if ((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.LANGYAN
									.get())
									&& getAmountInGUISlot(entity, 2) == 1) {
								// An empty slot reports the air item with count 0, so slots 3-7
								// pass only when empty; a stray item blocks the craft instead of
								// being wiped by the clearing step below.
								if ((((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR
										.asItem())
										&& getAmountInGUISlot(entity, 3) == 0) {
									if ((((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR
											.asItem())
											&& getAmountInGUISlot(entity, 4) == 0) {
										if ((((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR
												.asItem())
												&& getAmountInGUISlot(entity, 5) == 0) {
											if ((((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR
													.asItem())
													&& getAmountInGUISlot(entity, 6) == 0) {
												// This is the last gate; past it, every step runs
												// except the per-slot enchantment tests, which only
												// decide what reaches the outputs.
												if ((((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR
														.asItem())
														&& getAmountInGUISlot(entity, 7) == 0) {
													// ingredients enchanted as ben ming gu or kept on refining are copied to output slots 10-17
													if ((((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(0).getItem() : ItemStack.EMPTY))
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
															|| (((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(0).getItem() : ItemStack.EMPTY))
																	.getEnchantmentLevel(
																			world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																					ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
														// The enchantment test above resolves both keys
														// through the registry; lookupOrThrow and getOrThrow
														// throw if a key is not registered, rather than
														// treating the ingredient as unenchanted.
														if (entity instanceof Player _plyr11 && _plyr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa) {
															// A copy is taken so that output slot 10 gets a
															// stack of its own, separate from the input stack
															// that is cleared further down.
															ItemStack _setstack = (entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpb
																	? _mpb.getSlots().get(0).getItem()
																	: ItemStack.EMPTY).copy();
															// The output count matches the input count, which is
															// 1 for every ingredient that passed the checks
															// above.
															_setstack.setCount(getAmountInGUISlot(entity, 0));
															// Whatever already sits in output slot 10 is handed
															// back to the player's inventory first, so the set
															// on the next line does not destroy an earlier
															// output.
															_plyr11.getInventory().placeItemBackInInventory(_mpa.getSlots().get(10).getItem().copy());
															_mpa.getSlots().get(10).set(_setstack);
															// broadcastChanges sends the changed slots to the
															// client so the open screen shows the new output.
															_plyr11.containerMenu.broadcastChanges();
														}
													}
													// Slot 1 goes to slot 11 the same way; an
													// unenchanted DIANLIUGU here skips the block, leaves
													// slot 11 as it was, and is simply used up when slot
													// 1 is cleared.
													if ((((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(1).getItem() : ItemStack.EMPTY))
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
															|| (((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(1).getItem() : ItemStack.EMPTY))
																	.getEnchantmentLevel(
																			world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																					ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
														if (entity instanceof Player _plyr15 && _plyr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa) {
															ItemStack _setstack = (entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpb
																	? _mpb.getSlots().get(1).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 1));
															// As with slot 10, the old content of output slot 11
															// goes back to the inventory before it is replaced.
															_plyr15.getInventory().placeItemBackInInventory(_mpa.getSlots().get(11).getItem().copy());
															_mpa.getSlots().get(11).set(_setstack);
															_plyr15.containerMenu.broadcastChanges();
														}
													}
													// Slot 2 goes to output slot 12 under the same
													// enchantment test.
													if ((((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(2).getItem() : ItemStack.EMPTY))
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
															|| (((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(2).getItem() : ItemStack.EMPTY))
																	.getEnchantmentLevel(
																			world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																					ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
														if (entity instanceof Player _plyr19 && _plyr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa) {
															ItemStack _setstack = (entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpb
																	? _mpb.getSlots().get(2).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 2));
															_plyr19.getInventory().placeItemBackInInventory(_mpa.getSlots().get(12).getItem().copy());
															_mpa.getSlots().get(12).set(_setstack);
															_plyr19.containerMenu.broadcastChanges();
														}
													}
													// Slots 3-7 map to outputs 13-17 by the same offset
													// of 10, in the same pattern as the blocks above.
													if ((((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(3).getItem() : ItemStack.EMPTY))
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
															|| (((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(3).getItem() : ItemStack.EMPTY))
																	.getEnchantmentLevel(
																			world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																					ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
														if (entity instanceof Player _plyr23 && _plyr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa) {
															ItemStack _setstack = (entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpb
																	? _mpb.getSlots().get(3).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 3));
															_plyr23.getInventory().placeItemBackInInventory(_mpa.getSlots().get(13).getItem().copy());
															_mpa.getSlots().get(13).set(_setstack);
															_plyr23.containerMenu.broadcastChanges();
														}
													}
													if ((((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(4).getItem() : ItemStack.EMPTY))
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
															|| (((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(4).getItem() : ItemStack.EMPTY))
																	.getEnchantmentLevel(
																			world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																					ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
														if (entity instanceof Player _plyr27 && _plyr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa) {
															ItemStack _setstack = (entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpb
																	? _mpb.getSlots().get(4).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 4));
															_plyr27.getInventory().placeItemBackInInventory(_mpa.getSlots().get(14).getItem().copy());
															_mpa.getSlots().get(14).set(_setstack);
															_plyr27.containerMenu.broadcastChanges();
														}
													}
													if ((((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(5).getItem() : ItemStack.EMPTY))
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
															|| (((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(5).getItem() : ItemStack.EMPTY))
																	.getEnchantmentLevel(
																			world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																					ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
														if (entity instanceof Player _plyr31 && _plyr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa) {
															ItemStack _setstack = (entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpb
																	? _mpb.getSlots().get(5).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 5));
															_plyr31.getInventory().placeItemBackInInventory(_mpa.getSlots().get(15).getItem().copy());
															_mpa.getSlots().get(15).set(_setstack);
															_plyr31.containerMenu.broadcastChanges();
														}
													}
													if ((((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(6).getItem() : ItemStack.EMPTY))
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
															|| (((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(6).getItem() : ItemStack.EMPTY))
																	.getEnchantmentLevel(
																			world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																					ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
														if (entity instanceof Player _plyr35 && _plyr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa) {
															ItemStack _setstack = (entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpb
																	? _mpb.getSlots().get(6).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 6));
															_plyr35.getInventory().placeItemBackInInventory(_mpa.getSlots().get(16).getItem().copy());
															_mpa.getSlots().get(16).set(_setstack);
															_plyr35.containerMenu.broadcastChanges();
														}
													}
													// Slot 7 maps to slot 17, the last output slot.
													if ((((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(7).getItem() : ItemStack.EMPTY))
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
															|| (((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa ? _mpa.getSlots().get(7).getItem() : ItemStack.EMPTY))
																	.getEnchantmentLevel(
																			world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																					ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
														if (entity instanceof Player _plyr39 && _plyr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa) {
															ItemStack _setstack = (entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpb
																	? _mpb.getSlots().get(7).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 7));
															_plyr39.getInventory().placeItemBackInInventory(_mpa.getSlots().get(17).getItem().copy());
															_mpa.getSlots().get(17).set(_setstack);
															_plyr39.containerMenu.broadcastChanges();
														}
													}
													// Inputs are cleared only after all copies are made,
													// because the copies read from these slots; clearing
													// first would leave only empty stacks to copy. Slot
													// 8 is never cleared, so the recipe item stays in
													// the menu.
													if (entity instanceof Player _plyr41 && _plyr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa) {
														_mpa.getSlots().get(0).set(ItemStack.EMPTY);
														_mpa.getSlots().get(1).set(ItemStack.EMPTY);
														_plyr41.containerMenu.broadcastChanges();
													}
													if (entity instanceof Player _plyr42 && _plyr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa) {
														_mpa.getSlots().get(2).set(ItemStack.EMPTY);
														_plyr42.containerMenu.broadcastChanges();
													}
													if (entity instanceof Player _plyr43 && _plyr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa) {
														_mpa.getSlots().get(3).set(ItemStack.EMPTY);
														_plyr43.containerMenu.broadcastChanges();
													}
													if (entity instanceof Player _plyr44 && _plyr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa) {
														_mpa.getSlots().get(4).set(ItemStack.EMPTY);
														_plyr44.containerMenu.broadcastChanges();
													}
													if (entity instanceof Player _plyr45 && _plyr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa) {
														_mpa.getSlots().get(5).set(ItemStack.EMPTY);
														_plyr45.containerMenu.broadcastChanges();
													}
													if (entity instanceof Player _plyr46 && _plyr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa) {
														_mpa.getSlots().get(6).set(ItemStack.EMPTY);
														_plyr46.containerMenu.broadcastChanges();
													}
													if (entity instanceof Player _plyr47 && _plyr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa) {
														_mpa.getSlots().get(7).set(ItemStack.EMPTY);
														_plyr47.containerMenu.broadcastChanges();
													}
													// The new job's progress starts at 0.
													ModOK = 0;
													{
														Entity _ent = entity;
														Scoreboard _sc = _ent.level().getScoreboard();
														// The objective is looked up by its literal name
														// and, if absent, created as a dummy integer
														// objective, so the score write below always has an
														// objective to use.
														Objective _so = _sc.getObjective("中途加材料");
														if (_so == null)
															_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
														// The score is keyed by this entity's scoreboard
														// name and reset to 0, which leaves other players'
														// scores unchanged.
														_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
													}
													// LianGuJinDu, lg_ke and GuFang are written in that
													// order, each followed by markSyncDirty; after a
													// successful craft they read 0, 0 and 136.
													vars.LianGuJinDu = ModOK;
													vars.markSyncDirty();
													ModKe = 0;
													vars.lg_ke = ModKe;
													vars.markSyncDirty();
													// ModOK changes from 0 to 136 here only to carry
													// GuFang's value; LianGuJinDu was already assigned
													// the 0.
													ModOK = 136;
													vars.GuFang = ModOK;
													vars.markSyncDirty();
													// The LGKE effect lasts 2 ticks at amplifier 1 with
													// ambient and visible both false; the isClientSide
													// check limits adding it to the server-side level.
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

	/**
	 * Returns the count of the stack in menu slot sltid, or 0 when the entity is not a player or
	 * its open menu is not a MenuAccessor. An empty slot also gives 0, which the empty-slot checks
	 * rely on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpa) {
			ItemStack stack = _mpa.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// This fallback makes every check that needs a count of 1 fail for non-players and other
		// menus.
		return 0;
	}
}
