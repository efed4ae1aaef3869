/*
 * Advances a refinement process that is stored in the entity's PLAYER_VARIABLES attachment, and
 * settles it when the progress is complete. Each call while LianGu is set refreshes a short effect
 * and bumps the lg_ke counter. When GuFang is 22, every 20 calls add one point to LianGuJinDu. At
 * 100 points the process state is cleared and a random roll decides the outcome. On success
 * SHUI_JIAN_GU goes to menu slot 9 and the ingredients in slots 10-17 are removed. On failure
 * those ingredients go back to the player, the entity takes damage and hunpo is lowered.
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

public class ShuiJianGuWanChengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is true, and the outcome branch below sets it back to
		// false, so a finished refinement stops advancing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with no ambient flag or particles, so it
			// stays active only while calls keep arriving. It is added on the server only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// Each write to the attachment is followed by markSyncDirty so that the changed
				// value is flagged for syncing.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Progress counts only while GuFang is 22; under any other value lg_ke keeps growing
			// and is never reset here.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 22) {
				// Every 20 calls add one progress point; at 100 the refinement resolves
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
					{
						// Resetting lg_ke to 0 makes the check above fire on every 20th call. For
						// example, when lg_ke goes from 19 to 20, 20 / 20 >= 1 holds, lg_ke
						// returns to 0 and LianGuJinDu gains 1, so reaching 100 takes 2000 calls.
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
				// Exact equality works because progress starts at 0 and climbs by 1, so it passes
				// through 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The progress, GuFang and LianGu are cleared before the roll, so that
						// whatever the roll's result, later calls skip this whole block.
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
					// The success chance is 0.9, plus 0.005 per liupai_liandao point, plus 0.01
					// per LianGuChengGongLv point. For example, liupai_liandao 4 and
					// LianGuChengGongLv 2 give 0.9 + 0.02 + 0.02 = 0.94. At a total of 1.0 or
					// more, Math.random() is always below it and success is certain.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						if (entity instanceof Player _plrCldSlt010 && _plrCldSlt010.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt010) {
							ItemStack _slotStack = new ItemStack(VeldeniaModItems.SHUI_JIAN_GU.get()).copy();
							_slotStack.setCount(1);
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. broadcastChanges pushes the new contents
							// to the client.
							if (_mCldSlt010.getSlots().get(9).getItem().isEmpty())
								_mCldSlt010.getSlots().get(9).set(_slotStack);
							else
								ItemHandlerHelper.giveItemToPlayer(_plrCldSlt010, _slotStack);
							_plrCldSlt010.containerMenu.broadcastChanges();
						}
						// The message is sent only on the server side.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							// Each success raises liupai_liandao by 1, which adds 0.005 to the
							// chance of the next roll.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// On success the ingredient slots 10-17 are emptied without returning
						// their contents.
						if (entity instanceof Player _plrCldSlt012 && _plrCldSlt012.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt012) {
							_mCldSlt012.getSlots().get(10).set(ItemStack.EMPTY);
							_mCldSlt012.getSlots().get(11).set(ItemStack.EMPTY);
							_mCldSlt012.getSlots().get(12).set(ItemStack.EMPTY);
							_mCldSlt012.getSlots().get(13).set(ItemStack.EMPTY);
							_mCldSlt012.getSlots().get(14).set(ItemStack.EMPTY);
							_mCldSlt012.getSlots().get(15).set(ItemStack.EMPTY);
							_mCldSlt012.getSlots().get(16).set(ItemStack.EMPTY);
							_mCldSlt012.getSlots().get(17).set(ItemStack.EMPTY);
							_plrCldSlt012.containerMenu.broadcastChanges();
						}
					} else {
						// On failure each of slots 10-17 is handed back to the player in turn.
						// Each stack is a copy because the slots are emptied afterwards, and its
						// count comes from getAmountInGUISlot.
						if (entity instanceof Player _player) {
							ItemStack _setval = (entity instanceof Player _plrCldSlt026 && _plrCldSlt026.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt026
									? _mCldSlt026.getSlots().get(10).getItem()
									: ItemStack.EMPTY).copy();
							_setval.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setval);
						}
						if (entity instanceof Player _player) {
							ItemStack _setval = (entity instanceof Player _plrCldSlt036 && _plrCldSlt036.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt036
									? _mCldSlt036.getSlots().get(11).getItem()
									: ItemStack.EMPTY).copy();
							_setval.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setval);
						}
						if (entity instanceof Player _player) {
							ItemStack _setval = (entity instanceof Player _plrCldSlt046 && _plrCldSlt046.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt046
									? _mCldSlt046.getSlots().get(12).getItem()
									: ItemStack.EMPTY).copy();
							_setval.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setval);
						}
						if (entity instanceof Player _player) {
							ItemStack _setval = (entity instanceof Player _plrCldSlt062 && _plrCldSlt062.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt062
									? _mCldSlt062.getSlots().get(13).getItem()
									: ItemStack.EMPTY).copy();
							_setval.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setval);
						}
						if (entity instanceof Player _player) {
							ItemStack _setval = (entity instanceof Player _plrCldSlt139 && _plrCldSlt139.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt139
									? _mCldSlt139.getSlots().get(14).getItem()
									: ItemStack.EMPTY).copy();
							_setval.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setval);
						}
						if (entity instanceof Player _player) {
							ItemStack _setval = (entity instanceof Player _plrCldSlt152 && _plrCldSlt152.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt152
									? _mCldSlt152.getSlots().get(15).getItem()
									: ItemStack.EMPTY).copy();
							_setval.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setval);
						}
						if (entity instanceof Player _player) {
							ItemStack _setval = (entity instanceof Player _plrCldSlt163 && _plrCldSlt163.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt163
									? _mCldSlt163.getSlots().get(16).getItem()
									: ItemStack.EMPTY).copy();
							_setval.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setval);
						}
						if (entity instanceof Player _player) {
							ItemStack _setval = (entity instanceof Player _plrCldSlt166 && _plrCldSlt166.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt166
									? _mCldSlt166.getSlots().get(17).getItem()
									: ItemStack.EMPTY).copy();
							_setval.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setval);
						}
						// The slots are cleared only after all eight stacks have been returned, so
						// every return reads the original contents.
						if (entity instanceof Player _plrCldSlt167 && _plrCldSlt167.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt167) {
							_mCldSlt167.getSlots().get(10).set(ItemStack.EMPTY);
							_mCldSlt167.getSlots().get(11).set(ItemStack.EMPTY);
							_mCldSlt167.getSlots().get(12).set(ItemStack.EMPTY);
							_mCldSlt167.getSlots().get(13).set(ItemStack.EMPTY);
							_mCldSlt167.getSlots().get(14).set(ItemStack.EMPTY);
							_mCldSlt167.getSlots().get(15).set(ItemStack.EMPTY);
							_mCldSlt167.getSlots().get(16).set(ItemStack.EMPTY);
							_mCldSlt167.getSlots().get(17).set(ItemStack.EMPTY);
							_plrCldSlt167.containerMenu.broadcastChanges();
						}
						// Damage scales with zhuanshu: zhuanshu 2 deals 2 * 5 = 10 generic damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							// hunpo is set relative to zuida_hunpo, not to its current value. For
							// example, zuida_hunpo 100 with zhuanshu 2 gives 100 - 20 = 80,
							// whatever hunpo was before.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// The failure message is likewise sent only on the server side.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player or the open menu is of another type.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
