/*
 * Advances one timed refining job stored in the entity's PLAYER_VARIABLES data and settles it when
 * it ends. The job runs only while the LianGu flag is set and GuFang equals 426. Each call adds
 * one to the counter lg_ke, and every 30 counts become one point of LianGuJinDu progress. Between
 * progress 50 and 70 the open menu's slots 3-7 must hold an exact set of materials, and a
 * scoreboard score records that they were taken. Missing that window fails the job at 70; reaching
 * 100 clears the job and rolls for success, which puts a product in slot 9 or fails with damage.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static helpers and no state, so all progress lives in the entity's attached data and
 * the scoreboard and carries over from one call to the next.
 */
public class Sanzhuangbufanggugufang3Procedure {
	/**
	 * Must be called repeatedly, since each call moves the job by at most one counter step; any
	 * slot change is applied only when the player's open menu is a MenuAccessor.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens, not even the counter increment, unless the LianGu flag is set.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Adding the effect is skipped on the client; it lasts 10 ticks with no particles, so
			// it stays on only while calls keep coming.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// This counter rises on every call while LianGu is set, even when GuFang is not
				// 426, and it is only reset inside the GuFang branch.
				final double _varValue = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _varValue;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Every later step, including the material check and both failure paths, sits inside
			// this check, so another GuFang value leaves progress untouched.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 426) {
				// every 30 ticks the refining progress advances by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Resetting to 0 rather than subtracting 30 drops any surplus; with lg_ke
						// at 30, 30 / 20 = 1.5 passes, so one point of progress takes exactly 30
						// calls, and 100 points take 3000.
						final double _varValue = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _varValue;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final double _varValue = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _varValue;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// The check uses exact equality on a double that only grows in steps of 1 from 0,
				// so it matches on the call that lifts progress to 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Progress, GuFang and LianGu are cleared before the roll, so the job ends
						// on this call whether or not the roll succeeds.
						final double _varValue = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _varValue;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final double _varValue = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _varValue;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final boolean _value = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _value;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// the scoreboard value 1 means the extra materials were added during refining
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance grows by 0.001 per point of liupai_liandao and 0.01
						// per point of LianGuChengGongLv; with 50 and 5 it is 0.7 + 0.05 + 0.05 =
						// 0.8, and once the sum reaches 1 or more every roll succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product is a single SANZHUANBUFENGGU stack, and broadcastChanges
							// sends the slot change to the client.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack setstack2 = (new ItemStack(VeldeniaModItems.SANZHUANBUFENGGU.get())).copy();
								setstack2.setCount(1);
								// An existing item in slot 9 is never replaced, so an earlier
								// product is not lost.
								if (_current.getSlots().get(9).getItem().isEmpty())
									_current.getSlots().get(9).set(setstack2);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, setstack2);
								_player.containerMenu.broadcastChanges();
							}
							// On success a literal chat message goes to the player; it is sent
							// only on the server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success raises liupai_liandao by 3, which raises the chance
								// of later rolls by 0.003.
								final double _varValue = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _varValue;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// The score on this objective is created if absent and set back to
								// 0 so that the next job starts without the material flag.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success slots 10-17 are emptied without handing their items back,
							// unlike the failure branch below.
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
							// on failure the kept materials in slots 10-17 are returned to the player
							if (entity instanceof Player _player) {
								// Each slot from 10 to 17 is copied with its current count and
								// given to the player before the slots are cleared, so the player
								// gets the items back instead of losing them.
								ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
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
							// The damage grows with zhuanshu: at zhuanshu 3 the player takes 30
							// points of generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set outright from zuida_hunpo rather than lowered from
								// its current value; with zuida_hunpo 100 and zhuanshu 3 it
								// becomes 70.
								final double _varValue = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _varValue;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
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
				// between 50 and 70 progress the required extra materials must be placed in slots 3-7
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 64
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYIQIFENG.get()
										&& getAmountInGUISlot(entity, 4) == 10)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == Items.BREEZE_ROD
										&& getAmountInGUISlot(entity, 5) == 64)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 6) == 64)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 7) == 64)
								? 1
								: 0) == 1) {
					{
						// Setting the score to 1 marks the materials as taken; because the check
						// above needs a score other than 1, the materials are consumed at most
						// once per job.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// enchanted materials are kept: they are moved to slots 13-17 instead of being consumed
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						// A stack in slot 3 that carries either of the two named enchantments is
						// copied to slot 13, keeping its count; slots 4-7 map to 14-17 the same
						// way, so slot n goes to n + 10.
						ItemStack setstack72 = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						setstack72.setCount(getAmountInGUISlot(entity, 3));
						_current.getSlots().get(13).set(setstack72);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack setstack79 = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						setstack79.setCount(getAmountInGUISlot(entity, 4));
						_current.getSlots().get(14).set(setstack79);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack setstack86 = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						setstack86.setCount(getAmountInGUISlot(entity, 5));
						_current.getSlots().get(15).set(setstack86);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack setstack93 = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						setstack93.setCount(getAmountInGUISlot(entity, 6));
						_current.getSlots().get(16).set(setstack93);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack setstack100 = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						setstack100.setCount(getAmountInGUISlot(entity, 7));
						_current.getSlots().get(17).set(setstack100);
						_player.containerMenu.broadcastChanges();
					}
					// Slots 3-7 are emptied after the copies are made; doing it first would leave
					// nothing to copy into slots 13-17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						_current.getSlots().get(3).set(ItemStack.EMPTY);
						_current.getSlots().get(4).set(ItemStack.EMPTY);
						_current.getSlots().get(5).set(ItemStack.EMPTY);
						_current.getSlots().get(6).set(ItemStack.EMPTY);
						_current.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// missing the extra materials by progress 70 fails the refining
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// This check runs after the material check on the same call, so materials
					// placed on the call that reaches progress 70 still count and avoid this
					// failure.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						// hunpo is set the same way as on a failed roll at 100: zuida_hunpo minus
						// zhuanshu times 10.
						final double _varValue = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _varValue;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each of slots 10 to 17 is copied and given back before it is emptied, so
						// the player gets the saved materials back on this failure too.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The material score is reset to 0 here, and progress, GuFang and LianGu
						// are cleared below, which ends the job so that progress cannot go on to
						// 100.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Setting progress to 0 also stops this 70 check from firing again,
						// because progress can only reach 70 again in a new job.
						final double _varValue = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _varValue;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final double _varValue = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _varValue;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final boolean _value = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _value;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist; when it does, getOrCreatePlayerScore adds a
	 * score entry for the entity's scoreboard name if there is none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns 0 when the entity is not a player or the open menu is not a MenuAccessor, so the
	 * exact-count checks above fail for such entities; an empty stack reports count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
