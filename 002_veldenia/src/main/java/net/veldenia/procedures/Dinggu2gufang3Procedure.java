/*
 * Runs one timed crafting run for a player, one step per call to execute, while the player's
 * LianGu flag is set: a call counter, lg_ke, turns into progress steps in LianGuJinDu, and only a
 * run whose GuFang is 624 goes further than that. State lives in three places: the player's
 * PLAYER_VARIABLES attachment, the player's score in the "中途加材料" scoreboard objective, and the
 * slots of the open menu when it is a MenuAccessor. Between progress 50 and 70, an exact set of
 * materials in slots 3 to 7 sets that score to 1 and moves enchanted inputs into storage slots 12
 * to 17; reaching 70 without the score fails the run. At 100 with the score set, a random roll
 * either yields a DING_GU_2 item and consumes slots 10 to 17, or refunds them and costs health and
 * hunpo. Each ending resets LianGuJinDu, GuFang and LianGu.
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
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own; every call reads and writes the player's attachment, the scoreboard
 * and the open menu.
 */
public class Dinggu2gufang3Procedure {
	/**
	 * Meant to be called again and again: each call adds one to lg_ke, and progress only moves
	 * every 30 calls. A null entity is ignored.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is set, and every ending clears it, which stops all
		// further progress until it is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with the ambient flag and particles off, so it only stays
			// on while calls keep coming. It is added on the server side only, while the counter
			// below changes on either side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises even when GuFang is not 624, and it is not cleared when a run ends,
				// only when it crosses the threshold below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// The completion, mid-run and failure checks all belong to GuFang 624; any other value
			// only gets the effect and the counter.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 624) {
				// lg_ke / 20.0 >= 1.5 means lg_ke >= 30. Starting from 0, the thirtieth call lifts
				// it to 30, resets it and adds one progress step, so going from 0 to 100 takes
				// about 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						// Progress grows by exactly 1 per crossing, so the == 70 and == 100 checks
						// below are each met on their own call and cannot be stepped over.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Checked right after the step above, so the call that makes progress 100 ends the
				// run at once. Because progress is reset to 0 here, the mid-run and 70 checks
				// later in the same call cannot fire.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The run fields are cleared before the score is read, so this reset
						// happens even when the score is not 1. In that case no item, message or
						// refund follows.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The score set in the 50 to 70 window decides whether a roll happens at all.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Chance = 0.8 + 0.002 per liupai_liandao + 0.01 per LianGuChengGongLv.
						// With 50 and 5 that is 0.8 + 0.1 + 0.05 = 0.95. Once the sum reaches 1.0
						// the roll always passes, since Math.random() is below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// On success, slot 0 is emptied only when its item carries the
							// ben_ming_gu enchantment; an unenchanted item there stays. getOrThrow
							// throws if that enchantment key is not in the registry.
							if ((((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
									!= 0) {
								{
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										_menu.getSlots().get(0).set(ItemStack.EMPTY);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							{
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = new ItemStack(VeldeniaModItems.DING_GU_2.get()).copy();
									_setstack.setCount(1);
									if (_menu.getSlots().get(9).getItem().isEmpty())
										_menu.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// The chat line is sent from the server side only, and the false
							// argument puts it in chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the next
								// roll's chance by 2 × 0.002 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Resets the score to 0, so the next run must pass the mid-run
								// material check again. The dummy objective is created first if it
								// does not exist yet, because getOrCreatePlayerScore needs an
								// objective.
								Entity _ent = entity;
								net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
								net.minecraft.world.scores.Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Slots 10 to 17 hold the materials stored during the run, and
								// success consumes them. Only the last of these clears calls
								// broadcastChanges, which sends all eight changes to the client
								// together.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(10).set(ItemStack.EMPTY);
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(11).set(ItemStack.EMPTY);
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(12).set(ItemStack.EMPTY);
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(13).set(ItemStack.EMPTY);
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(14).set(ItemStack.EMPTY);
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(15).set(ItemStack.EMPTY);
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(16).set(ItemStack.EMPTY);
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// On a failed roll, each storage slot from 10 to 17 is handed back as
							// a copy. giveItemToPlayer puts it in the inventory and drops what
							// does not fit. Slot 0 and slot 9 are left as they are on this path.
							if (entity instanceof Player _player) {
								// The count is read from the slot again rather than from the copy.
								// When no MenuAccessor is open, both give an empty stack with
								// count 0.
								ItemStack _stktoadd = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)).copy();
								_stktoadd.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoadd = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY)).copy();
								_stktoadd.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoadd = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY)).copy();
								_stktoadd.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoadd = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY)).copy();
								_stktoadd.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoadd = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY)).copy();
								_stktoadd.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoadd = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY)).copy();
								_stktoadd.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoadd = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY)).copy();
								_stktoadd.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoadd = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY)).copy();
								_stktoadd.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
							}
							{
								// The originals are cleared only after every copy has been handed
								// back, in a second pass over the same eight slots.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(10).set(ItemStack.EMPTY);
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(11).set(ItemStack.EMPTY);
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(12).set(ItemStack.EMPTY);
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(13).set(ItemStack.EMPTY);
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(14).set(ItemStack.EMPTY);
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(15).set(ItemStack.EMPTY);
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(16).set(ItemStack.EMPTY);
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Damage is zhuanshu × 10 of the generic type, so zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced, to zuida_hunpo minus zhuanshu × 10,
								// so its current value does not matter. zuida_hunpo 100 with
								// zhuanshu 3 gives 70; zuida_hunpo 20 with zhuanshu 3 gives -10.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// Sends the same literal that the progress-70 ending sends.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The score is cleared on this path too, so both roll outcomes
								// leave it at 0.
								Entity _ent = entity;
								net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
								net.minecraft.world.scores.Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// This check runs before the progress-70 check below, so materials added on the
				// very call that progress reaches 70 still set the flag in time to avoid that
				// failure. The window is 50 to 70 inclusive, and it needs exactly 5 JINFENG in
				// slot 3, exactly 10 LUPI in slot 4, and slots 5 to 7 empty. A count of 6 or 9
				// does not match.
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.JINFENG.get() && getAmountInGUISlot(entity, 3) == 5)
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.LUPI.get() && getAmountInGUISlot(entity, 4) == 10)
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
					{
						// Setting the score to 1 marks the materials as added, and it also stops
						// this block from running again, since the block needs a score other than
						// 1.
						Entity _ent = entity;
						net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
						net.minecraft.world.scores.Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// For each input slot n from 2 to 7, an item carrying either ben_ming_gu or
					// lian_gu_shi_bao_liu is copied with its full count into storage slot n + 10.
					// The progress-100 ending later consumes or refunds it there. Unenchanted
					// inputs are not kept anywhere once their slots are emptied below.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
							!= 0
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
									!= 0) {
						{
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 2));
								// Slot 2 goes to storage slot 12 and is emptied right here, while
								// slots 3 to 7 are emptied together further down.
								_menu.getSlots().get(12).set(_setstack);
								_menu.getSlots().get(2).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
							!= 0
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
									!= 0) {
						{
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Slot 3 must hold exactly 5 JINFENG to get here, so an enchanted
								// stack is stored in slot 13 as 5.
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
							!= 0
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
									!= 0) {
						{
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// In the same way, an enchanted stack in slot 4 is stored in slot
								// 14 as its 10 LUPI.
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
							!= 0
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
									!= 0) {
						{
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
							!= 0
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
									!= 0) {
						{
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
							!= 0
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
									!= 0) {
						{
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					{
						// Slots 3 to 7 are emptied here. Slot 2 is emptied above only when it was copied.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
					}
					{
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
					}
					{
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
					}
					{
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
					}
					{
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Progress stays at 70 for about 30 calls, but the first of them with the score
				// unset ends the run and resets progress, so this failure fires at most once per
				// run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					if (getEntityScore("中途加材料", entity) != 1) {
						// Same cost as a failed roll: zhuanshu × 10 damage, and hunpo set to
						// zuida_hunpo minus zhuanshu × 10.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						// Returns whatever slots 10 to 17 hold, each copied at full stack size,
						// then clears them. With no MenuAccessor open, nothing is refunded or
						// cleared.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Written even though the score is not 1 here, so any other value it
							// held becomes 0.
							Entity _ent = entity;
							net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
							net.minecraft.world.scores.Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Ends the run like the progress-100 reset does; lg_ke keeps its
							// value.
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
	 * Returns 0 when the objective does not exist. Otherwise getOrCreatePlayerScore adds a 0 entry
	 * for a name that has none, so reading a score can create a score row.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
		net.minecraft.world.scores.Objective _so = _sc.getObjective(score);
		return _so != null ? _sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get() : 0;
	}

	/**
	 * 根据插槽ID获得物品数量
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Any entity that is not a player with a MenuAccessor menu open counts as 0, so the slot
		// checks in execute then read every count as empty.
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			ItemStack itemStack = accessor.getSlots().get(sltid).getItem();
			// A null stack counts as 0, and an empty stack already reports a count of 0.
			return itemStack != null ? itemStack.getCount() : 0;
		}
		return 0;
	}
}
