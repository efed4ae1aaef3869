/*
 * Advances one step of a timed refining process kept in the entity's PLAYER_VARIABLES data, and
 * settles the result when progress completes. Each call while LianGu is set applies the
 * LIAN_GU_ZHONG effect and raises lg_ke. For GuFang 607, every 20 counts add one to LianGuJinDu,
 * and at 100 the state is cleared and a random roll picks success or failure. Success puts one
 * JIANYING_GU_1 in the open menu's slot 9 and empties input slots 10 to 17. Failure gives those
 * inputs back, empties the slots, deals damage and lowers hunpo, and getAmountInGUISlot supplies
 * the stack counts.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Jianyinggugufang3Procedure {
	/**
	 * Meant to be called repeatedly. world supplies the damage type on failure, and entity must
	 * carry PLAYER_VARIABLES. Every write to that data is followed by markSyncDirty, so each
	 * change is flagged for syncing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Applied only on the logical server, for 10 ticks at amplifier 0, with ambient and
			// particle flags false, so the effect ends soon after calls stop.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, (false), (false)));
			// lg_ke counts up on every call while LianGu holds, whatever GuFang is; only the 607
			// branch below resets it.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 607) {
				// This is true once lg_ke reaches 20. Because lg_ke is reset to 0
				// here, one progress point is added every 20 calls, so reaching 100 progress takes
				// 2000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// This is checked in the same call as the increment, so the call that lifts
				// LianGuJinDu to 100 settles the process at once.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					// State is reset before the roll, so LianGu turns false and later calls stop
					// at the first check; the outcome is applied once.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// Math.random() lies in [0,1), so the chance is 0.9 plus 0.005 per
					// liupai_liandao plus 0.01 per LianGuChengGongLv. For example, 4 and 2 give
					// 0.94, and a sum of 1 or more always succeeds. liupai_liandao is read here
					// before the success branch raises it.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						// The product goes to slot 9, or to the player's inventory when slot 9
						// still holds an earlier item.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuImpl) {
							// A new stack of one item. If the player has no MenuAccessor menu
							// open, nothing is placed and no slots are cleared, but the message
							// and the liupai_liandao gain still happen.
							ItemStack _setstack = new ItemStack((VeldeniaModItems.JIANYING_GU_1.get()));
							_setstack.setCount(1);
							if (_menuImpl.getSlots().get(9).getItem().isEmpty())
								_menuImpl.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// broadcastChanges sends the slot edits to the client's view of the
							// menu.
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						}
						// Each success adds one to liupai_liandao, which raises the next roll's
						// chance by 0.005.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuImpl) {
							// Inputs in slots 10 to 17 are consumed only after the product has
							// been placed.
							_menuImpl.getSlots().get(10).set(ItemStack.EMPTY);
							_menuImpl.getSlots().get(11).set(ItemStack.EMPTY);
							_menuImpl.getSlots().get(12).set(ItemStack.EMPTY);
							_menuImpl.getSlots().get(13).set(ItemStack.EMPTY);
							_menuImpl.getSlots().get(14).set(ItemStack.EMPTY);
							_menuImpl.getSlots().get(15).set(ItemStack.EMPTY);
							_menuImpl.getSlots().get(16).set(ItemStack.EMPTY);
							_menuImpl.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						// Each input slot from 10 to 17 is given back before any slot is emptied;
						// emptying them first would leave only empty stacks to return.
						if (entity instanceof Player) {
							// copy() gives the player a stack separate from the one still in the
							// slot, and its count is set from getAmountInGUISlot. Without a
							// MenuAccessor menu this is an empty stack.
							ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuImpl ? _menuImpl.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuImpl ? _menuImpl.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuImpl ? _menuImpl.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuImpl ? _menuImpl.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuImpl ? _menuImpl.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuImpl ? _menuImpl.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuImpl ? _menuImpl.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuImpl ? _menuImpl.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuImpl) {
							_menuImpl.getSlots().get(10).set(ItemStack.EMPTY);
							_menuImpl.getSlots().get(11).set(ItemStack.EMPTY);
							_menuImpl.getSlots().get(12).set(ItemStack.EMPTY);
							_menuImpl.getSlots().get(13).set(ItemStack.EMPTY);
							_menuImpl.getSlots().get(14).set(ItemStack.EMPTY);
							_menuImpl.getSlots().get(15).set(ItemStack.EMPTY);
							_menuImpl.getSlots().get(16).set(ItemStack.EMPTY);
							_menuImpl.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// Damage scales with zhuanshu: zhuanshu 3 deals 15 generic damage and sets
						// hunpo to zuida_hunpo minus 30, so 100 becomes 70. hunpo is derived from
						// zuida_hunpo, not reduced from its current value.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						if (entity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the count of the stack in slot sltid of the player's open menu. Returns 0 when the
	 * entity is not a player, the menu is not a MenuAccessor, or the stack is null.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			ItemStack stack = _mi.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
