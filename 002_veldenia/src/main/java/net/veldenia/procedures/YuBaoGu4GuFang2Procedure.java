/*
 * Runs one step of a timed, per-player process for recipe GuFang 509 each time execute is called
 * on an entity whose LianGu flag is set. Every call adds one to lg_ke, and each time lg_ke reaches
 * its threshold it is reset and LianGuJinDu, the progress, goes up by one. While progress is 20 to
 * 40, and again 50 to 70, the player must put an exact set of materials into slots 0-7 of an open
 * MenuAccessor menu; a match sets scoreboard flag 中途加材料1 or 中途加材料2 to 1, and reaching 40 or 70
 * without the flag ends the run in failure. At progress 100 with both flags set, a weighted roll
 * either yields a YU_BAO_GU_4 or refunds slots 10-17 and deals damage. State lives in the
 * PLAYER_VARIABLES attachment and on the world scoreboard, and two private helpers read a score
 * and a slot count, each returning 0 when there is nothing to read.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members. execute is the entry point, and the two private helpers serve it.
 */
public class YuBaoGu4GuFang2Procedure {
	/**
	 * world is used for the enchantment registry lookups and the generic damage type. A null
	 * entity returns at once. Only the effect and the chat messages check for the client side; the
	 * variable, slot and score writes run on whichever side calls this.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every path that ends a run sets LianGu to false, so later calls do nothing until LianGu
		// is set again by code outside this file.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Adds the effect for 10 ticks at amplifier 0, with ambient and visible both false. It
			// lapses unless execute runs again within those 10 ticks.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The counter goes up on every call while LianGu is set, even when GuFang is not
				// 509. In that case it only keeps growing.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only recipe 509 is handled here. For any other GuFang value, the effect and the
			// counter are all that change.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 509) {
				// The call count needed depends on the type of lg_ke. With a floating type, 30
				// calls reach 1.5. With an integer type, integer division means lg_ke / 20 must be
				// 2, so 40 calls are needed.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting the counter means each progress point needs a full new count.
						// Going from 0 to 100 therefore takes 100 thresholds, for example 3000
						// calls when lg_ke is floating.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This is checked after the increment above, so the run ends on the same call that
				// brings progress to 100. The test is exact equality, so this is the only value
				// that finishes a run.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The reset comes before the roll, so both outcomes end the run. The
						// window and missed-window checks later in this same call read progress 0,
						// so none of them can fire.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// If either flag is not 1, the reset above still ends the run, but no product,
					// refund, damage, message or flag reset follows.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Base chance is 0.4. For example, liupai_liandao 200 and
						// LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 = 0.6, a 60% success chance. A
						// result of 1.0 or more always succeeds.
						if (Math.random() < 0.4 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.0005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. Without a MenuAccessor menu
								// open, no item is placed, yet the scores and liupai_liandao still
								// change below.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_BAO_GU_4.get()).copy();
								// Only one product is made per success, whatever the material
								// counts were.
								_setstack.setCount(1);
								if (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).getItem().isEmpty())
									((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Sends the slot change to the client viewing the menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 here, which raises the chance on later runs
								// by 8 × 0.0005 = 0.004.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Flag 1 is set back to 0 so the next run starts without it. The
								// objective is created first if it is missing, so there is always
								// an objective to write the score to.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Same reset for flag 2.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the materials kept in slots 10-17 are used up rather
							// than returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// failed: hand back the kept materials from slots 10-17
							if (entity instanceof Player _player) {
								// Refund for slot 10. With no MenuAccessor menu open, this copies
								// ItemStack.EMPTY with count 0, so nothing of value is handed
								// over. The count comes from getAmountInGUISlot.
								ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slots are cleared only after all eight gives above, so each kept
							// stack is handed back exactly once. Clearing first would give the
							// player empty copies.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Damage is 10 per zhuanshu. For example, zhuanshu 3 deals 30 generic
							// damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value. For example, zuida_hunpo 100 and zhuanshu 3 leave hunpo
								// at 70, however much hunpo there was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								// Both flags are also reset on failure, just as on success.
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first mid-way addition: exact materials in slots 0-7 while progress is 20-40
				if (getEntityScore("中途加材料1", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40 && ((((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0 && ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 1) == 0 && ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0
						&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_BAO_GU_3.get() && getAmountInGUISlot(entity, 3) == 1
						&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get() && getAmountInGUISlot(entity, 4) == 64
						&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGBAOZHUA.get() && getAmountInGUISlot(entity, 5) == 10
						&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGBAOYAN.get() && getAmountInGUISlot(entity, 6) == 10
						&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGBAOZHUA.get()
						&& getAmountInGUISlot(entity, 7) == 10) ? 1 : 0) == 1) {
					{
						// Reaching this block means slots 0-2 were empty and slots 3-7 held
						// exactly 1 YU_BAO_GU_3, 64 GUCAIXIANXUE, 10 QIANSHOUWANGBAOZHUA, 10
						// QIANSHOUWANGBAOYAN and 10 QIANSHOUWANGBAOZHUA. A larger count also fails
						// the match. With no MenuAccessor menu open, every slot reads as empty
						// with count 0, so no match is possible. Setting flag 1 stops this check
						// from matching again during the run.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// enchanted materials are kept aside in slots 13-17
					if (((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false || ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) {
						// Reached when the slot 3 stack has a nonzero level of either enchantment.
						// The form "a != 0 ? true : false || b != 0 ? true : false" parses as a ?
						// true : ((false || b) ? true : false), which works as a plain OR.
						// lookupOrThrow and getOrThrow throw if either enchantment key is not
						// registered.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							// The whole stack is copied, so all of its count is kept. Each source
							// slot n maps to slot n + 10, here 3 to 13.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false || ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) {
						// Same keep step for slot 4, copying into slot 14.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false || ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) {
						// Same keep step for slot 5, copying into slot 15.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false || ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) {
						// Same keep step for slot 6, copying into slot 16.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false || ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) {
						// Same keep step for slot 7, copying into slot 17.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// This clear must follow the five keep steps, which read slots 3-7. Clearing
					// first would leave nothing to copy. Materials without either enchantment are
					// used up here.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// second mid-way addition: exact materials in slots 0-7 while progress is 50-70
				if (getEntityScore("中途加材料2", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70 && ((((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64
						&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64
						&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64
						&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
						&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
						&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
						&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
						&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuAcc) ? _plrMenuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) ? 1 : 0) == 1) {
					{
						// Reaching this block means slots 0-2 each held exactly 64 GUCAIYUANSHI
						// and slots 3-7 were empty. This match has no keep step, so all three
						// stacks are used up.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// This clear uses up the three stacks that matched.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// the first addition was missed by the end of its window
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// This check runs after the first window check in the same call. Materials
					// already in place on the call that brings progress to 40 therefore still
					// count. Progress stays at 40 for a whole threshold of calls, but the first of
					// those calls without the flag ends the run.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					// Unlike the refund at 100, each full stack copy is given back without a count
					// override. For example, a kept stack of 64 GUCAIXIANXUE in slot 14 returns
					// all 64. Each slot is then emptied in the same loop pass.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting progress to 0 here means the missed-second check below reads 0
						// and cannot also fire in this call.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// the second addition was missed by the end of its window
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// This mirrors the missed-first case at 70. It runs after the second window
					// check, so materials in place on the call that brings progress to 70 still
					// count.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					// Same full-stack refund and clear of slots 10-17 as in the first missed case.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Ends the run the same way as the other endings. A new run needs LianGu
						// and GuFang to be set again outside this file.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist, without creating it. Callers only compare to 1,
	 * so a missing objective reads as an unset flag. When the objective exists,
	 * getOrCreatePlayerScore adds an entry for the entity's scoreboard name if it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _so = _scoreboard.getObjective(score);
		if (_so != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of an open MenuAccessor menu. It returns 0 for a
	 * non-player entity or any other menu, so callers treat those cases as empty slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			// The null check returns 0 for a null stack instead of throwing.
			return _stk != null ? _stk.getCount() : 0;
		}
		return 0;
	}
}
