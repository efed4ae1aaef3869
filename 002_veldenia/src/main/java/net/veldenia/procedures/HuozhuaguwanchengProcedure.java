/*
 * Runs one step of a progress loop that is stored in the player's attached variables, and settles
 * the outcome through slots of the player's open mod menu. While LianGu is set, each call
 * refreshes an effect and counts lg_ke upward. With GuFang at 124, lg_ke crossing its threshold
 * resets it and adds one to LianGuJinDu. A scoreboard objective named by the escaped string works
 * as a flag: it is set to 1 when slots 3-7 hold exactly the required items while progress is in
 * range, and it is reset to 0 on the success and failure paths. At 100 with the flag set, a random
 * roll either places a HUO_ZHUA_GU or returns the contents of slots 10-17 and deals damage; at 70
 * without the flag, the run fails early.
 */
package net.veldenia.procedures;

import java.util.concurrent.atomic.AtomicReference;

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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no fields, so all state lives in the player attachment, the scoreboard and the open menu's
 * slots, and repeated calls share nothing else.
 */
public class HuozhuaguwanchengProcedure {
	/**
	 * Needs a non-null entity. The world is used only for the damage type holder and the
	 * enchantment registry lookups. Only the effect and the chat messages check for the client
	 * side, so every other step runs on whichever side calls this.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything is gated on LianGu. Once either end path clears it, later calls do nothing
		// until something sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks, with amplifier 0 and both ambient and visible set to
			// false. It is reapplied on every call, so it stays active only while calls keep
			// arriving within 10 ticks of each other.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke goes up by one on every call, even when GuFang is not 124. Only the
				// threshold branch below ever resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only a GuFang of 124 lets progress, materials and outcomes run. Any other value
			// leaves LianGuJinDu and the menu untouched, while lg_ke keeps rising.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 124) {
				// lg_ke is reset to 0 on each step, so every point of LianGuJinDu costs the same
				// run of calls, as set by this threshold.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This is an exact match, and progress moves by only one per step, so it lands on
				// 100 rather than skipping past it. A run without the flag is ended at 70 below,
				// so reaching 100 through these steps requires the flag to have been set earlier.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// LianGuJinDu and GuFang are cleared before the outcome is decided. The
						// midway and step-70 checks later in this same call therefore see progress
						// 0 and stay idle. When the flag below is not 1, this reset is the only
						// effect.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// getEntityScore reads 0 when the objective does not exist yet, so a missing
					// objective counts as an unset flag.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1) {
						// The chance of success is 0.7, plus 0.001 per point of liupai_liandao,
						// plus 0.01 per point of LianGuChengGongLv. For example, 40 and 5 give 0.7
						// + 0.04 + 0.05 = 0.79. Math.random() is always below 1, so any total of 1
						// or more always succeeds.
						if (Math.random() < (0.7 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao) * 0.001 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv) * 0.01)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.HUO_ZHUA_GU.get())).copy();
								_setstack.setCount(1);
								if (_current.getSlots().get(9).getItem().isEmpty())
									_current.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the altered slots to the client's copy of
								// the menu, so the new item shows without waiting for another
								// sync.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only when this runs on the server side, not on
							// the client.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success raises liupai_liandao by 3, which adds 0.003 to the
								// chance in later rolls.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// This creates the flag objective on demand, with dummy criteria
								// and an integer display, and sets this player's score to 0. The
								// next run must therefore supply the midway materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10-17 are emptied without being returned, so
							// whatever was set aside there is consumed.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								_current.getSlots().get(10).set(ItemStack.EMPTY);
								_current.getSlots().get(11).set(ItemStack.EMPTY);
								_current.getSlots().get(12).set(ItemStack.EMPTY);
								_current.getSlots().get(13).set(ItemStack.EMPTY);
								_current.getSlots().get(14).set(ItemStack.EMPTY);
								_current.getSlots().get(15).set(ItemStack.EMPTY);
								_current.getSlots().get(16).set(ItemStack.EMPTY);
								_current.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Each of the eight blocks copies one slot from 10-17, keeps its
							// current count and hands the copy to the player. All copies are taken
							// before the clearing block below; reversing that order would hand out
							// empty stacks. Without a MenuAccessor menu, the copy is EMPTY with
							// count 0.
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots73 ? _slots73.getSlots().get(10).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots76 ? _slots76.getSlots().get(11).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots79 ? _slots79.getSlots().get(12).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots82 ? _slots82.getSlots().get(13).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots85 ? _slots85.getSlots().get(14).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots88 ? _slots88.getSlots().get(15).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots91 ? _slots91.getSlots().get(16).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots94 ? _slots94.getSlots().get(17).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing runs after all eight gives, so each returned item leaves
							// the menu instead of existing both in the inventory and in the slot.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								_current.getSlots().get(10).set(ItemStack.EMPTY);
								_current.getSlots().get(11).set(ItemStack.EMPTY);
								_current.getSlots().get(12).set(ItemStack.EMPTY);
								_current.getSlots().get(13).set(ItemStack.EMPTY);
								_current.getSlots().get(14).set(ItemStack.EMPTY);
								_current.getSlots().get(15).set(ItemStack.EMPTY);
								_current.getSlots().get(16).set(ItemStack.EMPTY);
								_current.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// A failure deals generic damage of zhuanshu times 10; with a zhuanshu
							// of 3, that is 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is overwritten, not reduced. It becomes zuida_hunpo minus
								// zhuanshu times 10, whatever its value before; for example, a
								// zuida_hunpo of 100 and a zhuanshu of 3 give 70.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// This uses the same server-side guard as the message on the success
							// path.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The flag is reset here as well, so any retry must accept the
								// midway materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Midway materials in slots 3-7 are accepted only between 50 and 70 progress
				if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1) {
				} else {
					// Counts must match exactly rather than reach a minimum: 50 in slots 3 and 7,
					// and 1 in each of slots 4-6. A stack of 51 in slot 3 therefore fails. The
					// range check reads LianGuJinDu after this call's step, and the whole test is
					// skipped once the flag is 1, so the materials are taken at most once per run.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && ((new Object() {
						// Returns a copy of the slot's stack, or EMPTY when the player has no
						// MenuAccessor menu. The copy keeps the checks from touching the real
						// slot, and the AtomicReference only carries the value out of the if. The
						// same helper is repeated for each slot below.
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								Slot _Slot = _current.getSlots().get(sltid);
								_retval.set(_Slot.getItem().copy());
							}
							return _retval.get();
						}
					}.getItemStack(3)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 50 && (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								Slot _Slot = _current.getSlots().get(sltid);
								_retval.set(_Slot.getItem().copy());
							}
							return _retval.get();
						}
					}.getItemStack(4)).getItem() == VeldeniaModItems.HUO_GU.get() && getAmountInGUISlot(entity, 4) == 1 && (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								Slot _Slot = _current.getSlots().get(sltid);
								_retval.set(_Slot.getItem().copy());
							}
							return _retval.get();
						}
					}.getItemStack(5)).getItem() == VeldeniaModItems.HUO_YOU_GU.get() && getAmountInGUISlot(entity, 5) == 1 && (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								Slot _Slot = _current.getSlots().get(sltid);
								_retval.set(_Slot.getItem().copy());
							}
							return _retval.get();
						}
					}.getItemStack(6)).getItem() == VeldeniaModItems.GU_ZHU_GU.get() && getAmountInGUISlot(entity, 6) == 1 && (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								Slot _Slot = _current.getSlots().get(sltid);
								_retval.set(_Slot.getItem().copy());
							}
							return _retval.get();
						}
					}.getItemStack(7)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 7) == 50) == true) {
						{
							// Setting the flag to 1 here is what lets progress pass 70 and lets
							// the roll at 100 happen.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Slot 3 is set aside in slot 13 when it carries either enchantment at a
						// non-zero level. The registry lookups throw if either enchantment key is
						// not registered.
						if ((((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
									Slot _Slot = _current.getSlots().get(sltid);
									_retval.set(_Slot.getItem().copy());
								}
								return _retval.get();
							}
						}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((new Object() {
									public ItemStack getItemStack(int sltid) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
											Slot _Slot = _current.getSlots().get(sltid);
											_retval.set(_Slot.getItem().copy());
										}
										return _retval.get();
									}
								}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							// Copies slot 3 into slot 13 with its full count, replacing whatever
							// slot 13 held before.
							ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots260 ? _slots260.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_current.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Uses the same pattern shifted by ten: slot 4 goes to 14, 5 to 15, 6 to
						// 16 and 7 to 17. Within this procedure, only slots 13-17 are filled this
						// way, yet both outcome paths handle all of 10-17.
						if ((((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
									Slot _Slot = _current.getSlots().get(sltid);
									_retval.set(_Slot.getItem().copy());
								}
								return _retval.get();
							}
						}.getItemStack(4)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((new Object() {
									public ItemStack getItemStack(int sltid) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
											Slot _Slot = _current.getSlots().get(sltid);
											_retval.set(_Slot.getItem().copy());
										}
										return _retval.get();
									}
								}.getItemStack(4)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots279 ? _slots279.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_current.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if ((((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
									Slot _Slot = _current.getSlots().get(sltid);
									_retval.set(_Slot.getItem().copy());
								}
								return _retval.get();
							}
						}.getItemStack(5)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((new Object() {
									public ItemStack getItemStack(int sltid) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
											Slot _Slot = _current.getSlots().get(sltid);
											_retval.set(_Slot.getItem().copy());
										}
										return _retval.get();
									}
								}.getItemStack(5)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							// Only enchanted stacks move; an unenchanted item in slot 5 is simply
							// emptied below.
							ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots298 ? _slots298.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_current.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if ((((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
									Slot _Slot = _current.getSlots().get(sltid);
									_retval.set(_Slot.getItem().copy());
								}
								return _retval.get();
							}
						}.getItemStack(6)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((new Object() {
									public ItemStack getItemStack(int sltid) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
											Slot _Slot = _current.getSlots().get(sltid);
											_retval.set(_Slot.getItem().copy());
										}
										return _retval.get();
									}
								}.getItemStack(6)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots317 ? _slots317.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_current.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if ((((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
									Slot _Slot = _current.getSlots().get(sltid);
									_retval.set(_Slot.getItem().copy());
								}
								return _retval.get();
							}
						}.getItemStack(7)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((new Object() {
									public ItemStack getItemStack(int sltid) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
											Slot _Slot = _current.getSlots().get(sltid);
											_retval.set(_Slot.getItem().copy());
										}
										return _retval.get();
									}
								}.getItemStack(7)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots336 ? _slots336.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_current.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Slots 3-7 are emptied whether or not their contents were copied, so
						// unenchanted materials are consumed at this point.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							_current.getSlots().get(3).set(ItemStack.EMPTY);
							_current.getSlots().get(4).set(ItemStack.EMPTY);
							_current.getSlots().get(5).set(ItemStack.EMPTY);
							_current.getSlots().get(6).set(ItemStack.EMPTY);
							_current.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Runs after the midway block in the same call, so materials accepted at exactly
				// 70 still count here. Reaching 70 with no flag ends the run as a failure, using
				// the same damage and hunpo rule as the failure at 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Loop form of the return-then-clear steps. Each slot is copied and given
					// before it is emptied, so the order inside the loop matters.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score is set to 0 even though it was not 1. This also creates the
						// objective if it was missing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// This ends the run. With LianGu false, later calls return at the top
						// until it is set again.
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
	 * Returns the player's score on the named objective, or 0 when the objective does not exist.
	 * It never creates the objective, but getOrCreatePlayerScore may add an entry for this holder.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the stack size in a menu slot. It is 0 when the player has no MenuAccessor menu, and
	 * an empty slot also reads as 0. The exact-count checks above depend on this value.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
