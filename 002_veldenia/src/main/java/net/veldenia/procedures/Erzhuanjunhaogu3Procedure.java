/*
 * Advances one refining session each time execute is called for an entity whose LianGu flag is
 * set, and completes it for the recipe where GuFang is 335. Each call refreshes a short effect and
 * bumps the lg_ke counter. Once lg_ke has grown enough, it is reset and the progress value
 * LianGuJinDu rises by one. While progress is 50 to 70, fixed materials placed in menu slots 3 to
 * 5 set the per-player scoreboard objective 中途加材料 to 1 and park enchanted items in slots 12 to 17.
 * Progress 70 without that score fails the session; progress 100 with it rolls for success, which
 * yields one JUN_HAO_GU_2, or failure, which deals damage and refunds slots 10 to 17. The shared
 * state is the player variables, that score and the open menu's slots, and every menu step needs
 * the open container to be a VeldeniaModMenus.MenuAccessor.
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

public class Erzhuanjunhaogu3Procedure {
	/**
	 * Runs one step of the session; a null entity returns at once.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Gate for an active session. Everything below, including the lg_ke count, runs only while
		// this flag is true, and both the failure path and the completion path clear it.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with both boolean flags false, so it stays
			// on only while further calls keep reapplying it. It is added only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts on every call of an active session, whatever GuFang holds; only the
				// GuFang 335 branch below resets it.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 335 is handled here; for any other value the call ends after the effect
			// and the lg_ke increment.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 335) {
				// If lg_ke is a floating type, lg_ke / 20 >= 1.5 means lg_ke of at least 30, so
				// 100 progress points take 3000 calls. With integer division the quotient must
				// reach 2, which makes 40 calls per point.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting lg_ke before progress is raised makes each progress point cost
						// a full run of the counter again.
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Progress rises by exactly one per qualifying call, so the == checks for
						// 70 and 100 below are met on the call that lands on those values.
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion is checked right after the increment, in the same call. The three
				// resets below end the session whatever the outcome. If the score is not 1 at this
				// point, the session just ends, with no product, no refund and no damage.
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
						boolean _setval = false;
						// With LianGu cleared, later calls skip all of this logic until the flag
						// is set again.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// Only a session whose mid-refining materials were accepted rolls for success.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Math.random is in [0, 1), so the roll succeeds with a probability equal
						// to this sum, capped at 1. With liupai_liandao 50 and LianGuChengGongLv 5
						// it is 0.8 + 0.1 + 0.05 = 0.95, and a sum of 1 or more always succeeds.
						if (Math.random() < 0.8 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.002 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// On success, an item with the ben_ming_gu enchantment in slot 0 is
							// used up. getOrThrow throws if that enchantment key is not in the
							// registry, and this lookup is repeated at each enchantment check in
							// this method.
							if ((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck11 ? _mAccessCheck11.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									// broadcastChanges pushes the emptied slot to the client
									// before the product is placed.
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_2.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Only a success raises liupai_liandao, by 2, which adds 0.004 to
								// the next roll's chance through the 0.002 factor above.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Resetting the score to 0 lets the next session open the
								// mid-refining window again; getEntityScore reads this same
								// objective.
								final String _objName = "中途加材料";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								// On first use the objective is created as a dummy integer
								// objective, named after itself, so it exists before the score is
								// written.
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the items parked in slots 10 to 17 are discarded, not
							// returned.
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
							if (entity instanceof Player _player) {
								// Each stored slot from 10 to 17 is copied and given to the
								// player, with the slot's own count, before any slot is cleared.
								// Reading all eight first means the clear below cannot drop a
								// refund.
								ItemStack _setstack = (entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck25 ? _mAccessCheck25.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck37 ? _mAccessCheck37.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck51 && _plrCldCheck51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck49 ? _mAccessCheck49.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck63 && _plrCldCheck63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck61 ? _mAccessCheck61.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck75 && _plrCldCheck75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck73 ? _mAccessCheck73.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck87 && _plrCldCheck87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck85 ? _mAccessCheck85.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck99 && _plrCldCheck99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck97 ? _mAccessCheck97.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck111 && _plrCldCheck111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck109 ? _mAccessCheck109.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight copies are handed out, so
							// the refunded items do not also stay in the menu.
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
							// Failure costs zhuanshu times 10 in generic damage; for zhuanshu 3
							// that is 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever hunpo held before.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// This is the same reset as on success, so either outcome reopens
								// the window for the next session.
								final String _objName = "中途加材料";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Opens the mid-refining window only once per session, since the score guard fails
				// after it is set. Progress must be 50 to 70 inclusive. Counts must match exactly:
				// 10 in slot 3, 5 in slot 4, 5 in slot 5, with slots 6 and 7 empty; 11 in slot 3
				// does not match. This check runs before the failure check below, so materials
				// placed while progress is exactly 70 still save the session.
				if (getEntityScore("中途加材料", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
						&& ((entity instanceof Player _plrCldCheck149 && _plrCldCheck149.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck147 ? _mAccessCheck147.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BBAISHOULINGYANGJIAO.get()
								&& getAmountInGUISlot(entity, 3) == 10) && ((entity instanceof Player _plrCldCheck155 && _plrCldCheck155.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck153 ? _mAccessCheck153.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGYANHU
								.get() && getAmountInGUISlot(entity, 4) == 5) && ((entity instanceof Player _plrCldCheck161 && _plrCldCheck161.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck159 ? _mAccessCheck159.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.BAISHOUWANGLINGYAN.get() && getAmountInGUISlot(entity, 5) == 5) && ((entity instanceof Player _plrCldCheck167 && _plrCldCheck167.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck165
												? _mAccessCheck165.getSlots().get(6).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
										&& (entity instanceof Player _plrCldCheck167 && _plrCldCheck167.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck165
												? _mAccessCheck165.getSlots().get(7).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
					{
						// Score 1 closes this window for the rest of the session and makes the
						// completion at 100 roll for success. It also keeps the failure check at
						// 70 from firing, even when both checks run in this same call.
						final String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slots 2 to 7 map to slots 12 to 17, offset by 10. An item carrying either
					// enchantment is copied there before the clear below empties slots 3 to 7. A
					// failure then returns it through the slot 10 to 17 refund, but a success
					// wipes it. Slot 2 is emptied once it is moved.
					if ((((entity instanceof Player _plrCldCheck177 && _plrCldCheck177.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck175 ? _mAccessCheck175.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrCldCheck179 && _plrCldCheck179.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck177 ? _mAccessCheck177.getSlots().get(2).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck183 && _plrCldCheck183.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck181 ? _mAccessCheck181.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_menu.getSlots().get(12).set(_setstack);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrCldCheck185 && _plrCldCheck185.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck183 ? _mAccessCheck183.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrCldCheck187 && _plrCldCheck187.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck185 ? _mAccessCheck185.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 3 is not emptied in this branch; the shared clear after these six
						// checks empties slots 3 to 7 whether or not anything was copied.
						ItemStack _setstack = (entity instanceof Player _plrCldCheck191 && _plrCldCheck191.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck189 ? _mAccessCheck189.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrCldCheck193 && _plrCldCheck193.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck191 ? _mAccessCheck191.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrCldCheck195 && _plrCldCheck195.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck193 ? _mAccessCheck193.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck199 && _plrCldCheck199.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck197 ? _mAccessCheck197.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrCldCheck201 && _plrCldCheck201.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck199 ? _mAccessCheck199.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrCldCheck203 && _plrCldCheck203.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck201 ? _mAccessCheck201.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck207 && _plrCldCheck207.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck205 ? _mAccessCheck205.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrCldCheck209 && _plrCldCheck209.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck207 ? _mAccessCheck207.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrCldCheck211 && _plrCldCheck211.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck209 ? _mAccessCheck209.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck215 && _plrCldCheck215.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck213 ? _mAccessCheck213.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrCldCheck217 && _plrCldCheck217.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck215 ? _mAccessCheck215.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrCldCheck219 && _plrCldCheck219.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck217 ? _mAccessCheck217.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck223 && _plrCldCheck223.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessCheck221 ? _mAccessCheck221.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// This clear consumes the required materials. Slot 2 is not part of it, so an
					// unenchanted item in slot 2 stays where it is.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The window check above runs first and progress moves one point at a time, so a
				// session that reaches 70 without the score fails here, before it can reach 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Same penalty as a failed roll: zhuanshu times 10 in damage, and hunpo set to
					// zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Slots 10 to 17 are refunded in order. Each is copied to the player and
						// then emptied, so every item is handed out once.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// The session reset matches the one at 100: progress, GuFang and LianGu
						// are cleared.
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
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's value in the named objective, or 0 when the objective does not exist
	 * yet. When it exists, getOrCreatePlayerScore adds an entry for the entity's scoreboard name
	 * if there is none, so a read can create a score entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		final Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack size in slot sltid of the player's open menu. It gives 0 for a non-player,
	 * for a menu that is not a MenuAccessor, or for an empty slot, since an empty stack counts as
	 * 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		return 0;
	}
}
