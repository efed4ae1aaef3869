/*
 * Advances one forging run that is stored in the entity's PLAYER_VARIABLES data, one step per
 * call. While LianGu is set, each call refreshes a short effect and adds 1 to lg_ke. When GuFang
 * is 51, every 20 steps turn into one LianGuJinDu point. At 100 points the run ends and a random
 * roll decides the outcome. On success the product goes to slot 9 and slots 10 to 17 are emptied.
 * On failure the contents of slots 10 to 17 go back to the player, the slots are emptied, and the
 * player takes damage and has hunpo set to a lower value. Every write calls markSyncDirty so the
 * changed variables are flagged for syncing.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ChouPiFeiChongWanChengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens while LianGu is false, so lg_ke and progress stay frozen until it is set
		// again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with ambient and particles off. It is
			// added on the server only, so repeated calls keep it active only while they continue.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call while LianGu is set, even when GuFang is not 51, so it
				// can pass 20 before progress is counted.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// The progress and finish logic below runs only for GuFang equal to 51. For any other
			// value, only the effect and lg_ke change.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 51) {
				// This holds once lg_ke reaches 20, even when a larger step carried it past 20.
				// It must go back to 0 here for the next point to be reached.
				// One progress point takes 20 calls, so 100 points take 2000.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.markSyncDirty();
					}
					{
						// Each point adds exactly 1 and is tested right after, so starting from 0
						// the counter meets the == 100 test exactly on the 100th point.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress, GuFang and LianGu are all reset before the roll. A run therefore ends
				// once whatever the outcome, and later calls stop at the LianGu check.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The chance of success is 0.9 plus 0.005 per liupai_liandao plus 0.01 per
					// LianGuChengGongLv. For example, 4 and 2 give 0.9 + 0.02 + 0.02 = 0.94. Once
					// the two bonuses reach 0.1 together, such as 20 liupai_liandao, the chance is
					// at least 1 and the roll always succeeds.
					if (Math.random() < (0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
						// The product goes to slot 9, or to the player's inventory when slot 9
						// still holds an earlier item.
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							// This block is skipped when the entity is not a player with a
							// MenuAccessor menu, so no product is made at all in that case.
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 9;
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.CHOU_PI_FEI_CHONG.get())).copy();
							_setstack.setCount(1);
							if (((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).getItem().isEmpty())
								((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
							// broadcastChanges sends the changed slot to the client so the product
							// shows up straight away.
							_menu.broadcastChanges();
						}
						// The fixed chat message is sent only on the server side. The false
						// argument puts it in chat rather than the action bar.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
						{
							// Each success adds 1 to liupai_liandao, which raises the success
							// chance of later runs by 0.005.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						// On success, slots 10 to 17 are emptied one by one without returning
						// their contents. Each block sends its change to the client.
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 10;
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							if (_plr.containerMenu instanceof AbstractContainerMenu _datacontainer)
								_datacontainer.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 11;
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							if (_plr.containerMenu instanceof AbstractContainerMenu _datacontainer)
								_datacontainer.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 12;
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							if (_plr.containerMenu instanceof AbstractContainerMenu _datacontainer)
								_datacontainer.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 13;
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							if (_plr.containerMenu instanceof AbstractContainerMenu _datacontainer)
								_datacontainer.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 14;
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							if (_plr.containerMenu instanceof AbstractContainerMenu _datacontainer)
								_datacontainer.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 15;
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							if (_plr.containerMenu instanceof AbstractContainerMenu _datacontainer)
								_datacontainer.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 16;
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							if (_plr.containerMenu instanceof AbstractContainerMenu _datacontainer)
								_datacontainer.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 17;
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							if (_plr.containerMenu instanceof AbstractContainerMenu _datacontainer)
								_datacontainer.broadcastChanges();
						}
					} else {
						// On failure, each of slots 10 to 17 is copied back to the player with its
						// full count. This has to happen before the clearing blocks below, which
						// would otherwise leave nothing to return.
						if (entity instanceof Player _player) {
							ItemStack setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							// The count comes from getAmountInGUISlot, which gives 0 when the
							// entity has no MenuAccessor menu open.
							setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, setstack);
						}
						// The slots are emptied only after every copy has been handed to the
						// player, so the same items are not both returned and kept in the menu.
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 10;
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							if (_plr.containerMenu instanceof AbstractContainerMenu _datacontainer)
								_datacontainer.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 11;
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							if (_plr.containerMenu instanceof AbstractContainerMenu _datacontainer)
								_datacontainer.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 12;
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							if (_plr.containerMenu instanceof AbstractContainerMenu _datacontainer)
								_datacontainer.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 13;
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							if (_plr.containerMenu instanceof AbstractContainerMenu _datacontainer)
								_datacontainer.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 14;
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							if (_plr.containerMenu instanceof AbstractContainerMenu _datacontainer)
								_datacontainer.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 15;
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							if (_plr.containerMenu instanceof AbstractContainerMenu _datacontainer)
								_datacontainer.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 16;
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							if (_plr.containerMenu instanceof AbstractContainerMenu _datacontainer)
								_datacontainer.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							AbstractContainerMenu _menu = _plr.containerMenu;
							int _slotid = 17;
							ItemStack _setstack = ItemStack.EMPTY;
							((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(_slotid).set(_setstack);
							if (_plr.containerMenu instanceof AbstractContainerMenu _datacontainer)
								_datacontainer.broadcastChanges();
						}
						// Generic damage is zhuanshu times 5. For example, zhuanshu 2 deals 10
						// damage, and zhuanshu 0 deals none.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							// hunpo is overwritten, not reduced. It becomes zuida_hunpo minus
							// zhuanshu times 10, so with zuida_hunpo 100 and zhuanshu 2 it is 80
							// whatever it was before. No lower limit is applied.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						// The failure chat message is shown after the damage and the hunpo change,
						// and only on the server side.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the stack size in the given slot of the open MenuAccessor menu. It returns 0 when
	 * the entity is not a player, when a different menu is open, or when the slot's stack is null.
	 * An empty slot reads as an empty stack, whose count is 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		return 0;
	}
}
