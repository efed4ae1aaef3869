/*
 * Advances a refining process kept in the entity's player-variable attachment and settles it when
 * the process finishes. While LianGu is set, each call renews a short LIAN_GU_ZHONG effect and
 * adds one to the lg_ke counter. When GuFang equals 579, every 20th count adds one to LianGuJinDu.
 * At 100 progress the state is cleared and a random roll picks the outcome: success places one
 * SHENGLIAN_GU item through the open MenuAccessor menu, while failure refunds slots 10 to 17,
 * hurts the entity and resets hunpo. getAmountInGUISlot supplies the slot counts for the refunds,
 * and each write to the attachment is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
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

public class Shengliangugufang3Procedure {
	/**
	 * Returns at once for a null entity. The body acts only while LianGu is true, so clearing that
	 * flag at completion ends the cycle.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with its particles and icon hidden. It is
			// applied only on the logical server, and each later call renews it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts up on every call with LianGu set, whether or not GuFang passes the
				// check below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only the value 579 advances progress here; any other GuFang value leaves LianGuJinDu
			// untouched.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 579) {
				// every 20 counts advance the refining progress by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting at 20 makes lg_ke / 20 >= 1 fire once per 20 calls, so
						// reaching 100 progress takes 2000 calls.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This check runs in the same call as the increment, so the call that lifts
				// progress from 99 to 100 also completes the refining.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The state is cleared before the roll, so the next call stops at the
						// LianGu check whatever the outcome.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// success chance grows with refining path level and success-rate bonus
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						// This branch runs when Math.random, which lies in [0, 1), falls below the
						// threshold. With liupai_liandao 10 and LianGuChengGongLv 2 the threshold
						// is 0.9 + 0.05 + 0.02 = 0.97. Once the two bonuses add up to 0.1 or more,
						// for example liupai_liandao 20, success is certain.
						if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
							// Builds a fresh stack of one SHENGLIAN_GU. Without an open
							// MenuAccessor menu no item is placed, but the message and the level
							// increase below still apply.
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHENGLIAN_GU.get())).copy();
							_setstack.setCount(1);
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. Ingredient slots 10 to 17 are emptied
							// afterwards without a refund.
							if (_menu.getSlots().get(9).getItem().isEmpty())
								_menu.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// broadcastChanges sends the slot edits to the client.
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制成功"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success raises liupai_liandao by one, which adds 0.005 to the
							// threshold of later rolls.
							_vars.liupai_liandao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1);
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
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
						// on failure the ingredients are handed back to the player
						ItemStack _copyItemStack;
						if (entity instanceof Player _player) {
							// Copying gives the player a stack that is independent of slot 10,
							// which is emptied below. Without a MenuAccessor menu this copies
							// ItemStack.EMPTY.
							_copyItemStack = (entity instanceof Player _pl && _pl.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
									? (_menu.getSlots().get(10)).getItem()
									: ItemStack.EMPTY).copy();
							// The count comes from getAmountInGUISlot, which returns 0 when the
							// open menu is not a MenuAccessor.
							_copyItemStack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _copyItemStack);
						}
						if (entity instanceof Player _player) {
							_copyItemStack = (entity instanceof Player _pl && _pl.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
									? (_menu.getSlots().get(11)).getItem()
									: ItemStack.EMPTY).copy();
							_copyItemStack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _copyItemStack);
						}
						if (entity instanceof Player _player) {
							_copyItemStack = (entity instanceof Player _pl && _pl.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
									? (_menu.getSlots().get(12)).getItem()
									: ItemStack.EMPTY).copy();
							_copyItemStack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _copyItemStack);
						}
						if (entity instanceof Player _player) {
							_copyItemStack = (entity instanceof Player _pl && _pl.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
									? (_menu.getSlots().get(13)).getItem()
									: ItemStack.EMPTY).copy();
							_copyItemStack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _copyItemStack);
						}
						if (entity instanceof Player _player) {
							_copyItemStack = (entity instanceof Player _pl && _pl.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
									? (_menu.getSlots().get(14)).getItem()
									: ItemStack.EMPTY).copy();
							_copyItemStack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _copyItemStack);
						}
						if (entity instanceof Player _player) {
							_copyItemStack = (entity instanceof Player _pl && _pl.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
									? (_menu.getSlots().get(15)).getItem()
									: ItemStack.EMPTY).copy();
							_copyItemStack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _copyItemStack);
						}
						if (entity instanceof Player _player) {
							_copyItemStack = (entity instanceof Player _pl && _pl.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
									? (_menu.getSlots().get(16)).getItem()
									: ItemStack.EMPTY).copy();
							_copyItemStack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _copyItemStack);
						}
						if (entity instanceof Player _player) {
							_copyItemStack = (entity instanceof Player _pl && _pl.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
									? (_menu.getSlots().get(17)).getItem()
									: ItemStack.EMPTY).copy();
							_copyItemStack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _copyItemStack);
						}
						// Emptying must follow all eight refunds, since each refund reads the
						// slot's current item and count.
						if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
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
						{
							// Damage scales with zhuanshu: with zhuanshu 3 the entity takes 15
							// generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is overwritten rather than reduced: it becomes zuida_hunpo
							// minus ten per zhuanshu, for example 100 - 30 = 70 for zuida_hunpo
							// 100 and zhuanshu 3, whatever its previous value.
							_vars.hunpo = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the item count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * for non-players, for other menus and for a null stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
