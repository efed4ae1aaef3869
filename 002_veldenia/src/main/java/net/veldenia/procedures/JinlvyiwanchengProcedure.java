/*
 * Advances a timed refining run kept in per-player data, one step per call to execute. While
 * LianGu is true, each call bumps the counter lg_ke, and when GuFang is 194 the counter is turned
 * into progress LianGuJinDu, which then triggers milestones. Two mid-way materials must be placed
 * in slots 0-7 of the open mod menu within progress 20-40 and 50-70. Taking each one sets a score
 * of 1 on its own scoreboard objective, and enchanted items from the first batch are held in slots
 * 10-17. Reaching 40 or 70 without the matching score fails the run, and reaching 100 with both
 * scores rolls for the product. The two helpers read a score and a slot count, returning 0 when
 * either is absent.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members, so it has no state of its own; all progress lives in the entity's
 * PLAYER_VARIABLES attachment and on the world scoreboard.
 */
public class JinlvyiwanchengProcedure {
	/**
	 * Each call handles one step. Every check reads the attachment again, so a value written
	 * earlier in the same call is already seen by the checks below it. The blocks run in a fixed
	 * order: the counter, the 100 check, the two material checks, then the 40 and 70 failure
	 * checks.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity does nothing. Every later branch assumes a non-null entity with the player
		// attachment.
		if (entity == null)
			return;
		// The whole procedure is gated on LianGu. The completion and failure paths set it to
		// false, so the calls after that do nothing until something else sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect is applied only on the server and lasts 10 ticks, with amplifier 0 and
			// neither ambient nor visible. It is renewed on every call, so it lapses shortly after
			// the calls stop.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// The counter grows on every call while LianGu is true, even when GuFang is not
				// 194. In that case nothing below converts or resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				// markSyncDirty flags the attachment so the changed value is synced. Every write
				// in this file is followed by the same call.
				_vars.markSyncDirty();
			}
			// Only the GuFang value 194 drives this recipe. Every milestone, material check and
			// failure below is nested in this test.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 194) {
				// Once lg_ke / 20 reaches 1.5, the counter is reset and progress gains exactly 1.
				// Progress therefore moves one unit per fixed number of calls and can never skip
				// the exact values 40, 70 and 100 tested below.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The counter is reset before progress is raised, so the next unit of
						// progress needs the full count of calls again.
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// refinement finished: success chance grows with the refining path and the success rate bonus
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Progress, GuFang and LianGu are all cleared before the roll. A run that
						// reaches 100 ends whether or not both materials were taken, and the roll
						// itself happens only once.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						// With GuFang at 0, the GuFang test above fails on later calls even if
						// LianGu were set again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both per-material scores must be exactly 1. If either is not, reaching 100
					// only clears the three fields: no product, no damage, no message, and slots
					// 10-17 are left as they are.
					if (JinlvyiwanchengProcedure.getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) == 1
							&& JinlvyiwanchengProcedure.getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) == 1) {
						// Math.random() returns a value in [0, 1), so the run succeeds with
						// probability 0.4 + liupai_liandao * 0.0005 + LianGuChengGongLv * 0.01.
						// For example, liupai_liandao 200 and LianGuChengGongLv 10 give 0.4 + 0.1
						// + 0.1 = 0.6. A sum of 1 or more always succeeds.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								// A fresh stack of the product with its count forced to 1. It is
								// built only when the player has a mod menu open, so a player with
								// another container open gets no product.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.JINLVYIGU.get()).copy();
								_setstack.setCount(1);
								// An occupied slot 9 is never overwritten. The product goes to the
								// player through ItemHandlerHelper instead.
								if (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).getItem().isEmpty())
									((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents to the client.
								_player.containerMenu.broadcastChanges();
							}
							// The success message is shown only on the server side. The false
							// argument sends it as a chat line rather than an action-bar overlay.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success raises liupai_liandao by 8, which adds 8 * 0.0005 =
								// 0.004 to the next success chance.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// The first material objective is created as a dummy integer
								// objective if it is absent, and this player's score on it is then
								// set to 0. The next run must therefore take the first material
								// again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								// The score is keyed by the entity's scoreboard name, the same key
								// getEntityScore reads.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// The same reset is applied to the second material objective, so
								// both scores start at 0 for the next run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the enchanted items held in slots 10-17 are cleared
							// without being returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
								// Runs after all eight slots are cleared, so the client gets a
								// single update.
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the items kept in slots 10-17 go back to the player
							if (entity instanceof Player _player) {
								// Each of the eight blocks copies one held slot (10 through 17)
								// and hands the copy to the player. Without the mod menu, the copy
								// is of an empty stack.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// The count is taken again from the slot through
								// getAmountInGUISlot, which gives the same count the copy already
								// has, or 0 when the menu is not a mod menu.
								_setstack.setCount(JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 10));
								// The copy goes to the player's inventory through
								// ItemHandlerHelper before the originals are cleared below.
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight copies have been given,
							// so every item is returned once and then removed from the menu.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
								// A single client update is sent after the clears.
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage is zhuanshu * 10 of generic damage; for example,
							// zhuanshu 3 deals 30. The same formula is used by the progress-40 and
							// progress-70 failures below.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set, not reduced: it becomes zuida_hunpo minus zhuanshu
								// * 10. With zuida_hunpo 100 and zhuanshu 3 it becomes 70,
								// whatever it was before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// The failure message is shown only on the server side, as a chat
							// line.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both material scores are cleared on failure as well, so a later
								// run needs both materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first mid-way material (progress 20-40): a gold block, iron skin gu and copper skin gu in slots 3-5
				if (JinlvyiwanchengProcedure.getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 0) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 1) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 2) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.GOLD_BLOCK.asItem()
								&& JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 3) == 1
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_PI_GU_2.get()
								&& JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 4) == 1
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU_2.get()
								&& JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 5) == 1
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 6) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 7) == 0)) {
					{
						// The first material has now been accepted. Setting its score to 1 makes
						// the score check above false on later calls, so the branch runs once per
						// run, and this also satisfies the progress-40 check below.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						// This 1 is the value the progress-100 check requires.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// items carrying either protective enchantment are kept aside in slots 13-17
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(3).getItem()
											: ItemStack.EMPTY)
													.getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						// Slot 3's stack is copied to hold slot 13 when it carries either
						// enchantment. Each source slot i maps to hold slot i + 10, and that is
						// where the completion paths look for items to clear or return.
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						// The copy already keeps the stack size; setCount reads it again from the
						// slot.
						_setstack.setCount(JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 3));
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// The same rule applies to slot 4 and hold slot 14. Without either
					// enchantment, the item is not kept and is lost when slots 0-7 are cleared
					// below.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(4).getItem()
											: ItemStack.EMPTY)
													.getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						// The copy of slot 4 is placed in hold slot 14 with its count.
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 4));
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// The same rule applies to slot 5 and hold slot 15.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(5).getItem()
											: ItemStack.EMPTY)
													.getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 5));
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// The same rule applies to slots 6 and 16. The entry check required slot 6 to
					// be empty, so under the current layout this branch finds nothing to keep.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(6).getItem()
											: ItemStack.EMPTY)
													.getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 6));
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// The same rule applies to slots 7 and 17. Slot 7 was also required empty by
					// the entry check.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(7).getItem()
											: ItemStack.EMPTY)
													.getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 7));
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// All input slots 0-7 are cleared last, so the copies above read the slots
					// before they are emptied.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
						// One client update covers the eight cleared input slots.
						_player.containerMenu.broadcastChanges();
					}
				}
				// second mid-way material (progress 50-70): three full stacks of gucaiyuanshi in slots 0-2
				if (JinlvyiwanchengProcedure.getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 0) == 64
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 1) == 64
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 2) == 64
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 3) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 4) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 5) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 6) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& JinlvyiwanchengProcedure.getAmountInGUISlot(entity, 7) == 0)) {
					{
						// Accepting the second material sets its score to 1, which stops this
						// branch from repeating and satisfies the progress-70 check below.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// The three stacks of gucaiyuanshi are used up by clearing slots 0-7. Unlike
					// the first material, nothing from this batch is kept.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// missing the first material by progress 40 fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40
						&& JinlvyiwanchengProcedure.getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1) {
					// The material check runs before this line in the same call. A first material
					// taken on the very call that reaches progress 40 still counts.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						// The same formula as on a failed roll: hunpo becomes zuida_hunpo minus
						// zhuanshu * 10.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Unlike the roll-failure path, this loop gives and clears each held slot in
					// turn and keeps whatever count the copy carries.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Slots 10 through 17 inclusive are visited: eight slots, matching the
						// eight hold slots filled when the first material is taken.
						for (int _sl = 10; _sl <= 17; _sl++) {
							// The copy is taken before the slot is cleared, so the item given out
							// is not the empty stack written on the next line.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// Each slot is cleared right after its item is given, so an item
							// cannot be given twice.
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						// One client update follows the whole loop.
						_player.containerMenu.broadcastChanges();
					}
					{
						// This resets a separate objective, created if absent, and not the two
						// per-material objectives read elsewhere in this file.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Progress, GuFang and LianGu are all cleared, so every later call stops
						// at the LianGu check until a new run is started.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// missing the second material by progress 70 fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70
						&& JinlvyiwanchengProcedure.getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1) {
					// The same failure as at progress 40, applied when the second material has not
					// been taken by progress 70. Since progress moves by 1 per conversion, the 40
					// and 70 failures cannot both fire on one call.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// The same loop returns and clears hold slots 10-17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Like the progress-40 failure, this resets the separate objective rather
						// than the two per-material objectives.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ending the run here clears the three fields, matching the other end
						// paths.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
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
	 * Returns this entity's score on the named objective, or 0 when the objective does not exist.
	 * Callers compare the result with 1, so a missing objective counts as not yet done.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack size in the given slot of the open mod menu, or 0 when the entity is not a
	 * player or has another menu open. The slot index is not range-checked.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			// An empty slot gives its empty stack's count. The null guard covers a slot that
			// returns no stack at all.
			if (stk != null)
				return stk.getCount();
		}
		// 0 is also what an empty slot reports, so callers cannot tell a missing menu from an
		// empty slot.
		return 0;
	}
}
