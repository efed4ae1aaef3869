/*
 * Advances a per-entity progress counter while the LianGu flag is set and, when GuFang equals 500,
 * turns every 20 calls into one unit of LianGuJinDu. When LianGuJinDu reaches 100 it clears the
 * progress and the flag, then rolls a chance built from 0.9 plus bonuses from liupai_liandao and
 * LianGuChengGongLv. On success one YU_YING_GU goes into menu slot 9 or the player's inventory,
 * liupai_liandao rises by one and slots 10–17 are emptied. On failure the contents of slots 10–17
 * are handed back before those slots are emptied, the entity takes damage scaled by zhuanshu and
 * hunpo is reset. Every change to the attached variables is followed by markSyncDirty, and the
 * menu steps run only when the player's open container is a VeldeniaModMenus.MenuAccessor.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class YuYingGu1GuFang3Procedure {
	/**
	 * Meant to be called repeatedly, since each call while LianGu is true adds one to lg_ke; a
	 * null entity makes the call do nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			if (entity instanceof LivingEntity) {
				LivingEntity _livingEntity0 = (LivingEntity) entity;
				// The effect is added only on the server side and lasts 10 ticks with amplifier 0,
				// not ambient and without particles, so it stays active only while calls keep
				// arriving within that window.
				if (!_livingEntity0.level().isClientSide())
					_livingEntity0.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows on every call while LianGu is true, even when GuFang is not 500, so
				// it can already be past 20 when GuFang becomes 500; the check below still
				// converts just one unit and then resets it to 0.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// This is an exact double comparison, so progress toward LianGuJinDu happens only at
			// exactly 500.0; any other value leaves LianGuJinDu unchanged.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 500.0) {
				// A step counts once lg_ke reaches 20. lg_ke then restarts at 0, so 20
				// calls give 1 unit of LianGuJinDu.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20.0 >= 1.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Checked straight after the increment, so the call that brings LianGuJinDu to 100
				// also finishes the process in that same call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// LianGuJinDu, GuFang and LianGu are reset before the roll, so the outcome
						// runs once and later calls stop at the LianGu check.
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// These bonus fields are not touched by the reset above. For example,
					// liupai_liandao 4 and LianGuChengGongLv 2 give 0.9 + 0.02 + 0.02 = 0.94; once
					// the sum reaches 1.0 the roll always succeeds, because Math.random() is below
					// 1.
					if (Math.random() < 0.9 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.YU_YING_GU.get())).copy();
							_setstack.setCount(1);
							// Slot 9 is filled only when it is empty; otherwise the single item
							// goes through giveItemToPlayer, which drops it in the world if the
							// inventory has no room.
							if (_current.getSlots().get(9).getItem().isEmpty())
								_current.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// Sends the slot change to the client watching the menu.
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player) {
							if (!_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success adds 0.005 to the chance of later rolls through the
							// formula above.
							_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 1.0;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							// On success, all eight input slots are cleared whatever their counts,
							// which consumes them.
							_current.getSlots().get(10).set(ItemStack.EMPTY);
							_current.getSlots().get(11).set(ItemStack.EMPTY);
							_current.getSlots().get(12).set(ItemStack.EMPTY);
							_current.getSlots().get(13).set(ItemStack.EMPTY);
							_current.getSlots().get(14).set(ItemStack.EMPTY);
							_current.getSlots().get(15).set(ItemStack.EMPTY);
							_current.getSlots().get(16).set(ItemStack.EMPTY);
							_current.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						if (entity instanceof Player _player) {
							// On failure, each of slots 10–17 is returned as a copy of its stack,
							// with the count read back through getAmountInGUISlot; a player
							// without a matching menu gets an empty copy.
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current
									? _current.getSlots().get(10).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current
									? _current.getSlots().get(11).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current
									? _current.getSlots().get(12).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current
									? _current.getSlots().get(13).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current
									? _current.getSlots().get(14).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current
									? _current.getSlots().get(15).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current
									? _current.getSlots().get(16).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current
									? _current.getSlots().get(17).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// The copies above are taken before this clear; clearing first would make
						// every returned stack empty.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							_current.getSlots().get(10).set(ItemStack.EMPTY);
							_current.getSlots().get(11).set(ItemStack.EMPTY);
							_current.getSlots().get(12).set(ItemStack.EMPTY);
							_current.getSlots().get(13).set(ItemStack.EMPTY);
							_current.getSlots().get(14).set(ItemStack.EMPTY);
							_current.getSlots().get(15).set(ItemStack.EMPTY);
							_current.getSlots().get(16).set(ItemStack.EMPTY);
							_current.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// Damage is zhuanshu × 5 as generic damage; for example, zhuanshu 3 deals
						// 15.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 5.0));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is overwritten, not reduced: with zuida_hunpo 100 and zhuanshu
							// 3 it becomes 100 − 30 = 70.
							_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10.0;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player) {
							if (!_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the open MenuAccessor menu, or 0 when the
	 * entity is not a player or the menu is another type.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
			ItemStack stack = _current.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
