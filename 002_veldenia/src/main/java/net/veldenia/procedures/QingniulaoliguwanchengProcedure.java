/*
 * Runs one step of a timed crafting process for a player whose saved variables mark a run as
 * active, and ends the run in success or failure. Each call raises the counter lg_ke, and while
 * GuFang equals 132 every 30 calls turn into one point of progress (LianGuJinDu). Between progress
 * 50 and 70 the player must place an exact set of materials in GUI slots 3–7; doing so sets the
 * mid-way score to 1 and moves the enchanted materials into slots 13–17. Reaching 70 without that
 * score fails the run. At 100 a random roll either puts the product in slot 9 or hands back slots
 * 10–17 and applies damage and a hunpo penalty. Two helpers read a scoreboard score and a slot
 * count, each falling back to 0.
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

public class QingniulaoliguwanchengProcedure {
	/**
	 * Meant to be called again and again for the same player. All state lives in the
	 * PLAYER_VARIABLES attachment and on the scoreboard, so each call reads it fresh and acts only
	 * when a threshold is crossed. Within one call the checks run in a fixed order: counter,
	 * completion at 100, mid-way materials, then the failure check at 70.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no variables to read or update, so the step does nothing.
		if (entity == null)
			return;
		// LianGu false means no run is active. Every reset path below clears it, which makes later
		// calls stop here.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			if (entity instanceof LivingEntity _entity) {
				// The effect is applied again on each server-side call, for 10 ticks at amplifier
				// 0, not ambient and without visible particles. It therefore lasts only while
				// calls keep coming.
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				// lg_ke grows even when GuFang is not 132. It is drained only inside the GuFang
				// branch below.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only GuFang 132 drives progress. Any other value leaves progress, completion and the
			// failure check untouched.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 132) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30. After 30 calls the counter goes back to 0
				// and progress rises by 1, so reaching progress 100 takes 3000 calls.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// In this file progress rises only by 1 and resets to 0, so the exact test against
				// 100 can match. The test follows the increment, so completion happens on the same
				// call that reaches 100.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// The run state is cleared before the roll, so the run ends whatever the
						// outcome. This includes the case where the mid-way score is not 1 and no
						// roll happens.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// When the mid-way score is not 1, no product, refund or penalty follows; only
					// the reset above applies.
					if ((getEntityScore("中途加材料", entity) == 1)) {
						// Math.random() lies in [0, 1), so the chance of success is 0.7 +
						// liupai_liandao/1000 + LianGuChengGongLv/100. For example, values of 50
						// and 5 give 0.7 + 0.05 + 0.05 = 0.8, and any sum of 1 or more always
						// succeeds.
						if ((Math.random() < (0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01)))) {
							// The product needs the open container to be a MenuAccessor. With any
							// other menu open, no product is given, but the rest of the success
							// path still runs.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_NIU_LAO_LI_GU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Sends the slot edits to the client. Each block here that edits
								// the menu ends with this call.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server side; the false flag puts it
							// in the chat log, not the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70bc\u5236\u6210\u529f")), false);
							{
								// Each success adds 3 to liupai_liandao, which raises the success
								// chance of later runs by 0.003.
								double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// Sets this player's score on the named objective to 0, creating
								// it as a dummy integer objective if it is missing, so the next
								// run starts with the score cleared.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(("\u4e2d\u9014\u52a0\u6750\u6599"));
								if (_so == null)
									_so = _sc.addObjective(("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.DUMMY, Component.literal(("\u4e2d\u9014\u52a0\u6750\u6599")), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10–17 are emptied with no refund, because the
							// product replaces the kept materials.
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
							// On failure, each of slots 10–17 is copied and handed to the player
							// before the slots are cleared; giveItemToPlayer drops whatever does
							// not fit. If the menu is not a MenuAccessor, the copy is an empty
							// stack.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// The count comes from the same slot, so the copy keeps the full
								// stack size.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight refunds, since clearing
							// them first would hand back empty stacks.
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
							// The damage is zhuanshu * 10 from a generic damage source; for
							// example, zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								// hunpo is set, not reduced, to zuida_hunpo minus the same amount.
								// With zuida_hunpo 100 and zhuanshu 3 it becomes 70, whatever its
								// earlier value.
								double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(("\u4e2d\u9014\u52a0\u6750\u6599"));
								if (_so == null)
									_so = _sc.addObjective(("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.DUMMY, Component.literal(("\u4e2d\u9014\u52a0\u6750\u6599")), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Materials added mid-way (progress 50-70); enchanted ones are copied to slots 13-17
				if (((getEntityScore("中途加材料", entity) != 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70)
						&& (((entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 3) == 50)
						&& (((entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_SHI_GU.get()) && getAmountInGUISlot(entity, 4) == 1)
						&& (((entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HEI_SHI_GU.get()) && getAmountInGUISlot(entity, 5) == 1)
						&& (((entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUA_SHI_GU.get()) && getAmountInGUISlot(entity, 6) == 1)
						&& (((entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 7) == 50)) == true) {
						{
							// Reached only when progress is between 50 and 70 inclusive and the
							// score is not 1. Slots 3 and 7 must each hold exactly 50
							// GUCAIYUANSHI, and slots 4, 5 and 6 exactly one each of BAI_SHI_GU,
							// HEI_SHI_GU and HUA_SHI_GU; any other count fails the match.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(("\u4e2d\u9014\u52a0\u6750\u6599"));
							if (_so == null)
								_so = _sc.addObjective(("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.DUMMY, Component.literal(("\u4e2d\u9014\u52a0\u6750\u6599")), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// Setting the score to 1 keeps this block from running again during
							// the run. It also keeps the check at 70 from failing the run, since
							// that check runs later in the same call.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// A slot qualifies when its stack has either enchantment at a level above
						// 0. getOrThrow throws if either key is missing from the enchantment
						// registry, which ends the call.
						if (((((entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
								|| (((entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Slots 3–7 map in order to 13–17. The copy keeps the item, its
								// components and the full count, here 50; the copies from slots
								// 4–6 hold 1.
								ItemStack _setstack = (entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
								|| (((entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
								|| (((entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
								|| (((entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
								|| (((entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrSlotSlots && _plrSlotSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu ? _slotsMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// All five input slots are emptied, enchanted or not. Only the copies made
						// above survive, in slots 13–17.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70) {
					// Reaching 70 without the mid-way score ends the run. It applies the same
					// damage and hunpo penalty as a failed completion and fully resets the state,
					// and likewise the stacks kept in slots 10–17 go back to the player; the
					// input slots are not returned.
					if ((getEntityScore("中途加材料", entity) != 1)) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
						{
							double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
						// Unlike the failure at completion, this loop reads each slot directly and
						// empties it right after handing it back.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// The score is set to 0 even though it is not 1 here, so whatever
							// value it held, the next run starts from 0.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(("\u4e2d\u9014\u52a0\u6750\u6599"));
							if (_so == null)
								_so = _sc.addObjective(("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.DUMMY, Component.literal(("\u4e2d\u9014\u52a0\u6750\u6599")), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Progress, GuFang and LianGu are cleared together, so the next call
							// stops at the LianGu check and this failure happens only once.
							double _setval = 0;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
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
	}

	/**
	 * Returns the player's score on the objective named score, or 0 when that objective does not
	 * exist. getOrCreatePlayerScore also adds an entry for a player who has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the count in the given menu slot when the entity is a player whose open menu is a
	 * MenuAccessor. It returns 0 for other entities or menus, and for an empty stack. sltid must
	 * be a valid index into the menu's slot list.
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
