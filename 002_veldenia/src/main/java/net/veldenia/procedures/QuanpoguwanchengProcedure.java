/*
 * Advances a refinement that is under way while LianGu is set, then ends it with a product or a
 * failure. Each call adds one to lg_ke. Once GuFang is 300, every time lg_ke passes its threshold
 * it is turned into one step of LianGuJinDu. Between steps 50 and 70 the player may place mid-way
 * materials in menu slots 3 to 7, and a scoreboard objective holding 1 records that they were
 * taken. At step 70 without that mark the run fails; at step 100 with it, a weighted roll decides
 * between the product and a penalty, with all state in the PLAYER_VARIABLES attachment and the
 * scoreboard.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class QuanpoguwanchengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is set; on the server the 10-tick LIAN_GU_ZHONG effect at
		// amplifier 0 is added again on each call, so it ends soon after calls stop.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// lg_ke grows on every call, but only this branch turns it into progress.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 300) {
				// lg_ke / 20 >= 1.5 needs lg_ke of at least 30 for a floating type, or 40 under
				// integer division (39 / 20 gives 1); lg_ke then restarts at 0 and LianGuJinDu
				// gains one step.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu
							+ 1;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
				// At step 100 the run ends whatever the outcome: progress, GuFang and LianGu are
				// cleared before the roll, so later calls do nothing until a new run begins.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					// The success roll only happens if the mid-way materials were added
					if (getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) == 1) {
						// The chance starts at 0.7 and rises by 0.001 per point of liupai_liandao,
						// e.g. 50 points give 0.75; from 300 points on, Math.random() is always
						// below it.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001) {
							// On success a slot-0 item carrying the veldenia:ben_ming_gu
							// enchantment is cleared from the menu; with no such menu open the
							// stack is empty, its level is 0 and slot 0 is left alone.
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _story3) ? _story3.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
								if (entity instanceof Player _player)
									_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.QUANPUGU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server; each success adds 3 to
							// liupai_liandao, which raises the next roll's chance by 0.003.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							{
								// The mark goes back to 0, creating the objective if it is absent,
								// so the next run must add its materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						} else {
							// A failed roll costs health and hunpo scaled by zhuanshu: with
							// zhuanshu 2 the entity takes 20 generic damage and hunpo is set to
							// zuida_hunpo minus 20, not reduced from its current value.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
							{
								// Clearing the mark after a failed roll keeps the next run from
								// inheriting it.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// An absent objective reads as 0, which counts as materials not yet added; if the
				// step-100 block just ran, LianGuJinDu is 0 here and neither branch below can
				// fire.
				if (getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) != 1) {
					// Materials are accepted at steps 50 to 70 inclusive, and this test runs
					// before the step-70 failure test, so adding them at exactly 70 still saves
					// the run.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Each slot needs the exact item and count: slot 3 FANRENHUNPO x16, slot 4
						// BAISHOUQUANPI x1, slot 5 BAISHOUQUANYAN x2, slot 6 BAISHOUQUANROU x32,
						// slot 7 YIZHUANHUNPO x8; a stack of 17 in slot 3 fails just like a
						// missing one.
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _story5) ? _story5.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.FANRENHUNPO.get()) ? 1 : 0) == 1) {
							if (((getAmountInGUISlot(entity, 3) == 16) ? 1 : 0) == 1) {
								if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _story8)
										? _story8.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.BAISHOUQUANPI.get()) ? 1 : 0) == 1) {
									if (((getAmountInGUISlot(entity, 4) == 1) ? 1 : 0) == 1) {
										if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _story10)
												? _story10.getSlots().get(5).getItem()
												: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.BAISHOUQUANYAN.get()) ? 1 : 0) == 1) {
											if (((getAmountInGUISlot(entity, 5) == 2) ? 1 : 0) == 1) {
												if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _story11)
														? _story11.getSlots().get(6).getItem()
														: ItemStack.EMPTY)
														.getItem() == VeldeniaModItems.BAISHOUQUANROU.get()) ? 1 : 0) == 1) {
													if (((getAmountInGUISlot(entity, 6) == 32) ? 1 : 0) == 1) {
														if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _story12)
																? _story12.getSlots().get(7).getItem()
																: ItemStack.EMPTY)
																.getItem() == VeldeniaModItems.YIZHUANHUNPO.get()) ? 1 : 0) == 1) {
															if (((getAmountInGUISlot(entity, 7) == 8) ? 1 : 0) == 1) {
																{
																	Entity _ent = entity;
																	Scoreboard _sc = _ent.level().getScoreboard();
																	Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
																	if (_so == null)
																		_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"),
																				ObjectiveCriteria.RenderType.INTEGER, true, null);
																	// Once the mark is 1 the outer test keeps this
																	// branch from running again in the same run, and
																	// emptying slots 3 to 7 consumes the materials.
																	_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
																}
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
																	_menu.getSlots().get(3).set(ItemStack.EMPTY);
																	_menu.getSlots().get(4).set(ItemStack.EMPTY);
																	_menu.getSlots().get(5).set(ItemStack.EMPTY);
																	_menu.getSlots().get(6).set(ItemStack.EMPTY);
																	_menu.getSlots().get(7).set(ItemStack.EMPTY);
																}
																if (entity instanceof Player _player)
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
					// Reaching 70 without the mid-way materials fails the refinement
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) != 1) {
						// Failing at step 70 applies the same damage and hunpo penalty as a failed
						// roll at step 100.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							// Whatever sits in slots 10 through 17 is copied and handed to the
							// player before each slot is emptied, so those items go back to the
							// player.
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Both the mark and the run state are cleared; with LianGu false,
							// further calls do nothing until a new run is started.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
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
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when that objective does not exist;
	 * getOrCreatePlayerScore adds an entry for a holder that has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _objective = _scoreboard.getObjective(score);
		if (_objective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
		return 0;
	}

	/**
	 * Gives the stack count in menu slot sltid, or 0 for an empty slot, an entity that is not a
	 * player, or an open menu that is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (!stack.isEmpty()) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
