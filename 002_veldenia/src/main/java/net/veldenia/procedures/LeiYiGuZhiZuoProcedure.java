/*
 * Finishes a craft in a player's open menu once the menu holds one exact arrangement of items, and
 * otherwise does nothing. execute reads each slot through VeldeniaModMenus.MenuAccessor, and
 * getAmountInGUISlot supplies the stack counts it compares. The steps run in a fixed order: the
 * gate, the per-slot copies into slots 10 to 17, the clearing of slots 0 to 7, a scoreboard reset,
 * three player-variable resets and a short LGKE effect on the server. State is shared through the
 * player's PLAYER_VARIABLES attachment, which is read for LianGu and marked dirty after each
 * write.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no fields, only static methods, so calls share no state here; all lasting effects go to
 * the menu slots, the scoreboard and the player attachment.
 */
public class LeiYiGuZhiZuoProcedure {
	/**
	 * Finishes the LEI_YI_GU craft for the player's open menu. It copies enchanted materials into
	 * the output slots, clears slots 0 to 7, resets the craft state and applies LGKE. A null
	 * entity returns at once. Once the gate passes, every enchantment test resolves both veldenia
	 * keys with lookupOrThrow and getOrThrow. If either enchantment is missing from the registry,
	 * the call throws before any slot is written.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps entity.getData from being called on null in the gate below.
		if (entity == null)
			return;
		// The gate passes only when LianGu is false, slot 8 holds LEI_YI_GU_GU_FANG, slots 0, 1
		// and 2 hold exactly one ELYTRA, DIANJIANGGU and DIANWANGGU, and slots 3 to 7 are air with
		// count 0. Each slot read falls back to ItemStack.EMPTY when the entity is not a Player or
		// its open menu is not a MenuAccessor. An empty stack reads as air, so in that case the
		// ELYTRA test on slot 0 fails. Two elytra in slot 0 also fail, because the count must
		// equal exactly 1. The && chain stops at the first test that fails.
		if ((!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck2) ? _slotsCheck2.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LEI_YI_GU_GU_FANG.get()
						&& ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck4) ? _slotsCheck4.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Items.ELYTRA && getAmountInGUISlot(entity, 0) == 1)
								&& ((((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck6) ? _slotsCheck6.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANJIANGGU.get() && getAmountInGUISlot(entity, 1) == 1)
										&& ((((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck8) ? _slotsCheck8.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANWANGGU.get()
												&& getAmountInGUISlot(entity, 2) == 1)
												&& (((((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck10) ? _slotsCheck10.getSlots().get(3).getItem() : ItemStack.EMPTY)
														.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
														&& (((((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck12) ? _slotsCheck12.getSlots().get(4).getItem()
																: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																&& getAmountInGUISlot(entity, 4) == 0)
																&& (((((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck14)
																		? _slotsCheck14.getSlots().get(5).getItem()
																		: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																		&& getAmountInGUISlot(entity, 5) == 0)
																		&& (((((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck16)
																				? _slotsCheck16.getSlots().get(6).getItem()
																				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																				&& getAmountInGUISlot(entity, 6) == 0)
																				&& (((((entity instanceof Player _plrCldCheck17
																						&& _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck18)
																								? _slotsCheck18.getSlots().get(7).getItem()
																								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																						&& getAmountInGUISlot(entity, 7) == 0))))))))))))))))) {
			// Materials carrying a bound-gu enchantment are copied into the matching output slots (10-17)
			if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck2) ? _slotsCheck2.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck4) ? _slotsCheck4.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player0 && _player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor0) {
				// The copy is made while slot 0 still holds the material, since the clearing step
				// later empties it. For example, one enchanted elytra in slot 0 becomes a one-item
				// stack bound for slot 10.
				ItemStack _setstack0 = ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck6) ? _slotsCheck6.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// The count comes from the same slot through getAmountInGUISlot, so it matches the
				// source stack. The gate has already fixed it at 1 for slot 0.
				_setstack0.setCount(getAmountInGUISlot(entity, 0));
				// Whatever slot 10 held is copied and handed to the player's inventory before set
				// overwrites it. Swapping this line with the next would replace that stack without
				// returning it. An empty slot 10 yields an empty copy, so nothing is returned in
				// that case.
				_player0.getInventory().placeItemBackInInventory((_menuAccessor0.getSlots().get(10)).getItem().copy());
				(_menuAccessor0.getSlots().get(10)).set(_setstack0);
				// broadcastChanges pushes the new contents of slots 10 and 0 to the client view of
				// the menu, so the copy shows at once.
				_player0.containerMenu.broadcastChanges();
			}
			// Slot 1 maps to slot 11 by the same pattern as before. Each per-slot test resolves
			// both enchantment keys again from world.registryAccess(). Because of ||, the
			// lian_gu_shi_bao_liu key is looked up only when ben_ming_gu gives level 0.
			if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck2) ? _slotsCheck2.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck4) ? _slotsCheck4.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor1) {
				// The copy is taken from slot 1 before it is cleared, and its count is reset to
				// that slot's count on the next line. The gate fixed that count at 1.
				ItemStack _setstack1 = ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck6) ? _slotsCheck6.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				_setstack1.setCount(getAmountInGUISlot(entity, 1));
				// The previous slot 11 contents are returned to the inventory first, in the same
				// order as for slot 10.
				_player1.getInventory().placeItemBackInInventory((_menuAccessor1.getSlots().get(11)).getItem().copy());
				(_menuAccessor1.getSlots().get(11)).set(_setstack1);
				_player1.containerMenu.broadcastChanges();
			}
			// From slot 2 through slot 6, the pattern match sits inside a ternary that yields
			// true. The body then repeats the match to get _player2 and _menuAccessor2.
			if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck2) ? _slotsCheck2.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck4) ? _slotsCheck4.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor2) ? true : false)) {
				// The condition has already matched Player and MenuAccessor, so the null branches
				// of the ternaries in this body are not reached. Slot 2 maps to slot 12.
				ItemStack _setstack2 = ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck6) ? _slotsCheck6.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				_setstack2.setCount(getAmountInGUISlot(entity, 2));
				((entity instanceof Player _player2 ? _player2 : null)).getInventory().placeItemBackInInventory((((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor2) ? _menuAccessor2.getSlots().get(12) : null)).getItem().copy());
				(((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor2) ? _menuAccessor2.getSlots().get(12) : null)).set(_setstack2);
				((entity instanceof Player _player2 ? _player2.containerMenu : null)).broadcastChanges();
			}
			// Slot 3 maps to slot 13 under the same rule, slot n into slot n plus 10, with the old
			// output returned to the inventory before it is replaced.
			if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck2) ? _slotsCheck2.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck4) ? _slotsCheck4.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& ((entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor3) ? true : false)) {
				// The copy again takes its count from getAmountInGUISlot for slot 3. That helper
				// returns the stack's own count, or 0 outside a MenuAccessor menu.
				ItemStack _setstack3 = ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck6) ? _slotsCheck6.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				_setstack3.setCount(getAmountInGUISlot(entity, 3));
				((entity instanceof Player _player3 ? _player3 : null)).getInventory().placeItemBackInInventory((((entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor3) ? _menuAccessor3.getSlots().get(13) : null)).getItem().copy());
				(((entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor3) ? _menuAccessor3.getSlots().get(13) : null)).set(_setstack3);
				((entity instanceof Player _player3 ? _player3.containerMenu : null)).broadcastChanges();
			}
			// Slot 4 maps to slot 14, with the same two-key enchantment test and the same order of
			// return, set and broadcast.
			if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck2) ? _slotsCheck2.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck4) ? _slotsCheck4.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& ((entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor4) ? true : false)) {
				// The copy is taken before slot 4 is cleared below, so the output slot gets the
				// material as it stood when the gate was checked.
				ItemStack _setstack4 = ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck6) ? _slotsCheck6.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				_setstack4.setCount(getAmountInGUISlot(entity, 4));
				((entity instanceof Player _player4 ? _player4 : null)).getInventory().placeItemBackInInventory((((entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor4) ? _menuAccessor4.getSlots().get(14) : null)).getItem().copy());
				(((entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor4) ? _menuAccessor4.getSlots().get(14) : null)).set(_setstack4);
				((entity instanceof Player _player4 ? _player4.containerMenu : null)).broadcastChanges();
			}
			// Slot 5 maps to slot 15 by the same rule.
			if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck2) ? _slotsCheck2.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck4) ? _slotsCheck4.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& ((entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor5) ? true : false)) {
				ItemStack _setstack5 = ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck6) ? _slotsCheck6.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				_setstack5.setCount(getAmountInGUISlot(entity, 5));
				((entity instanceof Player _player5 ? _player5 : null)).getInventory().placeItemBackInInventory((((entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor5) ? _menuAccessor5.getSlots().get(15) : null)).getItem().copy());
				(((entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor5) ? _menuAccessor5.getSlots().get(15) : null)).set(_setstack5);
				((entity instanceof Player _player5 ? _player5.containerMenu : null)).broadcastChanges();
			}
			// Slot 6 maps to slot 16 by the same rule.
			if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck2) ? _slotsCheck2.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck4) ? _slotsCheck4.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& ((entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor6) ? true : false)) {
				ItemStack _setstack6 = ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck6) ? _slotsCheck6.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				_setstack6.setCount(getAmountInGUISlot(entity, 6));
				((entity instanceof Player _player6 ? _player6 : null)).getInventory().placeItemBackInInventory((((entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor6) ? _menuAccessor6.getSlots().get(16) : null)).getItem().copy());
				(((entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor6) ? _menuAccessor6.getSlots().get(16) : null)).set(_setstack6);
				((entity instanceof Player _player6 ? _player6.containerMenu : null)).broadcastChanges();
			}
			// Slot 7 maps to slot 17. Like slots 0 and 1, this test binds _player7 and
			// _menuAccessor7 directly in the condition, so the body uses them without ternaries.
			if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck2) ? _slotsCheck2.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck4) ? _slotsCheck4.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor7) {
				// The copy is made from slot 7 before the clearing step, and its count is set on
				// the next line.
				ItemStack _setstack7 = ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCheck6) ? _slotsCheck6.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				_setstack7.setCount(getAmountInGUISlot(entity, 7));
				// The previous slot 17 item goes back to the player's inventory before the new
				// copy is stored.
				_player7.getInventory().placeItemBackInInventory((_menuAccessor7.getSlots().get(17)).getItem().copy());
				(_menuAccessor7.getSlots().get(17)).set(_setstack7);
				// This is the last per-slot broadcast. The clearing step that follows sends its
				// own broadcast.
				_player7.containerMenu.broadcastChanges();
			}
			// Consume the material slots 0-7
			if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor8) {
				(_menuAccessor8.getSlots().get(0)).set(ItemStack.EMPTY);
				(_menuAccessor8.getSlots().get(1)).set(ItemStack.EMPTY);
				(_menuAccessor8.getSlots().get(2)).set(ItemStack.EMPTY);
				(_menuAccessor8.getSlots().get(3)).set(ItemStack.EMPTY);
				(_menuAccessor8.getSlots().get(4)).set(ItemStack.EMPTY);
				(_menuAccessor8.getSlots().get(5)).set(ItemStack.EMPTY);
				(_menuAccessor8.getSlots().get(6)).set(ItemStack.EMPTY);
				(_menuAccessor8.getSlots().get(7)).set(ItemStack.EMPTY);
				// Only slots 0 to 7 are emptied. The recipe in slot 8 and any copies
				// already placed in 10 to 17 keep their items.
				_player8.containerMenu.broadcastChanges();
			}
			{
				// The score of the entity's scoreboard name is reset to 0 under the objective
				// named by _objName.
				Entity _ent = entity;
				Scoreboard _scb = _ent.level().getScoreboard();
				String _objName = "中途加材料";
				// getObjective returns null when no objective with that name exists yet.
				Objective _obj = _scb.getObjective(_objName);
				// A missing objective is created as a dummy objective with integer display and the
				// same text as its name. Later calls then find it instead of adding it again.
				if (_obj == null)
					_obj = _scb.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// ScoreHolder.forNameOnly keys the score by the scoreboard name string. The score
				// is zeroed on every successful craft, whatever value it held before.
				_scb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				// Each variable change fetches the attachment and calls markSyncDirty, so the new
				// value is flagged for syncing. LianGuJinDu is reset to 0 here.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				// lg_ke is zeroed in its own block, with its own fetch and markSyncDirty.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 93 on every successful craft.
				_vars.GuFang = 93;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks with amplifier 1, and
			// its two false flags turn off the ambient style and the visible particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the item count in slot sltid of the player's open MenuAccessor menu. The gate uses
	 * it to require a count of exactly 1 in slots 0 to 2 and 0 in slots 3 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Any entity that is not a Player, or a player whose open menu is not a MenuAccessor,
		// skips straight to the fallback below.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			var stack = _menu.getSlots().get(sltid).getItem();
			// An empty slot holds ItemStack.EMPTY, whose count is 0, so empty and missing stacks
			// give the same result.
			if (stack != null)
				return stack.getCount();
		}
		// Returning 0 here makes the count tests for slots 3 to 7 pass outside a MenuAccessor
		// menu. The slot 8 recipe test and the ELYTRA test on slot 0 still fail in that case.
		return 0;
	}
}
