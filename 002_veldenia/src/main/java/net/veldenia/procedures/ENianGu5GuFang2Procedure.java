/*
 * Runs one step of a crafting session for the recipe whose GuFang value is 381. The player's
 * attached PLAYER_VARIABLES hold the shared state, and two scoreboard objectives act as per-player
 * flags for the materials added partway through. While LianGu is true, each call refreshes a short
 * effect and counts lg_ke; when lg_ke crosses its threshold it resets and LianGuJinDu advances by
 * one. At set progress windows, the open MenuAccessor menu is checked for exact material layouts
 * in slots 0–7, and missing a window's end aborts the session. At progress 100, a random roll
 * decides between placing the product in slot 9 and returning the kept items from slots 10–17 with
 * damage.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Stateless holder for the step logic; all state lives in the entity's attached data, its
 * scoreboard entries and the slots of its open menu.
 */
public class ENianGu5GuFang2Procedure {
	/**
	 * Performs at most one session step per call and returns nothing. Callers are expected to call
	 * it repeatedly while a session runs, because progress comes only from counting calls in
	 * lg_ke. A null entity is ignored, and so is any entity whose LianGu flag is false.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates everything below, so once any branch sets it to false, later calls do
		// nothing until something outside this method sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Applies LIAN_GU_ZHONG for 10 ticks at amplifier 0, with the ambient and particle
			// flags off, and only on the server side. If calls keep arriving within 10 ticks, the
			// effect stays present for the whole session.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// The call counter rises on every step, for every GuFang value, not just for
				// recipe 381. markSyncDirty flags the changed variables for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 381 is handled here; for any other value, the method stops after
			// counting lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 381) {
				// progress advances by one step every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Crossing the lg_ke threshold converts elapsed calls into one progress
						// point and restarts the count from 0, so progress can rise by at most one
						// per call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Exact equality is required, so completion depends on LianGuJinDu climbing one
				// point at a time and landing on 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The session state is cleared before the outcome is decided. The window
						// and deadline checks further down in this same call then read LianGuJinDu
						// as 0 and do not fire.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// both mid-crafting materials must have been added
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Success chance is 0.2 plus 0.00025 per point of liupai_liandao plus 0.01
						// per point of LianGuChengGongLv. For example, liupai_liandao 400 and
						// LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4. Math.random() is drawn
						// once, so this single roll picks the branch.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							{
								// A fresh single-count stack of E_NIAN_GU_5 is built for the
								// product.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.E_NIAN_GU_5.get())).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. It is placed only while the
								// player has a MenuAccessor menu open.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
									// Slot 9 is filled only when it is empty, so an item already
									// there is never overwritten.
									if (_slot.getSlots().get(9).getItem().isEmpty())
										_slot.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// broadcastChanges pushes the slot edits to the client view of
									// the menu.
									_player.containerMenu.broadcastChanges();;
								}
							}
							// Sends a chat message on the server only; the false argument puts it
							// in chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 20 to liupai_liandao, which raises later
								// success chances by 20 × 0.00025 = 0.005.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Clears the first flag for the next session. The objective is
								// created on demand as a DUMMY integer objective, so setting a
								// score cannot fail when it is missing.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Clears the second flag in the same create-if-missing way.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the items kept aside in slots 10–17 are consumed: the
							// slots are emptied without being given back.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
								_slot.getSlots().get(10).set(ItemStack.EMPTY);
								_slot.getSlots().get(11).set(ItemStack.EMPTY);
								_slot.getSlots().get(12).set(ItemStack.EMPTY);
								_slot.getSlots().get(13).set(ItemStack.EMPTY);
								_slot.getSlots().get(14).set(ItemStack.EMPTY);
								_slot.getSlots().get(15).set(ItemStack.EMPTY);
								_slot.getSlots().get(16).set(ItemStack.EMPTY);
								_slot.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();;
							}
						} else {
							// return the preserved items to the player
							{
								// Each of the eight blocks copies the stack in one of slots 10–17
								// and hands it to the player with its current count.
								// giveItemToPlayer puts it in the inventory or, when that is full,
								// drops it near the player. Without a MenuAccessor menu, the copy
								// comes from ItemStack.EMPTY and the count read is 0.
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(10).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 10));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(11).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 11));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(12).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 12));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(13).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 13));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(14).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 14));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(15).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 15));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(16).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 16));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(17).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 17));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							// The slots are emptied only after all eight returns, so each copy
							// above reads the slot before it is cleared.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
								_slot.getSlots().get(10).set(ItemStack.EMPTY);
								_slot.getSlots().get(11).set(ItemStack.EMPTY);
								_slot.getSlots().get(12).set(ItemStack.EMPTY);
								_slot.getSlots().get(13).set(ItemStack.EMPTY);
								_slot.getSlots().get(14).set(ItemStack.EMPTY);
								_slot.getSlots().get(15).set(ItemStack.EMPTY);
								_slot.getSlots().get(16).set(ItemStack.EMPTY);
								_slot.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();;
							}
							// Generic damage scales with zhuanshu: zhuanshu 2 deals 2 × 1000 =
							// 2000 before any reductions the game applies.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								// hunpo is assigned a value rather than reduced from its current
								// one. With zuida_hunpo 100 and zhuanshu 3, it becomes 100 − 30 =
								// 70, whatever it was before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// This message literal is the same one sent by the two
							// progress-deadline branches further down.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both flags are reset here as well, creating the objectives if
								// needed, so the next session starts with neither material
								// counted.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first mid-crafting material, accepted between progress 20 and 40
				if (getEntityScore("中途加材料1", entity) != 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40)
						&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0)
								&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 1) == 0))
						&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 2) == 0)
								&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Items.BOOK
										&& getAmountInGUISlot(entity, 3) == 10))
						&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.PAPER
								&& getAmountInGUISlot(entity, 4) == 10)
								&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.INK_SAC
										&& getAmountInGUISlot(entity, 5) == 10))
						&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Items.PAPER
								&& getAmountInGUISlot(entity, 6) == 10)
								&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Items.BOOK
										&& getAmountInGUISlot(entity, 7) == 10))) {
					{
						// The first flag is set before the kept items are copied and the input
						// slots cleared. The check just above needs the flag unset, so the layout
						// is accepted at most once per session. The layout is slots 0–2 empty,
						// slots 3 and 7 holding 10 books, slots 4 and 6 holding 10 paper, and slot
						// 5 holding 10 ink sacs, all with exact counts.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// enchanted materials are kept aside in slots 13-17
					if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
							// Slot n is copied to slot n + 10 with its full count, so slot 3 goes
							// to 13, and so on up to slot 7 going to 17. Any earlier item in the
							// target slot is replaced.
							ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot2 ? _slot2.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_slot.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();;
						}
					}
					if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
							// Same preservation for slot 4 into slot 14.
							ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot2 ? _slot2.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_slot.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();;
						}
					}
					if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
							// Same preservation for slot 5 into slot 15.
							ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot2 ? _slot2.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_slot.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();;
						}
					}
					if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
							// Same preservation for slot 6 into slot 16.
							ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot2 ? _slot2.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_slot.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();;
						}
					}
					if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
							// Same preservation for slot 7 into slot 17.
							ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot2 ? _slot2.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_slot.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();;
						}
					}
					// All eight input slots are then emptied, so items without the enchantments
					// are consumed. This runs only after the copies above have read them.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
						_slot.getSlots().get(0).set(ItemStack.EMPTY);
						_slot.getSlots().get(1).set(ItemStack.EMPTY);
						_slot.getSlots().get(2).set(ItemStack.EMPTY);
						_slot.getSlots().get(3).set(ItemStack.EMPTY);
						_slot.getSlots().get(4).set(ItemStack.EMPTY);
						_slot.getSlots().get(5).set(ItemStack.EMPTY);
						_slot.getSlots().get(6).set(ItemStack.EMPTY);
						_slot.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();;
					}
				}
				// second mid-crafting material, accepted between progress 50 and 70
				if (getEntityScore("中途加材料2", entity) != 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 64)
								&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 1) == 64))
						&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 2) == 64)
								&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 3) == 0))
						&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0)
								&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0))
						&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0)
								&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0))) {
					{
						// Sets the second flag so this layout is not taken again in the same
						// session.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// The inputs for the second addition are all consumed; unlike the first
					// window, nothing is kept aside in slots 10–17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
						_slot.getSlots().get(0).set(ItemStack.EMPTY);
						_slot.getSlots().get(1).set(ItemStack.EMPTY);
						_slot.getSlots().get(2).set(ItemStack.EMPTY);
						_slot.getSlots().get(3).set(ItemStack.EMPTY);
						_slot.getSlots().get(4).set(ItemStack.EMPTY);
						_slot.getSlots().get(5).set(ItemStack.EMPTY);
						_slot.getSlots().get(6).set(ItemStack.EMPTY);
						_slot.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();;
					}
				}
				// material window missed: crafting fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// The damage here is zhuanshu × 10, so zhuanshu 2 deals 20, far less than the
					// ×1000 at completion, while hunpo is set by the same formula.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Every slot from 10 to 17 is copied with its full count, given to the player
					// and then emptied, one slot at a time.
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
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the session the same way completion does, so the LianGu gate stops
						// further steps.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Progress 70 closes the second window, and the window check above runs first in
				// the same call. A session aborted at 40 has already reset progress, so it cannot
				// reach this branch.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// Same penalty and cleanup as the progress-40 branch, applied when the second
					// flag is missing.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns the kept items from slots 10–17 before clearing them, as in the
					// earlier deadline.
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
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clears the session so no later call advances it.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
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
	 * Returns the entity's score in the named objective, looked up by its scoreboard name. It
	 * returns 0 when the objective does not exist. When the objective exists,
	 * getOrCreatePlayerScore adds an entry starting at 0 if the entity had none, so reading can
	 * add an entry.
	 */
	private static int getEntityScore(String _sc, Entity _ent) {
		Scoreboard _s = _ent.level().getScoreboard();
		Objective _o = _s.getObjective(_sc);
		if (_o != null)
			return _s.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _o).get();
		return 0;
	}

	/**
	 * Returns the count in slot sltid of the entity's open menu. The result is 0 when the entity
	 * is not a player or the open menu is not a MenuAccessor. The slot index is used as given,
	 * with no range check of its own.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// An empty stack yields its count as usual, which the menu checks above compare with
			// 0.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
