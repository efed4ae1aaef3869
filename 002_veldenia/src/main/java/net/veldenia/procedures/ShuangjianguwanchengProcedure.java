/*
 * Runs one step of a timed crafting run kept in the entity's PLAYER_VARIABLES data. While LianGu
 * is set, each call refreshes an effect and counts calls in lg_ke, and for GuFang 173 each full
 * batch of calls becomes one point of LianGuJinDu progress. When progress is between 20 and 40,
 * and again between 50 and 70, the code checks slots 0-7 of the open MenuAccessor menu for a fixed
 * material set, records an accepted set as score 1 under 中途加材料1 or 中途加材料2, and empties those
 * slots. Missing a set by progress 40 or 70, or losing the chance roll at 100, hurts the entity,
 * sets hunpo and hands back slots 10-17. Winning the roll puts one SHUANG_JIAN_GU in slot 9. Each
 * call builds on what earlier calls left in the player data, the two scoreboard objectives and the
 * menu slots.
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
 * Holds only static code: execute is the entry point, and the two private helpers read a score and
 * a slot count for it.
 */
public class ShuangjianguwanchengProcedure {
	/**
	 * Progress needs many calls, because each call adds only one to lg_ke. With an integer lg_ke a
	 * batch is 40 calls, so reaching 100 takes 4000 calls. The world is used for the damage-type
	 * and enchantment registry lookups. Effects, messages, score writes and slot changes all go
	 * through the entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored, since every later step reads the data attached to it.
		if (entity == null)
			return;
		// LianGu is the run-in-progress flag. Every path that ends a run clears it, so the next
		// call stops here.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect is reapplied on each call for 10 ticks at amplifier 0, with ambient off
			// and particles hidden. It therefore stays only while calls keep arriving, and it is
			// added only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls whenever LianGu is set, whatever GuFang is. Only the GuFang
				// 173 branch below resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// GuFang 173 selects this recipe. Any other value leaves lg_ke growing and progress
			// unchanged in this code.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 173) {
				// If lg_ke is an integer, the division truncates, so the test first passes at
				// lg_ke 40 (40 / 20 = 2). If lg_ke is a floating-point number, it passes at 30 (30
				// / 20 = 1.5).
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						// lg_ke restarts at 0 on each progress step, so every step takes an equal
						// batch of calls.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						// Progress rises by exactly one per batch and passes through every value.
						// The equality tests at 40, 70 and 100 below therefore cannot be skipped
						// over.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This is checked right after the increment, so completion happens in the same
				// call that brings progress to 100. Progress, GuFang and LianGu are cleared before
				// the outcome is chosen. Because progress is 0 afterwards, the stage windows and
				// the checks at 40 and 70 below are all skipped in this call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}

					// Only a run where both mid-way materials were added can succeed
					if (((getEntityScore("中途加材料1", entity) == 1) && (getEntityScore("中途加材料2", entity) == 1))) {
						// Math.random() returns a value in [0, 1), so the success chance is the
						// sum itself. For example, liupai_liandao 200 and LianGuChengGongLv 10
						// give 0.4 + 0.1 + 0.1 = 0.6, a 60% chance. Any sum of 1 or more always
						// succeeds; LianGuChengGongLv 60 alone reaches that.
						if (Math.random() < ((0.4) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01))) {
							{
								Entity _ent = entity;
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. If the entity is not a player
								// with a MenuAccessor menu open, no item is placed, but the message
								// and the liupai_liandao gain below still happen.
								ItemStack _setstack = new ItemStack((VeldeniaModItems.SHUANG_JIAN_GU.get())).copy();
								// A fresh stack of exactly one product is made.
								_setstack.setCount(1);
								// Slot 9 is filled only when it is empty, so an item already there
								// is never overwritten.
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									if (_menu.getSlots().get(9).getItem().isEmpty())
										_menu.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// broadcastChanges sends the changed slot contents to the
									// client side of the open menu.
									_player.containerMenu.broadcastChanges();
								}
							}
							// Messages go only to players and only from the server side. The false
							// argument sends them to chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 8 to liupai_liandao. At 0.0005 per point, that
								// raises later success chances by 8 × 0.0005 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// The objective is created as a dummy integer objective if it is
								// missing, so the reset works even on a scoreboard that never had
								// it.
								final String _objName = "中途加材料1";
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);

							}
							{
								final String _objName = "中途加材料2";
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);

							}
							{
								// On success, the gu kept in slots 10-17 are used up: each slot is
								// overwritten with an empty stack. The failure branch returns them
								// before clearing.
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// Failure: the kept gu in slots 10-17 go back to the player
							if (entity instanceof Player _player) {
								// Each kept stack is copied and given its slot's count before it
								// is handed over, so clearing the slot afterwards does not change
								// what the player received. For a player with a different menu
								// open, the copy is an empty stack with count 0.
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								// The clears must come after all eight hand-overs. Reversing the
								// order would copy empty slots and return nothing.
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Damage is zhuanshu × 10 from a generic damage source. For example,
							// zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value. With zuida_hunpo 100 and zhuanshu 3, hunpo becomes 70
								// whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Both scores go back to 0, so a new run must add both materials
								// again. This branch and the success branch are the only places
								// here that set 中途加材料1 and 中途加材料2 to 0.
								final String _objName = "中途加材料1";
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);

							}
							{
								final String _objName = "中途加材料2";
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);

							}
						}
					}
				}
				// First mid-way material, accepted between progress 20 and 40
				if ((getEntityScore("中途加材料1", entity) != 1)) {
					// The window is inclusive: stage one is accepted on any call with LianGuJinDu
					// from 20 through 40. This block runs before the check at 40, so a set
					// accepted in the call where progress becomes 40 still avoids that failure.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20) && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40))) {
						// A match needs slots 0-2 empty (AIR with count 0) and slots 3-7 each
						// holding exactly one of the five listed gu; a stack of two fails. Without
						// a MenuAccessor menu, every slot reads as ItemStack.EMPTY, whose item is
						// AIR, so slot 3 fails and nothing is accepted.
						if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 0) == 0))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 1) == 0))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 2) == 0))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_ZHUI_GU.get())
										&& (getAmountInGUISlot(entity, 3) == 1))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get())
										&& (getAmountInGUISlot(entity, 4) == 1))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIAN_GU.get())
										&& (getAmountInGUISlot(entity, 5) == 1))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get())
										&& (getAmountInGUISlot(entity, 6) == 1))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_XI_GU.get())
										&& (getAmountInGUISlot(entity, 7) == 1))
								? 1 : 0) == 1) {
							{
								// Score 1 closes this window, because the enclosing test skips the
								// block once the score is 1. The completion roll at 100 also needs
								// this score.
								final String _objName = "中途加材料1";
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(1);

							}
							// Gu enchanted with ben_ming_gu or lian_gu_shi_bao_liu are kept in slots 13-17
							if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
									|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)) {
								{
									// A kept gu is copied with its count into the slot ten higher
									// (3 to 13, 4 to 14, up to 7 to 17), replacing whatever was
									// there. Slots 13-17 are the ones that failure returns and
									// success clears.
									Entity _ent = entity;
									ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										_menu.getSlots().get(13).set(_setstack);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							// getOrThrow throws if an enchantment id is missing from the registry,
							// so both ids must be registered before any accepted set reaches this
							// check.
							if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
									|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)) {
								{
									Entity _ent = entity;
									ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										_menu.getSlots().get(14).set(_setstack);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
									|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)) {
								{
									Entity _ent = entity;
									ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										_menu.getSlots().get(15).set(_setstack);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
									|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)) {
								{
									Entity _ent = entity;
									ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										_menu.getSlots().get(16).set(_setstack);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
									|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)) {
								{
									Entity _ent = entity;
									ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										_menu.getSlots().get(17).set(_setstack);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							{
								// Slots 0-7 are emptied only after the copies above, so a gu
								// without either enchantment is used up. Clearing first would
								// leave nothing to copy.
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(1).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(2).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(3).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(4).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(5).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(6).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(7).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
				}
				// Second mid-way material, accepted between progress 50 and 70
				if ((getEntityScore("中途加材料2", entity) != 1)) {
					// The second window is also inclusive, 50 through 70. It runs before the check
					// at 70, so a set accepted in the call that brings progress to 70 avoids that
					// failure.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50) && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70))) {
						// Stage two needs full stacks of 64: GUCAIYUANSHI in slots 0 and 1, the
						// item form of H_HAN_BING_CAO in slot 2, and slots 3-7 empty. A stack of
						// 63 or any item in slots 3-7 fails the match.
						if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
								&& (getAmountInGUISlot(entity, 0) == 64))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
										&& (getAmountInGUISlot(entity, 1) == 64))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem())
										&& (getAmountInGUISlot(entity, 2) == 64))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 3) == 0))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 4) == 0))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 5) == 0))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 6) == 0))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 7) == 0))
								? 1 : 0) == 1) {
							{
								// Unlike stage one, no enchantment check is made here. Nothing
								// from this set is kept, and all eight slots are emptied below.
								final String _objName = "中途加材料2";
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(1);

							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(1).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(2).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(3).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(4).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(5).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(6).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								ItemStack _setstack = ItemStack.EMPTY;
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(7).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
				}
				// The first failure check runs only in calls where progress equals 40, after the
				// stage-one window has had its chance in the same call. If 中途加材料1 is already 1,
				// the run simply goes on toward 50.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40) {
					if (getEntityScore("中途加材料1", entity) != 1) {
						// The penalty matches the completion failure: zhuanshu × 10 damage, and
						// hunpo set to zuida_hunpo minus the same amount.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						// This loop returns each stack in slots 10-17 as a copy with its own count
						// and then empties the slot. The menu change is sent once, after the loop.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							final String _objName = "中途加材料";
							Entity _entity = entity;
							Scoreboard _sc = _entity.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null)
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);

						}
						{
							// Progress, GuFang and LianGu are cleared last, which ends the run.
							// Since progress is now 0, the check at 70 below is skipped in this
							// call, and the next call stops at the LianGu test.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.GuFang = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
				// The second failure check runs only when progress equals 70, after the stage-two
				// window in the same call. A run that reaches it with 中途加材料2 at 1 goes on toward
				// 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					if (getEntityScore("中途加材料2", entity) != 1) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						// Same hand-back as at 40: copy each kept stack, give it to the player,
						// then empty its slot.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							final String _objName = "中途加材料";
							Entity _entity = entity;
							Scoreboard _sc = _entity.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null)
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);

						}
						{
							// Clearing the run state here ends the run exactly as at 40.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.GuFang = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, keyed by its scoreboard name, or 0 when
	 * the objective does not exist. Callers test for exactly 1, so "never set" and "reset to 0"
	 * are treated the same. When the objective exists, getOrCreatePlayerScore also creates an
	 * entry for the entity if it had none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack size in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 when the entity is not a player or has another menu open, and an empty slot also reads as
	 * 0. The recipe checks use this for exact counts such as 1 and 64.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// The null guard makes a slot holding no stack object read as 0, the same as an empty
			// one.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
