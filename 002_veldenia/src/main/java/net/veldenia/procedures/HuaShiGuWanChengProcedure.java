/*
 * Drives a timed job kept in the entity's PLAYER_VARIABLES attachment, and is meant to be called
 * repeatedly with the same entity. While LianGu is set, each call refreshes a short effect and
 * counts lg_ke up. When GuFang is 8 that count feeds LianGuJinDu, and once LianGuJinDu hits 100
 * the job ends and a random roll decides the outcome. Success puts one HUA_SHI_GU into the open
 * menu and wipes slots 10 to 17; failure returns those slots' items to the player, wipes them,
 * hurts the entity and resets hunpo. Every write to the attachment is followed by markSyncDirty.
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

public class HuaShiGuWanChengProcedure {
	/**
	 * Returns at once for a null entity; world is used only to look up the generic damage type on
	 * failure.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing below runs while LianGu is false, so clearing it at completion stops the job
		// until something sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts only 10 ticks at amplifier 0 with the ambient and visible flags
			// off, so it lapses unless calls keep reapplying it; it is added on the server side
			// only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is set, whatever GuFang holds.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 8 moves the job forward; other values leave LianGuJinDu and the
			// completion check untouched.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 8) {
				// every 20 ticks the refining progress advances by one
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / (20.0)) == 1) {
					{
						// The test holds only when lg_ke equals exactly 20, and resetting it to 0
						// here restarts the count, so from lg_ke 0 LianGuJinDu rises by one per 20
						// calls.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Runs in the same call as the increment, so the call that brings LianGuJinDu to
				// 100 also finishes the job; from a zeroed state that is the 2000th call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// LianGuJinDu, GuFang and LianGu are all reset before the roll, so later
						// calls do nothing until LianGu is set again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						// The roll below reads liupai_liandao and LianGuChengGongLv, which are not
						// reset: liupai_liandao 4 and LianGuChengGongLv 2 give a threshold of 0.9
						// + 0.02 + 0.02 = 0.94, and at 1 or more every roll succeeds because
						// Math.random stays below 1.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// success chance grows with refining path level and success-rate bonus
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						// The product goes to slot 9, or to the player's inventory when slot 9
						// still holds an earlier item. The slot indices up to 17 assume the open
						// menu has at least 18 slots.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// A fresh one-item stack; slot 9 receives it only when empty,
							// otherwise giveItemToPlayer hands it over.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.HUA_SHI_GU.get()).copy();
							_setstack.setCount(1);
							if (_menu.getSlots().get(9).getItem().isEmpty())
								_menu.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// broadcastChanges pushes the changed slots to the client side of the
							// menu.
							_player.containerMenu.broadcastChanges();
						}
						// Sent as a chat line, since the overlay flag is false, and on the server
						// only.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
						{
							// Bumped after the roll, so it raises the threshold only for later
							// runs.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						// The inputs are consumed by overwriting slots 10 to 17 with EMPTY; no
						// count is kept.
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
						// on failure the ingredients in slots 10-17 are handed back to the player
						if (entity instanceof Player) {
							// Each block copies a slot's stack and sets its count from
							// getAmountInGUISlot, so the copy matches the slot. These copies must
							// be taken before the slots are emptied below, or every one would be
							// empty. Without an open MenuAccessor the copy is EMPTY with count 0.
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRange ? _mRange.getSlots().get(10).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRange ? _mRange.getSlots().get(11).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRange ? _mRange.getSlots().get(12).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRange ? _mRange.getSlots().get(13).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRange ? _mRange.getSlots().get(14).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRange ? _mRange.getSlots().get(15).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRange ? _mRange.getSlots().get(16).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRange ? _mRange.getSlots().get(17).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
						}
						// Same clearing as on success, done only after all eight copies have been
						// handed over.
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
						// Damage scales with zhuanshu: zhuanshu 3 gives 15 points of generic
						// damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set from zuida_hunpo, not from its current value:
							// zuida_hunpo 100 and zhuanshu 3 give hunpo 70, whatever it held
							// before.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						// The second literal message, again sent on the server side only.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					}
				}
			}
		}
	}

	/**
	 * Reads the count in slot sltid of the player's open menu. Gives 0 when the entity is not a
	 * player, when the open menu is not a MenuAccessor, or when the slot's stack is null.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plrSlotCount && _plrSlotCount.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCount) {
			ItemStack _stk = _mSlotCount.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
