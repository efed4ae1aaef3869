/*
 * Runs one crafting step on the menu a player has open, gated by a recipe check: the LianGu player
 * flag must be off, slot 8 must hold the required item, slots 0 to 2 must each hold exactly one
 * required input, and slots 3 to 7 must be empty. When the gate passes, each input stack carrying
 * either of two mod enchantments is copied into the output slot ten places higher, after that
 * output slot's old contents go to the player's inventory. Slots 0 to 7 are then emptied, a
 * scoreboard score is reset, three player variables are rewritten, and a short effect is applied
 * on the server. Slot reads fall back to an empty stack or a count of 0 when the entity is not a
 * player or the open menu is not a MenuAccessor, and slot writes go through the two
 * setItemInGUISlot overloads.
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
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state of its own; every call works on the player's currently open container menu and
 * attached player data, so it does nothing unless such a menu is open.
 */
public class ZhiliaoguzhizuoProcedure {
	/**
	 * The world is used only to resolve the two enchantments through its registry access; the
	 * entity supplies the menu, the variables, the scoreboard name and the effect target.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call at the start of the gate, which needs a non-null entity.
		if (entity == null)
			return;

		// The whole gate is one short-circuit chain, so later slots are not read once an earlier
		// test fails. Slots 0 to 7 are compared by item and by exact count. For example, two
		// XIAOZHIGU in slot 0 give a count of 2, which fails the == 1 test, and nothing is
		// consumed. An empty stack's item is air, so slots 3 to 7 pass only when empty. Slot 8 is
		// tested by item alone, so any count there passes.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && (entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHILIAOGUGUFANG.get()
				&& ((entity instanceof Player _plrSlotItem1 ? _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XIAOZHIGU.get()
						&& getAmountInGUISlot(entity, 0) == (double) 1)
				&& ((entity instanceof Player _plrSlotItem2 ? _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get()
						&& getAmountInGUISlot(entity, 1) == (double) 1)
				&& ((entity instanceof Player _plrSlotItem3 ? _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get()
						&& getAmountInGUISlot(entity, 2) == (double) 1)
				&& ((entity instanceof Player _plrSlotItem4 ? _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11 ? _menu11.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == (double) 0)
				&& ((entity instanceof Player _plrSlotItem5 ? _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14 ? _menu14.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == (double) 0)
				&& ((entity instanceof Player _plrSlotItem6 ? _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17 ? _menu17.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == (double) 0)
				&& ((entity instanceof Player _plrSlotItem7 ? _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20 ? _menu20.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == (double) 0)
				&& ((entity instanceof Player _plrSlotItem8 ? _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23 ? _menu23.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == (double) 0)) {
			// Inputs carrying either enchantment are copied into the matching output slot (input slot + 10)
			if ((((entity instanceof Player _plrSlotItem9 ? _plrSlotItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26 ? _menu26.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem10 ? _plrSlotItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28 ? _menu28.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// The copy is required because the four-argument setItemInGUISlot calls setCount on the
				// stack it receives. Without it, the count of the live input stack would change.
				// The output takes the input slot's count. For example, one item in slot 0 gives a
				// count of 1 in slot 10, replacing whatever slot 10 held once that has gone to the
				// player's inventory.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				// The output slot index is always the input index plus 10, so this pair is slot 0
				// to slot 10.
				setItemInGUISlot(_menu, (entity instanceof Player _plrSlotItem11
						&& _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31 ? _menu31.getSlots().get(0).getItem() : ItemStack.EMPTY).copy(), 10, getAmountInGUISlot(entity, 0));
				// Sends the changed output slot to the client right away, before the next input
				// slot is tested.
				_player.containerMenu.broadcastChanges();
			}
			// This repeats the slot 0 test for slot 1. The (level != 0 ? 1 : 0) == 1 form is true
			// for any non-zero level; for example, level 2 gives 1, which passes. Both enchantment
			// keys are resolved again on every test, and getOrThrow throws if a key is absent,
			// which would stop the procedure after earlier outputs were already written.
			if ((((entity instanceof Player _plrSlotItem11 ? _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? _menu33.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem12 ? _plrSlotItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35 ? _menu35.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player1
					&& _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
				// The old contents of slot 11 are handed over as a copy, so the inventory gets a
				// stack separate from the one the next line replaces. An empty slot 11 gives an
				// empty copy.
				_player1.getInventory().placeItemBackInInventory(_menu1.getSlots().get(11).getItem().copy());
				// The count passed in is read from slot 1 itself, so the copy keeps its source
				// count. With the gate requiring exactly one item in slot 1, slot 11 ends with a
				// count of 1.
				setItemInGUISlot(_menu1, (entity instanceof Player _plrSlotItem13
						&& _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38 ? _menu38.getSlots().get(1).getItem() : ItemStack.EMPTY).copy(), 11, getAmountInGUISlot(entity, 1));
				_player1.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrSlotItem13 ? _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40 ? _menu40.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem14 ? _plrSlotItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42 ? _menu42.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player2
					&& _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
				// The same order holds for slot 2 into slot 12: return the old output, write the
				// copy, then broadcast.
				_player2.getInventory().placeItemBackInInventory(_menu3.getSlots().get(12).getItem().copy());
				setItemInGUISlot(_menu3, (entity instanceof Player _plrSlotItem15
						&& _plrSlotItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45 ? _menu45.getSlots().get(2).getItem() : ItemStack.EMPTY).copy(), 12, getAmountInGUISlot(entity, 2));
				_player2.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrSlotItem15 ? _plrSlotItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47 ? _menu47.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem16 ? _plrSlotItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu49 ? _menu49.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player3
					&& _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
				// From here to slot 7 the pattern repeats unchanged, from slot 3 into 13 through
				// slot 7 into 17.
				_player3.getInventory().placeItemBackInInventory(_menu4.getSlots().get(13).getItem().copy());
				setItemInGUISlot(_menu4, (entity instanceof Player _plrSlotItem17
						&& _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu52 ? _menu52.getSlots().get(3).getItem() : ItemStack.EMPTY).copy(), 13, getAmountInGUISlot(entity, 3));
				_player3.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrSlotItem17 ? _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu54 ? _menu54.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem18 ? _plrSlotItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56 ? _menu56.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player4
					&& _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
				_player4.getInventory().placeItemBackInInventory(_menu6.getSlots().get(14).getItem().copy());
				setItemInGUISlot(_menu6, (entity instanceof Player _plrSlotItem19
						&& _plrSlotItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59 ? _menu59.getSlots().get(4).getItem() : ItemStack.EMPTY).copy(), 14, getAmountInGUISlot(entity, 4));
				_player4.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrSlotItem19 ? _plrSlotItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61 ? _menu61.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem20 ? _plrSlotItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63 ? _menu63.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player5
					&& _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
				_player5.getInventory().placeItemBackInInventory(_menu7.getSlots().get(15).getItem().copy());
				setItemInGUISlot(_menu7, (entity instanceof Player _plrSlotItem21
						&& _plrSlotItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66 ? _menu66.getSlots().get(5).getItem() : ItemStack.EMPTY).copy(), 15, getAmountInGUISlot(entity, 5));
				_player5.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrSlotItem21 ? _plrSlotItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68 ? _menu68.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem22 ? _plrSlotItem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu70 ? _menu70.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player6
					&& _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9) {
				_player6.getInventory().placeItemBackInInventory(_menu9.getSlots().get(16).getItem().copy());
				setItemInGUISlot(_menu9, (entity instanceof Player _plrSlotItem23
						&& _plrSlotItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73 ? _menu73.getSlots().get(6).getItem() : ItemStack.EMPTY).copy(), 16, getAmountInGUISlot(entity, 6));
				_player6.containerMenu.broadcastChanges();
			}
			// This is the last input and output pair. Every transfer above must finish before the
			// clearing block that follows.
			if ((((entity instanceof Player _plrSlotItem23 ? _plrSlotItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75 ? _menu75.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem24 ? _plrSlotItem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77 ? _menu77.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player7
					&& _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10) {
				_player7.getInventory().placeItemBackInInventory(_menu10.getSlots().get(17).getItem().copy());
				setItemInGUISlot(_menu10, (entity instanceof Player _plrSlotItem25
						&& _plrSlotItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80 ? _menu80.getSlots().get(7).getItem() : ItemStack.EMPTY).copy(), 17, getAmountInGUISlot(entity, 7));
				_player7.containerMenu.broadcastChanges();
			}
			// Consume the material slots
			if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12) {
				// Slot 8 is left untouched here. The enchanted copies into slots 10 to
				// 17 must run before this clearing, or they would copy empty stacks.
				setItemInGUISlot(_menu12, ItemStack.EMPTY, 0);
				setItemInGUISlot(_menu12, ItemStack.EMPTY, 1);
				setItemInGUISlot(_menu12, ItemStack.EMPTY, 2);
				setItemInGUISlot(_menu12, ItemStack.EMPTY, 3);
				setItemInGUISlot(_menu12, ItemStack.EMPTY, 4);
				setItemInGUISlot(_menu12, ItemStack.EMPTY, 5);
				setItemInGUISlot(_menu12, ItemStack.EMPTY, 6);
				setItemInGUISlot(_menu12, ItemStack.EMPTY, 7);
				// One broadcast after all eight writes sends the emptied input slots to the client
				// together.
				_player8.containerMenu.broadcastChanges();
			}
			{
				// The scoreboard is reached through the entity's level, so the score lives with
				// that level's scoreboard.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by name and created on first use, so the reset below
				// works even before the objective exists.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null) {
					// It is created with dummy criteria and an integer display, so the game does
					// not change its scores on its own; only commands or code do.
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name rather than by the entity
				// object. It is set to 0 whether it existed before or was just created by
				// getOrCreatePlayerScore.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The variables object from getData is written in place; no copy is made before
				// the three assignments.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang gets the fixed value 288, while the two fields above go back to 0.
				_vars.GuFang = 288;
				// This is called once, after all three writes, so a single flag covers every
				// change.
				_vars.markSyncDirty();
			}
			// This runs only on the server. LGKE lasts 2 ticks at amplifier 1, which is level II.
			// Ambient and visible are both false, so no particles show.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Gets the stack count of one menu slot. It returns 0 when the entity is not a player, the
	 * open menu is not a MenuAccessor, or the slot's stack is null. The int result is widened to
	 * double in the gate's exact comparisons, which stays exact for stack sizes.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// An empty stack is not null and reaches getCount, which reports 0 for it, so empty
			// slots also give 0.
			if (stack != null) {
				return stack.getCount();
			}
		}
		// Every failed check above ends here, so a caller cannot tell "no menu" from "empty slot".
		return 0;
	}

	/**
	 * Puts the given stack into the slot as is, without copying it. The procedure passes
	 * ItemStack.EMPTY here to clear the input slots.
	 */
	private static void setItemInGUISlot(VeldeniaModMenus.MenuAccessor menu, ItemStack stack, int slotid) {
		menu.getSlots().get(slotid).set(stack);
	}

	/**
	 * Changes the count on the very stack passed in before storing it, so the caller must pass a
	 * stack it owns; execute passes copies.
	 */
	private static void setItemInGUISlot(VeldeniaModMenus.MenuAccessor menu, ItemStack stack, int slotid, int count) {
		// A count of 0 makes the stack empty, so the slot then reads as holding nothing.
		stack.setCount(count);
		menu.getSlots().get(slotid).set(stack);
	}
}
