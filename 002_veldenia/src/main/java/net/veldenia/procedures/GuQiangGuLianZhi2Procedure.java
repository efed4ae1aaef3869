/*
 * Advances a refining process stored in the entity's PLAYER_VARIABLES data each time it is called,
 * while LianGu is set. Every call refreshes a short effect and bumps the lg_ke counter. With
 * GuFang at 25, each 30 calls add one point of LianGuJinDu. At 100 points, the state is reset and
 * a random roll decides the outcome. On success, one GU_QIANG_GU is placed in menu slot 9 (or
 * given to the player), and menu slots 10–17 are cleared. On failure, the contents of slots 10–17
 * are returned to the player and cleared, and the player takes damage and loses hunpo.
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

public class GuQiangGuLianZhi2Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing below runs unless LianGu is true. The success and failure paths both set it back
		// to false, so refining stops until something sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Applies LIAN_GU_ZHONG for 10 ticks at amplifier 0, with no ambient flag and no
			// particles, on the server only. Because it is reapplied on every call, the effect
			// lasts only while calls keep arriving.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke increases on every call while LianGu is set, even when GuFang is not 25.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 25.0) {
				// lg_ke / 20 reaches 1.5 when lg_ke is 30. The counter therefore goes 1, 2, …, 30,
				// then resets to 0 and adds one LianGuJinDu, giving one progress point per 30
				// calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// The exact comparison with 100.0 works because progress only ever grows by 1.0
				// from 0. Reaching it takes 100 × 30 = 3000 calls with GuFang at 25.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Progress, GuFang and LianGu are reset before the roll, so the process
						// ends on either outcome. liupai_liandao and LianGuChengGongLv are kept
						// and still feed the chance below.
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Success chance = 0.9 + 0.005 × liupai_liandao + 0.01 × LianGuChengGongLv.
					// For example, 4 and 2 give 0.9 + 0.02 + 0.02 = 0.94. Once the sum reaches 1.0
					// (say liupai_liandao = 20), Math.random() is always below it and failure
					// cannot occur.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							// The product goes into slot 9 only if that slot is empty. An occupied
							// slot is never overwritten; the product is handed to the player
							// instead.
							if ((_ma.getSlots().get(9)).getItem().isEmpty())
								(_ma.getSlots().get(9))
										.set(new ItemStack((VeldeniaModItems.GU_QIANG_GU.get())).copy().copyWithCount(1));
							else
								ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack((VeldeniaModItems.GU_QIANG_GU.get())).copy().copyWithCount(1));
							// broadcastChanges pushes the changed slot contents from the server
							// menu to the client.
							_player.containerMenu.broadcastChanges();
						}
						// Shows a fixed chat message for the success branch, sent only on the
						// server side.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage((Component.literal("\u70bc\u5236\u6210\u529f")), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success raises liupai_liandao by 1, which adds 0.005 to the
							// chance of later rolls.
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1.0;
							_vars.markSyncDirty();
						}
						// Slots 10–17 are emptied without being returned to the player, so their
						// contents are used up by a successful refine.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							(_ma.getSlots().get(10)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							(_ma.getSlots().get(11)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							(_ma.getSlots().get(12)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							(_ma.getSlots().get(13)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							(_ma.getSlots().get(14)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							(_ma.getSlots().get(15)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							(_ma.getSlots().get(16)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							(_ma.getSlots().get(17)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						// Failure path. Each of slots 10–17 is copied and given back before any
						// slot is cleared. Reversing that order would hand the player empty
						// stacks.
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr102 && _plr102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? (_ma.getSlots().get(10)).getItem()
									: ItemStack.EMPTY).copy();
							// The count comes from getAmountInGUISlot for the same slot, so the
							// given stack matches the slot's current size. It is 0 when there is
							// no MenuAccessor menu.
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr105 && _plr105.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? (_ma.getSlots().get(11)).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr108 && _plr108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? (_ma.getSlots().get(12)).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr111 && _plr111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? (_ma.getSlots().get(13)).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr114 && _plr114.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? (_ma.getSlots().get(14)).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr117 && _plr117.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? (_ma.getSlots().get(15)).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr120 && _plr120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? (_ma.getSlots().get(16)).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr123 && _plr123.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? (_ma.getSlots().get(17)).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// Clears slots 10–17 only after all eight give-backs, so the items are not
						// returned and kept at the same time.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							(_ma.getSlots().get(10)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							(_ma.getSlots().get(11)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							(_ma.getSlots().get(12)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							(_ma.getSlots().get(13)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							(_ma.getSlots().get(14)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							(_ma.getSlots().get(15)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							(_ma.getSlots().get(16)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							(_ma.getSlots().get(17)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// Failure damage is zhuanshu × 10 of the generic type. For example,
						// zhuanshu 3 deals 30 damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set from the maximum, not reduced from its current value.
							// With zuida_hunpo 100 and zhuanshu 3, it becomes 70 whatever it was
							// before.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
							_vars.markSyncDirty();
						}
						// Fixed chat message for the failure branch, sent only on the server.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage((Component.literal("\u70bc\u5236\u5931\u8d25")), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the size of the stack in the open menu's slot sltid. It returns 0 when the entity is
	 * not a player or the open menu is not a MenuAccessor. sltid must be a valid index for
	 * getSlots().
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
			ItemStack _slotStack = (_ma.getSlots().get(sltid)).getItem();
			// For an empty slot, getCount of the empty stack is returned, which is 0.
			if (_slotStack != null) {
				return _slotStack.getCount();
			}
		}
		return 0;
	}
}
