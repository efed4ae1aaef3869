/*
 * Runs one step of a timed crafting process stored on the entity's player-variable attachment, and
 * only does anything while its LianGu flag is set. Each call refreshes a short LIAN_GU_ZHONG
 * effect and bumps the lg_ke tick counter. When GuFang is 23, the ticks roll into LianGuJinDu
 * progress. At 100 progress the process ends with a random roll: success places a CUN_GUANG_YIN
 * item and empties menu slots 10 to 17, while failure hands those slots' contents back, empties
 * them, and applies damage and a hunpo change. Every variable write is followed by markSyncDirty
 * so the client copy is refreshed.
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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class CunGuangYinWanChengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks and is applied on the server only, so it keeps running
			// only while further calls keep reapplying it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke goes up on every call while LianGu is set, whatever GuFang holds; it is
				// reset only in the GuFang 23 branch below.
				_vars.lg_ke = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 23) {
				// This is true once lg_ke reaches 20. Resetting to 0 here means
				// progress rises by one every 20 calls.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20 >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) + 1;
						_vars.markSyncDirty();
					}
				}
				// Starting from zero with GuFang at 23, reaching 100 takes 100 × 20 = 2000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// All four fields are reset before the roll, so both outcomes end the
						// process and later calls stop at the LianGu check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The success chance is 0.9 plus 0.005 per liupai_liandao point plus 0.01 per
					// LianGuChengGongLv point; for example, 4 and 2 give 0.9 + 0.02 + 0.02 = 0.94.
					// Because Math.random() is below 1.0, a total of 1.0 or more always succeeds.
					if (Math.random() < 0.9 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao) * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						// The slot indices below assume the open container menu implements
						// MenuAccessor; if it does not, no item is placed and the input slots are
						// left untouched.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack((VeldeniaModItems.CUN_GUANG_YIN.get())).copy();
							_setstack.setCount(1);
							// Slot 9 receives the single result item only when it is empty;
							// otherwise the item goes to the player through
							// ItemHandlerHelper.giveItemToPlayer.
							if (_menu.getSlots().get(9).getItem().isEmpty())
								_menu.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_player.containerMenu.broadcastChanges();
						}
						// The message is sent only on the server side, like the effect above.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success adds one liupai_liandao point, which raises the chance
							// on the next roll by 0.005.
							_vars.liupai_liandao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao) + 1;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// On success, the inputs in slots 10 to 17 are used up by replacing
							// each with an empty stack.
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
						if (entity instanceof Player _player) {
							// Each input stack is copied before the slots are cleared further
							// down; reversing that order would hand back empty stacks. Without a
							// MenuAccessor menu, the copy is an empty stack with a count of 0.
							ItemStack _setstack = (entity instanceof Player _playerGetSlot && _playerGetSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot ? _menuGetSlot.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _playerGetSlot && _playerGetSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot ? _menuGetSlot.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _playerGetSlot && _playerGetSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot ? _menuGetSlot.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _playerGetSlot && _playerGetSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot ? _menuGetSlot.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _playerGetSlot && _playerGetSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot ? _menuGetSlot.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _playerGetSlot && _playerGetSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot ? _menuGetSlot.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _playerGetSlot && _playerGetSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot ? _menuGetSlot.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _playerGetSlot && _playerGetSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot ? _menuGetSlot.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// The returned inputs are removed from the menu here, so the player keeps
						// one set of them rather than two.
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
						// The failure damage is zhuanshu × 5 of the generic damage type; for
						// example, a zhuanshu of 3 deals 15.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set directly instead of being reduced from its current
							// value: with zuida_hunpo 100 and zhuanshu 3 it becomes 100 − 30 = 70.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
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
	 * Returns the stack count in the given menu slot, or 0 when the entity is not a player or its
	 * open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			Slot slot = _menu.getSlots().get(sltid);
			var stack = slot.getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
