/*
 * Runs one step of a timed refining process per call while the LianGu flag in the entity's
 * attached variables is set. Each call renews a short effect and raises a tick counter. With
 * GuFang at 52, every 20 calls raise the progress value by one, and reaching 100 ends the process
 * and rolls for success. On success the product goes into slot 9 of the open MenuAccessor menu and
 * slots 10-17 are emptied. On failure slots 10-17 are given back to the player, counted by
 * getAmountInGUISlot, and the player takes damage and loses hunpo.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class GuZhuGuWanChengProcedure {
	/**
	 * The world is used only to look up the generic damage type for the failure penalty.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with ambient and particles both off, so it runs out soon
			// after the calls stop renewing it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke grows on every call while LianGu is set, whatever the GuFang value; only the
			// GuFang 52 branch reads and resets it.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 52) {
				// Every 20 ticks the refining progress advances by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
					// lg_ke/20 is integer division, so this branch runs once lg_ke reaches 20.
					// Resetting it to 0 means each step needs another 20 calls, so going from 0 to
					// 100 takes 20 × 100 = 2000 calls.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Completion is tested right after the increment, so the call that brings progress
				// to 100 also finishes the process.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					// State is reset before the roll, so the process ends whatever the outcome,
					// and later calls skip all of this until LianGu is set again.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// The success chance is 0.9 plus 0.005 per liupai_liandao and 0.01 per
					// LianGuChengGongLv. For example, values of 4 and 2 give 0.9 + 0.02 + 0.02 =
					// 0.94. Math.random stays below 1.0, so a sum of 1.0 or more always succeeds,
					// as with liupai_liandao at 20 alone.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_ZHU_GU.get()).copy();
							_setstack.setCount(1);
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (_mp.getSlots().get(9).getItem().isEmpty())
								_mp.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// broadcastChanges sends the slot change to the client so the menu
							// shows the product at once.
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						// Each success raises liupai_liandao by one, which adds 0.005 to the
						// chance of every later roll.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						// Emptying slots 10-17 after the product is placed is what consumes the
						// ingredients on success.
						if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(10).set(ItemStack.EMPTY);
							_mp.getSlots().get(11).set(ItemStack.EMPTY);
							_mp.getSlots().get(12).set(ItemStack.EMPTY);
							_mp.getSlots().get(13).set(ItemStack.EMPTY);
							_mp.getSlots().get(14).set(ItemStack.EMPTY);
							_mp.getSlots().get(15).set(ItemStack.EMPTY);
							_mp.getSlots().get(16).set(ItemStack.EMPTY);
							_mp.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						// On failure the contents of slots 10-17 are given back to the player
						if (entity instanceof Player _player) {
							// Each of slots 10-17 is copied and refunded before the slots are
							// cleared below; clearing first would leave nothing to return.
							ItemStack _setstack = ((entity instanceof Player _plr
									? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(10).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY).copy());
							// The count comes from getAmountInGUISlot, which reads the same slot,
							// so the refund matches the stack size in the menu at that moment.
							_setstack.setCount(GuZhuGuWanChengProcedure.getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr
									? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(11).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY).copy());
							_setstack.setCount(GuZhuGuWanChengProcedure.getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr
									? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(12).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY).copy());
							_setstack.setCount(GuZhuGuWanChengProcedure.getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr
									? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(13).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY).copy());
							_setstack.setCount(GuZhuGuWanChengProcedure.getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr
									? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(14).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY).copy());
							_setstack.setCount(GuZhuGuWanChengProcedure.getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr
									? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(15).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY).copy());
							_setstack.setCount(GuZhuGuWanChengProcedure.getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr
									? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(16).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY).copy());
							_setstack.setCount(GuZhuGuWanChengProcedure.getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr
									? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(17).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY).copy());
							_setstack.setCount(GuZhuGuWanChengProcedure.getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// Clearing follows the refunds, so afterwards the items sit only in the
						// player's inventory and no longer also in the menu.
						if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(10).set(ItemStack.EMPTY);
							_mp.getSlots().get(11).set(ItemStack.EMPTY);
							_mp.getSlots().get(12).set(ItemStack.EMPTY);
							_mp.getSlots().get(13).set(ItemStack.EMPTY);
							_mp.getSlots().get(14).set(ItemStack.EMPTY);
							_mp.getSlots().get(15).set(ItemStack.EMPTY);
							_mp.getSlots().get(16).set(ItemStack.EMPTY);
							_mp.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// Damage is 5 per zhuanshu; for example, zhuanshu 3 deals 15 generic
						// damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						// hunpo is set from zuida_hunpo, not reduced from its current value, so
						// with zhuanshu 3 it becomes zuida_hunpo - 30 whatever it was before.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu, or 0 when
	 * the entity is not a player or the open menu is of another kind.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp) {
			ItemStack itemstack = _mp.getSlots().get(sltid).getItem();
			if (itemstack != null)
				return itemstack.getCount();
		}
		return 0;
	}
}
