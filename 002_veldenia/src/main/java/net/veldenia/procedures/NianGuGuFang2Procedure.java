/*
 * Runs one step of a timed crafting process whose state lives in the entity's player-variables
 * attachment, and is meant to be called repeatedly while LianGu is true. Each call refreshes a
 * short effect and grows the counter lg_ke; whenever that counter passes a threshold it is zeroed
 * and the progress value LianGuJinDu rises by one. Two progress windows, 20-40 and 50-70, each
 * need a set layout of items in slots 0-7 of the open menu; meeting one consumes those items and
 * sets a per-player scoreboard score to 1. Missing a window by progress 40 or 70, or losing the
 * final roll at 100, hurts the entity, gives back what is held in slots 10-17 and resets the
 * process, while winning the roll places the product in slot 9.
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
 * Holds only static members and no fields, so nothing is kept inside the class between calls; all
 * state is in the entity's attachment, the level scoreboard and the player's open menu.
 */
public class NianGuGuFang2Procedure {
	/**
	 * Does nothing for a null entity or while LianGu is false. world is used only to resolve the
	 * generic damage type and the enchantment registry; every other read goes through the entity.
	 * One call can both advance progress and act on the new value, so the block order matters:
	 * progress step, completion check, first material window, second material window, then the
	 * deadlines at 40 and 70.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 ticks at amplifier 0 with both flags false, so it stays active
			// only while this procedure keeps being called within that span. It is added only when
			// the entity's level is not the client side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls since the last progress step. It grows on every call while
				// LianGu is true, whatever recipe GuFang selects, and it is zeroed only in the
				// progress step below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only the recipe selected by GuFang equal to 530 is handled here. For any other value
			// the counter still grows but no progress, check or reward follows.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 530) {
				// Progress advances once lg_ke / 20 is at least 1.5. The counter is zeroed in the
				// same step, so each unit of LianGuJinDu costs the same number of calls, and going
				// from 0 to 100 takes 100 such steps.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion is checked right after the increment, so the roll happens on the very
				// call that makes LianGuJinDu 100. The state is reset before the outcome is
				// chosen, so success and failure both leave LianGu false and GuFang 0. The later
				// blocks in this call then see LianGuJinDu 0, and none of their ranges or equality
				// tests match.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll needs both scores read through getEntityScore to equal 1. If either
					// is not 1, the reset above has already happened and the call ends with no
					// product, no damage and no message.
					if (NianGuGuFang2Procedure.getEntityScore("中途加材料1", entity) == 1 && NianGuGuFang2Procedure.getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.2, plus 0.00025 per point of liupai_liandao,
						// plus 0.01 per point of LianGuChengGongLv. Example: liupai_liandao 400
						// and LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4, a 40% chance. A sum
						// of 1 or more makes success certain, because Math.random() stays below 1.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. If the player's open menu is not a
							// MenuAccessor, nothing is placed, but the state above has already been
							// reset.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								// A fresh stack of the product item. The copy and setCount(1)
								// leave it at exactly one item, whatever count the constructor
								// gave.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIANGU.get()).copy();
								_setstack.setCount(1);
								if (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).getItem().isEmpty())
									((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The message for this branch is sent only from the server side, and
							// as a chat line rather than an action-bar line.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20 to liupai_liandao, which raises the next
								// roll's chance by 20 × 0.00025 = 0.005.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Resets this player's score to 0 on two escaped-name objectives,
								// creating each one first if the scoreboard has none by that name.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								if (_so != null)
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								if (_so != null)
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10-17 are emptied without their contents going
							// back to the player.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each of slots 10-17 is handed back in turn: the slot's
							// stack is copied and its count is read again from the same slot. When
							// the menu is not a MenuAccessor, the copy is of ItemStack.EMPTY and
							// the count read is 0.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(NianGuGuFang2Procedure.getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(NianGuGuFang2Procedure.getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(NianGuGuFang2Procedure.getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(NianGuGuFang2Procedure.getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(NianGuGuFang2Procedure.getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(NianGuGuFang2Procedure.getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(NianGuGuFang2Procedure.getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(NianGuGuFang2Procedure.getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing comes after all eight hand-backs, because every copy above
							// is taken from a slot that must still be filled.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// A lost final roll deals zhuanshu × 1000 generic damage, so zhuanshu
							// 2 gives 2000. That is a hundred times the damage for a missed window
							// at 40 or 70.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is assigned, not reduced: it becomes zuida_hunpo minus
								// zhuanshu × 10. With zuida_hunpo 100 and zhuanshu 2 it ends at
								// 80, whatever it held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// The failure message is likewise sent only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// As on success, this player's score on both escaped-name
								// objectives goes back to 0, and each objective is created first
								// if it is missing.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								if (_so != null)
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								if (_so != null)
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First window: while the score for the first name is not 1 and progress is 20 to
				// 40 inclusive, slots 0-2 must be empty and slots 3-7 must each hold exactly one
				// YUEGU. This check runs before the progress-40 deadline in the same call, so a
				// layout present on the call that reaches 40 still counts.
				if (NianGuGuFang2Procedure.getEntityScore("中途加材料1", entity) != 1) {
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
						// Each anonymous helper reads one slot of the open menu and falls back to
						// ItemStack.EMPTY when the entity is not a player or the menu is not a
						// MenuAccessor. An empty stack reports air with count 0, so the emptiness
						// tests pass with no such menu, but the YUEGU tests then fail and the
						// window cannot complete.
						if ((new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
									return accessor.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(0)).getItem() == Blocks.AIR.asItem() && NianGuGuFang2Procedure.getAmountInGUISlot(entity, 0) == 0) {
							if ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
										return accessor.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(1)).getItem() == Blocks.AIR.asItem() && NianGuGuFang2Procedure.getAmountInGUISlot(entity, 1) == 0) {
								if ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
											return accessor.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(2)).getItem() == Blocks.AIR.asItem() && NianGuGuFang2Procedure.getAmountInGUISlot(entity, 2) == 0) {
									// Each of slots 3-7 needs a count of exactly 1, so a stack of
									// two YUEGU in any of them fails the whole window.
									if ((new Object() {
										public ItemStack getItemStack(int sltid) {
											if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
												return accessor.getSlots().get(sltid).getItem();
											return ItemStack.EMPTY;
										}
									}.getItemStack(3)).getItem() == VeldeniaModItems.YUEGU.get() && NianGuGuFang2Procedure.getAmountInGUISlot(entity, 3) == 1) {
										if ((new Object() {
											public ItemStack getItemStack(int sltid) {
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
													return accessor.getSlots().get(sltid).getItem();
												return ItemStack.EMPTY;
											}
										}.getItemStack(4)).getItem() == VeldeniaModItems.YUEGU.get() && NianGuGuFang2Procedure.getAmountInGUISlot(entity, 4) == 1) {
											if ((new Object() {
												public ItemStack getItemStack(int sltid) {
													if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
														return accessor.getSlots().get(sltid).getItem();
													return ItemStack.EMPTY;
												}
											}.getItemStack(5)).getItem() == VeldeniaModItems.YUEGU.get() && NianGuGuFang2Procedure.getAmountInGUISlot(entity, 5) == 1) {
												if ((new Object() {
													public ItemStack getItemStack(int sltid) {
														if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
															return accessor.getSlots().get(sltid).getItem();
														return ItemStack.EMPTY;
													}
												}.getItemStack(6)).getItem() == VeldeniaModItems.YUEGU.get() && NianGuGuFang2Procedure.getAmountInGUISlot(entity, 6) == 1) {
													if ((new Object() {
														public ItemStack getItemStack(int sltid) {
															if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
																return accessor.getSlots().get(sltid).getItem();
															return ItemStack.EMPTY;
														}
													}.getItemStack(7)).getItem() == VeldeniaModItems.YUEGU.get() && NianGuGuFang2Procedure.getAmountInGUISlot(entity, 7) == 1) {
														{
															// Sets this player's score to 1 on the first
															// escaped-name objective, creating the objective if
															// it is missing.
															Entity _ent = entity;
															Scoreboard _sc = _ent.level().getScoreboard();
															Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
															if (_so == null)
																_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
															if (_so != null)
																_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
														}
														// Enchanted ingredients are kept: moved from slots 3-7 into slots 13-17
														if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
																|| ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
															// A slot 3 stack is kept when either named
															// enchantment has a nonzero level on it. The copy
															// takes the slot's count, which the window check
															// fixed at 1, and overwrites whatever slot 13 held.
															if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
																ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
																_setstack.setCount(NianGuGuFang2Procedure.getAmountInGUISlot(entity, 3));
																((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
																_player.containerMenu.broadcastChanges();
															}
														}
														// Slots 4, 5, 6 and 7 repeat the same test, copying
														// into slots 14, 15, 16 and 17 in turn.
														if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
																|| ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
															if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
																ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
																_setstack.setCount(NianGuGuFang2Procedure.getAmountInGUISlot(entity, 4));
																((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
																_player.containerMenu.broadcastChanges();
															}
														}
														if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
																|| ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
															if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
																ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
																_setstack.setCount(NianGuGuFang2Procedure.getAmountInGUISlot(entity, 5));
																((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
																_player.containerMenu.broadcastChanges();
															}
														}
														if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
																|| ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
															if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
																ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
																_setstack.setCount(NianGuGuFang2Procedure.getAmountInGUISlot(entity, 6));
																((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
																_player.containerMenu.broadcastChanges();
															}
														}
														if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
																|| ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
															if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
																ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
																_setstack.setCount(NianGuGuFang2Procedure.getAmountInGUISlot(entity, 7));
																((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
																_player.containerMenu.broadcastChanges();
															}
														}
														// Slots 0-7 are cleared only after all five keep
														// checks, because those checks copy from slots 3-7.
														// Stacks without either enchantment are therefore
														// used up here.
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
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Second window: while the score for the second name is not 1 and progress is 50
				// to 70 inclusive, slots 0 and 1 must each hold exactly one YUEGU, slot 2 exactly
				// one GONGBEIGUSIZHUAN, and slots 3-7 must be empty. As with the first window,
				// this runs before the progress-70 deadline in the same call.
				if (NianGuGuFang2Procedure.getEntityScore("中途加材料2", entity) != 1) {
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						if ((new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
									return accessor.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(0)).getItem() == VeldeniaModItems.YUEGU.get() && NianGuGuFang2Procedure.getAmountInGUISlot(entity, 0) == 1) {
							if ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
										return accessor.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(1)).getItem() == VeldeniaModItems.YUEGU.get() && NianGuGuFang2Procedure.getAmountInGUISlot(entity, 1) == 1) {
								if ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
											return accessor.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(2)).getItem() == VeldeniaModItems.GONGBEIGUSIZHUAN.get() && NianGuGuFang2Procedure.getAmountInGUISlot(entity, 2) == 1) {
									if ((new Object() {
										public ItemStack getItemStack(int sltid) {
											if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
												return accessor.getSlots().get(sltid).getItem();
											return ItemStack.EMPTY;
										}
									}.getItemStack(3)).getItem() == Blocks.AIR.asItem() && NianGuGuFang2Procedure.getAmountInGUISlot(entity, 3) == 0) {
										if ((new Object() {
											public ItemStack getItemStack(int sltid) {
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
													return accessor.getSlots().get(sltid).getItem();
												return ItemStack.EMPTY;
											}
										}.getItemStack(4)).getItem() == Blocks.AIR.asItem() && NianGuGuFang2Procedure.getAmountInGUISlot(entity, 4) == 0) {
											if ((new Object() {
												public ItemStack getItemStack(int sltid) {
													if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
														return accessor.getSlots().get(sltid).getItem();
													return ItemStack.EMPTY;
												}
											}.getItemStack(5)).getItem() == Blocks.AIR.asItem() && NianGuGuFang2Procedure.getAmountInGUISlot(entity, 5) == 0) {
												if ((new Object() {
													public ItemStack getItemStack(int sltid) {
														if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
															return accessor.getSlots().get(sltid).getItem();
														return ItemStack.EMPTY;
													}
												}.getItemStack(6)).getItem() == Blocks.AIR.asItem() && NianGuGuFang2Procedure.getAmountInGUISlot(entity, 6) == 0) {
													if ((new Object() {
														public ItemStack getItemStack(int sltid) {
															if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)
																return accessor.getSlots().get(sltid).getItem();
															return ItemStack.EMPTY;
														}
													}.getItemStack(7)).getItem() == Blocks.AIR.asItem() && NianGuGuFang2Procedure.getAmountInGUISlot(entity, 7) == 0) {
														{
															// Sets this player's score to 1 on the second
															// escaped-name objective, creating it if needed.
															Entity _ent = entity;
															Scoreboard _sc = _ent.level().getScoreboard();
															Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
															if (_so == null)
																_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
															if (_so != null)
																_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
														}
														// Slot 2 is not in this clear list, so its stack
														// stays in the menu. Unlike the first window,
														// nothing is copied into slots 10-17 here.
														if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
															((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
															((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
															((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
															((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
															((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
															((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
															((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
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
				// Deadline for the first window: it fires on the first call where progress equals
				// 40 and the first score is still not 1. Progress would stay at 40 for several
				// calls until lg_ke fills again, but the reset below drops it to 0, so this fires
				// at most once per run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && NianGuGuFang2Procedure.getEntityScore("中途加材料1", entity) != 1) {
					// Deals zhuanshu × 10 generic damage, so zhuanshu 3 gives 30. hunpo is then
					// set to zuida_hunpo minus zhuanshu × 10, the same as on a lost final roll.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns each of slots 10-17 to the player as a copy and empties that slot
					// right away, one slot at a time. Any leftover that does not fit in the
					// inventory is handled by giveItemToPlayer.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets this player's score to 0 on the escaped-name objective given
						// here, creating it first if it does not exist.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						if (_so != null)
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run: progress, the recipe selector and the LianGu flag are
						// cleared, so the gate at the top stops later calls from doing anything
						// until LianGu is set again. lg_ke is not cleared here, so the next run
						// starts from whatever count was left.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Deadline for the second window at progress 70, with the same damage, hunpo
				// value, hand-back and reset as at 40. It fires only if the first deadline did not
				// already end the run in this call; since progress cannot be 40 and 70 at once,
				// both never fire together.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && NianGuGuFang2Procedure.getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							// Copy first, then clear, for each slot in turn, so the stack handed
							// back is the one that was in the slot.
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
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						if (_so != null)
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// The same full reset as at the first deadline, leaving the process idle
						// until LianGu is set to true again.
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

	/**
	 * Reads this entity's score on the named objective and returns 0 when no objective has that
	 * name. When the objective exists but the entity has no entry yet, getOrCreatePlayerScore adds
	 * one, so a read can create an entry holding 0.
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
	 * Returns the count of the stack in a menu slot, or 0 when the entity is not a player or the
	 * open menu is not a MenuAccessor. sltid must be a valid index into the menu's slot list,
	 * since it goes straight to get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			ItemStack stack = accessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
			return 0;
		}
		return 0;
	}
}
