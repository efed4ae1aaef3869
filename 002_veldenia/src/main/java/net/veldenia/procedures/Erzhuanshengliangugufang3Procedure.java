/*
 * Advances one refining run for a player and settles how it ends, using that player's attachment
 * data, one scoreboard score and the slots of the player's open mod menu. While LianGu is set,
 * each call applies a short hidden effect and counts calls in lg_ke; for GuFang 581, every 30
 * calls raise LianGuJinDu by one. Between progress 50 and 70 an exact set of materials in slots
 * 3-7 sets the score to 1 and copies enchanted stacks into slots 12-17. Reaching 70 without that
 * score fails the run, and reaching 100 with it rolls for success or failure. Both endings reset
 * LianGuJinDu, GuFang, LianGu and the score, so later calls do nothing until LianGu is set again.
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
 * Holds only static members and no state of its own; all state lives in the entity's
 * PLAYER_VARIABLES attachment, the world scoreboard and the open menu's slots.
 */
public class Erzhuanshengliangugufang3Procedure {
	/**
	 * Within one call the steps run in a fixed order: count, step the progress, settle progress
	 * 100, check the mid-run materials, then settle progress 70. Because the materials check comes
	 * before the 70 check, materials accepted on the same call that reaches 70 still prevent the
	 * failure.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates the whole method, and both endings set it to false, so a finished run stops
		// touching any state.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// The effect lasts 10 ticks, has amplifier 0 and hides its particles. It is only added
			// on the logical server, while the counter below changes on whichever side calls this.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call while refining, whatever GuFang holds. Only the GuFang
				// 581 branch below ever reads it or resets it.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Progress, the mid-run materials and both endings are handled only when GuFang is
			// exactly 581.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 581) {
				// lg_ke / 20 >= 1.5 holds once lg_ke reaches 30. Starting from 0, the 30th call
				// resets it and adds one to LianGuJinDu, so progress 100 takes 3000 calls.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20 >= 1.5) {
					{
						// lg_ke must be reset before progress is raised so that the next point
						// again takes a full 30 calls.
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
				// Progress only grows one step at a time from 0, and each ending sets it back to
				// 0, so this exact comparison matches once per run. It is checked right after the
				// increment, so it runs on the same call that reaches 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// These three resets happen whether or not the score is 1. With the score
						// not 1 the run simply ends with no product, no damage and no returned
						// items.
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
					// A score of 1 means the mid-run materials were accepted between progress 50
					// and 70. Without it, the check at 70 would already have ended the run.
					if (Erzhuanshengliangugufang3Procedure.getEntityScore("中途加材料", entity) == 1) {
						// The chance is 0.8 + 0.002·liupai_liandao + 0.01·LianGuChengGongLv. For
						// example, liupai_liandao 50 and LianGuChengGongLv 5 give 0.8 + 0.1 + 0.05
						// = 0.95. Any sum of 1 or more always succeeds, because Math.random()
						// stays below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// On success, the stack in slot 0 is removed only if it carries the
							// ben_ming_gu enchantment at any level. Otherwise it stays in place.
							if ((((entity instanceof Player _plr
									? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(0).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
									? 1
									: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
									// broadcastChanges pushes the edited slot contents to the
									// client. Each slot edit in this method is followed by one.
									_mn.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
								// The product is always one SHENGLIAN_GU_2, whatever the input
								// stacks held.
								ItemStack _setstack = (new ItemStack((VeldeniaModItems.SHENGLIAN_GU_2.get())).copy());
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_mn.getSlots().get(9).getItem().isEmpty())
									_mn.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The message is only sent on the logical server, which keeps it from
							// being shown twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 2 to liupai_liandao, which adds 0.004 to the
								// chance of the next roll.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// The objective is created as a dummy integer score if it does not
								// exist yet. Resetting it to 0 lets the next run accept mid-run
								// materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// The score is keyed by the entity's scoreboard name, the same key
								// that getEntityScore reads.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks copied into slots 10-17 are used up: they are
							// cleared and not returned to the player.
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
							// Refining failed: hand back the kept materials from slots 10-17
							if (entity instanceof Player _player) {
								// The slot's stack is copied before it is given, so the stack
								// handed to the player is separate from the one the slot holds
								// until slot 10 is cleared below. When the entity is not a player
								// with this menu open, the source is the empty stack and its count
								// is 0.
								ItemStack _setstack = ((entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(10).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.copy());
								// The count comes from the same slot as the copy, so the player
								// gets back exactly what the slot held.
								_setstack.setCount(Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(11).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.copy());
								_setstack.setCount(Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(12).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.copy());
								_setstack.setCount(Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(13).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.copy());
								_setstack.setCount(Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(14).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.copy());
								_setstack.setCount(Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(15).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.copy());
								_setstack.setCount(Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(16).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.copy());
								_setstack.setCount(Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(17).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.copy());
								_setstack.setCount(Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight copies have been given,
							// so each copy is read from a slot that is still full.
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
							// Damage is zhuanshu × 10 of the generic type. For example, zhuanshu 2
							// deals 20 damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 10));
							{
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value. With zuida_hunpo 100 and zhuanshu 2, hunpo becomes 80 no
								// matter what it held before.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Failure clears the score as well, so a new run starts with no
								// accepted materials. The run itself was already reset above.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Materials added mid-refining (progress 50-70): mark it and move enchanted gu from slots 2-7 to 12-17
				if (Erzhuanshengliangugufang3Procedure.getEntityScore("中途加材料", entity) != 1) {
					// This block runs on every call within the range until the score becomes 1.
					// After that, the check above it stops any further staging.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Counts must match exactly. For example, two JINFENG in slot 3 fail the
						// check, just as one too few would.
						if (((entity instanceof Player _plrSlotItem
								? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem ? _slotMnItem.getSlots().get(3).getItem() : ItemStack.EMPTY
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.JINFENG.get()) && (Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 3)) == 1) {
							// Slot 4 must hold exactly 5 LUROU.
							if (((entity instanceof Player _plrSlotItem1
									? _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem1 ? _slotMnItem1.getSlots().get(4).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LUROU.get()) && (Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 4)) == 5) {
								// Slot 5 must hold exactly 50 GUCAIYUANSHI. Only once slots 3, 4
								// and 5 all match are slots 6 and 7 checked.
								if (((entity instanceof Player _plrSlotItem2
										? _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem2 ? _slotMnItem2.getSlots().get(5).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 5)) == 50) {
									// Slots 6 and 7 must be empty, meaning air with a count of 0.
									if (((((entity instanceof Player _plrSlotItem3 ? _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem3 ? _slotMnItem3
											.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
											&& (Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 6)) == 0
											&& ((entity instanceof Player _plrSlotItem3 ? _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem3 ? _slotMnItem3
												.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
											&& (Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 7)) == 0) ? 1 : 0) == 1) {
										{
											// The score is set to 1 before any stacks move. This
											// marks the materials as accepted, and the check at
											// progress 70 later in this same call reads it.
											Entity _ent = entity;
											Scoreboard _sc = _ent.level().getScoreboard();
											Objective _so = _sc.getObjective("中途加材料");
											if (_so == null)
												_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
											_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
										}
										// Slot 2's item type is never checked. Only its
										// enchantments decide whether it is moved.
										if (((entity instanceof Player _plrSlotItem
												? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem ? _slotMnItem.getSlots().get(2).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
												|| ((entity instanceof Player _plrSlotItem1
														? _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem1 ? _slotMnItem1.getSlots().get(2).getItem() : ItemStack.EMPTY
														: ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
												ItemStack _setstack = ((entity instanceof Player _plrSlotItem1
														? _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem1 ? _slotMnItem1.getSlots().get(2).getItem()
																: ItemStack.EMPTY
														: ItemStack.EMPTY)
														.copy());
												// The copy is given the slot's full count, so the
												// whole stack moves to slot 12.
												_setstack.setCount(Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 2));
												// Slot 12 is overwritten, not merged, so anything
												// already in it is replaced.
												_mn.getSlots().get(12).set(_setstack);
												// Slot 2 is cleared here in its own branch. If slot
												// 2 is not enchanted, it is not cleared at all.
												_mn.getSlots().get(2).set(ItemStack.EMPTY);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plrSlotItem1
												? _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem1 ? _slotMnItem1.getSlots().get(3).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
												|| ((entity instanceof Player _plrSlotItem2
														? _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem2 ? _slotMnItem2.getSlots().get(3).getItem() : ItemStack.EMPTY
														: ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
												ItemStack _setstack = ((entity instanceof Player _plrSlotItem2
														? _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem2 ? _slotMnItem2.getSlots().get(3).getItem()
																: ItemStack.EMPTY
														: ItemStack.EMPTY)
														.copy());
												// Slots 3-5 are copied to 13-15 only when enchanted.
												// Those slots are then cleared together with 6 and 7
												// below, whether or not they were copied.
												_setstack.setCount(Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 3));
												// As with slot 12, the target slot is replaced
												// outright.
												_mn.getSlots().get(13).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plrSlotItem2
												? _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem2 ? _slotMnItem2.getSlots().get(4).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
												|| ((entity instanceof Player _plrSlotItem3
														? _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem3 ? _slotMnItem3.getSlots().get(4).getItem() : ItemStack.EMPTY
														: ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
												ItemStack _setstack = ((entity instanceof Player _plrSlotItem3
														? _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem3 ? _slotMnItem3.getSlots().get(4).getItem()
																: ItemStack.EMPTY
														: ItemStack.EMPTY)
														.copy());
												_setstack.setCount(Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 4));
												_mn.getSlots().get(14).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plrSlotItem3
												? _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem3 ? _slotMnItem3.getSlots().get(5).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
												|| ((entity instanceof Player _plrSlotItem4
														? _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem4 ? _slotMnItem4.getSlots().get(5).getItem() : ItemStack.EMPTY
														: ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
												ItemStack _setstack = ((entity instanceof Player _plrSlotItem4
														? _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem4 ? _slotMnItem4.getSlots().get(5).getItem()
																: ItemStack.EMPTY
														: ItemStack.EMPTY)
														.copy());
												_setstack.setCount(Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 5));
												_mn.getSlots().get(15).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plrSlotItem4
												? _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem4 ? _slotMnItem4.getSlots().get(6).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
												|| ((entity instanceof Player _plrSlotItem5
														? _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem5 ? _slotMnItem5.getSlots().get(6).getItem() : ItemStack.EMPTY
														: ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
												ItemStack _setstack = ((entity instanceof Player _plrSlotItem5
														? _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem5 ? _slotMnItem5.getSlots().get(6).getItem()
																: ItemStack.EMPTY
														: ItemStack.EMPTY)
														.copy());
												_setstack.setCount(Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 6));
												_mn.getSlots().get(16).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plrSlotItem5
												? _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem5 ? _slotMnItem5.getSlots().get(7).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
												|| ((entity instanceof Player _plrSlotItem6
														? _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem6 ? _slotMnItem6.getSlots().get(7).getItem() : ItemStack.EMPTY
														: ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
												ItemStack _setstack = ((entity instanceof Player _plrSlotItem6
														? _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMnItem6 ? _slotMnItem6.getSlots().get(7).getItem()
																: ItemStack.EMPTY
														: ItemStack.EMPTY)
														.copy());
												_setstack.setCount(Erzhuanshengliangugufang3Procedure.getAmountInGUISlot(entity, 7));
												_mn.getSlots().get(17).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										// The materials in slots 3-7 are used up here whether or
										// not they were copied. Slot 2 is not part of this clear.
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
						}
					}
				}
				// Progress reached 70 without the mid-refining materials: refining fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && Erzhuanshengliangugufang3Procedure.getEntityScore("中途加材料", entity) != 1) {
					// On failure at 70, the damage and hunpo loss use the same zhuanshu × 10
					// formula as a failed roll at 100.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 10));
					{
						// As in the failed roll, hunpo is set to zuida_hunpo minus zhuanshu × 10
						// rather than reduced from its current value.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Here every staged slot 10-17 is returned in a loop. Each stack is copied
					// with its own count before its slot is emptied.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// The bounds are inclusive, so eight slots are handled: 10 to 17.
						for (int _sl = 10; _sl <= 17; _sl++) {
							// The copy is needed because the slot is cleared on the next line.
							// Giving the slot's own stack would leave the given stack tied to the
							// slot that is about to be emptied.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score was not 1 when this branch was entered. It is still written as
						// 0 so the objective and the entry exist for the next run.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Setting progress to 0 means the == 70 check cannot fire again on a later
						// call. Clearing GuFang and LianGu afterwards stops the progress from
						// growing again.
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
	 * Returns 0 when the objective does not exist, which the callers treat the same as an explicit
	 * score of 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		// The scoreboard is the one the entity's level returns, the same one the method above
		// writes to.
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		// getOrCreatePlayerScore adds an entry for the name when none exists, so reading a new
		// player yields 0 rather than failing.
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open mod menu. It returns 0
	 * when the entity is not a player or the open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The slot index is not checked against the menu's size; the callers here only pass
		// indices 2 to 17.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlotAmount) {
			// An empty slot holds the empty stack, whose count is 0. That is how the slots 6 and 7
			// check reads them as empty.
			ItemStack _stk = _mnSlotAmount.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		// The same 0 is returned for a missing menu as for an empty slot, so callers cannot tell
		// the two apart.
		return 0;
	}
}
