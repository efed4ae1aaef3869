/*
 * Advances a timed item-making process stored in the entity's attached player variables, so it has
 * to be called repeatedly while the LianGu flag is set. Each call refreshes a short effect and
 * bumps the lg_ke counter, and when GuFang is 14 every 20 counts add one to LianGuJinDu. When
 * LianGuJinDu reaches 100 the process state is reset and a random roll picks the outcome. Success
 * puts one SHAN_GUANG_GU into the open mod menu and empties input slots 10 to 17. Failure hands
 * those inputs back, empties the slots, damages the entity and resets hunpo, and all slot work
 * needs the player's open container to be a VeldeniaModMenus.MenuAccessor.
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

public class ShanGuangGuWanChengProcedure {
	/**
	 * Does nothing for a null entity or when LianGu is false; every block that edits the variables
	 * ends with markSyncDirty on the same variables object.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Applied only on the server side. The duration of 10 ticks is short, so the effect
			// lasts only while calls keep coming, and both the ambient and visible flags are
			// false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises on every call with LianGu set, even while GuFang is not 14. A count
				// of 20 or more built up earlier therefore lets progress step once as soon as
				// GuFang becomes 14, and the reset below then drops the count straight to 0.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 14) {
				// This is true once lg_ke reaches 20. Resetting lg_ke to 0 here
				// means progress rises by 1 every 20 calls, so 100 progress takes 2000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					_vars.markSyncDirty();
				}
				// Here progress grows by 1 per step, so the exact check for 100 is met on the step
				// that reaches it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// State is cleared before the roll, so the process ends whatever the
						// outcome, and a later call with LianGu false does nothing.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Success chance is 0.9 plus 0.005 per liupai_liandao plus 0.01 per
					// LianGuChengGongLv. With liupai_liandao 4 and LianGuChengGongLv 2 that is 0.9
					// + 0.02 + 0.02 = 0.94. Because Math.random stays below 1.0, a sum of 1 or
					// more always succeeds.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						// The product goes to slot 9, or to the player's inventory when slot 9
						// still holds an earlier item. It is only placed if the player still has a
						// mod menu open.
						if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
							// A fresh stack whose count is forced to 1.
							ItemStack _setstack = new ItemStack((net.minecraft.world.level.ItemLike) VeldeniaModItems.SHAN_GUANG_GU.get()).copy();
							_setstack.setCount(1);
							if (_menu.getSlots().get(9).getItem().isEmpty())
								_menu.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// Pushes the changed slot contents from the server-side menu out to
							// the client.
							_player.containerMenu.broadcastChanges();
						}
						// The result message goes to chat rather than the action bar because the
						// second argument is false, and it is sent only server-side.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success raises liupai_liandao by 1, which adds 0.005 to the
							// chance on later rolls.
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
							// On success the inputs in slots 10 to 17 are consumed by emptying
							// them, and nothing is handed back.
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
						// Failure refunds slots 10 to 17 one at a time. Each stack is copied and
						// given its count from the same slot before the slots are emptied below.
						// Without an open mod menu the copy is an empty stack with count 0.
						if (entity instanceof Player _entity) {
							ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(10).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
						}
						if (entity instanceof Player _entity) {
							ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(11).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
						}
						if (entity instanceof Player _entity) {
							ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(12).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
						}
						if (entity instanceof Player _entity) {
							ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(13).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
						}
						if (entity instanceof Player _entity) {
							ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(14).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
						}
						if (entity instanceof Player _entity) {
							ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(15).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
						}
						if (entity instanceof Player _entity) {
							ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(16).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
						}
						if (entity instanceof Player _entity) {
							ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(17).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
						}
						// Emptying must come after the eight refunds above, since emptying first
						// would turn every refund copy into an empty stack.
						if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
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
						// Damage scales with zhuanshu: zhuanshu 3 gives 3 * 5 = 15 points of
						// generic damage. The damage type is looked up through the world's
						// registry access.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is overwritten rather than reduced. With zuida_hunpo 100 and
							// zhuanshu 3 it becomes 100 - 30 = 70, whatever it held before.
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

	// Item count in the given slot of the player's open mod menu, 0 if none
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Returns 0 for non-players or when the open container is not a mod menu, so a missing
		// menu is not an error. The slot index must still exist in the menu's slot list.
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
