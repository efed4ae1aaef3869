/*
 * Runs one crafting attempt in a mod menu that exposes its slots through
 * VeldeniaModMenus.MenuAccessor. The attempt goes ahead only if the player's LianGu flag is false,
 * slot 8 holds CUNGUANGYING_GU_FANG and slots 0 to 7 match an exact layout. Any input slot whose
 * item carries veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is first copied to output slot
 * 10 to 17, and the stack already in that output slot goes back to the player. Slots 0 to 7 are
 * then emptied and the player's PlayerVariables are reset, with LianGu set to true. Every count
 * comes from getAmountInGUISlot.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

//点击按钮炼制寸光阴蛊
public class CunGuangYinZhiZuoProcedure {
	/**
	 * Does the whole attempt in one pass and returns nothing, so success shows only in the changed
	 * slots and the LianGu flag. The world argument is used only to reach the enchantment
	 * registry. The entity must be the player whose MenuAccessor menu is open, because every slot
	 * read goes through that player's current containerMenu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before getData is reached. After this comes a chain of
		// nested ifs, and all of them must pass: LianGu false, slot 8 holding
		// CUNGUANGYING_GU_FANG, then slots 0 to 4 holding a clock, GUCAIYUANSHI, a gold ingot, a
		// gold nugget and raw gold in counts of exactly 1, 20, 1, 1 and 1, and slots 5 to 7 empty
		// (AIR with count 0). Counts are compared with ==, so 21 GUCAIYUANSHI in slot 1 fails just
		// as 19 would, and the call ends with nothing changed.
		if (entity == null)
			return;

		// 没炼过
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// 蛊方物品id
			if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
					? _moduleSlots.getSlots().get(8).getItem()
					: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.CUNGUANGYING_GU_FANG.get())) {
				// 第1个物品为 时钟
				if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
						? _moduleSlots.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == Items.CLOCK
						&& (getAmountInGUISlot(entity, 0) == 1))) {
					// 第2个物品为 蛊材原石
					if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
							? _moduleSlots.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& (getAmountInGUISlot(entity, 1) == 20))) {
						// 第3个物品为 金锭
						if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
								? _moduleSlots.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
										.getItem() == Items.GOLD_INGOT
								&& (getAmountInGUISlot(entity, 2) == 1))) {
							// 第4个物品为 金粒
							if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
									? _moduleSlots.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
											.getItem() == Items.GOLD_NUGGET
									&& (getAmountInGUISlot(entity, 3) == 1))) {
								// 第5个物品为 粗金
								if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
										? _moduleSlots.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
												.getItem() == Items.RAW_GOLD
										&& (getAmountInGUISlot(entity, 4) == 1))) {
									// 第6个物品为 空气
									if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
											? _moduleSlots.getSlots().get(5).getItem()
											: ItemStack.EMPTY)
													.getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 5) == 0))) {
										// 第7个物品为 空气
										if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
												? _moduleSlots.getSlots().get(6).getItem()
												: ItemStack.EMPTY)
														.getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 6) == 0))) {
											// 第8个物品为 空气
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
													? _moduleSlots.getSlots().get(7).getItem()
													: ItemStack.EMPTY)
															.getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 7) == 0))) {
												// Every gate has passed at this point. Each of the
												// eight blocks that follow tests one input slot for
												// a nonzero level of veldenia:ben_ming_gu, or
												// failing that veldenia:lian_gu_shi_bao_liu; the "!=
												// 0 ? 1 : 0) == 1" form is just a level test, and ||
												// skips the second lookup when the first enchantment
												// is found. Both registry lookups throw if the
												// enchantment registry or the key is missing, so the
												// two enchantments must be registered. A stack with
												// neither enchantment is not copied anywhere and is
												// simply emptied with the rest.
												if ((((entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																? _moduleSlots.getSlots().get(0).getItem()
																: ItemStack.EMPTY)
																		.getEnchantmentLevel(
																				(Holder<Enchantment>) world.registryAccess()
																						.lookupOrThrow(Registries.ENCHANTMENT)
																						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																								ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _player
																&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																		? _moduleSlots.getSlots().get(0).getItem()
																		: ItemStack.EMPTY)
																				.getEnchantmentLevel(
																						(Holder<Enchantment>) world
																								.registryAccess()
																								.lookupOrThrow(
																										Registries.ENCHANTMENT)
																								.getOrThrow(
																										ResourceKey.create(
																												Registries.ENCHANTMENT,
																												ResourceLocation.parse(
																														"veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
																														: 0) == 1) {
													// Input slot 0 pairs with output slot 10. Each later
													// block adds 10 the same way, so slot 3 goes to 13
													// and slot 7 goes to 17.
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														// A copy is taken so the output slot keeps its own
														// stack after slot 0 is set to EMPTY further down.
														// The enchantments travel with the copy.
														ItemStack _setstack = (entity instanceof Player _plrSlotItem
																&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																		? _moduleSlots.getSlots().get(0).getItem()
																		: ItemStack.EMPTY).copy();
														// Sets the copy's count again from the slot. The
														// gate fixed slot 0 at 1, so an enchanted clock
														// lands in slot 10 as a single clock.
														_setstack.setCount(getAmountInGUISlot(entity, 0));
														// Whatever already sat in slot 10 is handed back to
														// the player's inventory before the next line
														// overwrites the slot, so that stack isn't dropped.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
														_menu.getSlots().get(10).set(_setstack);
														// Sends the changed slots to the client view right
														// away, once per preserved slot.
														_player.containerMenu.broadcastChanges();
													}
												}
												// The same test for slot 1, which the gate fixed at
												// exactly 20 GUCAIYUANSHI.
												if ((((entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																? _moduleSlots.getSlots().get(1).getItem()
																: ItemStack.EMPTY)
																		.getEnchantmentLevel(
																				(Holder<Enchantment>) world.registryAccess()
																						.lookupOrThrow(Registries.ENCHANTMENT)
																						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																								ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _player
																&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																		? _moduleSlots.getSlots().get(1).getItem()
																		: ItemStack.EMPTY)
																				.getEnchantmentLevel(
																						(Holder<Enchantment>) world
																								.registryAccess()
																								.lookupOrThrow(
																										Registries.ENCHANTMENT)
																								.getOrThrow(
																										ResourceKey.create(
																												Registries.ENCHANTMENT,
																												ResourceLocation.parse(
																														"veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
																														: 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrSlotItem
																&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																		? _moduleSlots.getSlots().get(1).getItem()
																		: ItemStack.EMPTY).copy();
														// The gate allowed only 20 here, so an enchanted
														// stack of 20 in slot 1 becomes 20 in slot 11.
														_setstack.setCount(getAmountInGUISlot(entity, 1));
														// Slot 11's current contents go back to the player
														// before the slot is overwritten.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
														_menu.getSlots().get(11).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 2, the gold ingot, maps to output slot 12.
												if ((((entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																? _moduleSlots.getSlots().get(2).getItem()
																: ItemStack.EMPTY)
																		.getEnchantmentLevel(
																				(Holder<Enchantment>) world.registryAccess()
																						.lookupOrThrow(Registries.ENCHANTMENT)
																						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																								ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _player
																&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																		? _moduleSlots.getSlots().get(2).getItem()
																		: ItemStack.EMPTY)
																				.getEnchantmentLevel(
																						(Holder<Enchantment>) world
																								.registryAccess()
																								.lookupOrThrow(
																										Registries.ENCHANTMENT)
																								.getOrThrow(
																										ResourceKey.create(
																												Registries.ENCHANTMENT,
																												ResourceLocation.parse(
																														"veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
																														: 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrSlotItem
																&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																		? _moduleSlots.getSlots().get(2).getItem()
																		: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 2));
														// Slot 12's current contents go back to the player
														// first.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
														_menu.getSlots().get(12).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 3, the gold nugget, maps to output slot 13.
												if ((((entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																? _moduleSlots.getSlots().get(3).getItem()
																: ItemStack.EMPTY)
																		.getEnchantmentLevel(
																				(Holder<Enchantment>) world.registryAccess()
																						.lookupOrThrow(Registries.ENCHANTMENT)
																						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																								ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _player
																&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																		? _moduleSlots.getSlots().get(3).getItem()
																		: ItemStack.EMPTY)
																				.getEnchantmentLevel(
																						(Holder<Enchantment>) world
																								.registryAccess()
																								.lookupOrThrow(
																										Registries.ENCHANTMENT)
																								.getOrThrow(
																										ResourceKey.create(
																												Registries.ENCHANTMENT,
																												ResourceLocation.parse(
																														"veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
																														: 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrSlotItem
																&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																		? _moduleSlots.getSlots().get(3).getItem()
																		: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														// Slot 13's current contents go back to the player
														// first.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
														_menu.getSlots().get(13).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 4, the raw gold, maps to output slot 14.
												if ((((entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																? _moduleSlots.getSlots().get(4).getItem()
																: ItemStack.EMPTY)
																		.getEnchantmentLevel(
																				(Holder<Enchantment>) world.registryAccess()
																						.lookupOrThrow(Registries.ENCHANTMENT)
																						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																								ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _player
																&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																		? _moduleSlots.getSlots().get(4).getItem()
																		: ItemStack.EMPTY)
																				.getEnchantmentLevel(
																						(Holder<Enchantment>) world
																								.registryAccess()
																								.lookupOrThrow(
																										Registries.ENCHANTMENT)
																								.getOrThrow(
																										ResourceKey.create(
																												Registries.ENCHANTMENT,
																												ResourceLocation.parse(
																														"veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
																														: 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrSlotItem
																&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																		? _moduleSlots.getSlots().get(4).getItem()
																		: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														// Slot 14's current contents go back to the player
														// first.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
														_menu.getSlots().get(14).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// The gate required slots 5 to 7 to be empty, so
												// this block and the next two read empty stacks.
												// They follow the same pattern and map to outputs
												// 15, 16 and 17.
												if ((((entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																? _moduleSlots.getSlots().get(5).getItem()
																: ItemStack.EMPTY)
																		.getEnchantmentLevel(
																				(Holder<Enchantment>) world.registryAccess()
																						.lookupOrThrow(Registries.ENCHANTMENT)
																						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																								ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _player
																&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																		? _moduleSlots.getSlots().get(5).getItem()
																		: ItemStack.EMPTY)
																				.getEnchantmentLevel(
																						(Holder<Enchantment>) world
																								.registryAccess()
																								.lookupOrThrow(
																										Registries.ENCHANTMENT)
																								.getOrThrow(
																										ResourceKey.create(
																												Registries.ENCHANTMENT,
																												ResourceLocation.parse(
																														"veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
																														: 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrSlotItem
																&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																		? _moduleSlots.getSlots().get(5).getItem()
																		: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														// Slot 15's current contents go back to the player
														// first.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
														_menu.getSlots().get(15).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																? _moduleSlots.getSlots().get(6).getItem()
																: ItemStack.EMPTY)
																		.getEnchantmentLevel(
																				(Holder<Enchantment>) world.registryAccess()
																						.lookupOrThrow(Registries.ENCHANTMENT)
																						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																								ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _player
																&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																		? _moduleSlots.getSlots().get(6).getItem()
																		: ItemStack.EMPTY)
																				.getEnchantmentLevel(
																						(Holder<Enchantment>) world
																								.registryAccess()
																								.lookupOrThrow(
																										Registries.ENCHANTMENT)
																								.getOrThrow(
																										ResourceKey.create(
																												Registries.ENCHANTMENT,
																												ResourceLocation.parse(
																														"veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
																														: 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrSlotItem
																&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																		? _moduleSlots.getSlots().get(6).getItem()
																		: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														// Slot 16's current contents go back to the player
														// first.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
														_menu.getSlots().get(16).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// The last preserve check, for slot 7, which maps to
												// output 17.
												if ((((entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																? _moduleSlots.getSlots().get(7).getItem()
																: ItemStack.EMPTY)
																		.getEnchantmentLevel(
																				(Holder<Enchantment>) world.registryAccess()
																						.lookupOrThrow(Registries.ENCHANTMENT)
																						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																								ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _player
																&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																		? _moduleSlots.getSlots().get(7).getItem()
																		: ItemStack.EMPTY)
																				.getEnchantmentLevel(
																						(Holder<Enchantment>) world
																								.registryAccess()
																								.lookupOrThrow(
																										Registries.ENCHANTMENT)
																								.getOrThrow(
																										ResourceKey.create(
																												Registries.ENCHANTMENT,
																												ResourceLocation.parse(
																														"veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
																														: 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrSlotItem
																&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots
																		? _moduleSlots.getSlots().get(7).getItem()
																		: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														// Slot 17's current contents go back to the player
														// first.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
														_menu.getSlots().get(17).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// 清空原料槽
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													// Clearing runs only after all eight preserve
													// blocks, because those blocks read slots 0 to 7 to
													// build their copies; clearing first would leave
													// them nothing to copy. Slot 8 is read by the gate
													// but isn't touched here.
													_menu.getSlots().get(0).set(ItemStack.EMPTY);
													_menu.getSlots().get(1).set(ItemStack.EMPTY);
													_menu.getSlots().get(2).set(ItemStack.EMPTY);
													_menu.getSlots().get(3).set(ItemStack.EMPTY);
													_menu.getSlots().get(4).set(ItemStack.EMPTY);
													_menu.getSlots().get(5).set(ItemStack.EMPTY);
													_menu.getSlots().get(6).set(ItemStack.EMPTY);
													_menu.getSlots().get(7).set(ItemStack.EMPTY);
													// One broadcast covers all eight cleared input
													// slots.
													_player.containerMenu.broadcastChanges();
												}
												{
													// Edits the PlayerVariables attached to the entity
													// through PLAYER_VARIABLES, the same data the LianGu
													// check at the top of execute reads.
													VeldeniaModVariables.PlayerVariables _vars = entity
															.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// LianGuJinDu and lg_ke are both reset to 0.
													_vars.LianGuJinDu = 0;
													_vars.lg_ke = 0;
													// GuFang takes the fixed value 23.
													_vars.GuFang = 23;
													// With LianGu true, any later call returns at the
													// first check, so pressing the button again does
													// nothing while the flag stays set.
													_vars.LianGu = true;
													// Flags the edited variables for syncing once all
													// four fields are set.
													_vars.markSyncDirty();
												}
											} //第8个物品为 空气
										} //第7个物品为 空气
									} // 第6个物品为 空气
								} // 第5个物品为 粗金
							} // 第4个物品为 金粒
						} // 第3个物品为 金锭
					} //第2个物品为 蛊材原石
				} // 第1个物品为 时钟
			} // 蛊方
		} //没炼过
	}

	// 获取某一槽位的物品数量
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Falls through to 0 when the entity isn't a Player or the open menu isn't a MenuAccessor.
		// In that case the gates that need counts of 1 or 20 fail, and the attempt stops.
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
			// sltid must be a valid index into the menu's slot list; execute only passes 0 to 7.
			ItemStack itemStack = _menuAccessor.getSlots().get(sltid).getItem();
			// An empty stack is non-null and reports a count of 0, so it takes this branch and
			// returns 0.
			if (itemStack != null) {
				return itemStack.getCount();
			}
		}
		// A result of 0 also stands for an empty slot, which is how the gate checks slots 5 to 7
		// together with their AIR item.
		return 0;
	}
}
