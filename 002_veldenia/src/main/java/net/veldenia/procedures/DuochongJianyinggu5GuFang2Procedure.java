/*
 * Runs one step of a timed crafting process for a player whose LianGu flag is set and whose GuFang
 * is 619, driven by repeated calls to execute. Each call bumps the lg_ke counter, which in turn
 * advances LianGuJinDu. Two ranges of that progress accept a set of items in menu slots 0 to 7,
 * and the scoreboard objectives 中途加材料1 and 中途加材料2 record whether each was met. Enchanted inputs
 * from the first step are parked in slots 10 to 17. Reaching 100 rolls a success chance that puts
 * a product item in slot 9, while a missed step or a failed roll damages the player, returns the
 * parked items and ends the run.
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
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class DuochongJianyinggu5GuFang2Procedure {
	/**
	 * Expects to be called again and again for the same player. All progress lives in the player's
	 * PLAYER_VARIABLES attachment and in two scoreboard scores; the class has no fields of its
	 * own. A null entity is ignored. A non-player entity can still advance the counters, but it
	 * never touches menu slots or receives items.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every step below is gated on LianGu, so while it is false the call does nothing at all.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// The 10-tick effect is added again on every call while LianGu is set, so it lasts
			// only as long as calls keep arriving. It is skipped on the client side.
			if (entity instanceof LivingEntity _entity
					&& !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu holds. This happens before the GuFang
				// check, so the counter also climbs during runs with other GuFang values.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// 619 selects this recipe. Other GuFang values get only the effect and the lg_ke
			// increment above.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 619) {
				// progress advances by one every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Reaching the threshold zeroes lg_ke, so LianGuJinDu rises by exactly one
						// each time and passes through every value from 0 to 100 in turn. The
						// exact-value checks at 40, 70 and 100 below rely on that step of one.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This check runs before the two material steps. Once LianGuJinDu is zeroed here,
				// the step and missed-step checks later in the same call all see 0 and do nothing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run ends before the outcome is chosen, so whichever branch follows,
						// the next call stops at the LianGu check. If either score below isn't 1,
						// nothing else happens: no item, no message and no penalty.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Within this class, each score is set to 1 only by its material-step block,
					// so both equal 1 only when both steps were met during the run.
					if ((getEntityScore("中途加材料1", entity) == 1) && (getEntityScore("中途加材料2", entity) == 1)) {
						// The success chance is 0.2 + liupai_liandao × 0.00025 + LianGuChengGongLv
						// × 0.01. For example, liupai_liandao 400 and LianGuChengGongLv 10 give
						// 0.2 + 0.1 + 0.1 = 0.4, a 40% chance.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								// The product is a single item. Slot 9 is filled only when it is
								// empty, so an item already there is never overwritten.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DUO_ZHONG_JIAN_YING_GU.get()).copy();
								_setstack.setCount(1);
								if (_mi.getSlots().get(9).getItem().isEmpty())
									_mi.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the changed slot contents to the client
								// viewing the menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success raises liupai_liandao by 20, which adds 20 ×
								// 0.00025 = 0.005 to the chance on later runs.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both scores go back to 0 so the next run must meet both steps
								// again. The objective is created first if it is absent, since a
								// score can't be set without one.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the kept items in slots 10 to 17 are consumed rather
							// than returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								_mi.getSlots().get(10).set(ItemStack.EMPTY);
								_mi.getSlots().get(11).set(ItemStack.EMPTY);
								_mi.getSlots().get(12).set(ItemStack.EMPTY);
								_mi.getSlots().get(13).set(ItemStack.EMPTY);
								_mi.getSlots().get(14).set(ItemStack.EMPTY);
								_mi.getSlots().get(15).set(ItemStack.EMPTY);
								_mi.getSlots().get(16).set(ItemStack.EMPTY);
								_mi.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// failure: hand the kept items back to the player
							if (entity instanceof Player _player) {
								// Failure returns a copy of each of slots 10 to 17 at that slot's
								// count. If the open menu isn't a MenuAccessor, the copy starts
								// empty and getAmountInGUISlot gives 0, so nothing is handed out.
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(10).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(11).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(12).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(13).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(14).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(15).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(16).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(17).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing comes after the copies are handed out, and copy() makes
							// those stacks independent of the slots. Emptying the slots is what
							// stops the items from being duplicated.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								_mi.getSlots().get(10).set(ItemStack.EMPTY);
								_mi.getSlots().get(11).set(ItemStack.EMPTY);
								_mi.getSlots().get(12).set(ItemStack.EMPTY);
								_mi.getSlots().get(13).set(ItemStack.EMPTY);
								_mi.getSlots().get(14).set(ItemStack.EMPTY);
								_mi.getSlots().get(15).set(ItemStack.EMPTY);
								_mi.getSlots().get(16).set(ItemStack.EMPTY);
								_mi.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// A failed roll deals zhuanshu × 1000 generic damage. For example,
							// zhuanshu 2 gives 2000.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								// hunpo is set from the maximum, not reduced from its current
								// value. For example, zuida_hunpo 100 and zhuanshu 2 give 80, even
								// if hunpo was lower before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first extra material step, between 20 and 40 progress
				if ((getEntityScore("中途加材料1", entity) != 1) && (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20)
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 0)) == 0)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 1)) == 0)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 2)) == 0)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (getAmountInGUISlot(entity, 3)) == 64)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU.get()
								&& (getAmountInGUISlot(entity, 4)) == 1)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU.get()
								&& (getAmountInGUISlot(entity, 5)) == 1)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU_2.get()
								&& (getAmountInGUISlot(entity, 6)) == 1)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU_2.get()
								&& (getAmountInGUISlot(entity, 7)) == 1)
				) ? 1 : 0)) == 1) {
					{
						// The score is set to 1 before the slots are moved and cleared. This stops
						// the block from firing again on later calls within 20 to 40 progress, and
						// it lets the check at 40 see the step as done. The step requires slots 0
						// to 2 empty, meaning the AIR item with count 0, along with 64
						// GUCAIYUANSHI in slot 3, one JIAN_YING_GU in each of slots 4 and 5, and
						// one JIAN_YING_GU_2 in each of slots 6 and 7.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// items with a keeping enchantment are moved to the matching slot 10 higher
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						// Slot 3's stack is copied at its full count into slot 13 only if it
						// carries ben_ming_gu or lian_gu_shi_bao_liu at a nonzero level, and the
						// copy replaces whatever slot 13 held. The registry lookups throw if
						// either enchantment is not registered.
						ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_mi.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						// The same rule applies to slot 4 going into slot 14. The step requires
						// exactly one JIAN_YING_GU here, so the copy is a single item.
						ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_mi.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						// The same rule moves slot 5 into slot 15, again a single JIAN_YING_GU
						// when it is kept.
						ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_mi.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						// The same rule moves slot 6 into slot 16. The step requires one
						// JIAN_YING_GU_2 there.
						ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_mi.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						// The same rule moves slot 7 into slot 17, the last of the five kept
						// positions.
						ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_mi.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// This runs after all five copies, because clearing first would leave nothing
					// to copy. Any input without either enchantment is consumed here.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						_mi.getSlots().get(0).set(ItemStack.EMPTY);
						_mi.getSlots().get(1).set(ItemStack.EMPTY);
						_mi.getSlots().get(2).set(ItemStack.EMPTY);
						_mi.getSlots().get(3).set(ItemStack.EMPTY);
						_mi.getSlots().get(4).set(ItemStack.EMPTY);
						_mi.getSlots().get(5).set(ItemStack.EMPTY);
						_mi.getSlots().get(6).set(ItemStack.EMPTY);
						_mi.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// second extra material step, between 50 and 70 progress
				if ((getEntityScore("中途加材料2", entity) != 1) && (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50)
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (getAmountInGUISlot(entity, 0)) == 64)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (getAmountInGUISlot(entity, 1)) == 64)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (getAmountInGUISlot(entity, 2)) == 64)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 3)) == 0)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 4)) == 0)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 5)) == 0)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 6)) == 0)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 7)) == 0)
				) ? 1 : 0)) == 1) {
					{
						// The second step requires three full stacks of 64 GUCAIYUANSHI in slots 0
						// to 2 and empty slots 3 to 7. Unlike the first step, nothing is kept, so
						// all three stacks are consumed by the clearing below.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slots 10 to 17 are left alone here, so items kept by the first step stay
					// parked until the run ends.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						_mi.getSlots().get(0).set(ItemStack.EMPTY);
						_mi.getSlots().get(1).set(ItemStack.EMPTY);
						_mi.getSlots().get(2).set(ItemStack.EMPTY);
						_mi.getSlots().get(3).set(ItemStack.EMPTY);
						_mi.getSlots().get(4).set(ItemStack.EMPTY);
						_mi.getSlots().get(5).set(ItemStack.EMPTY);
						_mi.getSlots().get(6).set(ItemStack.EMPTY);
						_mi.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// missed the first material step
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// This is reached only if the first step has not been met by the time progress
					// hits 40. Because the step block runs earlier in the same call, items placed
					// exactly at 40 still count. The damage is zhuanshu × 10, so zhuanshu 3 gives
					// 30.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This uses the same hunpo rule as a failed roll: it is set to zuida_hunpo
						// − zhuanshu × 10.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each of slots 10 to 17 is handed back as a copy at its own count and then
					// emptied. An empty slot yields an empty copy.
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
						_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu ends the run, so the 70 and 100 checks are never reached
						// for it. The next call returns at the LianGu check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// missed the second material step
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// This runs after the second step block in the same call, so items placed
					// exactly at 70 still count. The damage, hunpo change and return of kept items
					// mirror the step-40 case.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Any items kept from the first step are returned here, since this failure
						// ends the run before the final roll.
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
						_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Zeroing GuFang as well as LianGu means a new run must set both again
						// before this recipe runs.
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
	 * Reads the player's score on the named objective, keyed by the entity's scoreboard name.
	 * Returns 0 when the objective doesn't exist, without creating it; when it exists,
	 * getOrCreatePlayerScore adds a zero entry for a player who has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard sc = entity.level().getScoreboard();
		Objective so = sc.getObjective(score);
		if (so != null) {
			return sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(entity.getScoreboardName()), so).get();
		}
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It returns 0
	 * when the entity isn't a player or the menu isn't a MenuAccessor, and an empty stack reports
	 * a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi && _mi.getSlots().get(sltid).getItem() != null)
			return _mi.getSlots().get(sltid).getItem().getCount();
		return 0;
	}
}
