/*
 * Advances a timed process kept in the entity's PLAYER_VARIABLES data while its LianGu flag is
 * set, and settles it when progress is full. Each such call refreshes a hidden LIAN_GU_ZHONG
 * effect and adds 1 to lg_ke; with GuFang at 4, every 20 counts become one point of LianGuJinDu.
 * At 100 points the state is reset and a random roll decides: success puts one SHI_PI_GU in menu
 * slot 9 and raises liupai_liandao, failure returns the items in slots 10 to 17 to the player,
 * deals damage and lowers hunpo. Both outcomes empty slots 10 to 17 and post a chat message.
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

import java.util.concurrent.atomic.AtomicReference;

public class ShiPiGuwanchengProcedure {
	/**
	 * world is used only to look up the generic damage type on failure; the entity must carry
	 * PLAYER_VARIABLES data, which is read and written throughout.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// With LianGu false the call does nothing, so lg_ke and progress stay where they are until
		// the flag is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect is added only on the logical server, for 10 ticks at amplifier 0 with
			// ambient and particles off; being re-added on each call keeps it active only while
			// calls keep coming.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is set, even when GuFang is not 4; it is
				// reset to 0 only inside the GuFang branch below.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				// Every write to the player data in this method is followed by markSyncDirty,
				// which flags the changed data for syncing.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only GuFang 4 turns lg_ke into progress; for any other value LianGuJinDu never
			// moves, so the outcome below is never reached.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 4) {
				// This holds once lg_ke reaches 20. Progress
				// therefore grows by 1 every 20 calls, and lg_ke restarts at 0 each time.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						// With both counters starting at 0, LianGuJinDu reaches 1 on the 20th call
						// and 100 on the 2000th.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// The test is exact equality, reached by whole steps of 1 from 0; it runs on the
				// same call that may have just raised progress, so the 100th point settles at
				// once.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Progress, GuFang and LianGu are reset before the roll, so both outcomes
						// end the process and later calls do nothing until LianGu is set again.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// Success chance is 0.9 plus 0.005 per liupai_liandao plus 0.01 per
					// LianGuChengGongLv: with 10 and 2 that is 0.9 + 0.05 + 0.02 = 0.97, and once
					// the sum reaches 1 the roll always succeeds, since Math.random() stays below
					// 1. liupai_liandao is read here before the success branch raises it.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
							// The product goes into slot 9 only if that slot is empty; otherwise
							// it is given to the player, into the inventory or dropped at the
							// player when it does not fit.
							int sltid = 9;
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHI_PI_GU.get())).copy();
							_setstack.setCount(1);
							if (_mt.getSlots().get(sltid).getItem().isEmpty())
								_mt.getSlots().get(sltid).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// broadcastChanges sends the slot 9 change to the client before the
							// rest of the branch runs.
							_player.containerMenu.broadcastChanges();
						}
						// The message is sent only from the server side; false puts it in chat
						// rather than the action bar.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							// Each success adds 1 to liupai_liandao, which raises the chance of
							// later rolls by 0.005.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// On success slots 10 to 17 are emptied without being returned, so their
						// contents are used up.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(10).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(11).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(12).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(13).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(14).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(15).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(16).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(17).set(ItemStack.EMPTY);
						// One broadcast after all eight clears sends them to the client together.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							_player.containerMenu.broadcastChanges();
					} else {
						// On failure each of slots 10 to 17 is copied with its full count and
						// given back before any slot is cleared; clearing first would leave only
						// empty stacks to return.
						if (entity instanceof Player _player) {
							ItemStack _setstack = new Object() {
								public ItemStack getItemStack(int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
										_retval.set(_mt.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(10).copy();
							// getAmountInGUISlot reads the same slot's count, so the copy carries
							// the whole stack; an empty slot yields a count of 0.
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new Object() {
								public ItemStack getItemStack(int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
										_retval.set(_mt.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(11).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new Object() {
								public ItemStack getItemStack(int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
										_retval.set(_mt.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(12).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new Object() {
								public ItemStack getItemStack(int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
										_retval.set(_mt.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(13).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new Object() {
								public ItemStack getItemStack(int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
										_retval.set(_mt.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(14).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new Object() {
								public ItemStack getItemStack(int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
										_retval.set(_mt.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(15).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new Object() {
								public ItemStack getItemStack(int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
										_retval.set(_mt.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(16).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new Object() {
								public ItemStack getItemStack(int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
										_retval.set(_mt.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(17).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// The slots are cleared only after all eight copies have been handed over.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(10).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(11).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(12).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(13).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(14).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(15).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(16).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(17).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							_player.containerMenu.broadcastChanges();
						// Damage is 5 per zhuanshu, of the generic type: zhuanshu 2 deals 10.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							// hunpo is set from zuida_hunpo rather than lowered from its current
							// value: with zuida_hunpo 100 and zhuanshu 2 it becomes 100 - 20 = 80,
							// whatever hunpo was before.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// The failure message follows the same rule as the success one: server
						// side only, shown in chat.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the open menu, or 0 when the entity is not a
	 * player or the menu is not a MenuAccessor; an empty slot also gives 0, since an empty stack
	 * reports a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
			ItemStack stack = _menuAcc.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
