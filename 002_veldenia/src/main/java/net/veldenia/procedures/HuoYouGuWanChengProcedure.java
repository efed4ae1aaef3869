/*
 * Runs one step of refining for the single recipe GuFang 53, with all state kept in the entity's
 * PLAYER_VARIABLES attachment. While LianGu is set, each call reapplies a short effect and
 * increments lg_ke. Every 20 counts advance LianGuJinDu, and at 100 the refining state is cleared
 * and a random roll decides the result. On success the product goes to the open menu's slot 9 and
 * input slots 10 to 17 are emptied. On failure those inputs are handed back and emptied, the
 * entity is hurt and hunpo is reset, and every variable change is followed by markSyncDirty.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class HuoYouGuWanChengProcedure {
	/**
	 * Does nothing for a null entity or when LianGu is false; the level is used only to resolve
	 * the damage type on failure.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with ambient and visible both false, and
			// is added only on the server side; adding it on each call renews that 10-tick
			// duration.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke counts calls and rises even when GuFang is not 53, in which case nothing else
			// in this method changes.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 53) {
				// every 20 ticks the refining progress advances by one
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0 >= 1)) {
					// The check above matches once lg_ke reaches 20. Resetting it here
					// lets it match again after another 20 calls.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					// At one step per 20 calls, LianGuJinDu goes from 0 to 100 after 2000 calls.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The test is an exact match on 100, and the four fields are reset before the roll
				// so refining ends whether the roll passes or fails.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// success chance grows with refining path level and success-rate bonus
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						{
							// Reached when the roll passes: with liupai_liandao 4 and
							// LianGuChengGongLv 2 the threshold is 0.9 + 0.02 + 0.02 = 0.94; once
							// the two bonuses add up to 0.1, for example liupai_liandao 20,
							// Math.random() is always below the threshold.
							Player _player = entity instanceof Player _plr ? _plr : null;
							if (_player != null && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.HUO_YOU_GU.get()).copy();
								// A fresh stack of one; nothing is placed when the player has no
								// MenuAccessor menu open.
								_setstack.setCount(1);
								if (accessor.getSlots().get(9).getItem().isEmpty())
									accessor.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the open menu's slot edits on to the
								// client.
								_player.containerMenu.broadcastChanges();
							}
						}
						// The message is sent only on the server side.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
						// Each success adds 1 to liupai_liandao, raising the next roll's threshold
						// by 0.005.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						{
							Player _player = entity instanceof Player _plr ? _plr : null;
							if (_player != null && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								// The inputs are consumed: slots 10 to 17 are cleared without
								// checking their contents.
								accessor.getSlots().get(10).set(ItemStack.EMPTY);
								accessor.getSlots().get(11).set(ItemStack.EMPTY);
								accessor.getSlots().get(12).set(ItemStack.EMPTY);
								accessor.getSlots().get(13).set(ItemStack.EMPTY);
								accessor.getSlots().get(14).set(ItemStack.EMPTY);
								accessor.getSlots().get(15).set(ItemStack.EMPTY);
								accessor.getSlots().get(16).set(ItemStack.EMPTY);
								accessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					} else {
						// on failure the ingredients are returned to the player
						if (entity instanceof Player _player) {
							// Each input slot is read and copied before the block below clears it,
							// since reading after the clear would hand back empty stacks; a player
							// without a MenuAccessor menu gets an empty copy.
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
							// getAmountInGUISlot reads the same slot, so the copy keeps the
							// stack's full count.
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						{
							// Clearing after the refunds keeps the inputs from existing both in
							// the menu and in the player's inventory.
							Player _player = entity instanceof Player _plr ? _plr : null;
							if (_player != null && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								accessor.getSlots().get(10).set(ItemStack.EMPTY);
								accessor.getSlots().get(11).set(ItemStack.EMPTY);
								accessor.getSlots().get(12).set(ItemStack.EMPTY);
								accessor.getSlots().get(13).set(ItemStack.EMPTY);
								accessor.getSlots().get(14).set(ItemStack.EMPTY);
								accessor.getSlots().get(15).set(ItemStack.EMPTY);
								accessor.getSlots().get(16).set(ItemStack.EMPTY);
								accessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Damage is zhuanshu times 5 of the GENERIC type, so zhuanshu 3 gives 15
						// damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						// hunpo is overwritten, not reduced: with zuida_hunpo 100 and zhuanshu 3
						// it becomes 70 whatever it was before.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu, or
	 * 0 when the entity is not a player, the open menu is another type, or the slot's stack is
	 * null.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
