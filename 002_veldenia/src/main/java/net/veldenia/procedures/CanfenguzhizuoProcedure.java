/*
 * Checks a player's open mod menu for one exact recipe and, when it matches, runs a refining step.
 * The single entry point reads slots through the menu's accessor and gets counts from
 * getAmountInGUISlot. A chain of nested checks must all pass: the player's LianGu flag must be
 * false, slot 8 must hold CANFENGUGUFANG, slots 0, 1 and 2 must each hold exactly one specific
 * item, and slots 3 to 7 must be empty. On a match it copies each input carrying either of two mod
 * enchantments into slots 10 to 17, clears slots 0 to 7, zeroes a scoreboard score, rewrites three
 * player variables and applies a short effect; any failed check ends the call with nothing
 * changed.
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
 * Holds no state of its own; every value it reads or writes lives on the entity, its open menu,
 * its attached player variables or the level's scoreboard.
 */
public class CanfenguzhizuoProcedure {
	/**
	 * world is used only to reach the enchantment registry. When the entity is not a Player, or
	 * its open menu is not a MenuAccessor, every slot read falls back to ItemStack.EMPTY, so the
	 * slot 8 item test fails and the call changes nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before getData is reached, since every later step reads the entity's attached
		// variables.
		if (entity == null)
			return;

		// 要求尚未炼蛊
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false) {

			// 储物位8必须是CANFENGUGUFANG蛊方
			if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor8
					? _mAccessor8.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.CANFENGUGUFANG.get())) {

				// 储物位0为FAN_DAI_CAO_GU，且数量=1
				if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor10
						? _mAccessor10.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.FAN_DAI_CAO_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)) {

					// 储物位1为“酒囊花蛊”，数量=1
					if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor12
							? _mAccessor12.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.JIU_NANG_HUA_GU.get()
							&& getAmountInGUISlot(entity, 1) == 1)) {

						// 储物位2为“清风轮蛊”，数量=1
						if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor14
								? _mAccessor14.getSlots().get(2).getItem()
										: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()
								&& getAmountInGUISlot(entity, 2) == 1)) {

							// 储物位3~7必须全部为空气
							if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor16
									? _mAccessor16.getSlots().get(3).getItem()
											: ItemStack.EMPTY)
									.getItem() == new ItemStack(Blocks.AIR).getItem()
									&& getAmountInGUISlot(entity, 3) == 0)) {
								// Slots 3 to 7 each pass only when their item equals that of a
								// fresh air stack and their count is 0, so any leftover material
								// in one of them blocks the whole procedure.
								if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor18
										? _mAccessor18.getSlots().get(4).getItem()
												: ItemStack.EMPTY)
										.getItem() == new ItemStack(Blocks.AIR).getItem()
										&& getAmountInGUISlot(entity, 4) == 0)) {
									// Same empty test for slot 5; the checks run in slot order and
									// stop at the first slot that fails.
									if (((entity instanceof Player _player
											&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor20
											? _mAccessor20.getSlots().get(5).getItem()
													: ItemStack.EMPTY)
											.getItem() == new ItemStack(Blocks.AIR).getItem()
											&& getAmountInGUISlot(entity, 5) == 0)) {
										if (((entity instanceof Player _player
												&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor22
												? _mAccessor22.getSlots().get(6).getItem()
														: ItemStack.EMPTY)
												.getItem() == new ItemStack(Blocks.AIR).getItem()
												&& getAmountInGUISlot(entity, 6) == 0)) {
											// Slot 7 is the last condition, and everything below
											// runs only when all of them held. The backups must
											// come before slots 0 to 7 are cleared, because each
											// copy is read from the live slot at that moment.
											if (((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor24
															? _mAccessor24.getSlots().get(7).getItem() : ItemStack.EMPTY)
													.getItem() == new ItemStack(Blocks.AIR).getItem()
													&& getAmountInGUISlot(entity, 7) == 0)) {
												// ==========================
												// 满足全部条件，执行：
												// 备份到记忆位 + 清空储物位0~7 + 重置记分板 + 重置玩家数值 + 状态效果
												// ==========================

												// 1) 带有本命蛊或炼蛊失败保留附魔的物品备份到记忆位(10~17)
												if (((entity instanceof Player _plrSlotMain
														&& _plrSlotMain.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor18
														? _mAccessor18.getSlots().get(0).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| ((entity instanceof Player _plrSlotMain
																&& _plrSlotMain.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor18
																? _mAccessor18.getSlots().get(0).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
													// Reached when slot 0's stack has a level other than
													// zero for ben_ming_gu or lian_gu_shi_bao_liu; the
													// second lookup runs only when the first level is 0.
													// Both enchantments are looked up in the world's
													// registry with getOrThrow, which throws if the key
													// is not registered.
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor40) {
														// Works on a copy, so setCount below changes only
														// the stack bound for slot 10 and leaves the one in
														// slot 0 untouched.
														ItemStack _setstack = (entity instanceof Player _plrSlotSrc0
																&& _plrSlotSrc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessorSrc0
																		? _mAccessorSrc0.getSlots().get(0).getItem()
																		: ItemStack.EMPTY)
																.copy();
														// The count comes from the live slot. Slots 0 to 2
														// passed the count == 1 check, so for them this is
														// 1: one enchanted FAN_DAI_CAO_GU in slot 0 becomes
														// a one-item copy for slot 10.
														_setstack.setCount(getAmountInGUISlot(entity, 0));
														// Whatever slot 10 already held is returned to the
														// player's inventory before being overwritten, so an
														// earlier backup is not destroyed;
														// placeItemBackInInventory drops it in the world
														// when the inventory has no room.
														_player.getInventory().placeItemBackInInventory(_mAccessor40.getSlots().get(10).getItem().copy());
														// Each input slot i is stored in slot i + 10, so
														// slot 0 maps to 10 and slot 7 to 17.
														_mAccessor40.getSlots().get(10).set(_setstack);
														// Sends the changed slots to the client viewing this
														// menu.
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same backup test for slot 1, whose target is slot
												// 11.
												if (((entity instanceof Player _plrSlotMain
														&& _plrSlotMain.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor41
														? _mAccessor41.getSlots().get(1).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| ((entity instanceof Player _plrSlotMain
																&& _plrSlotMain.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor41
																? _mAccessor41.getSlots().get(1).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor63) {
														ItemStack _setstack = (entity instanceof Player _plrSlotSrc1
																&& _plrSlotSrc1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessorSrc1
																		? _mAccessorSrc1.getSlots().get(1).getItem()
																		: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 1));
														// Returns the old slot 11 contents to the inventory
														// before the slot is replaced.
														_player.getInventory().placeItemBackInInventory(_mAccessor63.getSlots().get(11).getItem().copy());
														_mAccessor63.getSlots().get(11).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same backup test for slot 2, whose target is slot
												// 12.
												if (((entity instanceof Player _plrSlotMain
														&& _plrSlotMain.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor64
														? _mAccessor64.getSlots().get(2).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| ((entity instanceof Player _plrSlotMain
																&& _plrSlotMain.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor64
																? _mAccessor64.getSlots().get(2).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor86) {
														ItemStack _setstack = (entity instanceof Player _plrSlotSrc2
																&& _plrSlotSrc2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessorSrc2
																		? _mAccessorSrc2.getSlots().get(2).getItem()
																		: ItemStack.EMPTY)
																.copy();
														// Slot 2 passed the count == 1 check, so the copy
														// holds one item.
														_setstack.setCount(getAmountInGUISlot(entity, 2));
														_player.getInventory().placeItemBackInInventory(_mAccessor86.getSlots().get(12).getItem().copy());
														_mAccessor86.getSlots().get(12).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same backup test for slot 3, whose target is slot
												// 13.
												if (((entity instanceof Player _plrSlotMain
														&& _plrSlotMain.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor87
														? _mAccessor87.getSlots().get(3).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| ((entity instanceof Player _plrSlotMain
																&& _plrSlotMain.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor87
																? _mAccessor87.getSlots().get(3).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor109) {
														ItemStack _setstack = (entity instanceof Player _plrSlotSrc3
																&& _plrSlotSrc3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessorSrc3
																		? _mAccessorSrc3.getSlots().get(3).getItem()
																		: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														// Slot 13's old contents go back to the inventory
														// first, the same as for every other memory slot.
														_player.getInventory().placeItemBackInInventory(_mAccessor109.getSlots().get(13).getItem().copy());
														_mAccessor109.getSlots().get(13).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same backup test for slot 4, whose target is slot
												// 14.
												if (((entity instanceof Player _plrSlotMain
														&& _plrSlotMain.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor110
														? _mAccessor110.getSlots().get(4).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| ((entity instanceof Player _plrSlotMain
																&& _plrSlotMain.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor110
																? _mAccessor110.getSlots().get(4).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor132) {
														ItemStack _setstack = (entity instanceof Player _plrSlotSrc4
																&& _plrSlotSrc4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessorSrc4
																		? _mAccessorSrc4.getSlots().get(4).getItem()
																		: ItemStack.EMPTY)
																.copy();
														// The copy takes slot 4's count, read through
														// getAmountInGUISlot.
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														_player.getInventory().placeItemBackInInventory(_mAccessor132.getSlots().get(14).getItem().copy());
														_mAccessor132.getSlots().get(14).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same backup test for slot 5, whose target is slot
												// 15.
												if (((entity instanceof Player _plrSlotMain
														&& _plrSlotMain.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor133
														? _mAccessor133.getSlots().get(5).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| ((entity instanceof Player _plrSlotMain
																&& _plrSlotMain.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor133
																? _mAccessor133.getSlots().get(5).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor155) {
														ItemStack _setstack = (entity instanceof Player _plrSlotSrc5
																&& _plrSlotSrc5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessorSrc5
																		? _mAccessorSrc5.getSlots().get(5).getItem()
																		: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														_player.getInventory().placeItemBackInInventory(_mAccessor155.getSlots().get(15).getItem().copy());
														_mAccessor155.getSlots().get(15).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same backup test for slot 6, whose target is slot
												// 16.
												if (((entity instanceof Player _plrSlotMain
														&& _plrSlotMain.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor156
														? _mAccessor156.getSlots().get(6).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| ((entity instanceof Player _plrSlotMain
																&& _plrSlotMain.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor156
																? _mAccessor156.getSlots().get(6).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor178) {
														ItemStack _setstack = (entity instanceof Player _plrSlotSrc6
																&& _plrSlotSrc6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessorSrc6
																		? _mAccessorSrc6.getSlots().get(6).getItem()
																		: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														_player.getInventory().placeItemBackInInventory(_mAccessor178.getSlots().get(16).getItem().copy());
														_mAccessor178.getSlots().get(16).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same backup test for slot 7, whose target is slot
												// 17; after this block the backup pass is done and
												// the inputs can be cleared.
												if (((entity instanceof Player _plrSlotMain
														&& _plrSlotMain.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor179
														? _mAccessor179.getSlots().get(7).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| ((entity instanceof Player _plrSlotMain
																&& _plrSlotMain.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor179
																? _mAccessor179.getSlots().get(7).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor201) {
														ItemStack _setstack = (entity instanceof Player _plrSlotSrc7
																&& _plrSlotSrc7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessorSrc7
																		? _mAccessorSrc7.getSlots().get(7).getItem()
																		: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														_player.getInventory().placeItemBackInInventory(_mAccessor201.getSlots().get(17).getItem().copy());
														// Slot 17 is the last memory slot used by this
														// procedure.
														_mAccessor201.getSlots().get(17).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}

												// 2) 清空储物位0~7
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor223) {
													// Slot 8 is not cleared, so the
													// CANFENGUGUFANG recipe
													// stays in the menu after the action. Slots 3 to 7
													// were already empty, so clearing them changes
													// nothing.
													_mAccessor223.getSlots().get(0).set(ItemStack.EMPTY);
													// Setting ItemStack.EMPTY removes the inputs.
													// Unenchanted items in slots 0 to 2 are consumed,
													// while enchanted ones survive only as the copies
													// already placed in slots 10 to 12.
													_mAccessor223.getSlots().get(1).set(ItemStack.EMPTY);
													_mAccessor223.getSlots().get(2).set(ItemStack.EMPTY);
													_mAccessor223.getSlots().get(3).set(ItemStack.EMPTY);
													_mAccessor223.getSlots().get(4).set(ItemStack.EMPTY);
													_mAccessor223.getSlots().get(5).set(ItemStack.EMPTY);
													_mAccessor223.getSlots().get(6).set(ItemStack.EMPTY);
													_mAccessor223.getSlots().get(7).set(ItemStack.EMPTY);
													// One broadcast after all eight writes pushes the
													// cleared slots to the client together.
													_player.containerMenu.broadcastChanges();
												}

												// 3) 重置记分板
												{
													// Braces keep these helper locals scoped to the
													// scoreboard reset.
													Entity _ent = entity;
													// The scoreboard comes from the entity's level, so
													// the objective and score live there rather than on
													// the entity.
													Scoreboard _sc = _ent.level().getScoreboard();
													Objective _obj = _sc.getObjective("中途加材料");
													// Creates the objective the first time it is
													// missing, as a dummy criterion rendered as an
													// integer, so the reset below always has an
													// objective to write to.
													if (_obj == null) {
														_obj = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY,
																Component.literal("中途加材料"),
																ObjectiveCriteria.RenderType.INTEGER, true, null);
													}
													// The score is keyed by the entity's scoreboard
													// name; set(0) overwrites any value left from an
													// earlier run, or creates the entry at 0.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
															_obj).set(0);
												}

												// 4) 重置玩家数值
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
												// markSyncDirty follows each write so the changed
												// value is flagged to be sent to the client.
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();

												// lg_ke also goes back to 0 at the same point as
												// LianGuJinDu.
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();

												// GuFang receives the fixed value 233, unlike the
												// two fields above, which return to 0.
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 233;
												// This last flag covers GuFang. The effect below is
												// added only on the server side, for 2 ticks at
												// amplifier 1, with ambient and particles both off.
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();

												// 5) 给予炼蛊状态效果
												if (entity instanceof LivingEntity _entity
														&& !_entity.level().isClientSide())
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
	 * Returns the item count in slot sltid of the entity's open menu. It gives 0 when the entity
	 * is not a Player, when its menu is not a MenuAccessor, or when the slot's stack is null, and
	 * an empty slot also counts as 0. sltid goes straight to get, so it must be a valid index into
	 * the menu's slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor) {
			ItemStack stack = _mAccessor.getSlots().get(sltid).getItem();
			// Guards the null case; a non-null empty stack still reaches getCount and reports 0.
			if (stack != null)
				return stack.getCount();
		}
		// Fallback for every case where no stack could be read, which keeps the == 0 emptiness
		// checks in execute passing for such slots.
		return 0;
	}
}
