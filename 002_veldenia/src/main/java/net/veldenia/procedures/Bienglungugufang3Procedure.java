/*
 * Runs one step of a timed crafting process kept in the entity's PLAYER_VARIABLES attachment and
 * the menu the player has open. Each call while LianGu is true refreshes a short effect and counts
 * the call in lg_ke. When GuFang is 421, every 30 counted calls raise LianGuJinDu by one. Between
 * progress 50 and 70 a fixed set of stacks in menu slots 3 to 7 sets a per-player scoreboard
 * objective to 1, and stacks with one of two enchantments move to slots 13 to 17. Reaching 70
 * without that score fails the process, and reaching 100 with it rolls for success or failure;
 * both outcomes reset the process.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members, so all state lives in the entity's attachment, the scoreboard and the
 * open menu rather than in this class.
 */
public class Bienglungugufang3Procedure {
	/**
	 * Reads the attachment afresh before each change, and each write is followed by markSyncDirty
	 * so the changed fields are flagged for syncing. A null entity returns at once, and an entity
	 * whose LianGu is false is left untouched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every later step sits inside this check, so clearing LianGu in either reset path stops
		// all further progress on later calls.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// Lasts 10 ticks with amplifier 0 and no particles or icon, so it fades soon after
			// calls stop; it is added only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is true, even when GuFang is not 421, and
				// it is cleared only in the step below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// GuFang is read once here, so setting it to 0 in the 100 branch does not skip the
			// checks further down in the same call. Those checks then see progress 0 and do
			// nothing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 421) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30; for example 29 / 20 = 1.45 does not step,
				// while 30 / 20 = 1.5 does. If lg_ke built up past 30 before GuFang became 421,
				// the first step happens at once.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Exact equality works only because progress moves in steps of one from 0; it is
				// reset to 0 whichever path is taken next.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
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
					// Without score 1 the process ends here with only the resets above: no roll,
					// no product, no damage and no slot changes.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The chance is 0.7 plus 0.001 per point of liupai_liandao plus 0.01 per
						// point of LianGuChengGongLv. For example, 50 and 5 give 0.7 + 0.05 + 0.05
						// = 0.8. Once the sum reaches 1.0 the roll always succeeds, because
						// Math.random() is below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Assumes the open menu has slots up to index 17; a player without a
							// MenuAccessor menu gets no product, but still gets the message and
							// the liupai_liandao bonus.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.BIFENGLUNGU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_ma.getSlots().get(9).getItem().isEmpty())
									_ma.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises later
								// success chances by 0.003 each through the formula above.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3.0;
								_vars.markSyncDirty();
							}
							{
								// Creates the objective as a dummy integer objective if it is
								// missing, then puts the score back to 0 so the next run needs the
								// materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10 to 17 are emptied without being returned, so
							// stacks moved there from slots 3 to 7 are used up.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(10).set(ItemStack.EMPTY);
								_ma.getSlots().get(11).set(ItemStack.EMPTY);
								_ma.getSlots().get(12).set(ItemStack.EMPTY);
								_ma.getSlots().get(13).set(ItemStack.EMPTY);
								_ma.getSlots().get(14).set(ItemStack.EMPTY);
								_ma.getSlots().get(15).set(ItemStack.EMPTY);
								_ma.getSlots().get(16).set(ItemStack.EMPTY);
								_ma.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Each of slots 10 to 17 is returned as a copy with its count set from
							// getAmountInGUISlot, and the slots are emptied afterwards in the
							// block below.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(10).set(ItemStack.EMPTY);
								_ma.getSlots().get(11).set(ItemStack.EMPTY);
								_ma.getSlots().get(12).set(ItemStack.EMPTY);
								_ma.getSlots().get(13).set(ItemStack.EMPTY);
								_ma.getSlots().get(14).set(ItemStack.EMPTY);
								_ma.getSlots().get(15).set(ItemStack.EMPTY);
								_ma.getSlots().get(16).set(ItemStack.EMPTY);
								_ma.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Damage is zhuanshu * 10 of the generic type; for example, zhuanshu 3
							// deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not from its current value. For
								// example, zuida_hunpo 100 and zhuanshu 3 give hunpo 70 whatever
								// hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The score returns to 0 here as well, so a failed run also needs
								// fresh materials next time.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Requires score not 1 and progress 50 to 70 inclusive, with exact stacks: slot 3
				// and slot 7 each 64 GUCAIYUANSHI, and slots 4, 5 and 6 each exactly 1 of
				// CUN_GUANG_YIN_2, CUN_GUANG_YIN and QING_FENG_LUN_GU. A 63-count stack or an
				// extra item fails the check. Because score 1 is set inside, this runs at most
				// once per run.
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 64
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()
								&& getAmountInGUISlot(entity, 4) == 1 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN.get()
								&& getAmountInGUISlot(entity, 5) == 1 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get() && getAmountInGUISlot(entity, 6) == 1
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 7) == 64) ? 1 : 0) == 1) {
					{
						// Setting the score to 1 here, before the progress-70 check below, means a
						// player who adds materials at exactly 70 avoids that failure in the same
						// call.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// A nonzero level of either ben_ming_gu or lian_gu_shi_bao_liu on the slot 3
					// stack keeps it by copying the whole stack into slot 13. Slots 4 to 7 follow
					// the same rule into 14 to 17, and any other stack is consumed when slots 3 to
					// 7 are cleared.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1) {
						// The copy replaces whatever slot 13 held, and its count is taken from
						// slot 3 before slot 3 is cleared below.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas ? _mas.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_ma.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The same keep rule for slot 4, copying into slot 14.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas ? _mas.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_ma.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas ? _mas.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_ma.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas ? _mas.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_ma.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas ? _mas.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_ma.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Clears slots 3 to 7 only after all five copies are made, because the copies
					// read from these slots.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						_ma.getSlots().get(3).set(ItemStack.EMPTY);
						_ma.getSlots().get(4).set(ItemStack.EMPTY);
						_ma.getSlots().get(5).set(ItemStack.EMPTY);
						_ma.getSlots().get(6).set(ItemStack.EMPTY);
						_ma.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The timed failure: progress hits 70 while the score is still not 1, either
				// because the materials never matched or because the window closed.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Damage and the hunpo reset use the same formula as the failed roll: zhuanshu
					// * 10 taken off zuida_hunpo.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns slots 10 to 17 in a loop; copy keeps the stack's own count, so no
					// setCount is needed. Each slot is emptied right after its stack is handed
					// over.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score is written as 0 even though it was already not 1, which also
						// creates the objective if it was missing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing progress, GuFang and LianGu together ends the run, so later
						// calls do nothing until LianGu is set true again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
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
	 * Returns 0 when the objective does not exist.
	 */
	private static int getEntityScore(String objective, Entity entity) {
		Scoreboard _ws = entity.level().getScoreboard();
		Objective _so = _ws.getObjective(objective);
		// getOrCreatePlayerScore may add an entry for the entity while reading, so a plain read
		// can still change the scoreboard.
		if (_so != null)
			return _ws.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Gives the count in slot sltid of the player's open MenuAccessor menu, or 0 for a non-player
	 * or any other menu. For example, a full stack of 64 returns 64.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack retval = _menu.getSlots().get(sltid).getItem();
			// A null stack counts as 0, the same as the fallthrough result.
			if (retval != null) {
				return retval.getCount();
			}
		}
		return 0;
	}
}
