/*
 * Runs one step of a multi-stage crafting process, kept in the player's attached variables, on
 * each call of execute while the LianGu flag is set. Each call refreshes a short mob effect and
 * bumps the lg_ke counter. When GuFang is 360, that counter turns into progress in LianGuJinDu.
 * Two material windows (progress 20–40 and 50–70) check exact stacks in slots 0–7 of the open
 * MenuAccessor menu and record acceptance as scoreboard scores, and reaching progress 40 or 70
 * without the matching score ends the craft as a failure. At progress 100 with both scores set, a
 * chance roll either yields a YU_HU_GU_5 or hands back slots 10–17 and deals damage; the two
 * private helpers read scores and slot counts, falling back to 0.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class YuHuGu5GuFang2Procedure {
	/**
	 * Needs a non-null entity; world is used only to look up the generic damage type and the
	 * enchantment registry. Nothing happens unless the player's LianGu flag is true, so every
	 * state change below belongs to a craft already in progress.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// Reapplied on every call with a 10-tick duration, amplifier 0, not ambient and with
			// particles hidden, so the effect lasts only while calls keep arriving, and only on
			// the server side.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke goes up by one on every call while LianGu is set, even when GuFang is not
				// 360, so it counts calls and not just calls for this recipe.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only the GuFang value 360 drives this recipe; for any other value the call does no
			// more than apply the effect and raise lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 360) {
				// Turns the call counter into progress: once lg_ke divided by 20 reaches 1.5,
				// lg_ke goes back to 0 and LianGuJinDu rises by exactly one. Because progress only
				// ever steps by one, it is sure to pass through the checkpoints 40, 70 and 100
				// tested below.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress 100 ends the craft. The state is reset first, so the later checks in
				// this same call see LianGuJinDu 0, which falls outside both material windows and
				// matches neither failure checkpoint.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The result roll only happens when both stage scores are 1. If either is not
					// 1, the craft ends here with the reset above and nothing else: no item, no
					// damage and slots 10–17 left as they are.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Success chance is 0.2 plus liupai_liandao times 0.00025 plus
						// LianGuChengGongLv times 0.01. For example, liupai_liandao 400 and
						// LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4, a 40% chance. Because
						// Math.random() is below 1, any total of 1 or more always succeeds.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. It only happens while the
								// player's open menu is a MenuAccessor.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_HU_GU_5.get()).copy();
								// A fresh stack of exactly one item, whatever the item's default
								// count would be.
								_setstack.setCount(1);
								if (_mwis.getSlots().get(9).getItem().isEmpty())
									_mwis.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is sent only on the server side, which stops it
							// from showing twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20 to liupai_liandao, which raises the next
								// roll's chance by 20 × 0.00025 = 0.005.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Sets the player's score in this dummy objective to 0, creating
								// the objective first if it is missing, so the next craft has to
								// pass the first material stage again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Same reset for the second stage's objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10–17 are emptied without being handed back, so
							// stacks kept there during the stages are used up along with the
							// craft.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis) {
								_mwis.getSlots().get(10).set(ItemStack.EMPTY);
								_mwis.getSlots().get(11).set(ItemStack.EMPTY);
								_mwis.getSlots().get(12).set(ItemStack.EMPTY);
								_mwis.getSlots().get(13).set(ItemStack.EMPTY);
								_mwis.getSlots().get(14).set(ItemStack.EMPTY);
								_mwis.getSlots().get(15).set(ItemStack.EMPTY);
								_mwis.getSlots().get(16).set(ItemStack.EMPTY);
								_mwis.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							{
								// On failure, each of slots 10–17 goes back to the player as a
								// copy with the slot's current count. When the open menu is not a
								// MenuAccessor, the source is ItemStack.EMPTY and the count helper
								// returns 0.
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _mp && _mp.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
									// The count is set again from the helper even though copy()
									// already carries it, so the returned amount always matches
									// what the slot shows.
									_setstack.setCount(getAmountInGUISlot(entity, 10));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _mp && _mp.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 11));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _mp && _mp.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(12).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 12));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _mp && _mp.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(13).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 13));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _mp && _mp.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(14).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 14));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _mp && _mp.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(15).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 15));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _mp && _mp.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(16).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 16));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _mp && _mp.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(17).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 17));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							// Emptied only after all eight copies have been handed out, so each
							// copy is taken before its slot is cleared.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis) {
								_mwis.getSlots().get(10).set(ItemStack.EMPTY);
								_mwis.getSlots().get(11).set(ItemStack.EMPTY);
								_mwis.getSlots().get(12).set(ItemStack.EMPTY);
								_mwis.getSlots().get(13).set(ItemStack.EMPTY);
								_mwis.getSlots().get(14).set(ItemStack.EMPTY);
								_mwis.getSlots().get(15).set(ItemStack.EMPTY);
								_mwis.getSlots().get(16).set(ItemStack.EMPTY);
								_mwis.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage is zhuanshu times 1000 of the generic type. For
							// example, zhuanshu 2 deals 2000.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from the maximum rather than reduced from its
								// current value: zuida_hunpo 100 and zhuanshu 2 leave hunpo at 80,
								// even if it was lower before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide()) {
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							}
							{
								// Both stage scores go back to 0 after a failure, as they do after
								// a success.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First material stage: only checked while its score is not yet 1 and progress is
				// between 20 and 40 inclusive. Progress 40 is included, and this check runs before
				// the checkpoint test further down in the same call, so placing the materials
				// while progress is at 40 still avoids that failure.
				if (getEntityScore("中途加材料1", entity) != 1) {
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
						// Counts must match exactly: slots 0–2 empty, slot 3 a single YU_HU_GU_4,
						// slot 4 exactly 64 GUCAIXIANXUE, and slots 5–7 exactly 10 each of their
						// items. A stack of 63 or 11 anywhere fails the whole check.
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 1) == 0
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 2) == 0
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_HU_GU_4.get()
								&& getAmountInGUISlot(entity, 3) == 1
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
								&& getAmountInGUISlot(entity, 4) == 64
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.WANSHOUWANGHUROU.get()
								&& getAmountInGUISlot(entity, 5) == 10
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.WANSHOUWANGHUPI.get()
								&& getAmountInGUISlot(entity, 6) == 10
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.WANSHOUHUWANGYAN.get()
								&& getAmountInGUISlot(entity, 7) == 10) ? 1 : 0) == 1) {
							{
								// Marks the first stage as done by setting this player's score to
								// 1, creating the objective if it is absent.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// Items carrying either enchantment are copied into slots 13-17 instead of being consumed
							if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								// Slot 3 maps to slot 13, overwriting whatever slot 13 held. The
								// pairs below follow the same +10 offset, 4 to 14 up to 7 to 17.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis) {
									ItemStack _setstack = (entity instanceof Player _mp && _mp.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mws ? _mws.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									_mwis.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Same enchantment check for slot 4's stack, kept in slot 14.
							if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis) {
									ItemStack _setstack = (entity instanceof Player _mp && _mp.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mws ? _mws.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_mwis.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Same check for slot 5, kept in slot 15.
							if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis) {
									ItemStack _setstack = (entity instanceof Player _mp && _mp.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mws ? _mws.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_mwis.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Same check for slot 6, kept in slot 16.
							if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis) {
									ItemStack _setstack = (entity instanceof Player _mp && _mp.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mws ? _mws.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_mwis.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Same check for slot 7, kept in slot 17.
							if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis) {
									ItemStack _setstack = (entity instanceof Player _mp && _mp.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mws ? _mws.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_mwis.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Slots 0–7 are cleared whether or not anything was copied. Copies are
							// taken first, so any stack without either enchantment is simply
							// consumed.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis) {
								_mwis.getSlots().get(0).set(ItemStack.EMPTY);
								_mwis.getSlots().get(1).set(ItemStack.EMPTY);
								_mwis.getSlots().get(2).set(ItemStack.EMPTY);
								_mwis.getSlots().get(3).set(ItemStack.EMPTY);
								_mwis.getSlots().get(4).set(ItemStack.EMPTY);
								_mwis.getSlots().get(5).set(ItemStack.EMPTY);
								_mwis.getSlots().get(6).set(ItemStack.EMPTY);
								_mwis.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Second material stage: only checked while its score is not yet 1 and progress is
				// between 50 and 70 inclusive. As with the first stage, progress 70 itself still
				// counts, because this check comes before the checkpoint test.
				if (getEntityScore("中途加材料2", entity) != 1) {
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Needs exactly 64 GUCAIYUANSHI in each of slots 0–2 and slots 3–7 empty.
						// No enchantment is checked here, so nothing is kept in slots 10–17 for
						// this stage.
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 64
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 1) == 64
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 2) == 64
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis ? _mwis.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0) ? 1 : 0) == 1) {
							{
								// Marks the second stage as done by setting this player's score to
								// 1.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// The 192 stones are consumed outright by clearing slots 0–7.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis) {
								_mwis.getSlots().get(0).set(ItemStack.EMPTY);
								_mwis.getSlots().get(1).set(ItemStack.EMPTY);
								_mwis.getSlots().get(2).set(ItemStack.EMPTY);
								_mwis.getSlots().get(3).set(ItemStack.EMPTY);
								_mwis.getSlots().get(4).set(ItemStack.EMPTY);
								_mwis.getSlots().get(5).set(ItemStack.EMPTY);
								_mwis.getSlots().get(6).set(ItemStack.EMPTY);
								_mwis.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Checkpoint for the first stage: reaching progress 40 while its score is still
				// not 1 fails the craft at once. The progress 100 result is never reached unless
				// this stage has been done.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40) {
					if (getEntityScore("中途加材料1", entity) != 1) {
						// This checkpoint failure deals only zhuanshu times 10 damage, for example
						// 20 for zhuanshu 2, compared with times 1000 after a failed final roll.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Same hunpo rule as the final failure: set to zuida_hunpo minus
							// zhuanshu times 10.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						}
						// The stacks kept in slots 10–17 go back to the player.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								// Copies before handing over, because the slot is emptied right
								// after.
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Sets this player's score to 0 in the objective named here, creating
							// the objective first if it is missing.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Ends the craft the same way the progress 100 path does, with no
							// result, and the stacks kept in slots 10–17 go back to the player.
							_vars.LianGuJinDu = 0;
							_vars.GuFang = 0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
				// Checkpoint for the second stage: reaching progress 70 without its score set
				// fails the craft in the same way as at 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					if (getEntityScore("中途加材料2", entity) != 1) {
						// Damage is again zhuanshu times 10, the lighter checkpoint penalty.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is again set from zuida_hunpo minus zhuanshu times 10, not
							// reduced from its current value.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						}
						// Returns the stacks kept in slots 10–17 and empties each one, copying
						// before clearing as at the first checkpoint.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Same score reset as the first checkpoint, on the same objective
							// name.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Resets the craft exactly as the first checkpoint does, so the next
							// call stops at the LianGu check.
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
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it reads the score through
	 * getOrCreatePlayerScore, which adds an entry for the player if there is none, so a missing
	 * score reads as 0 instead of failing.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Gives the count in the given slot of the player's open menu. It returns 0 when the entity is
	 * not a player or the open menu is not a MenuAccessor, which is why the recipe checks treat
	 * any other menu as having empty slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwis) {
			ItemStack _retval = _mwis.getSlots().get(sltid).getItem();
			if (_retval != null)
				return _retval.getCount();
		}
		return 0;
	}
}
