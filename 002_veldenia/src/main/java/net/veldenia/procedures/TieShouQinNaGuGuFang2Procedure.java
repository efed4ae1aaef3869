/*
 * Advances a player's refining run by one step on each call to execute, but only while the
 * player's LianGu flag is set and GuFang is 398. A call counter, lg_ke, turns every 30 calls into
 * one point of LianGuJinDu progress. At progress 100 the run ends, and if both mid-run material
 * steps were done, a random roll picks between success (an item placed in menu slot 9) and failure
 * (damage plus items handed back). Each material step is taken from menu slots 0-7 while progress
 * is in the 20-40 or 50-70 window and is recorded as a material score of 1; missing a step by
 * progress 40 or 70 fails the run early. State lives in the player's attached variables, the
 * scoreboard and the open menu's slots, and the two helpers return 0 whenever there is no score or
 * slot to read.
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Keeps no state of its own: each call rereads everything from the player's attached variables,
 * the scoreboard and the open menu, so any number of calls can be interleaved across players.
 */
public class TieShouQinNaGuGuFang2Procedure {
	/**
	 * Each call is one sub-step of the run. Every branch reads the variables afresh, so a write
	 * made earlier in the same call is already visible to the checks that follow it.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates the whole run. Every ending path (reaching 100, or missing either deadline)
		// clears LianGu along with GuFang and LianGuJinDu, so later calls do nothing until LianGu
		// is set true again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			if (entity instanceof LivingEntity _entity) {
				// Server side only: 10 ticks, amplifier 0, not ambient, no particles. Because it
				// is reapplied on every call, it stays active only while calls keep arriving.
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				// Counts calls; as in every write block here, the attachment is changed in place
				// and then marked dirty.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only recipe 398 is handled. With any other GuFang value, lg_ke still grows on each
			// call but is never reset here.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 398) {
				// Progress advances once lg_ke / 20 reaches 1.5. lg_ke is a double, so this needs
				// lg_ke >= 30. Progress rises by at most 1 per call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Worked example: starting from 0, lg_ke reaches 30 on the 30th call and
						// is then reset. So each progress point costs 30 calls, and a full run
						// from 0 to 100 costs 3000 calls.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Reaching 100 ends the run, and the variables are cleared first. The checks
				// further down in this same call therefore see progress 0, so no window or
				// deadline can fire. A result is rolled only when both material scores are 1.
				// Otherwise the run just stops, leaving slots 10-17 and both scores as they were.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					if (getEntityScore("中途加材料1", entity) == 1) {
						if (getEntityScore("中途加材料2", entity) == 1) {
							// Success chance is 0.2, plus 0.00025 per liupai_liandao point, plus
							// 0.01 per LianGuChengGongLv point. For example, 400 and 10 give 0.2 +
							// 0.1 + 0.1 = 0.4. The reset above leaves both inputs untouched. Once
							// the sum reaches 1, the roll always succeeds, because Math.random is
							// below 1.
							if (Math.random() < 0.2 + 0.00025 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 0.01 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. This and every slot write
								// below need the player's open menu to be a MenuAccessor with at
								// least 18 slots; with any other menu the writes are skipped but
								// the variable and score changes still happen.
								if (entity instanceof Player _player
										&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _containerAccess) {
									ItemStack _setstack = new ItemStack(VeldeniaModItems.TIE_SHOU_QIN_NA_GU.get()).copy();
									_setstack.setCount(1);
									if (_containerAccess.getSlots().get(9).getItem().isEmpty())
										_containerAccess.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// Pushes the slot edit to the client viewing the menu; every
									// slot-writing block ends with this call.
									_player.containerMenu.broadcastChanges();
								}
								// Sent only on the server. The success text differs from the
								// failure text, and all three failure paths send the same failure
								// text.
								if (entity instanceof Player _player && !_player.level().isClientSide()) {
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
								}
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									// Each success adds 20, which raises the chance on later runs
									// by 20 × 0.00025 = 0.005.
									_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 20;
									_vars.markSyncDirty();
								}
								{
									// Sets the first material score back to 0 so that the next run
									// must supply material step one again. The objective is
									// created first if it is missing, because
									// getOrCreatePlayerScore needs an existing objective.
									Entity _ent = entity;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
									if (_so == null) {
										_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
												ObjectiveCriteria.RenderType.INTEGER, true, null);
									}
									// forNameOnly keys the score by the entity's scoreboard name,
									// the same key the getEntityScore helper reads.
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
								}
								{
									// Same reset for the second material score.
									Entity _ent = entity;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
									if (_so == null) {
										_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
												ObjectiveCriteria.RenderType.INTEGER, true, null);
									}
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
								}
								// On success, whatever is held in slots 10-17, including items
								// kept by step one, is consumed rather than returned.
								if (entity instanceof Player _player
										&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _containerAccess) {
									_containerAccess.getSlots().get(10).set(ItemStack.EMPTY);
									_containerAccess.getSlots().get(11).set(ItemStack.EMPTY);
									_containerAccess.getSlots().get(12).set(ItemStack.EMPTY);
									_containerAccess.getSlots().get(13).set(ItemStack.EMPTY);
									_containerAccess.getSlots().get(14).set(ItemStack.EMPTY);
									_containerAccess.getSlots().get(15).set(ItemStack.EMPTY);
									_containerAccess.getSlots().get(16).set(ItemStack.EMPTY);
									_containerAccess.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							} else {
								if (entity instanceof Player _player) {
									// Failure hands back each of slots 10-17 as a copy carrying
									// the slot's own count. When the menu is not a MenuAccessor,
									// the copy comes from an empty stack and its count is 0.
									ItemStack _setstack = (entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2
											? _slots2.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 10));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots3
											? _slots3.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 11));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4
											? _slots4.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 12));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots5
											? _slots5.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 13));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots6
											? _slots6.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 14));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots7
											? _slots7.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 15));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots8
											? _slots8.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 16));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots9
											? _slots9.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 17));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								// Slots are cleared only after all eight hand-backs, so each
								// hand-back reads its slot before that slot is emptied.
								if (entity instanceof Player _player
										&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _containerAccess) {
									_containerAccess.getSlots().get(10).set(ItemStack.EMPTY);
									_containerAccess.getSlots().get(11).set(ItemStack.EMPTY);
									_containerAccess.getSlots().get(12).set(ItemStack.EMPTY);
									_containerAccess.getSlots().get(13).set(ItemStack.EMPTY);
									_containerAccess.getSlots().get(14).set(ItemStack.EMPTY);
									_containerAccess.getSlots().get(15).set(ItemStack.EMPTY);
									_containerAccess.getSlots().get(16).set(ItemStack.EMPTY);
									_containerAccess.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
								// Final-failure damage is zhuanshu × 1000. For example, zhuanshu 2
								// deals 2000 generic damage, a hundred times the deadline penalty
								// below.
								entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									// hunpo is set, not reduced: it becomes zuida_hunpo minus 10
									// per zhuanshu, for example 100 − 2 × 10 = 80, whatever its
									// earlier value.
									_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
									_vars.markSyncDirty();
								}
								if (entity instanceof Player _player && !_player.level().isClientSide()) {
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
								}
								{
									Entity _ent = entity;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
									if (_so == null) {
										_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
												ObjectiveCriteria.RenderType.INTEGER, true, null);
									}
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
								}
								{
									Entity _ent = entity;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
									if (_so == null) {
										_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
												ObjectiveCriteria.RenderType.INTEGER, true, null);
									}
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
								}
							}
						}
					}
				}
				// true ^ x is the negation of x, so this window runs only while step one is not
				// yet done. It is open for progress 20 to 40 inclusive, and it is checked before
				// the progress-40 deadline further down. So a correct loadout on the very call
				// that reaches 40 still counts.
				if (true ^ (getEntityScore("中途加材料1", entity) == 1)) {
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20) {
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
							// The menu must hold exactly this loadout: slots 0-2 empty, slot 3
							// exactly 64 GUCAIYUANSHI, slots 4 and 5 one JINGTIEPIGU each, slots 6
							// and 7 one TIE_PI_GU_3 each. Counts must match exactly, so 63 in slot
							// 3 or 2 in slot 4 fails. An empty slot reports air with count 0, and
							// a menu of another type reads as all empty, so it fails at slot 3.
							if ((entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots17
									? _slots17.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
								if (getAmountInGUISlot(entity, 0) == 0) {
									if ((entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots20
											? _slots20.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
										if (getAmountInGUISlot(entity, 1) == 0) {
											if ((entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots23
													? _slots23.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
												if (getAmountInGUISlot(entity, 2) == 0) {
													if ((entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots26
															? _slots26.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
														if (getAmountInGUISlot(entity, 3) == 64) {
															if ((entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots29
																	? _slots29.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINGTIEPIGU.get()) {
																if (getAmountInGUISlot(entity, 4) == 1) {
																	if ((entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots32
																			? _slots32.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINGTIEPIGU.get()) {
																		if (getAmountInGUISlot(entity, 5) == 1) {
																			if ((entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots35
																					? _slots35.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_PI_GU_3.get()) {
																				if (getAmountInGUISlot(entity, 6) == 1) {
																					if ((entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots38
																							? _slots38.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_PI_GU_3.get()) {
																						if (getAmountInGUISlot(entity, 7) == 1) {
																							if (1 == 1) {
																								{
																									Entity _ent = entity;
																									Scoreboard _sc = _ent.level().getScoreboard();
																									Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
																									if (_so == null) {
																										_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
																												ObjectiveCriteria.RenderType.INTEGER, true, null);
																									}
																									// A score of 1 marks step one done. That closes this
																									// window and disarms the progress-40 deadline for
																									// the rest of the run.
																									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
																								}
																								// For each of slots 3-7, a stack carrying
																								// ben_ming_gu or lian_gu_shi_bao_liu at any level is
																								// copied ten slots up (3 to 13 through 7 to 17)
																								// before the inputs are wiped. Those items survive
																								// the step and are returned if the run fails.
																								// getOrThrow throws when an enchantment key is
																								// absent from the registry.
																								if ((((entity instanceof Player _plrCldCM0
																										&& _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots41
																												? _slots41.getSlots().get(3).getItem()
																												: ItemStack.EMPTY).getEnchantmentLevel(
																														(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
																										: 0) == 1
																										|| (((entity instanceof Player _plrCldCM0
																												&& _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots43
																														? _slots43.getSlots().get(3).getItem()
																														: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																																.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																																		ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
																									if (entity instanceof Player _player
																											&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _containerAccess) {
																										ItemStack _setstack = (entity instanceof Player _plrCldCM0
																												&& _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots45
																														? _slots45.getSlots().get(3).getItem()
																														: ItemStack.EMPTY).copy();
																										_setstack.setCount(getAmountInGUISlot(entity, 3));
																										_containerAccess.getSlots().get(13).set(_setstack);
																										_player.containerMenu.broadcastChanges();
																									}
																								}
																								// Same keep rule for slot 4, copied into slot 14.
																								if ((((entity instanceof Player _plrCldCM0
																										&& _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots47
																												? _slots47.getSlots().get(4).getItem()
																												: ItemStack.EMPTY).getEnchantmentLevel(
																														(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
																										: 0) == 1
																										|| (((entity instanceof Player _plrCldCM0
																												&& _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots49
																														? _slots49.getSlots().get(4).getItem()
																														: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																																.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																																		ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
																									if (entity instanceof Player _player
																											&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _containerAccess) {
																										ItemStack _setstack = (entity instanceof Player _plrCldCM0
																												&& _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots51
																														? _slots51.getSlots().get(4).getItem()
																														: ItemStack.EMPTY).copy();
																										_setstack.setCount(getAmountInGUISlot(entity, 4));
																										_containerAccess.getSlots().get(14).set(_setstack);
																										_player.containerMenu.broadcastChanges();
																									}
																								}
																								// Same keep rule for slot 5, copied into slot 15.
																								if ((((entity instanceof Player _plrCldCM0
																										&& _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots53
																												? _slots53.getSlots().get(5).getItem()
																												: ItemStack.EMPTY).getEnchantmentLevel(
																														(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
																										: 0) == 1
																										|| (((entity instanceof Player _plrCldCM0
																												&& _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots55
																														? _slots55.getSlots().get(5).getItem()
																														: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																																.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																																		ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
																									if (entity instanceof Player _player
																											&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _containerAccess) {
																										ItemStack _setstack = (entity instanceof Player _plrCldCM0
																												&& _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots57
																														? _slots57.getSlots().get(5).getItem()
																														: ItemStack.EMPTY).copy();
																										_setstack.setCount(getAmountInGUISlot(entity, 5));
																										_containerAccess.getSlots().get(15).set(_setstack);
																										_player.containerMenu.broadcastChanges();
																									}
																								}
																								// Same keep rule for slot 6, copied into slot 16.
																								if ((((entity instanceof Player _plrCldCM0
																										&& _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots59
																												? _slots59.getSlots().get(6).getItem()
																												: ItemStack.EMPTY).getEnchantmentLevel(
																														(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
																										: 0) == 1
																										|| (((entity instanceof Player _plrCldCM0
																												&& _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots61
																														? _slots61.getSlots().get(6).getItem()
																														: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																																.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																																		ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
																									if (entity instanceof Player _player
																											&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _containerAccess) {
																										ItemStack _setstack = (entity instanceof Player _plrCldCM0
																												&& _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots63
																														? _slots63.getSlots().get(6).getItem()
																														: ItemStack.EMPTY).copy();
																										_setstack.setCount(getAmountInGUISlot(entity, 6));
																										_containerAccess.getSlots().get(16).set(_setstack);
																										_player.containerMenu.broadcastChanges();
																									}
																								}
																								// Same keep rule for slot 7, copied into slot 17.
																								if ((((entity instanceof Player _plrCldCM0
																										&& _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots65
																												? _slots65.getSlots().get(7).getItem()
																												: ItemStack.EMPTY).getEnchantmentLevel(
																														(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
																										: 0) == 1
																										|| (((entity instanceof Player _plrCldCM0
																												&& _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots67
																														? _slots67.getSlots().get(7).getItem()
																														: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																																.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																																		ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
																									if (entity instanceof Player _player
																											&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _containerAccess) {
																										ItemStack _setstack = (entity instanceof Player _plrCldCM0
																												&& _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots69
																														? _slots69.getSlots().get(7).getItem()
																														: ItemStack.EMPTY).copy();
																										_setstack.setCount(getAmountInGUISlot(entity, 7));
																										_containerAccess.getSlots().get(17).set(_setstack);
																										_player.containerMenu.broadcastChanges();
																									}
																								}
																								// All eight input slots are emptied whether or not
																								// anything was kept, which consumes the loadout.
																								if (entity instanceof Player _player
																										&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _containerAccess) {
																									_containerAccess.getSlots().get(0).set(ItemStack.EMPTY);
																									_containerAccess.getSlots().get(1).set(ItemStack.EMPTY);
																									_containerAccess.getSlots().get(2).set(ItemStack.EMPTY);
																									_containerAccess.getSlots().get(3).set(ItemStack.EMPTY);
																									_containerAccess.getSlots().get(4).set(ItemStack.EMPTY);
																									_containerAccess.getSlots().get(5).set(ItemStack.EMPTY);
																									_containerAccess.getSlots().get(6).set(ItemStack.EMPTY);
																									_containerAccess.getSlots().get(7).set(ItemStack.EMPTY);
																									_player.containerMenu.broadcastChanges();
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Step two is open while progress is 50 to 70 inclusive and the second score is
				// not 1. It expects the reverse layout of step one: exactly 64 GUCAIYUANSHI in
				// each of slots 0-2 (192 in all) and slots 3-7 empty. Nothing is kept here; the
				// inputs are simply cleared once the score is set.
				if (true ^ (getEntityScore("中途加材料2", entity) == 1)) {
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50) {
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
							if ((entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots82
									? _slots82.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
								if (getAmountInGUISlot(entity, 0) == 64) {
									if ((entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots85
											? _slots85.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
										if (getAmountInGUISlot(entity, 1) == 64) {
											if ((entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots88
													? _slots88.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
												if (getAmountInGUISlot(entity, 2) == 64) {
													if ((entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots91
															? _slots91.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
														if (getAmountInGUISlot(entity, 3) == 0) {
															if ((entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots94
																	? _slots94.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
																if (getAmountInGUISlot(entity, 4) == 0) {
																	if ((entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots97
																			? _slots97.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
																		if (getAmountInGUISlot(entity, 5) == 0) {
																			if ((entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots100
																					? _slots100.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
																				if (getAmountInGUISlot(entity, 6) == 0) {
																					if ((entity instanceof Player _plrCldCM0 && _plrCldCM0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots103
																							? _slots103.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
																						if (getAmountInGUISlot(entity, 7) == 0) {
																							if (1 == 1) {
																								{
																									Entity _ent = entity;
																									Scoreboard _sc = _ent.level().getScoreboard();
																									Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
																									if (_so == null) {
																										_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
																												ObjectiveCriteria.RenderType.INTEGER, true, null);
																									}
																									// Marks step two done, which disarms the progress-70
																									// deadline.
																									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
																								}
																								if (entity instanceof Player _player
																										&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _containerAccess) {
																									_containerAccess.getSlots().get(0).set(ItemStack.EMPTY);
																									_containerAccess.getSlots().get(1).set(ItemStack.EMPTY);
																									_containerAccess.getSlots().get(2).set(ItemStack.EMPTY);
																									_containerAccess.getSlots().get(3).set(ItemStack.EMPTY);
																									_containerAccess.getSlots().get(4).set(ItemStack.EMPTY);
																									_containerAccess.getSlots().get(5).set(ItemStack.EMPTY);
																									_containerAccess.getSlots().get(6).set(ItemStack.EMPTY);
																									_containerAccess.getSlots().get(7).set(ItemStack.EMPTY);
																									_player.containerMenu.broadcastChanges();
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Step-one deadline: when progress equals 40 and the first score is not 1, the run
				// fails. Progress stays at 40 for 30 calls, but the reset at the end of this
				// branch clears LianGu, so the branch fires at most once per run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40) {
					if (true ^ (getEntityScore("中途加材料1", entity) == 1)) {
						// Deadline damage is only zhuanshu × 10, for example 20 for zhuanshu 2,
						// but hunpo is set by the same rule as in the final failure.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							// Returns and empties slots 10-17 one at a time. Each stack is copied
							// before its slot is cleared, so the player receives an independent
							// stack.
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
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null) {
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER,
										true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Ends the run the same way completion does, so later calls skip
							// everything until LianGu is set again.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0;
							_vars.GuFang = 0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
				// Step-two deadline at progress 70, mirroring the progress-40 branch. The 50-70
				// window above runs first in the same call, so supplying the loadout on the call
				// that reaches 70 still avoids this.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					if (true ^ (getEntityScore("中途加材料2", entity) == 1)) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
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
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null) {
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER,
										true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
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
	 * Returns the entity's value in the named objective, or 0 when the objective does not exist.
	 * When the objective exists, getOrCreatePlayerScore also creates a zero entry for an entity
	 * that has none, so an unset score reads as 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		} else {
			return 0;
		}
	}

	/**
	 * Returns the item count in one slot of the open menu. It returns 0 for a non-player, for a
	 * menu that is not a MenuAccessor, and for an empty slot, because an empty stack counts 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
			ItemStack stack = _slots.getSlots().get(sltid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
