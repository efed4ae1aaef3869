/*
 * Runs one step of a timed crafting process for a player, using flags and counters kept in the
 * entity's PLAYER_VARIABLES attachment. Each call raises a tick counter and turns each threshold
 * crossing into one point of progress. At progress 20–40 and 50–70 it accepts a fixed layout of
 * inputs from menu slots 0–7, and records each accepted stage in its own scoreboard objective. If
 * progress hits 40 or 70 without the matching stage, the run ends with damage and the items in
 * slots 10–17 are returned. At 100 it rolls for success, with the chance built from two player
 * stats.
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
 * Has only static members, so no state is kept between calls. Everything that carries over lives
 * in the player's attachment data and on the world scoreboard, and each variable write calls
 * markSyncDirty.
 */
public class AnJianGuguFang2Procedure {
	/**
	 * Each call raises lg_ke by exactly one, so progress moves only through repeated calls. world
	 * is used only to look up the damage type and the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Non-player entities still pass this point. For them every slot read gives an empty stack
		// or a count of 0, so neither input window can open, and no item is moved or returned.
		if (entity == null)
			return;
		// Nothing happens unless LianGu is set, not even the counter increment. Each ending branch
		// clears LianGu, so later calls do nothing until something else sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Applies a 10-tick effect at amplifier 0, with the ambient flag and particles off, on
			// the server side only. Because it is reapplied on each call, it lasts while the
			// process runs and wears off soon after LianGu is cleared.
			if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The counter rises even when GuFang is not 617, so it keeps growing while the
				// branch below is skipped.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// All progress, input windows and outcomes below apply only while GuFang is 617. Each
			// ending branch sets GuFang back to 0.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 617) {
				// One progress point is granted each time lg_ke/20 reaches 1.5, and lg_ke then
				// restarts at 0. With floating-point division, lg_ke of 30 gives 30/20 = 1.5 and
				// triggers. With integer division, 30/20 is 1, and the step first triggers at 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting the counter here means each further point needs another full
						// run of calls.
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Progress rises by exactly one per step, so the exact checks against 40,
						// 70 and 100 below cannot be skipped over.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This check sits right after the increment, so the run ends in the same call in
				// which progress reaches 100. The three resets come before the score check. A run
				// at 100 therefore stops even when the two objectives are not both 1, and then it
				// ends with no product, no damage and no items returned.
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
					// Within this method, progress can only pass 40 with the first objective at 1
					// and pass 70 with the second at 1. Otherwise the early-failure branches reset
					// it. A missing objective reads as 0 through getEntityScore. Worked roll
					// below: liupai_liandao 200 and LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 =
					// 0.6, a 60% chance. The sum is not capped, and Math.random() is below 1, so a
					// total of 1.0 or more always succeeds.
					if ((getEntityScore("\u4e2d\u9014\u52a0\u6750\u65991", entity) == 1) && (getEntityScore("\u4e2d\u9014\u52a0\u6750\u65992", entity) == 1)) {
						// success chance grows with the refining path and the success-rate bonus
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item, and only when a MenuAccessor menu is
							// open. Without one, the run still counts as a success.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								// The count is forced to 1, so exactly one product is made per
								// successful roll.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.ANJIANGU.get()).copy();
								_setstack.setCount(1);
								if (_current.getSlots().get(9).getItem().isEmpty())
									_current.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slots to the client so the
								// open menu shows them at once.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only from the logical server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 to liupai_liandao. At 0.0005 per point, that
								// raises the chance of later runs by 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// The stage objective goes back to 0, so the next run must supply
								// this input set again. If the objective is absent, it is first
								// created as a dummy integer objective, with its display name
								// equal to its name. The score is written under the entity's
								// scoreboard name.
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u65991";
								final int _scoreVal = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_scoreVal);
							}
							{
								// Same reset for the second stage objective, so both stages start
								// unrecorded next time.
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u65992";
								final int _scoreVal = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_scoreVal);
							}
							{
								Entity _ent = entity;
								// On success, the stacks kept in slots 10–17 are consumed, not
								// returned.
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
									_current.getSlots().get(10).set(ItemStack.EMPTY);
									_current.getSlots().get(11).set(ItemStack.EMPTY);
									_current.getSlots().get(12).set(ItemStack.EMPTY);
									_current.getSlots().get(13).set(ItemStack.EMPTY);
									_current.getSlots().get(14).set(ItemStack.EMPTY);
									_current.getSlots().get(15).set(ItemStack.EMPTY);
									_current.getSlots().get(16).set(ItemStack.EMPTY);
									_current.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// on failure the kept items in slots 10-17 go back to the player
							if (entity instanceof Player _player) {
								// Each kept stack is copied, with its count taken from the same
								// slot, so the player gets back what was held there. If the slot
								// is empty or no MenuAccessor menu is open, the copy is an empty
								// stack with count 0.
								ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								Entity _ent = entity;
								// Clearing comes after all eight gives, so each give reads its
								// slot before the slot is emptied.
								if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
									_current.getSlots().get(10).set(ItemStack.EMPTY);
									_current.getSlots().get(11).set(ItemStack.EMPTY);
									_current.getSlots().get(12).set(ItemStack.EMPTY);
									_current.getSlots().get(13).set(ItemStack.EMPTY);
									_current.getSlots().get(14).set(ItemStack.EMPTY);
									_current.getSlots().get(15).set(ItemStack.EMPTY);
									_current.getSlots().get(16).set(ItemStack.EMPTY);
									_current.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// A failed roll deals zhuanshu*10 generic damage; for example,
							// zhuanshu 3 deals 30. holderOrThrow throws if the generic damage type
							// cannot be resolved.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value. With zuida_hunpo 100 and zhuanshu 3 it becomes 70,
								// whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// Sent after the items are returned and the damage is dealt, from the
							// server side only.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both stage objectives go back to 0 on failure as well, so a new
								// run starts with neither stage recorded.
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u65991";
								final int _scoreVal = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_scoreVal);
							}
							{
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u65992";
								final int _scoreVal = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_scoreVal);
							}
						}
					}
				}
				// First input window. It accepts only once per run, while the first objective is
				// not yet 1, and only while progress is 20–40 inclusive. The layout must be exact:
				// slots 0–2 empty, slot 3 holding 64 GUCAIYUANSHI, slots 4 and 5 one JIANMUGU
				// each, and slots 6 and 7 one JIAN_YING_GU_2 each. A count of 63 or 2 fails.
				// Without a MenuAccessor menu, slot 3 reads as empty and the window stays closed.
				// This check runs before the failure check at 40, so a layout placed at exactly 40
				// still saves the run.
				if (!(getEntityScore("\u4e2d\u9014\u52a0\u6750\u65991", entity) == 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40)
						&& (((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
								&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 1) == 0
								&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 2) == 0
								&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 64
								&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANMUGU.get()
								&& getAmountInGUISlot(entity, 4) == 1
								&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANMUGU.get()
								&& getAmountInGUISlot(entity, 5) == 1
								&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU_2.get()
								&& getAmountInGUISlot(entity, 6) == 1
								&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU_2.get()
								&& getAmountInGUISlot(entity, 7) == 1)) {
					{
						// Setting this objective to 1 records the first stage. That stops this
						// window from firing again, avoids the failure at 40, and counts toward
						// the roll at 100.
						final String _objName = "\u4e2d\u9014\u52a0\u6750\u65991";
						final int _scoreVal = 1;
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_scoreVal);
					}
					// enchanted inputs in slots 3-7 are kept in slots 13-17
					if ((((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							|| (((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false)) {
						// A stack is kept if it carries either of the two enchantments at any
						// nonzero level. The stack in slot 3 is copied with its full count into
						// slot 13, replacing whatever slot 13 held.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_current.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 4. The registry lookups run on every check, and
					// getOrThrow throws if either enchantment key is not registered.
					if ((((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							|| (((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							// For example, an enchanted JIANMUGU in slot 4 ends up in slot 14.
							// Each input slot i maps to slot i+10.
							_current.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							|| (((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							// Slot 5 maps to slot 15 the same way.
							_current.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							|| (((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							// Slot 6 maps to slot 16 the same way.
							_current.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							|| (((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							ItemStack _setstack = ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							// Slot 7 maps to slot 17 the same way.
							_current.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						// All eight input slots are cleared after the copies. Unenchanted inputs
						// are consumed, and enchanted ones survive only in slots 13–17.
						Entity _ent = entity;
						if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							_current.getSlots().get(0).set(ItemStack.EMPTY);
							_current.getSlots().get(1).set(ItemStack.EMPTY);
							_current.getSlots().get(2).set(ItemStack.EMPTY);
							_current.getSlots().get(3).set(ItemStack.EMPTY);
							_current.getSlots().get(4).set(ItemStack.EMPTY);
							_current.getSlots().get(5).set(ItemStack.EMPTY);
							_current.getSlots().get(6).set(ItemStack.EMPTY);
							_current.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Second input window. It accepts once per run, while progress is 50–70 inclusive.
				// Slots 0–2 must each hold exactly 64 GUCAIYUANSHI, and slots 3–7 must be empty.
				// Unlike the first stage, no enchanted input is kept. Like the first window, it is
				// checked before the failure at 70, so a layout placed at exactly 70 still counts.
				if (!(getEntityScore("\u4e2d\u9014\u52a0\u6750\u65992", entity) == 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& (((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 64
								&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 1) == 64
								&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 2) == 64
								&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0
								&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0
								&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0
								&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0
								&& ((entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0)) {
					{
						// Records the second stage. This stops this window from firing again,
						// avoids the failure at 70, and counts toward the roll at 100.
						final String _objName = "\u4E2D\u9014\u52A0\u6750\u65992";
						final int _scoreVal = 1;
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_scoreVal);
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							// The check required slots 3–7 to be empty, so this clear consumes
							// only the three stacks in slots 0–2.
							_current.getSlots().get(0).set(ItemStack.EMPTY);
							_current.getSlots().get(1).set(ItemStack.EMPTY);
							_current.getSlots().get(2).set(ItemStack.EMPTY);
							_current.getSlots().get(3).set(ItemStack.EMPTY);
							_current.getSlots().get(4).set(ItemStack.EMPTY);
							_current.getSlots().get(5).set(ItemStack.EMPTY);
							_current.getSlots().get(6).set(ItemStack.EMPTY);
							_current.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Reaching exactly 40 without the first stage ends the run early. Progress is then
				// reset to 0, so the check at 70 below cannot fire in the same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("\u4e2d\u9014\u52a0\u6750\u65991", entity) != 1) {
					// Same damage rule as a failed roll: zhuanshu*10 generic damage.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// As on a failed roll, hunpo is set to zuida_hunpo minus zhuanshu*10.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each stack in slots 10–17 is copied whole, given to the player, and
						// cleared within the same pass. Its give therefore always happens before
						// its clear.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
						final int _scoreVal = 0;
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_scoreVal);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Clearing progress, GuFang and LianGu stops the process. The next call
						// does nothing beyond the LianGu check.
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
				// Same early end at 70 when the second stage was not recorded. Progress can only
				// have reached 70 here after the first stage was recorded at 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("\u4e2d\u9014\u52a0\u6750\u65992", entity) != 1) {
					// Damage and the hunpo reset match the other failure paths.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Returns and clears slots 10–17 the same way as the failure at 40.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
						final int _scoreVal = 0;
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_scoreVal);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// As at 40, the three resets below end the run for good until LianGu is
						// set again.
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

	/**
	 * Reads the entity's score under the named objective, using its scoreboard name as the key.
	 * Returns 0 when the objective does not exist. When the objective exists but the entity has no
	 * entry yet, getOrCreatePlayerScore creates one, which reads as 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreobjective = _scoreboard.getObjective(score);
		if (_scoreobjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreobjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 for non-players, for any other menu, and for a null stack, and an empty stack also reports
	 * 0. Callers compare this with exact counts, so 0 stands for an empty slot.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stack = _menu.getSlots().get(sltid).getItem();
			if (_stack != null)
				return _stack.getCount();
		}
		return 0;
	}
}
