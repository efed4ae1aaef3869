/*
 * Advances a per-player refining process by one step per call and settles it once progress reaches
 * 100. The state lives in the player's PLAYER_VARIABLES: LianGu marks a running process, lg_ke
 * counts calls, LianGuJinDu counts progress points, and GuFang must equal 140 for progress to
 * count. On completion a random roll decides the outcome. Success puts one XINGGUANGGU into slot 9
 * of the open menu. Failure returns the contents of slots 10 to 17, hurts the player and resets
 * hunpo. Slots 10 to 17 are cleared either way, and getAmountInGUISlot supplies the slot counts
 * for the returns.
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

public class XiangguangguwanchengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing below happens unless LianGu is true.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect is added again on each call with a 10-tick duration, amplifier 0 and both
			// flags false, so it lapses within 10 ticks of the last call. It is added only on the
			// server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows on every call while LianGu is true, even when GuFang is not 140.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 140) {
				// Fires once lg_ke reaches 20, then resets lg_ke to 0. Starting from 0 that is
				// every 20th call, so 100 progress points take 2000 calls.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress rises by exactly one per step, so the equality check is met at 100. The
				// flags are reset before the roll, so the process ends whether the roll succeeds
				// or fails.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Math.random returns a value in [0, 1), so the success chance is 0.9, plus
					// 0.005 per liupai_liandao, plus 0.01 per LianGuChengGongLv. For example, 4
					// and 2 give 0.9 + 0.02 + 0.02 = 0.94, and any total of 1 or more always
					// succeeds.
					if (Math.random() < 0.9 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
						// The output goes into slot 9 only if that slot is empty, and otherwise to
						// the player's inventory. If the open menu is not a MenuAccessor, no
						// output is placed or given.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XINGGUANGGU.get()).copy();
							_setstack.setCount(1);
							if (_menuAccess.getSlots().get(9).getItem().isEmpty())
								_menuAccess.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success raises liupai_liandao by one, which adds 0.005 to the
							// chance of later rolls.
							_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						// Clearing slots 10 to 17 consumes the ingredients, and broadcastChanges
						// sends the new slot contents to the client.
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
						// On failure, the contents of slots 10 to 17 are copied and handed back
						// before those slots are cleared. Clearing first would leave only empty
						// copies to return.
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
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
						// Damage scales with zhuanshu: zhuanshu 3 deals 15 generic damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set, not reduced. With zuida_hunpo 100 and zhuanshu 3 it
							// becomes 70, whatever its previous value.
							_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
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
	 * Returns the stack count in the given slot of the player's open menu, and an empty slot gives
	 * 0. It also returns 0 when the entity is not a player or the menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack retval = (_menu.getSlots().get(sltid).getItem());
			if (retval != null) {
				return retval.getCount();
			}
		}
		return 0;
	}
}
