/*
 * Advances one refinement run that is stored in the player's attached data, once per call to
 * execute, and settles it using a scoreboard flag, menu slots and a random roll. While LianGu is
 * set, each call renews a short effect and adds 1 to lg_ke. For GuFang 236, every 30 calls become
 * one point of LianGuJinDu. Between 50 and 70 points, an exact set of materials in menu slots 3–7
 * sets the "中途加材料" score to 1, consumes the materials and copies enchanted ones into slots 13–17.
 * Reaching 70 without that score fails the run, and reaching 100 with it rolls for success or
 * failure; these paths clear LianGu, GuFang, progress and the score.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BbaiyuguwanchengProcedure {
	/**
	 * Returns at once for a null entity, and does nothing further unless the entity's
	 * PLAYER_VARIABLES has LianGu set. The world is used only for the damage-type and enchantment
	 * registry lookups.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, is not ambient and shows no particles, so
			// it stays on only while calls keep renewing it. It is added on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke goes up on every call while LianGu is set, even when GuFang is not 236 and
				// nothing else happens.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 236) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30. Because lg_ke is incremented before this
				// check, the 30th call after a reset turns it back to 0 and adds one progress
				// point, so 100 points take 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Progress changes here only in steps of 1.0 from 0.0, so the exact comparison is
				// met on the call that reaches 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run is reset before the score check and the roll, so it ends at 100
						// whatever the outcome. When the score is not 1, this reset is all that
						// happens.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7 + liupai_liandao × 0.001 + LianGuChengGongLv ×
						// 0.01. For example, liupai_liandao 50 and LianGuChengGongLv 5 give 0.7 +
						// 0.05 + 0.05 = 0.8. Values that push it to 1.0 or above always succeed.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.BAIYUGU_2.get()).copy();
								// Exactly one product is made, whatever the material counts were.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Sends the changed slot contents to the client side of the open
								// menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal((("\u70BC\u5236\u6210\u529F"))), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3, which raises the next success chance by
								// 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Setting the score back to 0 makes the next run need the mid-step
								// again. The objective is created first when missing, because the
								// score can only be set on an existing objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks kept in slots 10–17 are consumed rather than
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
							// On failure, each of slots 10–17 is handed back as a copy with the
							// slot's count, and all eight are cleared afterwards. Without a
							// matching menu the copy is an empty stack with count 0.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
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
							// Damage is zhuanshu × 10; for example, zhuanshu 2 deals 20 generic
							// damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced: with zuida_hunpo 100 and zhuanshu 2
								// it becomes 80, whatever hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal((("\u70BC\u5236\u5931\u8D25"))), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Between 50 and 70 progress, the exact material set in slots 3-7 marks the mid-refinement step as done
				if (getEntityScore("中途加材料", entity) != 1) {
					// Counts must match exactly: 50 in slot 3, 1 in slots 4 and 5, 10 feathers in
					// slot 6 and 50 in slot 7; 49 or 51 does not match. The check repeats on every
					// call in the 50–70 window until the score is 1, so the materials can be
					// placed at any point in it.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 3) == 50
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHI_PI_GU.get()
							&& getAmountInGUISlot(entity, 4) == 1
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()
							&& getAmountInGUISlot(entity, 5) == 1
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Items.FEATHER
							&& getAmountInGUISlot(entity, 6) == 10
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 7) == 50 ? true : false) == true) {
						{
							// The score is set before the 70 check further down, so a match made
							// on the call that reaches 70 prevents the failure on that same call.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// A slot-3 stack carrying either enchantment is copied, with its count,
						// into slot 13, replacing what was there. getOrThrow throws if either
						// enchantment key is missing from the registry.
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true
														: false) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The copy is taken before slots 3–7 are cleared below. Reversing
								// that order would copy empty stacks.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuf ? _menuf.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same as slot 3, for slot 4 into slot 14.
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true
														: false) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuf ? _menuf.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same rule for slot 5 into slot 15.
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true
														: false) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuf ? _menuf.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same rule for slot 6, the feathers, into slot 16.
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true
														: false) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuf ? _menuf.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same rule for slot 7 into slot 17. Each source slot maps to the slot 10
						// positions above it.
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true
														: false) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuf ? _menuf.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// The materials are consumed whether or not any were copied, so only
						// enchanted stacks survive, kept in slots 13–17.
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
				// Reaching exactly 70 without the mid step fails the refinement. The damage and
				// hunpo penalty match a failed roll, and likewise the stacks kept in slots
				// 10–17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					// The score is read again here, after the mid-step check, so it reflects a
					// match made earlier in this call.
					if (getEntityScore("中途加材料", entity) != 1) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal((("\u70BC\u5236\u5931\u8D25"))), false);
						// Each slot is copied and given to the player before it is cleared, so the
						// given stack does not depend on the slot's emptied contents.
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
							if (_so == null) {
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Clearing LianGu makes later calls stop at the first check until a
							// new run sets it again.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0.0;
							_vars.GuFang = 0.0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise getOrCreatePlayerScore adds an entry
	 * for the entity's scoreboard name if it has none, and a new entry reads 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the stack size in the given slot of the player's open menu, or 0 when the entity is
	 * not a player or the open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
