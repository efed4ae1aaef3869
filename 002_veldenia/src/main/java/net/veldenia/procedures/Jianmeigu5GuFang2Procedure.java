/*
 * Advances a staged, timed process for one player, one call at a time, and settles how it ends.
 * While the LianGu flag is set, each call keeps a short effect on the player and counts lg_ke up;
 * for GuFang 621 that counter drives the progress value LianGuJinDu. Progress windows 20–40 and
 * 50–70 each accept one fixed batch of items from menu slots 0–7. Each accepted batch is recorded
 * as a score of 1 on the objective 中途加材料1 or 中途加材料2, and reaching 40 or 70 without the batch ends
 * the run with a penalty. At 100, a random roll with both batches recorded places a JIANMEIGU_5
 * item in slot 9; if the roll misses, the player is hurt and gets back the items held in slots
 * 10–17.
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

/**
 * Has only static members: execute is the entry point, and the two private helpers read scoreboard
 * and menu-slot state for it.
 */
public class Jianmeigu5GuFang2Procedure {
	/**
	 * Each call moves progress by at most one step. In order, it then settles the run at 100,
	 * accepts the two mid-run batches, and checks for a missing batch at 40 or 70. Because the
	 * batch checks run before the missing-batch checks, a batch placed while progress sits at
	 * exactly 40 or 70 is accepted in that same call, and the penalty does not fire.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any player data is read.
		if (entity == null)
			return;
		// Everything below runs only while LianGu is set. Every ending path shown clears it, so
		// later calls do nothing until it is set again.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts 10 ticks, with the ambient and particle flags off. It stays on the
			// player only if this runs again within that span, and it is added on the server side
			// alone.
			if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises by one on every call while LianGu is set, whatever the GuFang value,
				// and acts as the clock that paces progress below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 621 is handled. For any other value the call ends after the counter
			// step, and lg_ke keeps growing because it is reset only inside this branch.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 621) {
				// Once lg_ke divided by 20 reaches 1.5, one progress point is added and lg_ke
				// restarts at zero. Progress therefore moves in steps of one and passes through
				// every value, which the exact checks at 40, 70 and 100 rely on.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion resets progress, GuFang and the flag first, so the window and penalty
				// checks later in this same call see progress 0 and do nothing. When either batch
				// score is not 1, this reset is the only effect at 100.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The pass chance is 0.2, plus 0.00025 per point of liupai_liandao, plus
						// 0.01 per point of LianGuChengGongLv. For example, 400 and 5 give 0.2 +
						// 0.1 + 0.05 = 0.35. Math.random returns values in [0, 1), so a sum of 1
						// or more always passes.
						if (Math.random() < 0.2 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.00025 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// The item is placed only when the open container is a MenuAccessor
							// menu. With any other container open no item appears, though the
							// message and the liupai_liandao bonus below still apply.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANMEIGU_5.get()).copy();
								// Exactly one item is produced per pass, whatever the batches
								// held.
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (menu.getSlots().get(9).getItem().isEmpty())
									menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the slot change to the client right away.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each pass raises liupai_liandao by 20, which adds 20 × 0.00025 =
								// 0.005 to the chance of later rolls.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both batch scores go back to 0 so the next run must add its
								// batches again. If the objective does not exist yet, it is first
								// created as a dummy integer objective.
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
							// On a pass the held items in slots 10–17 are used up: they are
							// cleared, not returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On a missed roll, each of slots 10–17 is copied with its full count
							// and handed to the player through ItemHandlerHelper, which drops the
							// stack near the player when it does not fit. The slots are cleared
							// only afterwards, below.
							if (entity instanceof Player _player) {
								// Without a MenuAccessor menu the copy is of an empty stack, so
								// nothing real is given.
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing comes after all eight gifts, because each gift reads its
							// slot first.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// A missed roll deals generic damage of zhuanshu × 1000, a hundred
							// times the penalty at 40 or 70; zhuanshu 3 deals 3000.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 1000));
							{
								// hunpo is set to zuida_hunpo minus 10 per zhuanshu, not reduced
								// by that amount. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever it was before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
										- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
								_vars.markSyncDirty();
							}
							// The message is sent only on the server, and as a chat line because
							// the overlay flag is false.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Scores return to 0 after a missed roll just as after a pass, so
								// either ending leaves no batch recorded.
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
				// First batch: accepted while progress is 20 to 40 and score 1 is not yet 1. Slots
				// 0–2 must be empty, and slots 3–7 must hold exactly 64 GUCAIYUANSHI, 10
				// SIZHUANJIANQI, 30 SANZHUANJIANQI, 60 SANZHUANJIANQI and 64 GUCAIYUANSHI. Counts
				// must match exactly, so 63 GUCAIYUANSHI in slot 3 does not qualify. Without a
				// MenuAccessor menu every slot reads as empty with count 0, so the item checks on
				// slots 3–7 fail.
				if (!(getEntityScore("中途加材料1", entity) == 1) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
								? menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
										? menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 1) == 0
										&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
												? menu.getSlots().get(2).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 2) == 0
												&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
														? menu.getSlots().get(3).getItem()
														: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
														&& getAmountInGUISlot(entity, 3) == 64
														&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
																? menu.getSlots().get(4).getItem()
																: ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANJIANQI.get()
																&& getAmountInGUISlot(entity, 4) == 10
																&& (((entity instanceof Player _plr
																		&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
																				? menu.getSlots().get(5).getItem()
																				: ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANJIANQI.get()
																				&& getAmountInGUISlot(entity, 5) == 30
																				&& (((entity instanceof Player _plr
																						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
																								? menu.getSlots().get(6).getItem()
																								: ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANJIANQI.get()
																								&& getAmountInGUISlot(entity, 6) == 60
																								&& (((entity instanceof Player _plr
																										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
																												? menu.getSlots().get(7).getItem()
																												: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
																												&& getAmountInGUISlot(entity, 7) == 64)
								 )))))) ? 1
								 : 0) == 1) {
					{
						// Setting score 1 stops this window from matching again and stops the
						// penalty at progress 40.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// The slot 3 stack is kept when it carries the ben_ming_gu or
					// lian_gu_shi_bao_liu enchantment at a non-zero level. getOrThrow throws if
					// either enchantment key is missing from the registry, which would abort the
					// call after score 1 was already set.
					if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
							? menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
									? menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)) {
						// The kept stack is copied with its count into slot 13, the input slot
						// plus 10, replacing whatever slot 13 held. This happens before slot 3 is
						// cleared below.
						ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu)
								? slotMenu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
							? menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
									? menu.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)) {
						// The same rule follows for the other slots: slot 4 goes to 14, slot 5 to
						// 15, slot 6 to 16 and slot 7 to 17.
						ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu)
								? slotMenu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
							? menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
									? menu.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)) {
						ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu)
								? slotMenu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
							? menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
									? menu.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)) {
						ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu)
								? slotMenu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
							? menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
									? menu.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)) {
						ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu)
								? slotMenu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Clearing slots 0–7 uses up the batch. Stacks without either enchantment are
					// not kept anywhere; enchanted ones survive only as copies in slots 13–17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						menu.getSlots().get(0).set(ItemStack.EMPTY);
						menu.getSlots().get(1).set(ItemStack.EMPTY);
						menu.getSlots().get(2).set(ItemStack.EMPTY);
						menu.getSlots().get(3).set(ItemStack.EMPTY);
						menu.getSlots().get(4).set(ItemStack.EMPTY);
						menu.getSlots().get(5).set(ItemStack.EMPTY);
						menu.getSlots().get(6).set(ItemStack.EMPTY);
						menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second batch: accepted while progress is 50 to 70 and score 2 is not yet 1.
				// Slots 0–2 must each hold exactly 64 GUCAIYUANSHI and slots 3–7 must be empty.
				// Unlike the first batch, nothing from this one is copied into the held slots.
				if (!(getEntityScore("中途加材料2", entity) == 1) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
								? menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 64
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
										? menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 1) == 64
										&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
												? menu.getSlots().get(2).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
												&& getAmountInGUISlot(entity, 2) == 64
												&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
														? menu.getSlots().get(3).getItem()
														: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
														&& getAmountInGUISlot(entity, 3) == 0
														&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
																? menu.getSlots().get(4).getItem()
																: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																&& getAmountInGUISlot(entity, 4) == 0
																&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
																		? menu.getSlots().get(5).getItem()
																		: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																		&& getAmountInGUISlot(entity, 5) == 0
																		&& (((entity instanceof Player _plr
																				&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
																						? menu.getSlots().get(6).getItem()
																						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																						&& getAmountInGUISlot(entity, 6) == 0
																						&& (((entity instanceof Player _plr
																								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
																										? menu.getSlots().get(7).getItem()
																										: ItemStack.EMPTY)
																												.getItem() == Blocks.AIR.asItem()
																												&& getAmountInGUISlot(entity, 7) == 0)
								 )))))) ? 1
								 : 0) == 1) {
					{
						// Setting score 2 stops this window from repeating and the penalty at 70,
						// and the check at 100 needs it too.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// The batch is used up outright, with no copy kept.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						menu.getSlots().get(0).set(ItemStack.EMPTY);
						menu.getSlots().get(1).set(ItemStack.EMPTY);
						menu.getSlots().get(2).set(ItemStack.EMPTY);
						menu.getSlots().get(3).set(ItemStack.EMPTY);
						menu.getSlots().get(4).set(ItemStack.EMPTY);
						menu.getSlots().get(5).set(ItemStack.EMPTY);
						menu.getSlots().get(6).set(ItemStack.EMPTY);
						menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Missing first batch: fires on the call where progress equals 40, the last value
				// of its window, while score 1 is still not 1. Damage is zhuanshu × 10, so
				// zhuanshu 3 deals 30, and hunpo is set to zuida_hunpo minus that same 30.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && !(getEntityScore("中途加材料1", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
								- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Slots 10–17 are returned whole: each copy keeps the stack's count, and each
					// slot is cleared right after its gift.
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
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing progress, GuFang and the flag ends the run. Later checks in
						// this call see progress 0, and later calls stop at the LianGu test.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Missing second batch: the same penalty, item return and reset as at 40, fired
				// when progress equals 70 while score 2 is not 1.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && !(getEntityScore("中途加材料2", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
								- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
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
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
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

	/**
	 * Returns the entity's score on the named objective, or 0 when no such objective exists. If
	 * the objective exists but holds no entry for the entity, getOrCreatePlayerScore adds one, so
	 * a read can create a score entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in one slot of the player's open MenuAccessor menu. A non-player or
	 * another menu type gives 0, and an empty slot gives its empty stack's count of 0. An index
	 * outside the menu's slot list throws from List.get.
	 */
	private static int getAmountInGUISlot(Entity _entity, int _sltid) {
		if (_entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
			ItemStack _setstack = _mnu.getSlots().get(_sltid).getItem();
			if (_setstack != null)
				return _setstack.getCount();
		}
		return 0;
	}
}
