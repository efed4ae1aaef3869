/*
 * Advances a per-entity refining process and then resolves it. While LianGu is set, each call
 * applies a short LIAN_GU_ZHONG effect and raises the lg_ke counter. Once GuFang is 16, every 20
 * counts add one to LianGuJinDu, and when that reaches 100 the process state is reset and a random
 * roll decides the outcome. Success places LONG_WAN_QU_QU_GU in menu slot 9 and clears slots 10 to
 * 17. Failure returns the contents of those slots, clears them, damages the entity and lowers
 * hunpo. All state lives in the PLAYER_VARIABLES attachment and is marked for sync after each
 * change.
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

public class LongWanQuQuGuWanChengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// When LianGu is false the call does nothing at all. The success and failure paths both
		// set it to false, which ends the process.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with the ambient and particle flags off.
			// It is only added on the server side, but the counter below still increases on either
			// side, and also for entities that aren't living.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// lg_ke still grows while GuFang is not 16, because nothing here resets it. Once
			// GuFang is 16, the first call with lg_ke at 20 or more converts it into one progress
			// step.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 16) {
				// For non-negative values this test is the same as lg_ke >= 20. The counter is
				// incremented before the test, so after a reset the 20th call triggers it.
				// Progress therefore gains 1 every 20 calls, and reaching 100 takes 2000 calls.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The test is an exact equality, so progress has to land on 100 step by step.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// The state is reset before the roll. The roll still reads liupai_liandao
						// and LianGuChengGongLv, which this reset leaves untouched.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The success chance is 0.9 + 0.005 per liupai_liandao + 0.01 per
					// LianGuChengGongLv. For example, liupai_liandao 4 and LianGuChengGongLv 2
					// give 0.9 + 0.02 + 0.02 = 0.94. Math.random is below 1, so a sum of 1 or more
					// always succeeds.
					if (Math.random() < 0.9 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.LONG_WAN_QU_QU_GU.get()).copy();
							_setstack.setCount(1);
							// The result goes into slot 9 only when that slot is empty. Otherwise
							// it is given to the player (and dropped if the inventory is full), so
							// an occupied slot 9 is never overwritten.
							if (accessor.getSlots().get(9).getItem().isEmpty())
								accessor.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// broadcastChanges sends the altered slot contents to the client.
							_player.containerMenu.broadcastChanges();
						}
						// The second argument false sends the text to chat rather than the action
						// bar.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							// Each success raises liupai_liandao by 1, which adds 0.005 to the
							// chance of later rolls.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						// On success the eight input slots, 10 to 17, are cleared without their
						// contents being returned.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							accessor.getSlots().get(10).set(ItemStack.EMPTY);
							accessor.getSlots().get(11).set(ItemStack.EMPTY);
							accessor.getSlots().get(12).set(ItemStack.EMPTY);
							accessor.getSlots().get(13).set(ItemStack.EMPTY);
							accessor.getSlots().get(14).set(ItemStack.EMPTY);
							accessor.getSlots().get(15).set(ItemStack.EMPTY);
							accessor.getSlots().get(16).set(ItemStack.EMPTY);
							accessor.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						// Each slot's stack is copied and handed back before the slots are cleared
						// below. Reversing that order would return nothing. The count comes from
						// getAmountInGUISlot, so an empty slot yields an empty stack.
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(10).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(11).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(12).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(13).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(14).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(15).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(16).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(17).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							accessor.getSlots().get(10).set(ItemStack.EMPTY);
							accessor.getSlots().get(11).set(ItemStack.EMPTY);
							accessor.getSlots().get(12).set(ItemStack.EMPTY);
							accessor.getSlots().get(13).set(ItemStack.EMPTY);
							accessor.getSlots().get(14).set(ItemStack.EMPTY);
							accessor.getSlots().get(15).set(ItemStack.EMPTY);
							accessor.getSlots().get(16).set(ItemStack.EMPTY);
							accessor.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// Failure damage is zhuanshu * 5 of the generic type, resolved through the
						// world's registry. For example, zhuanshu 3 deals 15.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 5));
						{
							// hunpo is set outright rather than reduced. With zuida_hunpo 100 and
							// zhuanshu 3 it becomes 100 - 30 = 70, whatever it held before.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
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
	 * Returns the size of the stack in the given slot of the player's open menu. It returns 0 when
	 * the entity is not a player or the menu isn't a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
			ItemStack stack = _mA.getSlots().get(sltid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
