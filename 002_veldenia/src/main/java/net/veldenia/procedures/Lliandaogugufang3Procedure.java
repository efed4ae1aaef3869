/*
 * Runs one step of a refining run for an entity whose LianGu flag is set, and ends the run with a
 * random success or failure. Each call applies a short LIAN_GU_ZHONG effect and adds one to lg_ke
 * in the PLAYER_VARIABLES attachment. While GuFang is 412, lg_ke is folded into LianGuJinDu, and
 * the run ends when that reaches 100. Success puts one LIANDAOGU into menu slot 9 and empties
 * slots 10 to 17. Failure hurts the entity, sets hunpo, and hands the contents of slots 10 to 17
 * back before emptying them.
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

public class Lliandaogugufang3Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// The effect lasts 10 ticks at amplifier 0, with the ambient and visible flags both
			// false, so it stays only while calls keep renewing it; it is added on the server side
			// only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, (false), (false)));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows on every call while LianGu is set, but it is reset only inside the
				// GuFang 412 branch below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 412) {
				// every 20 counts of lg_ke advance the refining progress by one
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0) >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The division by 20.0 means lg_ke must reach at least 20; for example,
						// LianGuJinDu climbs from 0 to 100 after 100 such resets, which is 2000
						// calls with GuFang at 412.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// State is reset before the roll, so LianGu is false and later calls skip
						// the whole procedure until something sets it again; liupai_liandao is not
						// touched here, so the roll below still reads it.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0.0;
						_vars.LianGu = (false);
						_vars.markSyncDirty();
					}
					// The success chance is 0.9 plus 0.005 per liupai_liandao plus 0.01 per
					// LianGuChengGongLv; for example, 4 and 2 give 0.9 + 0.02 + 0.02 = 0.94, and
					// once the sum reaches 1.0 the check always passes because Math.random() stays
					// below 1.0.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						{
							Entity _ent = entity;
							// Only a Player whose open container is a MenuAccessor receives the
							// product; for any other entity no item is created, although
							// liupai_liandao is still raised below.
							if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.LIANDAOGU.get())).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								((Player) _ent).containerMenu.broadcastChanges();
							}
						}
						// The second argument false sends the message to chat rather than the
						// action bar, and it is sent on the server only.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制成功"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success raises the chance of the next run by 0.005 through the
							// formula above.
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						{
							Entity _ent = entity;
							if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The ingredient slots 10 to 17 are emptied without giving
								// anything back, because they are consumed to make the product.
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								((Player) _ent).containerMenu.broadcastChanges();
							}
						}
					} else {
						// Generic damage of zhuanshu times 5; for example, zhuanshu 2 deals 10.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set, not reduced: with zhuanshu 2 and zuida_hunpo 100 it
							// becomes 80, whatever it held before.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						// return the ingredients to the player before clearing the slots
						if (entity instanceof Player _player) {
							// The slot's stack is copied so the inventory gets its own instance,
							// and its count is then taken from getAmountInGUISlot; when the open
							// container is not a MenuAccessor, the stack is empty and the count is
							// 0.
							ItemStack _setstack = (entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(10).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(Lliandaogugufang3Procedure.getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(11).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(Lliandaogugufang3Procedure.getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(12).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(Lliandaogugufang3Procedure.getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(13).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(Lliandaogugufang3Procedure.getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(14).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(Lliandaogugufang3Procedure.getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(15).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(Lliandaogugufang3Procedure.getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(16).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(Lliandaogugufang3Procedure.getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(17).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(Lliandaogugufang3Procedure.getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						{
							Entity _ent = entity;
							// Running this block before the give-backs would hand back empty
							// stacks, since each give-back reads the slot's current item and
							// count.
							if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								((Player) _ent).containerMenu.broadcastChanges();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the item count in the given slot of the player's open MenuAccessor container, or 0
	 * when the entity is not a player or the open container is another kind of menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
