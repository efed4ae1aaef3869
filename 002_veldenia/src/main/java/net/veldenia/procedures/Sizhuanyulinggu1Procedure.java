/*
 * Applies a fixed recipe in a slot-based menu. It runs only when the player's LianGu flag is off
 * and the open menu holds exactly the right inputs: a SIZHUANYULINGGUGUFANG item in slot 8, one
 * YU_LING_GU_3 in each of slots 0 and 1, exactly 64 GUCAIYUANSHI in slot 2, and slots 3 to 7
 * empty. Before the inputs are cleared, any input stack carrying either of two enchantments is
 * copied into the output slot ten places higher, and that output slot's old contents go back to
 * the player. It then zeroes two scoreboard objectives and the LianGuJinDu and lg_ke player
 * variables, sets GuFang to 316, and applies a short LGKE effect. Every slot read goes through the
 * MenuAccessor slot list and getAmountInGUISlot, so the menu's slot order is a fixed contract.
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
 * Holds no state; each call reads the entity's open menu and its player-variables attachment
 * afresh.
 */
public class Sizhuanyulinggu1Procedure {
	/**
	 * For a non-player, or for a player whose containerMenu is not a MenuAccessor, every slot
	 * reads as ItemStack.EMPTY, so the slot 8 check fails and the call does nothing. world is used
	 * only for its registry access when enchantments are looked up.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens while LianGu is true, and this procedure never changes that flag itself.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Slot 8 is matched by item type only, so its count and components don't matter, and
			// it is not cleared afterwards.
			if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(8).getItem() : ItemStack.EMPTY))
					.getItem() == VeldeniaModItems.SIZHUANYULINGGUGUFANG.get()) {
				// Counts are compared for equality, not as a minimum: two YU_LING_GU_3 in slot 0
				// fail this check just as an empty slot does.
				if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.YU_LING_GU_3.get() && getAmountInGUISlot(entity, 0) == 1) {
					// Slot 1 repeats the slot 0 rule, so the recipe needs exactly two
					// YU_LING_GU_3, one in each slot.
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getItem() == VeldeniaModItems.YU_LING_GU_3.get() && getAmountInGUISlot(entity, 1) == 1) {
						// Slot 2 must hold exactly a full stack of 64 GUCAIYUANSHI; a stack of 63
						// fails, and so does the material split across slots.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64) {
							// An empty stack reports the air item with count 0, so this test and
							// the four below reject a leftover item in any of slots 3 to 7, which
							// blocks the whole recipe.
							if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) {
								if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) {
									if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY))
											.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) {
										if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY))
												.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) {
											if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY))
													.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
												// All inputs have matched from here on. Each of
												// slots 0 to 7 is tested for a nonzero level of
												// veldenia:ben_ming_gu or
												// veldenia:lian_gu_shi_bao_liu, looked up by key in
												// the world's enchantment registry. getOrThrow
												// throws if the key isn't registered, which aborts
												// the call before any slot has been changed.
												if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														|| (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
													// The ternaries above only read the menu; this
													// pattern binds the player and the menu handle
													// needed to write slots.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
														// The copy is taken before slots 0 to 7 are emptied
														// below, so the kept stack survives its input slot
														// and doesn't share an ItemStack object with it. Its
														// count is the source slot's count, for example 1
														// for slot 0.
														ItemStack _setstack = _ma.getSlots().get(0).getItem().copy();
														_setstack.setCount(getAmountInGUISlot(entity, 0));
														// Whatever was in output slot 10 is handed back to
														// the player's inventory first, so overwriting the
														// slot doesn't destroy it.
														_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(10).getItem().copy());
														_ma.getSlots().get(10).set(_setstack);

														// Sends the changed slot contents to the client
														// viewing this menu.
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same rule for slot 1, paired with output slot 11;
												// every input slot i pairs with output slot i + 10.
												if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														|| (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
														ItemStack _setstack = _ma.getSlots().get(1).getItem().copy();
														_setstack.setCount(getAmountInGUISlot(entity, 1));
														_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(11).getItem().copy());
														_ma.getSlots().get(11).set(_setstack);

														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 2 pairs with output slot 12; because that
												// slot must hold 64 to get this far, a kept copy
												// carries all 64.
												if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														|| (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
														ItemStack _setstack = _ma.getSlots().get(2).getItem().copy();
														_setstack.setCount(getAmountInGUISlot(entity, 2));
														_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(12).getItem().copy());
														_ma.getSlots().get(12).set(_setstack);

														_player.containerMenu.broadcastChanges();
													}
												}
												// Slots 3 to 7 pair with outputs 13 to 17 under the
												// same rule, tested against whatever each slot holds
												// at this point.
												if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														|| (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
														ItemStack _setstack = _ma.getSlots().get(3).getItem().copy();
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(13).getItem().copy());
														_ma.getSlots().get(13).set(_setstack);

														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														|| (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
														ItemStack _setstack = _ma.getSlots().get(4).getItem().copy();
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(14).getItem().copy());
														_ma.getSlots().get(14).set(_setstack);

														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														|| (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
														ItemStack _setstack = _ma.getSlots().get(5).getItem().copy();
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(15).getItem().copy());
														_ma.getSlots().get(15).set(_setstack);

														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														|| (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
														ItemStack _setstack = _ma.getSlots().get(6).getItem().copy();
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(16).getItem().copy());
														_ma.getSlots().get(16).set(_setstack);

														_player.containerMenu.broadcastChanges();
													}
												}
												// Last pairing, slot 7 to output 17; every kept copy
												// is now in place before the inputs are cleared.
												if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														|| (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
														ItemStack _setstack = _ma.getSlots().get(7).getItem().copy();
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(17).getItem().copy());
														_ma.getSlots().get(17).set(_setstack);

														_player.containerMenu.broadcastChanges();
													}
												}
												// Consumes the inputs by emptying slots 0 to 7
												// outright, whatever their counts; slot 8 and output
												// slots 10 to 17 keep what they now hold.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
													_ma.getSlots().get(0).set(ItemStack.EMPTY);
													_ma.getSlots().get(1).set(ItemStack.EMPTY);
													_ma.getSlots().get(2).set(ItemStack.EMPTY);
													_ma.getSlots().get(3).set(ItemStack.EMPTY);
													_ma.getSlots().get(4).set(ItemStack.EMPTY);
													_ma.getSlots().get(5).set(ItemStack.EMPTY);
													_ma.getSlots().get(6).set(ItemStack.EMPTY);
													_ma.getSlots().get(7).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												{
													// The objective is created on first use as a dummy
													// integer objective titled with its own name. This
													// entity's score in it, keyed by the entity's
													// scoreboard name, is then set to 0.
													final String _objName = "中途加材料1";
													Entity _ent = entity;
													Scoreboard _sco = _ent.level().getScoreboard();
													Objective _obj = _sco.getObjective(_objName);
													if (_obj == null)
														_obj = _sco.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
													_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
												}
												{
													// Same reset for the second objective, so both start
													// from 0 together and neither keeps its previous
													// value.
													final String _objName = "中途加材料2";
													Entity _ent = entity;
													Scoreboard _sco = _ent.level().getScoreboard();
													Objective _obj = _sco.getObjective(_objName);
													if (_obj == null)
														_obj = _sco.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
													_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
												}
												{
													// Each variable write fetches the attachment,
													// changes one field and calls markSyncDirty;
													// LianGuJinDu and lg_ke both go back to 0.
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.LianGuJinDu = 0.0;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.lg_ke = 0.0;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// GuFang is overwritten with the fixed value 316,
													// whatever it held before.
													_vars.GuFang = 316.0;
													_vars.markSyncDirty();
												}
												// Applies LGKE for 2 ticks at amplifier 1 (level 2),
												// not ambient and with visible set to false. The
												// isClientSide check limits this to the server side.
												if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu, or 0 when the entity
	 * isn't a player or the menu isn't a MenuAccessor. An empty slot also gives 0, which the
	 * emptiness checks depend on. sltid must be a valid index into the slot list, or get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// Reached both for a non-player or another menu type and for a null stack.
		return 0;
	}
}
