/*
 * Advances one player's refining job by one step per call and settles it when it completes. While
 * the LianGu flag is set, every call refreshes the LIAN_GU_ZHONG effect and raises the lg_ke
 * counter, but only when GuFang is 163 does that counter feed LianGuJinDu; reaching 100 ends the
 * job. The end clears the job fields first and then makes one random roll. Success places a
 * QINGTONGGU in menu slot 9 and raises liupai_liandao, while failure hands slots 10 to 17 back to
 * the player, deals damage and lowers hunpo. In both outcomes slots 10 to 17 of the open menu are
 * emptied.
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

public class QingtongguwanchengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with amplifier 0, no ambient flag and no particles, so it
			// stays on only while calls keep coming. It is added only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call while LianGu is set, whatever GuFang holds. The holder
				// is marked for sync so the new value reaches the client.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 163) {
				// This is true once lg_ke reaches 20. So 20 calls make one LianGuJinDu
				// step, and the 100 steps take 2000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0 >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This test runs in the same call that may have just raised LianGuJinDu, so the
				// 100th step settles the job at once.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The job fields are cleared before the roll, so the outcome is decided
						// only once. Later calls skip this whole branch until LianGu is set again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Math.random() returns values from 0 up to but not including 1, so the
					// success chance is exactly the sum. With liupai_liandao 4 and
					// LianGuChengGongLv 2 it is 0.9 + 0.02 + 0.02 = 0.94. Once the sum reaches 1,
					// for example with liupai_liandao 20 alone, every roll succeeds.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						// Placing the product needs the open menu to be a MenuAccessor. The
						// message and the liupai_liandao gain below run whether or not that holds.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _stktoremove = new ItemStack(VeldeniaModItems.QINGTONGGU.get());
							ItemStack _setstack = _stktoremove.copy();
							_setstack.setCount(1);
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (ma.getSlots().get(9).getItem().isEmpty())
								ma.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// broadcastChanges sends the changed slot contents to the client so
							// the open screen shows them.
							_player.containerMenu.broadcastChanges();
						}
						// The false argument sends the text to chat rather than the action bar,
						// and only the server sends it.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						// On success the contents of slots 10 to 17 are discarded, not returned to
						// the player.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ma.getSlots().get(10).set(ItemStack.EMPTY);
							ma.getSlots().get(11).set(ItemStack.EMPTY);
							ma.getSlots().get(12).set(ItemStack.EMPTY);
							ma.getSlots().get(13).set(ItemStack.EMPTY);
							ma.getSlots().get(14).set(ItemStack.EMPTY);
							ma.getSlots().get(15).set(ItemStack.EMPTY);
							ma.getSlots().get(16).set(ItemStack.EMPTY);
							ma.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						if (entity instanceof Player _player) {
							// Each of slots 10 to 17 is copied and given back before the slots are
							// cleared further down, because clearing first would leave only empty
							// stacks to return. The count is set again from getAmountInGUISlot,
							// which reads the same slot.
							ItemStack _setstack = (((entity instanceof Player _plrCldCheck323 && _plrCldCheck323.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma5)
									? ma5.getSlots().get(10).getItem()
									: ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plrCldCheck350 && _plrCldCheck350.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma6)
									? ma6.getSlots().get(11).getItem()
									: ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plrCldCheck377 && _plrCldCheck377.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma7)
									? ma7.getSlots().get(12).getItem()
									: ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plrCldCheck404 && _plrCldCheck404.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma8)
									? ma8.getSlots().get(13).getItem()
									: ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plrCldCheck431 && _plrCldCheck431.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma9)
									? ma9.getSlots().get(14).getItem()
									: ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plrCldCheck458 && _plrCldCheck458.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma10)
									? ma10.getSlots().get(15).getItem()
									: ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plrCldCheck485 && _plrCldCheck485.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma11)
									? ma11.getSlots().get(16).getItem()
									: ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plrCldCheck512 && _plrCldCheck512.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma12)
									? ma12.getSlots().get(17).getItem()
									: ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ma.getSlots().get(10).set(ItemStack.EMPTY);
							ma.getSlots().get(11).set(ItemStack.EMPTY);
							ma.getSlots().get(12).set(ItemStack.EMPTY);
							ma.getSlots().get(13).set(ItemStack.EMPTY);
							ma.getSlots().get(14).set(ItemStack.EMPTY);
							ma.getSlots().get(15).set(ItemStack.EMPTY);
							ma.getSlots().get(16).set(ItemStack.EMPTY);
							ma.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// Damage and the hunpo loss both scale with zhuanshu. With zhuanshu 3 the
						// player takes 15 generic damage and hunpo is set to zuida_hunpo minus 30.
						// That value is measured from the maximum, not from the current hunpo.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the entity's open menu. The result is 0 when
	 * the entity is not a player, when its menu is not a MenuAccessor, or when the slot yields
	 * null.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		ItemStack stack = ItemStack.EMPTY;
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma)
			stack = ma.getSlots().get(sltid).getItem();
		if (stack != null)
			return stack.getCount();
		return 0;
	}
}
