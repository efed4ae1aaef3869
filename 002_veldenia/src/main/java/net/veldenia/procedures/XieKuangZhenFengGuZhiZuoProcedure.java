/*
 * Checks a player's open mod menu for one fixed arrangement of items and, when it matches, starts
 * a process by moving and clearing those items and resetting per-player state. execute reads slot
 * 8 and slots 0 to 7 through the menu's slot list, using getAmountInGUISlot for stack counts. Any
 * stack in slots 0 to 7 that carries either of two enchantments is copied to the slot ten places
 * higher, and then slots 0 to 7 are emptied. After that a scoreboard score and three fields of the
 * synced player variables are written and a short effect is applied. Nothing happens unless the
 * entity is a Player whose containerMenu implements VeldeniaModMenus.MenuAccessor and the LianGu
 * flag is false.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and no state of its own, so each call works solely from the entity's
 * current menu, scoreboard and attached player variables.
 */
public class XieKuangZhenFengGuZhiZuoProcedure {
	/**
	 * world is used only to reach the enchantment registry, and entity must be the player whose
	 * menu is open. Slot indices are positions in the menu's getSlots() list, and indices up to 17
	 * are used, so a menu with fewer slots makes get() throw once such an index is reached.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before getData or any slot read is attempted.
		if (entity == null)
			return;
		// Every part must hold: LianGu false, the recipe item in slot 8, exactly one each of three
		// specific items in slots 0, 1 and 2, and slots 3 to 7 empty (item is air and count is 0).
		// Each read falls back to ItemStack.EMPTY when the entity isn't a Player with a
		// MenuAccessor menu, so for such an entity the slot 8 test sees air and the whole check
		// fails. Example: two XUEQIGU in slot 0 make getAmountInGUISlot(entity, 0) return 2, the
		// equality with 1 fails, and nothing is changed.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& ((entity instanceof Player _plrCldGZ23 && _plrCldGZ23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(8).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.XIE_KUANG_ZHEN_FENG_GU_GU_FANG.get()
						&& ((entity instanceof Player _plrCldGZ47 && _plrCldGZ47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEQIGU.get()
								&& getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _plrCldGZ71 && _plrCldGZ71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.DU_ZHEN_GU.get()
								&& getAmountInGUISlot(entity, 1) == 1)
						&& ((entity instanceof Player _plrCldGZ95 && _plrCldGZ95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.JIN_ZHEN_GU.get()
								&& getAmountInGUISlot(entity, 2) == 1)
						&& ((entity instanceof Player _plrCldGZ119 && _plrCldGZ119.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plrCldGZ143 && _plrCldGZ143.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plrCldGZ167 && _plrCldGZ167.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plrCldGZ191 && _plrCldGZ191.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plrCldGZ215 && _plrCldGZ215.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0))) {
			// Gu carrying ben_ming_gu or lian_gu_shi_bao_liu are copied from input slots 0-7 into slots 10-17
			if ((((entity instanceof Player _plrCldGZ239 && _plrCldGZ239.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
					.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
					|| (((entity instanceof Player _plrCldGZ257 && _plrCldGZ257.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSA) {
				// The copy is taken before slot 0 is cleared further down, so the new stack keeps
				// the item together with its enchantments after the source slot has been emptied.
				ItemStack _setstackcreative0 = (entity instanceof Player _plrCldGZ275 && _plrCldGZ275.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// The count is read again from the input slot. Because the outer check admits only
				// a count of 1 in slot 0, this sets 1.
				_setstackcreative0.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in output slot 10 goes to the player's inventory before
				// the slot is overwritten, so it is moved out rather than replaced. An empty
				// output slot gives an empty copy, and nothing is added.
				_player.getInventory().placeItemBackInInventory(_mCSA.getSlots().get(10).getItem().copy());
				// Overwrites output slot 10 with the copied input stack.
				_mCSA.getSlots().get(10).set(_setstackcreative0);
				// Pushes the changed slot contents of the menu to the client.
				_player.containerMenu.broadcastChanges();
			}
			// Same transfer for input slot 1 into output slot 11. Each input gets its own
			// enchantment test, so only the inputs carrying ben_ming_gu or lian_gu_shi_bao_liu at
			// a non-zero level are moved. lookupOrThrow and getOrThrow throw if either key is not
			// present in the world's enchantment registry.
			if ((((entity instanceof Player _plrCldGZ279 && _plrCldGZ279.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
					.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
					|| (((entity instanceof Player _plrCldGZ293 && _plrCldGZ293.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSA) {
				// Copy of input slot 1 with its item and components, taken while the slot still
				// holds it.
				ItemStack _setstackcreative0 = (entity instanceof Player _plrCldGZ301 && _plrCldGZ301.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				_setstackcreative0.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_mCSA.getSlots().get(11).getItem().copy());
				_mCSA.getSlots().get(11).set(_setstackcreative0);
				_player.containerMenu.broadcastChanges();
			}
			// Input slot 2 into output slot 12, keeping the pairing of slot i with slot i + 10.
			if ((((entity instanceof Player _plrCldGZ305 && _plrCldGZ305.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
					.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
					|| (((entity instanceof Player _plrCldGZ319 && _plrCldGZ319.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSA) {
				// The count comes from slot 2, which the outer check has fixed at 1.
				ItemStack _setstackcreative0 = (entity instanceof Player _plrCldGZ327 && _plrCldGZ327.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				_setstackcreative0.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_mCSA.getSlots().get(12).getItem().copy());
				_mCSA.getSlots().get(12).set(_setstackcreative0);
				_player.containerMenu.broadcastChanges();
			}
			// Input slot 3 into output slot 13. The enchantment test runs on whatever stack the
			// slot holds at this moment.
			if ((((entity instanceof Player _plrCldGZ331 && _plrCldGZ331.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
					.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
					|| (((entity instanceof Player _plrCldGZ345 && _plrCldGZ345.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSA) {
				// The count comes from getAmountInGUISlot, so the copy carries the same count as
				// the input slot.
				ItemStack _setstackcreative0 = (entity instanceof Player _plrCldGZ353 && _plrCldGZ353.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				_setstackcreative0.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_mCSA.getSlots().get(13).getItem().copy());
				_mCSA.getSlots().get(13).set(_setstackcreative0);
				_player.containerMenu.broadcastChanges();
			}
			// Input slot 4 into output slot 14, using the same two enchantment keys.
			if ((((entity instanceof Player _plrCldGZ357 && _plrCldGZ357.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
					.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
					|| (((entity instanceof Player _plrCldGZ371 && _plrCldGZ371.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSA) {
				// The stack is copied before the clearing step so that it survives when slot 4 is
				// set empty.
				ItemStack _setstackcreative0 = (entity instanceof Player _plrCldGZ379 && _plrCldGZ379.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				_setstackcreative0.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_mCSA.getSlots().get(14).getItem().copy());
				_mCSA.getSlots().get(14).set(_setstackcreative0);
				_player.containerMenu.broadcastChanges();
			}
			// Input slot 5 into output slot 15.
			if ((((entity instanceof Player _plrCldGZ383 && _plrCldGZ383.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
					.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
					|| (((entity instanceof Player _plrCldGZ397 && _plrCldGZ397.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSA) {
				// The copy is read through a fresh slot lookup, not reused from the enchantment
				// test above.
				ItemStack _setstackcreative0 = (entity instanceof Player _plrCldGZ405 && _plrCldGZ405.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				_setstackcreative0.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_mCSA.getSlots().get(15).getItem().copy());
				_mCSA.getSlots().get(15).set(_setstackcreative0);
				_player.containerMenu.broadcastChanges();
			}
			// Input slot 6 into output slot 16.
			if ((((entity instanceof Player _plrCldGZ409 && _plrCldGZ409.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
					.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
					|| (((entity instanceof Player _plrCldGZ423 && _plrCldGZ423.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSA) {
				// Builds the stack that will be placed in output slot 16.
				ItemStack _setstackcreative0 = (entity instanceof Player _plrCldGZ431 && _plrCldGZ431.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				_setstackcreative0.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_mCSA.getSlots().get(16).getItem().copy());
				_mCSA.getSlots().get(16).set(_setstackcreative0);
				_player.containerMenu.broadcastChanges();
			}
			// Input slot 7 into output slot 17, the last of the eight pairs.
			if ((((entity instanceof Player _plrCldGZ435 && _plrCldGZ435.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
					.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
					|| (((entity instanceof Player _plrCldGZ449 && _plrCldGZ449.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSA) {
				// Builds the stack that will be placed in output slot 17.
				ItemStack _setstackcreative0 = (entity instanceof Player _plrCldGZ457 && _plrCldGZ457.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotsGZ ? _plrSlotsGZ.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				_setstackcreative0.setCount(getAmountInGUISlot(entity, 7));
				// Any earlier content of slot 17 is handed to the player's inventory before the
				// overwrite.
				_player.getInventory().placeItemBackInInventory(_mCSA.getSlots().get(17).getItem().copy());
				_mCSA.getSlots().get(17).set(_setstackcreative0);
				_player.containerMenu.broadcastChanges();
			}
			// Must come after the copies above, because they read the item and count from these
			// input slots. Clearing first would leave nothing to copy. The recipe in
			// slot 8 is not touched here.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSA) {
				// All eight input slots are emptied whether or not they were copied, so inputs
				// without either enchantment are consumed rather than moved to the output slots.
				_mCSA.getSlots().get(0).set(ItemStack.EMPTY);
				_mCSA.getSlots().get(1).set(ItemStack.EMPTY);
				_mCSA.getSlots().get(2).set(ItemStack.EMPTY);
				_mCSA.getSlots().get(3).set(ItemStack.EMPTY);
				_mCSA.getSlots().get(4).set(ItemStack.EMPTY);
				_mCSA.getSlots().get(5).set(ItemStack.EMPTY);
				_mCSA.getSlots().get(6).set(ItemStack.EMPTY);
				_mCSA.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight clears.
				_player.containerMenu.broadcastChanges();
			}
			// Reset the refining state and start the process with recipe id 97
			{
				// The scoreboard is taken from the entity's own level, so the score is written on
				// whichever side this call runs.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The same text serves as the objective's lookup name and as its display name.
				String _objName = "中途加材料";
				// getObjective returns null when no objective is registered under this name. It is
				// then created as a dummy objective that renders as an integer.
				Objective _obj = _sc.getObjective(_objName);
				if (_obj == null)
					_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name, not by the entity object,
				// and it is created if it does not exist yet.
				ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj);
				// Zero is written whether the score existed before or was just created.
				_sa.set(0);
			}
			{
				// Each of the three blocks fetches the same attachment and calls markSyncDirty
				// after its write, so every changed field is flagged for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu starts again from 0.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is also reset to 0.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Unlike the two counters, GuFang gets a fixed non-zero value.
				_vars.GuFang = 97;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, with
			// the ambient flag and the visible flag both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in menu slot slotId, or 0 when the entity isn't a Player with
	 * a MenuAccessor menu. An empty slot also gives 0, because ItemStack.EMPTY has a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotId) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(slotId).getItem();
			// The null test turns a slot that returns null into a count of 0 instead of a
			// NullPointerException.
			return stack != null ? stack.getCount() : 0;
		}
		// For a non-player or another kind of menu the count is 0, which makes the exact-one
		// checks in execute fail for slots 0 to 2.
		return 0;
	}
}
