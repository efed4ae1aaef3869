/*
 * Checks a player's open mod menu for one fixed arrangement of ingredients and, on a match, uses
 * them up and resets crafting state. The single entry point, execute, reads every slot in the same
 * way: player, then the open accessor menu, then the slot's stack, with ItemStack.EMPTY at any
 * failed step. Counts come from getAmountInGUISlot. Once the layout matches, ingredients in slots
 * 0 to 7 that carry either of two mod enchantments are copied into slots 10 to 17, and then slots
 * 0 to 7 are emptied. Afterwards a scoreboard score is zeroed, three player variables are
 * overwritten and flagged for sync, and a short effect is applied on the server, while slot 8 is
 * read but left in place.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no fields; each call works only on the passed entity, its open menu, its attached player
 * variables and the level's scoreboard.
 */
public class Daduwagugufang2Procedure {
	/**
	 * Expects the open container to implement the menu accessor with at least 18 slots, since
	 * indices up to 17 are read and written. For a non-player or any other menu, every slot reads
	 * as empty, so the slot-8 check fails and nothing changes. The world argument is used only for
	 * registry access when the two enchantments are looked up; lookupOrThrow and getOrThrow throw
	 * if the registry or either enchantment key is missing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail at the first getData call, so the method returns before any
		// read.
		if (entity == null)
			return;
		// The whole recipe is one short-circuit chain. LianGu must be false, slot 8 must hold the
		// recipe item, slots 0 and 1 must hold exactly one DA_DU_WA_2 each, slot 2 exactly five
		// YUZHANGHUA, and slots 3 to 7 must be empty. Empty is tested both as the air item and as
		// a count of zero. For example, six YUZHANGHUA in slot 2, or two DA_DU_WA_2 in slot 0,
		// fails the match and the method does nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& (((entity instanceof Player _playerHasItem0
						? _playerHasItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc0
								? _mc0.getSlots().get(8).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.DADUWAGUGUFANG.get()
						&& ((((entity instanceof Player _playerHasItem1
								? _playerHasItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc1
										? _mc1.getSlots().get(0).getItem()
										: ItemStack.EMPTY
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.DA_DU_WA_2.get()
								&& getAmountInGUISlot(entity, 0) == 1)
								&& (((entity instanceof Player _playerHasItem2
										? _playerHasItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc2
												? _mc2.getSlots().get(1).getItem()
												: ItemStack.EMPTY
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.DA_DU_WA_2.get()
										&& getAmountInGUISlot(entity, 1) == 1)
								&& ((((entity instanceof Player _playerHasItem3
										? _playerHasItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc3
												? _mc3.getSlots().get(2).getItem()
												: ItemStack.EMPTY
										: ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem()
										&& getAmountInGUISlot(entity, 2) == 5)
										&& (((entity instanceof Player _playerHasItem4
												? _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc4
														? _mc4.getSlots().get(3).getItem()
														: ItemStack.EMPTY
												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 3) == 0)
										&& (((entity instanceof Player _playerHasItem5
												? _playerHasItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc5
														? _mc5.getSlots().get(4).getItem()
														: ItemStack.EMPTY
												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 4) == 0)
										&& (((entity instanceof Player _playerHasItem6
												? _playerHasItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc6
														? _mc6.getSlots().get(5).getItem()
														: ItemStack.EMPTY
												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 5) == 0)
										&& (((entity instanceof Player _playerHasItem7
												? _playerHasItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc7
														? _mc7.getSlots().get(6).getItem()
														: ItemStack.EMPTY
												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 6) == 0)
										&& (((entity instanceof Player _playerHasItem8
												? _playerHasItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc8
														? _mc8.getSlots().get(7).getItem()
														: ItemStack.EMPTY
												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 7) == 0))))) {
			// Ingredients carrying either enchantment are copied to the output slot 10 places further on
			if ((((entity instanceof Player _playerHasItem9
					? _playerHasItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc9
							? _mc9.getSlots().get(0).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _playerHasItem10
							? _playerHasItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc10
									? _mc10.getSlots().get(0).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1) {
				// Slot.set replaces whatever already sits in slot 10, not merged. An earlier item
				// there goes to the player's inventory first.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc) {
					// The copy keeps the ingredient's components, enchantments included, so the
					// stack placed in slot 10 is the same kind of item as the one that is cleared
					// from slot 0 further down.
					ItemStack _setstack = (entity instanceof Player _playerHasItem11
							? _playerHasItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc11
									? _mc11.getSlots().get(0).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// The count is read again from slot 0 through the helper; given the recipe
					// check above, it is 1 here.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// The old contents of slot 10 are copied before they are handed to the
					// inventory, so the stack given back is separate from the one the slot holds
					// until the next line replaces it. An empty slot 10 gives back an empty copy.
					_player.getInventory().placeItemBackInInventory(_mc.getSlots().get(10).getItem().copy());
					_mc.getSlots().get(10).set(_setstack);
					// Pushes this slot change to the menu's listeners at once; the clearing of
					// slots 0 to 7 later broadcasts again.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for slot 1, which the recipe holds to exactly one DA_DU_WA_2, with its
			// copy going to slot 11. The ternary compared with 1 is only a nonzero-level test, so
			// a level of 1 or higher on either enchantment qualifies.
			if ((((entity instanceof Player _playerHasItem12
					? _playerHasItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc12
							? _mc12.getSlots().get(1).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _playerHasItem13
							? _playerHasItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc13
									? _mc13.getSlots().get(1).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc) {
					ItemStack _setstack = (entity instanceof Player _playerHasItem14
							? _playerHasItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc14
									? _mc14.getSlots().get(1).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// Evaluates to 1, matching the recipe's requirement on slot 1.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Whatever sat in slot 11 is handed back to the player before the copy
					// overwrites it.
					_player.getInventory().placeItemBackInInventory(_mc.getSlots().get(11).getItem().copy());
					_mc.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to slot 12 by the same ten-slot offset; a copied stack there keeps the
			// count of five that the recipe requires.
			if ((((entity instanceof Player _playerHasItem15
					? _playerHasItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc15
							? _mc15.getSlots().get(2).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _playerHasItem16
							? _playerHasItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc16
									? _mc16.getSlots().get(2).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc) {
					ItemStack _setstack = (entity instanceof Player _playerHasItem17
							? _playerHasItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc17
									? _mc17.getSlots().get(2).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// Five, the same count the recipe check demanded for slot 2.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_mc.getSlots().get(12).getItem().copy());
					_mc.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 maps to slot 13 by the same offset and the same two-enchantment test.
			if ((((entity instanceof Player _playerHasItem18
					? _playerHasItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc18
							? _mc18.getSlots().get(3).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _playerHasItem19
							? _playerHasItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc19
									? _mc19.getSlots().get(3).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc) {
					ItemStack _setstack = (entity instanceof Player _playerHasItem20
							? _playerHasItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc20
									? _mc20.getSlots().get(3).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// Takes whatever count slot 3 holds at this moment through the helper.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_mc.getSlots().get(13).getItem().copy());
					_mc.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to slot 14.
			if ((((entity instanceof Player _playerHasItem21
					? _playerHasItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc21
							? _mc21.getSlots().get(4).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _playerHasItem22
							? _playerHasItem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc22
									? _mc22.getSlots().get(4).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc) {
					ItemStack _setstack = (entity instanceof Player _playerHasItem23
							? _playerHasItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc23
									? _mc23.getSlots().get(4).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					// As with the other outputs, the previous slot-14 stack goes back to the
					// player before being overwritten.
					_player.getInventory().placeItemBackInInventory(_mc.getSlots().get(14).getItem().copy());
					_mc.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to slot 15.
			if ((((entity instanceof Player _playerHasItem24
					? _playerHasItem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc24
							? _mc24.getSlots().get(5).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _playerHasItem25
							? _playerHasItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc25
									? _mc25.getSlots().get(5).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc) {
					ItemStack _setstack = (entity instanceof Player _playerHasItem26
							? _playerHasItem26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc26
									? _mc26.getSlots().get(5).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_mc.getSlots().get(15).getItem().copy());
					_mc.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to slot 16.
			if ((((entity instanceof Player _playerHasItem27
					? _playerHasItem27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc27
							? _mc27.getSlots().get(6).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _playerHasItem28
							? _playerHasItem28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc28
									? _mc28.getSlots().get(6).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc) {
					ItemStack _setstack = (entity instanceof Player _playerHasItem29
							? _playerHasItem29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc29
									? _mc29.getSlots().get(6).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_mc.getSlots().get(16).getItem().copy());
					_mc.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to slot 17, the last of the eight copy blocks.
			if ((((entity instanceof Player _playerHasItem30
					? _playerHasItem30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc30
							? _mc30.getSlots().get(7).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _playerHasItem31
							? _playerHasItem31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc31
									? _mc31.getSlots().get(7).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc) {
					ItemStack _setstack = (entity instanceof Player _playerHasItem32
							? _playerHasItem32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc32
									? _mc32.getSlots().get(7).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_mc.getSlots().get(17).getItem().copy());
					_mc.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Runs only after all eight copy blocks, so each ingredient is checked for
			// enchantments before its slot is emptied. If this block ran earlier, every check
			// would see an empty stack and nothing would be preserved in slots 10 to 17.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc) {
				// The inputs are replaced with EMPTY rather than shrunk, so any leftover count in
				// a slot is removed too.
				_mc.getSlots().get(0).set(ItemStack.EMPTY);
				_mc.getSlots().get(1).set(ItemStack.EMPTY);
				_mc.getSlots().get(2).set(ItemStack.EMPTY);
				_mc.getSlots().get(3).set(ItemStack.EMPTY);
				_mc.getSlots().get(4).set(ItemStack.EMPTY);
				_mc.getSlots().get(5).set(ItemStack.EMPTY);
				_mc.getSlots().get(6).set(ItemStack.EMPTY);
				_mc.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The scoreboard belongs to the level, so the objective is shared by all players;
				// only this player's entry, keyed by scoreboard name, is changed.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Looked up by its internal name; the same string is used again for creation and
				// as the display name.
				Objective _so = _sc.getObjective("中途加材料");
				// On first use the objective is created as a dummy integer objective, so no setup
				// step is needed before this runs.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Sets the score to 0 whether or not an entry existed, because
				// getOrCreatePlayerScore adds the entry when it is absent.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// These fields live in the player's data attachment, and the object is changed in
				// place.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.lg_ke = 0.0;
				// GuFang is set to the fixed value 467, while the two fields above are zeroed.
				_vars.GuFang = 467.0;
				// Called once, after all three writes, so a single flag covers the whole update.
				_vars.markSyncDirty();
			}
			// Applied only on the server side of the level. The effect lasts 2 ticks at amplifier
			// 1 (level II), with the ambient flag and particles both off.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in the given slot of the open accessor menu. It returns 0 when the
	 * entity is not a player, when the menu is another type, or when the slot holds null. An empty
	 * slot also gives 0, through the empty stack's count. The index is not range-checked, so an
	 * index past the menu's slot list throws from List.get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc) {
			ItemStack stack = _mc.getSlots().get(sltid).getItem();
			// The null test only guards this lookup; a normal empty slot already reports a count
			// of 0.
			return stack != null ? stack.getCount() : 0;
		}
		// Fallback for non-players or menus without the accessor, which keeps the caller's count
		// comparisons from matching any nonzero requirement.
		return 0;
	}
}
