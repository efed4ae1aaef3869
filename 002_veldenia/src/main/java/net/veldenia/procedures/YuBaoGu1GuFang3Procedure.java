/*
 * Runs one step of a timed crafting process tracked in the entity's attached player variables.
 * While LianGu is true, each call applies a short LIAN_GU_ZHONG effect and counts up lg_ke. When
 * GuFang is 506, lg_ke feeds LianGuJinDu, and reaching 100 ends the process with a random roll. On
 * success the roll yields one YU_BAO_GU and uses up the ingredients in menu slots 10–17. On
 * failure it hands those stacks back, hurts the entity and resets hunpo. Each change to a player
 * variable is followed by markSyncDirty, and each slot change is followed by broadcastChanges.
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

public class YuBaoGu1GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with ambient and visible both false, and
			// it is added only on the logical server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call while LianGu is set, whatever GuFang holds. Only the
				// GuFang 506 branch below puts it back to 0.
				double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) + 1);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang) == 506) {
				// The division reaches 1 once lg_ke reaches 20, and each step adds
				// one. Every 20 calls this resets lg_ke and adds one to LianGuJinDu.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) / 20) >= 1) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						// Starting from 0, LianGuJinDu reaches 100 after 100 × 20 = 2000 calls.
						double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) + 1);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// An exact comparison on a double works here because this code changes LianGuJinDu
				// only in whole steps of one or by resetting it to 0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) == 100) {
					{
						// LianGuJinDu, GuFang and LianGu are all cleared before the roll. With
						// LianGu false, the next call skips the whole procedure, so this finishing
						// branch cannot fire a second time for the same run.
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
					// Math.random() is below 1, so this is a success chance of 0.9 + 0.005 ×
					// liupai_liandao + 0.01 × LianGuChengGongLv. For example, liupai_liandao 4 and
					// LianGuChengGongLv 2 give 0.9 + 0.02 + 0.02 = 0.94. Once the sum reaches 1,
					// every roll succeeds.
					if ((Math.random()) < (0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.005) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_BAO_GU.get()).copy();
							_setstack.setCount(1);
							// Slot 9 takes the single output only when it is empty. Otherwise the
							// stack goes through ItemHandlerHelper.giveItemToPlayer, so an
							// occupied output slot is never overwritten.
							if (_menu.getSlots().get(9).getItem().isEmpty())
								_menu.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// broadcastChanges sends the changed slot to the client's open menu.
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
						{
							// Each success raises the chance for later runs by 0.005, through the
							// roll above.
							double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) + 1);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// On success the ingredients in slots 10–17 are simply removed, with
							// nothing returned.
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
							// Each ingredient slot is copied, given the count returned by
							// getAmountInGUISlot and handed back to the player. This must happen
							// before slots 10–17 are emptied below, or the copies would be empty.
							ItemStack _copyItem = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr ? _mr.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
							_copyItem.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _copyItem);
						}
						if (entity instanceof Player _player) {
							ItemStack _copyItem = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr ? _mr.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
							_copyItem.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _copyItem);
						}
						if (entity instanceof Player _player) {
							ItemStack _copyItem = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr ? _mr.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
							_copyItem.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _copyItem);
						}
						if (entity instanceof Player _player) {
							ItemStack _copyItem = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr ? _mr.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
							_copyItem.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _copyItem);
						}
						if (entity instanceof Player _player) {
							ItemStack _copyItem = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr ? _mr.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
							_copyItem.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _copyItem);
						}
						if (entity instanceof Player _player) {
							ItemStack _copyItem = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr ? _mr.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
							_copyItem.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _copyItem);
						}
						if (entity instanceof Player _player) {
							ItemStack _copyItem = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr ? _mr.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
							_copyItem.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _copyItem);
						}
						if (entity instanceof Player _player) {
							ItemStack _copyItem = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr ? _mr.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
							_copyItem.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _copyItem);
						}
						// The slots are emptied only after every stack has been returned, so the
						// items are not duplicated.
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
						// Damage is zhuanshu × 5 of the generic type. For example, zhuanshu 3
						// deals 15, and zhuanshu 0 deals 0.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 5));
						{
							// hunpo is set from zuida_hunpo, not reduced from its current value.
							// For example, zuida_hunpo 100 and zhuanshu 3 give hunpo 70.
							double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo) - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open menu. It returns 0 when the entity
	 * is not a player or the open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
