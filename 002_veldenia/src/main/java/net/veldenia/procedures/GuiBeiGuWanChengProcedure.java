/*
 * Runs one step of a crafting process whose state lives in the entity's PLAYER_VARIABLES
 * attachment and in the slots of the player's open MenuAccessor menu, and it advances only while
 * LianGu is true. Each call raises lg_ke, and when GuFang is 65 each full batch of lg_ke becomes
 * one point of LianGuJinDu. While LianGuJinDu is between 50 and 70, an exact set of materials in
 * slots 3 to 7 must be placed. A match sets the scoreboard objective 中途加材料 to 1 for the entity and
 * copies enchanted stacks from slots 2 to 7 into slots 12 to 17. Reaching 70 without that mark
 * fails the run, and reaching 100 with it rolls for success, which gives BEI_JIA_GU, or on a lost
 * roll deals damage and returns the kept stacks. The objective score is the only link between the
 * material step and the later checks, and both the roll and the failure at 70 set it back to 0.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class GuiBeiGuWanChengProcedure {
	/**
	 * Does nothing for a null entity or while LianGu is false. Every slot read goes through the
	 * player's current containerMenu, so slot steps are skipped, and getAmountInGUISlot returns 0,
	 * when that menu is not a MenuAccessor. The counters, messages and scoreboard still change in
	 * that case.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with the ambient and particle flags off. It
			// stays on only while calls keep refreshing it within that span, and it is added only
			// on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke grows on every call during a run, whatever GuFang is. Only the GuFang 65
			// branch below reads it and resets it.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// All later steps need GuFang to be exactly 65. Any other value leaves lg_ke as the
			// only thing that moves.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 65) {
				// Progress advances once lg_ke divided by 20 reaches 1.5, and lg_ke then restarts
				// at 0. LianGuJinDu therefore grows by one per batch of calls, so going from 0 to
				// 100 takes 100 batches.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// At 100 the run ends. The state is cleared before anything else, so the later
				// checks in this same call see LianGuJinDu 0 and do nothing. Only a run whose
				// 中途加材料 score is 1 gets the success roll; any other score ends the run with no
				// product and no penalty.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.8, plus 0.002 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. For example, liupai_liandao 10 and
						// LianGuChengGongLv 5 give 0.8 + 0.02 + 0.05 = 0.87. Once the sum reaches
						// 1, every roll succeeds, because Math.random() stays below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// On success, a stack in slot 0 that carries the ben_ming_gu
							// enchantment is removed. A slot-0 stack without that enchantment
							// stays.
							if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(0).set(ItemStack.EMPTY);
								// broadcastChanges pushes the changed slot contents from the menu
								// to the client.
								_player.containerMenu.broadcastChanges();
							}
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product is always a single BEI_JIA_GU.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.BEI_JIA_GU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							// Each success raises liupai_liandao by 2, which adds 0.004 to the
							// chance of later rolls.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Sets the objective back to 0, creating it as a dummy integer
								// objective if it does not exist. The next run must therefore
								// place materials again before progress 70.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Success consumes whatever sits in slots 10 to 17, including the
							// enchanted stacks copied there at the material step.
							if (entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								((Player) entity).containerMenu.broadcastChanges();
							}
						} else {
							if (entity instanceof Player) {
								// On a lost roll, a copy of each of slots 10 to 17 is given to the
								// player. giveItemToPlayer drops whatever does not fit in the
								// inventory near the player, and an empty slot adds nothing.
								ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							// The slots are cleared only after all eight copies are handed out.
							// This makes the give-back a move instead of a duplication.
							if (entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								((Player) entity).containerMenu.broadcastChanges();
							}
							// Both the failure damage and the new hunpo depend on zhuanshu. With
							// zhuanshu 3, the entity takes 30 generic damage and hunpo is set to
							// zuida_hunpo minus 30, whatever hunpo was before.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// This check runs after the step at 100 and before the step at 70. Materials
				// matched on the very call that reaches 70 therefore set the score to 1 in time to
				// skip the failure below. Once the score is 1, the check is skipped, so materials
				// are taken at most once per run.
				if (!(getEntityScore("中途加材料", entity) == 1)) {
					// The window includes both ends, 50 and 70.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Counts must match exactly: 50 GUCAIYUANSHI in slot 3, 1 turtle helmet in
						// slot 4, 10 DUANLANGHUA in slot 5, and slots 6 and 7 empty. A stack of 51
						// in slot 3 does not match.
						if ((entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
								&& 50 == GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 3)
								&& ((entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.TURTLE_HELMET)
										&& 1 == GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 4))
								&& ((entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem())
										&& 10 == GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 5))
								&& ((entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& 0 == GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 6)
								&& (entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& 0 == GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 7))) {
							{
								// Marks this run with score 1. Both the success roll at 100 and
								// skipping the failure at 70 depend on this value.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// A stack in slots 2 to 7 that carries ben_ming_gu or
							// lian_gu_shi_bao_liu is copied to the slot ten higher, so slot 2 goes
							// to 12 and slot 7 goes to 17, replacing what was there. Slot 2 is not
							// part of the recipe and is emptied right here. Slots 3 to 7 are
							// emptied together further down.
							if (((entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false)
									|| ((entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false)) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _target) {
									ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 2));
									_target.getSlots().get(12).set(_setstack);
									_target.getSlots().get(2).set(ItemStack.EMPTY);
									_plr.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false)
									|| ((entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false)) {
								// Slot 3 must hold exactly 50 GUCAIYUANSHI to get here, so the
								// copy in slot 13 has count 50 when this stack carries one of the
								// two enchantments.
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _target) {
									ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 3));
									_target.getSlots().get(13).set(_setstack);
									_plr.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false)
									|| ((entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false)) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _target) {
									ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 4));
									_target.getSlots().get(14).set(_setstack);
									_plr.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false)
									|| ((entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false)) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _target) {
									ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 5));
									_target.getSlots().get(15).set(_setstack);
									_plr.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false)
									|| ((entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false)) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _target) {
									ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 6));
									_target.getSlots().get(16).set(_setstack);
									_plr.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false)
									|| ((entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false)) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _target) {
									ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(GuiBeiGuWanChengProcedure.getAmountInGUISlot(entity, 7));
									_target.getSlots().get(17).set(_setstack);
									_plr.containerMenu.broadcastChanges();
								}
							}
							// The recipe slots are consumed only after the enchanted copies have
							// been taken. Moving this clearing above the copy steps would lose
							// those stacks.
							if (entity instanceof Player && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								((Player) entity).containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Reaching 70 while the score is not 1 means the material window closed unused,
				// and the run fails.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					if (!(getEntityScore("中途加材料", entity) == 1)) {
						// Same damage and hunpo rule as a failed roll, and likewise the stacks
						// kept in slots 10 to 17 go back to the player.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						// Each of slots 10 to 17 is copied with its own count and given to the
						// player, then cleared, so the stacks move back instead of being
						// duplicated.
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
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						// Clearing LianGu makes later calls stop at the first check until LianGu
						// is set to true again.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score on the named objective, or 0 when that objective does not exist.
	 * When the objective exists but the entity has no entry, getOrCreatePlayerScore creates one,
	 * and its value is what gets returned.
	 */
	private static int getEntityScore(String scoreboardName, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(scoreboardName);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It gives 0 when
	 * the entity is not a player, when the menu is not a MenuAccessor, or when the slot is empty,
	 * which is why the recipe check reads the empty slots 6 and 7 as count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int guislotid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(guislotid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
