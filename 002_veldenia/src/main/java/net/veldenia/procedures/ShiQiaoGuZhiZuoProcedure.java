/*
 * Runs a fixed crafting step inside a mod menu. The step fires when the player's LianGu flag is
 * false, slot 8 holds SHI_QIAO_GU_GU_FANG, slots 0 and 1 each hold exactly one CHI_TIE_SHE_LI_GU,
 * slot 2 holds exactly one SHI_PI_GU, and slots 3 to 7 are empty; it then consumes slots 0 to 7.
 * Before consuming, each input slot i whose stack carries the ben_ming_gu or lian_gu_shi_bao_liu
 * enchantment is mirrored into slot i + 10, and that slot's old contents go back to the player's
 * inventory. It then resets a scoreboard score and several player variables, sets GuFang to 71,
 * marks the variables for sync and applies a brief LGKE effect. Every slot read goes through the
 * player's open containerMenu cast to VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot
 * supplies the counts for both the recipe test and the mirrored copies.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state of its own; everything read or changed lives in the player's open menu, the
 * player variables attachment and the level's scoreboard.
 */
public class ShiQiaoGuZhiZuoProcedure {
	@SuppressWarnings("deprecation")
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any menu, variable or score is touched.
		if (entity == null)
			return;
		// All tests must pass and are evaluated left to right with short-circuit, so the LianGu
		// flag is checked first. If the entity is not a Player or its open menu is not a
		// MenuAccessor, each slot read falls back to ItemStack.EMPTY, whose item is air, so the
		// mod-item comparisons fail. Counts must match exactly: two CHI_TIE_SHE_LI_GU stacked in
		// slot 0 give a count of 2 and the whole test fails. Slots 3 to 7 need both air and a
		// count of 0. Slot 8 is only checked here and is never cleared below.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHI_QIAO_GU_GU_FANG.get()
				&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.CHI_TIE_SHE_LI_GU.get()
				&& getAmountInGUISlot(entity, 0) == 1 && (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.CHI_TIE_SHE_LI_GU.get() && getAmountInGUISlot(entity, 1) == 1
				&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHI_PI_GU.get() && getAmountInGUISlot(entity, 2) == 1
				&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
				&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
				&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
				&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
				&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
			// Slot 0 qualifies if its level of either enchantment is nonzero; the ternary to 1 or
			// 0 compared with 1 is just that boolean. lookupOrThrow and getOrThrow throw if the
			// enchantment registry or either id is missing from the world's registry access, so
			// both ids must be registered for the step to complete.
			if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// The pattern match rebinds player and menu; if either test fails the mirror for
				// this slot is skipped without error.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					// A copy is taken so slot 10 gets its own stack, unaffected when slot 0 is
					// emptied further down.
					ItemStack _setstack = (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
					// The recipe test demanded exactly one item in slot 0, so the helper returns 1
					// here and slot 10 receives a single item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// The old contents of slot 10 are returned first because the set on the next
					// line overwrites them; vanilla placeItemBackInInventory drops whatever the
					// inventory cannot hold. Slot indices up to 17 are read on these paths, so the
					// menu needs at least 18 slots or get throws IndexOutOfBoundsException.
					_player.getInventory().placeItemBackInInventory(_slotSet.getSlots().get(10).getItem().copy());
					_slotSet.getSlots().get(10).set(_setstack);
					// Sends the changed slots to the client so the open screen shows the mirrored
					// stack.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same return-then-overwrite mirror for slot 1 into slot 11; the count is again 1 from
			// the recipe test.
			if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					ItemStack _setstack = (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_slotSet.getSlots().get(11).getItem().copy());
					_slotSet.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2, the SHI_PI_GU input, mirrors into slot 12 with a count of 1.
			if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					ItemStack _setstack = (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_slotSet.getSlots().get(12).getItem().copy());
					_slotSet.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The mapping continues as slot i to slot i + 10, here slot 3 to slot 13, with the
			// same enchantment test and order.
			if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					ItemStack _setstack = (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_slotSet.getSlots().get(13).getItem().copy());
					_slotSet.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 mirrors into slot 14.
			if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					ItemStack _setstack = (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_slotSet.getSlots().get(14).getItem().copy());
					_slotSet.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 mirrors into slot 15.
			if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					ItemStack _setstack = (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_slotSet.getSlots().get(15).getItem().copy());
					_slotSet.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 mirrors into slot 16.
			if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					ItemStack _setstack = (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_slotSet.getSlots().get(16).getItem().copy());
					_slotSet.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 mirrors into slot 17, the highest slot index this method writes.
			if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
					ItemStack _setstack = (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mlTemp0 ? _mlTemp0.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_slotSet.getSlots().get(17).getItem().copy());
					_slotSet.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// This must run after the copies above, because clearing first would leave only empty
			// stacks to copy. Slots 0 to 7 are emptied here.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSet) {
				_slotSet.getSlots().get(0).set(ItemStack.EMPTY);
				_slotSet.getSlots().get(1).set(ItemStack.EMPTY);
				_slotSet.getSlots().get(2).set(ItemStack.EMPTY);
				_slotSet.getSlots().get(3).set(ItemStack.EMPTY);
				_slotSet.getSlots().get(4).set(ItemStack.EMPTY);
				_slotSet.getSlots().get(5).set(ItemStack.EMPTY);
				_slotSet.getSlots().get(6).set(ItemStack.EMPTY);
				_slotSet.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight clears sends the emptied inputs to the client.
				_player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its fixed name and created on first use, so the
				// score write below always has an objective to target.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The entity's scoreboard name is the score holder; its score is set to 0 whether
				// or not one existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 71;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// The effect is added only on the server side: duration 2 ticks, amplifier 1 (level
			// II), not ambient, particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the item count in slot sltid of the player's open MenuAccessor menu, or 0 when the
	 * entity is not a Player, the open menu is another type, or the stack is null. An empty stack
	 * also yields 0, which the recipe test in execute relies on for slots 3 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui) {
			// Indexes the slot list directly, so an sltid past the menu's slot count throws
			// instead of returning 0.
			ItemStack stk = gui.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		// Fallback for non-players and other menu types; in execute this makes any count test that
		// expects 1 fail.
		return 0;
	}
}
