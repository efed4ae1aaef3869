/*
 * Advances a per-player refining process by one step each time it is called, and settles the
 * outcome. While the LianGu flag is set, each call renews an effect and adds one to a counter;
 * when GuFang is 585, that counter is turned into progress points in LianGuJinDu. Between 50 and
 * 70 points, an exact set of materials in menu slots 3-7 sets a scoreboard flag and moves
 * enchanted stacks into slots 12-17; without that set by 70, the attempt fails. At 100, a random
 * roll weighted by two player stats either puts the product in slot 9 or returns slots 10-17 and
 * hurts the player. State is shared through the synced player attachment, a scoreboard objective
 * and the slots of the open menu.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has no fields; all state is read from and written to the entity, its level's scoreboard and the
 * player's open menu, so calls for different players do not share anything here.
 */
public class Erzhuanhuiliangugufang3Procedure {
	/**
	 * Does nothing for a null entity or while LianGu is false, so clearing LianGu is what ends the
	 * process. Slot work only happens when the entity is a player whose open menu is a
	 * MenuAccessor; otherwise slot reads yield empty stacks and counts of 0.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Duration 10, amplifier 0, not ambient and without particles; it is renewed on every
			// call, so it stays on only while calls keep coming before it runs out.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// The counter grows on every call whether or not GuFang matches, and is only reset
				// below once it is turned into a progress point.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Progress and both outcomes are only handled for this one GuFang value; with any
			// other value the counter still grows but nothing else happens.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 585) {
				// One progress point is earned once lg_ke / 20 reaches 1.5, after which lg_ke
				// restarts at 0. If lg_ke is a floating type this passes at 30 (30 / 20 = 1.5);
				// with integer division the quotient must reach 2, which takes 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Checked after the increment above, so the call that brings progress to 100 also
				// settles the result. Progress, GuFang and LianGu are reset first, so later checks
				// in this same call see 0 and do not fire.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// A score of 1 means the extra materials were added midway through refining
					if (getEntityScore("中途加材料", entity) == 1) {
						// Math.random() returns a value in [0, 1), so success has probability
						// equal to the sum, capped at 1. Example: liupai_liandao 50 and
						// LianGuChengGongLv 5 give 0.8 + 0.1 + 0.05 = 0.95. A score other than 1
						// at this point only resets the variables, with no product and no penalty.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							{
								// Looking up the enchantment throws if that key is not registered.
								// A stack in slot 0 that carries it at any level above 0 is
								// removed on success.
								ItemStack _enchStack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(0).getItem() : ItemStack.EMPTY;
								if (_enchStack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										_menu.getSlots().get(0).set(ItemStack.EMPTY);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack itemToClone = new ItemStack(VeldeniaModItems.HUILIAN_GU.get()).copy();
								itemToClone.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(itemToClone);
								else
									ItemHandlerHelper.giveItemToPlayer(_playerHasItem, itemToClone);
								// Sends the slot changes to the client so the open screen shows
								// them.
								_playerHasItem.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2, which raises the success chance of later
								// attempts by 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// The objective is created if absent, then the player's score is
								// set to 0, so the next attempt starts without the midway flag.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks kept in slots 10-17 are used up: they are
							// cleared, not returned.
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
							// Failure: hand the preserved items in slots 10-17 back to the player
							if (entity instanceof Player _player) {
								// Each stack is copied with the slot's own count before it is
								// handed over, so the player gets the full stack. An empty slot
								// yields an empty copy.
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight stacks have been copied
							// out, so nothing is lost between the copy and the clear.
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
							// Damage is zhuanshu * 10 as generic damage; for example, zhuanshu 2
							// deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set outright rather than lowered: with zuida_hunpo 100
								// and zhuanshu 2 it becomes 80, whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Clears the flag as in the success branch, so a failed attempt
								// does not carry the flag into the next one.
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
				// Once the flag is 1 this whole block is skipped, so the recipe check and the
				// failure at 70 run only until the materials have been accepted.
				if (getEntityScore("中途加材料", entity) != 1) {
					// The recipe is tested on every call while progress is from 50 to 70, so the
					// player can place the materials at any point in that window.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Slots 3-6 must hold exactly 5, 10, 1 and 50 of the listed items, and slot
						// 7 must be empty. Any other count does not match.
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.LUROU_2.get() && (getAmountInGUISlot(entity, 3) == 5) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
								? _mt.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.JINFENG.get() && (getAmountInGUISlot(entity, 4) == 10) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YUANSHUI.get()
								&& (getAmountInGUISlot(entity, 5) == 1) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (getAmountInGUISlot(entity, 6) == 50)
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 7) == 0))) {
							{
								// Setting the score to 1 is what later lets progress pass 70 and
								// allows the success roll at 100.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// Items carrying a preserving enchantment are copied from slots 2-7 into slots 12-17
							if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(2).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								// Slot 2 is not among the slots cleared below, so it is emptied
								// here once moved.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									// The stack is copied with its count, written to slot 12, and
									// only then removed from slot 2, so the item is kept in
									// exactly one slot.
									ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 2));
									_menu.getSlots().get(12).set(_setstack);
									_menu.getSlots().get(2).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Slots 3-7 are each copied to the slot 10 higher only when their
							// stack carries either enchantment at a level above 0. Unlike slot 2
							// they are not cleared here, because the block after these copies
							// clears 3-7 together.
							if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								// The recipe check has already required exact counts, so this copy
								// holds exactly the amount that was in slot 3.
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Written as a nested check but it does the same as the slot 3-5
							// cases: the copy needs both an enchantment and a MenuAccessor menu.
							if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_menu.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Consumes the matched materials; any enchanted ones now survive only
							// in slots 13-17.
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
					// Reaching 70 without the flag set fails the attempt: damage, hunpo set, flag
					// cleared and the process stopped. The stacks kept in slots 10–17 go back to
					// the player.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// Returns whatever is held in slots 10-17. Each copy keeps its count, and
						// each slot is cleared right after its stack is handed over.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Resets the flag to 0 for consistency with the other branches, even
							// though it was already not 1 when this branch was entered.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Ends the process: with LianGu false, later calls return at the first
							// check until other code starts a new attempt.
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
	}

	/**
	 * Returns 0 when the named objective does not exist. Otherwise it reads the score stored under
	 * the entity's scoreboard name, creating an entry if there is none; a new entry reads 0.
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
	 * Returns 0 when the entity is not a player or the open menu is not a MenuAccessor, and also
	 * for a null stack. An empty stack gives its count, which the recipe check uses to require
	 * that slot 7 is empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
			ItemStack stack = _mt.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
