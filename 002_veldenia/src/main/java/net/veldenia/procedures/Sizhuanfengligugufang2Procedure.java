/*
 * Runs one step of a timed refining process for an entity whose player data has the LianGu flag
 * set. Its state lives in the attached player variables, in two scoreboard objectives and in slots
 * of the player's open mod menu. Each call bumps a step counter that, once over its threshold,
 * advances a progress value by one. Recipe 408 then watches for two ingredient additions placed in
 * slots 0-7 within fixed progress windows, and fails the refining if either window closes without
 * one. At progress 100 a chance-based roll either places the product and discards the set-aside
 * ingredients in slots 10-17, or hands those back, hurts the entity and lowers hunpo.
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
 * Holds only static code: execute is the entry point, and the two private helpers read a
 * scoreboard score and a menu slot count for it, each returning 0 when there is nothing to read.
 */
public class Sizhuanfengligugufang2Procedure {
	/**
	 * Expects to be called repeatedly while a refining is under way, and the whole body is skipped
	 * when the LianGu flag is false, so clearing that flag is what stops the process. Progress is
	 * compared with == against 40, 70 and 100; those values are reliably hit because each call
	 * raises progress by at most one.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored so the getData calls below never run on null.
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			{
				// The effect is added only on the server side with a 10-tick duration, so it is
				// renewed on each call and lapses soon after calls stop; its ambient and visible
				// flags are both off.
				if ((entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide()))
					_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
				// The step counter rises on every call whatever the recipe value is, not only for
				// recipe 408.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				// markSyncDirty follows each group of field changes so the changed data is flagged
				// for syncing; the same pattern repeats throughout.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only recipe value 408 has progress, additions and an outcome here; for any other
			// value the counter above still climbs but nothing else changes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 408)) {
				// every 30 ticks of refining advances the progress by one
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5))) {
					// Resetting the counter makes the next progress step count again from zero. If
					// lg_ke holds a floating value, lg_ke / 20 >= 1.5 first holds at 30; if it is
					// an integer, integer division makes the test first pass at 40.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					// Progress runs from 0 up to 100, and the two addition windows and the checks
					// at 40, 70 and 100 all read this value.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Ending at exactly 100 resets progress, recipe and flag first, so later blocks in
				// this same call see progress 0 and none of the window or failure checks can fire.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100)) {
					{
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The roll happens only when both mid-run additions were recorded as score 1
					// on their objectives.
					if (((getEntityScore("中途加材料1", entity) == 1) && (getEntityScore("中途加材料2", entity) == 1))) {
						// Success chance is 0.4 plus 0.0005 per point of liupai_liandao plus 0.01
						// per point of LianGuChengGongLv, tested against Math.random() in [0, 1).
						// For example, 200 and 10 give 0.4 + 0.1 + 0.1 = 0.6, and any total of 1
						// or more always succeeds.
						if (((Math.random() < (0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.0005) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01))))) {
							{
								// Skipped when the player has no open menu of this accessor type,
								// in which case no product stack is created.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item.
									ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANFENGLIGU.get()).copy();
									_setstack.setCount(1);
									if (_mn.getSlots().get(9).getItem().isEmpty())
										_mn.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// broadcastChanges sends the changed slot contents to the
									// client; each slot-editing block below ends with it for the
									// same reason.
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((entity instanceof Player _player && !_player.level().isClientSide()))
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							// A success adds 8 to liupai_liandao, which raises the chance of later
							// rolls by 8 × 0.0005 = 0.004.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 8;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Both addition scores go back to 0 so the next refining must make
								// its additions again. The dummy objective is created first if it
								// does not exist yet.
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
							{
								// On success the ingredients set aside in slots 10-17 are cleared
								// without being returned.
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
							}
						} else {
							// on failure the kept ingredients in slots 10-17 go back to the player
							if (entity instanceof Player _player) {
								// Each of slots 10-17 is copied with its current count and handed
								// to the player before the slots are cleared further down.
								// giveItemToPlayer puts the stack into the inventory and drops
								// whatever does not fit; an empty slot yields an empty copy.
								ItemStack _ist = (entity instanceof Player _slt
										&& _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
												? _mnu.getSlots().get(10).getItem()
												: ItemStack.EMPTY)
														.copy();
								_ist.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, (_ist));
							}
							if (entity instanceof Player _player) {
								ItemStack _ist = (entity instanceof Player _slt
										&& _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
												? _mnu.getSlots().get(11).getItem()
												: ItemStack.EMPTY)
														.copy();
								_ist.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, (_ist));
							}
							if (entity instanceof Player _player) {
								ItemStack _ist = (entity instanceof Player _slt
										&& _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
												? _mnu.getSlots().get(12).getItem()
												: ItemStack.EMPTY)
														.copy();
								_ist.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, (_ist));
							}
							if (entity instanceof Player _player) {
								ItemStack _ist = (entity instanceof Player _slt
										&& _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
												? _mnu.getSlots().get(13).getItem()
												: ItemStack.EMPTY)
														.copy();
								_ist.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, (_ist));
							}
							if (entity instanceof Player _player) {
								ItemStack _ist = (entity instanceof Player _slt
										&& _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
												? _mnu.getSlots().get(14).getItem()
												: ItemStack.EMPTY)
														.copy();
								_ist.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, (_ist));
							}
							if (entity instanceof Player _player) {
								ItemStack _ist = (entity instanceof Player _slt
										&& _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
												? _mnu.getSlots().get(15).getItem()
												: ItemStack.EMPTY)
														.copy();
								_ist.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, (_ist));
							}
							if (entity instanceof Player _player) {
								ItemStack _ist = (entity instanceof Player _slt
										&& _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
												? _mnu.getSlots().get(16).getItem()
												: ItemStack.EMPTY)
														.copy();
								_ist.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, (_ist));
							}
							if (entity instanceof Player _player) {
								ItemStack _ist = (entity instanceof Player _slt
										&& _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
												? _mnu.getSlots().get(17).getItem()
												: ItemStack.EMPTY)
														.copy();
								_ist.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, (_ist));
							}
							{
								// This clear must follow the hand-back steps above, otherwise
								// slots 10-17 would still hold items that were already given to
								// the player.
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
							}
							// Failure damage is 10 per point of zhuanshu with the generic damage
							// type; for example, zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu));
							// hunpo is set, not reduced, to zuida_hunpo minus the same 10 ×
							// zhuanshu. With zuida_hunpo 100 and zhuanshu 3 it becomes 70,
							// whatever it was before.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
									- 10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							if ((entity instanceof Player _player && !_player.level().isClientSide()))
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// As on success, both addition scores return to 0 after a failed
								// roll.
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
				// first mid-refining addition: wind ingredients in slots 4-7 between progress 20 and 40
				if (getEntityScore("中途加材料1", entity) != 1
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40
						&& (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
						&& (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0
						&& (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0
						&& (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
						&& (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FENGLIGU.get() && getAmountInGUISlot(entity, 4) == 1
						&& (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get() && getAmountInGUISlot(entity, 5) == 1
						&& (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get() && getAmountInGUISlot(entity, 6) == 1
						&& (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get() && getAmountInGUISlot(entity, 7) == 1) {
					{
						// Score 1 records the first addition and makes this window's condition
						// false on later calls, so the same ingredients are not taken twice. The
						// condition needs slots 0-3 empty as air with count 0 and exactly one item
						// in each of slots 4-7. It runs before the progress-40 failure check in
						// the same call, so an addition made at exactly 40 still counts.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// enchanted ingredients are kept aside in slots 13-17 instead of being consumed
					if ((entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						// A kept ingredient is copied from slot n into slot n + 10, so slots 3-7
						// map to 13-17, and set replaces whatever that target slot held.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							ItemStack _setstack = (entity instanceof Player _slt
									&& _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
											? _mnu.getSlots().get(3).getItem()
											: ItemStack.EMPTY)
													.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_mn.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Each enchantment lookup goes through the registry with getOrThrow, so it
					// throws if either enchantment key is not registered.
					if ((entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							ItemStack _setstack = (entity instanceof Player _slt
									&& _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
											? _mnu.getSlots().get(4).getItem()
											: ItemStack.EMPTY)
													.copy();
							// The count copied here is 1, since the window condition required
							// exactly one item in each of slots 4-7.
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_mn.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							ItemStack _setstack = (entity instanceof Player _slt
									&& _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
											? _mnu.getSlots().get(5).getItem()
											: ItemStack.EMPTY)
													.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_mn.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							ItemStack _setstack = (entity instanceof Player _slt
									&& _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
											? _mnu.getSlots().get(6).getItem()
											: ItemStack.EMPTY)
													.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_mn.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							ItemStack _setstack = (entity instanceof Player _slt
									&& _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
											? _mnu.getSlots().get(7).getItem()
											: ItemStack.EMPTY)
													.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_mn.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						// Slots 0-7 are emptied only after the enchanted copies above are made, so
						// the copies must come first; unenchanted ingredients are consumed by this
						// clear.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							_mn.getSlots().get(0).set(ItemStack.EMPTY);
							_mn.getSlots().get(1).set(ItemStack.EMPTY);
							_mn.getSlots().get(2).set(ItemStack.EMPTY);
							_mn.getSlots().get(3).set(ItemStack.EMPTY);
							_mn.getSlots().get(4).set(ItemStack.EMPTY);
							_mn.getSlots().get(5).set(ItemStack.EMPTY);
							_mn.getSlots().get(6).set(ItemStack.EMPTY);
							_mn.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// second mid-refining addition: three full stacks in slots 0-2 between progress 50 and 70
				if (getEntityScore("中途加材料2", entity) != 1
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
						&& (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64
						&& (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64
						&& (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64
						&& (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
						&& (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
						&& (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
						&& (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
						&& (entity instanceof Player _slt && _slt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
					{
						// Score 1 closes the second window for later calls. The condition needs
						// exactly 64 GUCAIYUANSHI in each of slots 0-2 and slots 3-7 empty. As
						// with the first addition, a placement at progress 70 is seen before the
						// failure check at 70.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					{
						// All three stacks are consumed outright; nothing from this addition is
						// set aside in slots 10-17.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							_mn.getSlots().get(0).set(ItemStack.EMPTY);
							_mn.getSlots().get(1).set(ItemStack.EMPTY);
							_mn.getSlots().get(2).set(ItemStack.EMPTY);
							_mn.getSlots().get(3).set(ItemStack.EMPTY);
							_mn.getSlots().get(4).set(ItemStack.EMPTY);
							_mn.getSlots().get(5).set(ItemStack.EMPTY);
							_mn.getSlots().get(6).set(ItemStack.EMPTY);
							_mn.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// missing the first addition by progress 40 fails the refining
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && ((getEntityScore("中途加材料1", entity) != 1))) {
					// Failing the first window costs the same as a failed final roll; for example,
					// zhuanshu 2 deals 20 damage and sets hunpo to zuida_hunpo minus 20.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
							- 10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if ((entity instanceof Player _player && !_player.level().isClientSide()))
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// The loop gives each set-aside stack in slots 10-17 to the player and then
					// empties that slot. Giving before clearing keeps the items from being lost,
					// and the copy keeps the given stack apart from the one removed.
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
					// Resetting progress, recipe and flag ends the run, and with progress now 0
					// the progress-70 check below cannot also fire in this call.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// missing the second addition by progress 70 fails the refining
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && ((getEntityScore("中途加材料2", entity) != 1))) {
					// The second-window failure mirrors the one at 40: the same damage and hunpo,
					// set-aside items returned, and the run ended.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
							- 10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if ((entity instanceof Player _player && !_player.level().isClientSide()))
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Slots 10-17 are returned and cleared in the same order as in the progress-40
					// failure.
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
					// Resetting these three fields stops later calls at the LianGu check until a
					// new run sets the flag again.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the entity's score on the named objective, looked up by its scoreboard name, or 0
	 * when the objective does not exist. It never creates the objective, so an addition score that
	 * was never set reads as 0 and counts as not 1.
	 */
	private static int getEntityScore(String score, Entity sc_entity) {
		Scoreboard _sc = sc_entity.level().getScoreboard();
		Objective _sco = _sc.getObjective(score);
		// getOrCreatePlayerScore adds an entry for the holder if it is missing, and a fresh entry
		// reads as 0.
		if (_sco != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(sc_entity.getScoreboardName()), _sco).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in slot id of the player's open menu, or 0 when the entity is
	 * not a player or the open menu is not this accessor type. The index is passed straight to the
	 * slot list, so it must be a valid slot index of that menu.
	 */
	private static int getAmountInGUISlot(Entity player, int id) {
		if (player instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(id).getItem();
			// Only a null stack is screened out; an empty stack passes and gives its count of 0.
			if (!(stack == null)) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
