/*
 * Advances one step of a refining process kept in per-player attachment data and, when GuFang is
 * 563, carries it through to a result. Each execute call with LianGu set re-applies a short effect
 * and adds 1 to lg_ke; with GuFang 563, every 30 calls turn into one point of progress
 * LianGuJinDu. While progress is between 50 and 70, exact stacks of five items in menu slots 3–7
 * set a scoreboard flag, copy any enchanted inputs into slots 13–17 and empty slots 3–7. At
 * progress 70 without the flag the run fails; at 100 with the flag a random roll either hands out
 * the product or returns slots 10–17 with a penalty. The progress fields, the flag and the menu
 * slots are shared state that these stages read in that fixed order within one call, and two
 * private helpers read the score and slot counts, giving 0 when the objective or a matching menu
 * is absent.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds no state of its own: everything it reads or writes lives in the entity's PLAYER_VARIABLES
 * attachment, the level scoreboard or the player's open container menu.
 */
public class QichongGuGuFang3Procedure {
	/**
	 * Runs one step for one entity; it needs to be called repeatedly, since progress only moves by
	 * one point per 30 calls. Slot reads and writes only happen when the entity is a Player whose
	 * open menu implements MenuAccessor, so for any other entity only the attachment fields,
	 * damage and scoreboard change.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless a refinement is active; the success and failure paths below clear
		// LianGu, so later calls do nothing until something else sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts only 10 ticks with amplifier 0 and hidden particles, so it stays on
			// only while execute keeps being called; it is added on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every active call, even when GuFang is not 563, because this
				// increment sits outside the recipe check.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only recipe number 563 is resolved here; for any other GuFang value the counter
			// still rises but progress, materials and outcomes are untouched.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 563) {
				// lg_ke / 20 >= 1.5 holds once lg_ke reaches 30, so starting from 0 it takes 30
				// calls per progress point, and 100 points need 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Resetting to 0 rather than subtracting 30 means any overshoot is
						// dropped; since lg_ke only rises by 1 per call, it is exactly 30 here.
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
				// The test is for exactly 100; progress rises in whole steps of 1 from 0, so it
				// lands on 100 rather than skipping past it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// LianGuJinDu, GuFang and LianGu are all cleared before the outcome is
						// decided, so the run ends whether or not the flag is set; without the
						// flag, reaching 100 just ends the run with no product and no penalty.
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
					// Score 1 means the mid-run materials were accepted between progress 50 and
					// 70; a missing objective reads as 0 and skips the roll.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7 plus 0.001 per liupai_liandao and 0.01 per
						// LianGuChengGongLv; for example 50 and 5 give 0.7 + 0.05 + 0.05 = 0.8,
						// and once the sum reaches 1 the roll always succeeds because
						// Math.random() is below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								Map<Integer, Slot> slots = _current.getSlots();
								// A fresh single QICHONGGU stack is built for each success, so
								// exactly one product item is handed out.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.QICHONGGU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (slots.get(9).getItem().isEmpty())
									slots.get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents of the open
								// menu to the client.
								_player.containerMenu.broadcastChanges();
							}
							// The success message goes to chat, not the action bar, because the
							// overlay flag is false, and it is only sent from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises the next
								// success chance by 0.003.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// Clears the flag back to 0, creating the objective first if it
								// does not exist, so the next refinement must supply its materials
								// again before its own roll.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the held inputs in slots 10–17 are emptied without being
							// returned to the player.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								Map<Integer, Slot> slots = _current.getSlots();
								slots.get(10).set(ItemStack.EMPTY);
								slots.get(11).set(ItemStack.EMPTY);
								slots.get(12).set(ItemStack.EMPTY);
								slots.get(13).set(ItemStack.EMPTY);
								slots.get(14).set(ItemStack.EMPTY);
								slots.get(15).set(ItemStack.EMPTY);
								slots.get(16).set(ItemStack.EMPTY);
								slots.get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failure path: each of slots 10–17 is copied with its current count
							// and given to the player; an empty slot yields an empty stack.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// The count is read again through getAmountInGUISlot, which gives
								// the same count as the copied stack, or 0 when the slot is empty.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptying happens only after all eight copies are handed out;
							// clearing first would leave nothing to return.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								Map<Integer, Slot> slots = _current.getSlots();
								slots.get(10).set(ItemStack.EMPTY);
								slots.get(11).set(ItemStack.EMPTY);
								slots.get(12).set(ItemStack.EMPTY);
								slots.get(13).set(ItemStack.EMPTY);
								slots.get(14).set(ItemStack.EMPTY);
								slots.get(15).set(ItemStack.EMPTY);
								slots.get(16).set(ItemStack.EMPTY);
								slots.get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage is zhuanshu * 10 of generic damage; for example
							// zhuanshu 2 deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value: zuida_hunpo 100 and zhuanshu 2 give hunpo 80 whatever it
								// was before.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							// Failure counterpart of the success chat message, also sent from the
							// server side only.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The flag is cleared on failure as well, so every roll leaves the
								// score at 0.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Extra materials placed between 50 and 70 progress mark the refinement via the scoreboard flag
				if (getEntityScore("中途加材料", entity) != 1) {
					// The range is inclusive, so materials still count at exactly 70; because this
					// check runs before the progress-70 failure check in the same call, setting
					// the flag at 70 prevents that failure.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& new Object() {
								// Each of these inline helpers returns a copy of the item in the
								// given slot, or an empty stack when the entity is not a Player
								// with a MenuAccessor menu, so reading never changes the slot.
								public ItemStack getItemStack(int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
										Map<Integer, Slot> slots = _current.getSlots();
										_retval.set(slots.get(sltid).getItem().copy());
									}
									return _retval.get().copy();
								}
							}.getItemStack(3).getItem() == VeldeniaModItems.ERZHUANYUANQI.get() && getAmountInGUISlot(entity, 3) == 64
							&& new Object() {
								public ItemStack getItemStack(int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
										Map<Integer, Slot> slots = _current.getSlots();
										_retval.set(slots.get(sltid).getItem().copy());
									}
									return _retval.get().copy();
								}
							}.getItemStack(4).getItem() == VeldeniaModItems.ERZHUANFENGQI.get() && getAmountInGUISlot(entity, 4) == 30
							&& new Object() {
								public ItemStack getItemStack(int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
										Map<Integer, Slot> slots = _current.getSlots();
										_retval.set(slots.get(sltid).getItem().copy());
									}
									return _retval.get().copy();
								}
							}.getItemStack(5).getItem() == VeldeniaModItems.YIZHUANFENGQI.get() && getAmountInGUISlot(entity, 5) == 20
							&& new Object() {
								public ItemStack getItemStack(int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
										Map<Integer, Slot> slots = _current.getSlots();
										_retval.set(slots.get(sltid).getItem().copy());
									}
									return _retval.get().copy();
								}
							}.getItemStack(6).getItem() == VeldeniaModItems.HEYU.get() && getAmountInGUISlot(entity, 6) == 50
							&& new Object() {
								public ItemStack getItemStack(int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
										Map<Integer, Slot> slots = _current.getSlots();
										_retval.set(slots.get(sltid).getItem().copy());
									}
									return _retval.get().copy();
								}
							}.getItemStack(7).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 7) == 64) {
						{
							// Setting the score to 1 stops this block from running again on later
							// calls and later lets the roll at progress 100 run.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// An input in slot 3 carrying either the veldenia:ben_ming_gu or the
						// veldenia:lian_gu_shi_bao_liu enchantment at any level above 0 is kept;
						// the lookups use getOrThrow, so either enchantment missing from the
						// registry throws here.
						if ((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
									Map<Integer, Slot> slots = _current.getSlots();
									_retval.set(slots.get(sltid).getItem().copy());
								}
								return _retval.get().copy();
							}
						}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true
								|| (new Object() {
									public ItemStack getItemStack(int sltid) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
											Map<Integer, Slot> slots = _current.getSlots();
											_retval.set(slots.get(sltid).getItem().copy());
										}
										return _retval.get().copy();
									}
								}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								Map<Integer, Slot> slots = _current.getSlots();
								// The kept stack is copied with its full count into slot 13,
								// replacing whatever slot 13 held, before slot 3 is emptied below.
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								slots.get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
									Map<Integer, Slot> slots = _current.getSlots();
									_retval.set(slots.get(sltid).getItem().copy());
								}
								return _retval.get().copy();
							}
						}.getItemStack(4)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (new Object() {
									public ItemStack getItemStack(int sltid) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
											Map<Integer, Slot> slots = _current.getSlots();
											_retval.set(slots.get(sltid).getItem().copy());
										}
										return _retval.get().copy();
									}
								}.getItemStack(4)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							// Slot 4 maps to slot 14 with the same enchantment test, and slots 5,
							// 6 and 7 map to 15, 16 and 17 in the blocks that follow.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								Map<Integer, Slot> slots = _current.getSlots();
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								slots.get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same keep rule for slot 5, copied into slot 15.
						if ((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
									Map<Integer, Slot> slots = _current.getSlots();
									_retval.set(slots.get(sltid).getItem().copy());
								}
								return _retval.get().copy();
							}
						}.getItemStack(5)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (new Object() {
									public ItemStack getItemStack(int sltid) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
											Map<Integer, Slot> slots = _current.getSlots();
											_retval.set(slots.get(sltid).getItem().copy());
										}
										return _retval.get().copy();
									}
								}.getItemStack(5)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								Map<Integer, Slot> slots = _current.getSlots();
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								slots.get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same keep rule for slot 6, copied into slot 16.
						if ((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
									Map<Integer, Slot> slots = _current.getSlots();
									_retval.set(slots.get(sltid).getItem().copy());
								}
								return _retval.get().copy();
							}
						}.getItemStack(6)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (new Object() {
									public ItemStack getItemStack(int sltid) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
											Map<Integer, Slot> slots = _current.getSlots();
											_retval.set(slots.get(sltid).getItem().copy());
										}
										return _retval.get().copy();
									}
								}.getItemStack(6)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								Map<Integer, Slot> slots = _current.getSlots();
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								slots.get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same keep rule for slot 7, copied into slot 17.
						if ((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
									Map<Integer, Slot> slots = _current.getSlots();
									_retval.set(slots.get(sltid).getItem().copy());
								}
								return _retval.get().copy();
							}
						}.getItemStack(7)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (new Object() {
									public ItemStack getItemStack(int sltid) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
											Map<Integer, Slot> slots = _current.getSlots();
											_retval.set(slots.get(sltid).getItem().copy());
										}
										return _retval.get().copy();
									}
								}.getItemStack(7)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								Map<Integer, Slot> slots = _current.getSlots();
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								slots.get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// The five input slots are emptied only after the copies above are made,
						// so unenchanted inputs are used up and enchanted ones survive only as the
						// copies in slots 13–17.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							Map<Integer, Slot> slots = _current.getSlots();
							slots.get(3).set(ItemStack.EMPTY);
							slots.get(4).set(ItemStack.EMPTY);
							slots.get(5).set(ItemStack.EMPTY);
							slots.get(6).set(ItemStack.EMPTY);
							slots.get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Failure when progress reaches exactly 70 without the flag; the materials check
				// above already ran in this call, so this only triggers if the stacks were still
				// wrong at 70.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						// Same rule as the roll failure: hunpo becomes zuida_hunpo minus zhuanshu
						// * 10, so zhuanshu 3 with zuida_hunpo 100 leaves 70.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns each of slots 10–17 to the player and empties it, one slot at a
					// time, giving the same result as the roll-failure path.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Leaves the flag at 0, creating the objective first if needed.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Progress, recipe and the active flag are reset here, so this failure
						// ends the run and the progress-100 stage is never reached.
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
	 * Reads an entity's score for a named objective; a missing objective returns 0 without
	 * creating it, while an existing objective gets a score entry created for the entity when none
	 * exists yet.
	 */
	private static int getEntityScore(String objective, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(objective);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the item count in one slot of the player's open menu, or 0 when the slot is empty or
	 * the entity is not a Player with a MenuAccessor menu.
	 */
	private static int getAmountInGUISlot(Entity player, int slotID) {
		ItemStack item = ItemStack.EMPTY;
		if (player instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
			Map<Integer, Slot> slots = _current.getSlots();
			// Reads from a copy, so counting never changes the slot's stack.
			item = slots.get(slotID).getItem().copy();
		}
		if (!item.isEmpty()) {
			return item.getCount();
		}
		return 0;
	}
}
