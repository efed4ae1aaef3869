/*
 * Advances a per-player refining job stored in PLAYER_VARIABLES and settles it when it completes.
 * While LianGu is set, each call renews a short LIAN_GU_ZHONG effect and counts lg_ke up. With
 * GuFang at 2, every 20 counts raise LianGuJinDu by one, and at 100 the job resets and a random
 * roll decides the outcome. Success places one HEI_SHI_GU in menu slot 9 or the inventory and
 * raises liupai_liandao. Failure deals damage, sets hunpo and returns the items in slots 10–17.
 * Both outcomes empty slots 10–17 of a MenuAccessor menu.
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

public class HeiShiGuLianZhiChengGongProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with no ambient flag or particles, so it stays on only
			// while this is called again within that span. It is added only on the server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1);
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 2) {
				// every 20 ticks the refining progress advances by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						// Starting from LianGuJinDu 0, reaching 100 takes 100 × 20 = 2000 calls
						// with LianGu set and GuFang at 2.
						_vars.LianGuJinDu = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1);
						_vars.markSyncDirty();
					}
				}
				// The test is for exactly 100. The job state is cleared before the roll, so LianGu
				// is already false and the outcome is decided once per job.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The success chance is 0.9, plus 0.005 per liupai_liandao, plus 0.01 per
					// LianGuChengGongLv. For example, liupai_liandao 4 and LianGuChengGongLv 2
					// give 0.9 + 0.02 + 0.02 = 0.94. Once the sum reaches 1, as with
					// liupai_liandao 20 and the other at 0, Math.random() is always below it and
					// the roll always succeeds.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. It is placed only if the player still
							// has this kind of menu open.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.HEI_SHI_GU.get()).copy();
							_setstack.setCount(1);
							if (_mSlot.getSlots().get(9).getItem().isEmpty())
								_mSlot.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success raises liupai_liandao by one, which lifts the chance of
							// later rolls by 0.005.
							_vars.liupai_liandao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1);
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot) {
							// Slots 10–17 are emptied without handing their items back, so the
							// materials are spent on success.
							_mSlot.getSlots().get(10).set(ItemStack.EMPTY);
							_mSlot.getSlots().get(11).set(ItemStack.EMPTY);
							_mSlot.getSlots().get(12).set(ItemStack.EMPTY);
							_mSlot.getSlots().get(13).set(ItemStack.EMPTY);
							_mSlot.getSlots().get(14).set(ItemStack.EMPTY);
							_mSlot.getSlots().get(15).set(ItemStack.EMPTY);
							_mSlot.getSlots().get(16).set(ItemStack.EMPTY);
							_mSlot.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						// Damage scales with zhuanshu: zhuanshu 3 deals 15 generic damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set outright, not reduced from its current value. With
							// zuida_hunpo 100 and zhuanshu 3, hunpo ends at 70.
							_vars.hunpo = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// on failure the materials in slots 10-17 are handed back to the player
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(10).getItem() : ItemStack.EMPTY).copy());
							// The copy already carries the slot's count, so re-reading it through
							// getAmountInGUISlot gives the same number. An empty slot yields an
							// empty copy.
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11 ? _menu11.getSlots().get(11).getItem() : ItemStack.EMPTY).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14 ? _menu14.getSlots().get(12).getItem() : ItemStack.EMPTY).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17 ? _menu17.getSlots().get(13).getItem() : ItemStack.EMPTY).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20 ? _menu20.getSlots().get(14).getItem() : ItemStack.EMPTY).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23 ? _menu23.getSlots().get(15).getItem() : ItemStack.EMPTY).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26 ? _menu26.getSlots().get(16).getItem() : ItemStack.EMPTY).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu29 ? _menu29.getSlots().get(17).getItem() : ItemStack.EMPTY).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// This clearing must follow the eight hand-backs above. Emptying the slots
						// first would make every copy empty, and the materials would be lost.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot) {
							_mSlot.getSlots().get(10).set(ItemStack.EMPTY);
							_mSlot.getSlots().get(11).set(ItemStack.EMPTY);
							_mSlot.getSlots().get(12).set(ItemStack.EMPTY);
							_mSlot.getSlots().get(13).set(ItemStack.EMPTY);
							_mSlot.getSlots().get(14).set(ItemStack.EMPTY);
							_mSlot.getSlots().get(15).set(ItemStack.EMPTY);
							_mSlot.getSlots().get(16).set(ItemStack.EMPTY);
							_mSlot.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player or another menu is open. sltid must be a valid
	 * index of getSlots().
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
