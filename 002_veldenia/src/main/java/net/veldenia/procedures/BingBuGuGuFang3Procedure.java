/*
 * Runs one step of a crafting process whose whole state lives in the entity's PLAYER_VARIABLES
 * data, and settles the result against the open menu's slots once the process completes. Each call
 * while LianGu is true refreshes a short effect and adds 1 to lg_ke. While GuFang is 403, each 20
 * of those calls become one point of LianGuJinDu. At 100 points the state is reset and a random
 * roll either puts one BING_BU_GU in slot 9 and consumes slots 10–17, or hurts the entity, sets
 * hunpo and hands slots 10–17 back before clearing them. Slot work happens only when the player's
 * open container is a VeldeniaModMenus.MenuAccessor.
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

public class BingBuGuGuFang3Procedure {
	/**
	 * Meant to be called repeatedly, since nothing is kept between calls except the attached data.
	 * Returns at once for a null entity or when LianGu is false.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true) {
			// The effect lasts 10 ticks at amplifier 0 with the ambient and visible flags off, and
			// is added only on the logical server; re-adding it on each call keeps it running
			// while calls arrive at least every 10 ticks.
			if (entity instanceof LivingEntity _entLvlSet0 && !_entLvlSet0.level().isClientSide())
				_entLvlSet0.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is true, even when GuFang is not 403. It
				// can therefore be far above 20 when GuFang later matches, and that first matching
				// call resets it and awards only one point.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				// Every write in this method follows the same steps: fetch the attached
				// PlayerVariables, change one field, then call markSyncDirty on it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = _setval;
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 403) {
				// Dividing by 20 and testing >= 1 is the same as lg_ke >= 20: lg_ke 19 gives 0.95
				// and waits, and lg_ke 20 gives 1.0 and converts to one point. At one point per 20
				// calls, going from 0 to 100 takes 2000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) / 20 >= 1) {
					{
						double _setval = 0;
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = _setval;
						_vars.markSyncDirty();
					}
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = _setval;
						_vars.markSyncDirty();
					}
				}
				// Exact equality is tested, so the value has to land on 100; within this method it
				// only rises in steps of 1 and resets to 0.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// LianGuJinDu, GuFang and LianGu are all cleared before the roll, so the
						// outcome below runs once, and later calls stop at the LianGu check until
						// it is set again.
						double _setval = 0;
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = _setval;
						_vars.markSyncDirty();
					}
					{
						double _setval = 0;
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = _setval;
						_vars.markSyncDirty();
					}
					{
						boolean _setval = false;
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = _setval;
						_vars.markSyncDirty();
					}
					// The chance starts at 0.9 and gains 0.005 per liupai_liandao and 0.01 per
					// LianGuChengGongLv: with 4 and 2 it is 0.9 + 0.02 + 0.02 = 0.94.
					// Math.random() stays below 1, so any total of 1 or more, such as
					// liupai_liandao at 20 alone, always succeeds.
					if (Math.random() < 0.9 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
						// The product goes to slot 9, or to the player's inventory when slot 9
						// still holds an earlier item.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_BU_GU.get()).copy();
							_setstack.setCount(1);
							if (_menu.getSlots().get(9).getItem().isEmpty())
								_menu.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// broadcastChanges sends the changed slot contents to the client.
							_player.containerMenu.broadcastChanges();
						}
						// A fixed chat message goes to the player, sent only from the server side.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							// Each success adds 1 to liupai_liandao, which raises the chance of
							// the next roll by 0.005.
							double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 1;
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_liandao = _setval;
							_vars.markSyncDirty();
						}
						// On success the contents of slots 10–17 are deleted without being
						// returned to the player.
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
						// Damage is 5 per zhuanshu of the generic damage type, so zhuanshu 3 deals
						// 15.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 5));
						{
							// hunpo is set outright, not reduced, to zuida_hunpo minus 10 per
							// zhuanshu: with zuida_hunpo 100 and zhuanshu 3 it becomes 70,
							// whatever it held before.
							double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = _setval;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						if (entity instanceof Player _player) {
							// Each of slots 10–17 is copied and given to the player before any
							// slot is cleared. The order matters, because the copies have to be
							// taken before the clearing block below empties those slots.
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
							// The count is read again through getAmountInGUISlot and is 0 when no
							// MenuAccessor menu is open.
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// The slots are cleared only after all eight have been handed back.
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
					}
				}
			}
		}
	}

	/**
	 * Returns the stack count in the given menu slot, or 0 when the entity is not a player or its
	 * open container is not a MenuAccessor.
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
