/*
 * Checks a crafting-style menu for one exact layout of inputs. When the layout matches, it
 * consumes the inputs, moves any specially enchanted input into a matching output slot, and resets
 * the player's progress state. execute reads slots 0 to 8 of the player's open
 * VeldeniaModMenus.MenuAccessor menu through inline item checks and getAmountInGUISlot, so it does
 * nothing unless the entity is a Player with that menu open. After a match, the steps run in a
 * fixed order: enchanted inputs are copied from slot i into slot i + 10, slots 0 to 7 are emptied,
 * a scoreboard score and three player variables are reset or set, and a short mob effect is
 * applied on the server. State is shared through the menu slots, the level scoreboard and the
 * PLAYER_VARIABLES attachment.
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
 * Holds only static members, so execute is called without creating an instance.
 */
public class Dunyugugufang2Procedure {
	/**
	 * Takes the world for enchantment registry lookups and the entity whose open menu and
	 * attachment are read and written. It returns nothing and reports a match only through its
	 * side effects.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity exits here, before any getData or menu access could throw.
		if (entity == null)
			return;
		// All of these must hold for the gate to pass. The LianGu flag must be false, and slot 8
		// must hold DUNYUGUGUFANG. Slots 0, 1 and 2 must each hold exactly one of ERZHUANYUMAOGU,
		// YIZHUANYUMAOGU and QIJIEGU, in that order. Slots 3 to 7 must be air with count 0. For a
		// non-player or a different menu, every slot reads as ItemStack.EMPTY, whose item is air,
		// so the slot 8 check fails and nothing happens. A stack of two in slot 0 fails the count
		// check even though the item matches.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DUNYUGUGUFANG.get()
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.ERZHUANYUMAOGU.get()
						&& getAmountInGUISlot(entity, 0) == 1 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YIZHUANYUMAOGU.get()
						&& getAmountInGUISlot(entity, 1) == 1 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIJIEGU.get()
						&& getAmountInGUISlot(entity, 2) == 1 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0) {
			// For each input slot i from 0 to 7, a stack carrying either ben_ming_gu or
			// lian_gu_shi_bao_liu at any nonzero level is preserved by copying it into output slot
			// i + 10. The registry lookups use lookupOrThrow and getOrThrow, so an unregistered
			// enchantment key throws instead of reading as level 0.
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// The pattern match binds _player and _slots for the move. Without a player and a
				// matching menu, the block is skipped.
				if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
					// The copy is taken here, before slot 0 is cleared further down. Reversing
					// that order would copy an empty stack into the output.
					ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// Sets the copy's count to slot 0's current count, which the gate has fixed at
					// 1, so exactly one item is preserved.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 is first handed back to the player's
					// inventory, so the overwrite below does not discard it. For example, three
					// items in slot 10 return to the inventory, and slot 10 then holds the single
					// enchanted copy.
					_player.getInventory().placeItemBackInInventory(_slots.getSlots().get(10).getItem().copy());
					// The output slot receives the copy, not the original stack object, so
					// clearing slot 0 later does not affect it.
					_slots.getSlots().get(10).set(_setstack);
					// Pushes the changed slot contents out to the menu's listeners so the client
					// view matches.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same preserve step for input slot 1 into output slot 11, using slot 1's count from
			// the gate, which is 1.
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
					ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_slots.getSlots().get(11).getItem().copy());
					_slots.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same preserve step for input slot 2 into output slot 12.
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
					ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_slots.getSlots().get(12).getItem().copy());
					_slots.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 follow the same pattern into slots 13 to 17, so the open menu must
			// expose slot indices up to 17.
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
					ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_slots.getSlots().get(13).getItem().copy());
					_slots.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
					ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_slots.getSlots().get(14).getItem().copy());
					_slots.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
					ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_slots.getSlots().get(15).getItem().copy());
					_slots.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
					ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_slots.getSlots().get(16).getItem().copy());
					_slots.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
					ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_slots.getSlots().get(17).getItem().copy());
					_slots.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consumes all eight input slots, and only after the preserve steps above have copied
			// what they need. Slot 8 is left untouched, so the DUNYUGUGUFANG item stays in place.
			if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
				// Setting ItemStack.EMPTY replaces the whole stack instead of shrinking it, so any
				// count is removed in one step.
				_slots.getSlots().get(0).set(ItemStack.EMPTY);
				_slots.getSlots().get(1).set(ItemStack.EMPTY);
				_slots.getSlots().get(2).set(ItemStack.EMPTY);
				_slots.getSlots().get(3).set(ItemStack.EMPTY);
				_slots.getSlots().get(4).set(ItemStack.EMPTY);
				_slots.getSlots().get(5).set(ItemStack.EMPTY);
				_slots.getSlots().get(6).set(ItemStack.EMPTY);
				_slots.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Score reset: the objective with this name is looked up on the entity's level
				// scoreboard and created on first use.
				final String _objName = "中途加材料";
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _obj = _sc.getObjective(_objName);
				if (_obj == null) {
					// Created as a dummy objective, so only commands or code change its scores. It
					// displays as a plain integer with the name itself as its title.
					_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Sets the score for the entity's scoreboard name to 0, creating the score entry
				// if it is absent.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
			}
			{
				// Each variable write is followed by markSyncDirty, which flags the attachment for
				// syncing. Here LianGuJinDu is reset to 0.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is likewise reset to 0.
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 476.0 rather than reset to zero.
				_vars.GuFang = 476.0;
				_vars.markSyncDirty();
			}
			// Adds the LGKE effect only on the logical server, for 2 ticks at amplifier 1, with
			// the ambient and particle flags both false. On the client this step is skipped, while
			// the slot, score and variable writes above still run.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player or has a different menu open.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			// An empty stack reports count 0, which is what lets the gate treat air with count 0
			// as an empty slot. The null check yields 0 instead of throwing.
			return stack != null ? stack.getCount() : 0;
		}
		// Because of this fallback, a missing or different menu looks the same to callers as an
		// empty slot.
		return 0;
	}
}
