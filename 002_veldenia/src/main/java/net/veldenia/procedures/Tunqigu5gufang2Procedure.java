/*
 * Runs one step of a timed refining process for a player whose LianGu flag is set and whose GuFang
 * value is 571, keeping its state in the PLAYER_VARIABLES attachment and in two scoreboard
 * objectives. Each call advances a counter. Every 30 calls it raises LianGuJinDu by one. While
 * progress is in two windows, it checks menu slots 0-7 for the exact items and counts each stage
 * needs. At progress 100 it rolls for success and then gives the product or returns kept items and
 * applies a penalty. A menu implementing MenuAccessor is read and written by slot index.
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

public class Tunqigu5gufang2Procedure {
	/**
	 * Expects to be called repeatedly while refining runs, because progress only moves one counter
	 * step per call. Each call re-reads the player's current open menu, so slot checks and writes
	 * only take effect while a MenuAccessor menu is open. All state lives in the attachment and
	 * the scoreboard, none in this class.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity makes the call do nothing, before any attachment or scoreboard access.
		if (entity == null)
			return;
		// LianGu gates the whole process, and every ending below sets it to false. After that,
		// later calls return here until something else sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The MobEffectInstance lasts 10 ticks at amplifier 0 with ambient and visible both
			// false. It is renewed on every call, so it stays active only while calls keep coming.
			// It is added only on the logical server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls and is increased for any GuFang value. Only the 571 branch
				// below reads it and resets it.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only GuFang 571 drives progress, stage checks and outcomes. With any other value a
			// call just refreshes the effect and raises lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 571) {
				// every 30 ticks the refining progress advances by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// lg_ke / 20 >= 1.5 is true once lg_ke reaches 30. For example, lg_ke 29
						// gives 1.45 and no step, while 30 gives 1.5 and one step. Reaching
						// progress 100 therefore takes about 3000 calls.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This is checked in the same call that can raise progress to 100, so the outcome
				// happens on the very call that hits 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Progress, GuFang and LianGu are reset before the score check. If either
						// stage score is not 1, the process still ends, but without a roll,
						// message, product or item return. Because progress is now 0, the stage
						// windows and the checks at 40 and 70 further down do nothing in this
						// call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// both mid-refining material stages must have been completed
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The chance is 0.2 + liupai_liandao × 0.00025 + LianGuChengGongLv × 0.01.
						// For example, liupai_liandao 400 and LianGuChengGongLv 10 give 0.2 + 0.1
						// + 0.1 = 0.4. Once the sum reaches 1, every roll succeeds.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. Without a matching open menu, nothing is
							// placed, but the message, the liupai_liandao gain and the score reset
							// still happen.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								// A new stack of exactly one TUN_QIGU is built, so nothing is
								// shared with a registry default.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.TUN_QIGU.get()).copy();
								_setstack.setCount(1);
								if (_slots.getSlots().get(9).getItem().isEmpty())
									_slots.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the slot or inventory change to the
								// client in this call instead of waiting for the menu's next sync.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only from the logical server, so it is not shown
							// twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 20 to liupai_liandao. That raises the next
								// success chance by 20 × 0.00025 = 0.005.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// Resets the first stage score to 0 so the next run must pass
								// stage one again. The objective is created as a DUMMY integer
								// objective if it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Same reset for the second stage score.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the items kept aside in slots 10-17 are cleared, not
							// returned, so they are used up together with the product.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								_slots.getSlots().get(10).set(ItemStack.EMPTY);
								_slots.getSlots().get(11).set(ItemStack.EMPTY);
								_slots.getSlots().get(12).set(ItemStack.EMPTY);
								_slots.getSlots().get(13).set(ItemStack.EMPTY);
								_slots.getSlots().get(14).set(ItemStack.EMPTY);
								_slots.getSlots().get(15).set(ItemStack.EMPTY);
								_slots.getSlots().get(16).set(ItemStack.EMPTY);
								_slots.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// failure: return the kept items from slots 10-17 to the player
							if (entity instanceof Player _player) {
								// The stack in slot 10 is copied before it is handed out, because
								// the slot is cleared further down. Without a matching menu, the
								// copy is ItemStack.EMPTY.
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								// The count is set from getAmountInGUISlot, which reads the same
								// slot and gives 0 when no menu is open.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing comes only after all eight gives, since each give reads its
							// slot. If this ran first, the player would get empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								_slots.getSlots().get(10).set(ItemStack.EMPTY);
								_slots.getSlots().get(11).set(ItemStack.EMPTY);
								_slots.getSlots().get(12).set(ItemStack.EMPTY);
								_slots.getSlots().get(13).set(ItemStack.EMPTY);
								_slots.getSlots().get(14).set(ItemStack.EMPTY);
								_slots.getSlots().get(15).set(ItemStack.EMPTY);
								_slots.getSlots().get(16).set(ItemStack.EMPTY);
								_slots.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Final failure deals zhuanshu × 1000 generic damage. For example,
							// zhuanshu 4 deals 4000. The two failures at progress 40 and 70 deal
							// only zhuanshu × 10.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								// hunpo is set to zuida_hunpo − zhuanshu × 10, not lowered from
								// its current value. With zuida_hunpo 200 and zhuanshu 4, hunpo
								// becomes 160 whatever it was before.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							// The failure message is sent only from the logical server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both stage scores return to 0 on failure too, so a new run
								// starts with neither stage done.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				{
					// first mid-refining material stage, accepted at progress 20-40
					boolean _tf = false;
					// Once stage one is recorded as 1, its slot check is skipped for the rest of
					// the run.
					if (getEntityScore("中途加材料1", entity) != 1) {
						// The window is 20 to 40 inclusive. At 40 this check runs before the
						// missed-stage check further down, so items in place on that call still
						// count.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
							// An empty slot must pass two tests: its item is air and its count is
							// 0. Slots 0-2 must be empty for stage one.
							if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 0) == 0) {
								if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 1) == 0) {
									if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 2) == 0) {
										// Counts must match exactly. For example, slot 3 needs
										// exactly one XI_GU_3, so two fail.
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XI_GU_3.get()
												&& getAmountInGUISlot(entity, 3) == 1) {
											// Slots 4-7 each need exactly 10 of their item. A
											// stack of 9 or 11 keeps _tf false.
											if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HEDAN_4
													.get()
													&& getAmountInGUISlot(entity, 4) == 10) {
												if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
														.getItem() == VeldeniaModItems.SIZHUANLIQI.get() && getAmountInGUISlot(entity, 5) == 10) {
													if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
															.getItem() == VeldeniaModItems.SIZHUANJIANQI.get() && getAmountInGUISlot(entity, 6) == 10) {
														if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
																? _slots.getSlots().get(7).getItem()
																: ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANSHENGQI.get() && getAmountInGUISlot(entity, 7) == 10) {
															// _tf is set only when all eight slot conditions
															// hold at once.
															_tf = true;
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
					if (_tf) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null)
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// Recording 1 marks stage one done. That is what the progress-100
							// check and the missed-stage check at 40 look for.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// enchanted items are kept aside in slots 13-17 instead of being consumed
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
										: 0)
								== 1
								|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
												: 0)
										== 1)) {
							// Slot 3 is kept in slot 13 if it has either enchantment at any
							// nonzero level. The copy takes slot 3's full count and replaces
							// whatever slot 13 held. It must happen before slots 0-7 are cleared
							// below.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2) ? _slots2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_slots.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
										: 0)
								== 1
								|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
												: 0)
										== 1)) {
							// Same rule for slot 4: if it has either enchantment, its full stack
							// is copied into slot 14.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2) ? _slots2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_slots.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
										: 0)
								== 1
								|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
												: 0)
										== 1)) {
							// Same rule for slot 5: if it has either enchantment, its full stack
							// is copied into slot 15.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2) ? _slots2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_slots.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
										: 0)
								== 1
								|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
												: 0)
										== 1)) {
							// Same rule for slot 6: if it has either enchantment, its full stack
							// is copied into slot 16.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2) ? _slots2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_slots.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
										: 0)
								== 1
								|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
												: 0)
										== 1)) {
							// Same rule for slot 7: if it has either enchantment, its full stack
							// is copied into slot 17. Slots 10-12 are never filled by this stage.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2) ? _slots2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_slots.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// All eight input slots are emptied, so accepted materials are used up.
						// Enchanted stacks survive only as the copies placed in slots 13-17.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							_slots.getSlots().get(0).set(ItemStack.EMPTY);
							_slots.getSlots().get(1).set(ItemStack.EMPTY);
							_slots.getSlots().get(2).set(ItemStack.EMPTY);
							_slots.getSlots().get(3).set(ItemStack.EMPTY);
							_slots.getSlots().get(4).set(ItemStack.EMPTY);
							_slots.getSlots().get(5).set(ItemStack.EMPTY);
							_slots.getSlots().get(6).set(ItemStack.EMPTY);
							_slots.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				{
					// second mid-refining material stage, accepted at progress 50-70
					boolean _tf = false;
					// Once stage two is recorded as 1, this check is skipped for the rest of the
					// run.
					if (getEntityScore("中途加材料2", entity) != 1) {
						// The window is 50 to 70 inclusive. It is checked before the missed-stage
						// check at 70 in the same call.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
							// Stage two needs exactly 64 GUCAIYUANSHI in each of slots 0-2, 192 in
							// all. A stack of 63 in any of them fails.
							if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
									.get()
									&& getAmountInGUISlot(entity, 0) == 64) {
								if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
										.get()
										&& getAmountInGUISlot(entity, 1) == 64) {
									if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64) {
										// Slots 3-7 must be empty, by item and by count, so the
										// stage-one layout cannot also pass here.
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 3) == 0) {
											if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
													.getItem() == Blocks.AIR.asItem()
													&& getAmountInGUISlot(entity, 4) == 0) {
												if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
														.getItem() == Blocks.AIR.asItem()
														&& getAmountInGUISlot(entity, 5) == 0) {
													if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
															.getItem() == Blocks.AIR.asItem()
															&& getAmountInGUISlot(entity, 6) == 0) {
														if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
																? _slots.getSlots().get(7).getItem()
																: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																&& getAmountInGUISlot(entity, 7) == 0) {
															// _tf becomes true only when all eight conditions
															// hold together.
															_tf = true;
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
					if (_tf) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料2");
							if (_so == null)
								_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// Recording 1 marks stage two done for the progress-100 check and the
							// check at 70.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Unlike stage one, no slot is kept aside here; slots 0-7 are simply
						// emptied.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							_slots.getSlots().get(0).set(ItemStack.EMPTY);
							_slots.getSlots().get(1).set(ItemStack.EMPTY);
							_slots.getSlots().get(2).set(ItemStack.EMPTY);
							_slots.getSlots().get(3).set(ItemStack.EMPTY);
							_slots.getSlots().get(4).set(ItemStack.EMPTY);
							_slots.getSlots().get(5).set(ItemStack.EMPTY);
							_slots.getSlots().get(6).set(ItemStack.EMPTY);
							_slots.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// missed the first material stage
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// This runs on the call where progress is 40 and stage one has not been
					// recorded. The damage is zhuanshu × 10, so zhuanshu 4 deals 40.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						// As in the final failure, hunpo is set from zuida_hunpo rather than
						// lowered from its current value.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each of slots 10-17 is copied at its full count, given to the player, and
					// then emptied, one slot at a time.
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
						// The objective reset here is 中途加材料 with no suffix. The scores in 中途加材料1
						// and 中途加材料2 are not changed by this block.
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ending the run here means the next call returns at the LianGu check. So
						// this penalty is applied once, even though progress would otherwise stay
						// at 40 for 30 calls.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// missed the second material stage
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// The same penalty applies at progress 70 when stage two has not been
					// recorded. With the window ending at 70, materials placed on this very call
					// are still accepted first.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns the stacks in slots 10-17 to the player and empties them, as the
					// stage-one failure does.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// As at progress 40, only the objective without a suffix is reset here.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run, so this penalty is not repeated on the following calls.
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
	 * Reads the entity's score in the named objective, keyed by its scoreboard name.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// getOrCreatePlayerScore adds a score entry for the holder if none exists, so reading
			// can create an entry.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		// A missing objective reads as 0. The stage checks treat that the same as a stage not
		// done.
		return 0;
	}

	/**
	 * Gives the stack count in a slot of the player's open menu. It returns 0 when the entity is
	 * not a player or the menu does not implement MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
			ItemStack stack = _slots.getSlots().get(sltid).getItem();
			// An empty stack gives its count here, which the stage checks expect to be 0.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
