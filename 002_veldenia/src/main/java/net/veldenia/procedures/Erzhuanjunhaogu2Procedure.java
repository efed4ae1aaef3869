/*
 * Runs one recipe step in a custom menu for a player. It acts only if the player variable LianGu
 * is false and slots 0-8 of the player's open MenuAccessor menu hold exactly the required items
 * and counts. Each input slot 0-7 whose stack carries either of two enchantments is first copied
 * into output slot 10-17, and the output slot's old content goes back to the player's inventory.
 * Slots 0-7 are then emptied, a scoreboard score and the variables LianGuJinDu, lg_ke and GuFang
 * are written, and the server adds a short LGKE effect. Every slot count the checks and copies use
 * comes from getAmountInGUISlot.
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
 * Holds no state: execute is its only public method and reads everything from the entity's open
 * menu and attached data.
 */
public class Erzhuanjunhaogu2Procedure {
	/**
	 * Does nothing for an entity that is not a Player with a MenuAccessor menu open. Every slot
	 * read then yields ItemStack.EMPTY, whose item is air and cannot match the required item in
	 * slot 8. world is used only for registry access when resolving the two enchantment keys.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// The guard is needed because the condition below calls getData on entity first. Counts
		// must match exactly: slot 0 holds 1, slot 1 holds 20 and slot 2 holds 50, so a slot 1
		// with 21 fails and nothing changes. Empty slots report the air item and count 0, which is
		// how slots 3-7 pass. The count in slot 8 is never checked and slot 8 is never cleared, so
		// its item stays for the next run.
		if (entity == null)
			return;
		// Recipe check: formula in slot 8, exact ingredient counts in slots 0-2, slots 3-7 empty
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) && (((entity instanceof Player _plr9 ? _plr9.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots10 ? (_slots10.getSlots().get(8)).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.ERZHUANJUNHAOGUGUFANG.get())
				&& (((entity instanceof Player _plr18 ? _plr18.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots19 ? (_slots19.getSlots().get(0)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_HAO_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plr30 ? _plr30.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots31 ? (_slots31.getSlots().get(1)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
						&& getAmountInGUISlot(entity, 1) == 20)
				&& (((entity instanceof Player _plr42 ? _plr42.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots43 ? (_slots43.getSlots().get(2)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 2) == 50)
				&& (((entity instanceof Player _plr54 ? _plr54.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots55 ? (_slots55.getSlots().get(3)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _plr66 ? _plr66.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots67 ? (_slots67.getSlots().get(4)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plr78 ? _plr78.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots79 ? (_slots79.getSlots().get(5)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plr90 ? _plr90.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots91 ? (_slots91.getSlots().get(6)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plr102 ? _plr102.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots103 ? (_slots103.getSlots().get(7)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Inputs carrying a preserving enchantment are copied to the matching output slot (input + 10)
			if (((((entity instanceof Player _plr120 ? _plr120.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots121 ? (_slots121.getSlots().get(0)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr140 ? _plr140.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots141 ? (_slots141.getSlots().get(0)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// This copy has to run before slots 0-7 are emptied further down, or it would copy
				// an empty stack. It overwrites whatever is already in slot 10, with no merge.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// The copy keeps slot 10 from holding the same mutable ItemStack object as
					// slot 0.
					ItemStack _setstack = (((entity instanceof Player _plr208 ? _plr208.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots209 ? (_slots209.getSlots().get(0)).getItem() : ItemStack.EMPTY)).copy();
					// The count read back equals the source stack's own count. Slot 0 can only
					// pass the recipe with 1 item, so slot 10 receives a stack of 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// The old content of slot 10 is copied into the player's inventory before set
					// replaces it, so items already there are returned.
					// Inventory.placeItemBackInInventory drops whatever does not fit at the
					// player.
					_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(10)).getItem().copy());
					(_menu.getSlots().get(10)).set(_setstack);
					// Sends the changed slots of the open menu to the client right away, once per
					// copied slot.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for slot 1, with output slot 11. getEnchantmentLevel returns 0 when the
			// enchantment is absent, so either enchantment at any level is enough. lookupOrThrow
			// and getOrThrow throw if a key is not registered.
			if (((((entity instanceof Player _plr230 ? _plr230.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots231 ? (_slots231.getSlots().get(1)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr250 ? _plr250.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots251 ? (_slots251.getSlots().get(1)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// The pattern checks are repeated so that _player and _menu are bound for the
				// writes.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Slot 1 passes only with 20 items, so an enchanted stack there is copied with
					// all 20 into slot 11.
					ItemStack _setstack = (((entity instanceof Player _plr318 ? _plr318.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots319 ? (_slots319.getSlots().get(1)).getItem() : ItemStack.EMPTY)).copy();
					// Uses the helper's count, which equals the stack's count when the menu is
					// open.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Returns the previous content of slot 11 to the player's inventory before it
					// is overwritten.
					_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(11)).getItem().copy());
					(_menu.getSlots().get(11)).set(_setstack);
					// Syncs slot 11 to the client.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to output slot 12; output index is always input index plus 10.
			if (((((entity instanceof Player _plr340 ? _plr340.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots341 ? (_slots341.getSlots().get(2)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr360 ? _plr360.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots361 ? (_slots361.getSlots().get(2)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// Bindings again for the slot 2 writes.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Copy of slot 2, which must hold 50 items to reach this point.
					ItemStack _setstack = (((entity instanceof Player _plr428 ? _plr428.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots429 ? (_slots429.getSlots().get(2)).getItem() : ItemStack.EMPTY)).copy();
					// Gives the output stack the 50 read from slot 2.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// Returns the old content of slot 12 to the player's inventory first.
					_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(12)).getItem().copy());
					(_menu.getSlots().get(12)).set(_setstack);
					// Syncs slot 12 to the client.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 maps to output slot 13, using the same two-enchantment test.
			if (((((entity instanceof Player _plr450 ? _plr450.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots451 ? (_slots451.getSlots().get(3)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr470 ? _plr470.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots471 ? (_slots471.getSlots().get(3)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// Bindings for the slot 3 writes.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Copies the stack in slot 3.
					ItemStack _setstack = (((entity instanceof Player _plr538 ? _plr538.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots539 ? (_slots539.getSlots().get(3)).getItem() : ItemStack.EMPTY)).copy();
					// Takes its count from the helper.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// Returns the old content of slot 13 to the player's inventory first.
					_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(13)).getItem().copy());
					(_menu.getSlots().get(13)).set(_setstack);
					// Syncs slot 13 to the client.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to output slot 14.
			if (((((entity instanceof Player _plr560 ? _plr560.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots561 ? (_slots561.getSlots().get(4)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr580 ? _plr580.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots581 ? (_slots581.getSlots().get(4)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// Bindings for the slot 4 writes; the copy follows the same order as the other
				// slots.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Copies the stack in slot 4.
					ItemStack _setstack = (((entity instanceof Player _plr648 ? _plr648.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots649 ? (_slots649.getSlots().get(4)).getItem() : ItemStack.EMPTY)).copy();
					// Takes its count from the helper.
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					// Returns the old content of slot 14 to the player's inventory first.
					_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(14)).getItem().copy());
					(_menu.getSlots().get(14)).set(_setstack);
					// Syncs slot 14 to the client.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to output slot 15.
			if (((((entity instanceof Player _plr670 ? _plr670.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots671 ? (_slots671.getSlots().get(5)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr690 ? _plr690.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots691 ? (_slots691.getSlots().get(5)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// Bindings for the slot 5 writes.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Copies the stack in slot 5.
					ItemStack _setstack = (((entity instanceof Player _plr758 ? _plr758.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots759 ? (_slots759.getSlots().get(5)).getItem() : ItemStack.EMPTY)).copy();
					// Takes its count from the helper.
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					// Returns the old content of slot 15 to the player's inventory first.
					_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(15)).getItem().copy());
					(_menu.getSlots().get(15)).set(_setstack);
					// Syncs slot 15 to the client.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to output slot 16.
			if (((((entity instanceof Player _plr780 ? _plr780.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots781 ? (_slots781.getSlots().get(6)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr800 ? _plr800.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots801 ? (_slots801.getSlots().get(6)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// Bindings for the slot 6 writes.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Copies the stack in slot 6.
					ItemStack _setstack = (((entity instanceof Player _plr868 ? _plr868.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots869 ? (_slots869.getSlots().get(6)).getItem() : ItemStack.EMPTY)).copy();
					// Takes its count from the helper.
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					// Returns the old content of slot 16 to the player's inventory first.
					_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(16)).getItem().copy());
					(_menu.getSlots().get(16)).set(_setstack);
					// Syncs slot 16 to the client.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to output slot 17, the last of the eight copy checks.
			if (((((entity instanceof Player _plr890 ? _plr890.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots891 ? (_slots891.getSlots().get(7)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr910 ? _plr910.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots911 ? (_slots911.getSlots().get(7)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// Bindings for the slot 7 writes.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Copies the stack in slot 7.
					ItemStack _setstack = (((entity instanceof Player _plr978 ? _plr978.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots979 ? (_slots979.getSlots().get(7)).getItem() : ItemStack.EMPTY)).copy();
					// Takes its count from the helper.
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// Returns the old content of slot 17 to the player's inventory first.
					_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(17)).getItem().copy());
					(_menu.getSlots().get(17)).set(_setstack);
					// Syncs slot 17 to the client.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consume the ingredients in slots 0-7
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				(_menu.getSlots().get(0)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(1)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(2)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
				// Only slots 0-7 are emptied.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The score is keyed by the entity's scoreboard name, not by the entity object.
				Entity _ent = entity;
				// Uses the scoreboard of the entity's own level.
				Scoreboard _sc = _ent.level().getScoreboard();
				// Looks the objective up by its exact name string, which must match the one passed
				// to addObjective below.
				Objective _so = _sc.getObjective("中途加材料");
				// Creates the objective when it is missing, so the score write below never meets a
				// null objective.
				if (_so == null) {
					// A dummy criterion means only commands or code change the score. Display is
					// integer, with auto-update on and no number format.
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Resets this player's score in that objective to 0 and creates the score entry
				// when absent.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable write fetches the attached data, changes one field and marks it
				// dirty in its own block.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets LianGuJinDu to 0 on every successful run.
				_vars.LianGuJinDu = (double) 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets lg_ke to 0.
				_vars.lg_ke = (double) 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Writes the fixed value 335 to GuFang, replacing any previous value.
				_vars.GuFang = (double) 335;
				_vars.markSyncDirty();
			}
			// The effect is added only on the logical server. It lasts 2 ticks at amplifier 1,
			// with ambient false and no particles shown.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a Player or the open menu is another type.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// Reads the slot's current stack at call time, so a count taken after a slot was
			// cleared is 0.
			ItemStack _slot = _menu.getSlots().get(sltid).getItem();
			// The null check lets the method fall through to 0 rather than dereference a missing
			// stack.
			if (_slot != null)
				return _slot.getCount();
		}
		// 0 is also the count an empty slot reports, so callers cannot tell the two cases apart.
		return 0;
	}
}
