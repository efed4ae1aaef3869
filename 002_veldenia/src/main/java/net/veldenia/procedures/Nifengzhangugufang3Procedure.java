/*
 * Runs one step of a refining session for recipe 429 on each call to execute, keeping its state in
 * the entity's PLAYER_VARIABLES data and in one scoreboard objective. While LianGu is set, every
 * call refreshes a short effect and bumps lg_ke, and under recipe 429 every 30 calls raise
 * LianGuJinDu by one. Between 50 and 70 progress, an exact set of materials in menu slots 3 to 7
 * sets the objective score to 1, and any enchanted stacks among them are moved to slots 13 to 17.
 * Reaching 70 without that score ends the session as a failure. Reaching 100 with the score rolls
 * for the product in slot 9, or for failure with a refund of slots 10 to 17, damage and a hunpo
 * change; reaching 100 without the score only resets the session. getEntityScore and
 * getAmountInGUISlot read the score and slot counts, and both return 0 when there is nothing to
 * read.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members: execute is the entry point, and the two private helpers serve it.
 */
public class Nifengzhangugufang3Procedure {
	/**
	 * world is used only for the generic damage type holder and the enchantment registry. The
	 * block order matters. Completion at 100 runs first and sets progress to 0, so the 50–70 and
	 * 70 checks below cannot fire in the same call. The material check runs before the failure
	 * check at 70, so materials that are in place on the call that reaches 70 still count.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null) {
			return;
		}

		// Early return if not in LianGu state
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			return;
		}

		// Apply common effects and update Ke count
		if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide()) {
			// Lasts 10 ticks at amplifier 0, with ambient and visible both false. It is added only
			// on the server side and again on every call, so it stays active only while calls come
			// less than 10 ticks apart.
			livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
		}
		{
			// lg_ke grows on every call while LianGu is set, whatever the recipe. Only the recipe
			// 429 branch below sets it back to 0.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
			_vars.markSyncDirty();
		}

		// Only recipe 429 is handled here
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 429.0) {

			// Advance progress by one each time lg_ke reaches 30
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20.0 >= 1.5) {
				{
					// The check lg_ke / 20.0 >= 1.5 holds once lg_ke is 30 or more. Example: from
					// 29 this call makes it 30, and 30 / 20.0 = 1.5, so lg_ke drops to 0 and
					// LianGuJinDu gains 1. That gives one point per 30 calls, so 100 points take
					// 3000 calls.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0.0;
					_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
					_vars.markSyncDirty();
				}
			}

			// Handle refining completion (100% progress)
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100.0) {
				// Reset refining state
				{
					// The check above uses exact equality, so it fires only on a call where
					// progress is exactly 100.0. The session is cleared before the score is read,
					// so reaching 100 without a score of 1 just ends the session: no product,
					// refund, damage or message. Setting progress to 0 here also keeps the later
					// checks from running in this call.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0.0;
					_vars.GuFang = 0;
					_vars.LianGu = false;
					_vars.markSyncDirty();
				}

				// Only resolved if material was added mid-refining
				if (((getEntityScore("中途加材料", entity)) == 1 ? true : false) == true) {
					// Success chance: 70% base plus bonuses from liupai_liandao and LianGuChengGongLv
					if (Math.random() < (0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01))) {

						// Success - give reward item
						{
							// Example of the roll above: liupai_liandao 100 and LianGuChengGongLv
							// 5 give 0.7 + 0.1 + 0.05 = 0.85. Math.random() is always below 1, so
							// a total of 1 or more always succeeds.
							Entity _setstackEntity = entity;
							// A new stack of one product item. copy() of a fresh stack followed by
							// setCount(1) leaves exactly one item.
							ItemStack stackToSet = (new ItemStack(VeldeniaModItems.NIANFENGZHANGU.get())).copy();
							stackToSet.setCount(1);
							if (_setstackEntity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. With no MenuAccessor menu
								// open no item is given, though the message and the liandao gain
								// below still apply.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(stackToSet);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, stackToSet);
								// Sends the slot change to the client side of the open menu.
								_player.containerMenu.broadcastChanges();
							}
						}
						// Passing false to displayClientMessage puts the text in chat rather than
						// the action bar. The message is sent only on the server side.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制成功"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success adds 3 to liupai_liandao. At 0.001 per point, that
							// raises later success chances by 0.003.
							_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3;
							_vars.markSyncDirty();
						}
						// Reset "中途加材料" scoreboard
						{
							// Creates the objective as a dummy integer objective if it is missing,
							// then sets this entity's score, keyed by its scoreboard name, to 0. A
							// later session must therefore add materials again before completion
							// can roll.
							Entity _ent = entity;
							Level _level = _ent.level();
							Scoreboard _sc = _level.getScoreboard();
							Objective _so = _sc.getObjective(("中途加材料"));
							if (_so == null) {
								_so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						// Clear all input slots on success
						{
							// Each slot write repeats the Player and MenuAccessor test, so with
							// another menu open nothing is cleared. Slots 13 to 17 hold the stacks
							// kept by the mid-session step, and they are emptied here along with
							// 10 to 12.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
							// One broadcast after all eight writes sends the cleared slots to the
							// client together.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_player.containerMenu.broadcastChanges();
						}
					} else {
						// Failure - refund materials and apply damage
						{
							// Copies the slot's stack and sets the copy's count from
							// getAmountInGUISlot, which reads the same slot, so the count stays as
							// it was. A Player with some other menu open gets ItemStack.EMPTY.
							Entity _setstackEntity = entity;
							if (_setstackEntity instanceof Player _player) {
								ItemStack stackToSet = ItemStack.EMPTY;
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									stackToSet = _menu.getSlots().get(10).getItem().copy();
								stackToSet.setCount(getAmountInGUISlot(entity, 10));
								// giveItemToPlayer puts the stack into the player's inventory and
								// drops any part that does not fit.
								ItemHandlerHelper.giveItemToPlayer(_player, (stackToSet));
							}
						}
						{
							// Slots 11 to 17 follow the same pattern in order. All refunds run
							// before the clearing block below, because clearing first would leave
							// nothing to copy.
							Entity _setstackEntity = entity;
							if (_setstackEntity instanceof Player _player) {
								ItemStack stackToSet = ItemStack.EMPTY;
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									stackToSet = _menu.getSlots().get(11).getItem().copy();
								stackToSet.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, (stackToSet));
							}
						}
						{
							Entity _setstackEntity = entity;
							if (_setstackEntity instanceof Player _player) {
								ItemStack stackToSet = ItemStack.EMPTY;
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									stackToSet = _menu.getSlots().get(12).getItem().copy();
								stackToSet.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, (stackToSet));
							}
						}
						{
							Entity _setstackEntity = entity;
							if (_setstackEntity instanceof Player _player) {
								ItemStack stackToSet = ItemStack.EMPTY;
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									stackToSet = _menu.getSlots().get(13).getItem().copy();
								stackToSet.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, (stackToSet));
							}
						}
						{
							Entity _setstackEntity = entity;
							if (_setstackEntity instanceof Player _player) {
								ItemStack stackToSet = ItemStack.EMPTY;
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									stackToSet = _menu.getSlots().get(14).getItem().copy();
								stackToSet.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, (stackToSet));
							}
						}
						{
							Entity _setstackEntity = entity;
							if (_setstackEntity instanceof Player _player) {
								ItemStack stackToSet = ItemStack.EMPTY;
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									stackToSet = _menu.getSlots().get(15).getItem().copy();
								stackToSet.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, (stackToSet));
							}
						}
						{
							Entity _setstackEntity = entity;
							if (_setstackEntity instanceof Player _player) {
								ItemStack stackToSet = ItemStack.EMPTY;
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									stackToSet = _menu.getSlots().get(16).getItem().copy();
								stackToSet.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, (stackToSet));
							}
						}
						{
							Entity _setstackEntity = entity;
							if (_setstackEntity instanceof Player _player) {
								ItemStack stackToSet = ItemStack.EMPTY;
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									stackToSet = _menu.getSlots().get(17).getItem().copy();
								stackToSet.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, (stackToSet));
							}
						}
						// Clear all input slots after refunding
						{
							// Emptying these slots after the refund means each item ends up only
							// in the inventory, not in both the inventory and the menu.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_player.containerMenu.broadcastChanges();
						}
						// Apply failure damage (10 hitpoints per zhuanshu)
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
						{
							// hunpo is set, not reduced: it becomes zuida_hunpo minus zhuanshu *
							// 10, whatever it held before. Example: zuida_hunpo 100 and zhuanshu 3
							// give 30 damage from the hurt call above and a hunpo of 70.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						// Reset scoreboard on failure
						{
							// Same reset as on success, so whatever the outcome, the next session
							// starts with a score of 0.
							Entity _ent = entity;
							Level _level = _ent.level();
							Scoreboard _sc = _level.getScoreboard();
							Objective _so = _sc.getObjective(("中途加材料"));
							if (_so == null) {
								_so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
					}
				}
			}

			// Check if mid-refining material addition is allowed
			if ((((getEntityScore("中途加材料", entity)) != 1
					&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50.0 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70.0) ? true : false) == true) {

				// Required materials in slots 3-7
				if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemMennu3 ? _slotItemMennu3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& (getAmountInGUISlot(entity, 3) == 64)
						&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemMennu3 ? _slotItemMennu3.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYIQIFENG.get())
								&& (getAmountInGUISlot(entity, 4) == 10)
								&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemMennu5 ? _slotItemMennu5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYINFENG.get())
								&& (getAmountInGUISlot(entity, 5) == 10)
								&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemMennu6 ? _slotItemMennu6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get())
								&& (getAmountInGUISlot(entity, 6) == 1)
								&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemMennu7 ? _slotItemMennu7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
								&& (getAmountInGUISlot(entity, 7) == 64)) ? true : false) == true) {
					{
						// A score of 1 records that materials were added. It blocks this step from
						// running again, since the test above needs a score other than 1, and it
						// lets completion at 100 roll for success. Counts are compared with ==, so
						// a slot with more or fewer items fails the test. Example: progress 60,
						// with slots 3 to 7 holding 64, 10, 10, 1 and 64 of the listed items, sets
						// the score.
						Entity _ent = entity;
						Level _level = _ent.level();
						Scoreboard _sc = _level.getScoreboard();
						Objective _so = _sc.getObjective(("中途加材料"));
						if (_so == null) {
							_so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// Written before any stack moves, so the score is set even if no stack
						// carries either enchantment.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}

					// Keep enchanted materials by moving them from slots 3-7 to slots 13-17
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemMennu3 ? _slotItemMennu3.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemMennu2 ? _slotItemMennu2.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true)) {
						{
							// Each of slots 3 to 7 is tested separately. A stack with a nonzero
							// level of either enchantment is copied, with its full count, into the
							// slot ten higher, and this replaces whatever that slot held.
							Entity _setstackEntity = entity;
							ItemStack stackToSet = ItemStack.EMPTY;
							if (_setstackEntity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								stackToSet = _menu.getSlots().get(3).getItem().copy();
							stackToSet.setCount(getAmountInGUISlot(entity, 3));
							if (_setstackEntity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(13).set(stackToSet);
							if (_setstackEntity instanceof Player _player)
								_player.containerMenu.broadcastChanges();
						}
					}
					// Each registry lookup throws if its key is not in the enchantment registry.
					// The second lookup runs only when the first level is 0, because || stops at
					// the first true operand.
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemMennu3 ? _slotItemMennu3.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemMennu2 ? _slotItemMennu2.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true)) {
						{
							Entity _setstackEntity = entity;
							ItemStack stackToSet = ItemStack.EMPTY;
							if (_setstackEntity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								stackToSet = _menu.getSlots().get(4).getItem().copy();
							stackToSet.setCount(getAmountInGUISlot(entity, 4));
							if (_setstackEntity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(14).set(stackToSet);
							if (_setstackEntity instanceof Player _player)
								_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 5 goes to 15, slot 6 to 16 and slot 7 to 17, by the same rule.
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemMennu3 ? _slotItemMennu3.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemMennu2 ? _slotItemMennu2.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true)) {
						{
							Entity _setstackEntity = entity;
							ItemStack stackToSet = ItemStack.EMPTY;
							if (_setstackEntity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								stackToSet = _menu.getSlots().get(5).getItem().copy();
							stackToSet.setCount(getAmountInGUISlot(entity, 5));
							if (_setstackEntity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(15).set(stackToSet);
							if (_setstackEntity instanceof Player _player)
								_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemMennu3 ? _slotItemMennu3.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemMennu2 ? _slotItemMennu2.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true)) {
						{
							Entity _setstackEntity = entity;
							ItemStack stackToSet = ItemStack.EMPTY;
							if (_setstackEntity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								stackToSet = _menu.getSlots().get(6).getItem().copy();
							stackToSet.setCount(getAmountInGUISlot(entity, 6));
							if (_setstackEntity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(16).set(stackToSet);
							if (_setstackEntity instanceof Player _player)
								_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemMennu3 ? _slotItemMennu3.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemMennu2 ? _slotItemMennu2.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true)) {
						{
							Entity _setstackEntity = entity;
							ItemStack stackToSet = ItemStack.EMPTY;
							if (_setstackEntity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								stackToSet = _menu.getSlots().get(7).getItem().copy();
							stackToSet.setCount(getAmountInGUISlot(entity, 7));
							if (_setstackEntity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(17).set(stackToSet);
							if (_setstackEntity instanceof Player _player)
								_player.containerMenu.broadcastChanges();
						}
					}

					// Clear original slots 3-7 after moving
					{
						// Stacks without either enchantment were not copied anywhere, so clearing
						// slots 3 to 7 uses them up. Enchanted stacks survive only as their copies
						// in 13 to 17.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_player.containerMenu.broadcastChanges();
					}
				}
			}

			// Fail refining session at 70% progress if mid-addition wasn't done
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70.0) && (((getEntityScore("中途加材料", entity)) == 1 ? true : false) == false)) == true) {
				// Failing at exactly 70 without added materials deals the same damage and sets
				// hunpo by the same rule as a failed completion. The stacks kept in slots 10
				// to 17 go back to the player.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼制失败"), false);
				// This loop copies each slot's stack with its own count, gives it to the player
				// and empties the slot, one slot at a time. If no MenuAccessor menu is open,
				// nothing is returned and the slots are left as they are.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
					for (int _sl = 10; _sl <= 17; _sl++) {
						ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
					}
					_player.containerMenu.broadcastChanges();
				}
				// Reset scoreboard on failure
				{
					// Resetting the score to 0 keeps a new session from starting with materials
					// already counted as added.
					Entity _ent = entity;
					Level _level = _ent.level();
					Scoreboard _sc = _level.getScoreboard();
					Objective _so = _sc.getObjective(("中途加材料"));
					if (_so == null) {
						_so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Setting LianGu to false makes the next call return at the LianGu check
					// before the effect or lg_ke is touched. lg_ke itself is not reset here.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0.0;
					_vars.GuFang = 0;
					_vars.LianGu = false;
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Reads the entity's score for the named objective, keyed by scoreboard name. A missing
	 * objective yields 0, which execute treats the same as no materials added. When the objective
	 * exists, the read goes through getOrCreatePlayerScore, so it can add a score entry for the
	 * entity.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective _scoreobjective = scoreboard.getObjective(score);
		if (_scoreobjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreobjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the open menu. It returns 0 when the
	 * entity is not a Player, when the open menu is not a MenuAccessor, or when the slot gives a
	 * null stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (!(entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor)) {
			return 0;
		}
		ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
		return stack != null ? stack.getCount() : 0;
	}
}
