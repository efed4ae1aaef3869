/*
 * Advances a refinement tracked in the player's attached data by one call, and settles its outcome
 * from the slots of the player's open menu. Each call to execute refreshes a short effect and
 * counts calls in lg_ke. Only while GuFang is 235 does each full batch of calls add one point of
 * LianGuJinDu. Between 50 and 70 points, a matching set of items in slots 3 to 7 sets the 中途加材料
 * score to 1 and copies enchanted stacks from slots 2 to 7 into slots 12 to 17. Without that
 * score, reaching 70 ends the refinement with a penalty. At 100, a random roll either places one
 * CAOQUNGU and consumes slots 10 to 17, or returns those slots and applies the same penalty.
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
 * Holds only static members and keeps no state of its own. All state lives in the player's
 * PLAYER_VARIABLES data, the 中途加材料 scoreboard objective and the slots of the open menu.
 */
public class CaoqunguwanchengProcedure {
	/**
	 * The world argument is used only to look up the two enchantments and the generic damage type.
	 * For an entity that is not a Player, or a player whose open menu is not a MenuAccessor, each
	 * slot read yields ItemStack.EMPTY or a count of 0, and each slot write is skipped.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// This return comes before the first getData call, which would otherwise be made on null.
		if (entity == null)
			return;
		// Nothing happens while LianGu is false, not even the lg_ke count. Both terminal branches
		// below set it to false, so one refinement ends at its first outcome.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect is added only on the server side, for 10 ticks at amplifier 0, with the
			// ambient and visible flags false. It runs out unless execute is called again within
			// those 10 ticks.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke grows on every call, whatever GuFang holds. It is reset only in the branch
			// just below, so it acts as the timer between progress points.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Only the value 235 lets progress advance or either outcome run. With any other
			// GuFang, only the effect and lg_ke change.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 235) {
				// The threshold depends on the declared type of lg_ke. As a floating-point value,
				// the test passes at 30 calls, since 30 / 20 = 1.5. As an integer, division
				// truncates: 39 / 20 = 1, so the test first passes at 40, where 40 / 20 = 2.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Within this method progress rises by exactly one per batch, so it lands on 100
				// rather than passing over it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					// Progress is reset before anything else in this branch. The material check
					// for 50 to 70 and the check at 70, both later in this same call, then see 0
					// and do nothing.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// The roll happens only when the score is 1. With any other score, reaching
					// 100 just clears the state set above and ends the refinement without a
					// product, message or penalty.
					if ((getEntityScore("中途加材料", entity)) == 1) {
						// The chance of success is 0.8, plus 0.002 per point of liupai_liandao,
						// plus 0.01 per point of LianGuChengGongLv. For example, 10 and 5 give 0.8
						// + 0.02 + 0.05 = 0.87. Math.random() is below 1, so a sum of 1 or more,
						// such as LianGuChengGongLv 25 alone, always succeeds.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// A stack in slot 0 that has the ben_ming_gu enchantment at any level
							// is consumed on success. Without the enchantment, slot 0 is left as
							// it is.
							if (((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
									_acc.getSlots().get(0).set(ItemStack.EMPTY);
									// broadcastChanges sends the edited slot contents to the
									// client. Each group of slot writes in this method ends with
									// it.
									_player.containerMenu.broadcastChanges();
								}
							}
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								// A new stack of exactly one CAOQUNGU is built on each success,
								// independent of what slot 9 already holds.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.CAOQUNGU.get()).copy();
								_setstack.setCount(1);
								if (_acc.getSlots().get(9).getItem().isEmpty())
									_acc.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							// Each success adds 2 to liupai_liandao. Through the formula above,
							// this raises the chance of later successes by 0.004.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Resetting the score to 0 means the next refinement has to have
								// its extra materials added again. The objective is created with
								// the dummy criterion if it does not exist yet, so that the score
								// can be written at all.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks kept in slots 10 to 17 are emptied and not
							// returned, so making the product uses them up.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								_acc.getSlots().get(10).set(ItemStack.EMPTY);
								_acc.getSlots().get(11).set(ItemStack.EMPTY);
								_acc.getSlots().get(12).set(ItemStack.EMPTY);
								_acc.getSlots().get(13).set(ItemStack.EMPTY);
								_acc.getSlots().get(14).set(ItemStack.EMPTY);
								_acc.getSlots().get(15).set(ItemStack.EMPTY);
								_acc.getSlots().get(16).set(ItemStack.EMPTY);
								_acc.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each of slots 10 to 17 is handed back as a copy of its
							// stack, with the count read back through getAmountInGUISlot. All
							// eight copies are made before the block that empties those slots, so
							// the player receives the real stacks and not empty ones.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Each slot is set to ItemStack.EMPTY instead of being shrunk, so the
							// whole stack goes whatever its count.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								_acc.getSlots().get(10).set(ItemStack.EMPTY);
								_acc.getSlots().get(11).set(ItemStack.EMPTY);
								_acc.getSlots().get(12).set(ItemStack.EMPTY);
								_acc.getSlots().get(13).set(ItemStack.EMPTY);
								_acc.getSlots().get(14).set(ItemStack.EMPTY);
								_acc.getSlots().get(15).set(ItemStack.EMPTY);
								_acc.getSlots().get(16).set(ItemStack.EMPTY);
								_acc.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The damage and the new hunpo both scale with zhuanshu. With zhuanshu
							// 3, the player takes 30 generic damage and hunpo becomes zuida_hunpo
							// minus 30, whatever hunpo held before.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// As on success, the score goes back to 0, so a new refinement
								// starts without credit for extra materials.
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
				// Extra materials placed between 50% and 70% progress
				if (!((getEntityScore("中途加材料", entity)) == 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& ((((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 3) == 50)
						&& (((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.SHORT_GRASS.asItem() && getAmountInGUISlot(entity, 4) == 30)
						&& ((((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
								&& (((entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(6).getItem() : ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
								&& ((entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(7).getItem() : ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)
								? 1
								: 0) == 1) {
					{
						// Before this block, slot 3 must hold exactly 50 GUCAIYUANSHI and slot 4
						// exactly 30 short grass, and slots 5 to 7 must be empty. A count of 49
						// or 51 does not match. Setting the score to 1 records that the materials
						// were added, so this branch runs at most once per refinement and the
						// check at 70 below no longer fails. This block runs before that check in
						// the same call, so materials added at exactly 70 still count.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slot 2 is copied to slot 12 only if its stack has the ben_ming_gu or the
					// lian_gu_shi_bao_liu enchantment. Otherwise it stays in slot 2, which the
					// clear at the end of this branch does not touch. Each source slot n goes to
					// slot n + 10, the range that the success and failure branches consume or
					// return.
					if (((entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr58 && _plr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							// set replaces whatever slot 12 held; it does not merge with it. The
							// same holds for slots 13 to 17 below.
							_acc.getSlots().get(12).set(_setstack);
							// Slot 2 must be emptied here, right after its copy, because the clear
							// at the end of this branch only covers slots 3 to 7.
							_acc.getSlots().get(2).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 3 holds the 50 GUCAIYUANSHI that the condition required. They are kept
					// in slot 13 only if that stack is enchanted; the clear after these copies
					// empties slot 3 in every case.
					if (((entity instanceof Player _plr75 && _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr79 && _plr79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_acc.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The short grass in slot 4 follows the same rule and goes to slot 14.
					if (((entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr100 && _plr100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_acc.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 5, 6 and 7 map to slots 15, 16 and 17 in the same way.
					if (((entity instanceof Player _plr117 && _plr117.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr121 && _plr121.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_acc.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr138 && _plr138.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr142 && _plr142.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_acc.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr159 && _plr159.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr163 && _plr163.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accForIfItemStack ? _accForIfItemStack.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_acc.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The clear must come after the copies above, because they read these slots;
					// clearing first would copy empty stacks. Slot 2 is cleared above, and only
					// when it is copied.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
						// Materials in slots 3 and 4 that were not copied above are used up here,
						// with nothing kept for a later return.
						_acc.getSlots().get(3).set(ItemStack.EMPTY);
						_acc.getSlots().get(4).set(ItemStack.EMPTY);
						_acc.getSlots().get(5).set(ItemStack.EMPTY);
						_acc.getSlots().get(6).set(ItemStack.EMPTY);
						_acc.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Reaching 70% progress without the extra materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !((getEntityScore("中途加材料", entity)) == 1)) {
					// This is the same penalty as a failed roll, and likewise the stacks kept
					// in slots 10 to 17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					// As in a failed roll, hunpo is assigned from zuida_hunpo rather than reduced
					// from its current value. With zhuanshu 2, it becomes zuida_hunpo minus 20.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// A loop returns the eight slots here. It copies each stack whole, count
					// included, and then empties that slot before moving to the next.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score is reset before the refinement state below, so the next
						// refinement needs its materials again.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					// After this, LianGu is false, so later calls return at the LianGu check until
					// it is true again. Progress and GuFang restart from 0.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when the objective does not exist.
	 * getOrCreatePlayerScore adds an entry if the entity has none, so a score that was never set
	 * also reads as 0. Callers comparing with 1 treat both cases the same.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 when
	 * the entity is not a Player, the open menu is not a MenuAccessor, or the slot's item is null.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
