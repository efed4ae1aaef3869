/*
 * Checks a fixed ingredient layout in the player's open menu and, when it matches, performs one
 * crafting step. Enchanted ingredients are copied to their output slots, slots 0 to 7 are emptied,
 * a scoreboard score is set to zero and several player variables are reset. execute does all the
 * work in a fixed order, and getAmountInGUISlot supplies the stack counts that the recipe test and
 * the copies need. Every input is read from the live menu, so the order matters: the copying must
 * finish before the inputs are cleared. The player's attached variables gate the whole step and
 * are rewritten at its end.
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
 * Handles one recipe in a VeldeniaModMenus.MenuAccessor menu. Slots 0 to 8 are inputs and slots
 * 10 to 17 receive preserved ingredients. Every slot read goes through the player's open menu; any
 * other entity or menu reads as ItemStack.EMPTY.
 */
public class Erzhuanqiangliangugufang2Procedure {
	/**
	 * Either the whole step runs or none of it does. If any part of the recipe test fails, no
	 * slot, score, variable or effect is touched. world is used only for its registry access when
	 * the two enchantments are looked up.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail at getData in the recipe test below, so it is rejected first.
		if (entity == null)
			return;
		// The recipe test runs left to right and stops at the first mismatch. The LianGu flag must
		// be false, slot 8 must hold the ERZHUANQIANGLIANGUGUFANG item, slot 0 exactly 1
		// FULIAN_GU, slot 1 exactly 1 YUANSHUI, slot 2 exactly 50 GUCAIYUANSHI, and slots 3 to 7
		// must be empty. An empty stack reports the air item and count 0, which is how the last
		// five pairs pass. For example, 49 or 51 GUCAIYUANSHI in slot 2 fails the test. When the
		// entity is not a player, or another menu is open, every slot read gives the empty stack,
		// so the slot 8 check fails.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu8 ? menu8.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANQIANGLIANGUGUFANG.get()
				&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu0 ? menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU.get() && getAmountInGUISlot(entity, 0) == 1
				&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANSHUI.get() && getAmountInGUISlot(entity, 1) == 1
				&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 50
				&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu3 ? menu3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
				&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu4 ? menu4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
				&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu5 ? menu5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
				&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu6 ? menu6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
				&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu7 ? menu7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
			// Ingredients carrying a bound or preserving enchantment are copied into the matching output slot (input + 10)
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu0 ? menu0.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu0 ? menu0.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1) {
				// The outer recipe test already required a player with this menu open, so this
				// test only binds _player and menu for the writes below.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					// The stack is copied so the output slot holds its own instance, independent
					// of the input slot that is emptied later.
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu0 ? menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count comes from getAmountInGUISlot on the same input slot. Slot 0 must
					// hold exactly 1 to pass the recipe test, so this copy holds 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 is moved into the player's inventory first,
					// because the set call below overwrites the slot. For example, if slot 10
					// still holds an earlier output, that stack goes to the inventory and slot 10
					// then holds the new copy.
					_player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
					menu.getSlots().get(10).set(_setstack);
					// Sends the changed slots to the client before the next ingredient is
					// examined.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Applies the same test to slot 1, which feeds slot 11. Each enchantment key is
			// resolved with lookupOrThrow and getOrThrow, so an unregistered key makes the call
			// throw instead of reading as level 0. A nonzero level of either enchantment is
			// enough.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					// Slot 1 must hold exactly 1 to pass the recipe test, so the copy also holds
					// 1.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// The previous content of slot 11 goes to the inventory before it is
					// overwritten.
					_player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
					menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 feeds slot 12 by the same two-enchantment rule.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					// Slot 2 must hold exactly 50, so a preserved stack here puts all 50 into slot
					// 12.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// As with the other outputs, the old content of slot 12 is moved to the
					// inventory before the copy replaces it.
					_player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
					menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 feeds slot 13 by the same test.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu3 ? menu3.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu3 ? menu3.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu3 ? menu3.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// The old content of slot 13 goes to the inventory first.
					_player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
					menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 feeds slot 14 by the same test.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu4 ? menu4.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu4 ? menu4.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu4 ? menu4.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					// The old content of slot 14 goes to the inventory first.
					_player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
					menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 feeds slot 15 by the same test.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu5 ? menu5.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu5 ? menu5.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu5 ? menu5.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					// The old content of slot 15 goes to the inventory first.
					_player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
					menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 feeds slot 16 by the same test.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu6 ? menu6.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu6 ? menu6.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu6 ? menu6.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					// The old content of slot 16 goes to the inventory first.
					_player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
					menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 feeds slot 17, the last pair. After it, all eight inputs have been examined
			// and the clearing below can run.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu7 ? menu7.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu7 ? menu7.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu7 ? menu7.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// The old content of slot 17 goes to the inventory first.
					_player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
					menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consume the ingredients in slots 0 to 7
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				// This must run after all eight copy checks, since those read the enchantments
				// from these same slots. Slot 8 (the
				// ERZHUANQIANGLIANGUGUFANG item) is not cleared here.
				menu.getSlots().get(0).set(ItemStack.EMPTY);
				menu.getSlots().get(1).set(ItemStack.EMPTY);
				menu.getSlots().get(2).set(ItemStack.EMPTY);
				menu.getSlots().get(3).set(ItemStack.EMPTY);
				menu.getSlots().get(4).set(ItemStack.EMPTY);
				menu.getSlots().get(5).set(ItemStack.EMPTY);
				menu.getSlots().get(6).set(ItemStack.EMPTY);
				menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single sync covers all eight cleared slots, while each copy block above syncs
				// its own output slot.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The scoreboard is reached through the entity's level, so the score is kept on
				// that level's scoreboard.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				// The objective is created on first use, with the dummy criterion, integer display
				// and its own name as display text. Later calls find and reuse it.
				if (_so == null) {
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name and is set to 0 on every
				// completed step, whatever value it held before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The values written below are fixed and do not depend on which ingredients were
				// used or preserved.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 584.0;
				// This is called once, after all three fields have been written.
				_vars.markSyncDirty();
			}
			// The effect is applied only on the server side. It lasts 2 ticks at amplifier 1, with
			// both the ambient and visible flags false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 when
	 * the entity is not a player or a different menu is open, and an empty slot also counts as 0.
	 * An index past the end of the menu's slot list makes List.get throw.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack _slotItem = menu.getSlots().get(sltid).getItem();
			// A slot that returns null falls through to the final return, so it also reads as 0.
			if (_slotItem != null)
				return _slotItem.getCount();
		}
		return 0;
	}
}
