/*
 * Checks whether a player's open mod menu holds one exact ingredient layout and, if so, consumes
 * that layout and records the result in player data. execute reads slots 0 to 8 of the current
 * container menu through the MenuAccessor slot list, and uses getAmountInGUISlot for stack counts.
 * When the check passes, it first copies each enchanted ingredient into the output slot ten places
 * higher. It then empties slots 0 to 7, resets a scoreboard score, rewrites three player variables
 * and, on the server, applies a short effect. The copy steps must run before the clearing step,
 * because they read the ingredient slots that clearing empties.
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
 * The class keeps no state of its own; all state lives in the player's attached PLAYER_VARIABLES
 * data, the level scoreboard and the open menu's slots.
 */
public class Sanzhuanshengliangugufang2Procedure {
	/**
	 * world supplies the registry access used for the enchantment lookups. Nothing happens unless
	 * entity is a player with a MenuAccessor menu open, because every slot read falls back to
	 * ItemStack.EMPTY otherwise.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call just below, which runs before any instanceof check.
		if (entity == null)
			return;
		// The check needs LianGu false, the recipe item in slot 8 at any count, exactly one
		// SHENGLIAN_GU_2 in slot 0, exactly one SHENGLIAN_GU in slot 1, exactly 64 GUCAIYUANSHI in
		// slot 2, and slots 3 to 7 empty. Counts must match exactly and are not minimums, so 63
		// GUCAIYUANSHI in slot 2 fails. For a non-player or a different menu type, slot 8 reads as
		// ItemStack.EMPTY, whose item is air, so the first item test fails and nothing changes.
		if ((!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (((((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
						? accessor.getSlots().get(8).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUANSHENGLIANGUGUFANG.get()
						&& ((((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
								? accessor.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHENGLIAN_GU_2.get()
										&& Sanzhuanshengliangugufang2Procedure.getAmountInGUISlot(entity, 0) == 1)
						&& ((((entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
								? accessor.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHENGLIAN_GU.get()
										&& Sanzhuanshengliangugufang2Procedure.getAmountInGUISlot(entity, 1) == 1)
						&& ((((entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
								? accessor.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& Sanzhuanshengliangugufang2Procedure.getAmountInGUISlot(entity, 2) == 64)
						&& ((((entity instanceof Player _plr70 && _plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
								? accessor.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& Sanzhuanshengliangugufang2Procedure.getAmountInGUISlot(entity, 3) == 0)
						&& ((((entity instanceof Player _plr87 && _plr87.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
								? accessor.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& Sanzhuanshengliangugufang2Procedure.getAmountInGUISlot(entity, 4) == 0)
						&& ((((entity instanceof Player _plr104 && _plr104.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
								? accessor.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& Sanzhuanshengliangugufang2Procedure.getAmountInGUISlot(entity, 5) == 0)
						&& ((((entity instanceof Player _plr121 && _plr121.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
								? accessor.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& Sanzhuanshengliangugufang2Procedure.getAmountInGUISlot(entity, 6) == 0)
						&& ((((entity instanceof Player _plr138 && _plr138.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
								? accessor.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& Sanzhuanshengliangugufang2Procedure.getAmountInGUISlot(entity, 7) == 0))))) {
			// Ingredients carrying a preserving enchantment are moved to the matching output slot (input slot + 10)
			if ((((((entity instanceof Player _plr155 && _plr155.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
					? accessor.getSlots().get(0).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr172 && _plr172.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
							? accessor.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _player) {
				// Tests the menu type again to bind menuAccessor for writing, since the outer
				// condition bound only _player. Either ben_ming_gu or lian_gu_shi_bao_liu at any
				// level above zero qualifies. getOrThrow throws if either enchantment key is
				// missing from the world's registry, so both must be registered once the check has
				// passed.
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					// Works on a copy, so the stack written to slot 10 is a separate object from
					// the one in slot 0, which is emptied later.
					ItemStack _setstack = ((((entity instanceof Player _plr198 && _plr198.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
							? accessor.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).copy());
					// Sets the count to the slot's current count, so the copy keeps the same size;
					// once the check has passed, that is 1 for slot 0.
					_setstack.setCount(Sanzhuanshengliangugufang2Procedure.getAmountInGUISlot(entity, 0));
					// Returns whatever slot 10 held to the player's inventory first, so the
					// following set does not overwrite it and lose it.
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(10).getItem().copy());
					menuAccessor.getSlots().get(10).set(_setstack);
					// Sends the changed slot to the client viewing this menu; each copy step
					// broadcasts on its own.
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr214 && _plr214.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
					? accessor.getSlots().get(1).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr231 && _plr231.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
							? accessor.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _player) {
				// Moves slot 1 into slot 11 by the same rule; once the check has passed, the
				// copied count is 1.
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _setstack = ((((entity instanceof Player _plr257 && _plr257.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
							? accessor.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(Sanzhuanshengliangugufang2Procedure.getAmountInGUISlot(entity, 1));
					// Returns the old contents of slot 11 before they are replaced, as for slot
					// 10.
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(11).getItem().copy());
					menuAccessor.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr273 && _plr273.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
					? accessor.getSlots().get(2).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr290 && _plr290.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
							? accessor.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _player) {
				// Moves slot 2 into slot 12. Here the copy carries the whole stack of 64, because
				// the enchantment belongs to the stack.
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _setstack = ((((entity instanceof Player _plr316 && _plr316.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
							? accessor.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).copy());
					// Gets 64 for slot 2, because the check required exactly that count.
					_setstack.setCount(Sanzhuanshengliangugufang2Procedure.getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(12).getItem().copy());
					menuAccessor.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr332 && _plr332.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
					? accessor.getSlots().get(3).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr349 && _plr349.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
							? accessor.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _player) {
				// Slot 3 maps to output slot 13 by the same plus-ten rule.
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _setstack = ((((entity instanceof Player _plr375 && _plr375.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
							? accessor.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(Sanzhuanshengliangugufang2Procedure.getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(13).getItem().copy());
					menuAccessor.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr391 && _plr391.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
					? accessor.getSlots().get(4).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr408 && _plr408.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
							? accessor.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _player) {
				// Slot 4 maps to output slot 14.
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _setstack = ((((entity instanceof Player _plr434 && _plr434.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
							? accessor.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(Sanzhuanshengliangugufang2Procedure.getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(14).getItem().copy());
					menuAccessor.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr450 && _plr450.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
					? accessor.getSlots().get(5).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr467 && _plr467.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
							? accessor.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _player) {
				// Slot 5 maps to output slot 15.
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _setstack = ((((entity instanceof Player _plr493 && _plr493.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
							? accessor.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(Sanzhuanshengliangugufang2Procedure.getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(15).getItem().copy());
					menuAccessor.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr509 && _plr509.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
					? accessor.getSlots().get(6).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr526 && _plr526.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
							? accessor.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _player) {
				// Slot 6 maps to output slot 16.
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _setstack = ((((entity instanceof Player _plr552 && _plr552.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
							? accessor.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(Sanzhuanshengliangugufang2Procedure.getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(16).getItem().copy());
					menuAccessor.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr568 && _plr568.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
					? accessor.getSlots().get(7).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr585 && _plr585.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
							? accessor.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _player) {
				// Slot 7 maps to output slot 17, the last output slot this method writes.
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _setstack = ((((entity instanceof Player _plr611 && _plr611.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
							? accessor.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(Sanzhuanshengliangugufang2Procedure.getAmountInGUISlot(entity, 7));
					// The old output contents go back to the inventory before the set, as in every
					// copy step.
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(17).getItem().copy());
					menuAccessor.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consume all ingredient slots
			if (entity instanceof Player _player) {
				// Runs after all eight copy steps, so any enchanted ingredient has already been
				// saved to its output slot. Slot 8, the recipe item, stays in place and is not
				// consumed.
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast covers all eight cleared slots.
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				Entity _ent = entity;
				// Uses the scoreboard of the entity's level, so every entity in that level shares
				// the objective.
				Scoreboard _sc = _ent.level().getScoreboard();
				String _name = "\u4E2D\u9014\u52A0\u6750\u6599";
				// Looks up the objective by name, creating it on first use as a dummy integer
				// objective whose display name equals its name, so later runs reuse it.
				Objective _so = _sc.getObjective(_name);
				if (_so == null) {
					_so = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Keys the score row by the entity's scoreboard name, creating it if absent, and
				// sets it to 0 each time the recipe completes.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Gets the player variables attached to the entity; the assignments below change
				// this object in place.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets LianGuJinDu and lg_ke to 0, while GuFang gets the fixed value 587.
				_vars.LianGuJinDu = (double) 0;
				_vars.lg_ke = (double) 0;
				_vars.GuFang = (double) 587;
				// Called once after all three writes to flag the data for syncing.
				_vars.markSyncDirty();
			}
			// Adds the effect only on the server side. It lasts 2 ticks at amplifier 1, and the
			// two false flags make it non-ambient and hide its particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the item count in slot sltid of the player's open MenuAccessor menu, or 0 when
	 * entity is not a player or the menu is another type; an empty slot also gives 0. sltid must
	 * be a valid index into the slot list, or get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			ItemStack stack = accessor.getSlots().get(sltid).getItem();
			// Falls through to 0 when the slot reports no stack.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
