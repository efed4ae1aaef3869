/*
 * Runs a timed crafting process that lives in the player's attached variables. While LianGu is
 * set, each call refreshes a short effect and advances the counter lg_ke; every 20 counts become
 * one step of LianGuJinDu, and at 100 steps the process ends with a random roll. On success a
 * YU_XIONG_GU goes into the open menu and the inputs in slots 10 to 17 are cleared. On failure
 * those inputs are given back to the player before the slots are cleared, and the player takes
 * damage and has hunpo reset. Progress only advances while GuFang is 306, and every block of
 * variable writes ends with markSyncDirty.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Yizhuanyuxionggu2Procedure {
	/**
	 * Nothing here measures time, so the pace of the process depends on how often the caller runs
	 * this method. Starting from zero, one LianGuJinDu step takes 20 calls and the full 100 steps
	 * take 2000 calls.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The whole process depends on LianGu. The completion branch clears it, so later calls do
		// nothing until it is set again.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// The effect lasts 10 ticks and is applied again on each call, so it stays active only
			// while calls keep coming. The two false flags make it non-ambient and hide its
			// particles, and it is applied on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises on every call while LianGu is set, even when GuFang is not 306, and
				// in that case nothing below resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 306) {
				// lg_ke has just been incremented, so this fires on the first call that brings it
				// to 20 or more (20 / 20 = 1). Resetting it to 0 means that, from zero, each
				// progress step costs exactly 20 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The test is an exact match with 100 and runs after the step above, so the call
				// that raises LianGuJinDu from 99 to 100 also finishes the process.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// State is cleared before the roll, so both outcomes leave LianGu false,
						// GuFang at 0 and progress at 0. The roll reads only liupai_liandao and
						// LianGuChengGongLv, which this reset does not touch.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The chance starts at 0.9 and grows by 0.005 per point of liupai_liandao and
					// 0.01 per point of LianGuChengGongLv. For example, 10 and 2 give 0.9 + 0.05 +
					// 0.02 = 0.97. Once the sum reaches 1 the roll always succeeds, because
					// Math.random() is always below 1.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						// The product is placed only when the open menu exposes its slots through
						// MenuAccessor. Otherwise no item is produced, but the message and the
						// liupai_liandao increase below still happen.
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_XIONG_GU.get()).copy();
							_setstack.setCount(1);
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. Slots 10 to 17 hold the inputs that are
							// emptied below.
							if (_menuAccessor.getSlots().get(9).getItem().isEmpty())
								_menuAccessor.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							((Player) entity).containerMenu.broadcastChanges();
						}
						// The message is sent only from the server side, and the false flag shows
						// it in chat rather than as an overlay.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success raises liupai_liandao by one, which raises the success
							// chance of the next run by 0.005.
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						// The inputs are cleared after the product is placed and are not returned,
						// so a success uses up the whole contents of slots 10 to 17.
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							_menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
							((Player) entity).containerMenu.broadcastChanges();
						}
					} else {
						if (entity instanceof Player _player) {
							// Each input slot is copied and given back before anything is cleared.
							// The clearing block below must stay after these eight transfers, or
							// the copies would be empty and the items lost. When the menu is not a
							// MenuAccessor, the copy is of an empty stack and the helper returns
							// 0.
							ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
							// The count is read again through getAmountInGUISlot, which returns
							// the same slot's count, so the returned stack matches what the slot
							// held.
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// Emptying the slots after the refund keeps the returned items from also
						// staying in the menu.
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							_menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
							((Player) entity).containerMenu.broadcastChanges();
						}
						// Damage is 5 per point of zhuanshu, so zhuanshu 2 deals 10 generic damage
						// and zhuanshu 0 deals none.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set, not reduced: it becomes zuida_hunpo minus 10 per point
							// of zhuanshu. With zuida_hunpo 100 and zhuanshu 2 it ends at 80,
							// whatever it was before.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the item count in one slot of the player's open menu. It returns 0 when the entity
	 * is not a player or the menu does not expose its slots through MenuAccessor; an empty slot
	 * also counts as 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player) {
			AbstractContainerMenu _menu = _player.containerMenu;
			if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
				ItemStack _stk = _accessor.getSlots().get(sltid).getItem();
				if (_stk != null)
					return _stk.getCount();
			}
		}
		return 0;
	}
}
