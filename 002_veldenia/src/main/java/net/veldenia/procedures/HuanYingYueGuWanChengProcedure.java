/*
 * Runs one call-by-call refining run of HUAN_YING_YUE_GU for an entity whose LianGu flag is set
 * and whose GuFang is 85. Run state lives in three places: the counter lg_ke, the progress value
 * LianGuJinDu, and a scoreboard objective used as a flag for whether mid-run materials were added.
 * Each call renews a short hidden effect, bumps lg_ke, and turns enough accumulated calls into one
 * point of progress. Between progress 50 and 70 the player may place an exact set of materials in
 * menu slots 3 to 7; that sets the flag and moves enchanted materials up into slots 13 to 17.
 * Without the flag, progress 70 ends the run in failure; with it, progress 100 rolls for success
 * or failure.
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
 * Holds no state of its own; consecutive calls cooperate only through the entity's
 * PLAYER_VARIABLES attachment and the scoreboard.
 */
public class HuanYingYueGuWanChengProcedure {
	/**
	 * Progress advances only across repeated calls for the same entity. Each check reads the
	 * attachment afresh, so writes made earlier in the same call are seen by the checks after
	 * them. A null entity returns at once.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything is gated on LianGu. Every branch that ends a run clears this flag, so later
		// calls do nothing until it is set again elsewhere.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with amplifier 0, not ambient and without particles, so it
			// stays active only while calls keep renewing it. It is added on the server side only,
			// while the variable updates below run on either side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows even when GuFang isn't 85, and it is only reset inside the GuFang
				// branch below.
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 85 drives this run, and each ending of the run sets GuFang back to 0.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 85) {
				// Progress gains one point once lg_ke divided by 20 reaches 1.5, and lg_ke then
				// restarts from 0. If lg_ke is a floating type this takes 30 increments; with
				// integer division the quotient must reach 2, which takes 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Tested right after the increment, so a run whose progress lands on 100 finishes
				// in that same call. The equality test works because progress moves in single
				// steps.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// State is cleared before the outcome is decided, so the run ends at 100
						// whether or not the flag score is 1. When the flag isn't 1, nothing is
						// produced or returned here.
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// A score of 1 means the material block further down accepted the mid-run
					// materials. getEntityScore gives 0 when the objective doesn't exist yet.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The chance of success is 0.7, plus 0.001 per point of liupai_liandao,
						// plus 0.01 per point of LianGuChengGongLv. For example, 50 and 5 give 0.7
						// + 0.05 + 0.05 = 0.8. A sum of 1 or more always succeeds, since
						// Math.random() stays below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenuAccessor) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.HUAN_YING_YUE_GU.get()).copy();
								_setstack.setCount(1);
								if (_slotsMenuAccessor.getSlots().get(9).getItem().isEmpty())
									_slotsMenuAccessor.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is shown only when the call runs on the server
							// side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// Each success raises liupai_liandao by 3, which adds 0.003 to the
								// success chance of later runs.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Resetting the flag to 0 lets the next run accept materials
								// again. The objective is created as a dummy integer objective if
								// missing, so the score write always has an objective to target.
								final String _scoreboardName = "中途加材料";
								final int _scoreboardValue = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_scoreboardName);
								if (_so == null)
									_so = _sc.addObjective(_scoreboardName, ObjectiveCriteria.DUMMY, Component.literal(_scoreboardName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_scoreboardValue);
							}
							// On success, slots 10 to 17 are emptied without being handed back,
							// including any materials preserved there during the run.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenuAccessor) {
								_slotsMenuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								_slotsMenuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								_slotsMenuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								_slotsMenuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								_slotsMenuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								_slotsMenuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								_slotsMenuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								_slotsMenuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each of slots 10 to 17 is copied with its current count
							// and given to the player, and all eight are emptied only afterwards.
							// Emptying them first would hand back empty stacks.
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// The count comes from getAmountInGUISlot, which gives 0 when the
								// open menu isn't a MenuAccessor; in that case the copied stack is
								// already empty anyway.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenuAccessor) {
								_slotsMenuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								_slotsMenuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								_slotsMenuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								_slotsMenuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								_slotsMenuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								_slotsMenuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								_slotsMenuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								_slotsMenuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							{
								Entity _ent = entity;
								// The failure penalty is zhuanshu times 10 of generic damage; for
								// example, zhuanshu 3 deals 30.
								_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// hunpo is overwritten as zuida_hunpo minus the same penalty, not
								// reduced from its current value. For example, zuida_hunpo 100 and
								// zhuanshu 3 leave hunpo at 70 whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The flag is cleared on failure as well, so a failed run never
								// leaves the next run blocked from accepting materials.
								final String _scoreboardName = "中途加材料";
								final int _scoreboardValue = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_scoreboardName);
								if (_so == null)
									_so = _sc.addObjective(_scoreboardName, ObjectiveCriteria.DUMMY, Component.literal(_scoreboardName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_scoreboardValue);
							}
						}
					}
				}
				// Mid-run materials are accepted only when three things hold. The flag isn't
				// already 1. Progress is between 50 and 70 inclusive. Slots 3 to 7 hold exactly 50
				// GUCAIYUANSHI, one Y_YIN_SHI_GU, one YIN_LIN_GU, one YUE_GUANG_GU and 50
				// GUCAIYUANSHI; any other count, larger stacks included, is rejected. This block
				// comes before the progress-70 check, so materials accepted in the call where
				// progress reaches 70 still prevent that failure.
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 50)
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.Y_YIN_SHI_GU.get()
								&& getAmountInGUISlot(entity, 4) == 1)
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIN_LIN_GU.get()
								&& getAmountInGUISlot(entity, 5) == 1)
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_GUANG_GU.get()
								&& getAmountInGUISlot(entity, 6) == 1)
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 7) == 50)) {
					{
						// The flag is set before the slots are moved. Because the condition above
						// requires the score to differ from 1, this block runs at most once per
						// run.
						final String _scoreboardName = "中途加材料";
						final int _scoreboardValue = 1;
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_scoreboardName);
						if (_so == null)
							_so = _sc.addObjective(_scoreboardName, ObjectiveCriteria.DUMMY, Component.literal(_scoreboardName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_scoreboardValue);
					}
					// A material with either the ben_ming_gu or the lian_gu_shi_bao_liu
					// enchantment, at any level, is kept by copying it into the slot ten places
					// higher. getOrThrow throws if either enchantment isn't in the registry.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							// The copy overwrites whatever slot 13 held. Slots 4 to 7 are copied
							// to slots 14 to 17 the same way.
							_slotsMenuAccessor.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_slotsMenuAccessor.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_slotsMenuAccessor.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_slotsMenuAccessor.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_slotsMenuAccessor.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// All five input slots are emptied afterwards. Materials without either
					// enchantment are thereby used up, while the kept copies stay in slots 13 to
					// 17 until the run ends.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenuAccessor) {
						_slotsMenuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
						_slotsMenuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
						_slotsMenuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
						_slotsMenuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
						_slotsMenuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Reaching progress 70 without accepted materials is a failure, so the 50 to 70
				// window in the block above is the only chance to avoid it. Because this block
				// resets progress to 0, it fires on the first call that finds progress at 70.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					{
						Entity _ent = entity;
						// This is the same penalty as a failed roll at 100: generic damage of
						// zhuanshu times 10, with hunpo then set from zuida_hunpo.
						_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each slot from 10 to 17 is copied whole, given to the player, and then
					// emptied, so whatever those slots hold is returned one slot at a time.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Clearing the flag and then the run state means the next call finds
						// LianGu false and does nothing.
						final String _scoreboardName = "中途加材料";
						final int _scoreboardValue = 0;
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_scoreboardName);
						if (_so == null)
							_so = _sc.addObjective(_scoreboardName, ObjectiveCriteria.DUMMY, Component.literal(_scoreboardName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_scoreboardValue);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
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
	 * Reads the entity's score under its scoreboard name. A missing objective gives 0 without
	 * creating it; an existing objective gets an entry for the entity if it had none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack size in a slot of the player's open menu. It gives 0 when the entity isn't
	 * a player, when the menu isn't a MenuAccessor, or when the stack is null; an empty slot gives
	 * the empty stack's count.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
			ItemStack stack = _mat.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
