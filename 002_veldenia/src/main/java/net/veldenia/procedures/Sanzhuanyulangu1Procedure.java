/*
 * Runs one crafting step on the player's open menu. It acts only when the player's LianGu flag is
 * false and the menu holds SANZHUANYULANGGUFANG in slot 8, exactly one YU_LANG_GU_2 in each of
 * slots 0–2, and nothing in slots 3–7. Before slots 0–7 are emptied, any input carrying the
 * ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied to the slot ten higher (0→10 through
 * 7→17), and that slot's previous contents go back to the player's inventory. The step then zeroes
 * the player's score in a dummy scoreboard objective, resets three player attachment values and
 * applies the LGKE effect on the server. Every slot read goes through the player's containerMenu
 * cast to VeldeniaModMenus.MenuAccessor; for a non-player or any other open menu, reads give an
 * empty stack or a count of 0, so the slot 8 check fails and nothing changes.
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
 * Holds no state; all work happens in the static execute, with getAmountInGUISlot as its
 * slot-count helper.
 */
public class Sanzhuanyulangu1Procedure {
	/**
	 * All-or-nothing: every change sits inside the two nested ifs, so a failed check leaves the
	 * menu, scoreboard and variables untouched. world is used only to reach the enchantment
	 * registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call below, which would fail on a null entity.
		if (entity == null)
			return;
		// execute only reads LianGu and never writes it, so running the step does not by itself
		// block a second run.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Counts are exact, so a stack of two YU_LANG_GU_2 in slot 0 fails the check. Each of
			// slots 3–7 must pass both tests: its item must be air, which is what an empty stack
			// reports, and its count must be 0. The && chain short-circuits, so the first slot
			// that fails stops all further reads.
			if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA0 ? _mA0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYULANGGUFANG.get())
					&& ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA1 ? _mA1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LANG_GU_2.get())
							&& getAmountInGUISlot(entity, 0) == 1)
					&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA0 ? _mA0.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LANG_GU_2.get())
							&& getAmountInGUISlot(entity, 1) == 1)
					&& ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA0 ? _mA0.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LANG_GU_2.get())
							&& getAmountInGUISlot(entity, 2) == 1)
					&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA0 ? _mA0.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
							&& getAmountInGUISlot(entity, 3) == 0)
					&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA0 ? _mA0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
							&& getAmountInGUISlot(entity, 4) == 0)
					&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA0 ? _mA0.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
							&& getAmountInGUISlot(entity, 5) == 0)
					&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA0 ? _mA0.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
							&& getAmountInGUISlot(entity, 6) == 0)
					&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA0 ? _mA0.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
							&& getAmountInGUISlot(entity, 7) == 0))))) {
				// Slot 0 is kept if either enchantment has a nonzero level. Each id is resolved
				// through the level's enchantment registry, and getOrThrow throws rather than
				// returning a level when the id is not registered. The || skips the second lookup
				// once the first matches. The trailing pattern match binds _set and _slotSet for
				// the body.
				if ((((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA0 ? _mA0.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
						|| (((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA1 ? _mA1.getSlots().get(0).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))
						&& entity instanceof Player _set && _set.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					// Takes a copy, so the output slot gets its own stack and keeps the item after
					// slot 0 is set to EMPTY below.
					ItemStack _setstack = (entity instanceof Player _copy ? _copy.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAc ? _mAc.getSlots().get(0).getItem().copy() : ItemStack.EMPTY : ItemStack.EMPTY);
					// Rereads the count from the live slot. The check above fixes it at 1 for
					// slots 0–2, so the preserved stack holds exactly one item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Hands whatever sits in slot 10 back to the player's inventory before it is
					// overwritten, so those contents are not lost. Example: slot 10 holds item X
					// and slot 0 holds an enchanted YU_LANG_GU_2; X goes to the inventory, and
					// slot 10 ends with one enchanted YU_LANG_GU_2.
					_set.getInventory().placeItemBackInInventory(_slotSet.getSlots().get(10).getItem().copy());
					// Overwrites the output slot only after its old contents have been handed back
					// on the previous line.
					_slotSet.getSlots().get(10).set(_setstack);
					// Pushes the changed slot contents to the menu's listeners after each move.
					_set.containerMenu.broadcastChanges();
				}
				// Same steps as for slot 0, with input slot 1 and output slot 11.
				if ((((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA0 ? _mA0.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
						|| (((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA1 ? _mA1.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))
						&& entity instanceof Player _set && _set.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					// Copied so that slot 11 keeps the stack after slot 1 is cleared.
					ItemStack _setstack = (entity instanceof Player _copy ? _copy.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAc ? _mAc.getSlots().get(1).getItem().copy() : ItemStack.EMPTY : ItemStack.EMPTY);
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_set.getInventory().placeItemBackInInventory(_slotSet.getSlots().get(11).getItem().copy());
					_slotSet.getSlots().get(11).set(_setstack);
					_set.containerMenu.broadcastChanges();
				}
				// Same steps for input slot 2 and output slot 12.
				if ((((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA0 ? _mA0.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
						|| (((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA1 ? _mA1.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))
						&& entity instanceof Player _set && _set.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					// Copied so that slot 12 keeps the stack after slot 2 is cleared.
					ItemStack _setstack = (entity instanceof Player _copy ? _copy.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAc ? _mAc.getSlots().get(2).getItem().copy() : ItemStack.EMPTY : ItemStack.EMPTY);
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_set.getInventory().placeItemBackInInventory(_slotSet.getSlots().get(12).getItem().copy());
					_slotSet.getSlots().get(12).set(_setstack);
					_set.containerMenu.broadcastChanges();
				}
				// Slots 3 through 7 follow the same pattern, each paired with the output slot ten
				// higher (13 through 17).
				if ((((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA0 ? _mA0.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
						|| (((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA1 ? _mA1.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))
						&& entity instanceof Player _set && _set.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					// As above: copy, reset the count, return the old output to the inventory,
					// then set the output slot.
					ItemStack _setstack = (entity instanceof Player _copy ? _copy.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAc ? _mAc.getSlots().get(3).getItem().copy() : ItemStack.EMPTY : ItemStack.EMPTY);
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_set.getInventory().placeItemBackInInventory(_slotSet.getSlots().get(13).getItem().copy());
					_slotSet.getSlots().get(13).set(_setstack);
					_set.containerMenu.broadcastChanges();
				}
				if ((((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA0 ? _mA0.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
						|| (((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA1 ? _mA1.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))
						&& entity instanceof Player _set && _set.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					ItemStack _setstack = (entity instanceof Player _copy ? _copy.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAc ? _mAc.getSlots().get(4).getItem().copy() : ItemStack.EMPTY : ItemStack.EMPTY);
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_set.getInventory().placeItemBackInInventory(_slotSet.getSlots().get(14).getItem().copy());
					_slotSet.getSlots().get(14).set(_setstack);
					_set.containerMenu.broadcastChanges();
				}
				if ((((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA0 ? _mA0.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
						|| (((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA1 ? _mA1.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))
						&& entity instanceof Player _set && _set.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					ItemStack _setstack = (entity instanceof Player _copy ? _copy.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAc ? _mAc.getSlots().get(5).getItem().copy() : ItemStack.EMPTY : ItemStack.EMPTY);
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_set.getInventory().placeItemBackInInventory(_slotSet.getSlots().get(15).getItem().copy());
					_slotSet.getSlots().get(15).set(_setstack);
					_set.containerMenu.broadcastChanges();
				}
				if ((((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA0 ? _mA0.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
						|| (((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA1 ? _mA1.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))
						&& entity instanceof Player _set && _set.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					ItemStack _setstack = (entity instanceof Player _copy ? _copy.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAc ? _mAc.getSlots().get(6).getItem().copy() : ItemStack.EMPTY : ItemStack.EMPTY);
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_set.getInventory().placeItemBackInInventory(_slotSet.getSlots().get(16).getItem().copy());
					_slotSet.getSlots().get(16).set(_setstack);
					_set.containerMenu.broadcastChanges();
				}
				if ((((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA0 ? _mA0.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
						|| (((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA1 ? _mA1.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))
						&& entity instanceof Player _set && _set.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					ItemStack _setstack = (entity instanceof Player _copy ? _copy.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAc ? _mAc.getSlots().get(7).getItem().copy() : ItemStack.EMPTY : ItemStack.EMPTY);
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_set.getInventory().placeItemBackInInventory(_slotSet.getSlots().get(17).getItem().copy());
					_slotSet.getSlots().get(17).set(_setstack);
					_set.containerMenu.broadcastChanges();
				}
				// Must run after all eight preserve blocks, since those copy from these slots.
				// Only slots 0–7 are emptied: slot 8 keeps SANZHUANYULANGGUFANG and slots 10–17
				// keep what was just placed.
				if (entity instanceof Player _set && _set.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					_slotSet.getSlots().get(0).set(ItemStack.EMPTY);
					_slotSet.getSlots().get(1).set(ItemStack.EMPTY);
					_slotSet.getSlots().get(2).set(ItemStack.EMPTY);
					_slotSet.getSlots().get(3).set(ItemStack.EMPTY);
					_slotSet.getSlots().get(4).set(ItemStack.EMPTY);
					_slotSet.getSlots().get(5).set(ItemStack.EMPTY);
					_slotSet.getSlots().get(6).set(ItemStack.EMPTY);
					_slotSet.getSlots().get(7).set(ItemStack.EMPTY);
					_set.containerMenu.broadcastChanges();
				}
				{
					// Resets this entity's score in the named objective to 0.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The objective is looked up by name and created on first use. It is a dummy
					// objective with integer rendering, its display name is the same string, and
					// it has no number format.
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null)
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name, not the entity object.
					// It is set to 0 on every successful run, whatever it held before.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Three attachment fields are rewritten together for the new run.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0.0;
					_vars.lg_ke = 0.0;
					// GuFang is set to the fixed value 282 rather than cleared to 0 like the other
					// two fields.
					_vars.GuFang = 282.0;
					// Called once after all three writes, so a single call covers the final
					// values.
					_vars.markSyncDirty();
				}
				// Applied only on the logical server; a client-side level skips it. The effect
				// lasts 2 ticks at amplifier 1 (level II), is not ambient and shows no particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a player or another menu type is open, so callers can compare the
	 * result with 0 or 1 without checking the menu first.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack stk = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			// An empty stack has a count of 0, so a null stack and an empty stack both give 0
			// here.
			return (stk != null) ? stk.getCount() : 0;
		}
		return 0;
	}
}
