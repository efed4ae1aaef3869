/*
 * Runs one crafting step in a mod menu. The step starts when the player's LianGu flag is false,
 * menu slot 8 holds the SHIQI_GU_GU_FANG item, slots 0 to 2 each hold exactly one of three
 * specific items, and slots 3 to 7 are empty. Before slots 0 to 7 are cleared, any input carrying
 * either of two mod enchantments is copied into slot n+10. The step then zeroes the player's score
 * on two scoreboard objectives, resets fields in the player's attached variables and applies a
 * short hidden effect. Every amount check uses the private count helper, and all slot access goes
 * through the MenuAccessor slot list of the player's open container.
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no state of its own. Everything it reads and writes lives in the player's open menu, the
 * level scoreboard and the player's attached variables.
 */
public class ShiqiGuGuFang1Procedure {
	/**
	 * The world is used only to look up the two enchantments through its registry access. For
	 * anything to change, the entity must be a player with a MenuAccessor menu open.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity leaves nothing to inspect, so the call returns with no side effects.
		if (entity == null)
			return;
		// Gate for the whole step. Each slot read falls back to ItemStack.EMPTY when the entity is
		// not a player or the open menu is not a MenuAccessor. The empty stack's item is air, so
		// the slot 8 test then fails and the body is skipped. Slots 0 to 2 need both the right
		// item and a count of exactly 1, so a stack of two XI_GU_3 in slot 0 rejects the whole
		// step. Slots 3 to 7 need air with count 0, that is, empty.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && (entity instanceof Player player3 && player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player3.containerMenu).getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIQI_GU_GU_FANG.get()
				&& ((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player2.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XI_GU_3.get() && getAmountInGUISlot(entity, 0) == 1) && ((entity instanceof Player player1 && player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) player1.containerMenu).getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_3.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr3.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENGJIJIUHULU.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr4.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr5.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr6.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr7.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr8.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Slot 0 is kept when its stack has a nonzero level of either veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu. The ternary turns the level into 1 or 0, so a level of
			// 3 gives 1 and passes. getOrThrow throws if the enchantment key is not in the world's
			// registry, which stops the step at this first check before any slot has changed.
			if ((((entity instanceof Player player1 && player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player1.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player player3 && player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player3.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				// Works on a copy so that clearing slot 0 later does not also empty the stack now
				// placed in slot 10.
				ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player2.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// The count is read again from the source slot. Because of the gate above, slot 0
				// holds exactly one item here, so the copy gets a count of 1. Whatever slot 10
				// held before goes to the player's inventory first.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Slot 10's old stack is copied into the player's inventory before being
				// overwritten. placeItemBackInInventory drops whatever does not fit, so an earlier
				// result left there is not destroyed.
				player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(10).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(10).set(_setstack);
				// Pushes the changed slots to the client watching this menu.
				player.containerMenu.broadcastChanges();
			}
			// Same rule for slot 1, whose stack goes to slot 11. Every pairing in this method is
			// source slot plus 10.
			if ((((entity instanceof Player _plrLvl && _plrLvl.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrLvl.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrLvl && _plrLvl.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrLvl.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player player3 && player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player3.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				// The gate fixed slot 1's count at 1, so the copy holds a single item.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// Any stack already in slot 11 goes back to the player first, as with slot 10.
				player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(11).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(11).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			// Slot 2 maps to slot 12 under the same two-enchantment test.
			if ((((entity instanceof Player _plrLvl && _plrLvl.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrLvl.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrLvl && _plrLvl.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrLvl.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player2.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				// The count is again 1, guaranteed by the gate.
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(12).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(12).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 are required empty by the gate, yet each gets the same test. Here slot
			// 3 maps to slot 13.
			if ((((entity instanceof Player player1 && player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player1.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrLvl && _plrLvl.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrLvl.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player player3 && player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player3.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				// Under the gate the helper returns 0 for slot 3, so any copy made here has count
				// 0.
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(13).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(13).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			// Slot 4 maps to slot 14, following the same steps.
			if ((((entity instanceof Player _plrLvl && _plrLvl.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrLvl.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrLvl && _plrLvl.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrLvl.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player2.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(14).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(14).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			// Slot 5 maps to slot 15, following the same steps.
			if ((((entity instanceof Player _plrLvl && _plrLvl.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrLvl.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrLvl && _plrLvl.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrLvl.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player2.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(15).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(15).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			// Slot 6 maps to slot 16, following the same steps.
			if ((((entity instanceof Player _plrLvl && _plrLvl.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrLvl.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrLvl && _plrLvl.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrLvl.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player player3 && player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player3.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(16).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(16).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			// Slot 7 maps to slot 17, the last of the eight pairings.
			if ((((entity instanceof Player _plrLvl && _plrLvl.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrLvl.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrLvl && _plrLvl.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrLvl.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player player3 && player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player3.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(17).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(17).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			// Clearing runs only after all eight copy blocks, because each block reads its source
			// slot; clearing first would leave nothing to keep. Slot 8, which holds the recipe
			// item, is not cleared and stays in the menu.
			if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				player.containerMenu.broadcastChanges();
			}
			{
				// Resets the player's score on the first of two objectives. getObjective returns
				// null when the objective does not exist yet. In that case it is created as a
				// dummy integer objective whose display name equals its key, with auto-updating
				// display and no number format.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Scores are keyed by the entity's scoreboard name, which for a player is the
				// player name. The value becomes 0 whether or not a score existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Same reset for the second objective, created the same way if it is missing.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The attached variables are edited after the slots and scores. LianGu itself is
				// left as it was.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0.0;
				_vars.GuFang = 567;
				// Flags the changed fields for synchronization once, after all three writes.
				_vars.markSyncDirty();
			}
			// The effect is only added on the server side. It lasts 2 ticks at amplifier 1, with
			// ambient and visible both false, so no particles show.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given menu slot. It returns 0 when the entity is not a
	 * player, when the open menu is not a MenuAccessor, or when the slot's stack is null. An empty
	 * slot also yields 0, through the empty stack's own count.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mfContainerImpl) {
			Slot slot = _mfContainerImpl.getSlots().get(sltid);
			ItemStack itemstack = slot.getItem();
			return itemstack != null ? itemstack.getCount() : 0;
		}
		// A non-player entity or any other menu counts as 0. That makes the gate's count-of-1
		// tests fail and its count-of-0 tests pass.
		return 0;
	}
}
