/*
 * Consumes one recipe from the player's open mod menu, but only when every condition holds. The
 * player's LianGu flag must be false, slot 8 must hold ZHI_LU_GU_GU_FANG, slots 0 and 2 must each
 * hold exactly one skeleton skull, slot 1 exactly one DAZHIGU, and slots 3 to 7 must be empty.
 * Before the inputs are cleared, each input slot 0-7 whose stack carries the ben_ming_gu or
 * lian_gu_shi_bao_liu enchantment is copied into the slot ten positions higher. Whatever that
 * output slot held first goes back to the player's inventory. The procedure then resets a
 * scoreboard score, rewrites three player variables and applies the LGKE effect on the server,
 * with getAmountInGUISlot supplying every stack count used.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no fields or instances; all work is done through its static methods, so execute can be
 * called directly.
 */
public class ZhiLuGuGuFang2Procedure {
	/**
	 * Nothing is changed unless the whole condition matches, so a wrong layout leaves every slot
	 * untouched. The world argument is used only for registry access to look up the two
	 * enchantments. The entity has to be the player whose containerMenu is the recipe menu, and
	 * that menu must expose at least 18 slots, since indices up to 17 are read.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps getData and the slot lookups below from running on a null entity.
		if (entity == null)
			return;
		// Recipe: not refining, recipe in slot 8, skull / dazhigu / skull in slots 0-2, slots 3-7 empty
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
						? _menu0.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHI_LU_GU_GU_FANG.get()
				&& ((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
						? _menu2.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == Items.SKELETON_SKULL && getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5
						? _menu5.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.DAZHIGU.get() && getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8
						? _menu8.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == Items.SKELETON_SKULL && getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11
						? _menu11.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14
						? _menu14.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17
						? _menu17.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20
						? _menu20.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23
						? _menu23.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Stacks bound as ben ming gu or marked to be kept are copied to the matching output slot (10-17)
			if ((((entity instanceof Player _plrSlotItem9 && _plrSlotItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26
					? _menu26.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _plrSlotItem10 && _plrSlotItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28
							? _menu28.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// The slot's stack is copied so the output slot receives its own stack rather than
				// the one still sitting in input slot 0.
				ItemStack _setstack32 = (entity instanceof Player _plrSlotItem11 && _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31
						? _menu31.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// The count comes from the helper, so it equals the input count: with the recipe
				// check passed, a single enchanted skeleton skull in slot 0 yields a one-item
				// stack here.
				_setstack32.setCount(getAmountInGUISlot(entity, 0));
				// The previous contents of output slot 10 are handed back to the player's
				// inventory before the slot is overwritten, so an earlier result isn't lost by the
				// set below.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				// Output index is the input index plus 10, so input 0 lands in slot 10, input 1 in
				// 11 and so on up to 7 in 17.
				_menu.getSlots().get(10).set(_setstack32);
				// Sends the updated slot to the client right after each copy.
				_player.containerMenu.broadcastChanges();
			}
			// Same enchantment test and copy for input slot 1, which holds the DAZHIGU, feeding
			// output slot 11.
			if ((((entity instanceof Player _plrSlotItem11 && _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33
					? _menu33.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _plrSlotItem12 && _plrSlotItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35
							? _menu35.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
				ItemStack _setstack39 = (entity instanceof Player _plrSlotItem13 && _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38
						? _menu38.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				_setstack39.setCount(getAmountInGUISlot(entity, 1));
				// The old contents of slot 11 are returned to the inventory first, as for slot 10.
				_player1.getInventory().placeItemBackInInventory(_menu1.getSlots().get(11).getItem().copy());
				_menu1.getSlots().get(11).set(_setstack39);
				_player1.containerMenu.broadcastChanges();
			}
			// Same test and copy for input slot 2, the second skeleton skull, feeding output slot
			// 12.
			if ((((entity instanceof Player _plrSlotItem13 && _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40
					? _menu40.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _plrSlotItem14 && _plrSlotItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42
							? _menu42.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
				ItemStack _setstack46 = (entity instanceof Player _plrSlotItem15 && _plrSlotItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45
						? _menu45.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				_setstack46.setCount(getAmountInGUISlot(entity, 2));
				// The old contents of slot 12 are returned before it is replaced.
				_player2.getInventory().placeItemBackInInventory(_menu3.getSlots().get(12).getItem().copy());
				_menu3.getSlots().get(12).set(_setstack46);
				_player2.containerMenu.broadcastChanges();
			}
			// Same test and copy for input slot 3 feeding output slot 13; each of these blocks
			// runs independently, so several outputs can be filled in one call.
			if ((((entity instanceof Player _plrSlotItem15 && _plrSlotItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47
					? _menu47.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _plrSlotItem16 && _plrSlotItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu49
							? _menu49.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
				ItemStack _setstack53 = (entity instanceof Player _plrSlotItem17 && _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu52
						? _menu52.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				_setstack53.setCount(getAmountInGUISlot(entity, 3));
				_player3.getInventory().placeItemBackInInventory(_menu4.getSlots().get(13).getItem().copy());
				_menu4.getSlots().get(13).set(_setstack53);
				_player3.containerMenu.broadcastChanges();
			}
			// Same test and copy for input slot 4 feeding output slot 14.
			if ((((entity instanceof Player _plrSlotItem17 && _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu54
					? _menu54.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _plrSlotItem18 && _plrSlotItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56
							? _menu56.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
				ItemStack _setstack60 = (entity instanceof Player _plrSlotItem19 && _plrSlotItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59
						? _menu59.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_setstack60.setCount(getAmountInGUISlot(entity, 4));
				_player4.getInventory().placeItemBackInInventory(_menu6.getSlots().get(14).getItem().copy());
				_menu6.getSlots().get(14).set(_setstack60);
				_player4.containerMenu.broadcastChanges();
			}
			// Same test and copy for input slot 5 feeding output slot 15.
			if ((((entity instanceof Player _plrSlotItem19 && _plrSlotItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61
					? _menu61.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _plrSlotItem20 && _plrSlotItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63
							? _menu63.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
				ItemStack _setstack67 = (entity instanceof Player _plrSlotItem21 && _plrSlotItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66
						? _menu66.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack67.setCount(getAmountInGUISlot(entity, 5));
				_player5.getInventory().placeItemBackInInventory(_menu7.getSlots().get(15).getItem().copy());
				_menu7.getSlots().get(15).set(_setstack67);
				_player5.containerMenu.broadcastChanges();
			}
			// Same test and copy for input slot 6 feeding output slot 16.
			if ((((entity instanceof Player _plrSlotItem21 && _plrSlotItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68
					? _menu68.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _plrSlotItem22 && _plrSlotItem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu70
							? _menu70.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9) {
				ItemStack _setstack74 = (entity instanceof Player _plrSlotItem23 && _plrSlotItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73
						? _menu73.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack74.setCount(getAmountInGUISlot(entity, 6));
				_player6.getInventory().placeItemBackInInventory(_menu9.getSlots().get(16).getItem().copy());
				_menu9.getSlots().get(16).set(_setstack74);
				_player6.containerMenu.broadcastChanges();
			}
			// Same test and copy for input slot 7 feeding output slot 17, the last of the eight
			// input-to-output pairs.
			if ((((entity instanceof Player _plrSlotItem23 && _plrSlotItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75
					? _menu75.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _plrSlotItem24 && _plrSlotItem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77
							? _menu77.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10) {
				ItemStack _setstack81 = (entity instanceof Player _plrSlotItem25 && _plrSlotItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80
						? _menu80.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack81.setCount(getAmountInGUISlot(entity, 7));
				_player7.getInventory().placeItemBackInInventory(_menu10.getSlots().get(17).getItem().copy());
				_menu10.getSlots().get(17).set(_setstack81);
				_player7.containerMenu.broadcastChanges();
			}
			// Consume the input slots
			if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12) {
				// Clearing has to come after the copy blocks, because those read the input stacks.
				// Reversing the order would copy empty stacks with count 0 into the outputs. Slot
				// 8 is not cleared, so the recipe item stays in place.
				_menu12.getSlots().get(0).set(ItemStack.EMPTY);
				_menu12.getSlots().get(1).set(ItemStack.EMPTY);
				_menu12.getSlots().get(2).set(ItemStack.EMPTY);
				_menu12.getSlots().get(3).set(ItemStack.EMPTY);
				_menu12.getSlots().get(4).set(ItemStack.EMPTY);
				_menu12.getSlots().get(5).set(ItemStack.EMPTY);
				_menu12.getSlots().get(6).set(ItemStack.EMPTY);
				_menu12.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight clears pushes the emptied slots to the client
				// together.
				_player8.containerMenu.broadcastChanges();
			}
			{
				// The objective name is a fixed literal, and the same string serves as the display
				// name if the objective has to be created.
				String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
				Entity _ent = entity;
				Scoreboard _sco = _ent.level().getScoreboard();
				// getObjective yields null when no objective of that name exists yet, which the
				// next step handles.
				Objective _sobj = _sco.getObjective(_objName);
				// Created on first use with the dummy criterion, so the score changes only when
				// code sets it, and is rendered as an integer.
				if (_sobj == null)
					_sobj = _sco.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name rather than the entity
				// itself. It is set to 0 whether or not an entry already existed.
				_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sobj).set(0);
			}
			{
				// The same player-variables attachment whose LianGu flag gated the recipe at the
				// start.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke are both reset to 0 by this recipe, whatever their earlier
				// values.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is overwritten with the fixed value 436 on every successful run.
				_vars.GuFang = 436;
				// Called once, after all three assignments, so the changed variables are marked
				// together.
				_vars.markSyncDirty();
			}
			// The effect is added only when the level is not client side, so a client-side call
			// skips it. The instance lasts 2 ticks at amplifier 1, with the ambient and visible
			// flags both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid. It returns 0 when the entity isn't a
	 * Player or the open menu isn't a MenuAccessor, so execute's checks for those cases fail
	 * instead of throwing. An empty slot also gives 0, because an empty stack reports a count of
	 * 0, and that is what the recipe test relies on for slots 3 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots) {
			// The index is not range-checked here, so callers must pass a slot number the menu
			// actually has.
			ItemStack _stk = _moduleSlots.getSlots().get(sltid).getItem();
			// A null stack falls through to the final return and is counted as 0.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
