/*
 * Advances a timed refining run kept in the player's PLAYER_VARIABLES attachment and settles its
 * outcome when the run finishes. Each call while LianGu is true re-adds a short LIAN_GU_ZHONG
 * effect and raises lg_ke. Only while GuFang is 623 does that counter become LianGuJinDu steps, at
 * 20 calls per step. At 100 steps the run state is reset and a random roll picks the result:
 * success puts one DING_GU in menu slot 9 or the inventory and empties slots 10–17, while failure
 * hands slots 10–17 back to the player, damages them and sets hunpo. Slot work needs the player's
 * open container to be a VeldeniaModMenus.MenuAccessor; without one, slot reads fall back to empty
 * stacks and slot writes are skipped.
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

public class Dinggu1gufang3Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing below runs while LianGu is false, so clearing it at the end of a run stops all
		// later calls from changing anything.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect is added only on the logical server, with a 10-tick duration and
			// amplifier 0. Because it is re-added on every call, it runs out 10 ticks after calls
			// stop adding it.
			if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises on every call while LianGu holds, even when GuFang is not 623, and
				// it is reset only inside the 623 branch below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Only a GuFang of exactly 623 drives progress; any other value leaves LianGuJinDu
			// unchanged.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 623.0) {
				// Every 20 ticks the refining progress advances by one step
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0 >= 1.0) {
					{
						// The check above passes once the counter reaches 20, and it restarts at 0
						// each time. 100 progress steps therefore take 20 × 100 = 2000 calls.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// The exact comparison holds because LianGuJinDu moves in whole steps of 1.0 and
				// is set back to 0 here, so counting up from 0 it lands on 100.0 exactly.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						// The run state is cleared before the roll, so each finished run gets
						// exactly one roll. With LianGu now false, later calls return without
						// effect.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Success chance grows with refining experience and the success-rate bonus
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						// The product goes to slot 9, or to the player's inventory when slot 9
						// still holds an earlier item. This is skipped if the player has no
						// MenuAccessor menu open.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.DING_GU.get()).copy();
							_setstack.setCount(1);
							if (menuAccessor.getSlots().get(9).getItem().isEmpty())
								menuAccessor.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							// broadcastChanges sends the changed slot contents to the player's
							// client copy of the menu.
							player.containerMenu.broadcastChanges();
						}
						// Only the logical server displays the message.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success adds 1 to liupai_liandao, which lifts the next roll's
							// chance by 0.005. For example, liupai_liandao 10 and
							// LianGuChengGongLv 5 give 0.9 + 0.05 + 0.05 = 1.0. Since
							// Math.random() is always below 1.0, every roll then succeeds.
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1.0;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							// Emptying slots 10 to 17 uses up the ingredients after a success;
							// nothing from them is returned.
							menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
					} else {
						{
							if (entity instanceof Player player) {
								// On failure, each of slots 10 to 17 is copied with its full count
								// and given to the player. Without a MenuAccessor menu, the copy
								// is an empty stack with count 0.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
						}
						{
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
						}
						{
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
						}
						{
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
						}
						{
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
						}
						{
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
						}
						{
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
						}
						{
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
						}
						// The slots are emptied only after all eight copies have been handed out.
						// Clearing them first would make every copy empty.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
						// Damage scales with zhuanshu: zhuanshu 2 deals 2 × 5 = 10 generic damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set from zuida_hunpo rather than lowered from its current
							// value. For example, zuida_hunpo 100 with zhuanshu 2 gives 100 − 20 =
							// 80, whatever hunpo was before.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
				}
			}
		}
	}

	// Count of the stack in the given slot of the player's open menu, or 0
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack itemstack = menuAccessor.getSlots().get(sltid).getItem();
			if (itemstack != null)
				return itemstack.getCount();
		}
		return 0;
	}
}
