/*
 * Advances one step of a timed refinement kept in the entity's PLAYER_VARIABLES data, and settles
 * its outcome. Each call, while LianGu is set, reapplies a short hidden effect and raises the
 * counter lg_ke. When GuFang is 472, every 30 calls become one point of LianGuJinDu. Between 50
 * and 70 progress, the exact material set in menu slots 3 to 7 can be accepted, which sets the
 * player's 中途加材料 score to 1. Reaching 70 without that score fails the refinement, and reaching 100
 * with it rolls for success. The scoreboard value and the menu slots carry state between calls,
 * and both helpers read from them.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members. The whole procedure runs through execute, and two private helpers
 * read the scoreboard and the open menu.
 */
public class Zhanjugugufang3Procedure {
	/**
	 * Must be called repeatedly, since one call moves lg_ke by one and progress by at most one
	 * point. world is used for the damage-type and enchantment registry lookups. The menu, item
	 * and message steps act only when entity is a Player.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any data is read or written.
		if (entity == null)
			return;
		// When LianGu is false the call does nothing at all, so lg_ke does not advance while no
		// refinement runs.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			{
				Entity _ent = entity;
				// Duration 10, amplifier 0, ambient and visible both false. The effect is added
				// only on the logical server.
				if (_ent instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
					_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				// lg_ke rises on every call with LianGu set, even when GuFang is not 472. Only the
				// step below sets it back to 0.
				final double _tagValue = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _tagValue;
				// Every field write in this method is followed by markSyncDirty. A new write
				// should be paired the same way.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Any GuFang value other than 472 leaves progress unchanged, while lg_ke keeps
			// counting.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 472) {
				// lg_ke / 20 >= 1.5 holds from lg_ke 30 upward. For example, lg_ke 29 becomes 30
				// above, and 30 / 20 = 1.5, so lg_ke resets to 0 and LianGuJinDu rises by 1. One
				// progress point takes 30 calls, and 100 points take 3000.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						final double _tagValue = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _tagValue;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final double _tagValue = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _tagValue;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Progress is a double but moves in steps of 1 from 0, so the exact equality with
				// 100 is reached.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Progress, GuFang and LianGu are reset before the outcome is decided. The
						// later checks in this same call therefore see progress 0 and do not fire,
						// and the next call does nothing until LianGu is set again.
						final double _tagValue = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _tagValue;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final double _tagValue = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _tagValue;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final boolean _tagValue = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _tagValue;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// If the score is not 1 here, the refinement simply ends with no product, no
					// penalty and no message.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.7, plus 0.001 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. For instance, 50 and 5 give 0.7 + 0.05
						// + 0.05 = 0.8. A sum of 1 or more always succeeds, because Math.random()
						// is below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Only a player whose open menu implements MenuAccessor gets the
							// product. Otherwise the rest of the success path still runs.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack stackToSet = new ItemStack(VeldeniaModItems.ZHANJUGU.get()).copy();
								stackToSet.setCount(1);
								// The product goes into slot 9 only when that slot is empty, so an
								// existing stack there is never overwritten. Otherwise
								// giveItemToPlayer puts it in the inventory, or drops it when
								// there is no room.
								if (menu.getSlots().get(9).getItem().isEmpty())
									menu.getSlots().get(9).set(stackToSet);
								else
									ItemHandlerHelper.giveItemToPlayer(player, stackToSet);
								// broadcastChanges sends the slot edits made above to the client.
								player.containerMenu.broadcastChanges();
							}
							// The 炼制成功 message is sent only on the logical server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of the next roll by 0.003.
								final double _tagValue = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _tagValue;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// The 中途加材料 objective is created first if it is absent, then the
								// score is set to 0. The next refinement therefore needs its
								// materials accepted again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks held in slots 10 to 17 are cleared without
							// being handed back, so they are used up.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
						} else {
							// Failure: return the added materials to the player
							if (entity instanceof Player _player) {
								// Each stack is copied with its slot's count before the clearing
								// block further down. Clearing first would leave nothing to hand
								// back. A player without a MenuAccessor menu gets an empty stack
								// with count 0.
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu13 ? _menu13.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu16 ? _menu16.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu19 ? _menu19.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu22 ? _menu22.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu25 ? _menu25.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28 ? _menu28.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31 ? _menu31.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu34 ? _menu34.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// This clearing has to stay after all eight hand-backs. Placed
							// earlier, it would return empty stacks.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							// Both failure paths apply the same penalty: generic damage of
							// zhuanshu times 10, then hunpo set to zuida_hunpo minus that same
							// amount. For zhuanshu 3 and zuida_hunpo 100, the damage is 30 and
							// hunpo becomes 70, whatever its value was before.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								final double _tagValue = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _tagValue;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							// As on success, the 炼制失败 message goes out only on the logical server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Mid-way materials: accepted between 50 and 70 progress when every slot holds the exact amount
				if (getEntityScore("中途加材料", entity) != 1) {
					// This is re-checked on every call while progress is 50 to 70 inclusive and
					// the score is not 1. Each of slots 3 to 7 must hold the named item in exactly
					// the listed count: 64, 1, 10, 20 and 64. A larger stack is refused as well.
					// Items are compared by identity through getItem(). A player without a
					// MenuAccessor menu reads empty stacks and count 0, so the check fails.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu50 ? _menu50.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 64)
							&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu53 ? _menu53.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIANSHOUBAOPI.get() && getAmountInGUISlot(entity, 4) == 1)
							&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56 ? _menu56.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.BAISHOUBAOPI.get() && getAmountInGUISlot(entity, 5) == 10)
							&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59 ? _menu59.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem() && getAmountInGUISlot(entity, 6) == 20)
							&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu62 ? _menu62.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 7) == 64)) {
						if (true) {
							{
								// Setting the score to 1 also keeps this block from running on
								// later calls, so slots 3 to 7 are taken only once per refinement.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// Enchanted materials are kept aside in slots 13-17
							if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66 ? _menu66.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
									|| ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68 ? _menu68.getSlots().get(3).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1) {
								// The slot 3 stack counts when either of the two enchantments has
								// a nonzero level on it. Its copy takes the full count and
								// overwrites whatever was in slot 13.
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
									ItemStack stackToSet72 = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu71 ? _menu71.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
									stackToSet72.setCount(getAmountInGUISlot(entity, 3));
									// Each input slot from 3 to 7 maps to the slot ten higher,
									// from 13 to 17, in the same way in the four blocks below.
									menu.getSlots().get(13).set(stackToSet72);
									player.containerMenu.broadcastChanges();
								}
							}
							// As for slot 3, each enchantment lookup here throws if
							// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is not in the
							// registry, because getOrThrow is used.
							if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73 ? _menu73.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
									|| ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75 ? _menu75.getSlots().get(4).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1) {
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
									ItemStack stackToSet79 = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu78 ? _menu78.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
									stackToSet79.setCount(getAmountInGUISlot(entity, 4));
									menu.getSlots().get(14).set(stackToSet79);
									player.containerMenu.broadcastChanges();
								}
							}
							if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80 ? _menu80.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
									|| ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu82 ? _menu82.getSlots().get(5).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1) {
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
									ItemStack stackToSet86 = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu85 ? _menu85.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
									stackToSet86.setCount(getAmountInGUISlot(entity, 5));
									menu.getSlots().get(15).set(stackToSet86);
									player.containerMenu.broadcastChanges();
								}
							}
							if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu87 ? _menu87.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
									|| ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu89 ? _menu89.getSlots().get(6).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1) {
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
									ItemStack stackToSet93 = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu92 ? _menu92.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
									stackToSet93.setCount(getAmountInGUISlot(entity, 6));
									menu.getSlots().get(16).set(stackToSet93);
									player.containerMenu.broadcastChanges();
								}
							}
							if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu94 ? _menu94.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
									|| ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu96 ? _menu96.getSlots().get(7).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1) {
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
									ItemStack stackToSet100 = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu99 ? _menu99.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
									stackToSet100.setCount(getAmountInGUISlot(entity, 7));
									menu.getSlots().get(17).set(stackToSet100);
									player.containerMenu.broadcastChanges();
								}
							}
							// Slots 3 to 7 are cleared only after the enchanted copies are made.
							// Stacks with neither enchantment are consumed here.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(3).set(ItemStack.EMPTY);
								menu.getSlots().get(4).set(ItemStack.EMPTY);
								menu.getSlots().get(5).set(ItemStack.EMPTY);
								menu.getSlots().get(6).set(ItemStack.EMPTY);
								menu.getSlots().get(7).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Reaching 70 without the mid-way materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// This check sits after the material step, so materials accepted at exactly 70
					// in this call still count. As with the failed roll at 100, the stacks kept in
					// slots 10 to 17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						// The same penalty as the failed roll at 100. hunpo is overwritten, not
						// reduced from its current value.
						final double _tagValue = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _tagValue;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Inside the loop each stack is copied with its full count before its slot is
					// emptied, so that order must be kept. Only a player with a MenuAccessor menu
					// gets anything back.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						// One broadcastChanges after the loop sends all eight cleared slots to the
						// client.
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score was not 1 here, but writing 0 also creates the objective and
						// the player's entry if they were absent.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Progress, GuFang and LianGu are reset as in the case at 100, so the
						// refinement ends and later calls do nothing until LianGu is set again.
						final double _tagValue = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _tagValue;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final double _tagValue = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _tagValue;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final boolean _tagValue = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _tagValue;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's value under the named objective, keyed by its scoreboard name, and
	 * returns 0 when the objective does not exist. Every score check in execute goes through here.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// getOrCreatePlayerScore adds an entry with value 0 when the holder has none, so a
			// read can add a scoreboard entry.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the item count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 for a non-player or for any other menu type, and an empty stack also counts 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// The count is read from the live stack in the slot. Calls made after a slot is
			// cleared see the new value.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
