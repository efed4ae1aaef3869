/*
 * Advances a per-player progress counter on each call and, once enough progress has built up while
 * GuFang is 342, rolls once for the outcome. All state lives in the PLAYER_VARIABLES attachment,
 * and each write is followed by markSyncDirty. On success, one XIE_DI_GU goes to menu slot 9 or to
 * the inventory, and input slots 10–17 are cleared. On failure, the contents of those slots are
 * handed back before they are cleared, and the entity takes damage and has hunpo reset. Nothing
 * runs unless LianGu is true, and the roll itself sets LianGu to false.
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

public class XieDiGuGuFang3Procedure {
	/**
	 * Each call is one step of the process, so progress depends on how many times this is called
	 * and not on elapsed time.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The 10-tick effect is reapplied on every call with ambient and visibility both
			// false, so it lasts only while calls keep coming; it is added only on the server
			// side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke rises on every call while LianGu is true, whatever GuFang holds. It is reset
			// only inside the GuFang 342 branch.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 342) {
				// This holds once lg_ke reaches 20.0. Each
				// progress point takes 20 calls, and 100 points take 2000.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
					// Setting lg_ke to 0 rather than subtracting 20 discards any amount above 20
					// that built up while GuFang held another value.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0.0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The exact comparison with 100 relies on LianGuJinDu moving in whole steps of 1.0
				// from 0.0. This check runs on every call in this branch, not only on calls that
				// added a point.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					// State is reset before the roll, so success and failure both end with LianGu
					// false, and later calls do nothing until LianGu is set again.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0.0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0.0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// Example: liupai_liandao 4 and LianGuChengGongLv 2 give 0.9 + 0.02 + 0.02 =
					// 0.94. Once the sum reaches 1.0 (for example, liupai_liandao 20 alone),
					// Math.random() in [0, 1) always passes.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_DI_GU.get()).copy();
							_setstack.setCount(1);
							// Slot 9 receives the result only when it is empty. Otherwise the item
							// goes to the player's inventory, so an occupied output slot is never
							// overwritten.
							if (_menuAccess.getSlots().get(9).getItem().isEmpty())
								_menuAccess.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						// Each success adds 0.005 to the chance of the next roll through the
						// formula above.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1.0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						// Clearing the eight slots 10–17 consumes the inputs. This happens only
						// when the open menu is a MenuAccessor.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
							_menuAccess.getSlots().get(10).set(ItemStack.EMPTY);
							_menuAccess.getSlots().get(11).set(ItemStack.EMPTY);
							_menuAccess.getSlots().get(12).set(ItemStack.EMPTY);
							_menuAccess.getSlots().get(13).set(ItemStack.EMPTY);
							_menuAccess.getSlots().get(14).set(ItemStack.EMPTY);
							_menuAccess.getSlots().get(15).set(ItemStack.EMPTY);
							_menuAccess.getSlots().get(16).set(ItemStack.EMPTY);
							_menuAccess.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						// The eight refund blocks must run before the clearing block below, since
						// each one reads its slot's current stack. If they ran after it, every
						// refund would be an empty stack.
						if (entity instanceof Player _player) {
							// The copy already carries the slot's count; setCount reapplies it
							// through getAmountInGUISlot. If the menu is not a MenuAccessor, both
							// give an empty stack with count 0.
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// The slots are emptied only after their contents were copied out above,
						// so failure returns the inputs rather than destroying them.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
							_menuAccess.getSlots().get(10).set(ItemStack.EMPTY);
							_menuAccess.getSlots().get(11).set(ItemStack.EMPTY);
							_menuAccess.getSlots().get(12).set(ItemStack.EMPTY);
							_menuAccess.getSlots().get(13).set(ItemStack.EMPTY);
							_menuAccess.getSlots().get(14).set(ItemStack.EMPTY);
							_menuAccess.getSlots().get(15).set(ItemStack.EMPTY);
							_menuAccess.getSlots().get(16).set(ItemStack.EMPTY);
							_menuAccess.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// Damage scales with zhuanshu. For example, zhuanshu 3 deals 15 generic
						// damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						// hunpo is replaced, not reduced. With zuida_hunpo 100 and zhuanshu 3, it
						// becomes 70 whatever its earlier value.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the open menu. It returns 0 when the
	 * entity is not a player, when the menu is not a MenuAccessor, or when the slot holds null.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		return 0;
	}
}
