/*
 * Advances a per-player refining process kept in PLAYER_VARIABLES by one step on each call to
 * execute, and settles it when progress reaches 100. While LianGu is set, each call reapplies a
 * short effect and bumps the lg_ke counter. When GuFang equals 556, every twentieth call raises
 * LianGuJinDu by one. At 100 the state is reset, and a random roll decides between two outcomes:
 * an XI_GU item goes into menu slot 9, or slots 10 to 17 are handed back along with damage and a
 * hunpo penalty. Slots are touched only when the player's open container menu implements
 * VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot reads counts the same way.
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

public class XiGuFang3Procedure {
	/**
	 * Each call does at most one step, so the caller has to keep calling it while LianGu is true
	 * for the process to finish.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts only 10 ticks at amplifier 0, with the ambient and visible flags
			// off, and is applied only on the server side, so it stays on only as long as calls
			// keep coming.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows on every call while LianGu is set, even when GuFang is not 556. A
				// large stored count therefore yields a single progress step once GuFang becomes
				// 556, because the counter is reset to zero after that step.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 556 drives progress here; any other value leaves LianGuJinDu untouched
			// by this method.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 556) {
				// every 20 ticks the refining progress advances by one
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting here starts the count again, so the division above is next
						// true at 20.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress is compared with ==, so completion happens exactly when the hundredth
				// increment lands. From a fresh start that is 100 steps of 20 calls each, 2000
				// calls in all.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// The state is cleared before the roll, so the process ends whatever the
						// outcome. With LianGu false, later calls do nothing until it is set
						// again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The success chance is 0.9 plus 0.005 per liupai_liandao plus 0.01 per
					// LianGuChengGongLv. For example, 4 and 3 give 0.9 + 0.02 + 0.03 = 0.95.
					// Bonuses that sum to 0.1 or more make success certain, since Math.random()
					// stays below 1.
					if (Math.random() < 0.9 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XI_GU.get()).copy();
							_setstack.setCount(1);
							if (_mi.getSlots().get(9).getItem().isEmpty())
								_mi.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player && !player.level().isClientSide())
							player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success raises liupai_liandao by one, which adds 0.005 to the
							// chance on later attempts.
							_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
							// On success the inputs in slots 10 to 17 are consumed by clearing
							// them, with nothing returned.
							_mi.getSlots().get(10).set(ItemStack.EMPTY);
							_mi.getSlots().get(11).set(ItemStack.EMPTY);
							_mi.getSlots().get(12).set(ItemStack.EMPTY);
							_mi.getSlots().get(13).set(ItemStack.EMPTY);
							_mi.getSlots().get(14).set(ItemStack.EMPTY);
							_mi.getSlots().get(15).set(ItemStack.EMPTY);
							_mi.getSlots().get(16).set(ItemStack.EMPTY);
							_mi.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						// failure: hand the ingredients back, clear the slots and punish the player
						if (entity instanceof Player) {
							// Each of these blocks copies a slot's stack and sets its count from
							// getAmountInGUISlot before giving it to the player. They must run
							// before the slots are cleared below, or the copies would be empty.
							// When the menu is not a MenuAccessor, an empty stack is given.
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(10).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(11).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(12).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(13).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(14).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(15).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(16).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
						}
						if (entity instanceof Player) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(17).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
							_mi.getSlots().get(10).set(ItemStack.EMPTY);
							_mi.getSlots().get(11).set(ItemStack.EMPTY);
							_mi.getSlots().get(12).set(ItemStack.EMPTY);
							_mi.getSlots().get(13).set(ItemStack.EMPTY);
							_mi.getSlots().get(14).set(ItemStack.EMPTY);
							_mi.getSlots().get(15).set(ItemStack.EMPTY);
							_mi.getSlots().get(16).set(ItemStack.EMPTY);
							_mi.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// The damage is zhuanshu times 5, so zhuanshu 2 deals 10.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is assigned rather than reduced: zuida_hunpo 100 with zhuanshu
							// 2 gives 80, whatever hunpo held before.
							_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						// As on success, the message is sent only from the server side.
						if (entity instanceof Player player && !player.level().isClientSide())
							player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a player or the menu is of another type, which makes the hand-back in
	 * execute give an empty stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			ItemStack stack = _mi.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
