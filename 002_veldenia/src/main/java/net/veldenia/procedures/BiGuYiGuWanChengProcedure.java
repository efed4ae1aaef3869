/*
 * Runs one step of a timed refining process whose state lives in the entity's PLAYER_VARIABLES
 * attachment and in a per-player scoreboard flag, and settles the outcome through slots of an open
 * MenuAccessor menu. Each call raises the counter lg_ke, and when GuFang is 103 every 30 calls
 * become one point of LianGuJinDu progress. Between 50 and 70 progress, exact ingredient stacks in
 * slots 3-7 set the flag, and enchanted ingredients are copied into slots 13-17. Reaching 70
 * without the flag fails the craft, and reaching 100 with the flag rolls for success.
 * getEntityScore and getAmountInGUISlot read the flag and slot counts, returning 0 when the
 * objective or menu is absent.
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

public class BiGuYiGuWanChengProcedure {
	/**
	 * Each call performs one step, and nothing is kept in this class between calls; progress,
	 * counters and flags all sit in the attachment and on the scoreboard. A null entity is
	 * ignored.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing runs unless LianGu is set, and every ending branch below clears it, so later
		// calls do nothing until something sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect is reapplied on every active call for 10 ticks, with ambient and visible
			// both false, so it lapses soon after calls stop or LianGu is cleared; it is skipped
			// on the client side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every active call even when GuFang is not 103, because this
				// increment sits outside that check.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only recipe 103 is handled; for any other GuFang value progress never moves and none
			// of the endings below can trigger.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 103) {
				// lg_ke / 20 >= 1.5 is the same as lg_ke >= 30: starting from 0, the 30th call
				// reaches it, zeroes the counter and adds one progress point, so the 70 and 100
				// checks are hit after 2100 and 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// An exact comparison works because progress only moves in steps of 1 from 0. The
				// three resets run before the flag test, so a craft that reaches 100 without the
				// flag just ends, with no roll, message or slot change.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// getEntityScore gives 0 when the objective does not exist yet, so the roll
					// only happens after the supplement branch further down has set the score to
					// 1.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7 plus 0.001 per point of liupai_liandao and 0.01
						// per point of LianGuChengGongLv; liupai_liandao 50 and LianGuChengGongLv
						// 5 give 0.7 + 0.05 + 0.05 = 0.8, and any sum of 1 or more makes success
						// certain.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.BI_GU_YI_GU.get())).copy();
								_setstack.setCount(1);
								if (_slotTable.getSlots().get(9).getItem().isEmpty())
									_slotTable.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the slot 9 change to the client copy of the menu.
								_player.containerMenu.broadcastChanges();
							}
							// Sent as a chat line (overlay false) and only on the server, so it is
							// not shown twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later crafts by 0.003.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// Resets this player's flag to 0 so the next craft has to be
								// supplemented again; the objective is created as a dummy integer
								// objective first, because the score lookup needs an existing
								// objective.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10-17 are emptied without being handed back,
							// including the stacks that were copied there during supplementing.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable) {
								_slotTable.getSlots().get(10).set(ItemStack.EMPTY);
								_slotTable.getSlots().get(11).set(ItemStack.EMPTY);
								_slotTable.getSlots().get(12).set(ItemStack.EMPTY);
								_slotTable.getSlots().get(13).set(ItemStack.EMPTY);
								_slotTable.getSlots().get(14).set(ItemStack.EMPTY);
								_slotTable.getSlots().get(15).set(ItemStack.EMPTY);
								_slotTable.getSlots().get(16).set(ItemStack.EMPTY);
								_slotTable.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each of slots 10-17 is copied and given to the player
							// before the slots are cleared below; an empty slot yields an empty
							// stack.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// The count comes from getAmountInGUISlot, which matches the
								// slot's own count while the menu is open and is 0 otherwise.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing happens only after all eight copies have been handed over;
							// reversing the order would give the player empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable) {
								_slotTable.getSlots().get(10).set(ItemStack.EMPTY);
								_slotTable.getSlots().get(11).set(ItemStack.EMPTY);
								_slotTable.getSlots().get(12).set(ItemStack.EMPTY);
								_slotTable.getSlots().get(13).set(ItemStack.EMPTY);
								_slotTable.getSlots().get(14).set(ItemStack.EMPTY);
								_slotTable.getSlots().get(15).set(ItemStack.EMPTY);
								_slotTable.getSlots().get(16).set(ItemStack.EMPTY);
								_slotTable.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Damage scales with zhuanshu: zhuanshu 2 deals 20 generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value: with zuida_hunpo 100 and zhuanshu 2 it becomes
								// 80, whatever it was before.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// Clears the flag after a failed roll as well, so both outcomes of
								// the roll leave the flag at 0.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Materials added between 50 and 70 progress mark the craft as supplemented
				if (getEntityScore("中途加材料", entity) != 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 50)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_GU_GU.get()
								&& getAmountInGUISlot(entity, 4) == 1)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHOU_PI_GU.get()
								&& getAmountInGUISlot(entity, 5) == 1)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.BONE_BLOCK.asItem()
								&& getAmountInGUISlot(entity, 6) == 10)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 7) == 50)) {
					{
						// Reached only while the flag is not 1, progress is from 50 to 70
						// inclusive, and slots 3-7 hold exactly 50 GUCAIYUANSHI, 1 YU_GU_GU, 1
						// SHOU_PI_GU, 10 bone blocks and 50 GUCAIYUANSHI; a stack of 51 or a
						// different open menu fails the test. Setting the flag to 1 enables the
						// roll at 100 and keeps this branch from running twice.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Enchanted materials are kept aside in slots 13-17 instead of being consumed
					if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true : false)
							== true
							|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true : false) == true) {
						// Either enchantment at any level puts a copy of slot 3's whole stack into
						// slot 13, overwriting what was there; getOrThrow throws when an
						// enchantment key is not registered. Slots 4-7 map the same way to 14-17
						// below.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable) {
							ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable2 ? _slotTable2.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_slotTable.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true : false)
							== true
							|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true : false) == true) {
						// Slot 4 is tested the same way and kept in slot 14.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable) {
							ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable2 ? _slotTable2.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_slotTable.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true : false)
							== true
							|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true : false) == true) {
						// Slot 5 is tested the same way and kept in slot 15.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable) {
							ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable2 ? _slotTable2.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_slotTable.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true : false)
							== true
							|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true : false) == true) {
						// Slot 6 is tested the same way and kept in slot 16.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable) {
							ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable2 ? _slotTable2.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_slotTable.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true : false)
							== true
							|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable ? _slotTable.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true : false) == true) {
						// Slot 7 is tested the same way and kept in slot 17.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable) {
							ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable2 ? _slotTable2.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_slotTable.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Runs after the five copies so they still read the original stacks;
					// ingredients without either enchantment are simply used up here.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable) {
						_slotTable.getSlots().get(3).set(ItemStack.EMPTY);
						_slotTable.getSlots().get(4).set(ItemStack.EMPTY);
						_slotTable.getSlots().get(5).set(ItemStack.EMPTY);
						_slotTable.getSlots().get(6).set(ItemStack.EMPTY);
						_slotTable.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Checked after the supplement branch in the same call, so ingredients that
				// complete the supplement exactly at progress 70 set the flag first and avoid this
				// failure. Because this branch resets progress, the run only goes past 70 when the
				// flag is already 1.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Same penalty as a failed roll, and likewise the stacks kept in slots
					// 10-17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each stack is given to the player before its slot is emptied, and the copy
					// keeps the given stack separate from the slot's contents.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Leaves the flag at 0, as the roll branches do, so the next craft starts
						// unsupplemented.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// These resets come last because the penalty above still reads zhuanshu;
						// they end the process the same way the 100-progress branch does.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns this entity's score on the named objective, or 0 when the objective is absent; it
	 * never creates the objective, though getOrCreatePlayerScore adds a score entry for the holder
	 * when none exists.
	 */
	private static int getEntityScore(String name, Entity _entity) {
		Scoreboard _sc = _entity.level().getScoreboard();
		Objective _so = _sc.getObjective(name);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu, and 0 for
	 * non-players or for any other open menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotId) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTable) {
			ItemStack itemstack = _slotTable.getSlots().get(slotId).getItem();
			if (itemstack != null)
				return itemstack.getCount();
		}
		return 0;
	}
}
