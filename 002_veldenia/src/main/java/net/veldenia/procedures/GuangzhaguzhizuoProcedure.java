/*
 * Runs a crafting step on the player's open mod menu when its input grid matches one fixed layout:
 * the LianGu player flag is false, slot 8 holds a GUANGZHAGUGUFANG item, slots 0 to 2 each hold
 * exactly one SHAN_GUANG_GU, and slots 3 to 7 are empty. On a match, each input slot whose stack
 * carries the veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu enchantment is copied into the
 * slot ten places higher, and then slots 0 to 7 are emptied. After that it zeroes the player's
 * score in a scoreboard objective, resets LianGuJinDu and lg_ke to 0, sets GuFang to 129 and
 * applies a two-tick LGKE effect. Every slot read and write goes through the player's
 * containerMenu cast to VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot reads stack counts
 * the same way.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class GuangzhaguzhizuoProcedure {

	/**
	 * Does nothing unless the whole layout check passes, so a partial or wrong grid leaves every
	 * slot, score and variable unchanged.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail on the getData call in the layout check, so it is turned away
		// first.
		if (entity == null)
			return;
		// Each slot is checked by both item and count. An empty slot reads as the air item with
		// count 0, so slots 3 to 7 pass only when truly empty, and slots 0 to 2 fail on a stack of
		// two or more. If the entity is not a player or has no MenuAccessor menu open, every read
		// gives ItemStack.EMPTY, whose item is never GUANGZHAGUGUFANG, so the check fails and
		// nothing happens. Slot 8 is never cleared below, so its item stays in place after the
		// step.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUANGZHAGUGUFANG.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get() && 1 == GuangzhaguzhizuoProcedure.getAmountInGUISlot(entity, 0)
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get() && 1 == GuangzhaguzhizuoProcedure.getAmountInGUISlot(entity, 1)
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get() && 1 == GuangzhaguzhizuoProcedure.getAmountInGUISlot(entity, 2)
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && 0 == GuangzhaguzhizuoProcedure.getAmountInGUISlot(entity, 3)
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && 0 == GuangzhaguzhizuoProcedure.getAmountInGUISlot(entity, 4)
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && 0 == GuangzhaguzhizuoProcedure.getAmountInGUISlot(entity, 5)
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && 0 == GuangzhaguzhizuoProcedure.getAmountInGUISlot(entity, 6)
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && 0 == GuangzhaguzhizuoProcedure.getAmountInGUISlot(entity, 7)) {
			// The enchantments are looked up by key in the world's registry each time; getOrThrow
			// throws if either key is not registered, which aborts the rest of the step. Any
			// nonzero level of either enchantment selects the slot; the "? 1 : 0 == 1" form is
			// just that boolean.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:ben_ming_gu")))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1) {
				// Writes only happen when the same player-and-menu pattern holds, so a non-player
				// entity is skipped here as well.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
					// A copy is taken so the output slot gets its own stack and not the same
					// object that slot 0 holds and that is about to be cleared.
					ItemStack _setstack = (entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtSlotItem ? _mtSlotItem.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count is taken from slot 0 itself; because the layout check demanded
					// exactly one item there, this is 1 in practice.
					_setstack.setCount(GuangzhaguzhizuoProcedure.getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 goes back to the player's inventory
					// before being overwritten; without this step the old output would be lost
					// when set replaces it. An empty output slot returns nothing.
					_plr.getInventory().placeItemBackInInventory(_mt.getSlots().get(10).getItem().copy());
					_mt.getSlots().get(10).set(_setstack);
					// Pushes the changed slots to the client so the screen shows the new output at
					// once.
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same move for input slot 1 into output slot 11. For example, if slot 1 holds one
			// enchanted SHAN_GUANG_GU and slot 11 holds two other items, those two go back to the
			// inventory and slot 11 ends up with one copy of the enchanted item.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:ben_ming_gu")))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtSlotItem ? _mtSlotItem.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(GuangzhaguzhizuoProcedure.getAmountInGUISlot(entity, 1));
					_plr.getInventory().placeItemBackInInventory(_mt.getSlots().get(11).getItem().copy());
					_mt.getSlots().get(11).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Input slot 2 maps to output slot 12; the output is always the input index plus ten.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:ben_ming_gu")))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtSlotItem ? _mtSlotItem.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(GuangzhaguzhizuoProcedure.getAmountInGUISlot(entity, 2));
					_plr.getInventory().placeItemBackInInventory(_mt.getSlots().get(12).getItem().copy());
					_mt.getSlots().get(12).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 follow the same pattern, into output slots 13 to 17, with the same
			// check on the two enchantment keys.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:ben_ming_gu")))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtSlotItem ? _mtSlotItem.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(GuangzhaguzhizuoProcedure.getAmountInGUISlot(entity, 3));
					_plr.getInventory().placeItemBackInInventory(_mt.getSlots().get(13).getItem().copy());
					_mt.getSlots().get(13).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:ben_ming_gu")))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtSlotItem ? _mtSlotItem.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(GuangzhaguzhizuoProcedure.getAmountInGUISlot(entity, 4));
					_plr.getInventory().placeItemBackInInventory(_mt.getSlots().get(14).getItem().copy());
					_mt.getSlots().get(14).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:ben_ming_gu")))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtSlotItem ? _mtSlotItem.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(GuangzhaguzhizuoProcedure.getAmountInGUISlot(entity, 5));
					_plr.getInventory().placeItemBackInInventory(_mt.getSlots().get(15).getItem().copy());
					_mt.getSlots().get(15).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:ben_ming_gu")))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtSlotItem ? _mtSlotItem.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(GuangzhaguzhizuoProcedure.getAmountInGUISlot(entity, 6));
					_plr.getInventory().placeItemBackInInventory(_mt.getSlots().get(16).getItem().copy());
					_mt.getSlots().get(16).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:ben_ming_gu")))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtSlotItem ? _mtSlotItem.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(GuangzhaguzhizuoProcedure.getAmountInGUISlot(entity, 7));
					_plr.getInventory().placeItemBackInInventory(_mt.getSlots().get(17).getItem().copy());
					_mt.getSlots().get(17).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// The enchanted inputs must be copied out first. Clearing slots 0 to 7 before the
			// copies above would make those copies read empty stacks.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
				_mt.getSlots().get(0).set(ItemStack.EMPTY);
				_mt.getSlots().get(1).set(ItemStack.EMPTY);
				_mt.getSlots().get(2).set(ItemStack.EMPTY);
				_mt.getSlots().get(3).set(ItemStack.EMPTY);
				_mt.getSlots().get(4).set(ItemStack.EMPTY);
				_mt.getSlots().get(5).set(ItemStack.EMPTY);
				_mt.getSlots().get(6).set(ItemStack.EMPTY);
				_mt.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight clears sends the emptied grid to the client
				// together.
				_plr.containerMenu.broadcastChanges();
			}
			{
				// The score is stored against the entity's scoreboard name as a name-only holder,
				// so it follows that name, not the entity object.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				// The objective is created on first use as a dummy integer objective with the same
				// text as its display name; later calls find it by name and reuse it.
				if (null == _so)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
				// The score is set to 0 whatever its old value was, and getOrCreatePlayerScore
				// makes the entry if the player had none.
				_sa.set(0);
			}
			{
				// Each variable change fetches the player's variable attachment, writes one field
				// and marks it for sync, so every change reaches the client.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Both LianGuJinDu and lg_ke go back to 0 on every successful step, not only when
				// an enchanted input was copied.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 129, whatever it held before.
				_vars.GuFang = 129;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1 (level
			// II), and the two false flags make it non-ambient and hide its particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given menu slot, or 0 when the entity is not a player, the
	 * open menu is not a MenuAccessor, or the slot's stack is null. The index is used as given,
	 * with no range check here.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
			ItemStack stack = _mt.getSlots().get(sltid).getItem();
			// An empty stack reports a count of 0, so the layout check's "0 ==" tests treat empty
			// slots and missing menus alike.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
