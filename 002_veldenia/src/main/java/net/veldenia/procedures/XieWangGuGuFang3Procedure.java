/*
 * Runs one timed refining session for a player while the player's LianGu flag is set. Each call
 * re-applies a short hidden LIAN_GU_ZHONG effect and bumps the lg_ke counter, and when GuFang
 * equals 343 that counter turns into LianGuJinDu progress. At 100 progress the session state is
 * cleared and a random roll picks the outcome. Success puts one XIE_WANG_GU in menu slot 9 (or the
 * inventory), raises liupai_liandao and empties slots 10–17; failure hands slots 10–17 back,
 * empties them, deals damage and resets hunpo. Slot access happens only while the player's open
 * menu is a MenuAccessor, and getAmountInGUISlot reads counts through the same check.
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

public class XieWangGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true) {
			// The effect lasts 10 with amplifier 0, is not ambient and is hidden, and is applied
			// only on the server side; it is re-applied on each call, so it lasts only while calls
			// keep coming.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The counter rises on every call while LianGu is set, whatever GuFang holds; only
				// the progress branch below resets it.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// GuFang is a double and must equal 343 exactly; any other value leaves the progress
			// untouched.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 343) {
				// every 20 ticks the refining progress advances by one
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1) {
					{
						// With integer or floating division alike, the test above equals lg_ke >=
						// 20, so on the 20th increment the counter drops back to 0.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The match on 100 is exact; from zero progress and counter, it takes 100 × 20 =
				// 2000 increments to get here.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// State is cleared before the roll, so the session ends whichever outcome
						// follows, and LianGu false makes later calls do nothing.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Chance = 0.9 + 0.005 per liupai_liandao + 0.01 per LianGuChengGongLv; e.g. 4
					// and 2 give 0.9 + 0.02 + 0.02 = 0.94, and a total of 1 or more always
					// succeeds because Math.random() stays below 1.
					if (Math.random() < 0.9 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.005
							+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
						if (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							// A fresh single XIE_WANG_GU; if the open menu is not a MenuAccessor
							// no product is placed, though the message and the liupai_liandao
							// raise below still happen.
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.XIE_WANG_GU.get())).copy();
							_setstack.setCount(1);
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (accessor.getSlots().get(9).getItem().isEmpty())
								accessor.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							((Player) entity).containerMenu.broadcastChanges();
						}
						// Shown in chat rather than the action bar, and only on the server side.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success adds 0.005 to the chance of later rolls through this
							// counter.
							_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							// Consumes the ingredients by emptying slots 10–17 once the product
							// has been placed.
							accessor.getSlots().get(10).set(ItemStack.EMPTY);
							accessor.getSlots().get(11).set(ItemStack.EMPTY);
							accessor.getSlots().get(12).set(ItemStack.EMPTY);
							accessor.getSlots().get(13).set(ItemStack.EMPTY);
							accessor.getSlots().get(14).set(ItemStack.EMPTY);
							accessor.getSlots().get(15).set(ItemStack.EMPTY);
							accessor.getSlots().get(16).set(ItemStack.EMPTY);
							accessor.getSlots().get(17).set(ItemStack.EMPTY);
							((Player) entity).containerMenu.broadcastChanges();
						}
					} else {
						// on failure the ingredients are returned to the player
						if (entity instanceof Player _player) {
							// Each ingredient copy is taken before the slots are emptied below;
							// with no MenuAccessor menu, the copy is an empty stack with count 0.
							ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(10).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(11).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(12).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(13).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(14).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(15).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(16).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(17).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// This emptying must come after the eight copies above, or they would read
						// empty slots and return nothing.
						if (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							accessor.getSlots().get(10).set(ItemStack.EMPTY);
							accessor.getSlots().get(11).set(ItemStack.EMPTY);
							accessor.getSlots().get(12).set(ItemStack.EMPTY);
							accessor.getSlots().get(13).set(ItemStack.EMPTY);
							accessor.getSlots().get(14).set(ItemStack.EMPTY);
							accessor.getSlots().get(15).set(ItemStack.EMPTY);
							accessor.getSlots().get(16).set(ItemStack.EMPTY);
							accessor.getSlots().get(17).set(ItemStack.EMPTY);
							((Player) entity).containerMenu.broadcastChanges();
						}
						// Generic damage of zhuanshu × 5; e.g. zhuanshu 3 deals 15.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set, not reduced, to zuida_hunpo minus zhuanshu × 10:
							// zuida_hunpo 100 and zhuanshu 3 give 70, whatever hunpo held before.
							_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
									- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the stack count in the given slot of the open MenuAccessor menu, or 0 when the
	 * entity is not a player or the menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			ItemStack stack = accessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
