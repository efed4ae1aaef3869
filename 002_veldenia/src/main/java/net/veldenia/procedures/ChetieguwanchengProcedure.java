/*
 * Drives a staged process kept in the entity's PLAYER_VARIABLES data. Each call refreshes an
 * effect and counts one step, and while GuFang is 165, enough steps raise LianGuJinDu by one.
 * Between progress 50 and 70, an exact set of materials in menu slots 3..7 sets a scoreboard flag
 * to 1. At 70 without that flag the process fails and resets; at 100 with it, a chance roll either
 * places a SHENGTIEGU item in slot 9 or returns slots 10..17 to the player and hurts the entity.
 * The flag lives in the objective named "中途加材料", is read through getEntityScore, and every outcome
 * sets it back to 0, so it carries state between calls alongside the player data.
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

public class ChetieguwanchengProcedure {
	/**
	 * Called once per step; the counters advance by one on each call, so the timing of the whole
	 * process follows how often the caller invokes this. Menu reads fall back to an empty stack or
	 * 0 when the entity is not a player with a VeldeniaModMenus.MenuAccessor menu open.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// While LianGu is false nothing happens, so the outcome branches below set it to false to
		// stop the process.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts only 10 ticks at amplifier 0 with ambient and particles off. It
			// stays active only while calls keep re-applying it, and is added on the server side
			// only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// Only GuFang 165 has a progression here. With any other value, lg_ke keeps rising and
			// nothing resets it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 165) {
				// Each time the threshold is passed, lg_ke restarts at 0 and progress grows by
				// one. The threshold depends on lg_ke's type: as a double, 30 / 20 = 1.5 passes,
				// so 30 steps are needed; as an integer, the division truncates and 40 steps are
				// needed (39 / 20 = 1).
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
				// Completion at exactly 100. The state is reset before the flag is checked, so
				// progress, GuFang and LianGu return to 0/false whether or not the flag was set.
				// The later checks in this call then see progress 0 and do nothing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					// The roll only happens when materials were accepted during the 50..70 window.
					// Otherwise completion just resets the state, with no item, message or damage.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Chance is 0.8 + liupai_liandao * 0.002 + LianGuChengGongLv * 0.01. For
						// example, with liupai_liandao 50 and LianGuChengGongLv 5 it is 0.8 + 0.1
						// + 0.05 = 0.95. Once the sum reaches 1, Math.random() is always below it
						// and the roll always succeeds.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The enchantment is looked up by its registry key on every call, and
							// the lookup throws if the enchantment registry has no such key. A
							// stack without it reports level 0 and is kept.
							if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) {
								// Only an item in slot 0 that carries this enchantment is consumed
								// on success.
								if (entity instanceof Player plr && plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
									menu.getSlots().get(0).set(ItemStack.EMPTY);
									plr.containerMenu.broadcastChanges();
								}
							}
							{
								// Exactly one product is made per success, whatever the materials
								// held.
								if (entity instanceof Player plr && plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
									ItemStack stack = new ItemStack(VeldeniaModItems.SHENGTIEGU.get()).copy();
									stack.setCount(1);
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item.
									if (menu.getSlots().get(9).getItem().isEmpty())
										menu.getSlots().get(9).set(stack);
									else
										ItemHandlerHelper.giveItemToPlayer(plr, stack);
									plr.containerMenu.broadcastChanges();
								}
							}
							// The message is only sent on the server side, while the player-data
							// changes below apply on either side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							{
								// Gets or creates the dummy objective by name and sets this
								// entity's score to 0. This clears the flag so the next run must
								// add materials again before the 50..70 window ends.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _name = "中途加材料";
								Objective _so = _sc.getObjective(_name);
								if (_so == null)
									(_so) = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal(_name), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the kept items in slots 10..17 are removed without being
							// returned; only the failure branch gives them back.
							if (entity instanceof Player plr && plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								plr.containerMenu.broadcastChanges();
							}
						} else {
							// Each of slots 10..17 is copied with its current count and handed to
							// the player before the slots are cleared below. The copy must come
							// first, because after the clear the slot reads as empty.
							if (entity instanceof Player plr) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								// The count is taken again from the slot, so it matches the stack
								// being copied. It is 0 when no matching menu is open.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(plr, _setstack);
							}
							if (entity instanceof Player plr) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(plr, _setstack);
							}
							if (entity instanceof Player plr) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(plr, _setstack);
							}
							if (entity instanceof Player plr) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(plr, _setstack);
							}
							if (entity instanceof Player plr) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(plr, _setstack);
							}
							if (entity instanceof Player plr) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(plr, _setstack);
							}
							if (entity instanceof Player plr) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(plr, _setstack);
							}
							if (entity instanceof Player plr) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(plr, _setstack);
							}
							// Clears slots 10..17 only after every stack was returned above.
							if (entity instanceof Player plr && plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								plr.containerMenu.broadcastChanges();
							}
							// Damage and the new hunpo both scale with zhuanshu. With zhuanshu 3,
							// the entity takes 30 generic damage and hunpo is set to zuida_hunpo −
							// 30. hunpo is overwritten this way, not reduced from its current
							// value.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Same flag reset as in the success branch, so a failed roll also
								// starts the next run unflagged.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _name = "中途加材料";
								Objective _so = _sc.getObjective(_name);
								if (_so == null)
									(_so) = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal(_name), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The counts must match exactly: 50, 10, 20 and 10, with slot 7 empty. One extra
				// item in any slot fails the check. Slots read through getAmountInGUISlot count
				// as 0 when the player has no matching menu open.
				if (getEntityScore("中途加材料", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)) {
					if ((((entity instanceof Player plr && plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 50
							&& (((entity instanceof Player plr && plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getItem() == Items.RAW_IRON
									&& getAmountInGUISlot(entity, 4) == 10
									&& (((entity instanceof Player plr && plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get(5).getItem()
											: ItemStack.EMPTY).getItem() == Items.IRON_INGOT
											&& getAmountInGUISlot(entity, 5) == 20
											&& (((entity instanceof Player plr && plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
													? menu.getSlots().get(6).getItem()
													: ItemStack.EMPTY).getItem() == Items.IRON_NUGGET && getAmountInGUISlot(entity, 6) == 10
											&& ((entity instanceof Player plr && plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
													? menu.getSlots().get(7).getItem()
													: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))))) {
						{
							// Reached only when the flag is not 1, progress is 50..70 inclusive,
							// and the materials match. Setting the flag to 1 keeps this block from
							// running again, turns off the failure at 70, and lets completion at
							// 100 roll. Because this check runs before the one at 70 in the same
							// call, materials present when progress hits 70 still count.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							String _name = "中途加材料";
							Objective _so = _sc.getObjective(_name);
							if (_so == null)
								(_so) = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal(_name), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Items in slots 2..7 that carry either enchantment are kept by copying them into slots 12..17
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							// Slot 2 is not part of the material check, so any item there is moved
							// only if enchanted, and otherwise left in place.
							if (entity instanceof Player plr && plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(2).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 2));
								menu.getSlots().get(12).set(_setstack);
								menu.getSlots().get(2).set(ItemStack.EMPTY);
								plr.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							// Slots 3..7 are copied with their current counts into 13..17 before
							// the clearing step below, which would otherwise make them read as
							// empty.
							if (entity instanceof Player plr && plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								menu.getSlots().get(13).set(_setstack);
								plr.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player plr && plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								menu.getSlots().get(14).set(_setstack);
								plr.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player plr && plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								menu.getSlots().get(15).set(_setstack);
								plr.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player plr && plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								menu.getSlots().get(16).set(_setstack);
								plr.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player plr && plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot) ? _menuSlot.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								menu.getSlots().get(17).set(_setstack);
								plr.containerMenu.broadcastChanges();
							}
						}
						// Slots 3..7 are emptied; slot 2 is emptied only when moved to slot 12.
						if (entity instanceof Player plr && plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							// Consumes the accepted materials. Enchanted ones survive only as the
							// copies in slots 13..17.
							menu.getSlots().get(3).set(ItemStack.EMPTY);
							menu.getSlots().get(4).set(ItemStack.EMPTY);
							menu.getSlots().get(5).set(ItemStack.EMPTY);
							menu.getSlots().get(6).set(ItemStack.EMPTY);
							menu.getSlots().get(7).set(ItemStack.EMPTY);
							plr.containerMenu.broadcastChanges();
						}
					}
				}
				// Failure at 70 when no materials were accepted in the window. Damage and hunpo
				// follow the same zhuanshu * 10 rule as a failed roll.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Runs only if the player has such a menu open; without one, slots 10..17 are
					// left as they are.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Gives back whatever slots 10..17 hold, including copies made during the
						// window, then empties each slot in turn.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the flag before the process state, so the next run starts
						// unflagged.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						String _name = "中途加材料";
						Objective _so = _sc.getObjective(_name);
						if (_so == null)
							(_so) = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal(_name), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when the objective does not exist
	 * yet. The 0 fallback lets the flag read as unset before the objective is first created.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given menu slot. It returns 0 when the entity is not a
	 * player, when the open menu is not a MenuAccessor, or when the slot holds no stack object.
	 * Callers rely on this 0 both for count matching and for sizing copies.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
