/*
 * Checks whether the player's open menu holds one fixed recipe layout in slots 0 to 8 and, if the
 * `LianGu` flag is off, consumes it. When it matches, each input stack in slots 0 to 7 that
 * carries the `ben_ming_gu` or `lian_gu_shi_bao_liu` enchantment is copied into the paired output
 * slot 10 to 17. Slots 0 to 7 are then cleared, two scoreboard scores are reset to zero, and the
 * player variables are reset and marked for sync. Last, a two-tick effect is applied on the server
 * side. `getAmountInGUISlot` supplies every stack count that the checks and copies use.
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
 * Holds only static members and is never instantiated; all state it reads or writes lives in the
 * player's open menu, the scoreboard and the player variable attachment.
 */
public class HehunguzhizuoProcedure {
	/**
	 * `world` is used only to look up the two enchantments in the registry, so a registry without
	 * them makes `getOrThrow` throw. The open menu must have slots at indices 0 to 17, because
	 * both the checks and the copies read those indices directly.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before anything is read. A non-player entity, or a player whose
		// open menu is not a `MenuAccessor`, makes every slot read yield `ItemStack.EMPTY`, so the
		// recipe check compares against an empty stack for each slot.
		if (entity == null)
			return;
		// Recipe: formula in slot 8, one Hundun gu, one Dahun gu, 40 mortal souls, slots 3-7 empty
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && ((entity instanceof Player _plr
				? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(8).getItem() : ItemStack.EMPTY
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HEHUNGUGUFANG.get()
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.HUNDUNGU.get()
						&& (getAmountInGUISlot(entity, 0)) == 1)
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.DAHUNGU.get()
						&& (getAmountInGUISlot(entity, 1)) == 1)
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.FANRENHUNPO.get()
						&& (getAmountInGUISlot(entity, 2)) == 40)
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 3)) == 0)
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 4)) == 0)
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 5)) == 0)
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 6)) == 0)
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 7)) == 0)) {
			// Bound or preserved gu in input slots 0-7 are copied to slots 10-17 before the inputs are consumed
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1) {
				// Repeats the player and menu checks so that `_player` and `_menu` are bound for
				// writing. The enclosing enchantment test only reads the slot through a fallback
				// to `EMPTY`.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Copies the stack so that clearing slot 0 afterwards does not also empty the
					// stack now placed in slot 10.
					ItemStack _setstack = (entity instanceof Player _plrCldRem0 ? _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moccb0 ? _moccb0.getSlots().get(0).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// The count is read back from the same slot 0, so it matches the copy's own
					// count. Under the recipe check this is 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Returns whatever was already in slot 10 to the player's inventory before it
					// is overwritten, so that earlier output is not destroyed. If slot 10 was
					// empty, an empty stack is passed.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Replaces slot 10 outright with the copy rather than merging stacks, which is
					// why the old content had to be moved out first.
					_menu.getSlots().get(10).set(_setstack);
					// Pushes the changed slots of the open menu to the client after each copy.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 1, whose output slot is 11. The recipe has already required
			// exactly one item here.
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldRem0 ? _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moccb0 ? _moccb0.getSlots().get(1).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// The count comes from slot 1, which must be exactly 1 for the recipe to have
					// matched.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Any earlier content of slot 11 goes back to the player's inventory first.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 2, whose output slot is 12. Because the recipe requires 40
			// here, an enchanted stack arrives in slot 12 with a count of 40.
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldRem0 ? _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moccb0 ? _moccb0.getSlots().get(2).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// For example, a slot-2 stack of 40 yields a copy with count 40, replacing
					// slot 12 in a single set.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// Slot 12's earlier content goes back to the inventory before the 40-stack
					// replaces it.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 3, whose output slot is 13. The output index is always the
			// input index plus 10.
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldRem0 ? _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moccb0 ? _moccb0.getSlots().get(3).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// The count comes from slot 3.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// Any earlier content of slot 13 goes back to the player's inventory first.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 4, whose output slot is 14.
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldRem0 ? _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moccb0 ? _moccb0.getSlots().get(4).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					// Any earlier content of slot 14 goes back to the player's inventory first.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 5, whose output slot is 15.
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldRem0 ? _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moccb0 ? _moccb0.getSlots().get(5).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					// Any earlier content of slot 15 goes back to the player's inventory first.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 6, whose output slot is 16.
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldRem0 ? _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moccb0 ? _moccb0.getSlots().get(6).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					// Any earlier content of slot 16 goes back to the player's inventory first.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 7, whose output slot is 17. This is the last of the eight
			// per-slot copies.
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mud ? _mud.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldRem0 ? _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moccb0 ? _moccb0.getSlots().get(7).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// Any earlier content of slot 17 goes back to the player's inventory first.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clears the inputs only after all eight copies have read them; clearing earlier would
			// make the copies empty. Slot 8 is not cleared, so the recipe item in it stays.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight clears sends the emptied input slots to the
				// client together.
				_player.containerMenu.broadcastChanges();
			}
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			// Looks up the first objective by its exact name. If no objective has that name yet,
			// the next line creates it.
			Objective _so = _sc.getObjective("中途加材料1");
			// A missing objective is created as a dummy integer objective whose display name
			// equals its internal name, so later calls find it by name.
			if (_so == null)
				_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// Sets the entity's score under its scoreboard name to 0, creating the entry if it has
			// none. A name-only holder is used, so the score is keyed by the name string rather
			// than by the entity object.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
					.set(0);
			Entity _ent2 = entity;
			Scoreboard _sc2 = _ent2.level().getScoreboard();
			// Same lookup-or-create step for the second objective, under its own name.
			Objective _so2 = _sc2.getObjective("中途加材料2");
			if (_so2 == null)
				_so2 = _sc2.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// Resets the entity's score in the second objective to 0 in the same way.
			_sc2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so2)
					.set(0);
			// Reads the entity's attached player variables. These are the same data whose `LianGu`
			// flag gates the recipe check above.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Resets `LianGuJinDu` and `lg_ke` to 0.0, then sets `GuFang` to a fixed 176.0.
			_vars.LianGuJinDu = 0.0;
			_vars.lg_ke = 0.0;
			_vars.GuFang = 176.0;
			// The three writes above go straight into the attachment object. They reach the other
			// side only after this call marks the variables for sync, so it must follow the last
			// field write.
			_vars.markSyncDirty();
			// Applied only on the server side, on any living entity. The effect lasts 2 ticks at
			// amplifier 1, is not ambient and is not visible.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It returns 0
	 * when the entity is not a player, when the open menu is not a `MenuAccessor`, or when the
	 * slot holds no stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// The null check turns a missing stack into a count of 0, so the recipe's empty-slot
			// tests can compare against 0.
			return (stack != null ? stack.getCount() : 0);
		}
		// Falls back to 0 for any other case, which makes a count test such as `== 1` fail rather
		// than throw.
		return 0;
	}
}
