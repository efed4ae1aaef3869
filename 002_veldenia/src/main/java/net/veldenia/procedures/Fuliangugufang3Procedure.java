/*
 * Advances a per-player refining process kept in PLAYER_VARIABLES and settles it when it
 * completes. While LianGu is set, each call applies a short LIAN_GU_ZHONG effect and bumps lg_ke.
 * With GuFang at 578, every 20 counts become one point of LianGuJinDu, and at 100 the state is
 * cleared and a weighted random roll decides the outcome. Success puts a FULIAN_GU in menu slot 9
 * and raises liupai_liandao, while failure hands the items in slots 10 to 17 back to the player,
 * hurts them and resets hunpo. Either way slots 10 to 17 end up empty when a MenuAccessor menu is
 * open.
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

public class Fuliangugufang3Procedure
{
	/**
	 * Returns at once for a null entity, and changes nothing while LianGu is false, so it can be
	 * called repeatedly and only an active process advances.
	 */
	public static void execute(LevelAccessor world, Entity entity)
	{
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
		{
			if (entity instanceof LivingEntity _livEnt)
			{
				// The effect is added only on the server, lasts 10 ticks at amplifier 0, and has
				// ambient and visible both false.
				if (!_livEnt.level().isClientSide())
					_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				VeldeniaModVariables.PlayerVariables playerVars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises on every active call whatever GuFang holds; in this method only the
				// GuFang 578 branch ever resets it.
				playerVars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				playerVars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 578)
			{
				// This is true once lg_ke reaches 20. Counting from
				// 0, the 20th call resets it, and LianGuJinDu reaches 100 after 2000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1)
				{
					VeldeniaModVariables.PlayerVariables playerVars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					playerVars.lg_ke = (double) 0;
					playerVars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					playerVars.markSyncDirty();
				}
				// This is checked on the same call that may have just raised LianGuJinDu, so the
				// call that brings it to 100 settles the process at once; the test is for exactly
				// 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100)
				{
					{
						// The state is cleared before the roll, so the process ends whether it
						// succeeds or fails; liupai_liandao, which the roll reads, is left as it
						// was.
						VeldeniaModVariables.PlayerVariables playerVars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						playerVars.LianGuJinDu = (double) 0;
						playerVars.GuFang = (double) 0;
						playerVars.LianGu = false;
						playerVars.markSyncDirty();
					}
					// The chance grows with both stats, for example liupai_liandao 10 and
					// LianGuChengGongLv 2 give 0.9 + 0.05 + 0.02 = 0.97. At a sum of 1.0 or more
					// the roll always passes, because Math.random() is below 1.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)
					{
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						{
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.FULIAN_GU.get());
							_setstack.setCount(1);
							if (_menu.getSlots().get(9).getItem().isEmpty())
								_menu.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// Sends the changed slot contents to the client watching this menu.
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player)
						{
							if (!_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						}
						{
							VeldeniaModVariables.PlayerVariables playerVars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success adds 1, which raises the chance of later rolls by
							// 0.005.
							playerVars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							playerVars.markSyncDirty();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						{
							// The ingredients are consumed by emptying slots 10 to 17, and this
							// happens only when the open menu is a MenuAccessor.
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
					}
					else
					{
						if (entity instanceof Player _player)
						{
							// Each of slots 10 to 17 is copied and handed back before any slot is
							// cleared further down; clearing them first would return empty stacks.
							// With no MenuAccessor menu open, the copy is of ItemStack.EMPTY.
							ItemStack _setstack = ((_player instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(10).getItem() : ItemStack.EMPTY)).copy();
							// The count is read again through getAmountInGUISlot from the same
							// slot, so it matches the stack just copied, or 0 without a
							// MenuAccessor menu.
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player)
						{
							ItemStack _setstack = ((_player instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(11).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player)
						{
							ItemStack _setstack = ((_player instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(12).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player)
						{
							ItemStack _setstack = ((_player instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(13).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player)
						{
							ItemStack _setstack = ((_player instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(14).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player)
						{
							ItemStack _setstack = ((_player instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(15).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player)
						{
							ItemStack _setstack = ((_player instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(16).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player)
						{
							ItemStack _setstack = ((_player instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(17).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						{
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
						// Failure damage scales with zhuanshu; for example, zhuanshu 2 deals 10
						// generic damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables playerVars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is overwritten rather than reduced. With zuida_hunpo 100 and
							// zhuanshu 2 it becomes 80, whatever its value was before.
							playerVars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
							playerVars.markSyncDirty();
						}
						if (entity instanceof Player _player)
						{
							if (!_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the count of the given slot in the player's open menu, or 0 when the entity is not a
	 * player or the open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid)
	{
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
		{
			ItemStack stack = _ma.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
