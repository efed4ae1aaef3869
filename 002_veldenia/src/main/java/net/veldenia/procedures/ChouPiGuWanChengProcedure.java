/*
 * Advances a per-player crafting process that is kept in the PlayerVariables attachment and is
 * meant to be called over and over. While LianGu is true, each call applies LIAN_GU_ZHONG and
 * raises lg_ke; while GuFang is 50, each 20 of lg_ke become one point of LianGuJinDu. At 100
 * points the process resets and a random roll decides the outcome. A pass puts one CHOU_PI_GU into
 * menu slot 9 or the inventory and consumes slots 10–17. A fail returns the items in slots 10–17
 * to the player, deals damage and resets hunpo. Every write to the attachment is followed by
 * markSyncDirty.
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
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ChouPiGuWanChengProcedure {
	/**
	 * world is only used to look up the GENERIC damage type on the failing branch; entity must
	 * carry the PLAYER_VARIABLES attachment.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// Lasts 10 ticks at amplifier 0, with no ambient flag and no particles, and is only
			// added server-side, so it stays active only while calls keep coming within 10 ticks.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// The attachment object is both read and written here, and markSyncDirty flags it
				// so the change is synced.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 50) {
				// True once lg_ke reaches 20. Progress therefore rises once per 20 calls, and
				// lg_ke restarts from 0. lg_ke also rises while GuFang is not 50, so the first
				// step may come sooner.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke >= 20) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Exact match on 100, which from 0 takes 100 steps, that is 2000 calls with GuFang
				// at 50.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Reset before the roll, so one completion yields exactly one roll; the
						// next cycle also needs LianGu set true again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Pass chance is 0.9 + liupai_liandao*0.005 + LianGuChengGongLv*0.01; for
					// example 4 and 2 give 0.9 + 0.02 + 0.02 = 0.94, and liupai_liandao of 20
					// alone makes it 1.0, so the roll always passes.
					if ((Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
						// The item is only placed when the open menu is a MenuAccessor; slot 9 is
						// filled only if empty, otherwise the item goes to the player's inventory.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.CHOU_PI_GU.get()).copy();
							_setstack.setCount(1);
							if (_menu.getSlots().get(9).getItem().isEmpty())
								_menu.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// Pushes the slot change to the client.
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each pass raises future pass chance by 0.005.
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1.0;
							_vars.markSyncDirty();
						}
						// Slots 10–17 are cleared without being returned, so their contents are
						// consumed by the pass.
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
						if (entity instanceof Player _player) {
							// Copies slot 10 with its own count; with no MenuAccessor open this
							// yields EMPTY with count 0, so nothing useful is given.
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// Must run after all eight copies above; clearing first would return empty
						// stacks.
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
						// Damage is zhuanshu*5, so zhuanshu 3 deals 15.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// An assignment, not a subtraction from the current value: with
							// zuida_hunpo 100 and zhuanshu 3, hunpo becomes 70 whatever it was.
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

	/**
	 * Returns the stack count in menu slot sltid, or 0 when entity is not a player or its open
	 * menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
