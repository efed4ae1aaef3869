/*
 * Advances one timed crafting run for a player, then settles it. Each call while the player's
 * LianGu flag is set refreshes a short hidden effect and counts one call in lg_ke; for GuFang 433,
 * batches of calls become single points of LianGuJinDu progress. Two progress windows (20–40 and
 * 50–70) each expect a fixed layout in menu slots 0–7; a match sets a scoreboard flag and clears
 * the inputs, first moving some enchanted stacks to holding slots 13–17. Missing a window ends the
 * run at 40 or 70 with damage, a hunpo reset and the return of slots 10–17. Reaching 100 with both
 * flags set rolls the success chance; because all timing comes from counting calls, execute
 * expects to be called repeatedly.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
 * Has no fields: every piece of run state is read from and written back to the entity's
 * PLAYER_VARIABLES data or to per-player scoreboard scores, so each call continues from what
 * earlier calls stored.
 */
public class ShuiLongGu4GuFang2Procedure {
	/**
	 * The order of the checks below matters: completion at 100 comes first, then the two add
	 * windows, then the failure points at 40 and 70. Once a branch resets LianGuJinDu to 0, the
	 * later checks in the same call see 0 and do nothing, because 0 lies outside both windows and
	 * differs from 40 and 70. world is used only to look up the generic damage type and the
	 * enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call with no effect.
		if (entity == null)
			return;
		// LianGu is the on/off switch for a run. Every ending path below sets it to false, so
		// after a success or failure nothing here runs again until LianGu is set to true
		// elsewhere.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			if (entity instanceof LivingEntity _living) {
				// The effect is added on the server side only. It lasts 10 ticks at amplifier 0
				// with no ambient flag and no visible particles, so it stays active only while
				// calls keep refreshing it.
				if (!_living.level().isClientSide())
					_living.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG,10, 0, false, false));
			}
			{
				// lg_ke grows by one on every call during a run, whatever GuFang holds. The new
				// value is computed from the stored data and written back through _vars.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 433 drives the progress and outcome logic here. For any other value, the
			// call stops after the effect and the lg_ke increment.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 433) {
				// Turns accumulated calls into progress: once lg_ke divided by 20 reaches 1.5, the
				// counter returns to 0 and LianGuJinDu rises by one. Progress therefore moves in
				// steps of one and passes through every value, which the exact checks for 40, 70
				// and 100 depend on.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
					_vars.markSyncDirty();
				}
				// Completion: at exactly 100, the run variables are cleared before the outcome is
				// decided, so the outcome cannot fire twice for one run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both add flags must be 1. If either score is not 1, this block is skipped
					// and the run ends with its variables already cleared and the menu slots
					// untouched.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Success roll: chance = 0.4 + liupai_liandao × 0.0005 + LianGuChengGongLv
						// × 0.01. For example, liupai_liandao 200 and LianGuChengGongLv 10 give
						// 0.4 + 0.1 + 0.1 = 0.6, a 60 percent chance. Because Math.random()
						// returns values below 1, a sum of 1 or more always succeeds.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// One product item is built fresh for each success, with its count
								// forced to 1.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_LONG_GU_4.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the updated slot contents to the client
								// viewing the menu.
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is sent from the server side only.
							if (entity instanceof Player _player) {
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("炼制成功"), false);
							}
							{
								// Each success raises liupai_liandao by 8, which adds 8 × 0.0005 =
								// 0.004 to the chance of later rolls.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both add flags go back to 0, so the next run must pass both
								// windows again. When the objective is missing, addObjective
								// creates it first, so the reset also works on a scoreboard
								// without it.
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
							// On success, slots 10–17 are emptied without being returned, so any
							// stacks moved there during the first window count as consumed.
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
							// Failure at completion: each of slots 10–17 is copied with its
							// current count and handed to the player, and all eight slots are
							// emptied afterwards. Copying comes first because clearing first would
							// leave nothing to give back.
							if (entity instanceof Player _entity){
							ItemStack _setstack = (_entity instanceof Player && _entity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);}
							if (entity instanceof Player _entity){
							ItemStack _setstack = (_entity instanceof Player && _entity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);}
							if (entity instanceof Player _entity){
							ItemStack _setstack = (_entity instanceof Player && _entity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);}
							if (entity instanceof Player _entity){
							ItemStack _setstack = (_entity instanceof Player && _entity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);}
							if (entity instanceof Player _entity){
							ItemStack _setstack = (_entity instanceof Player && _entity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);}
							if (entity instanceof Player _entity){
							ItemStack _setstack = (_entity instanceof Player && _entity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);}
							if (entity instanceof Player _entity){
							ItemStack _setstack = (_entity instanceof Player && _entity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);}
							if (entity instanceof Player _entity){
							ItemStack _setstack = (_entity instanceof Player && _entity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);}
							// Clearing happens only after the copies above, so the returned items
							// are not also left in the menu.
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
							// Failure penalty: damage of zhuanshu × 10 from the generic damage
							// type. hunpo is set to zuida_hunpo minus the same amount rather than
							// reduced from its current value. With zhuanshu 3, that is 30 damage
							// and hunpo = zuida_hunpo − 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player) {
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("炼制失败"), false);
							}
							{
								// The add flags are reset on failure too, so a new run starts
								// without them.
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
				// First add window: applies while 中途加材料1 is not 1 and LianGuJinDu is between 20
				// and 40 inclusive. Slots 0–3 must be empty, slot 4 must hold one SHUI_ZHAO_GU,
				// slot 5 one HONG_SHUI_GU, slot 6 exactly 64 DUANLANGHUA and slot 7 one
				// HONG_SHUI_GU. Counts are exact, so 63 in slot 6 does not match. Because this
				// runs before the failure check at 40, a matching layout on the call that reaches
				// 40 still counts.
				if (!(getEntityScore("中途加材料1", entity) == 1)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& ((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(0).getItem()):ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
						&& ((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(1).getItem()):ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
						&& ((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(2).getItem()):ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
						&& ((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(3).getItem()):ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(4).getItem()):ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get() && getAmountInGUISlot(entity, 4) == 1)
						&& ((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(5).getItem()):ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.HONG_SHUI_GU.get() && getAmountInGUISlot(entity, 5) == 1)
						&& ((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(6).getItem()):ItemStack.EMPTY)
							.getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem() && getAmountInGUISlot(entity, 6) == 64)
						&& ((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(7).getItem()):ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.HONG_SHUI_GU.get() && getAmountInGUISlot(entity, 7) == 1) ? 1 : 0) == 1) {
					{
						// Setting the flag to 1 stops this window from matching again and lets the
						// failure check at 40 pass.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Before the inputs are cleared, a stack in slots 3–7 carrying the ben_ming_gu
					// or lian_gu_shi_bao_liu enchantment at any level is copied into the slot ten
					// higher (3→13 through 7→17). That lets it survive the clearing below; these
					// holding slots are what a later failure returns and a success empties.
					// getOrThrow throws if either enchantment key is absent from the registry.
					if ((((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(3).getItem()):ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(3).getItem()):ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1) {
						// The copy keeps the stack's item and components, including the
						// enchantment, and takes its count from the source slot.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same rule as for slot 3, moving slot 4 into holding slot 14.
					if ((((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(4).getItem()):ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(4).getItem()):ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same rule, moving slot 5 into holding slot 15.
					if ((((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(5).getItem()):ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(5).getItem()):ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same rule, moving slot 6 into holding slot 16 with its full count.
					if ((((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(6).getItem()):ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(6).getItem()):ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same rule, moving slot 7 into holding slot 17.
					if ((((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(7).getItem()):ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(7).getItem()):ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// All eight input slots are emptied after the copies above, which consumes the
					// matched materials.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second add window: applies while 中途加材料2 is not 1 and LianGuJinDu is between 50
				// and 70 inclusive. Slots 0 and 2 must hold exactly 64 SHANGYOUHUA, slot 1 exactly
				// 64 DUANLANGHUA, and slots 3–7 must be empty. Unlike the first window, nothing is
				// moved to holding slots here.
				if (!(getEntityScore("中途加材料2", entity) == 1)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(0).getItem()):ItemStack.EMPTY)
							.getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem() && getAmountInGUISlot(entity, 0) == 64
						&& ((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(1).getItem()):ItemStack.EMPTY)
							.getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem() && getAmountInGUISlot(entity, 1) == 64)
						&& ((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(2).getItem()):ItemStack.EMPTY)
							.getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem() && getAmountInGUISlot(entity, 2) == 64)
						&& ((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(3).getItem()):ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(4).getItem()):ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(5).getItem()):ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(6).getItem()):ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							?(_menu.getSlots().get(7).getItem()):ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) ? 1 : 0) == 1) {
					{
						// Setting the flag to 1 lets the failure check at 70 pass and stops this
						// window from matching again.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// The matched inputs are consumed by emptying slots 0–7.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Failure point for the first window. Progress stays at 40 for several calls while
				// lg_ke refills, and the first call at 40 with the flag still not 1 ends the run,
				// so the window effectively closes at 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(getEntityScore("中途加材料1", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player) {
						if (!_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
					}
					// One loop returns each holding slot from 10 to 17 to the player and empties
					// it. The copy is taken before the slot is cleared.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Sets the score for objective 中途加材料 to 0, creating the objective when it
						// is missing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run; with LianGu false, later calls stop at the outer check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// The same failure path for the second window, triggered when progress reaches 70
				// without the flag.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料2", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player) {
						if (!_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
					}
					// Holding slots 10–17 are returned and emptied the same way as in the failure
					// at 40.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score is reset as in the failure at 40.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run, so later calls stop at the outer LianGu check.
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
	 * Returns 0 when the objective does not exist, which the window and outcome checks treat as
	 * the flag not being set. When the objective exists, the read goes through
	 * getOrCreatePlayerScore, so a player with no score there gets an entry created.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
	/**
	 * Returns the count in the given slot of the player's open menu. It returns 0 when the entity
	 * is not a player or the open menu is not a MenuAccessor. That 0, together with the
	 * ItemStack.EMPTY fallback used in the window checks, makes empty-slot conditions pass for
	 * such entities.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// A non-null stack's count is returned as is, so an empty stack gives 0.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
