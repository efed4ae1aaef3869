/*
 * Runs one step of a timed crafting process for the SHEXINGU item, keeping its state in the
 * entity's PLAYER_VARIABLES attachment and its inputs and output in slots of the open menu. Each
 * call while LianGu is set refreshes a short effect and raises lg_ke; when GuFang is 162, lg_ke
 * turns into progress in LianGuJinDu. At 100 progress the process ends and a random roll picks the
 * outcome. On success one SHEXINGU goes to slot 9 and slots 10 to 17 are consumed; on failure
 * those slots go back to the player, who then takes damage and has hunpo lowered. Each attachment
 * write is followed by markSyncDirty.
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

public class ShexinguwanchengProcedure {
	/**
	 * Returns at once for a null entity and does nothing while LianGu is false. Menu slot work
	 * needs the open menu to be a MenuAccessor with at least 18 slots, since indices 9 to 17 are
	 * read directly.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with ambient and visibility both off. It
			// is re-added on each call, so it runs out soon after calls stop. It is only added on
			// the server side.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call with LianGu set, even while GuFang is not 162, so it
				// can already be past 20 when the check below first runs. That check still adds
				// only one progress and zeroes lg_ke.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 162) {
				// This holds once lg_ke reaches 20.
				// Progress therefore rises by one for every 20 calls, and lg_ke restarts from
				// zero.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20) >= 1) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Finishing clears LianGuJinDu, GuFang and LianGu before the roll, so later calls
				// do nothing until LianGu is set again. lg_ke is not cleared here.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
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
					// The success chance is 0.9 + liupai_liandao*0.005 + LianGuChengGongLv*0.01,
					// compared against Math.random() in [0,1). For example, liupai_liandao 4 and
					// LianGuChengGongLv 2 give 0.94, so success comes about 94% of the time. Once
					// the sum reaches 1, success is certain.
					if ((0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.005) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01)) > Math.random()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// The output goes into slot 9 only when that slot is empty. Otherwise
							// it is handed to the player, so an item already in slot 9 is not
							// overwritten.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.SHEXINGU.get()).copy();
							_setstack.setCount(1);
							if (_menu.getSlots().get(9).getItem().isEmpty())
								_menu.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// Sends the slot change to the client.
							_player.containerMenu.broadcastChanges();
						}
						// The message is sent only on the server and goes to chat, not the action
						// bar.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							// Each success raises the chance of later attempts by 0.005.
							double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 1;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// Inputs are consumed only after the output has been placed or given.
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
						// Each of these eight blocks copies one input slot, sets the copy's count
						// from getAmountInGUISlot, and gives the copy to the player. They must run
						// before the slots are cleared below, or the inputs would be lost rather
						// than returned.
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
									? _mra.getSlots().get(10).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
									? _mra.getSlots().get(11).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
									? _mra.getSlots().get(12).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
									? _mra.getSlots().get(13).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
									? _mra.getSlots().get(14).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
									? _mra.getSlots().get(15).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
									? _mra.getSlots().get(16).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
									? _mra.getSlots().get(17).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// Clears the inputs only after all eight have been returned.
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
						// Damage is zhuanshu*5 of the generic type. For example, zhuanshu 2 deals
						// 10.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 5));
						{
							// hunpo is overwritten, not reduced, so the current hunpo does not
							// matter. For example, zuida_hunpo 100 and zhuanshu 2 set hunpo to 80.
							double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
				}
			}
		}
	}

	/**
	 * Reads the stack count in slot sltid of the player's open menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra) {
			ItemStack stack = _mra.getSlots().get(sltid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		// Returns 0 when the entity is not a player or the open menu is not a MenuAccessor. In
		// that case a returned copy would have a count of 0.
		return 0;
	}
}
