/*
 * Advances a timed refining run held in the entity's PLAYER_VARIABLES attachment. While LianGu is
 * set, each call reapplies a short LIAN_GU_ZHONG effect and bumps lg_ke, and with GuFang at 1
 * every 20 counts become one point of LianGuJinDu. At 100 points the run ends and a random roll
 * picks the outcome. Success puts one BAI_SHI_GU in menu slot 9 and empties slots 10-17; failure
 * hurts the entity, lowers hunpo, and refunds slots 10-17 through getAmountInGUISlot before
 * emptying them.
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

public class BoZhiGuLianZhiJieShuProcedure {
	/**
	 * A null entity exits at once, and the whole process is gated on the LianGu flag.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect is added only on the server, for 10 ticks at amplifier 0 with ambient and
			// particles off, so it stays on only while this keeps running at least every 10 ticks.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke climbs on every call while LianGu is set, even when GuFang is not 1;
				// nothing resets it then, so the first call with GuFang at 1 immediately turns it
				// into one progress point.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// lg_ke/20 >= 1 holds once lg_ke reaches 20, and resetting lg_ke to 0 drops any
			// surplus; counting from zero, each point costs 20 calls and 100 points cost 2000.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 1) {
				// every 20 ticks advance the refining progress by one
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20 >= 1) {
					{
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
				// The check is exact equality, so the finish step runs on the call whose increment
				// lands LianGuJinDu on 100. LianGuJinDu, GuFang and LianGu are cleared before the
				// roll, so the run stops whatever the roll gives.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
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
					// The chance is 0.9 + 0.005 per liupai_liandao + 0.01 per LianGuChengGongLv;
					// liupai_liandao 4 and LianGuChengGongLv 2 give 0.94. Once the sum reaches 1
					// the roll always succeeds, because Math.random() stays below 1. Each success
					// raises liupai_liandao, and so raises later chances.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						// Without a MenuAccessor container, a success yields no item and leaves
						// the slots untouched.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (new ItemStack((VeldeniaModItems.BAI_SHI_GU.get()))).copy();
							_setstack.setCount(1);
							// An occupied slot 9 is never overwritten; in that case the product
							// goes to the player through giveItemToPlayer.
							if (_menu.getSlots().get(9).getItem().isEmpty())
								_menu.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// Success consumes slots 10-17 without refund, and broadcastChanges
							// then sends the new contents to the client.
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
						// Damage is zhuanshu * 5, and hunpo becomes zuida_hunpo - zhuanshu * 10
						// whatever it was; zhuanshu 2 gives 10 damage and hunpo = zuida_hunpo -
						// 20.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// return the ingredients in slots 10-17 to the player
						if (entity instanceof Player _player) {
							// Each refund copies the slot's stack and sets its count from
							// getAmountInGUISlot; an empty slot hands an empty stack to
							// giveItemToPlayer.
							ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY)).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY)).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY)).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY)).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY)).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY)).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY)).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// All eight slots must be copied before this clearing, or the refunds
						// would read empty stacks.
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
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu, or 0 when the
	 * entity is not a player or the menu is of another type.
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
