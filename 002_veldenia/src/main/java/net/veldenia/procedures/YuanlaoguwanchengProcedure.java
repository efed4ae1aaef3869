/*
 * Advances a crafting process kept in the entity's PLAYER_VARIABLES attachment each time execute
 * runs, and settles it once progress is complete. While LianGu is true, every call refreshes a
 * short effect and counts lg_ke. With GuFang at 145, each 20 counts add one to LianGuJinDu, and at
 * 100 the process is switched off and a random roll decides the outcome. Success places one
 * YUAN_LAO_GU_1 and consumes the menu's slots 10 to 17, while failure hands copies of those slots
 * back, clears them, deals damage and lowers hunpo. All slot work happens only when the open menu
 * implements MenuAccessor, and getAmountInGUISlot reads counts the same way.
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

public class YuanlaoguwanchengProcedure {
	/**
	 * Each call is one step of the count, so progress depends on how often this is invoked; when
	 * LianGu is false the call does nothing at all.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 ticks at amplifier 0 with no ambient flag or particles, so it
			// stays on only while calls keep arriving; it is added only on the server side.
			if (entity instanceof LivingEntity _entGetArmor && !_entGetArmor.level().isClientSide())
				_entGetArmor.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call whatever GuFang holds; only the GuFang 145 branch
				// below ever resets it.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only GuFang exactly 145 drives progress; with any other value a call just refreshes
			// the effect and counts lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 145) {
				// This holds for any lg_ke from 20 up.
				// Counting up by one from 0, it fires at 20 (19/20 = 0.95, 20/20 = 1.0), so
				// progress rises once every 20 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
					{
						// Resetting to 0 rather than subtracting 20 starts the next group of 20
						// counts from scratch.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// LianGuJinDu rises in whole steps, so counting from 0 the exact match with 100
				// comes after 100 groups of 20, that is 2000 calls with GuFang at 145.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Clearing LianGuJinDu, GuFang and LianGu before the roll ends the
						// process, so later calls stop at the LianGu check until LianGu is set
						// true again.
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
					// Example: liupai_liandao 4 and LianGuChengGongLv 2 give 0.9 + 0.02 + 0.02 =
					// 0.94; once the sum reaches 1.0, for instance liupai_liandao 20 with
					// LianGuChengGongLv 0, Math.random() is always below it and success is
					// certain.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						// The product goes to slot 9, or to the player's inventory when slot 9
						// still holds an earlier item.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							// The product is a fresh stack of exactly one item.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YUAN_LAO_GU_1.get()).copy();
							_setstack.setCount(1);
							if (((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(9).getItem().isEmpty())
								((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							// Pushes the slot change to the client that has the menu open.
							_player.containerMenu.broadcastChanges();
						}
						// The false overlay flag sends this to chat rather than the action bar; it
						// is sent only from the server.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							// Each success raises liupai_liandao by one, adding 0.005 to the
							// chance of every later roll.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// Slots 10 to 17 are emptied as the inputs used up by the success; without
						// a MenuAccessor menu they are left as they are.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						{
							if (entity instanceof Player _player) {
								// Each stack and its count are copied before slots 10 to 17 are
								// cleared further down; reversing that order would hand back empty
								// stacks. Without a MenuAccessor menu the stack is empty and the
								// count is 0.
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
						{
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
						{
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
						{
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
						{
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
						{
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
						{
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
						{
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
						// Clearing only after the hand-back means a failed attempt returns the
						// inputs to the player instead of consuming them.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// Damage scales with zhuanshu: zhuanshu 2 deals 10 generic damage, and
						// zhuanshu 0 deals none.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							// hunpo is set from zuida_hunpo rather than reduced from its current
							// value: zuida_hunpo 100 and zhuanshu 2 leave hunpo at 80, whatever it
							// held before.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// The failure message also goes to chat and only from the server.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the item count in slot sltid of the player's open menu, or 0 when the entity is not
	 * a player or the menu does not implement MenuAccessor; sltid must be a valid index into
	 * getSlots().
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp) {
			ItemStack stack = _mwp.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
