/*
 * Checks whether the player's open mod menu holds one exact arrangement and, if so, resets that
 * arrangement and updates the player's state. The arrangement is: the LianGu flag is false, slot 8
 * holds SANZHUANHUILIANGUGUFANG, slots 0 and 1 each hold exactly one HUILIAN_GU, slot 2 holds
 * exactly one QIANGLIAN_GU, and slots 3 to 7 are empty. When it matches, any input slot 0–7 whose
 * item carries either of two mod enchantments is copied into output slot 10–17, and the stack that
 * was there goes back to the player's inventory. Then slots 0–7 are cleared, a scoreboard score is
 * zeroed, three player variables are set and a brief effect is applied. Slot counts are read
 * through the private getAmountInGUISlot helper.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members, so it keeps no state of its own between calls; everything it reads or
 * changes lives in the player's open menu, the scoreboard or the player's attached variables.
 */
public class Sanzhuanhuiliangugufang2Procedure {
	/**
	 * Does nothing for a null entity. A non-player entity, or a player whose open menu is not a
	 * VeldeniaModMenus.MenuAccessor, reads every slot as ItemStack.EMPTY. Because slot 8 must then
	 * hold SANZHUANHUILIANGUGUFANG, the guard fails and nothing changes. The slot indices used
	 * below assume a menu with at least 18 slots once the guard passes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The && chain short-circuits left to right, so the LianGu flag and the slot 8 item are
		// tested before any other slot. The count tests require exactly one item: a stack of two
		// HUILIAN_GU in slot 0 fails the match. An empty slot passes the AIR checks because
		// ItemStack.EMPTY reports the air item and a count of 0. Slot 8 is matched on item type
		// only, and any count is accepted.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && (((entity instanceof Player _plr0 ? _plr0.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
				? _mnu.getSlots().get(8).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUANHUILIANGUGUFANG.get() && (((entity instanceof Player _plr5 ? _plr5.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
				? _mnu.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUILIAN_GU.get()
				&& getAmountInGUISlot(entity, 0) == 1 && (((entity instanceof Player _plr12 ? _plr12.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUILIAN_GU.get()
				&& getAmountInGUISlot(entity, 1) == 1 && (((entity instanceof Player _plr19 ? _plr19.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIANGLIAN_GU.get()
				&& getAmountInGUISlot(entity, 2) == 1 && (((entity instanceof Player _plr26 ? _plr26.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 3) == 0 && (((entity instanceof Player _plr33 ? _plr33.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 4) == 0 && (((entity instanceof Player _plr40 ? _plr40.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 5) == 0 && (((entity instanceof Player _plr47 ? _plr47.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 6) == 0 && (((entity instanceof Player _plr54 ? _plr54.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 7) == 0) {
			// A slot qualifies when its stack has a nonzero level of either veldenia:ben_ming_gu
			// or veldenia:lian_gu_shi_bao_liu; the "? 1 : 0) == 1" form is just a boolean test.
			// Both keys are resolved through the world's enchantment registry with lookupOrThrow
			// and getOrThrow, so a missing registry entry throws instead of reading as level 0.
			// Each of the eight slot blocks below follows the same pattern, mapping input slot n
			// to output slot n + 10.
			if ((((entity instanceof Player _plr62 ? _plr62.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plr71 ? _plr71.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				// The outer check already required a Player with a MenuAccessor menu, so these
				// nested pattern checks mainly bind the player and _mnu names needed for the
				// writes.
				if (entity instanceof Player player) {
					if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
						// The stack is copied because slot 0 is set to ItemStack.EMPTY later.
						// Placing the live stack into slot 10 would leave both slots sharing one
						// object.
						ItemStack _setstack = ((entity instanceof Player _plr80 ? _plr80.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu1 ? _mnu1.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// Sets the copy's count to the slot's current count, which equals the
						// copied count. For slots 0–2 the guard fixes this at 1.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in slot 10 is returned to the player's inventory
						// before being overwritten, so an earlier output is not simply replaced.
						// The copy keeps the returned stack separate from the slot's own instance.
						player.getInventory().placeItemBackInInventory(_mnu.getSlots().get(10).getItem().copy());
						_mnu.getSlots().get(10).set(_setstack);
						// broadcastChanges pushes the changed slots to the client now, so the
						// screen shows the moved stack before the rest of the method runs.
						player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same rule as for slot 0, applied to slot 1; a qualifying stack goes to slot 11.
			if ((((entity instanceof Player _plr85 ? _plr85.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plr94 ? _plr94.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player) {
					if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
						// The copy is taken from slot 1 before slot 1 is cleared further down,
						// following the same ordering as the slot 0 block.
						ItemStack _setstack = ((entity instanceof Player _plr103 ? _plr103.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu1 ? _mnu1.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Any earlier stack in slot 11 goes back to the player's inventory before
						// the copy replaces it.
						player.getInventory().placeItemBackInInventory(_mnu.getSlots().get(11).getItem().copy());
						_mnu.getSlots().get(11).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same rule for slot 2, which the guard requires to hold one QIANGLIAN_GU; a
			// qualifying stack is copied to slot 12.
			if ((((entity instanceof Player _plr108 ? _plr108.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plr117 ? _plr117.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player) {
					if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
						ItemStack _setstack = ((entity instanceof Player _plr126 ? _plr126.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu1 ? _mnu1.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// Slot 12's previous content is handed back to the player's inventory
						// before it is overwritten.
						player.getInventory().placeItemBackInInventory(_mnu.getSlots().get(12).getItem().copy());
						_mnu.getSlots().get(12).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 3, mapped to output slot 13.
			if ((((entity instanceof Player _plr131 ? _plr131.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plr140 ? _plr140.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player) {
					if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
						ItemStack _setstack = ((entity instanceof Player _plr149 ? _plr149.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu1 ? _mnu1.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// Returns slot 13's previous stack to the inventory before writing the
						// copy.
						player.getInventory().placeItemBackInInventory(_mnu.getSlots().get(13).getItem().copy());
						_mnu.getSlots().get(13).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 4, mapped to output slot 14.
			if ((((entity instanceof Player _plr154 ? _plr154.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plr163 ? _plr163.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player) {
					if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
						ItemStack _setstack = ((entity instanceof Player _plr172 ? _plr172.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu1 ? _mnu1.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						// Returns slot 14's previous stack to the inventory before writing the
						// copy.
						player.getInventory().placeItemBackInInventory(_mnu.getSlots().get(14).getItem().copy());
						_mnu.getSlots().get(14).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 5, mapped to output slot 15.
			if ((((entity instanceof Player _plr177 ? _plr177.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plr186 ? _plr186.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player) {
					if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
						ItemStack _setstack = ((entity instanceof Player _plr195 ? _plr195.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu1 ? _mnu1.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						// Returns slot 15's previous stack to the inventory before writing the
						// copy.
						player.getInventory().placeItemBackInInventory(_mnu.getSlots().get(15).getItem().copy());
						_mnu.getSlots().get(15).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 6, mapped to output slot 16.
			if ((((entity instanceof Player _plr200 ? _plr200.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plr209 ? _plr209.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player) {
					if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
						ItemStack _setstack = ((entity instanceof Player _plr218 ? _plr218.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu1 ? _mnu1.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						// Returns slot 16's previous stack to the inventory before writing the
						// copy.
						player.getInventory().placeItemBackInInventory(_mnu.getSlots().get(16).getItem().copy());
						_mnu.getSlots().get(16).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 7, mapped to output slot 17, the highest index this
			// method touches.
			if ((((entity instanceof Player _plr223 ? _plr223.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plr232 ? _plr232.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player) {
					if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
						ItemStack _setstack = ((entity instanceof Player _plr241 ? _plr241.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu1 ? _mnu1.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						// Returns slot 17's previous stack to the inventory before writing the
						// copy.
						player.getInventory().placeItemBackInInventory(_mnu.getSlots().get(17).getItem().copy());
						_mnu.getSlots().get(17).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
				}
			}
			// Clearing must come after the eight copy blocks, because those blocks read slots 0–7
			// both for the enchantment test and for the stack to copy. Slot 8 and the output slots
			// 10–17 are left as they are.
			if (entity instanceof Player player) {
				if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
					_mnu.getSlots().get(0).set(ItemStack.EMPTY);
					_mnu.getSlots().get(1).set(ItemStack.EMPTY);
					_mnu.getSlots().get(2).set(ItemStack.EMPTY);
					_mnu.getSlots().get(3).set(ItemStack.EMPTY);
					_mnu.getSlots().get(4).set(ItemStack.EMPTY);
					_mnu.getSlots().get(5).set(ItemStack.EMPTY);
					_mnu.getSlots().get(6).set(ItemStack.EMPTY);
					_mnu.getSlots().get(7).set(ItemStack.EMPTY);
					player.containerMenu.broadcastChanges();
				}
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its exact name. If it is missing, it is created as
				// a dummy objective shown as an integer, so the score write below never targets a
				// null objective.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name and set to 0, creating the
				// entry if the player had none.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable write re-fetches the attached PlayerVariables and calls
				// markSyncDirty, which flags the data so the change is carried to the client.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is reset to 0.0 as part of the same reset as the scoreboard score.
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is also set back to 0.0.
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is assigned the fixed value 590.0 rather than being reset to 0.
				_vars.GuFang = 590.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks with amplifier 1, and
			// both flags are false, so it is not ambient and shows no particles.
			if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot index of the player's open MenuAccessor menu. It
	 * returns 0 for a non-player or any other menu type, and an empty slot also yields 0. The
	 * execute method relies on this to tell an exactly-one slot from an empty one. An index
	 * outside the menu's slot list is not caught here.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			var sltItem = menuAccessor.getSlots().get(sltid).getItem();
			if (sltItem != null) {
				return sltItem.getCount();
			}
		}
		return 0;
	}
}
