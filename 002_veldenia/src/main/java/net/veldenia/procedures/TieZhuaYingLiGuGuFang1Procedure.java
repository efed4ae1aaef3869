/*
 * Turns a fixed arrangement in a custom menu into a recipe step: slot 8 must hold the
 * TIE_ZHUA_YING_LI_GU_GU_FANG item, slots 0 to 2 must hold exactly one JUN_ZHI_LI_GU,
 * SHIJUNZHILIGU and JUN_ZHI_LI_GU, slots 3 to 7 must be empty, and the player's LianGu flag must
 * be false. When all of that holds, execute copies any input stack carrying either of two mod
 * enchantments into the matching output slot (input i goes to slot 10 + i), then empties the eight
 * inputs. It then zeroes two scoreboard counters, resets the LianGuJinDu and lg_ke variables, sets
 * GuFang to 441 and applies a short LGKE effect. Slot counts are read through getAmountInGUISlot,
 * which returns 0 whenever the entity is not a player in a MenuAccessor menu.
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
 * Has no fields and only static methods, so it keeps no state between calls; each call reads the
 * entity's current container menu from scratch.
 */
public class TieZhuaYingLiGuGuFang1Procedure {
	/**
	 * Every slot read falls back to ItemStack.EMPTY when the entity is not a Player or its open
	 * menu is not a MenuAccessor. An empty stack's item never equals the slot 8 item, so for such
	 * entities the guard fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any slot, scoreboard or variable access.
		if (entity == null)
			return;
		// The conditions short-circuit left to right, so the first failed check ends the call.
		// Slots 3 to 7 count as empty only when both the item is air and the count is 0.
		// ItemStack.EMPTY reports air as its item, so an empty slot passes the air comparison. For
		// slots 0 to 2 the count must be exactly 1: a stack of two JUN_ZHI_LI_GU in slot 0 fails
		// the guard. Slot 8 is only inspected, and nothing later in this method changes it.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.TIE_ZHUA_YING_LI_GU_GU_FANG.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.JUN_ZHI_LI_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHIJUNZHILIGU.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.JUN_ZHI_LI_GU.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// The stack in slot 0 is moved only if it has a nonzero level of ben_ming_gu or
			// lian_gu_shi_bao_liu. getOrThrow throws if either enchantment key is missing from the
			// registry, which would stop the method here. The trailing pattern match binds _player
			// and _menu for the body of the block.
			if ((0 != (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
					|| 0 != (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// The stack is copied before slot 0 is cleared further down. Writing the slot's
				// own stack object into slot 10 and then clearing slot 0 could otherwise affect
				// the stack that was just moved.
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// The count comes from the live slot. The guard requires slot 0 to hold exactly
				// one item, so the copy always has a count of 1 here.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in slot 10 is handed to the player's inventory before it
				// is overwritten, so earlier output is not destroyed. Example: slot 0 holds one
				// JUN_ZHI_LI_GU with ben_ming_gu at level 1 and slot 10 holds stack X. X goes to
				// the inventory, slot 10 receives the one-item copy, and slot 0 is emptied later.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				_menu.getSlots().get(10).set(_setstack);
				// The slot change is pushed to the client right away, once for each moved stack.
				_player.containerMenu.broadcastChanges();
			}
			// This is the same transfer for slot 1, with output going to slot 11. The blocks for
			// slots 2 to 7 repeat it, with outputs in slots 12 to 17.
			if ((0 != (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
					|| 0 != (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
				_menu.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((0 != (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
					|| 0 != (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
				_menu.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((0 != (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
					|| 0 != (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
				_menu.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((0 != (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
					|| 0 != (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
				_menu.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((0 != (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
					|| 0 != (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
				_menu.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((0 != (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
					|| 0 != (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
				_menu.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((0 != (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
					|| 0 != (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mXD ? _mXD.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
				_menu.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			{
				// Clearing runs only after all eight transfer checks. Doing it earlier would make
				// every enchantment check see an empty stack, and nothing would be copied out.
				if (entity instanceof Player _playerSlotSet && _playerSlotSet.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimSlotSet)
					_mimSlotSet.getSlots().get(0).set(ItemStack.EMPTY);
			}
			{
				if (entity instanceof Player _playerSlotSet && _playerSlotSet.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimSlotSet)
					_mimSlotSet.getSlots().get(1).set(ItemStack.EMPTY);
			}
			{
				if (entity instanceof Player _playerSlotSet && _playerSlotSet.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimSlotSet)
					_mimSlotSet.getSlots().get(2).set(ItemStack.EMPTY);
			}
			{
				if (entity instanceof Player _playerSlotSet && _playerSlotSet.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimSlotSet)
					_mimSlotSet.getSlots().get(3).set(ItemStack.EMPTY);
			}
			{
				if (entity instanceof Player _playerSlotSet && _playerSlotSet.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimSlotSet)
					_mimSlotSet.getSlots().get(4).set(ItemStack.EMPTY);
			}
			{
				if (entity instanceof Player _playerSlotSet && _playerSlotSet.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimSlotSet)
					_mimSlotSet.getSlots().get(5).set(ItemStack.EMPTY);
			}
			{
				if (entity instanceof Player _playerSlotSet && _playerSlotSet.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimSlotSet)
					_mimSlotSet.getSlots().get(6).set(ItemStack.EMPTY);
			}
			{
				// Changes are broadcast only after the last clear, so the seven earlier clears
				// reach the client together in that one sync.
				if (entity instanceof Player _playerSlotSet && _playerSlotSet.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimSlotSet) {
					_mimSlotSet.getSlots().get(7).set(ItemStack.EMPTY);
					_playerSlotSet.containerMenu.broadcastChanges();
				}
			}
			// If the objective 中途加材料1 does not exist yet, it is created as a dummy integer
			// objective whose display name equals its name. The entity's score on it is then
			// forced to 0.
			Scoreboard _sc = entity.level().getScoreboard();
			Objective _so = _sc.getObjective("中途加材料1");
			if (_so == null)
				_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score holder is built from the scoreboard name only, so the score is keyed by
			// the name string and not by the entity instance.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			// The second counter, 中途加材料2, follows the same create-if-missing, then set-to-0 steps
			// on the same scoreboard.
			Scoreboard _sc2 = entity.level().getScoreboard();
			Objective _so2 = _sc2.getObjective("中途加材料2");
			if (_so2 == null)
				_so2 = _sc2.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so2).set(0);
			{
				// The attached player-variables object is edited in place and not replaced.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke both go back to 0 at the same moment.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = (double) 0;
				// GuFang is set to the fixed value 441 on every successful run, whatever value it
				// held before.
				_vars.GuFang = 441;
				// Marks the edited variables for syncing to the client. Without this call, the
				// client-side copy of these fields would not receive the new values.
				_vars.markSyncDirty();
			}
			// The effect is added only on the logical server. The instance lasts 2 ticks at
			// amplifier 1, with both the ambient and visible flags set to false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1,
						false, false));
		}
	}

	/**
	 * Returns the stack size in menu slot sltid for a player whose open menu is a MenuAccessor,
	 * and 0 for any other entity or menu type. An empty slot also yields 0, which is what the
	 * guard's "== 0" checks on slots 3 to 7 rely on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
			// sltid is used directly as a list index, so an id beyond the menu's slot list throws
			// instead of returning 0.
			ItemStack stk = _mAccess.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		// This fallback keeps count comparisons false for non-players: "== 1" fails, so the guard
		// rejects them.
		return 0;
	}
}
