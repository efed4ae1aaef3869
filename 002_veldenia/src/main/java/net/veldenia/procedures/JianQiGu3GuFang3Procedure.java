/*
 * Runs one step of a refinement for an entity whose LianGu flag is set, keeping its progress in
 * the PLAYER_VARIABLES attachment and in the scoreboard objective "中途加材料", which is set to 1 once
 * the mid-way materials are accepted. Each call raises lg_ke, and for GuFang 541 every 30 counts
 * become one point of LianGuJinDu. While that progress is between 50 and 70, the code checks menu
 * slots 3–7 for a fixed set of stacks, sets the score to 1 and moves enchanted inputs to slots
 * 13–17. Reaching 70 without the score ends the run as a failure. Reaching 100 with it rolls a
 * chance that either places JIAN_QI_GU_3 or hands back slots 10–17 and deals damage.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Every member is static, so no state lives here: all of it is on the entity's attachment, the
 * world scoreboard and the player's open menu.
 */
public class JianQiGu3GuFang3Procedure {
	/**
	 * world is used only to look up the damage type and the enchantment registry; everything else
	 * is read from entity. The call does nothing for a null entity or for one whose LianGu is
	 * false.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The steps below run in order within one call, so a step that raises progress to 70 or
		// 100 is acted on in that same call.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect is refreshed each call with a 10-tick duration, amplifier 0 and neither
			// ambient flag nor particles, so it lapses about 10 ticks after calls stop; it is only
			// applied on the logical server.
			if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls while LianGu is set, whatever GuFang holds; only the 541
				// branch below consumes it and resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 541 advances the run; any other value leaves lg_ke climbing with no
			// progress.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 541) {
				// lg_ke / 20 >= 1.5 holds once lg_ke reaches 30, so progress grows by 1 per 30
				// calls; from zero, 3000 calls take LianGuJinDu to 100.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Setting 0.0 instead of subtracting 30 drops any surplus if lg_ke was
						// already above 30.
						_vars.lg_ke = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress rises in steps of exactly 1, so from a whole number it lands on 100
				// rather than stepping past it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run is closed before the outcome is decided, so if the score is not
						// 1 it simply ends here with no item, no damage and no message.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// only resolves when the extra materials were added mid-refinement
					if (getEntityScore("中途加材料", entity) == 1) {
						// The chance is 0.7 plus 0.001 per point of liupai_liandao plus 0.01 per
						// point of LianGuChengGongLv; with 50 and 5 that is 0.7 + 0.05 + 0.05 =
						// 0.8. Once the sum reaches 1, every roll succeeds, because Math.random()
						// is always below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The result is a single JIAN_QI_GU_3 written into slot 9, or given to
							// the player when slot 9 still holds an earlier item. It is placed only
							// if the player's open menu is a MenuAccessor.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_QI_GU_3.get()).copy();
								// The count is forced to 1, whatever the item's default stack
								// size.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the slot edit to the client's view of
								// the menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later rolls by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// The objective is created on demand, so the reset always has a
								// target; a score of 0 lets a later run accept materials again in
								// its 50–70 window.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks held in slots 10–17 are consumed instead of
							// returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the retained items in slots 10-17 are handed back to the player
							if (entity instanceof Player _player) {
								// Each returned stack copies the slot's item along with its
								// current count; outside a MenuAccessor the copy is EMPTY with a
								// count of 0.
								ItemStack _ist = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
										? _mennAccess.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_ist.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _ist);
							}
							if (entity instanceof Player _player) {
								ItemStack _ist = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
										? _mennAccess.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_ist.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _ist);
							}
							if (entity instanceof Player _player) {
								ItemStack _ist = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
										? _mennAccess.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_ist.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _ist);
							}
							if (entity instanceof Player _player) {
								ItemStack _ist = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
										? _mennAccess.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_ist.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _ist);
							}
							if (entity instanceof Player _player) {
								ItemStack _ist = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
										? _mennAccess.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_ist.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _ist);
							}
							if (entity instanceof Player _player) {
								ItemStack _ist = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
										? _mennAccess.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_ist.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _ist);
							}
							if (entity instanceof Player _player) {
								ItemStack _ist = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
										? _mennAccess.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_ist.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _ist);
							}
							if (entity instanceof Player _player) {
								ItemStack _ist = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
										? _mennAccess.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_ist.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _ist);
							}
							// Slots are emptied only after all eight copies have been handed out,
							// so every copy reads its stack before it is removed.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage of zhuanshu * 10; zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value: zuida_hunpo 100 and zhuanshu 3 give hunpo 70,
								// whatever hunpo held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// This is the same reset as on success, so either outcome of the
								// roll clears the score.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// This runs after the 100 check in the same call; if the run ended there, progress
				// is now 0 and this window stays closed.
				if ((getEntityScore("中途加材料", entity) != 1)) {
					// The window is inclusive at both ends, so progress 50 through 70 qualifies.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50) {
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
							// All five slots must match exactly: 30 GU_CAI_CHI_LIAN_JIN in slots 3
							// and 6, 64 iron ingots in slots 4 and 5, and nothing in slot 7; a
							// stack of 31 or 63 fails.
							if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
									? _mennAccess.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_CHI_LIAN_JIN.get())
									&& (getAmountInGUISlot(entity, 3) == 30)) {
								if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
										? _mennAccess.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.IRON_INGOT) && (getAmountInGUISlot(entity, 4) == 64)) {
									if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
											? _mennAccess.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.IRON_INGOT) && (getAmountInGUISlot(entity, 5) == 64)) {
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
												? _mennAccess.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_CHI_LIAN_JIN.get())
												&& (getAmountInGUISlot(entity, 6) == 30)) {
											// An empty slot reports Blocks.AIR.asItem() as its
											// item, and the count of 0 confirms that nothing is
											// there.
											if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
													? _mennAccess.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0)) {
												{
													Entity _ent = entity;
													Scoreboard _sc = _ent.level().getScoreboard();
													Objective _so = _sc.getObjective("中途加材料");
													if (_so == null)
														_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
													// The score is written before the 70 check below, so
													// materials accepted in the very call that reaches
													// 70 prevent the failure there.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
												}
												// enchanted inputs are kept by moving them from slots 3-7 into slots 13-17
												if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
														? _mennAccess.getSlots().get(3).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
																? _mennAccess.getSlots().get(3).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
													// The copy keeps the whole stack, with its
													// enchantments and count, and overwrites whatever
													// slot 13 held.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
																? _mennAccess.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														_menu.getSlots().get(13).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Each slot gets the same test: a non-zero level of
												// either ben_ming_gu or lian_gu_shi_bao_liu selects
												// the stack, and slot n goes to slot n + 10. The
												// getOrThrow lookups throw if either key is missing
												// from the enchantment registry.
												if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
														? _mennAccess.getSlots().get(4).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
																? _mennAccess.getSlots().get(4).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
																? _mennAccess.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														_menu.getSlots().get(14).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
														? _mennAccess.getSlots().get(5).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
																? _mennAccess.getSlots().get(5).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
																? _mennAccess.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														_menu.getSlots().get(15).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
														? _mennAccess.getSlots().get(6).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
																? _mennAccess.getSlots().get(6).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
																? _mennAccess.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														_menu.getSlots().get(16).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
														? _mennAccess.getSlots().get(7).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
																? _mennAccess.getSlots().get(7).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccess
																? _mennAccess.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														_menu.getSlots().get(17).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// All five input slots are emptied whether or not
												// they were kept, so inputs without either
												// enchantment are consumed at this point.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(3).set(ItemStack.EMPTY);
													_menu.getSlots().get(4).set(ItemStack.EMPTY);
													_menu.getSlots().get(5).set(ItemStack.EMPTY);
													_menu.getSlots().get(6).set(ItemStack.EMPTY);
													_menu.getSlots().get(7).set(ItemStack.EMPTY);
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
				// The first call that finds progress at 70 without a score of 1 ends the run, so
				// materials must be accepted by that call; a score of 1 written by the material
				// step above already counts here.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) && (getEntityScore("中途加材料", entity) != 1)) {
					// This uses the same damage and hunpo rule as a failed roll at 100.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					// The failure at 70 clears the same state as the end of refinement: score,
					// progress, GuFang and LianGu. It rolls no chance, and the stacks kept in
					// slots 10–17 go back to the player.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each slot's stack is copied with its own count, handed out and emptied in a
					// single pass before one final broadcast.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							// The copy is taken before the slot is emptied, so the stack handed
							// out does not depend on the cleared slot.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0.0;
						_vars.markSyncDirty();
					}
					{
						// With LianGu false, the next call returns at the first check, so no
						// effect, lg_ke or progress change follows.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the named objective's score for the entity's scoreboard name, returning 0 when the
	 * objective does not exist. getOrCreatePlayerScore adds an entry if the holder had none, so
	 * even a read can create one.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu, or 0 when the entity is not
	 * a player or the menu is not a MenuAccessor; an empty slot also gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null) {
				return _stk.getCount();
			}
		}
		return 0;
	}
}
