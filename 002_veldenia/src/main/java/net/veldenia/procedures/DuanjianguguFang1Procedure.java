/*
 * Checks the player's open menu for one fixed recipe and, on a match, empties input slots 0-7 and
 * resets the player's progress values. execute reads slots through VeldeniaModMenus.MenuAccessor.
 * Slot 8 must hold the DUANJIAN_GU_4_GU_FANG item, slots 0-2 must each hold exactly one of three
 * specific items, and slots 3-7 must be empty. On a match it copies enchanted inputs into slots
 * 10-17, clears slots 0-7, zeroes two scoreboard objectives and three player variables, and
 * applies a short LGKE effect. getAmountInGUISlot supplies every count test, and nothing happens
 * while the player's LianGu flag is set.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps no state between calls, so everything it changes lives in
 * the menu slots, the scoreboard and the player's attached data.
 */
public class DuanjianguguFang1Procedure {
	/**
	 * Expects a Player with a MenuAccessor menu open. For any other entity every slot read yields
	 * ItemStack.EMPTY and every count is 0, so the item checks on slots 0-2 and 8 fail and nothing
	 * changes. world is used only for the registry lookups of the two enchantments.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before getData is called on a null entity.
		if (entity == null)
			return;
		// The LianGu flag gates the whole procedure: while it is true, the method returns without
		// touching slots, scores or variables.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Each input is tested for both item and count, so a stack of two in slot 0 fails even
			// with the right item. Slots 3-7 must report air with count 0. Slot 8 is compared by
			// item only and is not cleared afterwards. Example: slot 8 holds the recipe item,
			// slots 0-2 hold 1, 1 and 1 of the three items, and slots 3-7 are empty, so the check
			// passes. Any stack in slot 5 makes the whole condition false.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DUANJIAN_GU_4_GU_FANG.get())
					&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_QI_GU_3.get())
							&& (getAmountInGUISlot(entity, 0) == 1))
							&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU.get())
									&& (getAmountInGUISlot(entity, 1) == 1))
									&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_JIAN_GU.get()) && (getAmountInGUISlot(entity, 2) == 1))
											&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0))
											&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))
											&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0))
											&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0))
											&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0))))))) {
				// Ingredients carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment are copied to slots 10-17 before the inputs are cleared
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
						|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
					// The pattern match is repeated to bind _plr and _ma for the writes below. It
					// succeeds whenever the recipe check above has passed.
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						// A copy is taken so slot 10 receives its own ItemStack, not the instance
						// held by slot 0.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor $_ma ? $_ma.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// The count is read again from slot 0. The recipe check fixed it at 1, so
						// the copy holds exactly one item.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 already holds goes to the player's inventory first, so
						// setting the new stack does not delete it. placeItemBackInInventory drops
						// any part that does not fit.
						_plr.getInventory().placeItemBackInInventory((_ma.getSlots().get(10)).getItem().copy());
						(_ma.getSlots().get(10)).set(_setstack);
						// broadcastChanges sends the changed slots to the menu's listeners, so the
						// client sees the new contents of slot 10.
						_plr.containerMenu.broadcastChanges();
					}
				}
				// Same step for slot 1 into slot 11. A non-zero level of either enchantment
				// triggers the copy. The OrThrow lookups throw if either enchantment key is absent
				// from the registry.
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
						|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor $_ma ? $_ma.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_plr.getInventory().placeItemBackInInventory((_ma.getSlots().get(11)).getItem().copy());
						(_ma.getSlots().get(11)).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				// Slot 2 maps to slot 12 the same way, returning the previous occupant of slot 12
				// to the inventory before overwriting it.
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
						|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor $_ma ? $_ma.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_plr.getInventory().placeItemBackInInventory((_ma.getSlots().get(12)).getItem().copy());
						(_ma.getSlots().get(12)).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 to 7 follow the same mapping, input index plus 10. Each block is
				// independent, so one copy does not depend on another.
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
						|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor $_ma ? $_ma.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_plr.getInventory().placeItemBackInInventory((_ma.getSlots().get(13)).getItem().copy());
						(_ma.getSlots().get(13)).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
						|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor $_ma ? $_ma.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_plr.getInventory().placeItemBackInInventory((_ma.getSlots().get(14)).getItem().copy());
						(_ma.getSlots().get(14)).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
						|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor $_ma ? $_ma.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_plr.getInventory().placeItemBackInInventory((_ma.getSlots().get(15)).getItem().copy());
						(_ma.getSlots().get(15)).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
						|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor $_ma ? $_ma.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_plr.getInventory().placeItemBackInInventory((_ma.getSlots().get(16)).getItem().copy());
						(_ma.getSlots().get(16)).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
						|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor $_ma ? $_ma.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_plr.getInventory().placeItemBackInInventory((_ma.getSlots().get(17)).getItem().copy());
						(_ma.getSlots().get(17)).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				// Clearing comes after all eight copy blocks because each block reads its source
				// slot live. Clearing first would leave only empty stacks to test and copy. Slot 8
				// stays in place.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					(_ma.getSlots().get(0)).set(ItemStack.EMPTY);
					(_ma.getSlots().get(1)).set(ItemStack.EMPTY);
					(_ma.getSlots().get(2)).set(ItemStack.EMPTY);
					(_ma.getSlots().get(3)).set(ItemStack.EMPTY);
					(_ma.getSlots().get(4)).set(ItemStack.EMPTY);
					(_ma.getSlots().get(5)).set(ItemStack.EMPTY);
					(_ma.getSlots().get(6)).set(ItemStack.EMPTY);
					(_ma.getSlots().get(7)).set(ItemStack.EMPTY);
					// A single broadcast after the eight writes sends all of the cleared slots
					// together.
					_plr.containerMenu.broadcastChanges();
				}
				{
					// The objective is looked up by name and, if absent, created as a dummy
					// integer objective, so the reset works on a world that has never had it.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料1");
					// addObjective runs only on first use, so an existing objective keeps its own
					// display settings.
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name through
					// ScoreHolder.forNameOnly. getOrCreatePlayerScore adds the entry if it is
					// missing before it is set to 0.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// The second objective is reset the same way, including the create-if-missing
					// step.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// The three fields are written directly on the player's attached variables
					// object. They are then flagged once through markSyncDirty rather than once
					// per field.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0.0;
					_vars.lg_ke = 0.0;
					// GuFang is overwritten with the fixed value 632.0 whatever it held before.
					// LianGuJinDu and lg_ke restart from 0.0.
					_vars.GuFang = 632.0;
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side. It lasts 2 ticks at amplifier 1,
				// shown as level II. Ambient and visible are both false, so it shows no particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a player or that menu type is not open. An empty slot also yields 0,
	 * since an empty stack reports a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
			ItemStack stack = _ma.getSlots().get(sltid).getItem();
			// A null stack falls through to the final return instead of being dereferenced.
			if (stack != null)
				return stack.getCount();
		}
		// Zero covers both cases, so callers cannot tell an empty slot from a missing menu. The
		// recipe check relies on this by requiring 0 for slots 3-7.
		return 0;
	}
}
