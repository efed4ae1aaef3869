/*
 * Runs a crafting step on the menu the player has open, if the player's LianGu flag is false and
 * the slot contents match a fixed recipe. Slot 8 must hold the JIAN_ZHEN_GU_4_GU_FANG item, slots
 * 0-2 must each hold exactly one of three set ingredients, and slots 3-7 must be empty. When the
 * recipe matches, each ingredient slot whose stack carries either of two mod enchantments is
 * copied into the slot ten positions higher, and then slots 0-7 are cleared. Two scoreboard scores
 * and the LianGuJinDu and lg_ke player variables are then set to zero, GuFang is set to 616, and
 * the LGKE effect is applied.
 */
package net.veldenia.procedures;

import java.util.Map;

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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members: one public entry point and one helper that counts the items in a menu
 * slot.
 */
public class JianZhenGu4GuFang1Procedure {
	/**
	 * The world is used only to look up enchantments in its registry; all slot reads go through
	 * the player's current containerMenu, so nothing happens unless that menu implements
	 * MenuAccessor.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call at once, before any player data or slot is read.
		if (entity == null)
			return;
		// Recipe: the recipe item in slot 8, one of each ingredient in slots 0-2, slots 3-7 empty
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& ((((entity instanceof Player _plrCldRem3 && _plrCldRem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2)
						? _menu2.getSlots().get(8).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIAN_ZHEN_GU_4_GU_FANG.get()
						&& (((entity instanceof Player _plrCldRem4 && _plrCldRem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4)
								? _menu4.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIANZHEN_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plrCldRem5 && _plrCldRem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6)
						? _menu6.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.FEN_JIAN_GU.get()
						&& getAmountInGUISlot(entity, 1) == 1
						&& (((entity instanceof Player _plrCldRem6 && _plrCldRem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8)
								? _menu8.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GONG_BEI_GU_3.get()
						&& getAmountInGUISlot(entity, 2) == 1
						&& (((entity instanceof Player _plrCldRem7 && _plrCldRem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10)
								? _menu10.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0
						&& (((entity instanceof Player _plrCldRem8 && _plrCldRem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12)
								? _menu12.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0
						&& (((entity instanceof Player _plrCldRem9 && _plrCldRem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14)
								? _menu14.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0
						&& (((entity instanceof Player _plrCldRem10 && _plrCldRem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu16)
								? _menu16.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0
						&& (((entity instanceof Player _plrCldRem11 && _plrCldRem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18)
								? _menu18.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0) {
			// Ingredients carrying a protecting enchantment are copied to the matching slot 10-17
			if ((((((entity instanceof Player _plrCldRem12 && _plrCldRem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu21)
					? _menu21.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldRem13 && _plrCldRem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23)
							? _menu23.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				// Kept so broadcastChanges can be called after the slot is written; _mAccess is
				// the same menu seen through the accessor, which gives index-based slot lookup.
				AbstractContainerMenu menu = _player.containerMenu;
				// The stack is copied because slot 0 is emptied further down. Without the copy,
				// slot 10 and slot 0 would share one ItemStack instance, and clearing or changing
				// one would affect the other.
				ItemStack stackToAdd = ((entity instanceof Player _plrCldRem17
						&& _plrCldRem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33)
								? _menu33.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
						.copy();
				// Sets the copy's size to what slot 0 holds. The recipe check already required
				// exactly one item there, so this is 1 in practice: for example, one JIANZHEN_GU
				// in slot 0 gives a one-item stack for slot 10.
				stackToAdd.setCount(getAmountInGUISlot(entity, 0));
				((Player) entity).getInventory().placeItemBackInInventory(((Slot) ((Map) _mAccess.getSlots()).get(10)).getItem().copy());
				((Slot) ((Map) _mAccess.getSlots()).get(10)).set(stackToAdd);
				// Sends the changed slot contents to the client. This runs once per enchanted
				// ingredient, and the clearing block below sends them again.
				menu.broadcastChanges();
			}
			// Same rule for slot 1, with the target slot shifted by ten to slot 11. Both
			// enchantment lookups use an OrThrow call, so an enchantment key missing from the
			// registry throws instead of reading as level 0.
			if ((((((entity instanceof Player _plrCldRem17 && _plrCldRem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33)
					? _menu33.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldRem18 && _plrCldRem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35)
							? _menu35.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				// The menu is taken again from the player here because each if block binds its own
				// pattern variables. No reference is kept between blocks.
				AbstractContainerMenu menu = _player.containerMenu;
				ItemStack stackToAdd = ((entity instanceof Player _plrCldRem22
						&& _plrCldRem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38)
								? _menu38.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
						.copy();
				// Slot 1 was required to hold exactly one FEN_JIAN_GU, so this copy also ends up
				// with a count of 1.
				stackToAdd.setCount(getAmountInGUISlot(entity, 1));
				((Player) entity).getInventory().placeItemBackInInventory(((Slot) ((Map) _mAccess.getSlots()).get(11)).getItem().copy());
				((Slot) ((Map) _mAccess.getSlots()).get(11)).set(stackToAdd);
				// Pushes the slot 11 change to the client before the next slot is checked.
				menu.broadcastChanges();
			}
			// Slot 2 maps to slot 12 by the same offset of ten. Either enchantment alone is
			// enough, because the two level checks are joined with OR.
			if ((((((entity instanceof Player _plrCldRem22 && _plrCldRem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38)
					? _menu38.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldRem23 && _plrCldRem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40)
							? _menu40.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				// Each block reads the current menu again instead of caching it, so a block acts
				// only while the player still has a MenuAccessor menu open.
				AbstractContainerMenu menu = _player.containerMenu;
				ItemStack stackToAdd = ((entity instanceof Player _plrCldRem27
						&& _plrCldRem27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu43)
								? _menu43.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
						.copy();
				// The GONG_BEI_GU_3 copy takes its count from slot 2, which the recipe required to
				// be exactly 1.
				stackToAdd.setCount(getAmountInGUISlot(entity, 2));
				((Player) entity).getInventory().placeItemBackInInventory(((Slot) ((Map) _mAccess.getSlots()).get(12)).getItem().copy());
				((Slot) ((Map) _mAccess.getSlots()).get(12)).set(stackToAdd);
				// Syncs the slot 12 write.
				menu.broadcastChanges();
			}
			// The same test is applied to slot 3, with slot 13 as the target. Every index from 0
			// to 7 gets an identical block mapped to index plus ten.
			if ((((((entity instanceof Player _plrCldRem27 && _plrCldRem27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu43)
					? _menu43.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldRem28 && _plrCldRem28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45)
							? _menu45.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				// As in the earlier blocks, the menu is fetched for the sync call that follows.
				AbstractContainerMenu menu = _player.containerMenu;
				ItemStack stackToAdd = ((entity instanceof Player _plrCldRem32
						&& _plrCldRem32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu48)
								? _menu48.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
						.copy();
				// The count is taken from slot 3 through getAmountInGUISlot.
				stackToAdd.setCount(getAmountInGUISlot(entity, 3));
				((Player) entity).getInventory().placeItemBackInInventory(((Slot) ((Map) _mAccess.getSlots()).get(13)).getItem().copy());
				((Slot) ((Map) _mAccess.getSlots()).get(13)).set(stackToAdd);
				// Syncs the slot 13 write.
				menu.broadcastChanges();
			}
			// Slot 4 maps to slot 14.
			if ((((((entity instanceof Player _plrCldRem32 && _plrCldRem32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu48)
					? _menu48.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldRem33 && _plrCldRem33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu50)
							? _menu50.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				// The menu is fetched for the sync after writing slot 14.
				AbstractContainerMenu menu = _player.containerMenu;
				ItemStack stackToAdd = ((entity instanceof Player _plrCldRem37
						&& _plrCldRem37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu53)
								? _menu53.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
						.copy();
				// The count is read from slot 4 before that slot is cleared below.
				stackToAdd.setCount(getAmountInGUISlot(entity, 4));
				((Player) entity).getInventory().placeItemBackInInventory(((Slot) ((Map) _mAccess.getSlots()).get(14)).getItem().copy());
				((Slot) ((Map) _mAccess.getSlots()).get(14)).set(stackToAdd);
				// Syncs the slot 14 write.
				menu.broadcastChanges();
			}
			// Slot 5 maps to slot 15.
			if ((((((entity instanceof Player _plrCldRem37 && _plrCldRem37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu53)
					? _menu53.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldRem38 && _plrCldRem38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu55)
							? _menu55.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				// The menu is fetched for the sync after writing slot 15.
				AbstractContainerMenu menu = _player.containerMenu;
				ItemStack stackToAdd = ((entity instanceof Player _plrCldRem42
						&& _plrCldRem42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu58)
								? _menu58.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
						.copy();
				// The count is read from slot 5.
				stackToAdd.setCount(getAmountInGUISlot(entity, 5));
				((Player) entity).getInventory().placeItemBackInInventory(((Slot) ((Map) _mAccess.getSlots()).get(15)).getItem().copy());
				((Slot) ((Map) _mAccess.getSlots()).get(15)).set(stackToAdd);
				// Syncs the slot 15 write.
				menu.broadcastChanges();
			}
			// Slot 6 maps to slot 16.
			if ((((((entity instanceof Player _plrCldRem42 && _plrCldRem42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu58)
					? _menu58.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldRem43 && _plrCldRem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu60)
							? _menu60.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				// The menu is fetched for the sync after writing slot 16.
				AbstractContainerMenu menu = _player.containerMenu;
				ItemStack stackToAdd = ((entity instanceof Player _plrCldRem47
						&& _plrCldRem47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63)
								? _menu63.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
						.copy();
				// The count is read from slot 6.
				stackToAdd.setCount(getAmountInGUISlot(entity, 6));
				((Player) entity).getInventory().placeItemBackInInventory(((Slot) ((Map) _mAccess.getSlots()).get(16)).getItem().copy());
				((Slot) ((Map) _mAccess.getSlots()).get(16)).set(stackToAdd);
				// Syncs the slot 16 write.
				menu.broadcastChanges();
			}
			// Slot 7 maps to slot 17, the last pair; no slot past 17 is written.
			if ((((((entity instanceof Player _plrCldRem47 && _plrCldRem47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63)
					? _menu63.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldRem48 && _plrCldRem48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu65)
							? _menu65.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				// The menu is fetched for the sync after writing slot 17.
				AbstractContainerMenu menu = _player.containerMenu;
				ItemStack stackToAdd = ((entity instanceof Player _plrCldRem52
						&& _plrCldRem52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68)
								? _menu68.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
						.copy();
				// The count is read from slot 7.
				stackToAdd.setCount(getAmountInGUISlot(entity, 7));
				((Player) entity).getInventory().placeItemBackInInventory(((Slot) ((Map) _mAccess.getSlots()).get(17)).getItem().copy());
				((Slot) ((Map) _mAccess.getSlots()).get(17)).set(stackToAdd);
				// Syncs the slot 17 write.
				menu.broadcastChanges();
			}
			// Consume the ingredients
			if (entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				// This must run after all eight copy blocks. Clearing slots 0-7 first would make
				// each copy empty and each enchantment check read level 0. Slot 8, which holds the
				// recipe item, is left untouched.
				AbstractContainerMenu menu = _player.containerMenu;
				((Slot) ((Map) _mAccess.getSlots()).get(0)).set(ItemStack.EMPTY);
				((Slot) ((Map) _mAccess.getSlots()).get(1)).set(ItemStack.EMPTY);
				((Slot) ((Map) _mAccess.getSlots()).get(2)).set(ItemStack.EMPTY);
				((Slot) ((Map) _mAccess.getSlots()).get(3)).set(ItemStack.EMPTY);
				((Slot) ((Map) _mAccess.getSlots()).get(4)).set(ItemStack.EMPTY);
				((Slot) ((Map) _mAccess.getSlots()).get(5)).set(ItemStack.EMPTY);
				((Slot) ((Map) _mAccess.getSlots()).get(6)).set(ItemStack.EMPTY);
				((Slot) ((Map) _mAccess.getSlots()).get(7)).set(ItemStack.EMPTY);
				// One sync covers all eight cleared slots.
				menu.broadcastChanges();
			}
			{
				// Resets the player's score in the first objective. The objective is created first
				// if it does not exist yet, so the reset works even the first time.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name, and getOrCreatePlayerScore
				// adds the entry if it is missing. The value 0 is written in either case.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Same reset for the second objective, in its own block so the local names can be
				// reused.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Zeroes this player's score in the second objective in the same way.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Zeroes LianGuJinDu. markSyncDirty flags the player variables for syncing after
				// each write.
				double _setval = (double) 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// lg_ke is reset to 0 in the same way.
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// Stores 616 in GuFang as a plain double.
				double _setval = 616;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The effect is added only on the server side, with duration 2, amplifier 1, ambient
			// false and visible false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 for a non-player, for any other menu type, or for a null stack. With one item in slot 2 it
	 * returns 1, and with an empty slot it returns the empty stack's count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The pattern match both checks the types and binds _menu, so the slot lookup below never
		// runs on the wrong kind of menu.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// An item count is returned only for a stack that is not null; otherwise the code
			// falls through to 0.
			if (_stk != null)
				return _stk.getCount();
		}
		// This 0 is also what the recipe check expects for slots 3-7, so a player with no matching
		// menu cannot pass the count tests for slots 0-2, which require a count of 1.
		return 0;
	}
}
