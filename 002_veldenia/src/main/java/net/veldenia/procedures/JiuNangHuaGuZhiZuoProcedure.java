/*
 * Checks that the player's open menu holds one exact arrangement of items in slots 0 to 8,
 * consumes slots 0 to 7, and switches a set of synced per-player variables to begin a tracked
 * state. The execute method reads the menu through VeldeniaModMenus.MenuAccessor, with each nested
 * test narrowing the pattern, and reads stack sizes through getAmountInGUISlot. Before slots 0 to
 * 7 are emptied, stacks carrying either of two enchantments are copied into slots 10 to 17.
 * Setting LianGu to true at the end closes the outer gate, so a repeat call does nothing until
 * other code sets it back to false.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds only static members and no state of its own; all state it touches lives in the menu slots
 * and the entity's PLAYER_VARIABLES attachment.
 */
public class JiuNangHuaGuZhiZuoProcedure {
	/**
	 * Returns without effect unless every check passes. A non-player entity, or a player whose
	 * containerMenu is not a MenuAccessor, reads every slot as ItemStack.EMPTY with count 0. Slot
	 * 8 then fails its item test, so nothing changes. The world argument is used only for its
	 * registry access, to resolve the two enchantment keys.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// The null guard comes first because every later branch calls entity.getData or an
		// instanceof test on entity.
		if (entity == null)
			return;
		// The pattern is processed only while LianGu is false. The last block sets it to true, so
		// a second call right after a success does nothing.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Slot 8 must hold a JIU_NANG_HUA_GU_GU_FANG item of any count. It is only checked,
			// and the clearing step later leaves it in place.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get((8)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIU_NANG_HUA_GU_GU_FANG.get()) {
				// Slot 0 must hold exactly one LIU_SHEN_CAO; with a stack of 2 the count test
				// fails and nothing happens. The block is compared by its item form through
				// asItem.
				if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna2 ? _mna2.getSlots().get((0)).getItem() : ItemStack.EMPTY).getItem() == (VeldeniaModBlocks.LIU_SHEN_CAO.get()).asItem()
						&& getAmountInGUISlot(entity, 0) == 1) {
					// Requires exactly 10 GUCAIYUANSHI in slot 1; both 9 and 11 fail, because the
					// test is equality and not a minimum.
					if ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna4 ? _mna4.getSlots().get((1)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 1) == 10) {
						// Items.POTION is compared by item only, so a potion with any contents
						// passes. The count must be exactly 1.
						if ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna6 ? _mna6.getSlots().get((2)).getItem() : ItemStack.EMPTY).getItem() == Items.POTION
								&& getAmountInGUISlot(entity, 2) == 1) {
							// The block ingredients in slots 3 and 4 are matched as items through
							// asItem, each with a count of exactly 1.
							if ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna8 ? _mna8.getSlots().get((3)).getItem() : ItemStack.EMPTY).getItem() == (VeldeniaModBlocks.JIU_GONG_HUA.get()).asItem()
									&& getAmountInGUISlot(entity, 3) == 1) {
								if ((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna10 ? _mna10.getSlots().get((4)).getItem() : ItemStack.EMPTY).getItem() == (VeldeniaModBlocks.NAI_CHA_HUA.get()).asItem()
										&& getAmountInGUISlot(entity, 4) == 1) {
									// Slots 5, 6 and 7 must be empty. An empty stack's item is air
									// and its count is 0, so both halves of each test check the
									// same emptiness.
									if ((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna12 ? _mna12.getSlots().get((5)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 5) == 0) {
										if ((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna14 ? _mna14.getSlots().get((6)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 6) == 0) {
											if ((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna16 ? _mna16.getSlots().get((7)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
													&& getAmountInGUISlot(entity, 7) == 0) {
												// Inputs carrying ben_ming_gu or lian_gu_shi_bao_liu are copied to the matching slot 10-17 before the inputs are cleared
												if ((((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna18 ? _mna18.getSlots().get((0)).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														? 1
														: 0) == 1
														|| (((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna20 ? _mna20.getSlots().get((0)).getItem() : ItemStack.EMPTY))
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1) {
													// Replaces the output slot only when the same Player
													// and MenuAccessor casts hold. The enchantment test
													// above already implies them, because a non-menu
													// read yields EMPTY.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
														// Takes a copy so that the stack placed in slot 10
														// does not share state with the slot 0 stack, which
														// is emptied a few steps later.
														ItemStack _setstack = ((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna22 ? _mna22.getSlots().get((0)).getItem() : ItemStack.EMPTY)).copy();
														// Sets the copy's size to slot 0's live count. With
														// the single LIU_SHEN_CAO required above, slot 10
														// receives a stack of 1.
														_setstack.setCount(getAmountInGUISlot(entity, 0));
														// Whatever slot 10 held before is returned to the
														// player's inventory first, so overwriting the slot
														// does not delete it. For example, 3 items already
														// in slot 10 go back to the inventory before the new
														// stack lands.
														_player.getInventory().placeItemBackInInventory(_ms.getSlots().get(10).getItem().copy());
														// Slot 10 lines up with input slot 0; each later
														// block uses input slot i with output slot 10 + i.
														_ms.getSlots().get(10).set(_setstack);
														// Pushes the changed slots to the client at once
														// instead of waiting for the next regular menu sync.
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same two-enchantment test for slot 1. A matching
												// stack of 10 GUCAIYUANSHI would reach slot 11 as a
												// stack of 10, after slot 11's previous content is
												// returned to the inventory.
												if ((((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna24 ? _mna24.getSlots().get((1)).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														? 1
														: 0) == 1
														|| (((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna26 ? _mna26.getSlots().get((1)).getItem() : ItemStack.EMPTY))
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1) {
													// Uses the same return-then-replace order as the
													// slot 0 block, with target slot 11.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
														ItemStack _setstack = ((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna28 ? _mna28.getSlots().get((1)).getItem() : ItemStack.EMPTY)).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 1));
														_player.getInventory().placeItemBackInInventory(_ms.getSlots().get(11).getItem().copy());
														_ms.getSlots().get(11).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// The slot 2 potion goes to slot 12 under the same
												// rule. Because the whole stack is copied, its
												// contents travel with it.
												if ((((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna30 ? _mna30.getSlots().get((2)).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														? 1
														: 0) == 1
														|| (((entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna32 ? _mna32.getSlots().get((2)).getItem() : ItemStack.EMPTY))
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
														ItemStack _setstack = ((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna34 ? _mna34.getSlots().get((2)).getItem() : ItemStack.EMPTY)).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 2));
														_player.getInventory().placeItemBackInInventory(_ms.getSlots().get(12).getItem().copy());
														_ms.getSlots().get(12).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 3 maps to slot 13. Each enchantment lookup
												// resolves its key through lookupOrThrow and
												// getOrThrow, so both veldenia enchantments must be
												// present in the registry, or the call throws.
												if ((((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna36 ? _mna36.getSlots().get((3)).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														? 1
														: 0) == 1
														|| (((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna38 ? _mna38.getSlots().get((3)).getItem() : ItemStack.EMPTY))
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
														ItemStack _setstack = ((entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mma40 ? _mma40.getSlots().get((3)).getItem() : ItemStack.EMPTY)).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														_player.getInventory().placeItemBackInInventory(_ms.getSlots().get(13).getItem().copy());
														_ms.getSlots().get(13).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 4 maps to slot 14, by the same
												// return-then-replace sequence.
												if ((((entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna42 ? _mna42.getSlots().get((4)).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														? 1
														: 0) == 1
														|| (((entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna44 ? _mna44.getSlots().get((4)).getItem() : ItemStack.EMPTY))
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
														ItemStack _setstack = ((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna46 ? _mna46.getSlots().get((4)).getItem() : ItemStack.EMPTY)).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														_player.getInventory().placeItemBackInInventory(_ms.getSlots().get(14).getItem().copy());
														_ms.getSlots().get(14).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 5 maps to slot 15. This slot was required
												// empty above, so whatever is copied here has slot
												// 5's count of 0.
												if ((((entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna48 ? _mna48.getSlots().get((5)).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														? 1
														: 0) == 1
														|| (((entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna50 ? _mna50.getSlots().get((5)).getItem() : ItemStack.EMPTY))
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
														ItemStack _setstack = ((entity instanceof Player _plr51 && _plr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna52 ? _mna52.getSlots().get((5)).getItem() : ItemStack.EMPTY)).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														_player.getInventory().placeItemBackInInventory(_ms.getSlots().get(15).getItem().copy());
														_ms.getSlots().get(15).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 6 maps to slot 16, with the same test and
												// copy rule.
												if ((((entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna54 ? _mna54.getSlots().get((6)).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														? 1
														: 0) == 1
														|| (((entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna56 ? _mna56.getSlots().get((6)).getItem() : ItemStack.EMPTY))
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
														ItemStack _setstack = ((entity instanceof Player _plr57 && _plr57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna58 ? _mna58.getSlots().get((6)).getItem() : ItemStack.EMPTY)).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														_player.getInventory().placeItemBackInInventory(_ms.getSlots().get(16).getItem().copy());
														_ms.getSlots().get(16).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 7 maps to slot 17; this is the last of the
												// eight copy blocks.
												if ((((entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna60 ? _mna60.getSlots().get((7)).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														? 1
														: 0) == 1
														|| (((entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna62 ? _mna62.getSlots().get((7)).getItem() : ItemStack.EMPTY))
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
														ItemStack _setstack = ((entity instanceof Player _plr63 && _plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna64 ? _mna64.getSlots().get((7)).getItem() : ItemStack.EMPTY)).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														_player.getInventory().placeItemBackInInventory(_ms.getSlots().get(17).getItem().copy());
														_ms.getSlots().get(17).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// The inputs are cleared only after all eight copy
												// blocks, because each copy reads its input slot;
												// clearing first would leave nothing to carry over.
												// Slots 8 and 10 to 17 are not touched here.
												if (entity instanceof Player _plrSlt1 && _plrSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlt1) {
													_mSlt1.getSlots().get(0).set(ItemStack.EMPTY);
													_mSlt1.getSlots().get(1).set(ItemStack.EMPTY);
													_mSlt1.getSlots().get(2).set(ItemStack.EMPTY);
													_mSlt1.getSlots().get(3).set(ItemStack.EMPTY);
													_mSlt1.getSlots().get(4).set(ItemStack.EMPTY);
													_mSlt1.getSlots().get(5).set(ItemStack.EMPTY);
													_mSlt1.getSlots().get(6).set(ItemStack.EMPTY);
													_mSlt1.getSlots().get(7).set(ItemStack.EMPTY);
													// A single broadcast follows all eight clears, so
													// the client sees the inputs vanish together.
													_plrSlt1.containerMenu.broadcastChanges();
												}
												{
													// Each variable is written in its own block. Every
													// block fetches the attachment again and flags it
													// for sync with markSyncDirty, so the new value
													// reaches the client.
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// LianGuJinDu and lg_ke both restart from 0.0 on
													// each successful run, whatever values they held
													// before.
													_vars.LianGuJinDu = 0.0;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.lg_ke = 0.0;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// GuFang is set to the fixed value 12.0; nothing in
													// this method reads it.
													_vars.GuFang = 12.0;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// Written last, after the inputs are consumed and
													// the other variables are reset. The flag that
													// blocks a rerun is therefore raised only once all
													// earlier steps have finished.
													_vars.LianGu = true;
													_vars.markSyncDirty();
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
	 * Returns the size of the stack in the menu slot at index sltid. It returns 0 when the entity
	 * is not a Player or the open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// sltid indexes the list returned by getSlots, so an index past the end of that list
		// throws rather than returning 0.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
			ItemStack _stk = (_mna.getSlots().get(sltid)).getItem();
			// An empty slot yields a stack with count 0, which lets callers use a 0 result to test
			// for emptiness, as the checks on slots 5 to 7 do.
			if (_stk != null)
				return _stk.getCount();
		}
		// Reached when the casts fail or the slot's stack is null. Callers cannot tell this case
		// apart from an empty slot.
		return 0;
	}
}
