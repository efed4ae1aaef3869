/*
 * Runs one step of a refinement for an entity whose LianGu flag is set. Each call refreshes a
 * short effect and counts up lg_ke, and while GuFang is 12 every 20 counts become one LianGuJinDu
 * progress point. At 100 points the refinement state is cleared and a random roll decides the
 * outcome. On success the product goes into menu slot 9 and ingredient slots 10-17 are emptied. On
 * failure those ingredients go back to the player, the slots are emptied, and the entity is hurt
 * and its hunpo lowered. All state lives in the PLAYER_VARIABLES attachment, and every write is
 * followed by markSyncDirty.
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

public class JiuNangHuaGuWanChengProcedure {
	/**
	 * Entities that are not players still get the counters, damage and hunpo change, because only
	 * the menu, item and message steps are guarded by Player checks.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with ambient and visible both false, and
			// is added only on the server side, so it stays active only while later calls keep
			// renewing it.
			if (entity instanceof LivingEntity _livingEntity)
				if (!_livingEntity.level().isClientSide())
					_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows on every call while LianGu is set, even when GuFang is not 12; only
				// the branch below resets it.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 12) {
				// Integer or not, this is lg_ke >= 20. Starting from lg_ke 0, the 20th call gives
				// 20 / 20 = 1, so lg_ke drops to 0 and progress gains a point; 100 points then
				// take 2000 qualifying calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20) >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The finish branch runs only when progress equals exactly 100.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// State is cleared before the roll, so the next call sees LianGu false and
						// stops at the first check whatever the outcome.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Math.random() is in [0, 1). With liupai_liandao 4 and LianGuChengGongLv 2
					// the threshold is 0.90 + 0.02 + 0.02 = 0.94. Once the threshold reaches 1.0,
					// for example liupai_liandao 20 with rate 0, success is certain.
					if (Math.random() < 0.90 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Exactly one product item is made, whatever the ingredient counts.
							ItemStack _setstack = new ItemStack((VeldeniaModItems.JIU_NANG_HUA_GU.get())).copy();
							_setstack.setCount(1);
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (_menu.getSlots().get(9).getItem().isEmpty())
								_menu.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// Pushes the slot 9 change, or the inventory change, out to the
							// client.
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success raises liupai_liandao by one, which adds 0.005 to the
							// success threshold of later refinements.
							_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						// Emptying slots 10-17 consumes the ingredients; unlike the failure path,
						// nothing is returned.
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
						// A single broadcast covers all eight slot changes made above.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							_player.containerMenu.broadcastChanges();
					} else {
						// Failed refinement: hand the ingredients in slots 10-17 back to the player
						if (entity instanceof Player _player) {
							// The slot item is copied, so the given stack stays separate from the
							// slot. Its count comes from getAmountInGUISlot, which gives 0 when
							// the open menu is not a MenuAccessor.
							ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// Slots are emptied only after all eight copies have been handed out;
						// emptying first would leave only empty stacks to return.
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
						{
							// Damage is five per zhuanshu, so zhuanshu 2 deals 10 generic damage.
							DamageSource _dmgsrc = new DamageSource(world.holderOrThrow(DamageTypes.GENERIC));
							entity.hurt(_dmgsrc, (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 5));
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set, not reduced: with zuida_hunpo 100 and zhuanshu 2 it
							// becomes 100 - 20 = 80, whatever it was before.
							_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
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
	 * Reads the stack count in slot sltid of the player's open menu, used to size the returned
	 * ingredient copies.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// A null stack counts as zero items.
			if (_stk != null) {
				return _stk.getCount();
			}
		}
		// Non-players, and players whose open menu is not a MenuAccessor, count as zero items.
		return 0;
	}
}
