/*
 * Advances a step-based refining run for one entity, keeping its state in the entity's
 * PLAYER_VARIABLES attachment, the world scoreboard and the slots of the player's open menu. Each
 * call while LianGu is set bumps the counter lg_ke. For GuFang 382, every 30 calls raise
 * LianGuJinDu by one. Two scoreboard objectives record whether the required item sets were placed
 * in menu slots 0-7 during the progress windows 20-40 and 50-70. Missing a window at 40 or 70, or
 * reaching 100, resets LianGuJinDu, GuFang and LianGu; at 100 with both objectives at 1, a random
 * roll either puts one LEICHUIGU into slot 9 or hurts the entity and hands back slots 10-17.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no fields. All state it reads and writes lives in the entity's PLAYER_VARIABLES, the
 * level's scoreboard and the open menu, so separate calls for different entities share only the
 * scoreboard objectives by name.
 */
public class LeiChuiGuGuFang2Procedure {
	/**
	 * One call is one step of the run, so the caller must invoke it repeatedly with the same
	 * entity. A null entity returns at once. Within a call, the steps run in a fixed order:
	 * counter, progress, completion at 100, the two material windows, then the window-miss
	 * failures. A value reached earlier in the call is therefore seen by the checks after it.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is true. Every ending path below sets it false, so later
		// calls stop here until it is set true again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with the ambient and visible flags false.
			// It stays up only while calls keep coming at least that often. It is added only on
			// the server side, while the variable writes below run on whichever side calls.
			if ((entity instanceof LivingEntity _livingEntity7 && !_livingEntity7.level().isClientSide()))
				_livingEntity7.addEffect(
						new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke goes up by one on every call.
				final double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1);
				// Every write to PLAYER_VARIABLES in this method is followed by markSyncDirty.
				// Keep that pairing when adding or moving writes.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only GuFang 382 is handled here. Any other value still has lg_ke incremented above
			// and the effect refreshed, but nothing else changes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 382) {
				// progress advances by one each time lg_ke reaches 30
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke
						/ 20 >= 1.5) {
					{
						// Resetting lg_ke before adding progress makes each progress point cost 30
						// calls. For example, lg_ke goes 29 to 30 on a call, 30 / 20 = 1.5 passes
						// the test, lg_ke returns to 0 and LianGuJinDu gains one.
						final double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						// Progress is raised before the checks below. The call that brings it to
						// 100, 40 or 70 is handled in that same call rather than the next.
						final double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Equality works because progress only ever rises by one at a time. The three
				// resets below run first, so the later checks in this same call see LianGuJinDu 0
				// and neither window nor failure fires.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						final double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The roll happens only if both objectives read 1. Otherwise the completion
					// just clears the three fields, with no item given and slots 10-17 left as
					// they are.
					if (getEntityScore("中途加材料1", entity) == 1
							&& getEntityScore("中途加材料2", entity) == 1) {
						// Example: liupai_liandao 400 and LianGuChengGongLv 10 give 0.2 + 0.1 +
						// 0.1 = 0.4. A sum of 1 or more always passes, because Math.random returns
						// values below 1.
						if (Math.random() < 0.2
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// This runs only when the open menu is a MenuAccessor; with any other
							// menu open, no product is created at all, though the rest of the
							// branch still runs.
							if ((entity instanceof Player _player
									&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack3969 = new ItemStack(
										(VeldeniaModItems.LEICHUIGU.get()))
										.copy();
								// The stack is forced to count 1, so each success yields exactly
								// one item.
								_setstack3969.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack3969);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack3969);
								// broadcastChanges pushes the changed slots to the player's client
								// view of the menu; every block here that edits slots ends with
								// it.
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is sent only on the server side, so a client-side
							// call updates variables without messaging.
							if ((entity instanceof Player _player && !_player.level().isClientSide()))
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 20, raising the next chance by 20 × 0.00025 =
								// 0.005.
								final double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// Both objectives are set back to 0, being created as dummy
								// integer objectives first if absent, so the next run must add its
								// materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY,
											Component.literal("中途加材料1"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY,
											Component.literal("中途加材料2"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On this branch, slots 10-17 are emptied without returning their
							// items. The other branch gives them back first.
							if ((entity instanceof Player _player
									&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
								{
									// An empty copy with count 0 is the clearing value used for
									// every slot reset in this method.
									ItemStack _setstack = ItemStack.EMPTY.copy();
									_setstack.setCount(0);
									_menu.getSlots().get(10).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY.copy();
									_setstack.setCount(0);
									_menu.getSlots().get(11).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY.copy();
									_setstack.setCount(0);
									_menu.getSlots().get(12).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY.copy();
									_setstack.setCount(0);
									_menu.getSlots().get(13).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY.copy();
									_setstack.setCount(0);
									_menu.getSlots().get(14).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY.copy();
									_setstack.setCount(0);
									_menu.getSlots().get(15).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY.copy();
									_setstack.setCount(0);
									_menu.getSlots().get(16).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY.copy();
									_setstack.setCount(0);
									_menu.getSlots().get(17).set(_setstack);
								}
								// One broadcast after all eight clears sends the emptied slots
								// together.
								_player.containerMenu.broadcastChanges();
							}
						} else {
							{
								// Each of slots 10-17 is copied with its current count and given
								// to the player before all eight are cleared below. Clearing first
								// would leave nothing to copy.
								if ((entity instanceof Player _player)) {
									// This falls back to ItemStack.EMPTY when the open menu is not
									// a MenuAccessor, so such a player is handed only empty
									// copies.
									ItemStack _setstack = (((entity instanceof Player _plr
											&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu70) ? ((_menu70.getSlots()
													.get(10))
													.getItem()) : ItemStack.EMPTY))
											.copy();
									// The count comes from the same slot the stack was read from,
									// so it matches the copied stack's own count.
									_setstack.setCount(getAmountInGUISlot(entity, 10));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								// Same give-back for slot 11; slots 12 to 17 follow in the blocks
								// below in the same way.
								if ((entity instanceof Player _player)) {
									ItemStack _setstack = (((entity instanceof Player _plr
											&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73) ? ((_menu73.getSlots()
													.get(11))
													.getItem())
													: ItemStack.EMPTY))
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 11));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if ((entity instanceof Player _player)) {
									ItemStack _setstack = (((entity instanceof Player _plr
											&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu76) ? ((_menu76.getSlots()
													.get(12))
													.getItem())
													: ItemStack.EMPTY))
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 12));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if ((entity instanceof Player _player)) {
									ItemStack _setstack = (((entity instanceof Player _plr
											&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu79) ? ((_menu79.getSlots()
													.get(13))
													.getItem())
													: ItemStack.EMPTY))
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 13));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if ((entity instanceof Player _player)) {
									ItemStack _setstack = (((entity instanceof Player _plr
											&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu82) ? ((_menu82.getSlots()
													.get(14))
													.getItem())
													: ItemStack.EMPTY))
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 14));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if ((entity instanceof Player _player)) {
									ItemStack _setstack = (((entity instanceof Player _plr
											&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu85) ? ((_menu85.getSlots()
													.get(15))
													.getItem())
													: ItemStack.EMPTY))
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 15));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if ((entity instanceof Player _player)) {
									ItemStack _setstack = (((entity instanceof Player _plr
											&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu88) ? ((_menu88.getSlots()
													.get(16))
													.getItem())
													: ItemStack.EMPTY))
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 16));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if ((entity instanceof Player _player)) {
									ItemStack _setstack = (((entity instanceof Player _plr
											&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu91) ? ((_menu91.getSlots()
													.get(17))
													.getItem())
													: ItemStack.EMPTY))
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 17));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							// This clears the slots just returned, so the items are not left in
							// the menu as well as the inventory.
							if ((entity instanceof Player _player
									&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
								{
									ItemStack _setstack = ItemStack.EMPTY.copy();
									_setstack.setCount(0);
									_menu.getSlots().get(10).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY.copy();
									_setstack.setCount(0);
									_menu.getSlots().get(11).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY.copy();
									_setstack.setCount(0);
									_menu.getSlots().get(12).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY.copy();
									_setstack.setCount(0);
									_menu.getSlots().get(13).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY.copy();
									_setstack.setCount(0);
									_menu.getSlots().get(14).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY.copy();
									_setstack.setCount(0);
									_menu.getSlots().get(15).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY.copy();
									_setstack.setCount(0);
									_menu.getSlots().get(16).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY.copy();
									_setstack.setCount(0);
									_menu.getSlots().get(17).set(_setstack);
								}
								_player.containerMenu.broadcastChanges();
							}
							// Damage scales with zhuanshu at 1000 per point. Zhuanshu 3 deals
							// 3000, a hundred times the 10 per point used when a material window
							// is missed.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								// hunpo is overwritten, not reduced. With zuida_hunpo 100 and
								// zhuanshu 3, it becomes 70 whatever it held before.
								final double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if ((entity instanceof Player _player && !_player.level().isClientSide()))
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY,
											Component.literal("中途加材料1"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY,
											Component.literal("中途加材料2"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first mid-refining material, accepted while progress is 20-40
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu135) ? ((_menu135
										.getSlots().get(0))
										.getItem())
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu138)
												? ((_menu138.getSlots().get(1)).getItem())
												: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 1) == 0)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu141)
												? ((_menu141.getSlots().get(2)).getItem())
												: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 2) == 0)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu144)
												? ((_menu144.getSlots().get(3)).getItem())
												: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.LEIDIANLANGLIGU.get()
										&& getAmountInGUISlot(entity, 3) == 1)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu147)
												? ((_menu147.getSlots().get(4)).getItem())
												: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.LEIDIANLANGLIGU.get()
										&& getAmountInGUISlot(entity, 4) == 1)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu150)
												? ((_menu150.getSlots().get(5)).getItem())
												: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.WANLANGWUROU.get()
										&& getAmountInGUISlot(entity, 5) == 20)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu153)
												? ((_menu153.getSlots().get(6)).getItem())
												: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.WANSHANGWANGLANGPI.get()
										&& getAmountInGUISlot(entity, 6) == 20)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu156)
												? ((_menu156.getSlots().get(7)).getItem())
												: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.WANLANGWUROU.get()
										&& getAmountInGUISlot(entity, 7) == 20)
							? 1
							: 0) == 1) {
					{
						// This block is reached only when the objective is not yet 1, progress is
						// 20-40 and the slots match exactly. Slots 0-2 must be empty, slots 3 and
						// 4 must hold one LEIDIANLANGLIGU each, slots 5 and 7 twenty WANLANGWUROU
						// each, and slot 6 twenty WANSHANGWANGLANGPI. A count of 21 fails the
						// test. Setting the objective to 1 first keeps this block from firing
						// again in later calls of the window.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY,
									Component.literal("中途加材料1"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// gu carrying either enchantment are set aside in slots 13-17
					if ((((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu160)
									? ((_menu160.getSlots().get(3)).getItem())
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									? 1
									: 0) == 1
							|| ((((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu162)
											? ((_menu162.getSlots().get(3)).getItem())
											: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
											? 1
											: 0) == 1)
							&& (entity instanceof Player _player
									&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
						{
							// This copy must run before slots 0-7 are cleared below. Slot 3 maps
							// to 13, 4 to 14 and so on, each copy replacing whatever the target
							// slot held.
							ItemStack _setstack = (((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu165) ? ((_menu165
											.getSlots()
											.get(3))
											.getItem())
											: ItemStack.EMPTY))
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
						}
						// The broadcast is inside the branch, so it is sent only when something
						// was set aside.
						_player.containerMenu.broadcastChanges();
					}
					// Same test for slot 4, using the same two enchantment keys. getOrThrow fails
					// the call if either key is not registered.
					if ((((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu166)
									? ((_menu166.getSlots().get(4)).getItem())
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									? 1
									: 0) == 1
							|| ((((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu168)
											? ((_menu168.getSlots().get(4)).getItem())
											: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
											? 1
											: 0) == 1)
							&& (entity instanceof Player _player
									&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
						{
							ItemStack _setstack = (((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu173) ? ((_menu173
											.getSlots()
											.get(4))
											.getItem())
											: ItemStack.EMPTY))
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
					// Same test for slot 5, copied into slot 15.
					if ((((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu176)
									? ((_menu176.getSlots().get(5)).getItem())
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									? 1
									: 0) == 1
							|| ((((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu178)
											? ((_menu178.getSlots().get(5)).getItem())
											: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
											? 1
											: 0) == 1)
							&& (entity instanceof Player _player
									&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
						{
							ItemStack _setstack = (((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu183) ? ((_menu183
											.getSlots()
											.get(5))
											.getItem())
											: ItemStack.EMPTY))
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
					// Same test for slot 6, copied into slot 16.
					if ((((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu186)
									? ((_menu186.getSlots().get(6)).getItem())
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									? 1
									: 0) == 1
							|| ((((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu188)
											? ((_menu188.getSlots().get(6)).getItem())
											: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
											? 1
											: 0) == 1)
							&& (entity instanceof Player _player
									&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
						{
							ItemStack _setstack = (((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu193) ? ((_menu193
											.getSlots()
											.get(6))
											.getItem())
											: ItemStack.EMPTY))
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
					// Same test for slot 7, copied into slot 17.
					if ((((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu196)
									? ((_menu196.getSlots().get(7)).getItem())
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									? 1
									: 0) == 1
							|| ((((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu198)
											? ((_menu198.getSlots().get(7)).getItem())
											: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
											? 1
											: 0) == 1)
							&& (entity instanceof Player _player
									&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
						{
							ItemStack _setstack = (((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu203) ? ((_menu203
											.getSlots()
											.get(7))
											.getItem())
											: ItemStack.EMPTY))
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
					// Slots 0-7 are cleared whether or not anything was set aside, so items
					// without either enchantment are consumed.
					if ((entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
						{
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_menu.getSlots().get(0).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_menu.getSlots().get(1).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_menu.getSlots().get(2).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_menu.getSlots().get(3).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_menu.getSlots().get(4).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_menu.getSlots().get(5).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_menu.getSlots().get(6).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_menu.getSlots().get(7).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
				}
				// second mid-refining material, accepted while progress is 50-70
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu213) ? ((_menu213
										.getSlots().get(0))
										.getItem())
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.LEIDUNGU.get()
								&& getAmountInGUISlot(entity, 0) == 1
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu216)
												? ((_menu216.getSlots().get(1)).getItem())
												: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.LEIDUNGU.get()
										&& getAmountInGUISlot(entity, 1) == 1)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu219)
												? ((_menu219.getSlots().get(2)).getItem())
												: ItemStack.EMPTY)
												.getItem() == Items.MACE
										&& getAmountInGUISlot(entity, 2) == 1)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu222)
												? ((_menu222.getSlots().get(3)).getItem())
												: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 3) == 0)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu225)
												? ((_menu225.getSlots().get(4)).getItem())
												: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 4) == 0)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu228)
												? ((_menu228.getSlots().get(5)).getItem())
												: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu231)
												? ((_menu231.getSlots().get(6)).getItem())
												: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 6) == 0)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu234)
												? ((_menu234.getSlots().get(7)).getItem())
												: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0)
							? 1
							: 0) == 1) {
					{
						// The second set needs slots 0 and 1 to hold one LEIDUNGU each, slot 2 one
						// mace and slots 3-7 empty. Setting the objective to 1 first stops repeat
						// matches during the window.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY,
									Component.literal("中途加材料2"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// These items are consumed outright; unlike the first set, nothing is copied
					// to slots 10-17 first.
					if ((entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
						{
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_menu.getSlots().get(0).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_menu.getSlots().get(1).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_menu.getSlots().get(2).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_menu.getSlots().get(3).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_menu.getSlots().get(4).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_menu.getSlots().get(5).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_menu.getSlots().get(6).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_menu.getSlots().get(7).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
				}
				// the material was not added before its window closed: refining fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40
						&& getEntityScore("中途加材料1", entity) != 1) {
					// This check runs after the window 1 test, so material placed on the call that
					// reaches 40 still counts. LianGuJinDu would sit at 40 for 30 calls, but the
					// resets below end the run on the first of them.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						// As on the roll failure, hunpo is overwritten with zuida_hunpo minus
						// zhuanshu × 10.
						final double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if ((entity instanceof Player _player && !_player.level().isClientSide()))
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each stack in slots 10-17 is handed back with its own count and its slot is
					// emptied, then one broadcast follows.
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
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY,
									Component.literal("中途加材料"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// These three resets match the completion at 100. With LianGu false, later
						// calls stop at the first check.
						final double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Same failure for the second window, checked after the 50-70 test. Because the 40
				// failure resets progress to 0 earlier in the call, both failures never fire in
				// one call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70
						&& getEntityScore("中途加材料2", entity) != 1) {
					// Damage and the hunpo overwrite use the same figures as the 40 failure:
					// zhuanshu 3 gives 30 damage.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						final double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if ((entity instanceof Player _player && !_player.level().isClientSide()))
						_player.displayClientMessage(Component.literal("炼制失败"), false);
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
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY,
									Component.literal("中途加材料"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						final double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's value under the named objective by its scoreboard name. A missing
	 * objective gives 0, which callers treat as not yet added. This read does not create the
	 * objective, unlike the setter blocks above.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the open menu. It returns 0 if the entity is
	 * not a player or its menu is not a MenuAccessor, and an empty slot reads as 0 too, which the
	 * empty-slot tests above rely on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _retval = (_menu.getSlots().get(sltid).getItem());
			if (_retval != null)
				return _retval.getCount();
		}
		return 0;
	}
}
