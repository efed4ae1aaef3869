/*
 * Advances one refinement run for an entity whose player variables have LianGu set, and is meant
 * to be called repeatedly: each call reapplies a short effect and bumps the lg_ke counter, and
 * when GuFang is 243 every 30 calls add one point of LianGuJinDu. Between progress 50 and 70, an
 * exact set of materials in menu slots 3-7 can be consumed; this sets a per-player scoreboard
 * score to 1 and copies enchanted stacks into slots 13-17. With the 中途加材料 score at 1, reaching
 * progress 100 rolls for success, which puts one DUSONGZHENGU in slot 9; a failed roll instead
 * hurts the entity and returns slots 10-17. Without that score, progress 70 ends the run as a
 * failure. Slots are reached through the player's open menu when it implements
 * VeldeniaModMenus.MenuAccessor, and each path that ends a run clears LianGu, GuFang and progress.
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

public class DusongzhenguwanchengProcedure {
	/**
	 * A null entity does nothing. world is used only to get the generic damage type holder and to
	 * look up enchantments in the registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect is added only on the server, for 10 ticks, with the ambient and visible
			// flags both false. It is renewed on every call, so it lapses soon after calls stop or
			// LianGu turns false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Counts calls while LianGu is true, whatever GuFang holds. Only the GuFang 243
				// branch below reads the counter or resets it.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 243) {
				// lg_ke / 20 >= 1.5 means lg_ke has reached 30. Starting from 0, the 30th call
				// makes it 30, and 30 / 20 = 1.5, so progress gains one point and the counter
				// restarts. Progress 70 therefore takes 2100 calls and progress 100 takes 3000.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Exact equality on the double progress holds because this method only ever raises
				// it in steps of 1.0 or sets it to 0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The run state is cleared before the outcome is decided. Whichever way
						// the roll goes, the run is over, and later calls skip everything under
						// LianGu.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll happens only when this score is 1, which the materials step below
					// sets once it has consumed slots 3-7.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7 + liupai_liandao * 0.001 + LianGuChengGongLv *
						// 0.01. For example, liupai_liandao 50 and LianGuChengGongLv 5 give 0.7 +
						// 0.05 + 0.05 = 0.8, an 80% chance.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DUSONGZHENGU.get()).copy();
								// A fresh stack of the product, forced to a count of exactly one.
								_setstack.setCount(1);
								if (_slots.getSlots().get(9).getItem().isEmpty())
									_slots.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the changed slot contents of the open menu out to the
								// client.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only from the server side. The failure paths use
							// the same guard.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later rolls by 0.003 through the formula above.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3.0;
								_vars.markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								// Gets the objective, creating it as a dummy integer objective if
								// it is absent, then sets this entity's score to 0. The next run
								// then starts without the materials flag.
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								// On success, the stacks held in slots 10-17 are emptied without
								// being handed back.
								_slots.getSlots().get(10).set(ItemStack.EMPTY);
								_slots.getSlots().get(11).set(ItemStack.EMPTY);
								_slots.getSlots().get(12).set(ItemStack.EMPTY);
								_slots.getSlots().get(13).set(ItemStack.EMPTY);
								_slots.getSlots().get(14).set(ItemStack.EMPTY);
								_slots.getSlots().get(15).set(ItemStack.EMPTY);
								_slots.getSlots().get(16).set(ItemStack.EMPTY);
								_slots.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							if (entity instanceof Player _player) {
								// Copies the stack in slot 10 at its current count and gives it to
								// the player. If the menu is not a MenuAccessor, the copy is an
								// empty stack. Slots 11-17 below repeat this, and the slots are
								// only emptied afterwards, so every copy is taken first.
								ItemStack _stktoremove = (entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							// Empties slots 10-17 after their contents have been handed out above,
							// so nothing is duplicated in the menu.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								_slots.getSlots().get(10).set(ItemStack.EMPTY);
								_slots.getSlots().get(11).set(ItemStack.EMPTY);
								_slots.getSlots().get(12).set(ItemStack.EMPTY);
								_slots.getSlots().get(13).set(ItemStack.EMPTY);
								_slots.getSlots().get(14).set(ItemStack.EMPTY);
								_slots.getSlots().get(15).set(ItemStack.EMPTY);
								_slots.getSlots().get(16).set(ItemStack.EMPTY);
								_slots.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Damage is zhuanshu * 10 under the generic damage type; for example,
							// zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not lowered from its current
								// value. With zuida_hunpo 100 and zhuanshu 3 it becomes 70,
								// whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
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
				// materials added midway in slots 3-7; enchanted ones are moved to slots 13-17
				if (getEntityScore("中途加材料", entity) != 1) {
					// Needs progress from 50 to 70 inclusive and exact counts: 50 GUCAIYUANSHI in
					// slot 3, one each of SHENG_JI_XIE, JIU_XIE_SHENG_JI_CAO and CHOU_PI_GU in
					// slots 4-6, and 50 GUCAIYUANSHI in slot 7. A stack of 49 or 51 fails the
					// test.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& (((entity instanceof Player _plr112 && _plr112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& 50 == getAmountInGUISlot(entity, 3)
									&& (((entity instanceof Player _plr115 && _plr115.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHENG_JI_XIE.get()
											&& 1 == getAmountInGUISlot(entity, 4))
									&& (((entity instanceof Player _plr118 && _plr118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get()
											&& 1 == getAmountInGUISlot(entity, 5))
									&& (((entity instanceof Player _plr121 && _plr121.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.CHOU_PI_GU.get()
											&& 1 == getAmountInGUISlot(entity, 6))
									&& (((entity instanceof Player _plr124 && _plr124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
											&& 50 == getAmountInGUISlot(entity, 7)) ? 1 : 0) == 1) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// A score of 1 marks the materials as added. This test is then skipped
							// on later calls, and so is the progress-70 failure below.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// A slot counts when its stack has either enchantment at a nonzero level.
						// getOrThrow throws if an enchantment key is missing from the registry.
						if ((((entity instanceof Player _plr155 && _plr155.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plr159 && _plr159.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								ItemStack _setstack = (entity instanceof Player _plr166 && _plr166.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2 ? _slots2.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.copy();
								// The copy keeps the whole stack; slot 3's 50 items go to slot 13
								// as 50.
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_slots.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same test for slot 4, whose stack goes to slot 14.
						if ((((entity instanceof Player _plr173 && _plr173.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plr177 && _plr177.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								ItemStack _setstack = (entity instanceof Player _plr184 && _plr184.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2 ? _slots2.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.copy();
								// Slot 4 always holds one item here, so slot 14 gets a single
								// item.
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_slots.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same test for slot 5, whose stack goes to slot 15.
						if ((((entity instanceof Player _plr191 && _plr191.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plr195 && _plr195.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								ItemStack _setstack = (entity instanceof Player _plr202 && _plr202.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2 ? _slots2.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_slots.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same test for slot 6, whose stack goes to slot 16.
						if ((((entity instanceof Player _plr209 && _plr209.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plr213 && _plr213.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								ItemStack _setstack = (entity instanceof Player _plr220 && _plr220.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2 ? _slots2.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_slots.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same test for slot 7, whose stack goes to slot 17.
						if ((((entity instanceof Player _plr227 && _plr227.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plr231 && _plr231.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								ItemStack _setstack = (entity instanceof Player _plr238 && _plr238.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2 ? _slots2.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.copy();
								// Copies the 50 items from slot 7 into slot 17.
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_slots.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							// The inputs are cleared only after the enchanted copies are made.
							// Stacks without either enchantment are consumed and not kept
							// anywhere.
							_slots.getSlots().get(3).set(ItemStack.EMPTY);
							_slots.getSlots().get(4).set(ItemStack.EMPTY);
							_slots.getSlots().get(5).set(ItemStack.EMPTY);
							_slots.getSlots().get(6).set(ItemStack.EMPTY);
							_slots.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Only runs while no materials have been added. As a failure at 100 does, it deals
				// the same damage, sets the same hunpo and hands back the stacks kept in slots
				// 10-17.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each slot is copied before it is emptied; the other order would hand
						// over an empty stack. All eight slots, 10 through 17, are handed back.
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
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu makes every later call return right after the outer
						// check, until another run is started.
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
	 * Returns 0 when the objective does not exist. If it exists but holds no score for this
	 * entity, getOrCreatePlayerScore adds an entry for it and the result is that new entry's
	 * value.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (null != scoreboardObjective) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns 0 when the entity is not a player or the open menu is not a MenuAccessor. sltid must
	 * be a valid index into getSlots(), or the list lookup throws.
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
