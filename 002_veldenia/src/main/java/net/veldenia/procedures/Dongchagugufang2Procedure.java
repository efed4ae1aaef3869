/*
 * Checks a player's open mod menu for one exact arrangement of input slots. When the arrangement
 * matches and the player's LianGu flag is false, the procedure consumes it. First, each input slot
 * 0 to 7 whose stack has a nonzero level of the veldenia:ben_ming_gu or
 * veldenia:lian_gu_shi_bao_liu enchantment is copied to the slot ten higher, and then all eight
 * inputs are cleared. After that it zeroes a scoreboard score and two player variables, sets
 * GuFang to 462, marks the variables for sync and, on the server only, applies the LGKE effect.
 * Both methods read slots through the player's currently open container menu, which is the only
 * state they share.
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and no instance state, so every read and write happens on the entity
 * and its open menu at call time.
 */
public class Dongchagugufang2Procedure {
	/**
	 * Uses the world only to reach registry access for the enchantment lookups; all other reads
	 * and writes go through the entity. For a non-player entity every slot read yields
	 * ItemStack.EMPTY, so the gate fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData is called on it.
		if (entity == null)
			return;
		// Every term must hold: LianGu false, DONGCHAGUGUFANG in slot 8 at any count, exactly one
		// YIZHUANYUMAOGU in slot 0, exactly one KONGSUOGU in slot 1, exactly 64 GUCAIYUANSHI in
		// slot 2, and slots 3 to 7 empty, since an empty stack reports the air item and a count of
		// 0. For example, 63 GUCAIYUANSHI in slot 2 fails the == 64 test and the call does
		// nothing. Because && short-circuits, a failed early term skips the later slot reads.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu && (entity instanceof Player _plrSlotItem
				? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.DONGCHAGUGUFANG.get() && ((entity instanceof Player _plrSlotItem2
				? _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(0).getItem() : ItemStack.EMPTY
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANYUMAOGU.get() && getAmountInGUISlot(entity, 0) == 1) && ((entity instanceof Player _plrSlotItem5
				? _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(1).getItem() : ItemStack.EMPTY
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.KONGSUOGU.get() && getAmountInGUISlot(entity, 1) == 1) && ((entity instanceof Player _plrSlotItem4
				? _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11 ? _menu11.getSlots().get(2).getItem() : ItemStack.EMPTY
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64) && ((entity instanceof Player _plrSlotItem3
				? _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14 ? _menu14.getSlots().get(3).getItem() : ItemStack.EMPTY
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) && ((entity instanceof Player _plrSlotItem6
				? _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17 ? _menu17.getSlots().get(4).getItem() : ItemStack.EMPTY
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) && ((entity instanceof Player _plrSlotItem7
				? _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20 ? _menu20.getSlots().get(5).getItem() : ItemStack.EMPTY
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) && ((entity instanceof Player _plrSlotItem8
				? _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23 ? _menu23.getSlots().get(6).getItem() : ItemStack.EMPTY
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) && ((entity instanceof Player _plrSlotItem9
				? _plrSlotItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26 ? _menu26.getSlots().get(7).getItem() : ItemStack.EMPTY
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Slot 0 is kept only if either enchantment level is nonzero; the ternaries map each
			// level to 1 or 0, so the test reduces to "level is not zero". Both lookups use
			// getOrThrow, so if either id is not registered the call throws rather than skipping
			// the slot. The trailing pattern matches bind _player and _menu for the block below.
			if ((((entity instanceof Player _plrSlotItem26 ? _plrSlotItem26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? _menu33.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1 || ((entity instanceof Player _plrSlotItem28 ? _plrSlotItem28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35 ? _menu35.getSlots().get(0).getItem() : ItemStack.EMPTY
			: ItemStack.EMPTY).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
					!= 0 ? 1 : 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				{
					// Builds an independent stack with the same item and components as slot 0,
					// read before any slot in this procedure is changed.
					ItemStack _setstack = (entity instanceof Player _plrSlotItem32 ? _plrSlotItem32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40 ? _menu40.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					// Gives the copy slot 0's current count; the gate already fixed that at 1, so
					// slot 10 receives a single item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 held is handed to the player's inventory first so it is not
					// overwritten and lost; placeItemBackInInventory drops any part that does not
					// fit.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Input slot 0 pairs with output slot 10; every input i in this procedure
					// writes to slot i + 10, and the menu must have at least 18 slots because
					// List.get throws past the end.
					_menu.getSlots().get(10).set(_setstack);
					// Sends the changed slot contents to the client side of the menu.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep test for slot 1, paired with output slot 11. The slot index in the
			// condition and in the copy must stay in step, or one slot's enchantments would decide
			// another slot's copy.
			if ((((entity instanceof Player _plrSlotItem39 ? _plrSlotItem39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42 ? _menu42.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1 || ((entity instanceof Player _plrSlotItem41 ? _plrSlotItem41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu49 ? _menu49.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
					!= 0 ? 1 : 0) == 1) && entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
				{
					ItemStack _setstack = (entity instanceof Player _plrSlotItem46 ? _plrSlotItem46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47 ? _menu47.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.copy();
					// The gate fixed slot 1's count at 1, so slot 11 receives a single item.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player1.getInventory().placeItemBackInInventory(_menu1.getSlots().get(11).getItem().copy());
					_menu1.getSlots().get(11).set(_setstack);
					_player1.containerMenu.broadcastChanges();
				}
			}
			// Same keep test for slot 2, paired with output slot 12.
			if ((((entity instanceof Player _plrSlotItem47 ? _plrSlotItem47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu54 ? _menu54.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1 || ((entity instanceof Player _plrSlotItem54 ? _plrSlotItem54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56 ? _menu56.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
					!= 0 ? 1 : 0) == 1) && entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
				{
					ItemStack _setstack = (entity instanceof Player _plrSlotItem59 ? _plrSlotItem59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61 ? _menu61.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.copy();
					// Slot 2 holds exactly 64 at this point, so a kept stack arrives in slot 12 as
					// 64 items. Whatever slot 12 held is moved to the inventory first.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player2.getInventory().placeItemBackInInventory(_menu3.getSlots().get(12).getItem().copy());
					_menu3.getSlots().get(12).set(_setstack);
					_player2.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 repeat the same test and copy, writing to outputs 13 to 17.
			if ((((entity instanceof Player _plrSlotItem60 ? _plrSlotItem60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68 ? _menu68.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1 || ((entity instanceof Player _plrSlotItem62 ? _plrSlotItem62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu70 ? _menu70.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
					!= 0 ? 1 : 0) == 1) && entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
				{
					ItemStack _setstack = (entity instanceof Player _plrSlotItem69 ? _plrSlotItem69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75 ? _menu75.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.copy();
					// The count is fetched again through getAmountInGUISlot rather than taken from
					// the copied stack, though both read the same slot.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player3.getInventory().placeItemBackInInventory(_menu4.getSlots().get(13).getItem().copy());
					_menu4.getSlots().get(13).set(_setstack);
					_player3.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrSlotItem74 ? _plrSlotItem74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu82 ? _menu82.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1 || ((entity instanceof Player _plrSlotItem76 ? _plrSlotItem76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu84 ? _menu84.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
					!= 0 ? 1 : 0) == 1) && entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
				{
					ItemStack _setstack = (entity instanceof Player _plrSlotItem83 ? _plrSlotItem83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu89 ? _menu89.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					// As with the other outputs, the old contents of slot 14 go back to the
					// player's inventory before being replaced.
					_player4.getInventory().placeItemBackInInventory(_menu6.getSlots().get(14).getItem().copy());
					_menu6.getSlots().get(14).set(_setstack);
					_player4.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrSlotItem88 ? _plrSlotItem88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu96 ? _menu96.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1 || ((entity instanceof Player _plrSlotItem90 ? _plrSlotItem90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu98 ? _menu98.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
					!= 0 ? 1 : 0) == 1) && entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
				{
					ItemStack _setstack = (entity instanceof Player _plrSlotItem97 ? _plrSlotItem97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu103 ? _menu103.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					// The old contents of slot 15 are returned before the new stack is written.
					_player5.getInventory().placeItemBackInInventory(_menu7.getSlots().get(15).getItem().copy());
					_menu7.getSlots().get(15).set(_setstack);
					_player5.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrSlotItem102 ? _plrSlotItem102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu110 ? _menu110.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1 || ((entity instanceof Player _plrSlotItem104 ? _plrSlotItem104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu112 ? _menu112.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
					!= 0 ? 1 : 0) == 1) && entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9) {
				{
					ItemStack _setstack = (entity instanceof Player _plrSlotItem111 ? _plrSlotItem111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu117 ? _menu117.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					// Old contents of slot 16 are returned before the write.
					_player6.getInventory().placeItemBackInInventory(_menu9.getSlots().get(16).getItem().copy());
					_menu9.getSlots().get(16).set(_setstack);
					_player6.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrSlotItem116 ? _plrSlotItem116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu124 ? _menu124.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1 || ((entity instanceof Player _plrSlotItem118 ? _plrSlotItem118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu126 ? _menu126.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
					!= 0 ? 1 : 0) == 1) && entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10) {
				{
					ItemStack _setstack = (entity instanceof Player _plrSlotItem125 ? _plrSlotItem125.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu131 ? _menu131.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// Slot 17 is the highest index this procedure touches, which sets the menu's
					// minimum slot count at 18.
					_player7.getInventory().placeItemBackInInventory(_menu10.getSlots().get(17).getItem().copy());
					_menu10.getSlots().get(17).set(_setstack);
					_player7.containerMenu.broadcastChanges();
				}
			}
			// This clearing must run after all the copies above; moving it earlier would make each
			// copy read an empty slot. Only slots 0 to 7 are emptied, so slot 8 keeps its stack.
			if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12) {
				// Each input is replaced with ItemStack.EMPTY rather than shrunk, so the whole
				// stacks are consumed in one step, including the 64 items in slot 2.
				_menu12.getSlots().get(0).set(ItemStack.EMPTY);
				_menu12.getSlots().get(1).set(ItemStack.EMPTY);
				_menu12.getSlots().get(2).set(ItemStack.EMPTY);
				_menu12.getSlots().get(3).set(ItemStack.EMPTY);
				_menu12.getSlots().get(4).set(ItemStack.EMPTY);
				_menu12.getSlots().get(5).set(ItemStack.EMPTY);
				_menu12.getSlots().get(6).set(ItemStack.EMPTY);
				_menu12.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight writes sends the cleared inputs to the client.
				_player8.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// The scoreboard is taken from the entity's own level, not from the world
				// argument.
				Scoreboard _sc = _ent.level().getScoreboard();
				// The same escaped string serves as the lookup key, the creation name and the
				// display text, so all three must stay identical or a second objective would be
				// created.
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
				// A missing objective is created as a dummy objective rendered as an integer, so
				// the score write below never runs against null.
				if (_so == null)
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name and reset to 0, whatever it
				// held before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// These fields live on the entity's PLAYER_VARIABLES attachment, the same object the
			// gate read LianGu from; LianGu itself is left unchanged here.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
			// GuFang takes the fixed value 462 on every run that passes the gate.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 462;
			// Called once, after all three writes, so the flag covers the final values.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The effect is added only on the logical server and only to a LivingEntity. It lasts
			// 2 ticks at amplifier 1 (level II), and with ambient and visible both false it shows
			// no particles.
			if (entity instanceof LivingEntity _entity && !entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count in slot sltid of the player's open menu. For example, an empty slot gives
	 * 0 and a full stack of GUCAIYUANSHI gives 64.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			// sltid must be below the menu's slot count, because List.get throws on an
			// out-of-range index instead of returning 0.
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// A null stack reads as 0.
			return stack != null ? stack.getCount() : 0;
		}
		// Non-player entities, and players whose open menu is not a MenuAccessor, read as 0.
		return 0;
	}
}
