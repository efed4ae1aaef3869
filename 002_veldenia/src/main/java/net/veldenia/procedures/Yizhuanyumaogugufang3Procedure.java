/*
 * Advances a crafting progress counter kept in the entity's attached PLAYER_VARIABLES while LianGu
 * is set, and resolves a random outcome once GuFang is exactly 459 and LianGuJinDu reaches 100. On
 * success a YIZHUANYUMAOGU stack is placed in menu slot 9 or the inventory, liupai_liandao rises,
 * and slots 10–17 are emptied. On failure the entity is hurt, hunpo is rewritten from zuida_hunpo,
 * and the contents of slots 10–17 are handed back before those slots are emptied.
 * getAmountInGUISlot supplies the counts for that hand-back. Each call adds one to lg_ke, so the
 * pace of progress depends on how often the caller runs execute.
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

public class Yizhuanyumaogugufang3Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts 10 ticks and is re-added on every call, so it stays active only
			// while calls keep coming that often; it is applied on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises on every call while LianGu is set, even when GuFang is not 459 and
				// nothing below resets it.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 459.0) {
				// lg_ke is a double, so this holds once lg_ke is at least 20. Because the
				// increment above runs first, one LianGuJinDu step costs 20 calls, and reaching
				// 100 costs 2000 calls from zero.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) / 20 >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// An exact comparison works because LianGuJinDu only changes by steps of 1 from 0
				// here.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100.0) {
					{
						// State is reset before the roll, and LianGu becomes false, so the outcome
						// below runs once and later calls skip everything.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Chance = 0.9 + 0.005 × liupai_liandao + 0.01 × LianGuChengGongLv; e.g. 10
					// and 2 give 0.9 + 0.05 + 0.02 = 0.97. A sum of 1 or more always succeeds,
					// since Math.random() is below 1.
					if (Math.random() < ((0.9) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01)) {
						// The product is only given when the open menu implements MenuAccessor;
						// with any other menu open, success yields no item.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (_mm.getSlots().get(9).getItem().isEmpty())
								_mm.getSlots().get(9).set(new ItemStack(VeldeniaModItems.YIZHUANYUMAOGU.get()).copy());
							else
								ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.YIZHUANYUMAOGU.get()).copy());
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success raises later success chances by 0.005.
							_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm) {
							// On success the inputs in slots 10–17 are consumed without being
							// returned.
							_mm.getSlots().get(10).set(ItemStack.EMPTY);
							_mm.getSlots().get(11).set(ItemStack.EMPTY);
							_mm.getSlots().get(12).set(ItemStack.EMPTY);
							_mm.getSlots().get(13).set(ItemStack.EMPTY);
							_mm.getSlots().get(14).set(ItemStack.EMPTY);
							_mm.getSlots().get(15).set(ItemStack.EMPTY);
							_mm.getSlots().get(16).set(ItemStack.EMPTY);
							_mm.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						// Damage scales with zhuanshu: zhuanshu 2 gives 2 × 5 = 10 generic damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is overwritten, not reduced from its current value:
							// zuida_hunpo 100 with zhuanshu 2 sets hunpo to 80.
							_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10);
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						if (entity instanceof Player _player) {
							// Each of these blocks copies one input slot and gives the copy to the
							// player; the copy matters because the slots are emptied afterwards.
							// Without a MenuAccessor menu the copy is an empty stack with count 0.
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
									? _slots.getSlots().get(10).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
									? _slots.getSlots().get(11).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
									? _slots.getSlots().get(12).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
									? _slots.getSlots().get(13).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
									? _slots.getSlots().get(14).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
									? _slots.getSlots().get(15).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
									? _slots.getSlots().get(16).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
									? _slots.getSlots().get(17).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// Emptying has to follow the hand-back above; doing it first would return
						// empty stacks.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm) {
							_mm.getSlots().get(10).set(ItemStack.EMPTY);
							_mm.getSlots().get(11).set(ItemStack.EMPTY);
							_mm.getSlots().get(12).set(ItemStack.EMPTY);
							_mm.getSlots().get(13).set(ItemStack.EMPTY);
							_mm.getSlots().get(14).set(ItemStack.EMPTY);
							_mm.getSlots().get(15).set(ItemStack.EMPTY);
							_mm.getSlots().get(16).set(ItemStack.EMPTY);
							_mm.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu, or 0
	 * for a non-player entity or any other menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
			ItemStack stack = _slots.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
