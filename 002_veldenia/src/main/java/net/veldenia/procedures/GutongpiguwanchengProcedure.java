/*
 * Drives one timed refining run per call for an entity whose LianGu flag is set and whose GuFang
 * is 179, and settles it as a success or a failure. Each call raises the counter lg_ke in the
 * PLAYER_VARIABLES attachment; when lg_ke divided by 20 reaches 1.5 it resets and LianGuJinDu goes
 * up one step, and step 100 triggers a random roll for the outcome. Two scoreboard objectives
 * record whether each mid-way material was accepted in its window, steps 20 to 40 and 50 to 70,
 * and missing a window ends the run with damage at step 40 or 70. The open menu's slots 0 to 7
 * take the materials, slot 9 the product, and slots 10 to 17 hold gu set aside until the run ends.
 * Two private helpers read a score and a slot count, returning 0 when the objective or menu is
 * absent.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds one static entry point and two lookup helpers and keeps no state of its own, so all
 * progress lives in the entity's PLAYER_VARIABLES attachment and in scoreboard scores keyed by the
 * entity's scoreboard name.
 */
public class GutongpiguwanchengProcedure {

	/**
	 * Meant to be called again and again for the same entity, since progress only moves by one
	 * lg_ke per call. A null entity returns at once. world is used only to look up the generic
	 * damage type and the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Holds the success chance worked out when progress reaches 100. It is compared with
		// Math.random(), which returns a value in [0, 1), so a value of 1 or more always succeeds.
		double random1 = 0.0;
		// Nothing happens unless LianGu is true. Every branch below that ends the run sets it back
		// to false, so later calls do nothing until it is set again elsewhere.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 ticks with amplifier 0 and is applied again on every call, so it
			// stays only while calls keep arriving. Both false flags make it non-ambient and hide
			// its particles. It is added on the server side only.
			if (entity instanceof LivingEntity _entity) {
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			// lg_ke grows on every call while LianGu is true, even when GuFang is not 179 and none
			// of the steps below run. Each change is followed by markSyncDirty so that the
			// attachment is flagged for syncing.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Every stage of the run sits inside this check: the steps, both material windows and
			// the outcome. With any other GuFang value progress stays where it is.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 179) {
				// progress goes up by one every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					// The counter goes back to 0 instead of having the threshold subtracted, so
					// any count above the threshold is dropped when the step is taken.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The outcome is settled only when progress equals exactly 100. The state is
				// cleared first, so in this same call the window checks and the step-40 and
				// step-70 checks below see progress 0 and do nothing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// The roll happens only when both mid-way scores are 1. Otherwise the run just
					// ends here with its flags cleared, and there is no product, message or
					// damage. getEntityScore gives 0 for an objective that doesn't exist, so a run
					// where neither objective was ever created also takes this path.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Worked example: liupai_liandao 200 and LianGuChengGongLv 10 give 0.4 +
						// 200 × 0.0005 + 10 × 0.01 = 0.4 + 0.1 + 0.1 = 0.6, a 60% chance.
						random1 = 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01;
						if (Math.random() < random1) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Builds a new stack of the product item and sets its count to 1,
								// so exactly one item is produced.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUTONGPIGU.get())).copy();
								_setstack.setCount(1);
								// The product is placed only into an empty slot 9, so it never
								// merges with or replaces what is already there. giveItemToPlayer
								// puts the stack into the inventory, or drops it near the player
								// when it doesn't fit.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slots to the client that has
								// the menu open.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player) {
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							}
							// Each success raises liupai_liandao by 8, which adds 8 × 0.0005 =
							// 0.004 to the chance of later runs.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Both mid-way scores go back to 0, so the next run must accept
								// its materials again. If the objective was removed, it is first
								// created again with a dummy criterion and its own name as the
								// display text.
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
							// On success the items set aside in slots 10 to 17 are cleared and not
							// given back, so the run uses them up.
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
							// on failure the kept materials in slots 10-17 go back to the player
							if (entity instanceof Player _player) {
								// On failure each slot from 10 to 17 is copied and handed back,
								// and all of them are cleared only afterwards. The copy keeps the
								// enchantments that caused the item to be set aside. When the open
								// menu is not a MenuAccessor, the copy is of an empty stack.
								ItemStack setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot) ? _mCSlot.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								// Uses the slot's current count, which is the same count the copy
								// already has.
								setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot) ? _mCSlot.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot) ? _mCSlot.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot) ? _mCSlot.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot) ? _mCSlot.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot) ? _mCSlot.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot) ? _mCSlot.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot) ? _mCSlot.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							// Clearing comes after all eight hand-backs because each copy is read
							// from these slots.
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
							// The damage and the new hunpo value both use zhuanshu × 10. Example:
							// zhuanshu 3 and zuida_hunpo 100 give 30 generic damage and hunpo 70.
							// hunpo is set from zuida_hunpo, not reduced from its current value.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							if (entity instanceof Player _player) {
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							}
							{
								// Resets both mid-way scores in the same way as the success path.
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
				// first mid-way material: slots 0-2 empty, slots 3-7 hold one gu each
				if (getEntityScore("中途加材料1", entity) != 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 1) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 2) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU_2
										.get()
								&& getAmountInGUISlot(entity, 3) == 1
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.TONG_PI_GU_2.get()
								&& getAmountInGUISlot(entity, 4) == 1
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU
										.get()
								&& getAmountInGUISlot(entity, 5) == 1
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU
										.get()
								&& getAmountInGUISlot(entity, 6) == 1
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU
										.get()
								&& getAmountInGUISlot(entity, 7) == 1)
						== (1 == 1)) {
					{
						// Reached when the first score is not yet 1, progress is from 20 to 40
						// inclusive, and the menu matches the first material layout. Each slot
						// must match both its item and its count, so a stack of 2 in any gu slot
						// fails the check. A non-player entity fails at slot 3, because its
						// fallback there is an empty stack.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Score 1 marks the first material as accepted. It stops this branch from
						// firing again, and it is what the step-40 check and the final roll test.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// enchanted gu are kept aside in slots 13-17
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
						// Slots 3 to 7 map to slots 13 to 17 (slot 3 to 13, slot 4 to 14, and so
						// on). A gu whose ben_ming_gu or lian_gu_shi_bao_liu enchantment level is
						// nonzero is copied with its count before slots 0 to 7 are cleared below.
						// getOrThrow throws when either enchantment key is not registered.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 4; a kept gu goes to slot 14.
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 5; a kept gu goes to slot 15.
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 6; a kept gu goes to slot 16.
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 7; a kept gu goes to slot 17.
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// All eight input slots are cleared whether or not any gu were kept, so a gu
					// without either enchantment is used up here.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// second mid-way material: full stacks in slots 0-2, slots 3-7 empty
				if (getEntityScore("中途加材料2", entity) != 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
								.get()
								&& getAmountInGUISlot(entity, 0) == 64
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
										.get()
								&& getAmountInGUISlot(entity, 1) == 64
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
										.get()
								&& getAmountInGUISlot(entity, 2) == 64
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0)
						== (1 == 1)) {
					{
						// Reached when the second score is not yet 1, progress is from 50 to 70
						// inclusive, slots 0 to 2 each hold exactly 64 GUCAIYUANSHI, and slots 3
						// to 7 are empty. Nothing is set aside; the score is set to 1 and all of
						// slots 0 to 7 are cleared.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Clears the three full stacks along with the empty slots 3 to 7, so all 192
					// items are used up.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// missed the first material window: refining fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40) {
					// This check runs after the first window check in the same call, so materials
					// matched on the call where progress reaches 40 still count and prevent this
					// failure.
					if (getEntityScore("中途加材料1", entity) != 1) {
						// The damage and the new hunpo value follow the same zhuanshu × 10 rule as
						// a failed roll at step 100.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						if (entity instanceof Player _player) {
							if (!_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						}
						// Unlike the failure at step 100, this loop copies each slot from 10 to 17
						// and clears it right away, giving back whatever the slot holds, with its
						// count included in the copy.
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
						// Progress 0 and LianGu false end the run. In the same call the step-70
						// check below then sees progress 0 and does nothing.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// missed the second material window: refining fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					// Handles the second material the same way as step 40 handles the first. The
					// window check above runs first, so a match on the call where progress reaches
					// 70 wins.
					if (getEntityScore("中途加材料2", entity) != 1) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						if (entity instanceof Player _player) {
							if (!_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						}
						// Gives back and clears slots 10 to 17 one by one, the same way as the
						// step-40 failure.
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
						// Ends the run, so later calls do nothing until LianGu is set again.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the score of the entity's scoreboard name in the named objective, or 0 when the
	 * objective doesn't exist.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		// When the objective exists, getOrCreatePlayerScore adds an entry for a holder that has
		// none, so reading a score can also create it at 0.
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu. It returns 0 when the
	 * entity is not a player or the menu is not a MenuAccessor, and an empty stack also gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
			net.minecraft.world.item.ItemStack stack = _menuAccess.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// Covers the non-player case, the case of a menu of another type, and the null stack case,
		// so callers can compare counts without checking for absence first.
		return 0;
	}
}
