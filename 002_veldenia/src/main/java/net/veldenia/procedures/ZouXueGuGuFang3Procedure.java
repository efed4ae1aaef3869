/*
 * Runs one timed crafting cycle for a player, advanced by repeated calls to execute while the
 * PLAYER_VARIABLES flag LianGu is true and GuFang is 355. Every 30 calls, lg_ke wraps back to 0
 * and LianGuJinDu rises by one. While LianGuJinDu is between 50 and 70, emptying slots 3-7 of the
 * open MenuAccessor menu sets a scoreboard score to 1 and can move an enchanted item from slot 2
 * to slot 12. At 70, a "中途加材料" score other than 1 ends the cycle with damage and a hunpo penalty.
 * At 100, a score of 1 leads to a success roll that either yields ZOU_XUE_GU or returns slots
 * 10-17 with the same penalty.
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

/**
 * Holds only static members: execute is the entry point, and the two private helpers read
 * scoreboard and slot state for it.
 */
public class ZouXueGuGuFang3Procedure {
	/**
	 * Each call counts once in lg_ke. The steps are ordered so that, on the call where LianGuJinDu
	 * is 70, the 50-70 window can set the score before the failure check at 70 reads it.
	 * Reordering those two blocks would fail players who empty slots 3-7 on that exact call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// When LianGu is false, nothing happens at all, not even the lg_ke count, so a paused
		// cycle keeps its progress instead of resetting.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == true) {
			// The effect lasts 10 ticks at amplifier 0 and is neither ambient nor visible. It
			// stays on only while calls keep renewing it within that span, and it is added on the
			// server side only.
			if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts every call while LianGu is true, even when GuFang is not 355. With
				// any other GuFang it keeps growing, because only the 355 branch below resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Everything after this needs GuFang to be exactly 355. Any other value leaves only
			// the effect and the lg_ke count.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 355) {
				// every 1.5 seconds of ticks the crafting progress advances by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// The test above passes once lg_ke reaches 30, since 30 / 20 = 1.5.
						// Resetting to 0 before adding 1 to LianGuJinDu makes progress rise by one
						// every 30 calls, so 0 to 100 takes 3000 calls, which is 150 seconds at 20
						// calls per second.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = (double) 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The exact == 100 test relies on LianGuJinDu moving only in steps of 1 from 0 in
				// this procedure. The three resets below end the cycle before either outcome, so
				// they apply even when the score is not 1, and in that case the cycle just ends
				// with nothing given.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (double) 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = (double) 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Only a cycle whose score reads 1 gets an outcome. getEntityScore returns 0
					// when the objective is absent, so a missing objective counts the same as an
					// unset score.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.8 plus 0.002 per liupai_liandao and 0.01 per
						// LianGuChengGongLv. For example, 10 and 5 give 0.8 + 0.02 + 0.05 = 0.87.
						// Once the sum reaches 1, every roll succeeds, because Math.random() is
						// always below 1.
						if (Math.random() < (0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// Slot 0 is consumed on success only when its item carries ben_ming_gu
							// at any level; otherwise it is left in place. getOrThrow throws if
							// that enchantment key is not present in the registry, so the
							// enchantment must be registered for this branch to run.
							if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
									_mn.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.ZOU_XUE_GU.get()).copy();
								_setstack.setCount(1);
								if (_mn.getSlots().get(9).getItem().isEmpty())
									_mn.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The literal is sent to chat rather than the action bar (overlay
							// false), and only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 2, which adds 2 * 0.002 =
								// 0.004 to the chance of later rolls.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Sets this entity's score under the escaped objective name to 0,
								// keyed by its scoreboard name. The objective is first created as
								// a dummy integer objective if it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _scn = ("\u4e2d\u9014\u52a0\u6750\u6599".isEmpty()) ? "" : "\u4e2d\u9014\u52a0\u6750\u6599";
								Objective _so = _sc.getObjective(_scn);
								if (_so == null)
									_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the materials held in slots 10-17 are discarded rather
							// than returned to the player.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
								_mn.getSlots().get(10).set(ItemStack.EMPTY);
								_mn.getSlots().get(11).set(ItemStack.EMPTY);
								_mn.getSlots().get(12).set(ItemStack.EMPTY);
								_mn.getSlots().get(13).set(ItemStack.EMPTY);
								_mn.getSlots().get(14).set(ItemStack.EMPTY);
								_mn.getSlots().get(15).set(ItemStack.EMPTY);
								_mn.getSlots().get(16).set(ItemStack.EMPTY);
								_mn.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// failure: hand the kept materials back to the player
							if (entity instanceof Player _player) {
								// Each of slots 10-17 is copied with its own count and handed to
								// the player; ItemHandlerHelper.giveItemToPlayer drops into the
								// world whatever does not fit in the inventory. This happens for a
								// Player even when no MenuAccessor menu is open, in which case the
								// copy is the empty stack.
								ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(10).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(11).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(12).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(13).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(14).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(15).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(16).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(17).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing must come after the give-backs above, since each copy reads
							// the slot that is emptied here; doing it first would return only
							// empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
								_mn.getSlots().get(10).set(ItemStack.EMPTY);
								_mn.getSlots().get(11).set(ItemStack.EMPTY);
								_mn.getSlots().get(12).set(ItemStack.EMPTY);
								_mn.getSlots().get(13).set(ItemStack.EMPTY);
								_mn.getSlots().get(14).set(ItemStack.EMPTY);
								_mn.getSlots().get(15).set(ItemStack.EMPTY);
								_mn.getSlots().get(16).set(ItemStack.EMPTY);
								_mn.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The penalty scales with zhuanshu: zhuanshu * 10 damage from a
							// generic source, so zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not lowered from its current
								// value. With zuida_hunpo 100 and zhuanshu 3 it becomes 70,
								// whatever it was before, so a player already below 70 is raised
								// to it.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// A failed roll resets the score to 0 just as a success does,
								// again creating the objective first if it is missing.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _scn = ("\u4e2d\u9014\u52a0\u6750\u6599".isEmpty()) ? "" : "\u4e2d\u9014\u52a0\u6750\u6599";
								Objective _so = _sc.getObjective(_scn);
								if (_so == null)
									_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// mid-crafting window: mark materials as added and move kept items into slots 12-17
				if (getEntityScore("中途加材料", entity) != 1) {
					// The window is 50 to 70 inclusive, 21 progress values or 630 calls. Because
					// of the score check above, this body repeats on every call in the window
					// until slots 3-7 are all empty, then stops once the score becomes 1.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Slots 3-7 must each hold air with a count of 0 before the kept items are
						// moved.
						if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem())) && ((getAmountInGUISlot(entity, 3)) == 0) && ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
										? _mn.getSlots().get(4).getItem()
										: ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem())) && ((getAmountInGUISlot(entity, 4)) == 0) && ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
												? _mn.getSlots().get(5).getItem()
												: ItemStack.EMPTY))
												.getItem() == Blocks.AIR.asItem())) && ((getAmountInGUISlot(entity, 5)) == 0) && ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
														? _mn.getSlots().get(6).getItem()
														: ItemStack.EMPTY))
														.getItem() == Blocks.AIR.asItem())) && ((getAmountInGUISlot(entity, 6)) == 0)
												&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
														? _mn.getSlots().get(7).getItem()
														: ItemStack.EMPTY))
														.getItem() == Blocks.AIR.asItem())) && ((getAmountInGUISlot(entity, 7)) == 0)) == true) {
							{
								// Setting the score to 1 here is what lets the check at 70 pass
								// and the outcome at 100 take place. It happens before any slot is
								// moved, so it holds even when slot 2 carries neither enchantment.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _scn = ("\u4e2d\u9014\u52a0\u6750\u6599".isEmpty()) ? "" : "\u4e2d\u9014\u52a0\u6750\u6599";
								Objective _so = _sc.getObjective(_scn);
								if (_so == null)
									_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// Slot 2 is moved, not copied. When its item has ben_ming_gu or
							// lian_gu_shi_bao_liu, it replaces whatever is in slot 12 and slot 2
							// is emptied. Without either enchantment, slot 2 is left as it is and
							// slot 12 is untouched.
							if (((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(2).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0))
									|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(2).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
									ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn2 ? _mn2.getSlots().get(2).getItem()
											: ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 2));
									_mn.getSlots().get(12).set(_setstack);
									_mn.getSlots().get(2).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Slots 3 to 7 go through the same enchantment test, each mapped to
							// the slot ten above it, from 3→13 through 7→17. Unlike slot 2, they
							// are not emptied in their own block; the shared clear after the last
							// block does that.
							if (((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0))
									|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(3).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
									ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn2 ? _mn2.getSlots().get(3).getItem()
											: ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									_mn.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0))
									|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(4).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
									ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn2 ? _mn2.getSlots().get(4).getItem()
											: ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_mn.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0))
									|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(5).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
									ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn2 ? _mn2.getSlots().get(5).getItem()
											: ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_mn.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0))
									|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(6).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
									ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn2 ? _mn2.getSlots().get(6).getItem()
											: ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_mn.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0))
									|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(7).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
									ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn2 ? _mn2.getSlots().get(7).getItem()
											: ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_mn.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Slots 3-7 are emptied after copying. Slot 2 is emptied above once its
							// item is copied to slot 12.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
								_mn.getSlots().get(3).set(ItemStack.EMPTY);
								_mn.getSlots().get(4).set(ItemStack.EMPTY);
								_mn.getSlots().get(5).set(ItemStack.EMPTY);
								_mn.getSlots().get(6).set(ItemStack.EMPTY);
								_mn.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// reaching 70 without having added materials fails the crafting
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					// The window block has already run in this same call, so a player who empties
					// slots 3-7 on the call that reaches 70 has a score of 1 here and avoids this
					// failure.
					if (getEntityScore("中途加材料", entity) != 1) {
						// This is the same penalty as a failed roll: zhuanshu * 10 damage, and
						// hunpo set to zuida_hunpo minus zhuanshu * 10.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// Unlike the roll failure, this loop gives each slot's stack copy and
						// clears that slot in the same pass, for slots 10 through 17 inclusive. It
						// only runs while a MenuAccessor menu is open.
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
							String _scn = ("\u4e2d\u9014\u52a0\u6750\u6599".isEmpty()) ? "" : "\u4e2d\u9014\u52a0\u6750\u6599";
							Objective _so = _sc.getObjective(_scn);
							if (_so == null)
								_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// These resets end the cycle the same way the 100 branch does. Since
							// LianGuJinDu returns to 0, the == 70 test cannot fire a second time
							// in this cycle.
							_vars.LianGuJinDu = (double) 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.GuFang = (double) 0;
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
	}

	/**
	 * Reads the entity's score under the named objective by its scoreboard name, and returns 0
	 * when the objective does not exist. If the objective exists but has no entry for the entity,
	 * getOrCreatePlayerScore adds one, so a read can create scoreboard state.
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
	 * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 when
	 * the entity is not a Player, when the open menu is not a MenuAccessor, or when the slot is
	 * empty, since an empty stack has a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
