/*
 * Runs a timed crafting process for one recipe (GuFang 204), keeping its state in the entity's
 * PLAYER_VARIABLES data and in two scoreboard objectives. Each call of execute is one step: it
 * bumps the lg_ke counter, turns every 30 counts into one progress point (LianGuJinDu), and checks
 * slots 0-7 of the open menu for two sets of added materials, allowed at progress 20-40 and 50-70.
 * A set that matches is consumed and its scoreboard flag is set to 1. Enchanted items from the
 * first set are copied into slots 10-17. If a set is still missing at progress 40 or 70, the craft
 * ends early with damage. If it reaches 100, one random roll either puts the product in slot 9 or
 * hurts the player and returns slots 10-17.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus.MenuAccessor;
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

public class DieyingguwanchengProcedure {
	/**
	 * One step of the craft. The later branches rely on the order of the steps in this method:
	 * progress moves first, then the check at 100, then the two material checks, then the early
	 * endings at 40 and 70. The caller must call it again and again for progress to advance.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is skipped before any getData call.
		if (entity == null) 
			return;
		// LianGu is the master switch. Every ending below sets it to false, so later calls do
		// nothing until other code turns it back on.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Runs on the server side only. The effect lasts 10 ticks and is added again on every
			// call, so it stays while calls keep coming. The two false flags make it non-ambient
			// and hide its particles.
			if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
				_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every active call, whatever GuFang holds. Only the GuFang 204
				// branch below reads it and resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Any other GuFang value only advances lg_ke here.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 204) {
				// progress advances by one every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= (1.5)) {
					{
						// The counter goes back to 0 instead of having 30 subtracted. After 29
						// calls lg_ke / 20 = 1.45 and the check fails; on the 30th call 30 / 20 =
						// 1.5 and it passes.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0d;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Progress is a double, but it only ever moves up by exactly 1 from 0.
						// That is why the equality checks at 40, 70 and 100 can hit their values.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress, GuFang and LianGu are reset before the outcome is decided. As a
				// result, the stage checks and early endings later in this call see progress 0 and
				// skip.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0d;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Inside this method, progress reaches 100 only if flag 1 was set by progress
					// 40 and flag 2 by progress 70, because the endings below stop the craft
					// otherwise. If either flag is not 1 here, the resets above still end the
					// craft, with no product, no damage and no hand-back.
					if ((getEntityScore("中途加材料1", entity)) == 1 && (getEntityScore("中途加材料2", entity)) == 1) {
						// Math.random() gives a value in [0, 1), so any chance of 1 or more always
						// succeeds. Example: liupai_liandao 200 and LianGuChengGongLv 10 give 0.4
						// + 200 * 0.0005 + 10 * 0.01 = 0.6.
						if (Math.random() < (0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * (5E-4) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// The product is only created when the open menu is a MenuAccessor.
							// With any other menu open, this block is skipped.
							if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DIEYINGGU.get()).copy();
								// The stack is set to exactly one item.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the slot changes to the client.
								_player.containerMenu.broadcastChanges();
							}
							// Sent on the server side only. The false argument puts the message in
							// chat rather than on the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8, which raises the chance of the next roll by
								// 8 * 0.0005 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both flags go back to 0 so the next craft has to take in both
								// material sets again. The objective is created first if it does
								// not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Same reset for the second flag.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the copies kept in slots 10-17 are emptied, not handed
							// back, so the product uses them up.
							if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// failure: hand the kept items in slots 10-17 back to the player
							if (entity instanceof Player _player) {
								// Each kept slot is copied and given to the player before the
								// clearing at 161. Clearing first would hand back empty stacks.
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu) ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// The count comes from getAmountInGUISlot, which returns the
								// slot's own count, or 0 when the menu is not a MenuAccessor.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu) ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu) ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu) ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu) ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu) ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu) ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu) ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// This runs only after all eight slots have been handed back.
							if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The damage is zhuanshu * 10 of the generic type. For example,
							// zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced. With zuida_hunpo 100 and zhuanshu 3
								// it becomes 70, whatever it held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// Like the success message, this goes to chat and only on the server
							// side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both flags are reset on failure too, so a new craft starts with
								// neither material set taken.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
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
				// first mid-craft material stage (progress 20-40)
				if (!((getEntityScore("中途加材料1", entity)) == 1)) {
					// The window is inclusive, from 20 to 40. At one point per 30 calls that
					// allows 21 progress values. On a mismatch the slots are left alone and the
					// check runs again on the next call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
						// Requires slots 0-2 empty (air item and count 0), slot 3 GONGBEIGU, slots
						// 4-5 YOU_YING_SUI_XING_GU and slots 6-7 XIAOGUANGGU, each with a count of
						// exactly 1. A stack of 2 in any of these slots fails the match.
						if ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0 && (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu
										? _menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 1) == 0 && (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu
										? _menu.getSlots().get(2).getItem()
										: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 2) == 0 && (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.GONGBEIGU.get()
								&& getAmountInGUISlot(entity, 3) == 1 && (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.YOU_YING_SUI_XING_GU.get()
								&& getAmountInGUISlot(entity, 4) == 1 && (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.YOU_YING_SUI_XING_GU.get()
								&& getAmountInGUISlot(entity, 5) == 1 && (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.XIAOGUANGGU.get()
								&& getAmountInGUISlot(entity, 6) == 1 && (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.XIAOGUANGGU.get()
								&& getAmountInGUISlot(entity, 7) == 1) {
							{
								// The flag is set to 1 before the copies and the clearing. That
								// stops this stage from running again and blocks the early ending
								// at 40 in this same call.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// enchanted Gu in slots 3-7 are kept in slots 13-17
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
									|| ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
									&& entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
								// Reached only when the item in the source slot carries either
								// veldenia enchantment at any nonzero level. The registry lookups
								// above throw if either enchantment is not registered.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _srcMenu
										? _srcMenu.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
												.copy();
								// Because of the recipe check above, this count is 1.
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								// The source slot maps to its slot plus 10, so 3 goes to 13 and 7
								// goes to 17.
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
									|| ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
									&& entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
								// Same rule as above: slot 4 goes to slot 14.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _srcMenu
										? _srcMenu.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
									|| ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
									&& entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
								// Slot 5 goes to slot 15, under the same enchantment test.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _srcMenu
										? _srcMenu.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
									|| ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
									&& entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
								// Slot 6 goes to slot 16.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _srcMenu
										? _srcMenu.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
									|| ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
									&& entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
								// Slot 7 goes to slot 17.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _srcMenu
										? _srcMenu.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The copies above must come before this clearing, or they would copy
							// empty stacks. Items without either enchantment are used up here.
							if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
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
						}
					}
				}
				// second mid-craft material stage (progress 50-70)
				if (!((getEntityScore("中途加材料2", entity)) == 1)) {
					// The window is inclusive, from 50 to 70. This check runs before the ending at
					// exactly 70 in the same call, so a match made at 70 still counts.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Requires slots 0-2 each to hold GUCAIYUANSHI with a count of exactly 64,
						// and slots 3-7 to be empty. A stack of 63, or material spread
						// differently, does not match.
						if ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64 && (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu
										? _menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 1) == 64 && (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu
										? _menu.getSlots().get(2).getItem()
										: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 2) == 64 && (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0 && (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0 && (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0 && (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0 && (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0) {
							{
								// Setting flag 2 to 1 stops this stage from running again and
								// blocks the ending at 70.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// Nothing from this stage is kept in slots 10-17. All eight slots are
							// simply emptied.
							if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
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
						}
					}
				}
				// Progress reaches 40 earlier in this same call, after the stage 1 check has had
				// its chance. This branch ends the craft, so it fires once. Damage and hunpo
				// follow the same rule as a failed roll, and likewise the stacks kept in slots
				// 10-17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(getEntityScore("中途加材料1", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _mx) {
						// Each slot is copied and handed back before it is emptied within the same
						// pass, covering slots 10 to 17.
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
						// Progress goes back to 0 here, so the ending at exactly 70 later in this
						// call cannot also fire.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0d;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// The same ending, hand-back included, applies at exactly 70 when stage 2 was not
				// met.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料2", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _mx) {
						// Same hand-back as the ending at 40: copy, give, then empty each of slots
						// 10-17.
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
						// Together with GuFang and LianGu, this leaves the player with no craft in
						// progress.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0d;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score under the given objective, keyed by its scoreboard name. If the
	 * objective does not exist it returns 0, so an absent objective reads the same as a flag not
	 * yet set. getOrCreatePlayerScore adds an entry for a holder that has none yet.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the count of the item in the given slot of the open menu. It returns 0 when the
	 * entity is not a player, when the open menu is not a MenuAccessor, or when the slot holds a
	 * null stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			return _stk != null ? _stk.getCount() : 0;
		}
		return 0;
	}

}
