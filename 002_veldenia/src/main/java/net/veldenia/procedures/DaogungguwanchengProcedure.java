/*
 * Advances a timed crafting run that is stored in the player's attached variables, and settles it
 * against the item slots of the open menu, one step per call. While LianGu is set, each call
 * refreshes a short hidden effect and counts calls in lg_ke. When GuFang is exactly 128.0, every
 * 30 calls add one to LianGuJinDu. Between progress 50 and 70, a fixed set of items in slots 3–7
 * must be present; taking them sets the player's "中途加材料" score to 1 and moves enchanted ones into
 * slots 13–17. Reaching 70 without that score ends the run with damage and returns slots 10–17.
 * Reaching 100 with it rolls for DAO_GUANG_GU or the same penalty.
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

/**
 * Keeps no state of its own; all state lives in the player attachment, the scoreboard and the
 * player's open container menu.
 */
public class DaogungguwanchengProcedure {
	/**
	 * Progress depends on how many times this is called, not on elapsed time. A null entity
	 * returns at once. Slot work happens only for a Player whose open menu is a MenuAccessor;
	 * otherwise variables, damage and scores still change.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates everything. Each ending below sets it false, so later calls do nothing
		// until it is set true again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Lasts 10 with hidden particles. Renewing it on every call keeps it active only while
			// calls keep arriving; the client side skips it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Counts every call, even when GuFang is not 128.0, so a partial count carries
				// into the progress step below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Progress, materials and both endings all need GuFang exactly 128.0; with any other
			// value only the counter above runs.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 128.0) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30. From 0, the 30th call resets it and adds 1
				// to LianGuJinDu, so going from 0 to 100 takes 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Checked after the step above, so the call that makes progress 100 also settles
				// the run. Exact equality works because progress rises in whole steps of 1.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						// The run variables are reset before the outcome is decided, so the run
						// ends whichever branch follows.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Only a run whose materials were accepted in the 50–70 window gets the roll.
					// With any other score, the reset above is the only effect: no item, message
					// or damage.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The chance is 0.7 plus 0.001 per liupai_liandao plus 0.01 per
						// LianGuChengGongLv. For example, 100 and 5 give 0.7 + 0.1 + 0.05 = 0.85.
						// A total of 1.0 or more always passes, since Math.random() stays below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao
								* 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DAO_GUANG_GU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Sent only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later rolls by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3.0;
								_vars.markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER,
											true, null);
								// The score goes back to 0 so the next run must supply materials
								// again. The objective is created first if it is absent, so the
								// set never hits a null objective.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Slots 10–17 are emptied without being returned, so items kept in
							// 13–17 are used up on success.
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
							// Slots 10–17 are handed back one at a time: each slot's item is
							// copied, given the slot's count and put in the player's inventory.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu
										? _plMenu.getSlots().get(10).getItem()
										: ItemStack.EMPTY)
										.copy();
								// getAmountInGUISlot reads the same slot, so the copy carries the
								// full stack. Without a MenuAccessor menu, both the item and the
								// count are empty or 0.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu
										? _plMenu.getSlots().get(11).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu
										? _plMenu.getSlots().get(12).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu
										? _plMenu.getSlots().get(13).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu
										? _plMenu.getSlots().get(14).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu
										? _plMenu.getSlots().get(15).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu
										? _plMenu.getSlots().get(16).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu
										? _plMenu.getSlots().get(17).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Cleared only after all eight copies have been given, so each item is
							// read before its slot is emptied.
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
							// Generic damage of zhuanshu * 10; for example, zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER,
											true, null);
								// Reset to 0 as on success, so a new run starts without accepted
								// materials.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Mid-refinement materials: accepted only while progress is between 50 and 70
				if (getEntityScore("中途加材料", entity) != 1) {
					// Runs on each call while the score is not 1 and progress is between 50 and 70
					// inclusive. Progress holds each value for 30 calls, so the slots are
					// rechecked many times and accepted on the first call that matches. Counts
					// must be exact: 50 GUCAIYUANSHI in slots 3 and 7, and 1 JIN_ZHEN_GU in each
					// of 4–6; a stack of 51 or 2 fails.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& (((entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi50
									? _mi50.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 50
									&& (entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi53
											? _mi53.getSlots().get(4).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get() && getAmountInGUISlot(entity, 4) == 1
									&& (entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi56
											? _mi56.getSlots().get(5).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get() && getAmountInGUISlot(entity, 5) == 1
									&& (entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi59
											? _mi59.getSlots().get(6).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get() && getAmountInGUISlot(entity, 6) == 1
									&& (entity instanceof Player _plr62 && _plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi62
											? _mi62.getSlots().get(7).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 7) == 50) ? 1 : 0) == 1) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// Setting the score to 1 stops this block from running again. It also
							// makes the progress-70 check later in the same call skip the ending.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// An item in slot 3 with either enchantment at any level above 0 is copied
						// to slot 13. The same offset of 10 maps slots 4–7 to 14–17. getOrThrow
						// throws if either enchantment key is missing from the registry.
						if ((((entity instanceof Player _plr66 && _plr66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi66
								? _mi66.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
										.getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plr68 && _plr68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi68
										? _mi68.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
														.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
																: 0) == 1)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu
										? _plMenu.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
										.copy();
								// Uses the slot's own count, so the whole stack is kept.
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same test for slot 4; a match is copied to slot 14.
						if ((((entity instanceof Player _plr73 && _plr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi73
								? _mi73.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
										.getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plr75 && _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi75
										? _mi75.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
														.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
																: 0) == 1)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu
										? _plMenu.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same test for slot 5; a match is copied to slot 15.
						if ((((entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi80
								? _mi80.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
										.getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plr82 && _plr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi82
										? _mi82.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
														.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
																: 0) == 1)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu
										? _plMenu.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same test for slot 6; a match is copied to slot 16.
						if ((((entity instanceof Player _plr87 && _plr87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi87
								? _mi87.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
										.getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plr89 && _plr89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi89
										? _mi89.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
														.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
																: 0) == 1)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu
										? _plMenu.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same test for slot 7; a match is copied to slot 17.
						if ((((entity instanceof Player _plr94 && _plr94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi94
								? _mi94.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
										.getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi96
										? _mi96.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
														.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
																: 0) == 1)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu
										? _plMenu.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// All five input slots are emptied. Unenchanted items are used up here,
						// while enchanted ones survive as copies in 13–17.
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
				// 70 is the last value the window accepts. Because the material check above runs
				// first, materials accepted in this same call still avoid the ending. Otherwise
				// the first call at 70 ends the run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70.0 && getEntityScore("中途加材料", entity) != 1) {
					// The same penalty as a missed roll: generic damage of zhuanshu * 10, and
					// hunpo set from zuida_hunpo.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Returns slots 10–17 in one loop. Each slot is emptied right after its
						// copy is given, and empty slots are passed too.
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
						// Written even though the score was not 1, so it ends at 0 with the
						// objective present.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The same reset as at progress 100. It ends the run, so later calls stop
						// at the LianGu check.
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score under its scoreboard name. It returns 0 when the objective does not
	 * exist; otherwise getOrCreatePlayerScore adds an entry for the holder if it has none, and
	 * returns that entry's value.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard scoreboard = _ent.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return (scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), scoreboardObjective).get());
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the open menu, or 0 when the entity is not a
	 * Player or its open menu is not a MenuAccessor. Used for both the exact-count material checks
	 * and the counts of returned copies.
	 */
	private static int getAmountInGUISlot(Entity _ent, int sltid) {
		if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
			ItemStack _stk = _acc.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
