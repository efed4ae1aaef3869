/*
 * Runs one crafting step for a custom container menu that a player has open. It acts only when the
 * player's LianGu flag is false, slot 8 holds the QISIRENGUGUFANG item, slots 0 to 2 hold exactly
 * one ROU_BAI_GU, one BAI_YIN_SHE_LI_GU and 64 GUCAIYUANSHI, and slots 3 to 7 are empty. Slots are
 * read through the menu's MenuAccessor slot list, and getAmountInGUISlot gives each slot's count,
 * with 0 standing for an empty slot or a non-player. Before slots 0 to 7 are cleared, any input
 * carrying one of two enchantments is copied into the matching slot 10 to 17. After that it zeroes
 * two scoreboard scores and two player variables, sets GuFang, and applies a brief LGKE effect.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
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
 * Holds only static members: execute is the entry point and getAmountInGUISlot is its private
 * helper for slot counts.
 */
public class QisirenguzhziuoProcedure {
	/**
	 * Does nothing unless every test in the big condition holds, so a missing, extra or miscounted
	 * ingredient leaves the menu, the scores and the variables untouched. The world argument is
	 * used only to reach its registry access for the two enchantment lookups; lookupOrThrow and
	 * getOrThrow throw if the registry or an enchantment key is absent.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail at the first getData call, so it is turned away before anything
		// is read.
		if (entity == null)
			return;
		// Each slot test reads the open menu again. A non-player, or a menu that is not a
		// MenuAccessor, yields ItemStack.EMPTY, whose item is air, so the slot 0 item test fails
		// for such entities. Counts must match exactly: 63 GUCAIYUANSHI in slot 2 fails, and so do
		// 2 items in slot 0. Each of slots 3 to 7 passes only when it reads as air and the helper
		// reports 0. Slot 8 is tested for its item only, never its count.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& (((entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(8).getItem() : net.minecraft.world.item.ItemStack.EMPTY)).getItem() == VeldeniaModItems.QISIRENGUGUFANG.get()
						&& (((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(0).getItem() : net.minecraft.world.item.ItemStack.EMPTY)).getItem() == VeldeniaModItems.ROU_BAI_GU.get() && getAmountInGUISlot(entity, 0) == 1)
						&& (((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(1).getItem() : net.minecraft.world.item.ItemStack.EMPTY)).getItem() == VeldeniaModItems.BAI_YIN_SHE_LI_GU.get() && getAmountInGUISlot(entity, 1) == 1)
						&& (((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(2).getItem() : net.minecraft.world.item.ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 2) == 64)
						&& (((entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(3).getItem() : net.minecraft.world.item.ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0)
						&& (((entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(4).getItem() : net.minecraft.world.item.ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0)
						&& (((entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(5).getItem() : net.minecraft.world.item.ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0)
						&& (((entity instanceof Player _plr89 && _plr89.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(6).getItem() : net.minecraft.world.item.ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0)
						&& (((entity instanceof Player _plr100 && _plr100.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(7).getItem() : net.minecraft.world.item.ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0)))) {
			// Ingredients carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment are moved to the output slots 10-17
			if ((((entity instanceof Player _plr108 && _plr108.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(0).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr128 && _plr128.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(0).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)) {
				// The enchantment test above turns any nonzero level into 1, so it passes when
				// either enchantment is present at any level. The menu is matched again here so
				// the slot list can be written through _menu33.
				if (entity instanceof Player _playerHasItem33 && _playerHasItem33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33) {
					// The copy gives the output slot its own ItemStack object instead of sharing
					// the stack that input slot 0 is about to lose.
					ItemStack _setstack = (((entity instanceof Player _plr143 && _plr143.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(0).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
							.copy());
					// The count comes from the helper. Under the outer condition slot 0 holds
					// exactly 1, so the output stack holds 1 item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 goes back into the player's
					// inventory first, so replacing the slot does not discard it. A copy is passed
					// because the slot's own stack is overwritten on the next line.
					_playerHasItem33.getInventory().placeItemBackInInventory(_menu33.getSlots().get(10).getItem().copy());
					// The output slot is always the input index plus 10, so input 0 lands in slot
					// 10.
					_menu33.getSlots().get(10).set(_setstack);
					// Sends the changed slot contents to the client viewing this menu.
					_playerHasItem33.containerMenu.broadcastChanges();
				}
			}
			// Input slot 1 follows the same steps into output slot 11.
			if ((((entity instanceof Player _plr152 && _plr152.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(1).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr172 && _plr172.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(1).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _playerHasItem37 && _playerHasItem37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu37) {
					ItemStack _setstack = (((entity instanceof Player _plr187 && _plr187.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(1).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
							.copy());
					// One BAI_YIN_SHE_LI_GU is required, so the moved stack holds 1 item.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Any earlier content of slot 11 is returned to the inventory before the
					// overwrite.
					_playerHasItem37.getInventory().placeItemBackInInventory(_menu37.getSlots().get(11).getItem().copy());
					_menu37.getSlots().get(11).set(_setstack);
					_playerHasItem37.containerMenu.broadcastChanges();
				}
			}
			// Input slot 2 pairs with output slot 12.
			if ((((entity instanceof Player _plr196 && _plr196.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(2).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr216 && _plr216.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(2).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _playerHasItem41 && _playerHasItem41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu41) {
					ItemStack _setstack = (((entity instanceof Player _plr231 && _plr231.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(2).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
							.copy());
					// Slot 2 must hold 64 GUCAIYUANSHI, so an enchanted stack here moves to slot
					// 12 as 64 items.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// An earlier stack in slot 12 is handed back to the player first.
					_playerHasItem41.getInventory().placeItemBackInInventory(_menu41.getSlots().get(12).getItem().copy());
					_menu41.getSlots().get(12).set(_setstack);
					_playerHasItem41.containerMenu.broadcastChanges();
				}
			}
			// Input slot 3 pairs with output slot 13 and uses the same enchantment test.
			if ((((entity instanceof Player _plr240 && _plr240.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(3).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr260 && _plr260.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(3).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _playerHasItem45 && _playerHasItem45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45) {
					ItemStack _setstack = (((entity instanceof Player _plr275 && _plr275.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(3).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
							.copy());
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_playerHasItem45.getInventory().placeItemBackInInventory(_menu45.getSlots().get(13).getItem().copy());
					_menu45.getSlots().get(13).set(_setstack);
					_playerHasItem45.containerMenu.broadcastChanges();
				}
			}
			// Input slot 4 pairs with output slot 14.
			if ((((entity instanceof Player _plr284 && _plr284.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(4).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr304 && _plr304.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(4).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _playerHasItem49 && _playerHasItem49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu49) {
					ItemStack _setstack = (((entity instanceof Player _plr319 && _plr319.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(4).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
							.copy());
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_playerHasItem49.getInventory().placeItemBackInInventory(_menu49.getSlots().get(14).getItem().copy());
					_menu49.getSlots().get(14).set(_setstack);
					_playerHasItem49.containerMenu.broadcastChanges();
				}
			}
			// Input slot 5 pairs with output slot 15.
			if ((((entity instanceof Player _plr328 && _plr328.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(5).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr348 && _plr348.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(5).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _playerHasItem53 && _playerHasItem53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu53) {
					ItemStack _setstack = (((entity instanceof Player _plr363 && _plr363.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(5).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
							.copy());
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_playerHasItem53.getInventory().placeItemBackInInventory(_menu53.getSlots().get(15).getItem().copy());
					_menu53.getSlots().get(15).set(_setstack);
					_playerHasItem53.containerMenu.broadcastChanges();
				}
			}
			// Input slot 6 pairs with output slot 16.
			if ((((entity instanceof Player _plr372 && _plr372.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(6).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr392 && _plr392.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(6).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _playerHasItem57 && _playerHasItem57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu57) {
					ItemStack _setstack = (((entity instanceof Player _plr407 && _plr407.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(6).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
							.copy());
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_playerHasItem57.getInventory().placeItemBackInInventory(_menu57.getSlots().get(16).getItem().copy());
					_menu57.getSlots().get(16).set(_setstack);
					_playerHasItem57.containerMenu.broadcastChanges();
				}
			}
			// Input slot 7 pairs with output slot 17, the last of the eight pairs.
			if ((((entity instanceof Player _plr416 && _plr416.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(7).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr436 && _plr436.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(7).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _playerHasItem61 && _playerHasItem61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61) {
					ItemStack _setstack = (((entity instanceof Player _plr451 && _plr451.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc ? menuAcc.getSlots().get(7).getItem() : net.minecraft.world.item.ItemStack.EMPTY))
							.copy());
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_playerHasItem61.getInventory().placeItemBackInInventory(_menu61.getSlots().get(17).getItem().copy());
					_menu61.getSlots().get(17).set(_setstack);
					_playerHasItem61.containerMenu.broadcastChanges();
				}
			}
			// Clears the eight inputs only after every enchanted copy has been taken; clearing
			// first would leave nothing to copy. Slot 8 is left as it is, so the catalyst stays in
			// place for another run.
			if ((entity instanceof Player _playerHasItem63 && _playerHasItem63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63)) {
				_menu63.getSlots().get(0).set(ItemStack.EMPTY);
				_menu63.getSlots().get(1).set(ItemStack.EMPTY);
				_menu63.getSlots().get(2).set(ItemStack.EMPTY);
				_menu63.getSlots().get(3).set(ItemStack.EMPTY);
				_menu63.getSlots().get(4).set(ItemStack.EMPTY);
				_menu63.getSlots().get(5).set(ItemStack.EMPTY);
				_menu63.getSlots().get(6).set(ItemStack.EMPTY);
				_menu63.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight cleared slots.
				_playerHasItem63.containerMenu.broadcastChanges();
			}
			{
				// The score is keyed by the entity's scoreboard name, which for a player is the
				// player's name.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when no objective with this name exists yet.
				Objective _so = _sc.getObjective("中途加材料1");
				// Creates the objective on first use as a dummy objective displayed as an integer,
				// so later runs find and reuse it.
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Sets the score to 0 whatever it held before, creating the entry if the holder
				// had none.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The second objective is looked up, created if needed and zeroed in the same way.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable write fetches the player variable attachment, changes one field
				// and then calls markSyncDirty on that same object.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu starts again from 0 for the new run.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is zeroed as well.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is given the fixed value 210 rather than being reset to 0.
				_vars.GuFang = 210;
				_vars.markSyncDirty();
			}
			// Effects are added only on the logical server; on the client the call is skipped. The
			// instance lasts 2 ticks at amplifier 1, which shows as level II, and it is neither
			// ambient nor visible, so it shows no particles.
			if (entity instanceof LivingEntity _livingEntity0 && !_livingEntity0.level().isClientSide())
				_livingEntity0.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player, when the menu is another type, or when the slot
	 * is empty. The outer condition relies on that 0 to recognise an empty slot. An sltid outside
	 * the slot list makes get throw.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plrCldCheckGuiSlotItem82) {
			if (_plrCldCheckGuiSlotItem82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
				ItemStack _is = _mnu.getSlots().get(sltid).getItem();
				// Null and empty stacks both report 0 here, so an empty stack's own count is never
				// used.
				if (_is != null && !_is.isEmpty())
					return _is.getCount();
			}
		}
		// This is the fallback for every case that did not return a count above.
		return 0;
	}
}
