/*
 * Advances one player's refining run each time it is called, using flags and counters in the
 * player's attached variables plus the slots of the menu the player has open. While the run flag
 * is set it refreshes a hidden effect and counts calls, and for recipe 156 every 30 counted calls
 * add one progress point. Between 50 and 70 progress, a fixed set of five material stacks in slots
 * 3–7 is consumed and the 中途加材料 scoreboard score is set to 1. Stacks with either of two
 * enchantments are first copied into slots 13–17. If progress reaches 70 without that score, the
 * run fails; at 100 with it, a random roll decides between placing the product in slot 9 and a
 * failure that hurts the player. Every outcome resets the run flag, recipe and progress, and the
 * two helpers read the score and slot counts.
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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own: everything persists in the entity's PLAYER_VARIABLES attachment and
 * the scoreboard, so calls from different ticks share progress only through those.
 */
public class GuiqiguwanchengProcedure {
	/**
	 * Does nothing unless the run flag LianGu is set. Whether an outcome happens depends on how
	 * many times this is called, so the caller decides the pace of the run. Slot lookups need the
	 * player to have a MenuAccessor menu open; otherwise they read as empty or zero.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			if (entity instanceof LivingEntity _entity) {
				if (!_entity.level().isClientSide()) {
					// The effect lasts 10 ticks and is not ambient or visible. It is re-added on
					// every call, so it stays active only while this keeps running with LianGu
					// set.
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
				}
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The call counter rises on every call while LianGu is set, even when GuFang is
				// not 156. In that case nothing resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Only recipe 156 is handled; for any other GuFang value the run only keeps its effect
			// and counter and never advances or ends here.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 156) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30. Starting from 0, the 30th call resets the
				// counter and adds one progress point, so 0 to 100 progress takes 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Runs before the midway and 70 checks in the same call. Its resets set progress
				// to 0, so neither later check can fire on the call that finishes the run. If the
				// score is not 1, the run just ends here with no item, damage or message.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// A score of 1 means the midway materials were accepted earlier in this run.
					// getEntityScore returns 0 when the objective does not exist yet.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Chance = 0.7 + liupai_liandao × 0.001 + LianGuChengGongLv × 0.01.
						// Example: liupai_liandao 50 and LianGuChengGongLv 10 give 0.7 + 0.05 +
						// 0.1 = 0.85. Once the two bonuses add up to 0.3 or more, Math.random()
						// (always below 1) always passes.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.GUIQIGU.get()).copy();
								// Exactly one product item is made, whatever the recipe or
								// materials.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Slot changes made straight through the Slot objects are sent to
								// the client only by broadcastChanges.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player) {
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 3, which adds 0.003 to the
								// success chance of later runs.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3.0;
								_vars.markSyncDirty();
							}
							{
								// Clears the supplied mark so the next run must provide midway
								// materials again. If the objective is missing, it is created
								// first as a dummy integer objective named after itself.
								final String _objective = "中途加材料";
								final int _newScore = 0;
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _so = _sc.getObjective(_objective);
								if (_so == null)
									_so = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(_newScore);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Slots 10–17 hold the stacks kept for a possible failure refund.
								// On success they are discarded, not returned.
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
							// Failed: hand the preserved materials back to the player
							{
								Entity _ent = entity;
								if (_ent instanceof Player _player) {
									// Gives back a copy of the kept stack before the slot is
									// cleared below. The same block repeats for each slot from 10
									// through 17.
									ItemStack _stktoremove = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
									// The copy's count is set from the slot's current count, so
									// the player gets back exactly what the slot held. An empty or
									// missing slot gives a count of 0.
									_stktoremove.setCount(getAmountInGUISlot(_ent, 10));
									ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player _player) {
									ItemStack _stktoremove = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
									_stktoremove.setCount(getAmountInGUISlot(_ent, 11));
									ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player _player) {
									ItemStack _stktoremove = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
									_stktoremove.setCount(getAmountInGUISlot(_ent, 12));
									ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player _player) {
									ItemStack _stktoremove = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
									_stktoremove.setCount(getAmountInGUISlot(_ent, 13));
									ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player _player) {
									ItemStack _stktoremove = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
									_stktoremove.setCount(getAmountInGUISlot(_ent, 14));
									ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player _player) {
									ItemStack _stktoremove = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
									_stktoremove.setCount(getAmountInGUISlot(_ent, 15));
									ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player _player) {
									ItemStack _stktoremove = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
									_stktoremove.setCount(getAmountInGUISlot(_ent, 16));
									ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player _player) {
									ItemStack _stktoremove = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
									_stktoremove.setCount(getAmountInGUISlot(_ent, 17));
									ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
								}
							}
							// Clearing happens only after all eight refunds, because the refunds
							// read these slots.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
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
							// Failure damage is zhuanshu × 10 of generic damage. For example,
							// zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from the maximum, not lowered from its current
								// value. With zuida_hunpo 100 and zhuanshu 3, it becomes 70
								// whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player) {
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							}
							{
								// Same score reset as on success, so a failed run also needs fresh
								// midway materials next time.
								final String _objective = "中途加材料";
								final int _newScore = 0;
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _so = _sc.getObjective(_objective);
								if (_so == null)
									_so = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(_newScore);
							}
						}
					}
				}
				// Midway materials: accepted only between 50 and 70 progress with the exact stacks in slots 3-7
				if (((getEntityScore("中途加材料", entity) != 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FANRENHUNPO.get()
								&& getAmountInGUISlot(entity, 3) == 50
								&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAHUNGU.get()
								&& getAmountInGUISlot(entity, 4) == 1
								&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANHUNPO.get()
								&& getAmountInGUISlot(entity, 5) == 10
								&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUNHUNPO.get()
								&& getAmountInGUISlot(entity, 6) == 5
								&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANHUNPO.get()
								&& getAmountInGUISlot(entity, 7) == 50)) ? 1 : 0) == 1) {
					{
						// Setting the score to 1 right away blocks a second acceptance in later
						// calls while progress is still within 50–70. It also stops the 70 failure
						// check later in this call.
						final String _objective = "中途加材料";
						final int _newScore = 1;
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective);
						if (_so == null)
							_so = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(_newScore);
					}
					// Enchanted materials are kept in slots 13-17 so they can be returned on failure
					if ((((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						// Slot 3 is kept in slot 13 only if it carries ben_ming_gu or
						// lian_gu_shi_bao_liu at a level above 0. Without either enchantment, the
						// stack is simply consumed. getOrThrow throws if either enchantment is
						// missing from the registry.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 4 maps to slot 14 under the same enchantment test; the pattern
					// continues as slot n to slot n + 10 through slot 7 to 17.
					if ((((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 5 is kept in slot 15 under the same enchantment test.
					if ((((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 6 is kept in slot 16 under the same enchantment test.
					if ((((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 7 is kept in slot 17 under the same enchantment test.
					if ((((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The five input slots are emptied whether or not any stack was kept, which is
					// how the materials are used up.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This check runs after the midway-material block in the same call, so materials
				// supplied on the very call where progress reaches 70 still count. Progress stays
				// at 70 for 30 calls, but this fires on the first one and resets it to 0. The
				// stacks kept in slots 10–17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Same penalty as a failed roll at 100: zhuanshu × 10 generic damage, then
					// hunpo is set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player) {
						if (!_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
					// Unlike the per-slot refund at 100, this loop copies each whole stack and
					// clears its slot in the same step. Empty slots also pass through
					// giveItemToPlayer.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Slots 10–12 are included even though the midway step fills only 13–17,
						// so anything already in them is returned too.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objective = "中途加材料";
						final int _newScore = 0;
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective);
						if (_so == null)
							_so = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(_newScore);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Progress goes back to 0 together with the recipe and the run flag, so
						// the run stops. It will not continue unless something else sets LianGu
						// and GuFang again.
						_vars.LianGuJinDu = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0.0;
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
	 * Reads the entity's score for the named objective. If the objective is missing it returns 0
	 * and creates nothing; otherwise it uses getOrCreatePlayerScore, which can add an entry for
	 * this holder.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			// The score holder is found by scoreboard name, so the value follows that name rather
			// than the entity instance.
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. It returns 0 when the
	 * entity is not a player or the open menu is not a MenuAccessor. An empty stack also counts as
	 * 0, which is why the exact-count material checks fail on empty slots.
	 */
	private static int getAmountInGUISlot(Entity _ent, int slot) {
		if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _origstk = _menu.getSlots().get(slot).getItem();
			// The null check guards the slot item before its count is read; if the item is null,
			// the method falls through and returns 0.
			if (_origstk != null) {
				return _origstk.getCount();
			}
		}
		return 0;
	}
}
