/*
 * Runs a refining process kept in the entity's player variables, one step per call, and settles it
 * at the end. While LianGu is set, each call refreshes a short effect and raises the counter
 * lg_ke. With GuFang at 321, that counter feeds the progress value LianGuJinDu. At progress 100
 * the process state is reset and one random roll picks the outcome. Success puts one
 * XIONG_SHOU_YIN_XIE_GU in slot 9 and clears slots 10–17; failure hands slots 10–17 back to the
 * player, deals damage and lowers hunpo. All slot work needs the player's open menu to be a
 * VeldeniaModMenus.MenuAccessor.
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

public class YizhuanXSYXgu2Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null) {
			return;
		}
		// Both endings set LianGu to false below, so later calls stop here until something sets it
		// again.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			if (entity instanceof LivingEntity _entity) {
				// The effect lasts 10 ticks with amplifier 0, and the two false flags turn off
				// ambient mode and particles; it is added on the server only and is renewed on
				// each call while the process runs.
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				// getData hands back the attachment object itself, so writing to _vars changes the
				// stored value.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises on every call, even when GuFang is not 321, so it may already be
				// past 20 when the check below first runs; the >= test still catches that.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) + 1;
				_vars.markSyncDirty();
			}
			// Only a GuFang of 321 drives progress; any other value leaves LianGuJinDu and the
			// ending untouched.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang) == 321) {
				// This is true once lg_ke reaches 20. Because lg_ke is reset
				// at once, LianGuJinDu rises by 1 every 20 calls, so reaching 100 takes 2000
				// calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) / 20 >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) + 1;
						_vars.markSyncDirty();
					}
				}
				// This is tested on every call, not only right after an increment, so a stored
				// value of 100 settles the process on the next call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) == 100) {
					{
						// The three resets come before the roll, so both outcomes leave LianGu
						// false and the process cannot settle twice.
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
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The success chance is 0.9 plus 0.005 per liupai_liandao plus 0.01 per
					// LianGuChengGongLv; for example 4 and 2 give 0.9 + 0.02 + 0.02 = 0.94.
					// Math.random() is below 1, so a total of 1 or more, such as liupai_liandao
					// 20, always succeeds.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv) * 0.01) {
						// If the mod menu is not open, no product is placed, but the message and
						// the liupai_liandao gain below still happen.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots) {
							ItemStack _setstack = new ItemStack((VeldeniaModItems.XIONG_SHOU_YIN_XIE_GU.get())).copy();
							_setstack.setCount(1);
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (guiSlots.getSlots().get(9).getItem().isEmpty())
								guiSlots.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// broadcastChanges sends the changed slot contents of the menu to the
							// client.
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player) {
							// This fixed chat message goes out from the server only; false puts it
							// in chat rather than the action bar.
							if (!_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success raises liupai_liandao by 1, which adds 0.005 to later
							// success chances.
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) + 1;
							_vars.markSyncDirty();
						}
						// On success the inputs in slots 10–17 are cleared and not returned.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots) {
							guiSlots.getSlots().get(10).set(ItemStack.EMPTY);
							guiSlots.getSlots().get(11).set(ItemStack.EMPTY);
							guiSlots.getSlots().get(12).set(ItemStack.EMPTY);
							guiSlots.getSlots().get(13).set(ItemStack.EMPTY);
							guiSlots.getSlots().get(14).set(ItemStack.EMPTY);
							guiSlots.getSlots().get(15).set(ItemStack.EMPTY);
							guiSlots.getSlots().get(16).set(ItemStack.EMPTY);
							guiSlots.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						// On failure each of slots 10–17 is copied and given back to the player.
						// This has to happen before the slots are cleared below, or only empty
						// stacks would be copied.
						if (entity instanceof Player) {
							ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots ? guiSlots.getSlots().get(10).getItem() : ItemStack.EMPTY)).copy();
							// The count comes from getAmountInGUISlot on the same slot, so it
							// equals the copied stack's own count. Without the mod menu both sides
							// give an empty stack and 0.
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots ? guiSlots.getSlots().get(11).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots ? guiSlots.getSlots().get(12).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots ? guiSlots.getSlots().get(13).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots ? guiSlots.getSlots().get(14).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots ? guiSlots.getSlots().get(15).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots ? guiSlots.getSlots().get(16).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots ? guiSlots.getSlots().get(17).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots) {
							guiSlots.getSlots().get(10).set(ItemStack.EMPTY);
							guiSlots.getSlots().get(11).set(ItemStack.EMPTY);
							guiSlots.getSlots().get(12).set(ItemStack.EMPTY);
							guiSlots.getSlots().get(13).set(ItemStack.EMPTY);
							guiSlots.getSlots().get(14).set(ItemStack.EMPTY);
							guiSlots.getSlots().get(15).set(ItemStack.EMPTY);
							guiSlots.getSlots().get(16).set(ItemStack.EMPTY);
							guiSlots.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// Damage is zhuanshu × 5 from a generic damage source; for example
						// zhuanshu 1 deals 5.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set outright, not lowered from its current value:
							// zuida_hunpo minus zhuanshu × 10, so 100 and 1 give 90.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo) - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10);
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player) {
							if (!_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open mod menu. A non-player or another
	 * menu gives 0, and an empty slot gives 0 through the empty stack's count.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
