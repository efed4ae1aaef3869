/*
 * Checks a fixed item layout in the player's open mod menu and, when every check passes, runs one
 * refining step; otherwise nothing changes. execute reads the player's LianGu flag, the item in
 * each of slots 0-8 and, through getAmountInGUISlot, their counts. On a match, inputs carrying
 * either of two named enchantments are copied into slots 10-17, slots 0-7 are emptied, and a
 * per-player score is reset to zero. Three player variables are then overwritten and a short LGKE
 * effect is applied. Every slot access repeats the same Player-and-MenuAccessor test, so a
 * non-player, or a player with another menu open, reads empty stacks.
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
 * Checks a fixed recipe layout in the open mod menu and, when it matches exactly, starts the
 * refining step: enchanted inputs are kept, slots 0-7 are consumed, and the player's refining
 * state is reset.
 */
public class Erhzuanyuquangu1Procedure {
	/**
	 * Runs in a fixed order: guard, enchanted copies, clearing, scoreboard reset, variable writes,
	 * effect. world is used only for registry access to resolve the two enchantment keys; entity
	 * supplies the menu, the scoreboard name, the variables and the effect target. The guard is
	 * all-or-nothing. For example, 21 GUCAIXIANXUE in slot 1 fails the == 20 test, and the call
	 * returns with every slot untouched. A non-player reads ItemStack.EMPTY in every slot, whose
	 * item is air, so the slot 8 test fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before any slot lookup or variable read.
		if (entity == null)
			return;
		// recipe in slot 8, ingredients with exact counts in slots 0-2, slots 3-7 empty
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (((((entity instanceof Player _plrCldCheck5
				? _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
						? _mpCldCheck.getSlots().get(8).getItem()
						: ItemStack.EMPTY
				: ItemStack.EMPTY)).getItem() == (VeldeniaModItems.ERZHUANYUQUANGUGUFANG.get()))
				&& ((((entity instanceof Player _plrCldCheck6
						? _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
								? _mpCldCheck.getSlots().get(0).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)).getItem() == (VeldeniaModItems.YU_QUAN_GU.get()))
						&& (getAmountInGUISlot(entity, 0) == 1))
				&& ((((entity instanceof Player _plrCldCheck7
						? _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
								? _mpCldCheck.getSlots().get(1).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)).getItem() == (VeldeniaModItems.GUCAIXIANXUE.get()))
						&& (getAmountInGUISlot(entity, 1) == 20))
				&& ((((entity instanceof Player _plrCldCheck8
						? _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
								? _mpCldCheck.getSlots().get(2).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)).getItem() == (VeldeniaModItems.GUCAIYUANSHI.get()))
						&& (getAmountInGUISlot(entity, 2) == 50))
				&& ((((entity instanceof Player _plrCldCheck9
						? _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
								? _mpCldCheck.getSlots().get(3).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem()))
						&& (getAmountInGUISlot(entity, 3) == 0))
				&& ((((entity instanceof Player _plrCldCheck10
						? _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
								? _mpCldCheck.getSlots().get(4).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem()))
						&& (getAmountInGUISlot(entity, 4) == 0))
				&& ((((entity instanceof Player _plrCldCheck11
						? _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
								? _mpCldCheck.getSlots().get(5).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem()))
						&& (getAmountInGUISlot(entity, 5) == 0))
				&& ((((entity instanceof Player _plrCldCheck12
						? _plrCldCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
								? _mpCldCheck.getSlots().get(6).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem()))
						&& (getAmountInGUISlot(entity, 6) == 0))
				&& ((((entity instanceof Player _plrCldCheck13
						? _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
								? _mpCldCheck.getSlots().get(7).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem()))
						&& (getAmountInGUISlot(entity, 7) == 0))))) {
			// enchanted inputs are copied to the matching slot ten places further on
			if ((((entity instanceof Player _plrCldCheck14
					? _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
							? _mpCldCheck.getSlots().get(0).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
							|| (((entity instanceof Player _plrCldCheck16
									? _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
											? _mpCldCheck.getSlots().get(0).getItem()
											: ItemStack.EMPTY
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
				// This copy must be taken before slots 0-7 are cleared further down. Moving the
				// clearing above these blocks would leave only empty stacks to copy.
				if (entity instanceof Player _plrCldSetSlot19
						&& _plrCldSetSlot19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot18) {
					// Reads slot 0 again through the same Player/MenuAccessor test and takes a
					// copy, so slot 10 receives its own stack rather than the one slot 0 holds.
					ItemStack _setstack18 = (((entity instanceof Player _plrCldSetSlot17
							? _plrCldSetSlot17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot16
									? _mpCldSetSlot16.getSlots().get(0).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)).copy());
					// Pins the copy's count to the amount getAmountInGUISlot reports for slot 0.
					// With the guard passed that amount is 1, so slot 10 receives a single item.
					_setstack18.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 held is handed to the player's inventory before it is
					// overwritten, so a stack left there from an earlier step is not lost.
					// placeItemBackInInventory fills free inventory space and drops what does not
					// fit. An empty slot 10 hands back nothing.
					_plrCldSetSlot19.getInventory().placeItemBackInInventory(_mpCldSetSlot18.getSlots().get(10).getItem().copy());
					// The overwrite must follow the hand-back. Swapping the two calls would hand
					// back a copy of the new stack and discard the old one.
					_mpCldSetSlot18.getSlots().get(10).set(_setstack18);
					// Sends the slot 10 change and the inventory change to the client at once.
					// This happens once for each slot that gets copied.
					_plrCldSetSlot19.containerMenu.broadcastChanges();
				}
			}
			// Slot 1 qualifies when either enchantment level is nonzero. The ternary followed by
			// == 1 on the second level is another way of writing a nonzero test. If either key is
			// missing from the enchantment registry, getOrThrow throws here: the guard has already
			// passed, but nothing has been cleared yet.
			if ((((entity instanceof Player _plrCldCheck20
					? _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
							? _mpCldCheck.getSlots().get(1).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
							|| (((entity instanceof Player _plrCldCheck22
									? _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
											? _mpCldCheck.getSlots().get(1).getItem()
											: ItemStack.EMPTY
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
				// Slot 1 follows the slot 0 pattern, with slot 11 as the target.
				if (entity instanceof Player _plrCldSetSlot25
						&& _plrCldSetSlot25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot24) {
					// The slot 1 stack is read again here, after any slot 0 copy, so the earlier
					// copy has no effect on it.
					ItemStack _setstack24 = (((entity instanceof Player _plrCldSetSlot23
							? _plrCldSetSlot23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot16
									? _mpCldSetSlot16.getSlots().get(1).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)).copy());
					// With the guard passed, slot 1 holds exactly 20 GUCAIXIANXUE, so an enchanted
					// stack arrives in slot 11 with a count of 20.
					_setstack24.setCount(getAmountInGUISlot(entity, 1));
					// As with slot 10, the old content of slot 11 goes back to the player before
					// the overwrite.
					_plrCldSetSlot25.getInventory().placeItemBackInInventory(_mpCldSetSlot24.getSlots().get(11).getItem().copy());
					_mpCldSetSlot24.getSlots().get(11).set(_setstack24);
					_plrCldSetSlot25.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to slot 12. An enchanted stack of GUCAIYUANSHI is copied with the count
			// of 50 that the guard required.
			if ((((entity instanceof Player _plrCldCheck26
					? _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
							? _mpCldCheck.getSlots().get(2).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
							|| (((entity instanceof Player _plrCldCheck28
									? _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
											? _mpCldCheck.getSlots().get(2).getItem()
											: ItemStack.EMPTY
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _plrCldSetSlot31
						&& _plrCldSetSlot31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot30) {
					ItemStack _setstack30 = (((entity instanceof Player _plrCldSetSlot29
							? _plrCldSetSlot29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot16
									? _mpCldSetSlot16.getSlots().get(2).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)).copy());
					// The count comes from getAmountInGUISlot, so slot 12 receives exactly the
					// amount read from slot 2.
					_setstack30.setCount(getAmountInGUISlot(entity, 2));
					_plrCldSetSlot31.getInventory().placeItemBackInInventory(_mpCldSetSlot30.getSlots().get(12).getItem().copy());
					_mpCldSetSlot30.getSlots().get(12).set(_setstack30);
					_plrCldSetSlot31.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 is tested the same way and maps to slot 13. The offset of ten holds for each
			// of slots 0 to 7.
			if ((((entity instanceof Player _plrCldCheck32
					? _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
							? _mpCldCheck.getSlots().get(3).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
							|| (((entity instanceof Player _plrCldCheck34
									? _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
											? _mpCldCheck.getSlots().get(3).getItem()
											: ItemStack.EMPTY
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _plrCldSetSlot37
						&& _plrCldSetSlot37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot36) {
					ItemStack _setstack36 = (((entity instanceof Player _plrCldSetSlot35
							? _plrCldSetSlot35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot16
									? _mpCldSetSlot16.getSlots().get(3).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)).copy());
					// The copy in slot 13 takes the amount read from slot 3 by getAmountInGUISlot.
					_setstack36.setCount(getAmountInGUISlot(entity, 3));
					_plrCldSetSlot37.getInventory().placeItemBackInInventory(_mpCldSetSlot36.getSlots().get(13).getItem().copy());
					_mpCldSetSlot36.getSlots().get(13).set(_setstack36);
					_plrCldSetSlot37.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to slot 14 under the same test.
			if ((((entity instanceof Player _plrCldCheck38
					? _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
							? _mpCldCheck.getSlots().get(4).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
							|| (((entity instanceof Player _plrCldCheck40
									? _plrCldCheck40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
											? _mpCldCheck.getSlots().get(4).getItem()
											: ItemStack.EMPTY
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _plrCldSetSlot43
						&& _plrCldSetSlot43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot42) {
					ItemStack _setstack42 = (((entity instanceof Player _plrCldSetSlot41
							? _plrCldSetSlot41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot16
									? _mpCldSetSlot16.getSlots().get(4).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)).copy());
					_setstack42.setCount(getAmountInGUISlot(entity, 4));
					_plrCldSetSlot43.getInventory().placeItemBackInInventory(_mpCldSetSlot42.getSlots().get(14).getItem().copy());
					_mpCldSetSlot42.getSlots().get(14).set(_setstack42);
					_plrCldSetSlot43.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to slot 15 under the same test.
			if ((((entity instanceof Player _plrCldCheck44
					? _plrCldCheck44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
							? _mpCldCheck.getSlots().get(5).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
							|| (((entity instanceof Player _plrCldCheck46
									? _plrCldCheck46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
											? _mpCldCheck.getSlots().get(5).getItem()
											: ItemStack.EMPTY
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _plrCldSetSlot49
						&& _plrCldSetSlot49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot48) {
					ItemStack _setstack48 = (((entity instanceof Player _plrCldSetSlot47
							? _plrCldSetSlot47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot16
									? _mpCldSetSlot16.getSlots().get(5).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)).copy());
					_setstack48.setCount(getAmountInGUISlot(entity, 5));
					_plrCldSetSlot49.getInventory().placeItemBackInInventory(_mpCldSetSlot48.getSlots().get(15).getItem().copy());
					_mpCldSetSlot48.getSlots().get(15).set(_setstack48);
					_plrCldSetSlot49.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to slot 16 under the same test.
			if ((((entity instanceof Player _plrCldCheck50
					? _plrCldCheck50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
							? _mpCldCheck.getSlots().get(6).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
							|| (((entity instanceof Player _plrCldCheck52
									? _plrCldCheck52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
											? _mpCldCheck.getSlots().get(6).getItem()
											: ItemStack.EMPTY
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _plrCldSetSlot55
						&& _plrCldSetSlot55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot54) {
					ItemStack _setstack54 = (((entity instanceof Player _plrCldSetSlot53
							? _plrCldSetSlot53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot16
									? _mpCldSetSlot16.getSlots().get(6).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)).copy());
					_setstack54.setCount(getAmountInGUISlot(entity, 6));
					_plrCldSetSlot55.getInventory().placeItemBackInInventory(_mpCldSetSlot54.getSlots().get(16).getItem().copy());
					_mpCldSetSlot54.getSlots().get(16).set(_setstack54);
					_plrCldSetSlot55.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to slot 17. It is the last copy made before the clearing below.
			if ((((entity instanceof Player _plrCldCheck56
					? _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
							? _mpCldCheck.getSlots().get(7).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
							|| (((entity instanceof Player _plrCldCheck58
									? _plrCldCheck58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldCheck
											? _mpCldCheck.getSlots().get(7).getItem()
											: ItemStack.EMPTY
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _plrCldSetSlot61
						&& _plrCldSetSlot61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot60) {
					ItemStack _setstack60 = (((entity instanceof Player _plrCldSetSlot59
							? _plrCldSetSlot59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot16
									? _mpCldSetSlot16.getSlots().get(7).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)).copy());
					_setstack60.setCount(getAmountInGUISlot(entity, 7));
					// The old content of slot 17 goes back to the player before the overwrite, as
					// for the other targets.
					_plrCldSetSlot61.getInventory().placeItemBackInInventory(_mpCldSetSlot60.getSlots().get(17).getItem().copy());
					_mpCldSetSlot60.getSlots().get(17).set(_setstack60);
					_plrCldSetSlot61.containerMenu.broadcastChanges();
				}
			}
			// Consumes the inputs by clearing slots 0-7 in one pass. The recipe in slot
			// 8 is not cleared here and stays in place. The copies in slots 10-17 were written
			// above, so they are unaffected.
			if (entity instanceof Player _plrCldSetSlot65
					&& _plrCldSetSlot65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpCldSetSlot64) {
				// Each slot is replaced with ItemStack.EMPTY rather than shrunk, so the whole
				// stack goes regardless of its count. After a passing guard this removes 1, 20 and
				// 50 items from slots 0, 1 and 2.
				_mpCldSetSlot64.getSlots().get(0).set(ItemStack.EMPTY);
				_mpCldSetSlot64.getSlots().get(1).set(ItemStack.EMPTY);
				_mpCldSetSlot64.getSlots().get(2).set(ItemStack.EMPTY);
				_mpCldSetSlot64.getSlots().get(3).set(ItemStack.EMPTY);
				_mpCldSetSlot64.getSlots().get(4).set(ItemStack.EMPTY);
				_mpCldSetSlot64.getSlots().get(5).set(ItemStack.EMPTY);
				_mpCldSetSlot64.getSlots().get(6).set(ItemStack.EMPTY);
				_mpCldSetSlot64.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight clears sends the whole batch to the client.
				_plrCldSetSlot65.containerMenu.broadcastChanges();
			}
			// The scoreboard is reached through the entity's level. The score below is keyed by
			// the entity's scoreboard name, not by the entity object.
			Entity _ent = entity;
			Scoreboard scoreboard = _ent.level().getScoreboard();
			// The objective is looked up by name and created only when absent, so the first
			// successful step registers it and later calls reuse it.
			Objective _scrvar = scoreboard.getObjective("中途加材料");
			if (_scrvar == null) {
				// The objective is a dummy objective rendered as an integer, with the same string
				// as its name and display name. The last two arguments pass true for display
				// auto-update and a null number format.
				_scrvar = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
						ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// ScoreHolder.forNameOnly keys the score by name. The score is created if it is
			// missing and is set to 0 in either case.
			scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scrvar).set(0);
			{
				// The attachment is fetched once and all three fields are written before
				// markSyncDirty, so a single dirty mark covers the batch. The LianGu flag that the
				// guard requires to be false is not changed here, so refilling the layout lets the
				// step run again.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.lg_ke = 0.0;
				// GuFang receives a fixed 318.0, replacing its previous value, while LianGuJinDu
				// and lg_ke start again from 0.
				_vars.GuFang = 318.0;
				_vars.markSyncDirty();
			}
			// LGKE is added only when not on the client side and only to a LivingEntity. It lasts
			// 2 ticks at amplifier 1, with both the ambient and visible flags false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(
						new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when entity is not a player or another kind of menu is open. An empty stack
	 * reports 0, which is why the guard can require a count of 0 for slots 3-7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpc) {
			ItemStack stack = _mpc.getSlots().get(sltid).getItem();
			// A null stack skips the early return and reaches the final 0, the same result as for
			// an empty stack.
			if (stack != null)
				return stack.getCount();
		}
		// This 0 is what a non-player yields. It makes the == 1, == 20 and == 50 tests in the
		// guard fail.
		return 0;
	}
}
