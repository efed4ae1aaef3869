/*
 * Completes one refining recipe in the player's open menu, provided the player's LianGu flag is
 * false. The menu must hold a particular recipe item in slot 8 and exactly one of each required
 * ingredient in slots 0-2, with slots 3-7 empty. execute works in a fixed order: the guard, then a
 * per-slot pass that copies enchanted stacks from slots 0-7 into slots 10-17, then clearing slots
 * 0-7, then writes to two scoreboard scores and three player variables, and last a short mob
 * effect. The private helper getAmountInGUISlot supplies the stack counts for the guard and the
 * copy pass. It reports 0 when the entity is not a player with a MenuAccessor menu open.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state of its own: every value comes from the player's open menu, the player attachment
 * or the level scoreboard, so one call affects the next only through what it changes there.
 */
public class FuZheGu5GuFang1Procedure {
	/**
	 * world serves only for its registry access, used to look up the two enchantments; every other
	 * read and write goes through entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A non-player entity gets past this check but then fails the guard, because every slot
		// read falls back to ItemStack.EMPTY, whose item is air, so slot 8 never matches the
		// recipe item. Counts must be exact: two FUZHEGU in slot 0 make getAmountInGUISlot return
		// 2, and the method returns without changing anything.
		if (entity == null)
			return;
		// Recipe item in slot 8, exact ingredients in slots 0-2, slots 3-7 empty, and not already refining
		if (!(!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FU_ZHE_GU_5_GU_FANG.get()
				&& (entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FUZHEGU.get() && getAmountInGUISlot(entity, 0) == 1
						&& (entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FUZHEGU_4.get() && getAmountInGUISlot(entity, 1) == 1
						&& (entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FUZHEGU.get() && getAmountInGUISlot(entity, 2) == 1
						&& (entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11 ? _menu11.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
						&& (entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14 ? _menu14.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
						&& (entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17 ? _menu17.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
						&& (entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20 ? _menu20.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
						&& (entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23 ? _menu23.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))
			return;
		// Preserve bound or protected items by copying them from slots 0-7 into slots 10-17
		if (((((entity instanceof Player _plrSlotItem9 && _plrSlotItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26 ? _menu26.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
				|| ((((entity instanceof Player _plrSlotItem10 && _plrSlotItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28 ? _menu28.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			{
				// The copy keeps the stack's enchantments and other components, so the stack
				// placed in slot 10 carries the same mark that qualified it.
				ItemStack _setstack = (entity instanceof Player _plrSlotItem11 && _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31 ? _menu31.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// The count is read back from the same slot through the helper, so the copy holds
				// as many items as the ingredient slot; for slots 0-2 the guard has already fixed
				// this at 1.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in slot 10 goes back into the player's inventory before
				// set replaces it; without this step, a stack left from an earlier run would be
				// lost when it is overwritten.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				_menu.getSlots().get(10).set(_setstack);
				// Pushes the changed slot to the menu's listeners right away, so the holding slot
				// updates before the ingredient slots are cleared.
				_player.containerMenu.broadcastChanges();
			}
		}
		// Same pattern for every ingredient slot i, which maps to holding slot i + 10. Both
		// enchantment keys are looked up again on each check, and getOrThrow throws if either key
		// is absent from the enchantment registry.
		if (((((entity instanceof Player _plrSlotItem11 && _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? _menu33.getSlots().get(1).getItem() : ItemStack.EMPTY)
				.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
				|| ((((entity instanceof Player _plrSlotItem12 && _plrSlotItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35 ? _menu35.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
			{
				// After the guard, slot 1 holds a single FUZHEGU_4, so slot 11 receives it only if
				// that stack carries one of the two enchantments.
				ItemStack _setstack = (entity instanceof Player _plrSlotItem13 && _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38 ? _menu38.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player1.getInventory().placeItemBackInInventory(_menu1.getSlots().get(11).getItem().copy());
				_menu1.getSlots().get(11).set(_setstack);
				_player1.containerMenu.broadcastChanges();
			}
		}
		// Slot 2 maps to holding slot 12; like slot 0, it holds a single FUZHEGU at this point.
		if (((((entity instanceof Player _plrSlotItem13 && _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40 ? _menu40.getSlots().get(2).getItem() : ItemStack.EMPTY)
				.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
				|| ((((entity instanceof Player _plrSlotItem14 && _plrSlotItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42 ? _menu42.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
			{
				ItemStack _setstack = (entity instanceof Player _plrSlotItem15 && _plrSlotItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45 ? _menu45.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player2.getInventory().placeItemBackInInventory(_menu3.getSlots().get(12).getItem().copy());
				_menu3.getSlots().get(12).set(_setstack);
				_player2.containerMenu.broadcastChanges();
			}
		}
		// Slot 3 maps to holding slot 13 under the same i + 10 rule; the guard required this slot
		// to be empty.
		if (((((entity instanceof Player _plrSlotItem15 && _plrSlotItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47 ? _menu47.getSlots().get(3).getItem() : ItemStack.EMPTY)
				.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
				|| ((((entity instanceof Player _plrSlotItem16 && _plrSlotItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu49 ? _menu49.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
			{
				ItemStack _setstack = (entity instanceof Player _plrSlotItem17 && _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu52 ? _menu52.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player3.getInventory().placeItemBackInInventory(_menu4.getSlots().get(13).getItem().copy());
				_menu4.getSlots().get(13).set(_setstack);
				_player3.containerMenu.broadcastChanges();
			}
		}
		if (((((entity instanceof Player _plrSlotItem17 && _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu54 ? _menu54.getSlots().get(4).getItem() : ItemStack.EMPTY)
				.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
				|| ((((entity instanceof Player _plrSlotItem18 && _plrSlotItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56 ? _menu56.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
			{
				ItemStack _setstack = (entity instanceof Player _plrSlotItem19 && _plrSlotItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59 ? _menu59.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player4.getInventory().placeItemBackInInventory(_menu6.getSlots().get(14).getItem().copy());
				_menu6.getSlots().get(14).set(_setstack);
				_player4.containerMenu.broadcastChanges();
			}
		}
		if (((((entity instanceof Player _plrSlotItem19 && _plrSlotItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61 ? _menu61.getSlots().get(5).getItem() : ItemStack.EMPTY)
				.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
				|| ((((entity instanceof Player _plrSlotItem20 && _plrSlotItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63 ? _menu63.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
			{
				ItemStack _setstack = (entity instanceof Player _plrSlotItem21 && _plrSlotItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66 ? _menu66.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player5.getInventory().placeItemBackInInventory(_menu7.getSlots().get(15).getItem().copy());
				_menu7.getSlots().get(15).set(_setstack);
				_player5.containerMenu.broadcastChanges();
			}
		}
		if (((((entity instanceof Player _plrSlotItem21 && _plrSlotItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68 ? _menu68.getSlots().get(6).getItem() : ItemStack.EMPTY)
				.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
				|| ((((entity instanceof Player _plrSlotItem22 && _plrSlotItem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu70 ? _menu70.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9) {
			{
				ItemStack _setstack = (entity instanceof Player _plrSlotItem23 && _plrSlotItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73 ? _menu73.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player6.getInventory().placeItemBackInInventory(_menu9.getSlots().get(16).getItem().copy());
				_menu9.getSlots().get(16).set(_setstack);
				_player6.containerMenu.broadcastChanges();
			}
		}
		if (((((entity instanceof Player _plrSlotItem23 && _plrSlotItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75 ? _menu75.getSlots().get(7).getItem() : ItemStack.EMPTY)
				.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
				|| ((((entity instanceof Player _plrSlotItem24 && _plrSlotItem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77 ? _menu77.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10) {
			{
				ItemStack _setstack = (entity instanceof Player _plrSlotItem25 && _plrSlotItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80 ? _menu80.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				// Slot 17 is the last holding slot. This method reads slots 10-17 only to hand
				// back their old contents, never as recipe input.
				_player7.getInventory().placeItemBackInInventory(_menu10.getSlots().get(17).getItem().copy());
				_menu10.getSlots().get(17).set(_setstack);
				_player7.containerMenu.broadcastChanges();
			}
		}
		// Consume the ingredient slots
		if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12) {
			// Clearing must come after the copy pass, because the copies read slots 0-7; in
			// reverse order, every preserved stack would be empty. Slot 8 keeps the recipe item,
			// while emptying slot 0 means an immediate second call fails the guard.
			_menu12.getSlots().get(0).set(ItemStack.EMPTY);
			_menu12.getSlots().get(1).set(ItemStack.EMPTY);
			_menu12.getSlots().get(2).set(ItemStack.EMPTY);
			_menu12.getSlots().get(3).set(ItemStack.EMPTY);
			_menu12.getSlots().get(4).set(ItemStack.EMPTY);
			_menu12.getSlots().get(5).set(ItemStack.EMPTY);
			_menu12.getSlots().get(6).set(ItemStack.EMPTY);
			_menu12.getSlots().get(7).set(ItemStack.EMPTY);
			// One broadcast covers all eight cleared slots.
			_player8.containerMenu.broadcastChanges();
		}
		{
			// The score is keyed by the entity's scoreboard name, not by the entity object.
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			// The objective is created on first use with dummy criteria and integer rendering, so
			// this works on a fresh world; an existing objective is reused unchanged.
			Objective _so = _sc.getObjective("中途加材料1");
			if (_so == null)
				_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
		}
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			// Same reset for the second objective; both scores end at 0 whatever they held before.
			Objective _so = _sc.getObjective("中途加材料2");
			if (_so == null)
				_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
		}
		{
			// Each of these three blocks fetches the same player attachment, writes one field and
			// calls markSyncDirty; none reads another's field, so their order does not matter.
			// LianGuJinDu and lg_ke both go to 0.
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
			// GuFang takes the fixed value 529 every time the guard passes; this method writes it
			// but never reads it.
			_vars.GuFang = 529;
			_vars.markSyncDirty();
		}
		// The effect applies only on the server side: LGKE for 2 ticks at amplifier 1, with the
		// ambient and visible flags both false. The scoreboard and variable writes above have no
		// such side check.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
	}

	/**
	 * Returns the stack size in one slot of the player's open MenuAccessor menu. sltid must be a
	 * valid index into getSlots(), or get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The item null check comes before getCount, so a null slot item reads as 0 instead of
		// failing.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu.getSlots().get(sltid).getItem() != null)
			return _menu.getSlots().get(sltid).getItem().getCount();
		// Any other entity, or a player with a different menu open, yields 0, which the guard
		// treats the same as an empty slot.
		return 0;
	}
}
