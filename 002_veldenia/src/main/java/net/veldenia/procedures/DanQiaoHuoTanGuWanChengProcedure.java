/*
 * Runs a timed refining process kept in the player's attached variables and settles it when
 * progress reaches 100. While LianGu is set, each call refreshes a short effect and raises the
 * lg_ke counter. With GuFang at 57, LianGuJinDu goes up by one for every 20 counts. At 100 the
 * state is reset and a random roll decides the outcome. Success puts a DAN_QIAO_HUO_TAN_GU item in
 * the open menu and clears slots 10 to 17; failure hands those slots' contents back, clears them,
 * damages the entity and resets hunpo.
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
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class DanQiaoHuoTanGuWanChengProcedure {
	/**
	 * Meant to be called repeatedly: each call with LianGu set counts once, so the pace is set by
	 * how often the caller invokes it. A null entity is ignored.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks and is added again on every call, so it only stays while
			// calls keep coming. It is applied on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises on every call with LianGu set, even when GuFang is not 57, and only
				// the branch below ever zeroes it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 57 advances or settles the process; with any other value LianGuJinDu
			// stays as it is.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 57) {
				// every 20 ticks the refining progress advances by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
					{
						// lg_ke is zeroed here, so the division above reaches 1 once the
						// counter reaches 20. Reaching 100 progress therefore takes 2000
						// calls.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This is an exact equality check. Progress steps by one from 0, so it fires on
				// the call whose increment lands on 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// State is cleared before the roll, so both outcomes end with LianGu false
						// and the process stopped. liupai_liandao is left untouched here, so the
						// roll below still sees its value.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// success chance grows with refining path level and success rate bonus
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						// Reached when the roll passes. With liupai_liandao 0 and
						// LianGuChengGongLv 0 the threshold is 0.9, a 90% chance. With 10 and 5 it
						// is 0.9 + 0.05 + 0.05 = 1.0, and since Math.random() stays below 1, the
						// roll always passes.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.DAN_QIAO_HUO_TAN_GU.get()).copy();
							_setstack.setCount(1);
							// The result goes into slot 9 if that slot is empty; otherwise it is
							// added to the player's inventory.
							if (_menu.getSlots().get(9).getItem().isEmpty())
								_menu.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// broadcastChanges sends the changed slot contents to the client.
							_player.containerMenu.broadcastChanges();
						}
						// The message is sent from the server side only, so it is not shown twice.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Only success raises liupai_liandao, and each point adds 0.005 to the
							// threshold of later rolls.
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// On success the contents of slots 10 to 17 are used up rather than
							// returned.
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
						// on failure the ingredients are handed back to the player
						if (entity instanceof Player _player) {
							// Each of slots 10 to 17 is copied and handed back before the slots
							// are cleared below; clearing first would return empty stacks. If the
							// open menu is not a MenuAccessor, the copy is of EMPTY with a count
							// of 0.
							ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m0
									? _m0.getSlots().get(10).getItem()
									: ItemStack.EMPTY)
									.copy();
							// The count is read from the same slot that was just copied, so the
							// returned stack matches what was in it.
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m0
									? _m0.getSlots().get(11).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m0
									? _m0.getSlots().get(12).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m0
									? _m0.getSlots().get(13).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m0
									? _m0.getSlots().get(14).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m0
									? _m0.getSlots().get(15).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m0
									? _m0.getSlots().get(16).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m0
									? _m0.getSlots().get(17).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// The slots are cleared only after all eight returns above have run.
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
						// Damage scales with zhuanshu: for example, zhuanshu 3 deals 15.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is assigned a new value, not reduced. With zuida_hunpo 100 and
							// zhuanshu 3 it becomes 70, whatever it was before.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						// Like the success message, this one is sent from the server side only.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the item count in slot sltid of the player's open menu. It returns 0 for a
	 * non-player or for a menu that is not a MenuAccessor. sltid must be a valid index into
	 * getSlots(), otherwise get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack itemstack = _menu.getSlots().get(sltid).getItem();
			if (itemstack != null)
				return itemstack.getCount();
		}
		return 0;
	}
}
