/*
 * Runs one timed refinement for a player, moved forward one step per call to execute, with its
 * state kept in the player's attached variables and in a per-player scoreboard objective. While
 * the LianGu flag is set, each call applies a short status effect and adds one to a counter; for
 * recipe 516, each time the counter passes its threshold the progress value LianGuJinDu rises by
 * one. Between progress 50 and 70 the player must place a fixed set of materials in menu slots 3
 * to 7; doing so sets the objective score to 1 and copies any enchanted stacks to slots 13 to 17.
 * At progress 70 without that score the run fails, and at 100 with it a chance roll either puts
 * the product in slot 9 or fails and hands back the kept stacks. Both failures cost health and set
 * hunpo below its maximum, and progress 70 and 100 both reset the run state.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has only static members, so the run's state lives on the entity's attached data and the world
 * scoreboard, not in this class.
 */
public class SuTaiGu2GuGuFang3Procedure {
	/**
	 * Each call is one step of the run; counters move only through repeated calls, so the caller
	 * must keep invoking this while LianGu is true. When LianGu is false the call changes nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no attached data or scoreboard name to read, so the step ends here.
		if (entity == null)
			return;
		// Every read and write below goes through the same attached object from getData, and each
		// group of writes is followed by markSyncDirty.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with its ambient and visible flags false,
			// so it stays on only while calls keep reapplying it; the client-side check applies it
			// only on the server copy of the entity.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// Only recipe 516 is handled; with any other GuFang the effect and the lg_ke increment
			// still happen, but progress never moves.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 516) {
				// Progress gains one each time lg_ke divided by 20 reaches 1.5, and then lg_ke
				// restarts at 0. Each progress point therefore costs a fixed number of calls, and
				// the run from 0 to 100 costs 100 such intervals.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
				// Only exactly 100 is tested, so this fires on the step that lands there. Progress
				// is reset to 0 first, so the 50 to 70 material check and the 70 failure check
				// later in this same call cannot match.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					// The success roll happens only if the mid-run materials were accepted, which
					// is recorded as score 1. With any other score the run ends here with no
					// product, message or penalty.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The chance is 0.7, plus 0.001 per liupai_liandao point, plus 0.01 per
						// LianGuChengGongLv point. For example, 50 and 5 give 0.7 + 0.05 + 0.05 =
						// 0.8. Once the sum reaches 1, every roll succeeds, because Math.random is
						// always below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess) {
								// Each successful run makes exactly one product item, no matter
								// how much was put in.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.SUTAIGU_2.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_slotsAccess.getSlots().get(9).getItem().isEmpty())
									_slotsAccess.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the slot change out so the player's view of the menu
								// shows the new item.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only from the server side, so the player sees it
							// once.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							{
								// The score goes back to 0, so a later run must add its mid-run
								// materials again. If the objective does not exist yet, it is
								// first created as a dummy integer objective named after itself.
								final String _objName = "中途加材料";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the kept stacks in slots 10 to 17 are used up: they are
							// cleared without being given back.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess) {
								_slotsAccess.getSlots().get(10).set(ItemStack.EMPTY);
								_slotsAccess.getSlots().get(11).set(ItemStack.EMPTY);
								_slotsAccess.getSlots().get(12).set(ItemStack.EMPTY);
								_slotsAccess.getSlots().get(13).set(ItemStack.EMPTY);
								_slotsAccess.getSlots().get(14).set(ItemStack.EMPTY);
								_slotsAccess.getSlots().get(15).set(ItemStack.EMPTY);
								_slotsAccess.getSlots().get(16).set(ItemStack.EMPTY);
								_slotsAccess.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure, return the kept materials in slots 10-17 to the player
							if (entity instanceof Player _player) {
								// Takes a copy of slot 10's stack before the slots are emptied
								// below. The count comes from getAmountInGUISlot, which gives 0
								// when the open menu offers no slot access.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
										? _slotsAccess.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// The count is set explicitly, so the stack handed over matches
								// what the slot held at this moment.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								// If the inventory is full, giveItemToPlayer does not destroy the
								// stack; it drops it at the player instead.
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Same return rule for slot 11.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
										? _slotsAccess.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Same return rule for slot 12.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
										? _slotsAccess.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Same return rule for slot 13; slots 13 to 17 hold the enchanted
							// inputs copied during the material step.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
										? _slotsAccess.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Same return rule for slot 14.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
										? _slotsAccess.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Same return rule for slot 15.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
										? _slotsAccess.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Same return rule for slot 16.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
										? _slotsAccess.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Same return rule for slot 17.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
										? _slotsAccess.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing comes only after all eight copies have been handed out;
							// doing it first would return empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess) {
								_slotsAccess.getSlots().get(10).set(ItemStack.EMPTY);
								_slotsAccess.getSlots().get(11).set(ItemStack.EMPTY);
								_slotsAccess.getSlots().get(12).set(ItemStack.EMPTY);
								_slotsAccess.getSlots().get(13).set(ItemStack.EMPTY);
								_slotsAccess.getSlots().get(14).set(ItemStack.EMPTY);
								_slotsAccess.getSlots().get(15).set(ItemStack.EMPTY);
								_slotsAccess.getSlots().get(16).set(ItemStack.EMPTY);
								_slotsAccess.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage of zhuanshu times 10; for example, zhuanshu 3 deals
							// 30. hunpo is then set from zuida_hunpo rather than reduced from its
							// current value, so with zuida_hunpo 100 it becomes 70 whatever it was
							// before.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							// Failure message, shown only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// A failed roll also sets the score back to 0, so the next run
								// starts without accepted materials.
								final String _objName = "中途加材料";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// mid-refinement materials must be added while progress is between 50 and 70
				if (getEntityScore("中途加材料", entity) != 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
								? _slotsAccess.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem()) && getAmountInGUISlot(entity, 3) == 30)
						&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
								? _slotsAccess.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem()) && getAmountInGUISlot(entity, 4) == 30)
						&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
								? _slotsAccess.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem()) && getAmountInGUISlot(entity, 5) == 30)
						&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
								? _slotsAccess.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_DU_3.get()) && getAmountInGUISlot(entity, 6) == 10)
						&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
								? _slotsAccess.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0)) {
					{
						// Reached only when slots 3 and 5 each hold exactly 30 ZHOUWENHUA, slot 4
						// exactly 30 SHIKEJUN, slot 6 exactly 10 SHE_DU_3, and slot 7 is empty. A
						// stack of 29 or 31 does not match. The != 1 test means the materials are
						// taken only once per run.
						final String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Score 1 is the mark that both the roll at 100 and the failure check at
						// 70 read.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// enchanted materials are kept aside in slots 13-17
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
							? _slotsAccess.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
									? _slotsAccess.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess) {
						// A stack is kept when it has any nonzero level of either enchantment.
						// Slot n is copied to slot n+10, so here slot 3 goes to 13; stacks with
						// neither enchantment are lost when slots 3 to 7 are cleared. The OrThrow
						// lookups throw if the enchantment registry or either key is missing from
						// the world's registries.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess2
								? _slotsAccess2.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						// The copy gets the full count read from slot 3, so the whole stack of 30
						// is kept, not a single item.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// set replaces whatever slot 13 held before, so anything already there is
						// overwritten.
						_slotsAccess.getSlots().get(13).set(_setstack);
						// Pushes the copied stack to the player's view of the menu.
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
							? _slotsAccess.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
									? _slotsAccess.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess) {
						// Same keep rule: an enchanted slot 4 is copied into slot 14.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess2
								? _slotsAccess2.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_slotsAccess.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
							? _slotsAccess.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
									? _slotsAccess.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess) {
						// Same keep rule: an enchanted slot 5 is copied into slot 15.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess2
								? _slotsAccess2.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_slotsAccess.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
							? _slotsAccess.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
									? _slotsAccess.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess) {
						// Same keep rule: an enchanted slot 6 is copied into slot 16.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess2
								? _slotsAccess2.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_slotsAccess.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
							? _slotsAccess.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
									? _slotsAccess.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess) {
						// Same keep rule: an enchanted slot 7 is copied into slot 17.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess2
								? _slotsAccess2.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_slotsAccess.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Runs after all five keep checks, so the enchanted stacks are copied out
					// before the input slots are emptied. All five inputs are used up either way.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess) {
						_slotsAccess.getSlots().get(3).set(ItemStack.EMPTY);
						_slotsAccess.getSlots().get(4).set(ItemStack.EMPTY);
						_slotsAccess.getSlots().get(5).set(ItemStack.EMPTY);
						_slotsAccess.getSlots().get(6).set(ItemStack.EMPTY);
						_slotsAccess.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// reaching 70 without the mid-refinement materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Runs in the same call after the material check, so a player who supplies the
					// materials exactly at progress 70 gets score 1 first and escapes this
					// failure. Since progress is reset to 0 below, this fires only once, even
					// though progress can stay at 70 for several calls. Damage and hunpo follow
					// the same zhuanshu times 10 rule as the failed roll at 100.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					// Failure message, shown only from the server side.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Unlike the failed roll at 100, this loop copies and empties each slot in
					// turn. It covers slots 10 to 17 inclusive, eight slots in all.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							// The copy holds the full stack, count included, so emptying the slot
							// on the next line does not change what the player receives.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							// Empty slots give copies of an empty stack here.
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						// One broadcast after the loop sends all eight cleared slots to the
						// player's view together.
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score is cleared before the run state so the next run starts fresh.
						// The stacks kept in slots 10 to 17 go back to the player.
						final String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// From here, progress 0 and LianGu false end the run, so later calls do
						// nothing until LianGu is set again.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Reads the entity's score under its scoreboard name. A missing objective reads as 0, which
	 * the callers treat the same as materials not yet added.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so == null)
			return 0;
		// Reached only when the objective exists; getOrCreatePlayerScore supplies an entry for a
		// name that has none yet, which reads as 0.
		return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu, or 0 for a non-player or a
	 * menu without slot access. An empty slot also gives 0, because an empty stack's count is 0;
	 * the slot 7 check depends on this.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			// The stack is null-checked before its count is read; a null falls through to 0 like
			// the other cases.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
