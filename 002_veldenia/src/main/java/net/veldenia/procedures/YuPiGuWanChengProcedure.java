/*
 * Advances a timed refining process kept in the player's attached variables and settles its
 * outcome. Each call while LianGu is set renews a short effect and counts up lg_ke. While GuFang
 * is 7, every 20 counted calls raise LianGuJinDu by one, and at 100 the flags are cleared and a
 * random roll decides the result. On success YU_PI_GU goes to menu slot 9 and slots 10 to 17 are
 * emptied. On failure those slots' contents go back to the player, who takes damage and has hunpo
 * reset, with getAmountInGUISlot supplying the stack sizes.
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

public class YuPiGuWanChengProcedure {
	/**
	 * Starting from lg_ke 0 and LianGuJinDu 0, a full refine takes 20 × 100 = 2000 calls with
	 * LianGu set and GuFang at 7.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with ambient and visible both false, so it
			// runs out unless calls keep adding it again. It is added on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts up on every call while LianGu is set, whatever GuFang holds. A
				// value already at 20 or more when GuFang becomes 7 therefore triggers a progress
				// step on the first such call.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Progress and completion run only for GuFang 7; for any other value the call ends
			// after the counter increment.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 7) {
				// every 20 ticks the refinement progress advances by one
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting lg_ke means the next progress step again needs 20 calls. lg_ke
						// going from 19 to 20 gives 20 / 20 >= 1 here.
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// One progress step. Because lg_ke was reset just above, at most one step
						// happens per call.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion fires only when LianGuJinDu equals 100 exactly, checked right after
				// the step that may have reached it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Progress, GuFang and LianGu are all reset before the roll, so later
						// calls skip this whole block and the outcome is decided once.
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// success chance grows with refinement path and success-rate bonus
					if (Math.random() < (0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
						// Slot 9 receives the product only when empty; otherwise the product goes
						// to the player's inventory. This placement and the clearing below need a
						// MenuAccessor menu to be open, and without one this branch gives no item
						// and clears nothing.
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_PI_GU.get()).copy();
							_setstack.setCount(1);
							if (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(9).getItem().isEmpty())
								((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
							// broadcastChanges sends the changed slot contents to the client now,
							// before the next slot is touched.
							_plr.containerMenu.broadcastChanges();
						}
						// Slots 10 to 17 are set to empty one by one, removing the ingredients
						// that went into the refine.
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						// The false argument sends the message to chat rather than the action bar;
						// it is only sent on the server side.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success raises liupai_liandao by one, which adds 0.005 to the
							// chance of every later roll.
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
					} else {
						// failure: return the ingredients from slots 10-17 to the player
						if (entity instanceof Player _player) {
							// Each slot's stack is copied before the slots are cleared further
							// down. Clearing first would hand back empty stacks. With no
							// MenuAccessor menu open, the copy is of ItemStack.EMPTY.
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10).getItem() : ItemStack.EMPTY)
									.copy();
							// The count comes from getAmountInGUISlot reading the same slot, so
							// the copy keeps the slot's stack size.
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// Clearing starts only after all eight returns, so each ingredient ends up
						// with the player and is not also left in the menu.
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						// Damage scales with zhuanshu: zhuanshu 3 deals 3 × 5 = 15 generic damage,
						// and zhuanshu 0 deals none.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set from zuida_hunpo, not reduced from its current value.
							// zuida_hunpo 100 with zhuanshu 3 leaves hunpo at 100 − 30 = 70,
							// whatever it held before.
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
	 * Returns the stack size in slot sltid of the open MenuAccessor menu. It returns 0 when the
	 * entity is not a player or another kind of menu is open, and an empty slot also gives 0
	 * through the empty stack's count.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
