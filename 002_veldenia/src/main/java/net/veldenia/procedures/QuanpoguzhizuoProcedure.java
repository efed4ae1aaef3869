/*
 * Starts a refinement when the open menu holds exactly the required setup: a QUANPOGUGUFANG in
 * slot 8, one DAHUNGU each in slots 0 and 1, one YU_QUAN_GU_2 in slot 2, and nothing in slots 3 to
 * 7. Only when LianGu is false and every check passes does it use up the inputs, clear the
 * scoreboard mark for mid-way materials, and set GuFang to 300 with LianGuJinDu and lg_ke at 0.
 * Those PLAYER_VARIABLES values are the starting state that QuanpoguwanchengProcedure advances
 * while LianGu is set, and slot 8 stays in place.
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

public class QuanpoguzhizuoProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// With no MenuAccessor menu open, every slot reads as an empty stack, so the item tests
		// fail and nothing happens; requiring LianGu false keeps a run under way from being
		// restarted.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _story3) ? _story3.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.QUANPOGUGUFANG.get())
				&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _story5) ? _story5.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.DAHUNGU.get()) ? 1 : 0) == 1)) {
			// Counts are exact: two DAHUNGU stacked in slot 0 fail here even though the item
			// matches.
			if (((getAmountInGUISlot(entity, 0) == 1) ? 1 : 0) == 1) {
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _story8) ? _story8.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.DAHUNGU.get()) ? 1 : 0) == 1) {
					if (((getAmountInGUISlot(entity, 1) == 1) ? 1 : 0) == 1) {
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _story11)
								? _story11.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.YU_QUAN_GU_2.get()) ? 1 : 0) == 1) {
							if (((getAmountInGUISlot(entity, 2) == 1) ? 1 : 0) == 1) {
								// An empty stack reports the air item with count 0, so slots 3 to
								// 7 pass only when empty; these are the slots the mid-way
								// materials are checked in later.
								if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _story14)
										? _story14.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1) {
									if (((getAmountInGUISlot(entity, 3) == 0) ? 1 : 0) == 1) {
										if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _story17)
												? _story17.getSlots().get(4).getItem()
												: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1) {
											if (((getAmountInGUISlot(entity, 4) == 0) ? 1 : 0) == 1) {
												if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _story20)
														? _story20.getSlots().get(5).getItem()
														: ItemStack.EMPTY)
														.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1) {
													if (((getAmountInGUISlot(entity, 5) == 0) ? 1 : 0) == 1) {
														if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _story23)
																? _story23.getSlots().get(6).getItem()
																: ItemStack.EMPTY)
																.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1) {
															if (((getAmountInGUISlot(entity, 6) == 0) ? 1 : 0) == 1) {
																if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _story26)
																		? _story26.getSlots().get(7).getItem()
																		: ItemStack.EMPTY)
																		.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1) {
																	if (((getAmountInGUISlot(entity, 7) == 0) ? 1 : 0) == 1) {
																		// A bound (ben ming) gu in slot 0 is kept, otherwise it is consumed
																		if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
																				? _menu.getSlots().get(0).getItem()
																				: ItemStack.EMPTY)
																				.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																						ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 0) {
																			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
																				_menu.getSlots().get(0).set(ItemStack.EMPTY);
																			if (entity instanceof Player _player)
																				_player.containerMenu.broadcastChanges();
																		}
																		// Slots 1 to 7 are emptied whatever the enchantment;
																		// slots 3 to 7 already hold nothing, and slot 8 is
																		// not touched, so the QUANPOGUGUFANG stays.
																		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
																			_menu.getSlots().get(1).set(ItemStack.EMPTY);
																			_menu.getSlots().get(2).set(ItemStack.EMPTY);
																			_menu.getSlots().get(3).set(ItemStack.EMPTY);
																			_menu.getSlots().get(4).set(ItemStack.EMPTY);
																			_menu.getSlots().get(5).set(ItemStack.EMPTY);
																			_menu.getSlots().get(6).set(ItemStack.EMPTY);
																			_menu.getSlots().get(7).set(ItemStack.EMPTY);
																		}
																		if (entity instanceof Player _player)
																			_player.containerMenu.broadcastChanges();
																		{
																			// The mark is reset to 0, creating the objective if
																			// needed, so materials added in an earlier run do
																			// not count for this one.
																			Entity _ent = entity;
																			Scoreboard _sc = _ent.level().getScoreboard();
																			Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
																			if (_so == null)
																				_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"),
																						ObjectiveCriteria.RenderType.INTEGER, true, null);
																			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
																		}
																		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
																		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
																		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 300;
																		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
																		// GuFang 300 is the value the progress branch
																		// checks, and the zeroed counters make the run start
																		// from step 0; the LGKE effect lasts only 2 ticks at
																		// amplifier 1.
																		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
																			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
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

	/**
	 * Same helper as in the finishing procedure: gives the slot's stack count, or 0 for an empty
	 * slot, an entity that is not a player, or a menu that is not a MenuAccessor.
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
