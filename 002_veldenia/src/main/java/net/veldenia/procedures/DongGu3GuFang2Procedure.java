/*
 * Checks a fixed item layout in a custom menu and, when it matches, consumes the inputs and resets
 * several pieces of player state. The player's LianGu flag must be false, slot 8 must hold
 * DONG_GU_3_GU_FANG, and slots 0 to 7 must hold exactly one JISHIGU, 64 H_HAN_BING_CAO, 64 ice and
 * nothing else. execute reads every slot through the player's open MenuAccessor menu, and
 * getAmountInGUISlot supplies the stack counts for those same slots. Before slots 0 to 7 are
 * cleared, any input carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into
 * the matching slot 10 to 17. It then zeroes a named scoreboard score and the LianGuJinDu and
 * lg_ke variables, sets GuFang to 543, and applies the LGKE effect on the server.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
 * Holds no state of its own: execute works directly on the player's open menu, the level's
 * scoreboard and the entity's attached variables.
 */
public class DongGu3GuFang2Procedure {
	/**
	 * The world argument is used only to look up enchantments from its registries; the scoreboard
	 * and the effect's side check go through entity.level() instead.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call with no change, since every later step dereferences it.
		if (entity == null)
			return;
		// This is the gate for the whole operation. Slot 8 must hold DONG_GU_3_GU_FANG, slot 0
		// exactly one JISHIGU, slots 1 and 2 exactly 64 H_HAN_BING_CAO and 64 ice, and slots 3 to
		// 7 must be empty (air with count 0). A stack of 63 ice, or any extra item in slot 5,
		// fails the check. For a non-player, or a menu that is not a MenuAccessor, every slot
		// reads as ItemStack.EMPTY, so the slot 8 test fails and nothing happens.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DONG_GU_3_GU_FANG.get())
						&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JISHIGU.get() && getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem() && getAmountInGUISlot(entity, 1) == 64)
						&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.ICE.asItem() && getAmountInGUISlot(entity, 2) == 64)
						&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
			// Slot 0 is kept rather than consumed when its stack has a nonzero level of either the
			// ben_ming_gu or the lian_gu_shi_bao_liu enchantment; each ternary reduces a level to
			// 1 or 0. getOrThrow throws if either enchantment key is not registered, so both must
			// exist for this check to run. The trailing pattern match binds player and menu for
			// the body.
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
						&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				// A copy is taken, so the kept stack is a separate object from the one still
				// sitting in slot 0.
				ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreator31 ? _mCreator31.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// This gives the copy slot 0's current count, which the gate fixed at 1; the same
				// step for slot 1 or 2 gives 64.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in slot 10 goes back to the player's inventory before it
				// is overwritten, so that item is not lost. A copy is passed because the slot
				// still holds its own reference until the next line.
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
				// The kept stack from slot i always lands in slot i + 10, so slots 0 to 7 map to
				// 10 to 17.
				menu.getSlots().get(10).set(_setstack);
				// This pushes the changed slots to the client so the displayed menu matches the
				// server.
				player.containerMenu.broadcastChanges();
			}
			// The same keep rule applies to slot 1, the H_HAN_BING_CAO stack, with slot 11 as the
			// target; a kept stack here carries 64 items.
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
						&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreator38 ? _mCreator38.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
				menu.getSlots().get(11).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			// Slot 2, the ice stack, goes to slot 12 under the same rule.
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
						&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreator45 ? _mCreator45.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
				menu.getSlots().get(12).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 repeat the rule with targets 13 to 17.
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
						&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreator52 ? _mCreator52.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
				menu.getSlots().get(13).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
						&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreator59 ? _mCreator59.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
				menu.getSlots().get(14).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
						&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreator66 ? _mCreator66.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
				menu.getSlots().get(15).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
						&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreator73 ? _mCreator73.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
				menu.getSlots().get(16).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			// This is the last keep check, slot 7 to slot 17. Every keep check must run before the
			// clearing block below, because each one reads its source slot.
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
						&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreator80 ? _mCreator80.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
				menu.getSlots().get(17).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			// Clears the eight input slots only after the keep checks, since those read slots 0 to
			// 7; in the reverse order, empty stacks would be copied into slots 10 to 17. Slot 8 is
			// left untouched.
			if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				menu.getSlots().get(0).set(ItemStack.EMPTY);
				menu.getSlots().get(1).set(ItemStack.EMPTY);
				menu.getSlots().get(2).set(ItemStack.EMPTY);
				menu.getSlots().get(3).set(ItemStack.EMPTY);
				menu.getSlots().get(4).set(ItemStack.EMPTY);
				menu.getSlots().get(5).set(ItemStack.EMPTY);
				menu.getSlots().get(6).set(ItemStack.EMPTY);
				menu.getSlots().get(7).set(ItemStack.EMPTY);
				player.containerMenu.broadcastChanges();
			}
			// The scoreboard comes from the entity's own level, not from the world argument.
			Entity _entGetArmor = (entity);
			Scoreboard _sc = _entGetArmor.level().getScoreboard();
			// The objective is found by its exact name string, and the same string becomes its
			// display name when it is created.
			Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
			// The objective is created on first use as a dummy objective with integer rendering,
			// so the score write below never sees a null objective.
			if (_so == null)
				_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// Resets this entity's score to 0, keyed by its scoreboard name;
			// getOrCreatePlayerScore adds the entry if it was absent.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entGetArmor.getScoreboardName()), _so).set(0);
			{
				// Each variable change fetches the attached PlayerVariables and calls
				// markSyncDirty to flag it for sync. The three blocks reset LianGuJinDu and lg_ke
				// to 0 and then set GuFang, in that order.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 543 on every run that passes the gate.
				_vars.GuFang = 543;
				_vars.markSyncDirty();
			}
			// Applies LGKE for 2 ticks at amplifier 1, not ambient and without particles, and only
			// on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in the given menu slot, or 0 when the entity is not a player
	 * or its open menu is not a MenuAccessor. execute compares these counts against 1, 64 and 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// The null check guards the count read; an empty slot yields 0 from getCount.
			if (stack != null)
				return stack.getCount();
		}
		// Falling through to 0 makes a missing menu look like an empty slot, which the gate in
		// execute treats as a mismatch for slots 0 to 2.
		return 0;
	}
}
