/*
 * Checks the menu a player has open for one fixed recipe layout and, on a match, takes the inputs
 * and resets per-player progress. Slots are read through the MenuAccessor view of the player's
 * containerMenu, with getAmountInGUISlot supplying the counts for the exact-amount checks. Input
 * stacks carrying either of two named enchantments are copied to the slot ten places higher before
 * slots 0 to 7 are wiped, so the copies must come first. Then a scoreboard score, three
 * PlayerVariables fields and a brief LGKE effect are set, in that order. Nothing changes unless
 * the entity is a player with a MenuAccessor menu open, LianGu is false and every slot matches.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder for one static entry point; every call reads the live menu afresh, so nothing
 * carries over between calls.
 */
public class BingRenGuLianHuaProcedure {
	/**
	 * Called with the world for registry lookups and the acting entity; all changes go to that
	 * entity's open menu, scoreboard score, attached variables and effects.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call below, which would fail on a null entity.
		if (entity == null)
			return;
		// Every part must hold: LianGu false, slot 8 holding BING_REN_GU_GU_FANG, slot 0 exactly
		// 15 H_HAN_BING_CAO, slot 1 exactly 10 ice, slot 2 exactly one diamond sword, and slots 3
		// to 7 empty. Counts are exact, so 16 in slot 0 or two swords fail. With no MenuAccessor
		// menu open each lookup yields ItemStack.EMPTY, whose item is air, so the slot 8 test
		// fails and the rest is skipped.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_REN_GU_GU_FANG.get())
				&& ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem())
						&& getAmountInGUISlot(entity, 0) == 15)
						&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.ICE.asItem())
						&& getAmountInGUISlot(entity, 1) == 10)
						&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Items.DIAMOND_SWORD)
								&& getAmountInGUISlot(entity, 2) == 1))
				&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 3) == 0)
						&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& getAmountInGUISlot(entity, 4) == 0)
						&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& getAmountInGUISlot(entity, 5) == 0)
						&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& getAmountInGUISlot(entity, 6) == 0)
						&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& getAmountInGUISlot(entity, 7) == 0)) {
			// The "!= 0 ? 1 : 0 == 1" form is only a nonzero test: the slot 0 stack passes if it
			// has any level of veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. getOrThrow
			// looks each key up in the world's enchantment registry and throws if it isn't
			// registered, so both enchantments must exist in the loaded data for this method to
			// run past the recipe check.
			if (((entity instanceof Player _slots && _slots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _slots && _slots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// The pattern variables bound in the condition above are out of scope here, so the
				// player and menu are matched again before writing.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					// A copy is needed because slot 0 is emptied further down; storing the
					// original stack would leave slot 10 pointing at a stack that is then cleared.
					ItemStack _copiedSlotItem = (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// Sets the copy to the count read through getAmountInGUISlot; with the recipe
					// met, slot 0 holds 15, so slot 10 gets a stack of 15.
					_copiedSlotItem.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 held is handed back to the player's inventory before being
					// overwritten, so it isn't destroyed; placeItemBackInInventory drops what
					// doesn't fit.
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(10).getItem().copy());
					// Input slot i maps to output slot i + 10, so slot 0 goes to slot 10.
					menuAccessor.getSlots().get(10).set(_copiedSlotItem);
					// Pushes the changed slots to the client so the open screen shows the move.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for slot 1, whose enchanted stack goes to slot 11.
			if (((entity instanceof Player _slots && _slots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _slots && _slots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _copiedSlotItem = (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_copiedSlotItem.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(11).getItem().copy());
					menuAccessor.getSlots().get(11).set(_copiedSlotItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for slot 2, whose enchanted stack goes to slot 12.
			if (((entity instanceof Player _slots && _slots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _slots && _slots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _copiedSlotItem = (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_copiedSlotItem.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(12).getItem().copy());
					menuAccessor.getSlots().get(12).set(_copiedSlotItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 follow the same pattern into slots 13 to 17.
			if (((entity instanceof Player _slots && _slots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _slots && _slots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _copiedSlotItem = (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_copiedSlotItem.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(13).getItem().copy());
					menuAccessor.getSlots().get(13).set(_copiedSlotItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _slots && _slots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _slots && _slots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _copiedSlotItem = (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_copiedSlotItem.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(14).getItem().copy());
					menuAccessor.getSlots().get(14).set(_copiedSlotItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _slots && _slots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _slots && _slots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _copiedSlotItem = (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_copiedSlotItem.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(15).getItem().copy());
					menuAccessor.getSlots().get(15).set(_copiedSlotItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _slots && _slots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _slots && _slots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _copiedSlotItem = (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_copiedSlotItem.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(16).getItem().copy());
					menuAccessor.getSlots().get(16).set(_copiedSlotItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _slots && _slots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _slots && _slots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _copiedSlotItem = (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_copiedSlotItem.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(17).getItem().copy());
					menuAccessor.getSlots().get(17).set(_copiedSlotItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Runs only after all eight copy checks; clearing first would make every copy read an
			// empty stack. Slot 8 is left alone, so the BING_REN_GU_GU_FANG item stays in place.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight clears sends them to the client together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Resets this entity's score on the objective named by the literal below to 0.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by name and created on first use as a dummy integer
				// objective, so later calls reuse the same one.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name and created if absent, so
				// set(0) always lands, whether or not a score existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// All three fields are written before markSyncDirty, so the one flag covers every
				// change.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke both go back to 0 on each successful run.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is set to the fixed value 27, not incremented, so repeat runs leave it at
				// 27.
				_vars.GuFang = 27;
				_vars.markSyncDirty();
			}
			// The effect lasts 2 ticks at amplifier 1 (level II), with ambient and visible false
			// so no particles show; it is added only on the server, so a client-side call skips
			// it.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu, or 0 if the entity
	 * isn't a player or the menu isn't a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mta) {
			// Reads the live stack, so the count reflects any change made earlier in the same
			// call.
			ItemStack item = _mta.getSlots().get(sltid).getItem();
			// A null stack is treated like an absent one and falls through to 0.
			if (item != null)
				return item.getCount();
		}
		// ItemStack.EMPTY also reports 0 from getCount, which is what lets the "== 0" checks on
		// slots 3 to 7 pass for empty slots.
		return 0;
	}
}
