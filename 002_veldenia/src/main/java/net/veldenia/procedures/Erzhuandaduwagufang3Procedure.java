/*
 * Runs one step of a timed refining process for an entity whose attachment data marks refining as
 * active, and settles the outcome through the slots of the player's open menu. Each call adds to a
 * tick counter, and for recipe value 461 that counter drives a progress value that decides
 * everything else. Between progress 50 and 70 the method looks for a mid-way material in slot 3;
 * finding it sets a per-player scoreboard score to 1, which later calls read as the flag that the
 * material was added. At 70 a missing flag ends the attempt in failure, and at 100 a set flag
 * leads to a random success roll. The two private helpers read that score and slot stack sizes,
 * and return 0 when the objective or the menu is absent.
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
 * Holds no fields; all lasting state lives in the entity's PLAYER_VARIABLES attachment, the
 * level's scoreboard and the open menu's slots.
 */
public class Erzhuandaduwagufang3Procedure {
	/**
	 * Accepts any Entity, but most slot work happens only when it is a Player whose containerMenu
	 * implements VeldeniaModMenus.MenuAccessor; other entities can still get the effect, counters,
	 * damage and attachment updates. The world argument is used for registry and damage-type
	 * lookups, while the scoreboard comes from the entity's own level.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless the LianGu flag is set; the completion and failure paths clear
		// it, so calls after an attempt ends do nothing until it is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Re-applied on each call with a 10-tick duration, amplifier 0, and both ambient and
			// visible false, so it lapses shortly after calls stop; the level check limits it to
			// the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// The counter rises on every active call whatever the recipe value, but only the 461
			// branch below reads or resets it.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Only recipe value 461 has progress, material and outcome rules here; for any other
			// value a call ends after the counter bump.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 461) {
				// Progress advances once the counter divided by 20 reaches 1.5; resetting the
				// counter to 0 makes each progress point cost the same fixed number of calls, so
				// reaching 100 costs 100 times that number.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Progress rises by exactly one at a time, so it lands on 100 rather than skipping
				// past it. The recipe, flag and progress are cleared first; with progress now 0,
				// the material window and the failure check below cannot fire later in this same
				// call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// The outcome is settled only when the mid-way material flag is 1; without it,
					// reaching 100 just clears the state, with no product, no returned stacks and
					// no damage.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance starts at 0.8 and gains 0.002 per liupai_liandao point
						// and 0.01 per LianGuChengGongLv point. For example, 50 and 5 give 0.8 +
						// 0.1 + 0.05 = 0.95. Because Math.random() is always below 1, any total of
						// 1 or more always succeeds.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// When slot 0 holds a stack carrying the ben_ming_gu enchantment at
							// any level, a success consumes that stack. Non-players are compared
							// against an empty stack, whose level is 0, so they skip this.
							// getOrThrow throws if that enchantment key is not registered.
							if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) {
								// Cleared through the menu slot and followed by broadcastChanges
								// so the open screen shows the removal.
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
									_slots.getSlots().get(0).set(ItemStack.EMPTY);
								if (entity instanceof Player _player)
									_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DA_DU_WA_2.get()).copy();
								// One product per success, regardless of how many materials went
								// in.
								_setstack.setCount(1);
								if (_slots.getSlots().get(9).getItem().isEmpty())
									_slots.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
								_plr.containerMenu.broadcastChanges();
							}
							// Sent to chat rather than the action bar, since the overlay flag is
							// false.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							// Each success adds 2 points, which raises the chance on later rolls
							// by 0.004.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Resets the flag score to 0 so the next attempt must add the
								// mid-way material again, creating the objective first if it does
								// not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Success consumes whatever was stashed in slots 10 to 17, unlike the
							// failure paths, which hand those stacks back.
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								_slots.getSlots().get(10).set(ItemStack.EMPTY);
								_slots.getSlots().get(11).set(ItemStack.EMPTY);
								_slots.getSlots().get(12).set(ItemStack.EMPTY);
								_slots.getSlots().get(13).set(ItemStack.EMPTY);
								_slots.getSlots().get(14).set(ItemStack.EMPTY);
								_slots.getSlots().get(15).set(ItemStack.EMPTY);
								_slots.getSlots().get(16).set(ItemStack.EMPTY);
								_slots.getSlots().get(17).set(ItemStack.EMPTY);
								_plr.containerMenu.broadcastChanges();
							}
						} else {
							// Failed roll: each stack in slots 10 to 17 is copied with its current
							// count and given to the player, and only afterwards are those slots
							// emptied, so every copy is taken before its original is cleared.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Runs after all eight give-backs; clearing earlier would make the
							// copies above empty.
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								_slots.getSlots().get(10).set(ItemStack.EMPTY);
								_slots.getSlots().get(11).set(ItemStack.EMPTY);
								_slots.getSlots().get(12).set(ItemStack.EMPTY);
								_slots.getSlots().get(13).set(ItemStack.EMPTY);
								_slots.getSlots().get(14).set(ItemStack.EMPTY);
								_slots.getSlots().get(15).set(ItemStack.EMPTY);
								_slots.getSlots().get(16).set(ItemStack.EMPTY);
								_slots.getSlots().get(17).set(ItemStack.EMPTY);
								_plr.containerMenu.broadcastChanges();
							}
							// Damage scales with zhuanshu; a value of 2 deals 20 generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							// hunpo is set from zuida_hunpo rather than reduced from its current
							// value; with zuida_hunpo 100 and zhuanshu 2 it becomes 80, whatever
							// it was before.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							// Same chat-only message style as the success path, shown only on the
							// server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Clears the flag so a later attempt starts without the material
								// counted.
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
				// Mid-refinement material: 25 kongjiecao in slot 3 with slots 4-7 empty, between 50 and 70 progress
				if (getEntityScore("中途加材料", entity) != 1) {
					// The window is inclusive, from 50 to 70. Slot 3 must hold exactly 25
					// KONGJIECAO and slots 4 to 7 must be empty.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.KONGJIECAO.get().asItem()
							&& Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 3) == 25
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 4) == 0
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 5) == 0
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 6) == 0
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 7) == 0) {
						{
							// Setting the score to 1 keeps this whole window block from running
							// again on later calls and lets the progress-70 check pass.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Enchanted stacks in slots 2-7 are kept by copying them into slots 12-17
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							// Slot 2 is moved, not copied: its stack goes to slot 12 and slot 2 is
							// emptied right here, while slots 3 to 7 are only copied now and
							// cleared together further down.
							ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2 ? _slots2.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.copy();
							// Keeps the full stack size of the source slot in the stashed copy.
							_setstack.setCount(Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 2));
							_slots.getSlots().get(12).set(_setstack);
							_slots.getSlots().get(2).set(ItemStack.EMPTY);
							_plr.containerMenu.broadcastChanges();
						}
						// Slot 3 has already passed the KONGJIECAO and count-25 check, so it is
						// stashed in slot 13 only when those items also carry one of the two
						// enchantments.
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2 ? _slots2.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 3));
							_slots.getSlots().get(13).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2 ? _slots2.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 4));
							_slots.getSlots().get(14).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2 ? _slots2.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 5));
							_slots.getSlots().get(15).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2 ? _slots2.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 6));
							_slots.getSlots().get(16).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2 ? _slots2.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(Erzhuandaduwagufang3Procedure.getAmountInGUISlot(entity, 7));
							_slots.getSlots().get(17).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						// Slots 3 to 7 are cleared only after the copies above have been taken.
						// Slot 2 is emptied above when it was moved to slot 12.
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							_slots.getSlots().get(3).set(ItemStack.EMPTY);
							_slots.getSlots().get(4).set(ItemStack.EMPTY);
							_slots.getSlots().get(5).set(ItemStack.EMPTY);
							_slots.getSlots().get(6).set(ItemStack.EMPTY);
							_slots.getSlots().get(7).set(ItemStack.EMPTY);
							_plr.containerMenu.broadcastChanges();
						}
					}
				}
				// Without the mid-refinement material the refinement fails at 70 progress
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
					// Same penalty as a failed roll at 100: zhuanshu times 10 damage, and hunpo
					// set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns stashed stacks only when the open menu is a MenuAccessor; for other
					// menus slots 10 to 17 are left untouched while the attempt still ends below.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Covers slots 10 to 17 inclusive, eight slots, copying each stack before
						// emptying its slot so nothing is lost between the two steps.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Clears the flag so the next attempt needs the material again.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					// Ends the attempt. The stacks kept in slots 10 to 17 go back to the player.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					// With GuFang 0 the 461 branch no longer matches, and with LianGu false later
					// calls stop at the first check.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the entity's score under the named objective, or 0 when the objective does not
	 * exist. Lookup is by scoreboard name, so non-player entities work too; getOrCreatePlayerScore
	 * adds an entry for a holder that has none, which then reads 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack size in the given slot of the player's open menu, or 0 when the entity is
	 * not a Player or the menu does not implement MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack itemstack = _menu.getSlots().get(slotid).getItem();
			// An empty stack passes this check and reports a count of 0, so empty slots and
			// missing menus give the same result.
			if (itemstack != null)
				return itemstack.getCount();
		}
		return 0;
	}
}
