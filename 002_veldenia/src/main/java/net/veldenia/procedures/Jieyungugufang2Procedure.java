/*
 * Runs a multi-stage crafting process for an entity while its PLAYER_VARIABLES flag LianGu is set.
 * The state lives in that variable set, in two scoreboard objectives, and in the slots of the
 * player's open MenuAccessor menu. With GuFang at 485, every 30 calls turn the counter lg_ke into
 * one point of LianGuJinDu. Between 20 and 40, and again between 50 and 70, exact item sets must
 * sit in menu slots 0 to 7; they are consumed and recorded by setting a score to 1. Reaching 40 or
 * 70 without the matching score ends the run with damage, while reaching 100 with both scores set
 * rolls a chance to produce JIEYUNGU.
 */
package net.veldenia.procedures;

import java.util.function.Supplier;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Keeps no fields; every value it reads or writes comes from the entity's attached data, the level
 * scoreboard or the player's current container menu, so calls for different entities do not share
 * state here.
 */
public class Jieyungugufang2Procedure {
	/**
	 * Meant to be called repeatedly; each call advances lg_ke by one. Within a call the steps run
	 * in a fixed order: counter and progress update, the finish at 100, the first and second
	 * addition windows, then the failure checks at 40 and 70. Because of this order, materials
	 * placed when progress is exactly 40 or 70 are accepted before that call's failure check runs.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call with no effect.
		if (entity == null)
			return;
		// When LianGu is false the whole call changes nothing, so clearing this flag is what stops
		// the process.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect is applied only on the server side and lasts 10 ticks with ambient and
			// particles off, so it stays active only while calls keep renewing it.
			if (entity instanceof LivingEntity _ent && !_ent.level().isClientSide())
				_ent.addEffect(
						new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is set, even when GuFang is not 485,
				// because it is reset only inside the GuFang branch below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Every later step needs GuFang to be exactly 485; any other value leaves only the
			// effect and the growing counter.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 485) {
				// progress advances by one every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0 >= 1.5) {
					{
						// Threshold trace: lg_ke 29 gives 29 / 20.0 = 1.45 and nothing happens,
						// while lg_ke 30 gives 1.5, which resets the counter and adds one to
						// LianGuJinDu. Reaching 100 therefore takes 3000 counted calls.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress is re-read after the increment above, so the call that reaches 100 also
				// finishes the process in that same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// State is cleared before the outcome is decided, so the run ends whatever
						// follows. If the two scores are not both 1, clearing is the only thing
						// that happens at 100. Setting GuFang to 0 also keeps this run from
						// reaching the window checks or failure checks later in the same call,
						// since progress is now 0.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// both mid-crafting material additions are required to roll for success
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Math.random() yields a value in [0, 1), so the sum is the success
						// probability. For example, liupai_liandao 400 and LianGuChengGongLv 10
						// give 0.2 + 0.1 + 0.1 = 0.4, a 40% chance. Any sum of 1 or more, such as
						// LianGuChengGongLv 80 alone, makes success certain.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// A single new JIEYUNGU stack goes into slot 9 when that slot is
							// empty; otherwise giveItemToPlayer adds it to the inventory, dropping
							// it when there is no room. An entity that is not a player, or a
							// player without a MenuAccessor menu, gets no item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set((new ItemStack(VeldeniaModItems.JIEYUNGU.get())).copy());
								else
									ItemHandlerHelper.giveItemToPlayer(_player, (new ItemStack(VeldeniaModItems.JIEYUNGU.get())).copy());
								// broadcastChanges pushes the changed slot contents out to the
								// menu's listeners so the player sees the result.
								_player.containerMenu.broadcastChanges();
							}
							// The success message is shown only on the server side, so a
							// client-side call does not show it.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20 to liupai_liandao, which raises later
								// success chances by 20 × 0.00025 = 0.005.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both addition scores go back to 0 so that a later run must meet
								// both windows again; the objective is created when absent so that
								// set always has a target.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the kept materials in slots 10 to 17 are cleared without
							// being returned, so they are consumed together with the roll.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the kept materials in slots 10-17 are returned to the player
							if (entity instanceof Player _player) {
								// On a failed roll each kept stack in slots 10 to 17 is copied and
								// handed back. The copy is made before the slots are cleared
								// further down; clearing first would return only empty stacks.
								ItemStack _setstack = ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(10).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).copy());
								// The count is read from the same slot through getAmountInGUISlot,
								// so it matches the stack's own count; an empty slot yields an
								// empty stack.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								// Same return step for slot 11.
								ItemStack _setstack = ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(11).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								// Same return step for slot 12.
								ItemStack _setstack = ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(12).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								// Same return step for slot 13.
								ItemStack _setstack = ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(13).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								// Same return step for slot 14.
								ItemStack _setstack = ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(14).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								// Same return step for slot 15.
								ItemStack _setstack = ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(15).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								// Same return step for slot 16.
								ItemStack _setstack = ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(16).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								// Same return step for slot 17.
								ItemStack _setstack = ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(17).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slots 10 to 17 are emptied only after all eight copies have been
							// given, which is what keeps the returned items from being lost.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// A failed roll deals generic damage of zhuanshu × 1000. For example,
							// zhuanshu 2 deals 2000, a hundred times the penalty for a missed
							// addition window.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 2 it becomes
								// 80, whatever hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The scores are reset here as in the success branch, so both
								// outcomes leave the next run starting from 0.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first mid-crafting material addition, accepted between progress 20 and 40
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& ((((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
							// Each slot is read through a Supplier that falls back to an empty
							// stack when the open menu is not a MenuAccessor. For slots 0 to 2 the
							// check requires air with a count of 0, so any leftover item in those
							// slots blocks this window.
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(0).getItem();
							return ItemStack.EMPTY;
						})).get() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 0) == 0
								&& ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(1).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 1) == 0
								&& ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(2).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 2) == 0
								&& ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									// Slots 3 to 7 need exact counts: 64 GUCAIYUANSHI, 10
									// DINGKONGBAOZHU, 10 WANSHOUWANGBAOZHUA, 10 WANSHOUWANGBAOYAN
									// and 20 FENGYUSUN as an item. For example, 63 or 65 of the
									// first item fails the check. The wrapped "? 1 : 0) == 1" form
									// is just the boolean result.
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(3).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 3) == 64
								&& ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(4).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DINGKONGBAOZHU.get()) && getAmountInGUISlot(entity, 4) == 10
								&& ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(5).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGBAOZHUA.get()) && getAmountInGUISlot(entity, 5) == 10
								&& ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(6).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGBAOYAN.get()) && getAmountInGUISlot(entity, 6) == 10
								&& ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(7).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.FENGYUSUN.get().asItem()) && getAmountInGUISlot(entity, 7) == 20) ? 1 : 0) == 1) {
					{
						// Setting the first score to 1 both records the addition and stops this
						// window from firing again on later calls, because the condition requires
						// the score to differ from 1.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// materials carrying one of these enchantments are kept in slots 13-17 instead of being consumed
					if (((((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(3).getItem();
						return ItemStack.EMPTY;
					})).get() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(3).getItem();
								return ItemStack.EMPTY;
							})).get() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The qualifying stack is copied with its full slot count into slot 13,
						// the input slot plus 10, overwriting whatever was there. This must happen
						// before slots 0 to 7 are cleared below.
						ItemStack _setstack = (entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2)
								return _menu2.getSlots().get(3).getItem();
							return ItemStack.EMPTY;
						})).get() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same keep rule for slot 4, which copies into slot 14.
					if (((((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(4).getItem();
						return ItemStack.EMPTY;
					})).get() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(4).getItem();
								return ItemStack.EMPTY;
							})).get() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2)
								return _menu2.getSlots().get(4).getItem();
							return ItemStack.EMPTY;
						})).get() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same keep rule for slot 5, which copies into slot 15.
					if (((((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(5).getItem();
						return ItemStack.EMPTY;
					})).get() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(5).getItem();
								return ItemStack.EMPTY;
							})).get() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2)
								return _menu2.getSlots().get(5).getItem();
							return ItemStack.EMPTY;
						})).get() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same keep rule for slot 6, which copies into slot 16.
					if (((((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(6).getItem();
						return ItemStack.EMPTY;
					})).get() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(6).getItem();
								return ItemStack.EMPTY;
							})).get() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2)
								return _menu2.getSlots().get(6).getItem();
							return ItemStack.EMPTY;
						})).get() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same keep rule for slot 7, which copies into slot 17.
					if (((((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(7).getItem();
						return ItemStack.EMPTY;
					})).get() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(7).getItem();
								return ItemStack.EMPTY;
							})).get() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2)
								return _menu2.getSlots().get(7).getItem();
							return ItemStack.EMPTY;
						})).get() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// All of slots 0 to 7 are emptied, which consumes the materials. Kept ones
					// survive only as the copies in slots 13 to 17, to be returned on failure or
					// cleared on success.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// second mid-crafting material addition, accepted between progress 50 and 70
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
							// The second window wants 64 diamonds in slot 0, 64 GUCAIYUANSHI in
							// slot 1, 64 diamonds in slot 2, and slots 3 to 7 empty with count 0,
							// all with exact counts as in the first window.
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(0).getItem();
							return ItemStack.EMPTY;
						})).get() : ItemStack.EMPTY).getItem() == Items.DIAMOND) && getAmountInGUISlot(entity, 0) == 64
								&& ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(1).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 1) == 64
								&& ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(2).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).getItem() == Items.DIAMOND) && getAmountInGUISlot(entity, 2) == 64
								&& ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(3).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0
								&& ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(4).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0
								&& ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(5).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0
								&& ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(6).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0
								&& ((entity instanceof Player _plr ? ((Supplier<ItemStack>) (() -> {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(7).getItem();
									return ItemStack.EMPTY;
								})).get() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0) ? 1 : 0) == 1) {
					{
						// Score 2 is set to 1, which records the addition and closes this window
						// for later calls. Unlike the first window, no enchanted materials are
						// kept and slots 10 to 17 are left unchanged.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slots 0 to 7 are emptied, consuming the diamonds and GUCAIYUANSHI.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// missing the first addition window fails the crafting
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// The check fires only while progress is exactly 40 and the first score is not
					// 1. Because the first-window check already ran in this call, materials placed
					// at progress 40 still count. The damage is zhuanshu × 10; for example,
					// zhuanshu 3 deals 30.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// hunpo follows the same formula as after a failed roll: zuida_hunpo minus
						// zhuanshu × 10.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each kept slot from 10 to 17 is copied, given back, then emptied, in that
					// order per slot. A single broadcastChanges after the loop sends all eight
					// changes together.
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
					{
						// Clearing LianGu, GuFang and progress ends the run. Because progress
						// drops to 0, the check at 70 below cannot also fire in this same call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// missing the second addition window fails the crafting
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// Same failure path for the second window, checked only while progress is
					// exactly 70 and score 2 is not 1. A second addition made at progress 70 in
					// this call has already been accepted above.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// As in the other failures, hunpo becomes zuida_hunpo − zhuanshu × 10.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Kept materials are returned and emptied slot by slot, as in the failure at
					// 40.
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
					{
						// Ends the run the same way as the failure at 40, so later calls do
						// nothing until LianGu is set again.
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
	 * Returns 0 when the objective does not exist. Otherwise it reads through
	 * getOrCreatePlayerScore, so even a read registers an entry for the entity's scoreboard name.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		else
			return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's MenuAccessor menu. It returns 0
	 * for a non-player, for any other menu type, for a null stack, and for an empty stack, whose
	 * count is 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _slt = _menu.getSlots().get(sltid).getItem();
			if (_slt != null)
				return _slt.getCount();
		}
		return 0;
	}
}
