/*
 * Advances a per-player refining run each time it is called, then settles the run at its end.
 * While the LianGu flag in PLAYER_VARIABLES is set, each call renews a short LIAN_GU_ZHONG effect
 * and raises the lg_ke counter. Only when GuFang is 58 does that counter turn into progress in
 * LianGuJinDu. At 100 progress the run's state is reset and a random roll decides the outcome.
 * Success places XIAO_HUN_GU in menu slot 9 and raises liupai_liandao; failure returns the stacks
 * in menu slots 10 to 17, deals damage and sets hunpo. Either way, slots 10 to 17 of the open menu
 * are emptied.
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

public class XiaoHunGuWanChengProcedure {
	/**
	 * Starting from zero, reaching 100 progress takes 100 × 20 = 2000 calls while GuFang stays 58.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
				_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke is reset only inside the GuFang 58 branch below, so with any other GuFang it
			// keeps rising on every call.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 58) {
				// Every 20 ticks the refining progress advances by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
					// Resetting to 0 rather than subtracting 20 means each progress point needs 20
					// fresh calls. For example, lg_ke 20 gives 20 / 20 = 1, so progress rises by
					// one and counting restarts.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The test is for exactly 100, so completion fires on the call whose increment
				// lands on 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					// Clearing progress, GuFang and LianGu before the roll makes later calls skip
					// this whole branch, so each run's outcome is settled only once.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// Success chance grows with refining path level and success-rate bonus
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XIAO_HUN_GU.get()).copy();
							_setstack.setCount(1);
							// The result goes into menu slot 9 only when that slot is empty;
							// otherwise it is given to the player and lands in the inventory, or
							// is dropped when the inventory is full.
							if (_menuAccessor.getSlots().get((9)).getItem().isEmpty())
								_menuAccessor.getSlots().get((9)).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_player.containerMenu.broadcastChanges();
						}
						// The message is a fixed literal, shown in chat rather than the action
						// bar, and sent from the server side only.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u70bc\u5236\u6210\u529f")), false);
						// Each success raises liupai_liandao by one, which lifts the chance on
						// later rolls by 0.005.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						// On success, slots 10 to 17 are emptied without their contents being
						// returned, so those stacks are used up.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							_menuAccessor.getSlots().get((10)).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get((11)).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get((12)).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get((13)).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get((14)).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get((15)).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get((16)).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get((17)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						// On failure the ingredients go back to the player
						if (entity instanceof Player _player) {
							// Each slot's stack is copied before the slots are cleared further
							// down; reading the slots after the clear would yield empty stacks and
							// give nothing back.
							ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennu1 ? _mennu1.getSlots().get((10)).getItem() : ItemStack.EMPTY)
									.copy();
							// The count comes from getAmountInGUISlot, which equals the copied
							// stack's own count, or 0 when the slot is empty or no MenuAccessor is
							// open.
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennu1 ? _mennu1.getSlots().get((11)).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennu1 ? _mennu1.getSlots().get((12)).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennu1 ? _mennu1.getSlots().get((13)).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennu1 ? _mennu1.getSlots().get((14)).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennu1 ? _mennu1.getSlots().get((15)).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennu1 ? _mennu1.getSlots().get((16)).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennu1 ? _mennu1.getSlots().get((17)).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// Clearing comes after all eight handouts, so each stack is returned once
						// and then removed from the menu.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							_menuAccessor.getSlots().get((10)).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get((11)).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get((12)).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get((13)).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get((14)).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get((15)).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get((16)).set(ItemStack.EMPTY);
							_menuAccessor.getSlots().get((17)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// Damage is five per zhuanshu; for example, zhuanshu 3 deals 15 generic
						// damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						// hunpo is set relative to zuida_hunpo rather than reduced from its
						// current value. For example, zuida_hunpo 100 with zhuanshu 3 sets it to
						// 100 - 30 = 70, whatever it was before.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 when
	 * the entity is not a player, the menu is not a MenuAccessor or the slot is empty. sltid must
	 * lie within the menu's slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
			ItemStack stack = _slots.getSlots().get(sltid).getItem();
			if (!stack.isEmpty())
				return stack.getCount();
		}
		return 0;
	}
}
