/*
 * Runs a server-side crafting step on an open menu exposed through VeldeniaModMenus.MenuAccessor.
 * When the player's LianGu flag is off, it checks a fixed layout: ZHANJUGUGUFANG in slot 8, one
 * each of BUXIGU, DA_DU_WA_2 and XIMOGU in slots 0 to 2, and slots 3 to 7 empty. On a match, each
 * input slot i from 0 to 7 whose stack carries either of two enchantments is copied into slot
 * 10+i. Then slots 0 to 7 are cleared, a scoreboard score and three player variables are reset,
 * and a short LGKE effect is applied. getAmountInGUISlot supplies every stack count used by the
 * checks and copies.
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
 * Has no instance state; execute is the entry point, and getAmountInGUISlot is the count helper it
 * calls for each slot it reads.
 */
public class Zhanjugugufang2Procedure {
	/**
	 * Does nothing unless the entity is a Player whose open container is a
	 * VeldeniaModMenus.MenuAccessor. Every slot read falls back to ItemStack.EMPTY otherwise, so
	 * the slot 8 test fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// getData is called on the entity on the next line, so a null entity must be turned away
		// first.
		if (entity == null)
			return;
		// While the LianGu player variable is true, the method does nothing at all: no slot is
		// read, moved or cleared.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Every term must hold, and && stops at the first one that fails, so slot 8 is tested
			// first. For a match, slots 0 to 2 each need one item with a count of exactly 1, so a
			// stack of 2 BUXIGU in slot 0 fails. Slots 3 to 7 must report Items.AIR, which is what
			// an empty stack returns from getItem, and a count of 0.
			if ((((((((((entity instanceof Player _plrSlotAcc ? _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0 ? _acc0.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHANJUGUGUFANG.get())
					&& ((entity instanceof Player _plrSlotAcc ? _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc1 ? _acc1.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.BUXIGU.get())
					&& (getAmountInGUISlot(entity, 0) == 1))
					&& ((entity instanceof Player _plrSlotAcc ? _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc3 ? _acc3.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DA_DU_WA_2.get())
					&& (getAmountInGUISlot(entity, 1) == 1))
					&& ((entity instanceof Player _plrSlotAcc ? _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc5 ? _acc5.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIMOGU.get())
					&& (getAmountInGUISlot(entity, 2) == 1))
					&& ((entity instanceof Player _plrSlotAcc ? _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc7 ? _acc7.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 3) == 0))
					&& ((entity instanceof Player _plrSlotAcc ? _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc9 ? _acc9.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 4) == 0))
					&& ((entity instanceof Player _plrSlotAcc ? _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc11 ? _acc11.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 5) == 0))
					&& ((entity instanceof Player _plrSlotAcc ? _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc13 ? _acc13.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 6) == 0))
					&& ((entity instanceof Player _plrSlotAcc ? _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc15 ? _acc15.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 7) == 0)) {
				// getEnchantmentLevel returns 0 when the stack lacks the enchantment, so the test
				// is true if slot 0 has ben_ming_gu or lian_gu_shi_bao_liu at any level.
				// getOrThrow throws if either key is missing from the enchantment registry.
				if (((entity instanceof Player _plrSlotAcc ? _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc17 ? _acc17.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrSlotAcc ? _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc19 ? _acc19.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// The instanceof checks are repeated here because the pattern variables from
					// the condition above are out of scope in this block.
					if (entity instanceof Player _plrSlotAcc && _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
						// The copy keeps slot 10 from sharing the same ItemStack object as slot 0,
						// which is set to EMPTY further down.
						ItemStack _setstack = (_plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0
								? _acc0.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// The count equals the source stack's own count, so the copy keeps its
						// size; after the recipe check passes, this is 1 for slot 0.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 already holds goes back to the player's inventory
						// first; the set on the next line would otherwise overwrite it and lose
						// it.
						_plrSlotAcc.getInventory().placeItemBackInInventory(_acc.getSlots().get(10).getItem().copy());
						_acc.getSlots().get(10).set(_setstack);
						// Sends the changed slot contents to the client watching this menu.
						_plrSlotAcc.containerMenu.broadcastChanges();
					}
				}
				// The same enchantment rule as slot 0, applied to slot 1, with the result placed
				// in slot 11.
				if (((entity instanceof Player _plrSlotAcc ? _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc ? _acc.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrSlotAcc ? _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc ? _acc.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// Same order as for slot 10: take a copy of slot 1 with its count, return slot
					// 11's old contents, replace it, then broadcast.
					if (entity instanceof Player _plrSlotAcc && _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
						ItemStack _setstack = (_plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0
								? _acc0.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_plrSlotAcc.getInventory().placeItemBackInInventory(_acc.getSlots().get(11).getItem().copy());
						_acc.getSlots().get(11).set(_setstack);
						_plrSlotAcc.containerMenu.broadcastChanges();
					}
				}
				// The same rule for slot 2, with output slot 12; the mapping stays input index
				// plus 10.
				if (((entity instanceof Player _plrSlotAcc ? _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc ? _acc.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrSlotAcc ? _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc ? _acc.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// The pattern variables here use different names, but the steps match the
					// blocks for slots 0 and 1.
					if (entity instanceof Player _plrSlotAcc0 && _plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0) {
						ItemStack _setstack0 = (_plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc1
								? _acc1.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						_setstack0.setCount(getAmountInGUISlot(entity, 2));
						_plrSlotAcc0.getInventory().placeItemBackInInventory(_acc0.getSlots().get(12).getItem().copy());
						_acc0.getSlots().get(12).set(_setstack0);
						_plrSlotAcc0.containerMenu.broadcastChanges();
					}
				}
				// The same enchantment rule for slot 3, with the copy going to slot 13.
				if (((entity instanceof Player _plrSlotAcc0 ? _plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0 ? _acc0.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrSlotAcc0 ? _plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0 ? _acc0.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// Slot 13's prior contents go back to the inventory before the copy of slot 3
					// is placed there.
					if (entity instanceof Player _plrSlotAcc0 && _plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0) {
						ItemStack _setstack0 = (_plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc1
								? _acc1.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack0.setCount(getAmountInGUISlot(entity, 3));
						_plrSlotAcc0.getInventory().placeItemBackInInventory(_acc0.getSlots().get(13).getItem().copy());
						_acc0.getSlots().get(13).set(_setstack0);
						_plrSlotAcc0.containerMenu.broadcastChanges();
					}
				}
				// The same rule for slot 4, with the copy going to slot 14.
				if (((entity instanceof Player _plrSlotAcc0 ? _plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0 ? _acc0.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrSlotAcc0 ? _plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0 ? _acc0.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plrSlotAcc0 && _plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0) {
						ItemStack _setstack0 = (_plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc1
								? _acc1.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack0.setCount(getAmountInGUISlot(entity, 4));
						_plrSlotAcc0.getInventory().placeItemBackInInventory(_acc0.getSlots().get(14).getItem().copy());
						_acc0.getSlots().get(14).set(_setstack0);
						_plrSlotAcc0.containerMenu.broadcastChanges();
					}
				}
				// The same rule for slot 5, with the copy going to slot 15.
				if (((entity instanceof Player _plrSlotAcc0 ? _plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0 ? _acc0.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrSlotAcc0 ? _plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0 ? _acc0.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plrSlotAcc0 && _plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0) {
						ItemStack _setstack0 = (_plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc1
								? _acc1.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack0.setCount(getAmountInGUISlot(entity, 5));
						_plrSlotAcc0.getInventory().placeItemBackInInventory(_acc0.getSlots().get(15).getItem().copy());
						_acc0.getSlots().get(15).set(_setstack0);
						_plrSlotAcc0.containerMenu.broadcastChanges();
					}
				}
				// The same rule for slot 6, with the copy going to slot 16.
				if (((entity instanceof Player _plrSlotAcc0 ? _plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0 ? _acc0.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrSlotAcc0 ? _plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0 ? _acc0.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plrSlotAcc0 && _plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0) {
						ItemStack _setstack0 = (_plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc1
								? _acc1.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack0.setCount(getAmountInGUISlot(entity, 6));
						_plrSlotAcc0.getInventory().placeItemBackInInventory(_acc0.getSlots().get(16).getItem().copy());
						_acc0.getSlots().get(16).set(_setstack0);
						_plrSlotAcc0.containerMenu.broadcastChanges();
					}
				}
				// The same rule for slot 7, with the copy going to slot 17, the last output slot.
				if (((entity instanceof Player _plrSlotAcc0 ? _plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0 ? _acc0.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrSlotAcc0 ? _plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0 ? _acc0.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plrSlotAcc0 && _plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc0) {
						ItemStack _setstack0 = (_plrSlotAcc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc1
								? _acc1.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack0.setCount(getAmountInGUISlot(entity, 7));
						_plrSlotAcc0.getInventory().placeItemBackInInventory(_acc0.getSlots().get(17).getItem().copy());
						_acc0.getSlots().get(17).set(_setstack0);
						_plrSlotAcc0.containerMenu.broadcastChanges();
					}
				}
				// Runs only after all eight copy blocks, so every enchanted input has already been
				// copied before its slot is cleared. Slot 8 and slots 10 to 17 are not touched
				// here.
				if (entity instanceof Player _plrSlotAcc && _plrSlotAcc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
					_acc.getSlots().get(0).set(ItemStack.EMPTY);
					_acc.getSlots().get(1).set(ItemStack.EMPTY);
					_acc.getSlots().get(2).set(ItemStack.EMPTY);
					_acc.getSlots().get(3).set(ItemStack.EMPTY);
					_acc.getSlots().get(4).set(ItemStack.EMPTY);
					_acc.getSlots().get(5).set(ItemStack.EMPTY);
					_acc.getSlots().get(6).set(ItemStack.EMPTY);
					_acc.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast covers all eight cleared slots.
					_plrSlotAcc.containerMenu.broadcastChanges();
				}
				{
					Entity _ent = entity;
					// The objective is looked up by this exact string. It also serves as the
					// display name if the objective has to be created.
					final String _objID = "中途加材料";
					Scoreboard _sb = _ent.level().getScoreboard();
					Objective _so = _sb.getObjective(_objID);
					// The first call in a world creates the objective as a dummy integer
					// objective, so later calls find it and skip this.
					if (_so == null)
						_so = _sb.addObjective(_objID, ObjectiveCriteria.DUMMY, Component.literal(_objID), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is reset to 0, not increased. The holder is the entity's
					// scoreboard name, so a player's score is keyed by their name.
					int _sv = 0;
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sv);
				}
				{
					// Each variable update reads the attachment, assigns the value and calls
					// markSyncDirty on the same object before the next block reads it again.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu starts from 0.0 again after each successful run.
					_vars.LianGuJinDu = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is also reset to 0.0.
					_vars.lg_ke = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is set to the fixed value 472.0, not to a value derived from the
					// slots.
					_vars.GuFang = 472.0;
					_vars.markSyncDirty();
				}
				// The effect lasts 2 ticks at amplifier 1, with the ambient and visible flags off.
				// It is added only on the server side of the level, and only if the entity is a
				// LivingEntity.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Gives the size of the stack in slot sltid of the open MenuAccessor menu. It is the only
	 * source of the counts that execute tests and copies.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
			ItemStack _stk = _acc.getSlots().get(sltid).getItem();
			// An empty stack reports a count of 0. The null check also maps a null stack to 0, so
			// callers compare against plain ints.
			return _stk != null ? _stk.getCount() : 0;
		}
		// When the entity is not a Player or the open menu is not a MenuAccessor, the result is 0;
		// in execute the slot 8 test then fails first anyway.
		return 0;
	}
}
