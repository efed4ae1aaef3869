/*
 * Checks the menu a player has open for one fixed arrangement of items, and on a match uses up the
 * ingredients and resets several progress values. The static execute reads slots through the
 * menu's MenuAccessor and gets stack counts from getAmountInGUISlot. A caller that is not a
 * player, or whose open menu is not a MenuAccessor, sees only empty stacks and zero counts, so
 * nothing changes. On a match the steps run in a fixed order: enchanted ingredients are copied to
 * slots 10-17, slots 0-7 are cleared, a scoreboard score is zeroed, three player variables are
 * overwritten and a short effect is applied. The copy must come before the clear, because the copy
 * reads slots 0-7.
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
 * Holds only static code and keeps no state between calls; all state lives in the menu slots, the
 * scoreboard and the player's attached variables.
 */
public class ShuiJiaGuZhiZuoProcedure {
	/**
	 * world is used only to reach the enchantment registry; entity is expected to be a player with
	 * a MenuAccessor menu open, and every slot read goes through that menu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the getData call below from running on a null entity.
		if (entity == null)
			return;
		// The whole procedure runs only while the player's LianGu flag is false; when it is true
		// the call has no effect at all.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Match rule, checked left to right with short-circuit &&: slot 8 must hold
			// SHUI_JIA_GU_GU_FANG in any count, slots 0, 1 and 2 must each hold exactly one of
			// SHUI_ZHAO_GU, SHUI_KE_GU and BAI_YU_GU, and slots 3-7 must be empty (air item, count
			// 0). For example, two SHUI_KE_GU in slot 1 make getAmountInGUISlot return 2, so the
			// test fails and nothing is consumed.
			if (VeldeniaModItems.SHUI_JIA_GU_GU_FANG.get() == (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem()
					&& VeldeniaModItems.SHUI_ZHAO_GU.get() == (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() && getAmountInGUISlot(entity, 0) == 1
					&& VeldeniaModItems.SHUI_KE_GU.get() == (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() && getAmountInGUISlot(entity, 1) == 1
					&& VeldeniaModItems.BAI_YU_GU.get() == (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() && getAmountInGUISlot(entity, 2) == 1
					&& Blocks.AIR.asItem() == (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() && getAmountInGUISlot(entity, 3) == 0
					&& Blocks.AIR.asItem() == (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() && getAmountInGUISlot(entity, 4) == 0
					&& Blocks.AIR.asItem() == (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() && getAmountInGUISlot(entity, 5) == 0
					&& Blocks.AIR.asItem() == (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() && getAmountInGUISlot(entity, 6) == 0
					&& Blocks.AIR.asItem() == (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() && getAmountInGUISlot(entity, 7) == 0) {
				// ingredients carrying either enchantment are copied from slots 0-7 into slots 10-17
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							// The player and menu checks are repeated here to bind the typed
							// handles _player and _menu that the slot writes need.
							if (entity instanceof Player _player
									&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// copy() gives slot 10 its own stack instance, so it does not
								// share one mutable stack with slot 0.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
								// The count is read again from slot 0; the match rule already
								// fixed it at 1, so slot 10 receives a single item.
								_setstack.setCount(getAmountInGUISlot(entity, 0));
								// Whatever slot 10 held is handed back to the player's inventory
								// first, or dropped by the library when it doesn't fit; without
								// this step the set call below would overwrite it and lose it.
								_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
								_menu.getSlots().get(10).set(_setstack);
								// broadcastChanges sends the changed slot contents to the client
								// so its view of the menu matches the server.
								_player.containerMenu.broadcastChanges();
							}
						}
					// Same steps for slot 1 into slot 11. getEnchantmentLevel returns 0 when the
					// enchantment is absent, so the "!= 0 ? 1 : 0) == 1" form is just a nonzero
					// test. lookupOrThrow and getOrThrow throw if the registry or either
					// enchantment key is missing. Each slot pair is tested independently.
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _player
										&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 1));
									_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
									_menu.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						// Slot 2 into slot 12, with the same enchantment test and the same
						// hand-back of the old contents of the target slot.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
									if (entity instanceof Player _player
											&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
										_setstack.setCount(getAmountInGUISlot(entity, 2));
										_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
										_menu.getSlots().get(12).set(_setstack);
										_player.containerMenu.broadcastChanges();
									}
								}
							// Slots 3 to 7 follow the same pattern into slots 13 to 17; each
							// target index is always the source index plus 10.
							if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
										if (entity instanceof Player _player
												&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
											_setstack.setCount(getAmountInGUISlot(entity, 3));
											_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
											_menu.getSlots().get(13).set(_setstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
										|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
											if (entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
														.copy();
												_setstack.setCount(getAmountInGUISlot(entity, 4));
												_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
												_menu.getSlots().get(14).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
									if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
											|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
															ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
										if (entity instanceof Player _player
												&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
													.copy();
											_setstack.setCount(getAmountInGUISlot(entity, 5));
											_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
											_menu.getSlots().get(15).set(_setstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
										|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
									if (entity instanceof Player _player
											&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
												.copy();
										_setstack.setCount(getAmountInGUISlot(entity, 6));
										_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
										_menu.getSlots().get(16).set(_setstack);
										_player.containerMenu.broadcastChanges();
									}
								}
							// Slot 7 into slot 17 is the highest index this method touches, so the
							// open menu must expose at least 18 slots or get() throws.
							if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _player
										&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						// The clearing runs on every match, whether or not any copy above
						// happened, and only after all eight copy checks have read their slots.
						if (entity instanceof Player _player
								&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Slots 0-7 are emptied. The recipe item in slot 8 stays
							// where it is.
							_menu.getSlots().get(0).set(ItemStack.EMPTY);
							_menu.getSlots().get(1).set(ItemStack.EMPTY);
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					{
						// The same string is used both as the objective's key and as its display
						// name.
						String _ObjID = "中途加材料";
						Entity _xjEnt = entity;
						Scoreboard _scoreboard = _xjEnt.level().getScoreboard();
						// getObjective returns null when no objective with this name exists yet,
						// which is handled just below.
						Objective _obj = _scoreboard.getObjective(_ObjID);
						if (_obj == null) {
							// A missing objective is created with DUMMY criteria, integer
							// rendering and display auto-update on, so the score set below always
							// has an objective to live under.
							_obj = _scoreboard.addObjective(_ObjID, ObjectiveCriteria.DUMMY, Component.literal(_ObjID), ObjectiveCriteria.RenderType.INTEGER, true,
									null);
						}
						// ScoreHolder.forNameOnly keys the score by the entity's scoreboard name,
						// and the score is set to 0 whatever its earlier value was.
						_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_xjEnt.getScoreboardName()), _obj).set(0);
					}
					{
						// The attached PlayerVariables instance is changed in place, so these
						// writes act on the same object that the LianGu check above read.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// LianGuJinDu and lg_ke go back to zero and GuFang is set to exactly 120.0
						// on every successful match; none of the three keeps its earlier value.
						_vars.LianGuJinDu = 0;
						_vars.lg_ke = 0.0;
						_vars.GuFang = 120.0;
						_vars.markSyncDirty();
					}
					// The effect is added only on the server side. The arguments give a duration
					// of 2 ticks, amplifier 1 (level II), not ambient, and particles hidden.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu, and 0 for a non-player or
	 * for a menu that is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
			ItemStack stack = _access.getSlots().get(sltid).getItem();
			// An empty slot holds ItemStack.EMPTY, whose count is 0, so empty slots pass the "==
			// 0" checks in the match rule.
			if (stack != null)
				return stack.getCount();
		}
		// Fallback for non-players, other menu types or a null stack; a zero count makes the "==
		// 1" ingredient checks fail.
		return 0;
	}
}
