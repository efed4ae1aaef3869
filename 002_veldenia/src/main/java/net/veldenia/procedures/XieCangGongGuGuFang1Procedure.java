/*
 * When a player with the LianGu flag unset has a fixed set of stacks in a menu exposed through
 * VeldeniaModMenus.MenuAccessor, the code consumes input slots 0-7 and resets several pieces of
 * per-player state. Control passes through one large condition on slots 0-8. It then copies into
 * slots 10-17 any input stack carrying either of two named enchantments, clears slots 0-7, zeroes
 * two scoreboard scores and several PLAYER_VARIABLES fields, and ends with a short LGKE effect.
 * Every slot read repeats the same Player and MenuAccessor guard inline, and counts come from
 * getAmountInGUISlot. The copy steps must run before the clearing step, because they read the very
 * slots it empties.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members: execute is the entry point and getAmountInGUISlot is its count
 * helper.
 */
public class XieCangGongGuGuFang1Procedure {
	/**
	 * Changes nothing unless every check passes. After a success slot 0 is empty, so calling it
	 * again on the same menu returns without effect.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any getData call, which would otherwise fail on the null
		// reference.
		if (entity == null)
			return;
		// With LianGu true the whole body is skipped, leaving the menu and all variables
		// untouched.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Slot 8 must hold XIE_CANG_GONG_GU_GU_FANG, but its count is not checked and slot 8
			// is never cleared below, so the item stays after a success. For a non-player, or a
			// menu that is not a MenuAccessor, the expression yields ItemStack.EMPTY, whose item
			// never equals this one.
			if (((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA
					? _mSltA.getSlots().get(8).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIE_CANG_GONG_GU_GU_FANG.get()) {
				// Each slot is matched on both item and exact count, joined by short-circuit &&,
				// so evaluation stops at the first mismatch. Slot 0 needs exactly 1
				// XIE_KUANG_ZHEN_FENG_GU, slots 1 and 2 need exactly 64 XUELIANCAO and 64
				// GUCAIYUANSHI, and slots 3-7 must be empty (air with count 0). For example, 63
				// XUELIANCAO in slot 1, or 2 items in slot 0, fails the test and nothing changes.
				if (((((entity instanceof Player _plrCldSltItem1 && _plrCldSltItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA1
						? _mSltA1.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIE_KUANG_ZHEN_FENG_GU.get())
						&& ((getAmountInGUISlot(entity, 0)) == 1))
						&& (((((entity instanceof Player _plrCldSltItem2 && _plrCldSltItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA2
								? _mSltA2.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.XUELIANCAO.get().asItem())
								&& ((getAmountInGUISlot(entity, 1)) == 64))
								&& (((((entity instanceof Player _plrCldSltItem3 && _plrCldSltItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA3
										? _mSltA3.getSlots().get(2).getItem()
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
										&& ((getAmountInGUISlot(entity, 2)) == 64))
										&& (((((entity instanceof Player _plrCldSltItem4
												&& _plrCldSltItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA4
														? _mSltA4.getSlots().get(3).getItem()
														: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
												&& ((getAmountInGUISlot(entity, 3)) == 0))
												&& (((((entity instanceof Player _plrCldSltItem5
														&& _plrCldSltItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA5
																? _mSltA5.getSlots().get(4).getItem()
																: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
														&& ((getAmountInGUISlot(entity, 4)) == 0))
														&& (((((entity instanceof Player _plrCldSltItem6
																&& _plrCldSltItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA6
																		? _mSltA6.getSlots().get(5).getItem()
																		: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
																&& ((getAmountInGUISlot(entity, 5)) == 0))
																&& (((((entity instanceof Player _plrCldSltItem7
																		&& _plrCldSltItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA7
																				? _mSltA7.getSlots().get(6).getItem()
																				: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
																		&& ((getAmountInGUISlot(entity, 6)) == 0))
																		&& ((((entity instanceof Player _plrCldSltItem8
																				&& _plrCldSltItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA8
																						? _mSltA8.getSlots().get(7).getItem()
																						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
																				&& ((getAmountInGUISlot(entity, 7)) == 0))))))))) {
					// Stacks enchanted as ben_ming_gu or lian_gu_shi_bao_liu are kept: copy input slots 0-7 to slots 10-17
					if ((((((entity instanceof Player _plrCldSltItem9 && _plrCldSltItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA9
							? _mSltA9.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									((world.registryAccess()).lookupOrThrow((Registries.ENCHANTMENT)).getOrThrow(
											(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))))
							) != 0 ? 1 : 0) == 1
							|| (((((entity instanceof Player _plrCldSltItem10 && _plrCldSltItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA10
									? _mSltA10.getSlots().get(0).getItem()
									: ItemStack.EMPTY))
									.getEnchantmentLevel(((world.registryAccess()).lookupOrThrow((Registries.ENCHANTMENT)).getOrThrow(
											(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))))
									!= 0 ? 1 : 0) == 1))
							&& entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0) {
						ItemStack _setstack = ((entity instanceof Player _plrCldSltItem11 && _plrCldSltItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA11
								? _mSltA11.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).copy();
						// The copy keeps the stack's item and enchantments, and its count is taken
						// from the same slot, so it matches the input. For example, 64 enchanted
						// stalks in slot 1 put 64 in slot 11.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// The stack now in slot 10 is copied and handed to the player's inventory
						// before slot 10 is overwritten. Doing the set first would destroy
						// whatever the player had left there.
						_plr0.getInventory().placeItemBackInInventory(_menu0.getSlots().get(10).getItem().copy());
						// Slot 10 now holds the copy, while slot 0 keeps its original until the
						// clearing step further down.
						_menu0.getSlots().get(10).set(_setstack);
						// broadcastChanges sends the changed slots to the client so its view
						// matches the server.
						_plr0.containerMenu.broadcastChanges();
					}
					// This is the same test as for slot 0, applied to slot 1: either enchantment
					// at any nonzero level qualifies. lookupOrThrow and getOrThrow throw if the
					// enchantment registry or a named key is absent, so both enchantments must be
					// registered for these checks to complete.
					if ((((((entity instanceof Player _plrCldSltItem11 && _plrCldSltItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA11
							? _mSltA11.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									((world.registryAccess()).lookupOrThrow((Registries.ENCHANTMENT)).getOrThrow(
											(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))))
							) != 0 ? 1 : 0) == 1
							|| (((((entity instanceof Player _plrCldSltItem12 && _plrCldSltItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA12
									? _mSltA12.getSlots().get(1).getItem()
									: ItemStack.EMPTY))
									.getEnchantmentLevel(((world.registryAccess()).lookupOrThrow((Registries.ENCHANTMENT)).getOrThrow(
											(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))))
									!= 0 ? 1 : 0) == 1))
							&& entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
						// This copies slot 1's stack, enchantments included, and the next line
						// sets its count to slot 1's count, which the outer check fixed at 64.
						ItemStack _setstack = ((entity instanceof Player _plrCldSltItem13 && _plrCldSltItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA13
								? _mSltA13.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Slot 11's previous contents go back to the player first, the same way as
						// for slot 10.
						_plr1.getInventory().placeItemBackInInventory(_menu1.getSlots().get(11).getItem().copy());
						_menu1.getSlots().get(11).set(_setstack);
						_plr1.containerMenu.broadcastChanges();
					}
					// Slot 2 maps to slot 12 under the same enchantment test. Its count, fixed at
					// 64 by the outer check, carries over.
					if ((((((entity instanceof Player _plrCldSltItem13 && _plrCldSltItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA13
							? _mSltA13.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									((world.registryAccess()).lookupOrThrow((Registries.ENCHANTMENT)).getOrThrow(
											(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))))
							) != 0 ? 1 : 0) == 1
							|| (((((entity instanceof Player _plrCldSltItem14 && _plrCldSltItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA14
									? _mSltA14.getSlots().get(2).getItem()
									: ItemStack.EMPTY))
									.getEnchantmentLevel(((world.registryAccess()).lookupOrThrow((Registries.ENCHANTMENT)).getOrThrow(
											(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))))
									!= 0 ? 1 : 0) == 1))
							&& entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
						ItemStack _setstack = ((entity instanceof Player _plrCldSltItem15 && _plrCldSltItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA15
								? _mSltA15.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).copy();
						// The count is read again through getAmountInGUISlot rather than taken
						// from the copied stack, though both come from the same slot.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_plr2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(12).getItem().copy());
						_menu2.getSlots().get(12).set(_setstack);
						_plr2.containerMenu.broadcastChanges();
					}
					// Slots 3-7 map onto slots 13-17 with the same offset of ten, using identical
					// steps.
					if ((((((entity instanceof Player _plrCldSltItem15 && _plrCldSltItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA15
							? _mSltA15.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									((world.registryAccess()).lookupOrThrow((Registries.ENCHANTMENT)).getOrThrow(
											(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))))
							) != 0 ? 1 : 0) == 1
							|| (((((entity instanceof Player _plrCldSltItem16 && _plrCldSltItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA16
									? _mSltA16.getSlots().get(3).getItem()
									: ItemStack.EMPTY))
									.getEnchantmentLevel(((world.registryAccess()).lookupOrThrow((Registries.ENCHANTMENT)).getOrThrow(
											(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))))
									!= 0 ? 1 : 0) == 1))
							&& entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
						ItemStack _setstack = ((entity instanceof Player _plrCldSltItem17 && _plrCldSltItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA17
								? _mSltA17.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// As for the slots above, the old target stack is returned before the new
						// one is placed.
						_plr3.getInventory().placeItemBackInInventory(_menu3.getSlots().get(13).getItem().copy());
						_menu3.getSlots().get(13).set(_setstack);
						_plr3.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plrCldSltItem17 && _plrCldSltItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA17
							? _mSltA17.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									((world.registryAccess()).lookupOrThrow((Registries.ENCHANTMENT)).getOrThrow(
											(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))))
							) != 0 ? 1 : 0) == 1
							|| (((((entity instanceof Player _plrCldSltItem18 && _plrCldSltItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA18
									? _mSltA18.getSlots().get(4).getItem()
									: ItemStack.EMPTY))
									.getEnchantmentLevel(((world.registryAccess()).lookupOrThrow((Registries.ENCHANTMENT)).getOrThrow(
											(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))))
									!= 0 ? 1 : 0) == 1))
							&& entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
						ItemStack _setstack = ((entity instanceof Player _plrCldSltItem19 && _plrCldSltItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA19
								? _mSltA19.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).copy();
						// The copy for slot 14 takes its size from slot 4.
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_plr4.getInventory().placeItemBackInInventory(_menu4.getSlots().get(14).getItem().copy());
						_menu4.getSlots().get(14).set(_setstack);
						_plr4.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plrCldSltItem19 && _plrCldSltItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA19
							? _mSltA19.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									((world.registryAccess()).lookupOrThrow((Registries.ENCHANTMENT)).getOrThrow(
											(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))))
							) != 0 ? 1 : 0) == 1
							|| (((((entity instanceof Player _plrCldSltItem20 && _plrCldSltItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA20
									? _mSltA20.getSlots().get(5).getItem()
									: ItemStack.EMPTY))
									.getEnchantmentLevel(((world.registryAccess()).lookupOrThrow((Registries.ENCHANTMENT)).getOrThrow(
											(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))))
									!= 0 ? 1 : 0) == 1))
							&& entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) {
						ItemStack _setstack = ((entity instanceof Player _plrCldSltItem21 && _plrCldSltItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA21
								? _mSltA21.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).copy();
						// The copy for slot 15 takes its size from slot 5.
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_plr5.getInventory().placeItemBackInInventory(_menu5.getSlots().get(15).getItem().copy());
						_menu5.getSlots().get(15).set(_setstack);
						_plr5.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plrCldSltItem21 && _plrCldSltItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA21
							? _mSltA21.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									((world.registryAccess()).lookupOrThrow((Registries.ENCHANTMENT)).getOrThrow(
											(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))))
							) != 0 ? 1 : 0) == 1
							|| (((((entity instanceof Player _plrCldSltItem22 && _plrCldSltItem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA22
									? _mSltA22.getSlots().get(6).getItem()
									: ItemStack.EMPTY))
									.getEnchantmentLevel(((world.registryAccess()).lookupOrThrow((Registries.ENCHANTMENT)).getOrThrow(
											(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))))
									!= 0 ? 1 : 0) == 1))
							&& entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
						ItemStack _setstack = ((entity instanceof Player _plrCldSltItem23 && _plrCldSltItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA23
								? _mSltA23.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).copy();
						// The copy for slot 16 takes its size from slot 6.
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_plr6.getInventory().placeItemBackInInventory(_menu6.getSlots().get(16).getItem().copy());
						_menu6.getSlots().get(16).set(_setstack);
						_plr6.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plrCldSltItem23 && _plrCldSltItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA23
							? _mSltA23.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									((world.registryAccess()).lookupOrThrow((Registries.ENCHANTMENT)).getOrThrow(
											(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))))
							) != 0 ? 1 : 0) == 1
							|| (((((entity instanceof Player _plrCldSltItem24 && _plrCldSltItem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA24
									? _mSltA24.getSlots().get(7).getItem()
									: ItemStack.EMPTY))
									.getEnchantmentLevel(((world.registryAccess()).lookupOrThrow((Registries.ENCHANTMENT)).getOrThrow(
											(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))))
									!= 0 ? 1 : 0) == 1))
							&& entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
						ItemStack _setstack = ((entity instanceof Player _plrCldSltItem25 && _plrCldSltItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltA25
								? _mSltA25.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).copy();
						// The copy for slot 17 takes its size from slot 7. This is the last of the
						// eight copy blocks, each of which broadcasts on its own.
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_plr7.getInventory().placeItemBackInInventory(_menu7.getSlots().get(17).getItem().copy());
						_menu7.getSlots().get(17).set(_setstack);
						_plr7.containerMenu.broadcastChanges();
					}
					// Consume the materials in input slots 0-7
					if (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8) {
						// Clearing runs only after all eight copy blocks, because they read slots
						// 0-7 both for the enchantment test and for the stack to copy. Clearing
						// first would leave every copy empty. Slot 8 and slots 10-17 are not
						// touched here.
						_menu8.getSlots().get(0).set(ItemStack.EMPTY);
						_menu8.getSlots().get(1).set(ItemStack.EMPTY);
						_menu8.getSlots().get(2).set(ItemStack.EMPTY);
						_menu8.getSlots().get(3).set(ItemStack.EMPTY);
						_menu8.getSlots().get(4).set(ItemStack.EMPTY);
						_menu8.getSlots().get(5).set(ItemStack.EMPTY);
						_menu8.getSlots().get(6).set(ItemStack.EMPTY);
						_menu8.getSlots().get(7).set(ItemStack.EMPTY);
						// A single broadcast covers all eight cleared slots.
						_plr8.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						// The scoreboard is taken from the entity's own level.
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						// A missing objective is created on demand with the DUMMY criterion and
						// integer display, using the same text for name and display name. This way
						// the reset below always has an objective to write to.
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						// The score is keyed by the entity's scoreboard name and set to 0, whether
						// it already existed or was just created.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						// The second objective gets the same create-if-missing step, followed by a
						// reset to zero.
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// LianGuJinDu is reset to 0, and markSyncDirty then marks the player
						// variables for syncing.
						final double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 267;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					// The markSyncDirty just above covers the lg_ke and GuFang writes made before
					// it. The effect is added only on the server side, lasting 2 ticks at
					// amplifier 1, with ambient and visible both false.
					if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
						_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the open menu, or 0 when the entity is not a
	 * player or the menu is not a MenuAccessor. Since such an entity reads 0 everywhere, the == 0
	 * checks for slots 3-7 would pass on their own; it is the item checks on slots 0-2 and 8 that
	 * reject it.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			// A null stack also reads as 0 instead of throwing.
			if (stk != null)
				return stk.getCount();
		}
		return 0;
	}
}
