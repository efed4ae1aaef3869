/*
 * Advances a per-player crafting process kept in the PLAYER_VARIABLES attachment and settles it
 * when it is complete. While LianGu is set, each call applies a short LIAN_GU_ZHONG effect and
 * counts lg_ke up. For GuFang 284, every 20 counts add one point of LianGuJinDu. At 100 points the
 * process state is reset and a random roll decides the result. Success places a XIAOZHIGU in the
 * open menu and raises liupai_liandao; failure returns the contents of slots 10 to 17, deals
 * damage and lowers hunpo. Both outcomes empty slots 10 to 17.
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

public class XiaozhiguwanchengProcedure {
	/**
	 * world is used only to look up the generic damage type on failure.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// When LianGu is false nothing changes, not even lg_ke.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect is applied on the server only and lasts 10 ticks, at amplifier 0 with
			// ambient and particles off.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call with LianGu set, before GuFang is checked, so other
				// GuFang values still count it up without turning it into progress.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 284) {
				// lg_ke / 20 >= 1 holds from 20 on. Because lg_ke drops back
				// to 0 at 20, every 20 calls add one LianGuJinDu. Reaching 100 therefore takes 20
				// × 100 = 2000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This is checked right after the increment, so the call that takes LianGuJinDu to
				// 100 also settles the result.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// State is reset before the roll, so the result is settled once; the next
						// call finds LianGu false and stops at the first check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The success chance is 0.9 plus 0.005 per liupai_liandao and 0.01 per
					// LianGuChengGongLv; with 4 and 2 that is 0.9 + 0.02 + 0.02 = 0.94.
					// Math.random() is below 1, so a total of 1 or more always succeeds, for
					// example liupai_liandao 20 with LianGuChengGongLv 0.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XIAOZHIGU.get()).copy();
							_setstack.setCount(1);
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (_slots.getSlots().get(9).getItem().isEmpty())
								_slots.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// broadcastChanges sends the changed slot to the client at once.
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制成功"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success adds one to liupai_liandao, which raises the next
							// roll's chance by 0.005.
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						// On success the inputs in slots 10 to 17 are consumed and nothing is
						// handed back.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							_slots.getSlots().get(10).set(ItemStack.EMPTY);
							_slots.getSlots().get(11).set(ItemStack.EMPTY);
							_slots.getSlots().get(12).set(ItemStack.EMPTY);
							_slots.getSlots().get(13).set(ItemStack.EMPTY);
							_slots.getSlots().get(14).set(ItemStack.EMPTY);
							_slots.getSlots().get(15).set(ItemStack.EMPTY);
							_slots.getSlots().get(16).set(ItemStack.EMPTY);
							_slots.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						if (entity instanceof Player _player) {
							// Failure hands back a copy of each of slots 10 to 17 at its current
							// count. The copies are taken before the slots are cleared below;
							// clearing first would leave only empty stacks to give.
							ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
									? _mi0.getSlots().get(10).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
									? _mi0.getSlots().get(11).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
									? _mi0.getSlots().get(12).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
									? _mi0.getSlots().get(13).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
									? _mi0.getSlots().get(14).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
									? _mi0.getSlots().get(15).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
									? _mi0.getSlots().get(16).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
									? _mi0.getSlots().get(17).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// Clearing comes after every slot was copied out, so each item is returned
						// once and does not also stay in the menu.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							_slots.getSlots().get(10).set(ItemStack.EMPTY);
							_slots.getSlots().get(11).set(ItemStack.EMPTY);
							_slots.getSlots().get(12).set(ItemStack.EMPTY);
							_slots.getSlots().get(13).set(ItemStack.EMPTY);
							_slots.getSlots().get(14).set(ItemStack.EMPTY);
							_slots.getSlots().get(15).set(ItemStack.EMPTY);
							_slots.getSlots().get(16).set(ItemStack.EMPTY);
							_slots.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// Damage is five per zhuanshu; zhuanshu 3 deals 15.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set from zuida_hunpo, not reduced from its current value.
							// With zuida_hunpo 100 and zhuanshu 3, the result is 70 whatever hunpo
							// was before.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. A
	 * non-player or another menu type gives 0, and an empty slot gives 0 as well.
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
