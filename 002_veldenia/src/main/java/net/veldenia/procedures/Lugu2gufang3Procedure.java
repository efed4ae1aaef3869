/*
 * Runs one step of a per-player refining process on each call, using fields of the player's
 * PLAYER_VARIABLES data, scoreboard scores and the slots of the player's open mod menu. While
 * LianGu is true, each call refreshes a short effect and counts lg_ke, and when GuFang equals 625
 * every 30 counts add one point of LianGuJinDu progress. Between progress 50 and 70 a fixed set of
 * materials in slots 3 to 7 sets a scoreboard score to 1, and reaching 70 while the 中途加材料 score is
 * not 1 fails the attempt. At 100 the state is cleared, and with that score at 1 a random roll
 * either yields one LU_GU_2 item or hands back slots 10 to 17 and applies a penalty. The two
 * private helpers read a score and a slot count, and each returns 0 when the objective, player or
 * menu is missing.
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

public class Lugu2gufang3Procedure {
	/**
	 * Each call does at most one progress step, so repeated calls drive the whole attempt. Every
	 * slot read or write first checks that the entity is a Player whose open menu is a
	 * MenuAccessor. When that check fails, reads act as an empty stack and writes are skipped, but
	 * the variable, damage and scoreboard changes still happen.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The ends at 100 and at a failed 70 both set LianGu to false, so after either end later
		// calls do nothing until LianGu is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks and is applied again on every call, so it stays active
			// only while calls keep coming. The two false flags turn off its ambient and particle
			// display, and it is added only on the server side.
			if (entity instanceof LivingEntity _livingEntity11 && !_livingEntity11.level().isClientSide())
				_livingEntity11.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows on every call while LianGu is true, even when GuFang is not 625, so
				// a count built up before then carries into the first progress step.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Progress, the mid-way step and both end checks all need GuFang to be exactly 625.
			// With any other value the process only keeps counting lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 625.0) {
				// lg_ke / 20.0 >= 1.5 holds from lg_ke = 30. Starting from 0, the 30th call passes
				// this check, resets the counter and adds one progress point, so 100 points take
				// 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The counter is set to 0 instead of reduced by 30, so any excess counted
						// before GuFang reached 625 counts only toward the first step.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress rises only in steps of 1, so it lands exactly on 100. The reset below
				// runs before the roll and before the later checks, so the 50–70 and 70 checks
				// further down in this same call read a progress of 0 and do nothing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						// Clearing GuFang and LianGu stops both the counting and the 625 gate, so
						// the attempt ends here whatever the roll decides.
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Only a score of 1 leads to the roll. With any other score the state is
					// already cleared and nothing is produced or handed back. For the roll, with
					// liupai_liandao 50 and LianGuChengGongLv 5 the threshold is 0.8 + 0.1 + 0.05
					// = 0.95. Because Math.random() is always below 1, any bonus sum of 0.2 or
					// more makes success certain.
					if (Lugu2gufang3Procedure.getEntityScore("中途加材料", entity) == 1) {
						// Success chance grows with the refining path level and the success rate bonus
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// On success, a stack in slot 0 that carries the ben_ming_gu
							// enchantment at any level is removed, and an unenchanted slot 0 is
							// left alone. Both the registry lookup and getOrThrow throw if that
							// enchantment key is not registered.
							if ((((entity instanceof Player _plMenu2 && _plMenu2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(0).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) {
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									player.containerMenu.broadcastChanges();
								}
							}
							// The product is created only when the menu check passes. Without a
							// matching menu no item is given, yet the rest of the success path
							// still runs.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.LU_GU_2.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(player, _setstack);
								player.containerMenu.broadcastChanges();
							}
							// Both outcomes send a fixed literal from the server side only. The
							// false flag puts the message in chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which by the roll formula
								// raises later success chances by 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Sets the player's score on the objective with this escaped name
								// to 0. If no objective has that name, a dummy integer objective
								// is created first, so the write never targets a null objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10 through 17 are emptied without being handed
							// back, so the stacks held there are used up by the product. Each slot
							// repeats the menu check on its own.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
						} else {
							// On a failed roll, each of slots 10 to 17 is copied with its current
							// count from getAmountInGUISlot and given to the player. The clearing
							// runs only after all eight gifts, so every gift still reads its
							// slot's stack. An empty slot yields a copy with count 0.
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plMenu && _plMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(Lugu2gufang3Procedure.getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plMenu && _plMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(Lugu2gufang3Procedure.getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plMenu && _plMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(Lugu2gufang3Procedure.getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plMenu && _plMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(Lugu2gufang3Procedure.getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plMenu && _plMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(Lugu2gufang3Procedure.getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plMenu && _plMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(Lugu2gufang3Procedure.getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plMenu && _plMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(Lugu2gufang3Procedure.getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plMenu && _plMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(Lugu2gufang3Procedure.getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// These clears come after the gifts above, so the stacks have already
							// been handed back and are not lost.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							// The damage is generic and equals zhuanshu * 10. With zhuanshu 3 the
							// player takes 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced, to zuida_hunpo minus zhuanshu * 10.
								// With zuida_hunpo 100 and zhuanshu 3 it becomes 70, whatever
								// value it had before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The failure path writes the same 0 score as the success path,
								// creating the objective if needed.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Materials added mid-way: checked while progress is between 50 and 70
				if (!(Lugu2gufang3Procedure.getEntityScore("中途加材料", entity) == 1)) {
					// The range includes both 50 and 70. This step runs before the check for
					// exactly 70 below, so materials loaded on the call that brings progress to 70
					// are handled before that check reads the score.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Materials are accepted only with exactly one JINFENG in slot 3, exactly
						// five LUJIAO in slot 4, and slots 5 to 7 empty. Any other count, such as
						// two JINFENG, is ignored and retried on the next call.
						if ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINFENG.get()
								&& Lugu2gufang3Procedure.getAmountInGUISlot(entity, 3) == 1) {
							// getAmountInGUISlot gives 0 when the menu check fails, so every count
							// test here fails and the step is skipped without a matching menu.
							if ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUJIAO.get()
									&& Lugu2gufang3Procedure.getAmountInGUISlot(entity, 4) == 5) {
								// An empty slot reads as AIR with count 0. Both are required, so
								// any item at all in slots 5, 6 or 7 blocks the step until it is
								// removed.
								if ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& Lugu2gufang3Procedure.getAmountInGUISlot(entity, 5) == 0) {
									if ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& Lugu2gufang3Procedure.getAmountInGUISlot(entity, 6) == 0
											&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& Lugu2gufang3Procedure.getAmountInGUISlot(entity, 7) == 0) {
										{
											Entity _ent = entity;
											Scoreboard _sc = _ent.level().getScoreboard();
											Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
											if (_so == null) {
												_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
											}
											// Sets this objective's score to 1 before any slot
											// moves, creating the objective if it is missing.
											_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
										}
										// Slot 2 moves to slot 12 only when its stack carries
										// ben_ming_gu or lian_gu_shi_bao_liu at any level. The
										// copy keeps the full count and replaces whatever slot 12
										// held, and slot 2 is emptied only in that case.
										if (((((entity instanceof Player _plMenu4 && _plMenu4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(2).getItem() : ItemStack.EMPTY))
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
												|| (((entity instanceof Player _plMenu6 && _plMenu6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(2).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plMenu6 && _plMenu6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu71
														? _menu71.getSlots().get(2).getItem()
														: ItemStack.EMPTY).copy();
												_setstack.setCount(Lugu2gufang3Procedure.getAmountInGUISlot(entity, 2));
												_menu.getSlots().get(12).set(_setstack);
												_menu.getSlots().get(2).set(ItemStack.EMPTY);
												player.containerMenu.broadcastChanges();
											}
										}
										// Slots 3 to 7 follow the same enchantment rule onto slots
										// 13 to 17, but the source slot is not cleared here. All
										// five are emptied below in any case, so an unenchanted
										// JINFENG or LUJIAO is used up. Slots 5 to 7 are empty by
										// the checks above, and an empty stack has enchantment
										// level 0, so nothing is copied from them.
										if (((((entity instanceof Player _plMenu6 && _plMenu6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(3).getItem() : ItemStack.EMPTY))
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
												|| (((entity instanceof Player _plMenu7 && _plMenu7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get(3).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plMenu7 && _plMenu7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73
														? _menu73.getSlots().get(3).getItem()
														: ItemStack.EMPTY).copy();
												_setstack.setCount(Lugu2gufang3Procedure.getAmountInGUISlot(entity, 3));
												_menu.getSlots().get(13).set(_setstack);
												player.containerMenu.broadcastChanges();
											}
										}
										if (((((entity instanceof Player _plMenu7 && _plMenu7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get(4).getItem() : ItemStack.EMPTY))
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
												|| (((entity instanceof Player _plMenu8 && _plMenu8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(4).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plMenu8 && _plMenu8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu84
														? _menu84.getSlots().get(4).getItem()
														: ItemStack.EMPTY).copy();
												_setstack.setCount(Lugu2gufang3Procedure.getAmountInGUISlot(entity, 4));
												_menu.getSlots().get(14).set(_setstack);
												player.containerMenu.broadcastChanges();
											}
										}
										if (((((entity instanceof Player _plMenu8 && _plMenu8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(5).getItem() : ItemStack.EMPTY))
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
												|| (((entity instanceof Player _plMenu9 && _plMenu9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9 ? _menu9.getSlots().get(5).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plMenu9 && _plMenu9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu95
														? _menu95.getSlots().get(5).getItem()
														: ItemStack.EMPTY).copy();
												_setstack.setCount(Lugu2gufang3Procedure.getAmountInGUISlot(entity, 5));
												_menu.getSlots().get(15).set(_setstack);
												player.containerMenu.broadcastChanges();
											}
										}
										if (((((entity instanceof Player _plMenu9 && _plMenu9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9 ? _menu9.getSlots().get(6).getItem() : ItemStack.EMPTY))
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
												|| (((entity instanceof Player _plMenu10 && _plMenu10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10 ? _menu10.getSlots().get(6).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plMenu10 && _plMenu10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu106
														? _menu106.getSlots().get(6).getItem()
														: ItemStack.EMPTY).copy();
												_setstack.setCount(Lugu2gufang3Procedure.getAmountInGUISlot(entity, 6));
												_menu.getSlots().get(16).set(_setstack);
												player.containerMenu.broadcastChanges();
											}
										}
										if (((((entity instanceof Player _plMenu10 && _plMenu10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10 ? _menu10.getSlots().get(7).getItem() : ItemStack.EMPTY))
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
												|| (((entity instanceof Player _plMenu11 && _plMenu11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11 ? _menu11.getSlots().get(7).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plMenu11 && _plMenu11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu117
														? _menu117.getSlots().get(7).getItem()
														: ItemStack.EMPTY).copy();
												_setstack.setCount(Lugu2gufang3Procedure.getAmountInGUISlot(entity, 7));
												_menu.getSlots().get(17).set(_setstack);
												player.containerMenu.broadcastChanges();
											}
										}
										// Slots 3 through 7 are cleared after the copies above, so
										// enchanted stacks live on only in slots 13 through 17.
										// Slot 2 is emptied above only when moved.
										if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											// Each of the five clears repeats the menu check, and
											// the clears run whatever the enchantment results
											// were.
											_menu.getSlots().get(3).set(ItemStack.EMPTY);
											player.containerMenu.broadcastChanges();
										}
										if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(4).set(ItemStack.EMPTY);
											player.containerMenu.broadcastChanges();
										}
										if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(5).set(ItemStack.EMPTY);
											player.containerMenu.broadcastChanges();
										}
										if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(6).set(ItemStack.EMPTY);
											player.containerMenu.broadcastChanges();
										}
										if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(7).set(ItemStack.EMPTY);
											player.containerMenu.broadcastChanges();
										}
									}
								}
							}
						}
					}
				}
				// Progress reaches exactly 70 only through the single-step increment. Without the
				// mid-way score, the attempt fails here: the same damage and hunpo reset as a
				// failed roll, the score is reset, and the refining state is cleared. The stacks
				// kept in slots 10–17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70.0) {
					// Reaching this line needs progress to be exactly 70 and the 中途加材料 score not
					// 1. With zhuanshu 2 the player takes 20 damage and hunpo becomes zuida_hunpo
					// − 20.
					if (!(Lugu2gufang3Procedure.getEntityScore("中途加材料", entity) == 1)) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// This loop copies each whole stack with its own count, gives it to the
						// player and then empties the slot. It broadcasts once after all eight
						// slots, unlike the slot-by-slot code of the failed roll.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// The score is written as 0 here as on the other two end paths, so
							// every end of an attempt leaves this objective at 0 for the player.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null) {
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// This reset comes last. Setting LianGu to false makes later calls
							// return at the LianGu check, and progress 0 with GuFang 0 leaves no
							// branch to re-enter.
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
	 * Returns 0 when no objective has the given name, so a missing objective reads the same as a
	 * score of 0. When the objective exists, getOrCreatePlayerScore adds an entry for the player's
	 * scoreboard name if there is none yet.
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
	 * Reads the count of slot sltid in the player's open MenuAccessor menu. A non-player entity, a
	 * different menu or an empty slot all give 0, which is what the callers' "== 0" empty-slot
	 * tests and their exact-count tests depend on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		ItemStack stack = ItemStack.EMPTY;
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			stack = _menu.getSlots().get(sltid).getItem();
		}
		// The isEmpty test is what makes an empty stack report 0 here, whatever count it holds.
		if (!stack.isEmpty())
			return stack.getCount();
		else
			return 0;
	}
}
