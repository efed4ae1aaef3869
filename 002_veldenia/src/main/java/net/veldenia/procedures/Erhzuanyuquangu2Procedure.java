/*
 * Advances a player's refinement run by one step per call, keeping its state in fields of the
 * PLAYER_VARIABLES attachment and using the slots of an open menu that implements
 * VeldeniaModMenus.MenuAccessor as its workspace. While LianGu is true and GuFang is 318,
 * LianGuJinDu rises by one each time lg_ke reaches 30. Between progress 50 and 70, a matching set
 * of materials in slots 3–7 sets a scoreboard flag to 1 and moves enchanted stacks from slots 2–7
 * into slots 12–17. If progress reaches 70 without that flag, the run fails. If progress reaches
 * 100 with the flag, a roll decides between a YU_QUAN_GU_2 product and a failure that returns
 * slots 10–17 and hurts the player. Every ending resets the flag score to 0 and clears LianGu,
 * GuFang and LianGuJinDu, so a new run has to set them again.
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

public class Erhzuanyuquangu2Procedure {
	/**
	 * Each field write to the attachment is followed by markSyncDirty, and each menu slot write by
	 * broadcastChanges on the player's container menu. A null entity returns at once, with no
	 * effect and no state change.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The whole body is inert unless LianGu is true, and every ending below sets it back to
		// false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with amplifier 0, ambient false and visible false, and it
			// is re-added on every call while LianGu holds. It therefore stays on only while calls
			// keep arriving within 10 ticks. It is added on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls while LianGu is true. It grows even when GuFang is not 318,
				// and only the 318 branch below resets it.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Progress, the material check and every ending apply only to GuFang 318. With any
			// other value, the only effects of a call are the effect and the lg_ke increment.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 318) {
				// lg_ke / 20 >= 1.5 equals lg_ke >= 30. Starting from 0, the 30th call brings
				// lg_ke to 30, resets it to 0 and adds one to LianGuJinDu, so going from progress
				// 0 to 100 takes 3000 calls.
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
				// This check runs in the same call that may have just raised progress, so the run
				// ends on the call that takes LianGuJinDu from 99 to 100. In this method progress
				// only moves by steps of 1 or resets to 0, so the exact double comparison matches.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// LianGuJinDu, GuFang and LianGu are reset before the outcome is decided,
						// so this block cannot run twice for one run. If the flag score is not 1,
						// the run simply ends here with no product and no penalty.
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
					// Only a flag of exactly 1, set by the mid-refinement block, leads to the
					// success roll. A missing objective reads as 0 through getEntityScore.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.8, plus 0.002 per point of liupai_liandao, plus
						// 0.01 per point of LianGuChengGongLv. With liupai_liandao 10 and
						// LianGuChengGongLv 5 it is 0.8 + 0.02 + 0.05 = 0.87. Once the sum reaches
						// 1, every roll succeeds, because Math.random() is always below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// If the stack in slot 0 carries veldenia:ben_ming_gu at any level,
							// slot 0 is emptied, and this only happens on success. getOrThrow
							// throws if that enchantment key is not in the registry. A non-player,
							// or a menu without MenuAccessor, checks ItemStack.EMPTY instead,
							// which has no enchantments.
							if ((entity instanceof Player _plrEnchContainer
									? (_plrEnchContainer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
											? _ma.getSlots().get(0).getItem()
											: ItemStack.EMPTY)
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
									_ma.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_QUAN_GU_2.get()).copy();
								_setstack.setCount(1);
								if (_ma.getSlots().get(9).getItem().isEmpty())
									_ma.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The text goes to chat, because overlay is false, and only from the
							// server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 2 to liupai_liandao, which raises the next
								// success chance by 0.004.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// The flag objective is created as a dummy integer objective if it
								// is missing. The player's entry, keyed by scoreboard name, is
								// then set to 0 so the next run starts without the flag.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10–17 are cleared without handing their stacks
							// back, unlike the failure branch below.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(10).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(11).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(12).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(13).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(14).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(15).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(16).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failed refinement: return the preserved materials to the player
							if (entity instanceof Player) {
								// Each of slots 10–17 is copied with the count getAmountInGUISlot
								// reports and given to the player. giveItemToPlayer drops whatever
								// does not fit in the inventory near the player. An empty slot
								// yields an empty copy.
								ItemStack _ist = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
										? _ma1.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								_ist.setCount(getAmountInGUISlot(entity, 10));
								if (entity instanceof Player _player) {
									ItemStack _setstack = _ist.copy();
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							if (entity instanceof Player) {
								ItemStack _ist = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
										? _ma1.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_ist.setCount(getAmountInGUISlot(entity, 11));
								if (entity instanceof Player _player) {
									ItemStack _setstack = _ist.copy();
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							if (entity instanceof Player) {
								ItemStack _ist = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
										? _ma1.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_ist.setCount(getAmountInGUISlot(entity, 12));
								if (entity instanceof Player _player) {
									ItemStack _setstack = _ist.copy();
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							if (entity instanceof Player) {
								ItemStack _ist = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
										? _ma1.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_ist.setCount(getAmountInGUISlot(entity, 13));
								if (entity instanceof Player _player) {
									ItemStack _setstack = _ist.copy();
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							if (entity instanceof Player) {
								ItemStack _ist = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
										? _ma1.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_ist.setCount(getAmountInGUISlot(entity, 14));
								if (entity instanceof Player _player) {
									ItemStack _setstack = _ist.copy();
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							if (entity instanceof Player) {
								ItemStack _ist = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
										? _ma1.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_ist.setCount(getAmountInGUISlot(entity, 15));
								if (entity instanceof Player _player) {
									ItemStack _setstack = _ist.copy();
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							if (entity instanceof Player) {
								ItemStack _ist = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
										? _ma1.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_ist.setCount(getAmountInGUISlot(entity, 16));
								if (entity instanceof Player _player) {
									ItemStack _setstack = _ist.copy();
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							if (entity instanceof Player) {
								ItemStack _ist = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
										? _ma1.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_ist.setCount(getAmountInGUISlot(entity, 17));
								if (entity instanceof Player _player) {
									ItemStack _setstack = _ist.copy();
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							// The slots are cleared only after all eight copies are handed out.
							// Clearing any slot earlier would return nothing for it.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(10).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(11).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(12).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(13).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(14).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(15).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(16).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The failure penalty scales with zhuanshu: with zhuanshu 3 the player
							// takes 30 generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set from zuida_hunpo rather than lowered from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever it was before.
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
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Materials added mid-refinement, while progress is between 50 and 70
				if (getEntityScore("中途加材料", entity) != 1) {
					// This check repeats on every call while progress is within 50–70 inclusive
					// and the flag is not yet 1. Once it passes, the flag keeps it from running
					// again in the same run.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50) {
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
							// Slots 3, 4 and 5 must hold exactly 5 each of BAISHOUQUANROU,
							// BAISHOUQUANPI and BAISHOUQUANYAN in that order. A stack of 4 or 6
							// fails the check, so the flag stays unset.
							if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUQUANROU.get()
									&& getAmountInGUISlot(entity, 3) == 5) {
								if ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUQUANPI.get()
										&& getAmountInGUISlot(entity, 4) == 5) {
									if ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUQUANYAN
											.get() && getAmountInGUISlot(entity, 5) == 5) {
										// Slots 6 and 7 must be empty, meaning an air item with count 0.
										if ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 6) == 0
												&& (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 7) == 0 == true) {
											{
												// Setting the flag here comes before the progress-70
												// check later in the same call. A player who
												// completes the set on the very call that reaches 70
												// therefore does not fail.
												Entity _ent = entity;
												Scoreboard _sc = _ent.level().getScoreboard();
												Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
												if (_so == null)
													_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
															ObjectiveCriteria.RenderType.INTEGER, true, null);
												_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
											}
											// Slot 2's stack is kept only if it carries
											// veldenia:ben_ming_gu or
											// veldenia:lian_gu_shi_bao_liu. Otherwise it stays in
											// slot 2. The same test repeats for slots 3–7.
											if (((entity instanceof Player _plrEnchContainer
													? (_plrEnchContainer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
															? _ma.getSlots().get(2).getItem()
															: ItemStack.EMPTY)
													: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
													|| ((entity instanceof Player _plrEnchContainer
															? (_plrEnchContainer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
																	? _ma.getSlots().get(2).getItem()
																	: ItemStack.EMPTY)
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
													ItemStack _ist = (entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
															? _ma1.getSlots().get(2).getItem()
															: ItemStack.EMPTY).copy();
													// Slot 2 maps to slot 12 and is cleared at once.
													// Slots 3–7 map to 13–17 with the same offset of 10,
													// but they are cleared further down.
													_ist.setCount(getAmountInGUISlot(entity, 2));
													_ma.getSlots().get(12).set(_ist);
													_ma.getSlots().get(2).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
											}
											if (((entity instanceof Player _plrEnchContainer
													? (_plrEnchContainer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
															? _ma.getSlots().get(3).getItem()
															: ItemStack.EMPTY)
													: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
													|| ((entity instanceof Player _plrEnchContainer
															? (_plrEnchContainer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
																	? _ma.getSlots().get(3).getItem()
																	: ItemStack.EMPTY)
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
													// The copy keeps the slot's full count, which the
													// check above fixes at 5 for slot 3.
													ItemStack _ist = (entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
															? _ma1.getSlots().get(3).getItem()
															: ItemStack.EMPTY).copy();
													_ist.setCount(getAmountInGUISlot(entity, 3));
													_ma.getSlots().get(13).set(_ist);
													_player.containerMenu.broadcastChanges();
												}
											}
											if (((entity instanceof Player _plrEnchContainer
													? (_plrEnchContainer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
															? _ma.getSlots().get(4).getItem()
															: ItemStack.EMPTY)
													: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
													|| ((entity instanceof Player _plrEnchContainer
															? (_plrEnchContainer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
																	? _ma.getSlots().get(4).getItem()
																	: ItemStack.EMPTY)
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
													ItemStack _ist = (entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
															? _ma1.getSlots().get(4).getItem()
															: ItemStack.EMPTY).copy();
													_ist.setCount(getAmountInGUISlot(entity, 4));
													_ma.getSlots().get(14).set(_ist);
													_player.containerMenu.broadcastChanges();
												}
											}
											if (((entity instanceof Player _plrEnchContainer
													? (_plrEnchContainer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
															? _ma.getSlots().get(5).getItem()
															: ItemStack.EMPTY)
													: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
													|| ((entity instanceof Player _plrEnchContainer
															? (_plrEnchContainer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
																	? _ma.getSlots().get(5).getItem()
																	: ItemStack.EMPTY)
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
													ItemStack _ist = (entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
															? _ma1.getSlots().get(5).getItem()
															: ItemStack.EMPTY).copy();
													_ist.setCount(getAmountInGUISlot(entity, 5));
													_ma.getSlots().get(15).set(_ist);
													_player.containerMenu.broadcastChanges();
												}
											}
											if (((entity instanceof Player _plrEnchContainer
													? (_plrEnchContainer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
															? _ma.getSlots().get(6).getItem()
															: ItemStack.EMPTY)
													: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
													|| ((entity instanceof Player _plrEnchContainer
															? (_plrEnchContainer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
																	? _ma.getSlots().get(6).getItem()
																	: ItemStack.EMPTY)
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
													ItemStack _ist = (entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
															? _ma1.getSlots().get(6).getItem()
															: ItemStack.EMPTY).copy();
													_ist.setCount(getAmountInGUISlot(entity, 6));
													_ma.getSlots().get(16).set(_ist);
													_player.containerMenu.broadcastChanges();
												}
											}
											if (((entity instanceof Player _plrEnchContainer
													? (_plrEnchContainer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
															? _ma.getSlots().get(7).getItem()
															: ItemStack.EMPTY)
													: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
													|| ((entity instanceof Player _plrEnchContainer
															? (_plrEnchContainer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
																	? _ma.getSlots().get(7).getItem()
																	: ItemStack.EMPTY)
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
													ItemStack _ist = (entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
															? _ma1.getSlots().get(7).getItem()
															: ItemStack.EMPTY).copy();
													_ist.setCount(getAmountInGUISlot(entity, 7));
													_ma.getSlots().get(17).set(_ist);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slots 3–7 are cleared only after the copies above
											// are made. Clearing first would preserve empty
											// stacks. Slot 2 is cleared right after its copy above.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
												_ma.getSlots().get(3).set(ItemStack.EMPTY);
												_player.containerMenu.broadcastChanges();
											}
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
												_ma.getSlots().get(4).set(ItemStack.EMPTY);
												_player.containerMenu.broadcastChanges();
											}
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
												_ma.getSlots().get(5).set(ItemStack.EMPTY);
												_player.containerMenu.broadcastChanges();
											}
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
												_ma.getSlots().get(6).set(ItemStack.EMPTY);
												_player.containerMenu.broadcastChanges();
											}
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
												_ma.getSlots().get(7).set(ItemStack.EMPTY);
												_player.containerMenu.broadcastChanges();
											}
										}
									}
								}
							}
						}
					}
				}
				// Without the mid-refinement materials, refinement fails at progress 70
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					// Reaching 70 without the flag at 1 fails the refinement. The stacks kept in
					// slots 10–17 go back to the player.
					if (getEntityScore("中途加材料", entity) != 1) {
						// This block can match on each call while progress sits at exactly 70 with
						// the flag not 1, but it clears LianGu, so the first such call ends the
						// run.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// Each of slots 10 to 17 is copied, handed to the player and cleared in
						// turn, with one broadcastChanges after the loop. Because the copy is
						// taken before the slot is cleared, the stack is not lost.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Clearing the flag means a new run has to supply the mid-refinement
							// materials again.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Progress, GuFang and LianGu are reset last, so later calls skip the
							// method body until LianGu is set true again.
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
	}

	/**
	 * Reads the entity's score on the named objective, keyed by its scoreboard name. A missing
	 * objective gives 0 without being created. An existing objective with no entry for the entity
	 * gets one through getOrCreatePlayerScore.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard scoreboard = _ent.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective((score));
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given menu slot. It returns 0 when the entity is not a
	 * player or its open menu does not implement MenuAccessor. An empty slot also gives 0, since
	 * the empty stack reports a count of 0.
	 */
	private static int getAmountInGUISlot(Entity _ent, int sltid) {
		if (_ent instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
			ItemStack _stk = _gui.getSlots().get((sltid)).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
