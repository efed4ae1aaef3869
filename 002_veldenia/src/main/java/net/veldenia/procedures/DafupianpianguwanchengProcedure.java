/*
 * Runs one step of a player's refining job and settles it as a product or a failure. All job state
 * lives in the player's PLAYER_VARIABLES attachment, apart from one flag kept as a score on the
 * world scoreboard objective 中途加材料. Each call with LianGu set keeps an effect on the player and
 * bumps a call counter. For recipe GuFang 238, every 30 calls adds one progress point. Between
 * progress 50 and 70 the player must place an exact set of materials in menu slots 3 to 7, which
 * sets the score to 1; reaching 70 without it fails the job, and reaching 100 with it rolls for
 * success. getEntityScore and getAmountInGUISlot read the score and the stack counts of the
 * player's open menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no fields; every call reads and writes the player's PLAYER_VARIABLES attachment and the
 * shared world scoreboard.
 */
public class DafupianpianguwanchengProcedure {
	/**
	 * Does nothing for a null entity or when LianGu is false. Each step rereads the attachment, so
	 * later checks see values written earlier in the same call; for example, the check at 100 sees
	 * the point just added.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// A 10-tick effect with ambient and particles off is re-added on every call, so it
			// stays active only while calls keep arriving with LianGu set; it is not added on the
			// client side.
			if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
				_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls and keeps rising even when GuFang is not 238, because the
				// increment sits outside the recipe check.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Only recipe 238 is handled; for any other GuFang the call ends after the effect and
			// the counter.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 238) {
				// lg_ke / 20 >= 1.5 means lg_ke has reached 30: at 29 the ratio is 1.45 and
				// nothing happens, while at 30 it is 1.5 and progress gains a point. Resetting
				// lg_ke to 0 makes each point cost 30 calls, so going from 0 to 100 takes 3000
				// calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						// Progress only rises here, one point at a time; the resets to 0 in this
						// method are the only other writes to it.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Progress moves in whole steps of 1.0 from 0, so the exact comparison with 100.0
				// matches on the call that adds the hundredth point. The job state is cleared
				// before the outcome is decided, so the next call finds LianGu false and stops.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) == 100.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// If the 中途加材料 score is not 1, completion ends with the reset above and gives
					// no product or penalty. With the score at 1, the roll succeeds with chance
					// 0.7 + liupai_liandao × 0.001 + LianGuChengGongLv × 0.01. For example,
					// liupai_liandao 50 and LianGuChengGongLv 5 give 0.7 + 0.05 + 0.05 = 0.8. Once
					// the sum reaches 1 the roll always succeeds, since Math.random() stays below
					// 1.
					if ((getEntityScore("中途加材料", entity) == 1)) {
						// Success chance grows with the refining path and the success-rate bonus
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							{
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DAFUPIANPIANGU.get()).copy();
								_setstack.setCount(1);
								// The product is handed out only when the player has a
								// MenuAccessor menu open; otherwise the branch still sends the
								// message and raises liupai_liandao.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									if (_menu.getSlots().get(9).getItem().isEmpty())
										_menu.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// broadcastChanges sends the slot edits to the client at once.
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later rolls by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							Entity ent = entity;
							Scoreboard _sc = ent.level().getScoreboard();
							// getObjective returns null until the objective exists, so it is
							// created here with dummy criteria before the score is written.
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// Setting the score back to 0 clears the flag, so the next job must
							// add its materials again.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(0);
							// On success, slots 10 to 17 are emptied without being returned,
							// including any enchanted materials moved to 13 to 17.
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
							{
								Entity _ent = entity;
								if (_ent instanceof Player _player) {
									// Each failure block copies one slot's stack from the open
									// menu and gives it to the player; without a MenuAccessor menu
									// the copy is ItemStack.EMPTY.
									ItemStack _setstack = ((_ent instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(10).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
									// The count comes from getAmountInGUISlot for the same slot,
									// so the whole stack is returned; an empty slot yields 0 on
									// both sides.
									_setstack.setCount(getAmountInGUISlot(entity, 10));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player _player) {
									ItemStack _setstack = ((_ent instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(11).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 11));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player _player) {
									ItemStack _setstack = ((_ent instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(12).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 12));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player _player) {
									ItemStack _setstack = ((_ent instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(13).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 13));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player _player) {
									ItemStack _setstack = ((_ent instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(14).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 14));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player _player) {
									ItemStack _setstack = ((_ent instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(15).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 15));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player _player) {
									ItemStack _setstack = ((_ent instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(16).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 16));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player _player) {
									ItemStack _setstack = ((_ent instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(17).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 17));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							// The slots are emptied only after all eight copies have been handed
							// out.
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
							// The damage is zhuanshu × 10 of generic damage; for example, zhuanshu
							// 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not from its current value. With
								// zuida_hunpo 100 and zhuanshu 3 it becomes 70, whatever it was
								// before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							// A failed roll also clears the flag, the same as a success.
							Entity ent = entity;
							Scoreboard _sc = ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(0);
						}
					}
				}
				// The extra materials have to be added while progress is between 50 and 70
				if (!(getEntityScore("中途加材料", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 3) == 50)
						&& ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIU_CHONG.get()) && getAmountInGUISlot(entity, 4) == 1)
						&& ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Items.COOKED_BEEF) && getAmountInGUISlot(entity, 5) == 10)
						&& ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Items.COOKED_PORKCHOP) && getAmountInGUISlot(entity, 6) == 10)
						&& ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 7) == 50)) {
					// Reaching here needs the flag unset, progress from 50 to 70 inclusive, and
					// exact stacks: 50 GUCAIYUANSHI in slot 3, 1 JIU_CHONG in slot 4, 10 cooked
					// beef in slot 5, 10 cooked porkchop in slot 6 and 50 GUCAIYUANSHI in slot 7.
					// A stack of 51 or 9 does not match. This block runs before the check at 70,
					// so materials placed on the call that reaches 70 still count.
					Entity ent = entity;
					Scoreboard _sc = ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null) {
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Score 1 marks the materials as added, and both the outcome at 100 and the
					// failure at 70 read it. The not-1 guard keeps this block from running twice
					// in one job.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(1);
					// Enchanted materials are kept aside in slots 13 to 17
					if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1)) {
						{
							// Each material slot from 3 to 7 holding either enchantment is copied
							// whole into the slot ten places higher, 3 into 13 through 7 into 17.
							// getOrThrow raises an exception for an unregistered enchantment key
							// rather than reading it as level 0.
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// set replaces whatever the target slot held before.
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1)) {
						{
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Same copy as above, for slot 4 into slot 14.
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1)) {
						{
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1)) {
						{
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1)) {
						{
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slots 3 to 7 are cleared after the copies, so unenchanted materials are
						// used up and enchanted ones remain only in 13 to 17.
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Without the extra materials the refinement fails at 70
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
					// The failure at 70 applies the same damage and hunpo rule as a failed roll at
					// 100. For example, zhuanshu 2 deals 20 damage and leaves hunpo at zuida_hunpo
					// minus 20. Progress steps by 1, so the exact test for 70 cannot be skipped
					// over.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// One loop walks slots 10 to 17: each slot's stack is copied, given to the
						// player, and the slot is then set to EMPTY.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					Entity ent = entity;
					Scoreboard _sc = ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null) {
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(0);
					{
						// Resetting progress, GuFang and LianGu ends the job, so later calls stop
						// at the LianGu check.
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
	 * Reads an integer score under the entity's scoreboard name. A missing objective reads as 0
	 * and is not created. An existing objective with no entry for the name gets one created at 0,
	 * so an unflagged player also reads 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scr = entity.level().getScoreboard();
		Objective _sco = _scr.getObjective(score);
		if (_sco != null)
			return _scr.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sco).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu, or
	 * 0 for a non-player or another menu type. An empty slot reads 0 because ItemStack.EMPTY has
	 * count 0. An index past the menu's slot list throws from get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
