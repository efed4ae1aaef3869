/*
 * Checks a fixed recipe layout in the player's open mod menu and, when it matches, consumes the
 * inputs and resets the player's progress values. The recipe matches when the player's LianGu flag
 * is off and slot 8 holds HONG_SHUI_GU_GU_FANG. Slots 0 and 2 must each hold exactly one
 * SHUI_WAN_GU, slot 1 exactly one SHUI_ZHAO_GU, and slots 3 to 7 must be empty. Input stacks that
 * carry the ben_ming_gu or lian_gu_shi_bao_liu enchantment are first copied into the slot ten
 * places higher, and the old contents of that slot go back to the player's inventory. Slots 0 to 7
 * are then cleared, the player's 中途加材料 score is set to 0, three attached variables are rewritten,
 * and the server gives a short LGKE effect. Every slot read repeats the same Player and
 * MenuAccessor test, and getAmountInGUISlot supplies the stack counts.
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
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members: execute does all the work and calls getAmountInGUISlot for every
 * stack count it reads.
 */
public class HongShuiGuGuFang2Procedure {
	/**
	 * Does nothing unless the entity is a player whose open container is a
	 * VeldeniaModMenus.MenuAccessor. Otherwise every slot reads as ItemStack.EMPTY, so the slot 8
	 * test fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity stops the call here, before the getData call in the main condition
		// dereferences it.
		if (entity == null)
			return;
		// The conditions are joined by short-circuit &&, so evaluation stops at the first
		// mismatch, in this order: the LianGu flag, the slot 8 item, then slots 0 to 7. For slots
		// 3 to 7 the item must be AIR and the count 0; ItemStack.EMPTY reports both, so an
		// untouched slot passes. Counts must be exactly 1 in slots 0 to 2, so two SHUI_WAN_GU
		// stacked in slot 0 fail the whole check and nothing below runs.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HONG_SHUI_GU_GU_FANG.get() && ((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem()==VeldeniaModItems.SHUI_WAN_GU.get()&&HongShuiGuGuFang2Procedure.getAmountInGUISlot(entity, 0) == 1) && ((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem()==VeldeniaModItems.SHUI_ZHAO_GU.get()&&HongShuiGuGuFang2Procedure.getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem()==VeldeniaModItems.SHUI_WAN_GU.get()&&HongShuiGuGuFang2Procedure.getAmountInGUISlot(entity, 2) == 1) && ((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem()==Blocks.AIR.asItem()&&HongShuiGuGuFang2Procedure.getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem()==Blocks.AIR.asItem()&&HongShuiGuGuFang2Procedure.getAmountInGUISlot(entity, 4) == 0) && ((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem()==Blocks.AIR.asItem()&&HongShuiGuGuFang2Procedure.getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem()==Blocks.AIR.asItem()&&HongShuiGuGuFang2Procedure.getAmountInGUISlot(entity, 6) == 0) && ((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem()==Blocks.AIR.asItem()&&HongShuiGuGuFang2Procedure.getAmountInGUISlot(entity, 7) == 0)) {
			// A slot qualifies when its stack has a nonzero level of either enchantment; the != 0
			// ? 1 : 0 == 1 form comes down to that test. getOrThrow throws if the world's registry
			// lacks either key, so both enchantments must be registered. The trailing pattern
			// match binds _player and _menu for use in the body.
			if (((((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Copying stops slot 10 from sharing the same ItemStack object as slot 0, so the
				// two slots never alias one stack.
				ItemStack _setstack = (entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				// Takes the count from the live source slot; the outer check requires exactly 1 in
				// slot 0, so the copy holds 1.
				_setstack.setCount(HongShuiGuGuFang2Procedure.getAmountInGUISlot(entity, 0));
				// Gives the target slot's current contents back to the player before set replaces
				// them; without this step, for example, 3 items already sitting in slot 10 would
				// be lost.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				_menu.getSlots().get(10).set(_setstack);
				// Sends the changed slot to the client viewing the menu; each branch does this on
				// its own.
				_player.containerMenu.broadcastChanges();
			}
			// Same rule for slot 1, whose copy goes into slot 11.
			if (((((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(HongShuiGuGuFang2Procedure.getAmountInGUISlot(entity, 1));
				// Slot 11's previous stack is returned to the inventory first, as for slot 10.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
				_menu.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2 pairs with slot 12; in general source slot i writes to target slot i + 10.
			if (((((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(HongShuiGuGuFang2Procedure.getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
				_menu.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 3 pairs with slot 13; the outer check already required slots 3 to 7 to be AIR
			// with count 0 when this runs.
			if (((((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				// Same count rule as above, read live from slot 3.
				_setstack.setCount(HongShuiGuGuFang2Procedure.getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
				_menu.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 4 pairs with slot 14 under the same enchantment test.
			if (((((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(HongShuiGuGuFang2Procedure.getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
				_menu.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 5 pairs with slot 15 under the same enchantment test.
			if (((((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(HongShuiGuGuFang2Procedure.getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
				_menu.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 6 pairs with slot 16 under the same enchantment test.
			if (((((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(HongShuiGuGuFang2Procedure.getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
				_menu.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Last pair: slot 7 to slot 17.
			if (((((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(HongShuiGuGuFang2Procedure.getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
				_menu.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Clearing must come after all eight copy blocks, because each of them reads its
			// source slot; moving this earlier would copy empty stacks into slots 10 to 17. Slot 8
			// is not touched, so the HONG_SHUI_GU_GU_FANG item stays in place.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Looks up the objective by name and, if it is absent, creates it as a dummy
				// integer objective, so the score write below has an objective to use.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Sets the score to 0 under the entity's scoreboard name, creating the entry if
				// that holder had none.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Changes the attached variables object in place rather than building a new one.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang becomes 325 whatever it held before, while the two progress fields drop
				// to 0.
				_vars.GuFang = 325;
				// Called once, after all three fields are written.
				_vars.markSyncDirty();
			}
			// Adds the effect only on the server side: 2 ticks long, amplifier 1, not ambient,
			// with particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor. It returns 0
	 * when the entity is not a player, when the open menu is another type, or when the slot yields
	 * null. An empty slot also gives 0 through ItemStack.EMPTY's count. slotid goes straight to
	 * List.get, so an index past the menu's slot list throws instead of returning 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(slotid).getItem();
			// Guards against a null stack before reading its count.
			if (_stk != null)
				return _stk.getCount();
		}
		// Fallback for every case that the pattern match or the null check rejects.
		return 0;
	}
}
