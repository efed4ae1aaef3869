/*
 * Runs one step of a menu-driven crafting process. The step fires when the LianGu player flag is
 * false and the player's open menu holds a KE_YU_GU_GU_FANG in slot 8, exactly one SHIBIGU in each
 * of slots 0–2, and nothing in slots 3–7. Each input slot 0–7 whose stack carries the
 * veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu enchantment is first copied into slot 10+i,
 * and the previous contents of that slot go back to the player's inventory. Only after those
 * copies are slots 0–7 cleared, two scoreboard scores and the LianGuJinDu and lg_ke variables
 * zeroed, GuFang set to 533, and the LGKE effect applied on the server. A private helper reads
 * slot stack sizes for both the gate and the copied counts.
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
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless: each call reads the menu, the scoreboard and the player attachment afresh, so nothing
 * carries over between calls.
 */
public class KeYuGuGuFang1Procedure {
	/**
	 * The world is used only to look up enchantment holders through its registry access. Slot and
	 * variable reads all go through entity, so a non-player entity, or a player whose open menu is
	 * not a MenuAccessor, sees EMPTY stacks and fails the gate.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any attachment, menu or scoreboard access.
		if (entity == null)
			return;
		// Gate for the whole step, evaluated left to right with short-circuiting: LianGu must be
		// false, slot 8 must hold KE_YU_GU_GU_FANG, slots 0–2 must each hold exactly one SHIBIGU,
		// and slots 3–7 must be air with count 0. For example, two SHIBIGU stacked in slot 1 give
		// getAmountInGUISlot(entity, 1) == 2, so the gate fails and neither the menu nor any
		// player data changes.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
				? _slots.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.KE_YU_GU_GU_FANG.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIBIGU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIBIGU.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIBIGU.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Slot 0 is preserved when either enchantment's level on its stack is nonzero; the "?
			// 1 : 0) == 1" form is only a nonzero test, so level 1 and level 5 both qualify.
			// lookupOrThrow and getOrThrow throw if the enchantment registry or either key is
			// absent, so both enchantments must be registered for the step to run.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
					? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				{
					// Slot 10 is the destination paired with input slot 0; each later block keeps
					// the same mapping, input i to slot 10+i.
					final int _slotid = 10;
					// A copy is taken so the stack placed in slot 10 stays independent of the one
					// about to be cleared from slot 0.
					final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// Count is set from the live slot count; because the gate required exactly one
					// item in slot 0, this gives a stack of size 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// The write is skipped when the menu is not a MenuAccessor, a case the gate
					// has already excluded.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Whatever already sits in slot 10 is copied back into the player's
						// inventory before being overwritten, so an earlier output is not lost;
						// placeItemBackInInventory drops any part that does not fit.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
						// Slot.set installs the copied stack, with the count fixed just above.
						_menu.getSlots().get(_slotid).set(_setstack);
						// broadcastChanges sends the updated slot contents to the client after
						// each transfer.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same preservation test and transfer for input slot 1, into slot 11.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
					? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				{
					// Destination for input slot 1, under the same count and return rules as slot
					// 10.
					final int _slotid = 11;
					final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
						_menu.getSlots().get(_slotid).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same preservation test and transfer for input slot 2, into slot 12.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
					? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				{
					final int _slotid = 12;
					final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
						_menu.getSlots().get(_slotid).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same preservation test for input slot 3, transferring into slot 13.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
					? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				{
					final int _slotid = 13;
					final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
						_menu.getSlots().get(_slotid).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same preservation test for input slot 4, transferring into slot 14.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
					? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				{
					final int _slotid = 14;
					final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
						_menu.getSlots().get(_slotid).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same preservation test for input slot 5, transferring into slot 15.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
					? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				{
					final int _slotid = 15;
					final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
						_menu.getSlots().get(_slotid).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same preservation test for input slot 6, transferring into slot 16.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
					? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				{
					final int _slotid = 16;
					final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
						_menu.getSlots().get(_slotid).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same preservation test for input slot 7, transferring into slot 17.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
					? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				{
					final int _slotid = 17;
					final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
						_menu.getSlots().get(_slotid).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			{
				// Inputs are cleared only after all transfers; done earlier, the copies in slots
				// 10–17 would be taken from empty stacks. Every input slot 0–7 is emptied whether
				// or not it was preserved, so unenchanted SHIBIGU are consumed.
				final int _slotid = 0;
				final ItemStack _setstack = ItemStack.EMPTY;
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// No placeItemBackInInventory here: the cleared inputs are discarded, not
					// returned to the player.
					_menu.getSlots().get(_slotid).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				final int _slotid = 1;
				final ItemStack _setstack = ItemStack.EMPTY;
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(_slotid).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				final int _slotid = 2;
				final ItemStack _setstack = ItemStack.EMPTY;
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(_slotid).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				final int _slotid = 3;
				final ItemStack _setstack = ItemStack.EMPTY;
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(_slotid).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				final int _slotid = 4;
				final ItemStack _setstack = ItemStack.EMPTY;
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(_slotid).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				final int _slotid = 5;
				final ItemStack _setstack = ItemStack.EMPTY;
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(_slotid).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				final int _slotid = 6;
				final ItemStack _setstack = ItemStack.EMPTY;
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(_slotid).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// Slot 7 is the last input cleared; slot 8 with the KE_YU_GU_GU_FANG is never
				// touched, so it is not consumed.
				final int _slotid = 7;
				final ItemStack _setstack = ItemStack.EMPTY;
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(_slotid).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// The score under this objective is zeroed for the entity's scoreboard name.
				final String _objName = "中途加材料1";
				Objective _objective = entity.level().getScoreboard().getObjective(_objName);
				// The objective is created on first use, so a world without it does not make the
				// lookup below fail.
				if (_objective == null) {
					// Created with dummy criteria, integer rendering and its own name as display
					// text, so only commands or code change its scores.
					_objective = entity.level().getScoreboard().addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// ScoreHolder.forNameOnly keys the score by the entity's scoreboard name, which
				// for a player is the player name.
				entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).set(0);
			}
			{
				// Second objective, created if missing and set to 0 in the same way.
				final String _objName = "中途加材料2";
				Objective _objective = entity.level().getScoreboard().getObjective(_objName);
				if (_objective == null) {
					_objective = entity.level().getScoreboard().addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).set(0);
			}
			{
				// Each block fetches the same PLAYER_VARIABLES attachment, changes one field and
				// calls markSyncDirty to flag the change.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is zeroed together with LianGuJinDu as part of the same reset.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is assigned the constant 533 rather than adjusted, so repeating the step
				// leaves the same value.
				_vars.GuFang = 533;
				_vars.markSyncDirty();
			}
			// The effect is added only on the logical server. Its arguments are a duration of 2
			// ticks, amplifier 1, ambient false and particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu, or 0 when the
	 * entity is not a player or the menu lacks that interface.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
			ItemStack stack = _slots.getSlots().get(sltid).getItem();
			// A null stack counts as 0, and an empty stack also reports 0 through getCount, which
			// is what the gate expects for slots 3–7.
			return stack != null ? stack.getCount() : 0;
		}
		// Fallback for non-player entities and other menus; it makes every gate check that needs a
		// count of 1 fail.
		return 0;
	}
}
