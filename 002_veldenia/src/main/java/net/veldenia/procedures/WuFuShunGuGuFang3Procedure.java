/*
 * Advances a timed refining process whose state lives in the entity's PLAYER_VARIABLES attachment,
 * and finishes it through an open menu that implements VeldeniaModMenus.MenuAccessor. On each call
 * while LianGu is set, it refreshes a short hidden effect and counts calls in lg_ke. When GuFang
 * is 520, every 30 counts add one point to LianGuJinDu. Between 50 and 70 points, a fixed set of
 * items in slots 3-7 is taken and a scoreboard score is set to 1. Reaching 70 without that score
 * fails the process, while reaching 100 with it rolls for success; both outcomes reset the state
 * and settle slots 10-17. The two private helpers read that score and the stack counts in menu
 * slots.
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
 * Holds no fields of its own; all state it reads or writes sits in the entity's attachment, the
 * level scoreboard and the player's open menu.
 */
public class WuFuShunGuGuFang3Procedure {
	/**
	 * The steps run in a fixed order within one call: count ticks, add progress, finish at 100,
	 * check the mid-way materials, then check for the failure at 70. Moving these blocks changes
	 * which check sees the values written by the one before it.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Duration 10 with amplifier 0 and no particles or icon, so if this is called every
			// tick the effect stays on only while LianGu remains true and lapses within 10 ticks
			// after.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// Increments on every call, before the threshold test below, so after a reset the
				// first progress point arrives on the 30th call.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Any other GuFang value only receives the effect and the counter, so lg_ke keeps
			// growing without ever adding progress.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 520) {
				// One progress point every 30 ticks
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20 >= 1.5) {
					{
						// Worked threshold: lg_ke 29 gives 29/20 = 1.45, which fails the test;
						// lg_ke 30 gives 1.5, which passes. Zeroing the counter here restarts the
						// 30-call cycle.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Progress starts at 0 and rises by exactly 1, so the exact double comparison with
				// 100 is reached. The three resets below run whatever the score is, and clearing
				// LianGu stops all later calls from doing anything.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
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
					// When the score is not 1, the process has already been reset above, and
					// nothing is given or taken from the slots.
					if ((getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity)) == 1) {
						// Chance of success: base 0.7, plus 0.001 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. For example, 50 and 5 give 0.7 + 0.05
						// + 0.05 = 0.8. Math.random() lies in [0,1), so any total at or above 1
						// always succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player) {
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
									// A fresh stack of exactly one product. A player without a
									// MenuAccessor menu gets no item, but still gets the message
									// and the reward below.
									ItemStack _setstack = new ItemStack(VeldeniaModItems.WUFUSHUNGU.get()).copy();
									_setstack.setCount(1);
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item.
									if (_menuAccessor.getSlots().get(9).getItem().isEmpty())
										_menuAccessor.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// Sends the changed slot contents to the client of the open
									// menu.
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
							{
								// Each success adds 3, which raises the next success chance by
								// 0.003.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							Entity ent = entity;
							// The objective is created on demand with DUMMY criteria, then this
							// player's score is set back to 0 so the next process starts without
							// the mid-way flag.
							Scoreboard scoreboard = ent.level().getScoreboard();
							Objective objective = scoreboard.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
							if (objective == null) {
								objective = scoreboard.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
							if (entity instanceof Player _player) {
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
									// On success, the stacks kept in slots 10-17 are used up by
									// emptying them, and nothing is returned.
									_menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
									_menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
									_menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
									_menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
									_menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
									_menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
									_menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
									_menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// On failure, the kept items in slots 10-17 go back to the player
							if (entity instanceof Player _player) {
								// Gives back a copy of each kept stack with its count. With no
								// MenuAccessor menu, the copy is empty and getAmountInGUISlot
								// returns 0.
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptying has to come after the eight gives above; otherwise every
							// copy would be taken from an empty slot.
							if (entity instanceof Player _player) {
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
									_menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
									_menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
									_menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
									_menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
									_menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
									_menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
									_menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
									_menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Damage equals zhuanshu * 10 of the generic damage type. For example,
							// zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set from zuida_hunpo, not from its current value. For
								// example, zuida_hunpo 100 and zhuanshu 3 give hunpo 70, however
								// much hunpo there was before.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
							Entity ent = entity;
							Scoreboard scoreboard = ent.level().getScoreboard();
							Objective objective = scoreboard.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
							if (objective == null) {
								objective = scoreboard.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
						}
					}
				}
				// Mid-refinement materials must be added while progress is between 50 and 70
				if ((getEntityScore("中途加材料", entity) != 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem() && getAmountInGUISlot(entity, 3) == 30
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN.get() && getAmountInGUISlot(entity, 4) == 1)
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN.get() && getAmountInGUISlot(entity, 5) == 1)
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_YA_3.get() && getAmountInGUISlot(entity, 6) == 10)
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) ? 1 : 0) == 1) {
					// Reached only when the score read under the literal name in the condition is
					// not 1, progress is 50 to 70 inclusive, slot 3 holds exactly 30 SHIKEJUN,
					// slots 4 and 5 hold exactly one CUN_GUANG_YIN each, slot 6 holds exactly 10
					// SHE_YA_3 and slot 7 is empty. Any other count, such as 31 in slot 3, skips
					// the block. Setting the score to 1 below keeps the block from running again
					// in the same process.
					Entity ent = entity;
					Scoreboard scoreboard = ent.level().getScoreboard();
					Objective objective = scoreboard.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
					if (objective == null) {
						objective = scoreboard.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(1);
					// Enchanted inputs are kept by moving them into slots 13-17
					if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1) {
						// A slot 3 stack with either enchantment at a level above 0 is copied,
						// with its count, into slot 13 and replaces whatever was there. Stacks
						// without either enchantment are only emptied further down.
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menuAccessor.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Same rule for slot 4, whose stack is kept in slot 14.
					if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menuAccessor.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Same rule for slot 5, whose stack is kept in slot 15.
					if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menuAccessor.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Same rule for slot 6, whose stack is kept in slot 16.
					if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menuAccessor.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Same rule for slot 7, whose stack is kept in slot 17. The entry condition
					// requires slot 7 to be empty, so this copies an empty stack at most.
					if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menuAccessor.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The inputs are consumed only after the copies above have been made from
					// them. Clearing first would leave nothing to keep.
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							_menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Missing the mid-refinement materials by 70 fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && (getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity)) != 1) {
					// Runs after the material check in the same call, so materials in place at
					// exactly 70 set the score to 1 first and this failure is skipped. Progress
					// would stay at 70 for 30 calls, but the reset at the end of this block makes
					// the failure happen only once. Damage and hunpo follow the same zhuanshu * 10
					// rule as the failure at 100.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					// Copy, give, then empty, one slot at a time. Players without a MenuAccessor
					// menu still take the damage, but get nothing back.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					// As with the failure at 100, the stacks kept in slots 10-17 go back to the
					// player; slots 3-7 are left as they are.
					Entity ent = entity;
					Scoreboard scoreboard = ent.level().getScoreboard();
					Objective objective = scoreboard.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
					if (objective == null) {
						objective = scoreboard.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Clears the flag so that a new process starts without it.
					scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
					{
						// Resetting progress, GuFang and LianGu ends the process, and later calls
						// return at the LianGu test.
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

	/**
	 * Returns 0 when the objective does not exist, without creating it. When it exists,
	 * getOrCreatePlayerScore may add an entry for the entity's scoreboard name as a side effect of
	 * the read.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's MenuAccessor menu. It returns 0
	 * for non-players, for other menus and for a null stack, so callers can treat 0 as "nothing
	 * there".
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		ItemStack stack = ItemStack.EMPTY;
		if (entity instanceof Player _player) {
			if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor)
				stack = _menuAccessor.getSlots().get(sltid).getItem();
			else
				return 0;
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
