/*
 * Finishes a crafting step in a custom menu when four things hold: slot 8 has the
 * SAN_ZHUAN_ZI_LI_GENG_SHENG_GU_GU_FANG item, slots 0 to 2 each have exactly one
 * ZI_LI_GENG_SHENG_GU, slots 3 to 7 are empty, and the player's LianGu flag is false. Before the
 * inputs are consumed, each input slot i from 0 to 7 whose stack has either of two named
 * enchantments is copied into slot i + 10. Whatever that slot held first goes back to the player's
 * inventory. Then slots 0 to 7 are emptied, a scoreboard score and two player variables are
 * zeroed, GuFang is set to 72 and a short LGKE effect is applied on the server. Every slot access
 * goes through the player's open container when it implements VeldeniaModMenus.MenuAccessor, and
 * the getAmountInGUISlot helper supplies the stack counts.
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
 * Holds no state of its own. All data lives in the open menu's slots, the player's attached
 * variables and the world scoreboard, so each call sees whatever earlier calls left there.
 */
public class SanZhuanZiLiGengShengGuZhiZuoProcedure {
	/**
	 * Does nothing unless every precondition holds. When they do, it keeps marked inputs, clears
	 * slots 0 to 7, and resets the crafting state. The open menu must expose at least 18 slots
	 * (indices 0 to 17), or the slot list lookups throw.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before the attachment lookup below, which would otherwise
		// fail on it.
		if (entity == null)
			return;
		// Read once, only for the LianGu gate. Each later write fetches the attachment again, so
		// this local is not used after the gate.
		VeldeniaModVariables.PlayerVariables _vars0 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
		// Each operand reads a slot stack, or falls back to ItemStack.EMPTY when the entity is not
		// a Player or the open menu is not a MenuAccessor. EMPTY's item is air, which never equals
		// slot 8's required item, so such callers do nothing. The && chain short-circuits left to
		// right, so with LianGu true no slot is read. Example: slot 8 holds the recipe item, slots
		// 0 to 2 each hold one ZI_LI_GENG_SHENG_GU and slots 3 to 7 are empty, so the gate passes.
		// A stack of two in slot 1 fails at getAmountInGUISlot(entity, 1) == 1.
		if (!_vars0.LianGu
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
						? _menu2.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SAN_ZHUAN_ZI_LI_GENG_SHENG_GU_GU_FANG.get()
						&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4
								? _menu4.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
						? _menu7.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10
						? _menu10.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu13
						? _menu13.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu16
						? _menu16.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu19
						? _menu19.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu22
						? _menu22.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu25
						? _menu25.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// An input is kept when it carries either veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu at any non-zero level. getOrThrow throws if either key
			// is missing from the enchantment registry, so both must be registered even when no
			// item is enchanted.
			if ((((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28
							? _menu28.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0)
					== 1
					|| ((((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31
							? _menu31.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0)
							== 1)) {
				// Binds _player and _plrMenu for writing. The gate already required the same
				// Player and MenuAccessor match, so this test holds here.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu) {
					// copy() makes a separate stack, so emptying slot 0 further down does not also
					// empty the kept copy.
					ItemStack _setstack = (entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu34
							? _menu34.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count comes from getAmountInGUISlot. The gate required exactly one item
					// in slot 0, so the kept copy is a single item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// The current contents of slot 10 go back to the player's inventory as a copy
					// before the slot is overwritten, so they are not lost. An empty slot hands
					// back an empty stack.
					_player.getInventory().placeItemBackInInventory(_plrMenu.getSlots().get(10).getItem().copy());
					// Input slot i maps to output slot i + 10: slot 0 to slot 10 here, up to slot
					// 7 to slot 17 at the end.
					_plrMenu.getSlots().get(10).set(_setstack);
					// Pushes the changed slots to the client right away instead of waiting for the
					// next menu sync.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep rule for slot 1, copied into slot 11. The enchantment holders are looked
			// up again for every slot rather than cached once.
			if ((((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36
							? _menu36.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0)
					== 1
					|| ((((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu39
							? _menu39.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0)
							== 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu) {
					ItemStack _setstack = (entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42
							? _menu42.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// As with slot 10, the previous contents of slot 11 go to the inventory before
					// they are replaced.
					_player.getInventory().placeItemBackInInventory(_plrMenu.getSlots().get(11).getItem().copy());
					_plrMenu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 into slot 12, with the same test for either enchantment.
			if ((((entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu44
							? _menu44.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0)
					== 1
					|| ((((entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47
							? _menu47.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0)
							== 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu) {
					ItemStack _setstack = (entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu50
							? _menu50.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					// The gate required exactly one item in slot 2 as well, so this copy also
					// holds one item.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_plrMenu.getSlots().get(12).getItem().copy());
					_plrMenu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 into slot 13. The same pattern continues through slot 7 into slot 17.
			if ((((entity instanceof Player _plr51 && _plr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu52
							? _menu52.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0)
					== 1
					|| ((((entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu55
							? _menu55.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0)
							== 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu) {
					ItemStack _setstack = (entity instanceof Player _plr57 && _plr57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu58
							? _menu58.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_plrMenu.getSlots().get(13).getItem().copy());
					_plrMenu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 into slot 14.
			if ((((entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu60
							? _menu60.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0)
					== 1
					|| ((((entity instanceof Player _plr62 && _plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63
							? _menu63.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0)
							== 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu) {
					ItemStack _setstack = (entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66
							? _menu66.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_plrMenu.getSlots().get(14).getItem().copy());
					_plrMenu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 into slot 15.
			if ((((entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68
							? _menu68.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0)
					== 1
					|| ((((entity instanceof Player _plr70 && _plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu71
							? _menu71.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0)
							== 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu) {
					ItemStack _setstack = (entity instanceof Player _plr73 && _plr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu74
							? _menu74.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_plrMenu.getSlots().get(15).getItem().copy());
					_plrMenu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 into slot 16.
			if ((((entity instanceof Player _plr75 && _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu76
							? _menu76.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0)
					== 1
					|| ((((entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu79
							? _menu79.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0)
							== 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu) {
					ItemStack _setstack = (entity instanceof Player _plr81 && _plr81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu82
							? _menu82.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_plrMenu.getSlots().get(16).getItem().copy());
					_plrMenu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 into slot 17, the last of the eight keep checks.
			if ((((entity instanceof Player _plr83 && _plr83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu84
							? _menu84.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0)
					== 1
					|| ((((entity instanceof Player _plr86 && _plr86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu87
							? _menu87.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0)
							== 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu) {
					ItemStack _setstack = (entity instanceof Player _plr89 && _plr89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu90
							? _menu90.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_plrMenu.getSlots().get(17).getItem().copy());
					// Slot 17 is the highest index this method writes, which is why the menu needs
					// at least 18 slots.
					_plrMenu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// This runs after all copies so that kept inputs are duplicated before their source
			// slots empty. Only slots 0 to 7 are cleared; recipe slot 8 is not touched
			// here. broadcastChanges pushes the new slot contents to the client.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu) {
				_plrMenu.getSlots().get(0).set(ItemStack.EMPTY);
				_plrMenu.getSlots().get(1).set(ItemStack.EMPTY);
				_plrMenu.getSlots().get(2).set(ItemStack.EMPTY);
				_plrMenu.getSlots().get(3).set(ItemStack.EMPTY);
				_plrMenu.getSlots().get(4).set(ItemStack.EMPTY);
				_plrMenu.getSlots().get(5).set(ItemStack.EMPTY);
				_plrMenu.getSlots().get(6).set(ItemStack.EMPTY);
				_plrMenu.getSlots().get(7).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			{
				// The same string is the objective's lookup key and, when it is created, its
				// display name.
				final String _objName = "中途加材料";
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null while no objective has this name, so the first
				// successful run creates it and later runs reuse it.
				Objective _so = _sc.getObjective(_objName);
				// Created with the dummy criterion, which only changes when code sets it, and
				// shown as an integer. The true and null arguments are the display auto-update
				// flag and the number format.
				if (_so == null)
					_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name, not by the entity object. It
				// is set to 0 whether or not it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each reset fetches the attachment again and calls markSyncDirty to flag the
				// change for syncing. The three blocks write separate fields, so their order does
				// not matter.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = (double) 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke returns to 0 along with LianGuJinDu.
				_vars.lg_ke = (double) 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to 72 here rather than cleared to 0 like the two fields above.
				_vars.GuFang = (double) 72;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1 (effect
			// level 2), and both the ambient and the visible flags are false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a Player or the open menu is another type. An sltid outside
	 * the slot list throws from the list lookup rather than returning 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// An empty stack reports a count of 0, so an empty slot and a null stack both end with
			// 0.
			if (stack != null)
				return stack.getCount();
		}
		// Reached for non-players, for other menu types and for a null stack.
		return 0;
	}
}
