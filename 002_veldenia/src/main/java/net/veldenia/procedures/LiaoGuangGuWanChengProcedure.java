/*
 * Advances a per-player refining process by one step per call and settles how it ends. While the
 * LianGu flag is set, each call reapplies a short effect and counts the call in lg_ke; for GuFang
 * 115, each time lg_ke crosses its threshold, LianGuJinDu goes up by one. While progress is
 * between 50 and 70, an exact set of materials in menu slots 3–7 can be added, which sets a
 * scoreboard flag and moves enchanted inputs into holding slots 13–17. At progress 70 without the
 * flag the run fails at once; at 100 with the flag a random roll either yields the product or
 * fails. The state shared across calls is the player variables, a scoreboard objective and the
 * slots of the open menu.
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

/**
 * Holds only static members and keeps no state of its own; everything it reads or changes lives on
 * the entity, the level scoreboard or the player's open container menu.
 */
public class LiaoGuangGuWanChengProcedure {
	/**
	 * One call is one step of the process. Progress lives in the player-variables attachment and
	 * in a scoreboard score, so repeated calls build on each other. The slot logic only takes
	 * effect when the entity is a Player whose open menu is a MenuAccessor; otherwise the scores
	 * and variables still change but no items move.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless the LianGu flag is set, so clearing it on success or failure
		// stops all further steps until it is set again elsewhere.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with amplifier 0 and no ambient or particles, so it lapses
			// shortly after steps stop coming. It is only applied on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls for every GuFang value, but only GuFang 115 turns that count
				// into progress below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 115) {
				// When the threshold is crossed, lg_ke goes back to 0, so each point of
				// LianGuJinDu costs the same number of calls and progress rises by at most one per
				// call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The completion check runs before the mid-way material check. Because of that, a
				// reset to 0 here means the checks below see progress 0 and do nothing in the same
				// call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The state is cleared before the outcome is rolled, so whichever branch
						// runs, the next call finds LianGu false and stops.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The outcome is only rolled when the mid-way flag score is 1. getEntityScore
					// returns 0 when the objective does not exist, which counts as not flagged.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Math.random is in [0,1), so the chance is 0.7 plus 0.001 per
						// liupai_liandao plus 0.01 per LianGuChengGongLv. For example, 30 and 5
						// give 0.7+0.03+0.05 = 0.78. Once the sum reaches 1 the roll always
						// passes.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance) {
								// One LIAO_GUANG_GU item is made for the product; setCount(1)
								// fixes the amount regardless of the default stack size.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.LIAO_GUANG_GU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (menuInstance.getSlots().get(9).getItem().isEmpty())
									menuInstance.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the slot edits to the client; without it
								// the menu display can lag behind the server slots.
								_player.containerMenu.broadcastChanges();
							}
							// This chat message is sent only from the server side and only to
							// players.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each product raises liupai_liandao by 3, and the next roll's
								// chance then goes up by 0.003.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Resets the flag score to 0 so that the next run has to add its
								// mid-way materials again. The objective named here is created on
								// first use as a dummy integer objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On this branch the held items in slots 10–17 are used up: they are
							// cleared without being given back.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance) {
								menuInstance.getSlots().get(10).set(ItemStack.EMPTY);
								menuInstance.getSlots().get(11).set(ItemStack.EMPTY);
								menuInstance.getSlots().get(12).set(ItemStack.EMPTY);
								menuInstance.getSlots().get(13).set(ItemStack.EMPTY);
								menuInstance.getSlots().get(14).set(ItemStack.EMPTY);
								menuInstance.getSlots().get(15).set(ItemStack.EMPTY);
								menuInstance.getSlots().get(16).set(ItemStack.EMPTY);
								menuInstance.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// This branch returns the held items instead. Each of slots 10–17 is
							// copied with its current count and handed to the player, and only
							// after that are the slots emptied, so nothing is lost between the
							// copy and the clear.
							if (entity instanceof Player _player) {
								// The copy matters because the slot is emptied afterwards; handing
								// over the live stack would tie the given item to the slot
								// contents.
								ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight hand-overs, so each copy
							// above reads the original contents.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance) {
								menuInstance.getSlots().get(10).set(ItemStack.EMPTY);
								menuInstance.getSlots().get(11).set(ItemStack.EMPTY);
								menuInstance.getSlots().get(12).set(ItemStack.EMPTY);
								menuInstance.getSlots().get(13).set(ItemStack.EMPTY);
								menuInstance.getSlots().get(14).set(ItemStack.EMPTY);
								menuInstance.getSlots().get(15).set(ItemStack.EMPTY);
								menuInstance.getSlots().get(16).set(ItemStack.EMPTY);
								menuInstance.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage equal to zhuanshu times 10; for zhuanshu 2 that is
							// 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced: it becomes zuida_hunpo minus
								// zhuanshu*10. With zuida_hunpo 100 and zhuanshu 2 it ends at 80,
								// whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// A chat message is sent from the server side only, different from the
							// one on the product branch.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Clears the flag score on this branch as well, so both outcomes
								// leave the next run without the mid-way flag.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// extra materials may only be added while progress is between 50 and 70
				if (getEntityScore("中途加材料", entity) == 1 ? false : (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 3) == 50
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()
						&& getAmountInGUISlot(entity, 4) == 1
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()
						&& getAmountInGUISlot(entity, 5) == 1
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Items.END_CRYSTAL
						&& getAmountInGUISlot(entity, 6) == 1
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 7) == 50) {
					{
						// The condition above needs exact counts: 50 in slots 3 and 7, and 1 in
						// slots 4, 5 and 6. A stack of 51 fails the check. Because a flag score of
						// 1 short-circuits the check to false, materials can only be taken once
						// per run.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Setting the score to 1 is what lets the run pass progress 70 and reach
						// the roll at 100.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slot 3's stack is kept if it has a nonzero level of either named
					// enchantment. getOrThrow throws if either enchantment key is missing from the
					// registry, so both must be registered.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) && entity instanceof Player _player) {
						{
							// Copies slot 3 with its count into holding slot 13, overwriting
							// whatever slot 13 held. Slots 4–7 map the same way to 14–17 (source
							// index plus 10).
							Player _player1 = _player;
							if (_player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sourceMenu ? sourceMenu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								menuInstance.getSlots().get(13).set(_setstack);
								_player1.containerMenu.broadcastChanges();
							}
						}
					}
					// The same keep check for slot 4, which feeds holding slot 14.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) && entity instanceof Player _player) {
						{
							Player _player1 = _player;
							if (_player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sourceMenu ? sourceMenu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								menuInstance.getSlots().get(14).set(_setstack);
								_player1.containerMenu.broadcastChanges();
							}
						}
					}
					// The same keep check for slot 5, which feeds holding slot 15.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) && entity instanceof Player _player) {
						{
							Player _player1 = _player;
							if (_player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sourceMenu ? sourceMenu.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								menuInstance.getSlots().get(15).set(_setstack);
								_player1.containerMenu.broadcastChanges();
							}
						}
					}
					// The same keep check for slot 6, which feeds holding slot 16.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) && entity instanceof Player _player) {
						{
							Player _player1 = _player;
							if (_player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sourceMenu ? sourceMenu.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								menuInstance.getSlots().get(16).set(_setstack);
								_player1.containerMenu.broadcastChanges();
							}
						}
					}
					// The same keep check for slot 7, which feeds holding slot 17.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance ? menuInstance.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) && entity instanceof Player _player) {
						{
							Player _player1 = _player;
							if (_player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sourceMenu ? sourceMenu.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								menuInstance.getSlots().get(17).set(_setstack);
								_player1.containerMenu.broadcastChanges();
							}
						}
					}
					// All five input slots are emptied, so inputs without either enchantment are
					// used up and only the copies in 13–17 remain.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance) {
						menuInstance.getSlots().get(3).set(ItemStack.EMPTY);
						menuInstance.getSlots().get(4).set(ItemStack.EMPTY);
						menuInstance.getSlots().get(5).set(ItemStack.EMPTY);
						menuInstance.getSlots().get(6).set(ItemStack.EMPTY);
						menuInstance.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This check comes after the material check. That lets materials added in the very
				// call that reaches 70 set the flag in time; otherwise progress 70 without the
				// flag ends the run here.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// The same penalty as a failed roll: zhuanshu*10 generic damage, and hunpo set
					// to zuida_hunpo minus the same amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// The loop does the same refund as the failed-roll branch. Each stack in 10–17
					// is copied with its count, handed over, and its slot emptied before the next
					// index.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The flag score is cleared even though it was not 1, so the objective
						// exists from here on.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run. LianGu false stops later calls, and GuFang 0 means a new
						// recipe must be set before progress can count again.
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
	 * Reads an entity's score in the named objective through its scoreboard name.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		// Returns the stored score for an existing objective; getOrCreatePlayerScore may add an
		// entry for the holder if none is there.
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		// A missing objective gives 0 without creating it, which every caller treats as not
		// flagged.
		return 0;
	}

	/**
	 * Returns the stack count in the given menu slot of the player's open MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance) {
			ItemStack _sltstack = menuInstance.getSlots().get(sltid).getItem();
			if (_sltstack != null)
				return _sltstack.getCount();
		}
		// Non-players and players with some other menu open read as 0. A 0 fails every exact-count
		// check in execute, and setCount gets 0 when a copied stack comes from no menu.
		return 0;
	}
}
