/*
 * Runs one refinement job that is stored in the player's data and advanced by repeated calls to
 * execute while the LianGu flag is set. Each call refreshes an effect and counts calls in lg_ke.
 * When GuFang is 480, every 30 calls raise the progress value LianGuJinDu by one. Two per-player
 * scoreboard flags record whether the extra materials were supplied from menu slots 0-7: the first
 * while progress is 20-40, the second while it is 50-70. If a flag is still unset at 40 or 70, the
 * run fails; if it reaches 100, a chance roll decides between a product in slot 9 and a penalty.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own. All state lives in the player's PLAYER_VARIABLES attachment, in the
 * world scoreboard and in the slots of the player's open container menu.
 */
public class Yuhegugufang2Procedure {
	/**
	 * Returns at once for a null entity. The world argument serves only to resolve the generic
	 * damage type. The enchantment lookups also go through it. Each call advances the job by at
	 * most one step, so the timing of the stages depends on how often the caller invokes it.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything below needs LianGu to be true. Both the success path and the failure paths
		// set it back to false, so a finished run stops here until something sets it again.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts 10 ticks, with ambient and visible both false. It only stays active
			// while calls keep refreshing it, and it is applied only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is counted before the GuFang test, so it keeps rising even while GuFang is
				// some other value.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only GuFang equal to 480 lets progress, the material stages and the outcome checks
			// run. With any other value, the call only applies the effect and counts lg_ke.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 480) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30. Starting from 0, the thirtieth call passes
				// this test and resets the counter, so progress rises by one every 30 calls. If
				// lg_ke grew past 30 while GuFang was different, the first call at 480 advances at
				// once.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						// Progress moves in whole steps of 1 from 0, which is what lets the exact
						// == comparisons against 40, 70 and 100 on this double ever match.
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// This outcome check runs before the material and failure checks. Once it resets
				// progress to 0, none of those later checks match on the same call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// The run state is cleared first: progress 0, LianGu false, GuFang 0. This
						// happens whatever the outcome, so the next call does nothing until a new
						// run is started.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The roll happens only when both flags equal 1. If either is not 1 when
					// progress hits 100, the run is just cleared, with no product, penalty or
					// message.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Math.random() is in [0, 1), so the chance is 0.4 + liupai_liandao ×
						// 0.0005 + LianGuChengGongLv × 0.01. For example, liupai_liandao 200 and
						// LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 = 0.6. Totals of 1 or more
						// always succeed.
						if (Math.random() < 0.4 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.0005
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// The product is only placed when the player has a MenuAccessor
							// container open. The message, the bonus and the flag resets below run
							// regardless.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YUHEGU.get()).copy();
								_setstack.setCount(1);
								if ((_menu.getSlots().get(9)).getItem().isEmpty())
									(_menu.getSlots().get(9)).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the changed slot contents of the open
								// menu out to the client.
								_player.containerMenu.broadcastChanges();
							}
							// The chat message (not action bar, since the flag is false) is sent
							// only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 8 to liupai_liandao. At 0.0005 per point, that
								// raises the next roll's chance by 0.004.
								double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 8;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// Resets flag 1 to 0 so the next run must supply the first
								// material again. The objective is created as a dummy integer
								// objective if it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _name = "中途加材料1";
								Objective _so = _sc.getObjective(_name);
								if (_so == null)
									_so = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Same reset for flag 2.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _name = "中途加材料2";
								Objective _so = _sc.getObjective(_name);
								if (_so == null)
									_so = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10-17 are emptied without giving anything back, so
							// the stacks kept there are used up by the product.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(10)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(11)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(12)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(13)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(14)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(15)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(16)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(17)).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On a failed roll, each stack in slots 10-17 goes back to the player:
							// a copy of the stack with its count taken from getAmountInGUISlot. An
							// empty slot yields an empty copy with count 0.
							if (entity instanceof Player _player) {
								// The inner pattern re-tests the entity. The EMPTY branch covers a
								// player whose open menu is not a MenuAccessor, in which case only
								// an empty stack is handed over.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa4
										? (_mawa4.getSlots().get(10)).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa7
										? (_mawa7.getSlots().get(11)).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa10
										? (_mawa10.getSlots().get(12)).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa13
										? (_mawa13.getSlots().get(13)).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa16
										? (_mawa16.getSlots().get(14)).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa19
										? (_mawa19.getSlots().get(15)).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa22
										? (_mawa22.getSlots().get(16)).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa25
										? (_mawa25.getSlots().get(17)).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight copies were given, so the
							// items move to the player rather than being lost or duplicated.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(10)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(11)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(12)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(13)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(14)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(15)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(16)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(17)).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The penalty is generic damage of zhuanshu × 10. For example,
							// zhuanshu 3 deals 30 damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								// hunpo is set from the maximum, not reduced from its current
								// value. With zuida_hunpo 100 and zhuanshu 3, hunpo becomes 70,
								// whatever it was before.
								double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Both flags are reset on a failed roll as well, matching the
								// success path.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _name = "中途加材料1";
								Objective _so = _sc.getObjective(_name);
								if (_so == null)
									_so = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _name = "中途加材料2";
								Objective _so = _sc.getObjective(_name);
								if (_so == null)
									_so = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first extra material (progress 20-40): slots 0-3 empty, slots 4-7 holding the exact stacks
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40)
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa53
								? (_mawa53.getSlots().get(0)).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa56
										? (_mawa56.getSlots().get(1)).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 1) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa59
										? (_mawa59.getSlots().get(2)).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 2) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa62
										? (_mawa62.getSlots().get(3)).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa65
										? (_mawa65.getSlots().get(4)).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.FENGYUSUN.get().asItem()
								&& getAmountInGUISlot(entity, 4) == 10
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa68
										? (_mawa68.getSlots().get(5)).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem()
								&& getAmountInGUISlot(entity, 5) == 20
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa71
										? (_mawa71.getSlots().get(6)).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGBAOYAN.get()
								&& getAmountInGUISlot(entity, 6) == 10
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa74
										? (_mawa74.getSlots().get(7)).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUBAOPI.get()
								&& getAmountInGUISlot(entity, 7) == 10)
								? 1
								: 0) == 1) {
					{
						// Reached only if flag 1 is not yet 1, progress is between 20 and 40
						// inclusive, and every slot matches exactly. Each of slots 0-3 must be air
						// with count 0. Slots 4-7 need the four named items at counts 10, 20, 10
						// and 10. A slot holding 11 instead of 10 fails the match, and nothing is
						// consumed.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						String _name = "中途加材料1";
						Objective _so = _sc.getObjective(_name);
						if (_so == null)
							_so = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Setting flag 1 to 1 stops this block from matching again during the run.
						// It also satisfies the roll at 100 and the failure check at 40.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// stacks in slots 3-7 carrying either enchantment are kept by copying them to slots 13-17
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa78 ? (_mawa78.getSlots().get(3)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa80 ? (_mawa80.getSlots().get(3)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The copy keeps the enchantments and takes its count from the slot.
						// Setting it into slot 13 replaces whatever slot 13 held before.
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa83 ? (_mawa83.getSlots().get(3)).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						(_menu.getSlots().get(13)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// A stack counts when its level of either the ben_ming_gu or the
					// lian_gu_shi_bao_liu enchantment is not 0. getOrThrow throws if either key is
					// absent from the world's enchantment registry. Each of slots 3-7 is tested on
					// its own, so any subset may be kept.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa85 ? (_mawa85.getSlots().get(4)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa87 ? (_mawa87.getSlots().get(4)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 4 maps to slot 14. Every input slot n here lands in slot n + 10.
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa90 ? (_mawa90.getSlots().get(4)).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						(_menu.getSlots().get(14)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Slot 5 is copied to slot 15 under the same enchantment test.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa92 ? (_mawa92.getSlots().get(5)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa94 ? (_mawa94.getSlots().get(5)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The count comes from the slot, so the full stack is carried over.
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa97 ? (_mawa97.getSlots().get(5)).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						(_menu.getSlots().get(15)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Slot 6 is copied to slot 16 under the same enchantment test.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa99 ? (_mawa99.getSlots().get(6)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa101 ? (_mawa101.getSlots().get(6)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa104 ? (_mawa104.getSlots().get(6)).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						(_menu.getSlots().get(16)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Slot 7 is copied to slot 17 under the same enchantment test.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa106 ? (_mawa106.getSlots().get(7)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa108 ? (_mawa108.getSlots().get(7)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa111 ? (_mawa111.getSlots().get(7)).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						(_menu.getSlots().get(17)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// The inputs are cleared only after the enchanted stacks were copied out.
					// Clearing first would leave nothing to copy. Everything not copied to 13-17
					// is consumed.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						(_menu.getSlots().get(0)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(1)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(2)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// second extra material (progress 50-70): 64 stones in each of slots 0-2, slots 3-7 empty
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70)
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa122
								? (_mawa122.getSlots().get(0)).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 64
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa125
										? (_mawa125.getSlots().get(1)).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 1) == 64
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa128
										? (_mawa128.getSlots().get(2)).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 2) == 64
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa131
										? (_mawa131.getSlots().get(3)).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa134
										? (_mawa134.getSlots().get(4)).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa137
										? (_mawa137.getSlots().get(5)).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa140
										? (_mawa140.getSlots().get(6)).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawa143
										? (_mawa143.getSlots().get(7)).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0)
								? 1
								: 0) == 1) {
					{
						// Reached only if flag 2 is not yet 1, progress is between 50 and 70
						// inclusive, slots 0-2 each hold exactly 64 of the stone item and slots
						// 3-7 are empty. Setting the flag to 1 keeps this block from running twice
						// in one run.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						String _name = "中途加材料2";
						Objective _so = _sc.getObjective(_name);
						if (_so == null)
							_so = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// The three stacks of 64 (192 items in all) are consumed outright. Unlike the
					// first stage, nothing is copied to slots 10-17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						(_menu.getSlots().get(0)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(1)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(2)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// the refinement fails when an extra material is still missing at the end of its window
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Same penalty as a failed roll: zhuanshu × 10 damage, and hunpo set to
					// zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each of slots 10-17 is given back as a whole-stack copy and then emptied.
					// Giving before clearing moves the items to the player instead of dropping
					// them.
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
						String _name = "中途加材料";
						Objective _so = _sc.getObjective(_name);
						if (_so == null)
							_so = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clears the run the same way as reaching 100: progress 0, LianGu false,
						// GuFang 0. Later calls stop at the LianGu test.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Mirrors the check at 40 for flag 2. It also sits after the second material
				// block, so the stones placed on the call that reaches 70 still count.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// Same damage and hunpo penalty as the other failure paths.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Slots 10-17 are returned and emptied as in the failure at 40.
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
						String _name = "中途加材料";
						Objective _so = _sc.getObjective(_name);
						if (_so == null)
							_so = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing progress, LianGu and GuFang ends the run.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score in the named objective, keyed by its scoreboard name. If the
	 * objective does not exist, it returns 0, which every caller here treats as "flag not set".
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns how many items are in slot sltid of the open container menu. It returns 0 when the
	 * entity is not a player or the open menu is not a MenuAccessor, so such entities never match
	 * a required count above 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = (_menu.getSlots().get(sltid)).getItem();
			// An empty stack has count 0, so an empty slot and a missing menu both read as 0.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
