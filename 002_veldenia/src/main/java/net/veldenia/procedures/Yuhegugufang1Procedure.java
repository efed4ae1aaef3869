/*
 * Consumes a fixed set of items from the player's open mod menu when they all match, then resets
 * the player's progress state. execute reads the open container menu through
 * VeldeniaModMenus.MenuAccessor. It treats slot 8 as a required item that is left in place, slots
 * 0–3 as four required single items, and slots 4–7 as slots that must be empty. Each input slot
 * 0–7 whose stack carries one of two veldenia enchantments is copied into its paired slot 10–17.
 * All inputs are then cleared, two scoreboard scores are zeroed, three player variables are
 * rewritten and a brief effect is applied. getAmountInGUISlot supplies the stack counts that both
 * the checks and the copies use.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Yuhegugufang1Procedure {
	/**
	 * world is used only to look up the two enchantments in its registry; every slot, score and
	 * variable is reached through entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// All checks must pass, tested left to right with short-circuiting. LianGu must be false,
		// and slot 8 must hold YUHEGUGUFANG at any count. Slots 0–3 must each hold exactly one of
		// TIANJIGU, DA_DU_WA_3, BUXIGU and XIMOGU, in that order. Slots 4–7 must be empty (air
		// item and count 0). If the entity is not a player, or its open menu is not a
		// MenuAccessor, every slot reads as ItemStack.EMPTY, so the slot 8 check fails and nothing
		// changes.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUHEGUGUFANG.get()
				&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIANJIGU.get()
				&& (getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.DA_DU_WA_3.get()
				&& (getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BUXIGU.get()
				&& (getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XIMOGU.get()
				&& (getAmountInGUISlot(entity, 3) == 1)
				&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (getAmountInGUISlot(entity, 7) == 0)) {
			// Slot 0 is kept only if its stack has ben_ming_gu or lian_gu_shi_bao_liu at any
			// non-zero level; the "!= 0 ? 1 : 0) == 1" form is just a boolean test. lookupOrThrow
			// and getOrThrow throw when the world's registry lacks either key, so both
			// enchantments must be registered for the slot tests to run. The trailing pattern
			// matches bind _player and _guiMenu for the body.
			if (((((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
													.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
				// Reads slot 0 again through its own pattern variables; because the guard above
				// already matched the same player and menu, this yields the current slot 0 stack
				// and never the EMPTY fallback.
				ItemStack _setTo = (((entity instanceof Player _playerX && _playerX.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenuX)
						? _guiMenuX.getSlots().get(0).getItem()
						: ItemStack.EMPTY));
				// ItemStack is mutable, so the copy keeps slot 10 from sharing one object with
				// slot 0; without it the setCount below would act on slot 0's stack too.
				_setTo = _setTo.copy();
				// The count is slot 0's own count, which the gate fixed at 1. A single enchanted
				// TIANJIGU therefore arrives in slot 10 as a one-item stack.
				_setTo.setCount(getAmountInGUISlot(entity, 0));
				// Whatever slot 10 held is first added back to the player's inventory, with
				// vanilla dropping any overflow, before the next line overwrites the slot. A copy
				// is passed so the inventory does not share the slot's stack object.
				_player.getInventory().placeItemBackInInventory(_guiMenu.getSlots().get(10).getItem().copy());
				_guiMenu.getSlots().get(10).set(_setTo);
				// Sends the changed slots to the client so the menu shows the new slot 10
				// contents.
				_player.containerMenu.broadcastChanges();
			}
			// Same enchantment test and transfer for slot 1, landing in slot 11; each input slot i
			// pairs with output slot i + 10.
			if (((((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
													.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
				ItemStack _setTo = (((entity instanceof Player _playerX && _playerX.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenuX)
						? _guiMenuX.getSlots().get(1).getItem()
						: ItemStack.EMPTY));
				_setTo = _setTo.copy();
				_setTo.setCount(getAmountInGUISlot(entity, 1));
				// Slot 11's previous contents go back to the inventory before it is overwritten,
				// as for slot 10.
				_player.getInventory().placeItemBackInInventory(_guiMenu.getSlots().get(11).getItem().copy());
				_guiMenu.getSlots().get(11).set(_setTo);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2 is tested the same way and pairs with slot 12.
			if (((((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
													.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
				ItemStack _setTo = (((entity instanceof Player _playerX && _playerX.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenuX)
						? _guiMenuX.getSlots().get(2).getItem()
						: ItemStack.EMPTY));
				_setTo = _setTo.copy();
				_setTo.setCount(getAmountInGUISlot(entity, 2));
				// Slot 12's old stack is returned to the inventory first.
				_player.getInventory().placeItemBackInInventory(_guiMenu.getSlots().get(12).getItem().copy());
				_guiMenu.getSlots().get(12).set(_setTo);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 3 is tested the same way and pairs with slot 13.
			if (((((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
													.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
				ItemStack _setTo = (((entity instanceof Player _playerX && _playerX.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenuX)
						? _guiMenuX.getSlots().get(3).getItem()
						: ItemStack.EMPTY));
				_setTo = _setTo.copy();
				_setTo.setCount(getAmountInGUISlot(entity, 3));
				// Slot 13's old stack is returned to the inventory first.
				_player.getInventory().placeItemBackInInventory(_guiMenu.getSlots().get(13).getItem().copy());
				_guiMenu.getSlots().get(13).set(_setTo);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 4 follows the same pattern and pairs with slot 14; its copy count also comes
			// from getAmountInGUISlot.
			if (((((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
													.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
				ItemStack _setTo = (((entity instanceof Player _playerX && _playerX.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenuX)
						? _guiMenuX.getSlots().get(4).getItem()
						: ItemStack.EMPTY));
				_setTo = _setTo.copy();
				_setTo.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_guiMenu.getSlots().get(14).getItem().copy());
				_guiMenu.getSlots().get(14).set(_setTo);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 5 follows the same pattern and pairs with slot 15.
			if (((((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
													.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
				ItemStack _setTo = (((entity instanceof Player _playerX && _playerX.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenuX)
						? _guiMenuX.getSlots().get(5).getItem()
						: ItemStack.EMPTY));
				_setTo = _setTo.copy();
				_setTo.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_guiMenu.getSlots().get(15).getItem().copy());
				_guiMenu.getSlots().get(15).set(_setTo);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 6 follows the same pattern and pairs with slot 16.
			if (((((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
													.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
				ItemStack _setTo = (((entity instanceof Player _playerX && _playerX.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenuX)
						? _guiMenuX.getSlots().get(6).getItem()
						: ItemStack.EMPTY));
				_setTo = _setTo.copy();
				_setTo.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_guiMenu.getSlots().get(16).getItem().copy());
				_guiMenu.getSlots().get(16).set(_setTo);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 7 follows the same pattern and pairs with slot 17, the last pair.
			if (((((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
													.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
				ItemStack _setTo = (((entity instanceof Player _playerX && _playerX.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenuX)
						? _guiMenuX.getSlots().get(7).getItem()
						: ItemStack.EMPTY));
				_setTo = _setTo.copy();
				_setTo.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_guiMenu.getSlots().get(17).getItem().copy());
				_guiMenu.getSlots().get(17).set(_setTo);
				_player.containerMenu.broadcastChanges();
			}
			{ // 逐个清理 GUI 槽位
				// This must run after the copy blocks above; clearing first would leave slots 0–7
				// empty, and nothing would reach slots 10–17. Only slots 0–7 are emptied here, so
				// slot 8 keeps its item.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
					_guiMenu.getSlots().get(0).set(ItemStack.EMPTY);
					_guiMenu.getSlots().get(1).set(ItemStack.EMPTY);
					_guiMenu.getSlots().get(2).set(ItemStack.EMPTY);
					_guiMenu.getSlots().get(3).set(ItemStack.EMPTY);
					_guiMenu.getSlots().get(4).set(ItemStack.EMPTY);
					_guiMenu.getSlots().get(5).set(ItemStack.EMPTY);
					_guiMenu.getSlots().get(6).set(ItemStack.EMPTY);
					_guiMenu.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast after all eight writes sends the emptied inputs to the client
					// together.
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// Resets this player's score on the 中途加材料1 objective to 0. The score is keyed by
				// the entity's scoreboard name through ScoreHolder.forNameOnly, so it follows the
				// name rather than the entity object.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null) {
					// The objective is created on first use as a dummy integer objective, with
					// display auto-update on, no number format, and a display name equal to its
					// key. Later calls find it and skip this step.
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				}
				// getOrCreatePlayerScore adds the entry when the player has none yet, so set(0)
				// always has a score to write to.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Same lookup-or-create and reset to 0 for the 中途加材料2 objective.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null) {
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// The player variables are reset only after the items have moved: LianGuJinDu and
			// lg_ke become 0 and GuFang becomes 480. Each write is followed by its own
			// markSyncDirty call.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 480;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Applied only on the server side. LGKE lasts 2 ticks at amplifier 1 (level II), with
			// ambient and visible both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player, when the menu is another type, or when the slot's
	 * stack is null.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr) {
			AbstractContainerMenu _menu = _plr.containerMenu;
			if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
				// An empty slot holds ItemStack.EMPTY, whose getCount is 0. That is the value the
				// slot 4–7 checks in execute expect.
				ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(sltid).getItem();
				if (_stk != null)
					return _stk.getCount();
			}
		}
		// This fallback lets execute call the helper for any entity without checking its type
		// first.
		return 0;
	}
}
