/*
 * Advances a refining process kept in the player's data attachment and settles it against the open
 * menu's slots once it completes. Each call with `LianGu` set renews a short effect and adds one
 * to `lg_ke`. When `GuFang` is 346, every 20 counts of `lg_ke` add one to `LianGuJinDu`, and
 * reaching 100 clears the process state and rolls for success. Success puts the product in slot 9,
 * raises `liupai_liandao` and empties slots 10-17. Failure hands copies of slots 10-17 back to the
 * player, empties them, deals damage and resets `hunpo`, with `getAmountInGUISlot` supplying the
 * returned stack sizes.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * <p>中文名: 炼制进度处理-血眼蛊</p>
 * <p>描述: 炼蛊中且古方为346时累计进度，进度满100后按概率判定炼制成功或失败</p>
 * <p>成功: 槽位9放入血眼蛊、炼道流派值增加、清空材料槽10-17</p>
 * <p>失败: 返还材料槽10-17的物品、清空材料槽、受到伤害并重设魂魄</p>
 */
public class XieYanGuGuFang3Procedure {
	/**
	 * All shared fields are read and written through `entity.getData(PLAYER_VARIABLES)`, and each
	 * change is followed by markSyncDirty so it gets synced. Menu work only happens when the
	 * entity is a Player whose open menu implements `MenuAccessor`.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The completion branch clears this flag, so the outcome is settled once per process and
		// later calls stop here.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
			return;
		// The effect lasts only 10 ticks and is added only on the server, so it lapses soon after
		// calls stop.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// `lg_ke` grows on every call while `LianGu` is set, whatever `GuFang` holds; only the
			// 346 branch below uses it and resets it.
			_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			_vars.markSyncDirty();
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 346) {
			// `lg_ke / 20 >= 1` holds exactly when `lg_ke` reaches 20, whether it divides as an
			// integer or a double. Progress therefore gains one step per 20 calls, so the 100
			// steps take 2000 calls.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					_vars.markSyncDirty();
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
				{
					// Progress, `GuFang` and `LianGu` are reset before the roll, so a single roll
					// decides the process and the next call returns early.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.GuFang = 0;
					_vars.LianGu = false;
					_vars.markSyncDirty();
				}
				{ // 炼制成功概率：基础0.9，随炼道流派值与炼蛊成功率提高
					// Example: `liupai_liandao` 10 and `LianGuChengGongLv` 5 give 0.9 + 0.05 +
					// 0.05 = 1.0. Math.random() returns values in [0, 1), so any total of 1.0 or
					// more always succeeds.
					double _setval = 0.9d + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01;
					if (Math.random() < _setval) {
						if (entity instanceof Player _player) {
							AbstractContainerMenu _currentContainerMenu = _player.containerMenu;
							if (_currentContainerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								ItemStack stackToSet = new ItemStack(VeldeniaModItems.XIE_YAN_GU.get()).copy();
								stackToSet.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. The open menu must expose at
								// least 18 slots, since indices up to 17 are used.
								if (_menuAccessor.getSlots().get(9).getItem().isEmpty())
									_menuAccessor.getSlots().get(9).set(stackToSet);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, stackToSet);
								// broadcastChanges sends the changed slot contents to the client
								// viewing the menu.
								_player.containerMenu.broadcastChanges();
							}
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制成功"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success raises `liupai_liandao` by one, which adds 0.005 to the
							// chance of later rolls.
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player) {
							AbstractContainerMenu _currentContainerMenu = _player.containerMenu;
							if (_currentContainerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								// Materials are consumed only after the product has been placed,
								// and all eight slots 10-17 are emptied whatever they hold.
								_menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					} else {
						{ // 练制失败，材料返还机制
							// Each of the eight blocks copies its slot's stack before the slots
							// are emptied further down, so the copy outlives the clear. The count
							// then comes from getAmountInGUISlot, which gives 0 when there is no
							// player or no matching menu.
							ItemStack _setstack = (entity instanceof Player _plr
									? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
											? _menuAccessor.getSlots().get(10).getItem()
											: ItemStack.EMPTY)
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						{
							ItemStack _setstack = (entity instanceof Player _plr
									? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
											? _menuAccessor.getSlots().get(11).getItem()
											: ItemStack.EMPTY)
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						{
							ItemStack _setstack = (entity instanceof Player _plr
									? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
											? _menuAccessor.getSlots().get(12).getItem()
											: ItemStack.EMPTY)
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						{
							ItemStack _setstack = (entity instanceof Player _plr
									? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
											? _menuAccessor.getSlots().get(13).getItem()
											: ItemStack.EMPTY)
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						{
							ItemStack _setstack = (entity instanceof Player _plr
									? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
											? _menuAccessor.getSlots().get(14).getItem()
											: ItemStack.EMPTY)
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						{
							ItemStack _setstack = (entity instanceof Player _plr
									? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
											? _menuAccessor.getSlots().get(15).getItem()
											: ItemStack.EMPTY)
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						{
							ItemStack _setstack = (entity instanceof Player _plr
									? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
											? _menuAccessor.getSlots().get(16).getItem()
											: ItemStack.EMPTY)
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						{
							ItemStack _setstack = (entity instanceof Player _plr
									? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
											? _menuAccessor.getSlots().get(17).getItem()
											: ItemStack.EMPTY)
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							AbstractContainerMenu _currentContainerMenu = _player.containerMenu;
							if (_currentContainerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								_menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Damage scales with `zhuanshu`: `zhuanshu` 2 deals 10 generic damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// `hunpo` is overwritten, not reduced: `zuida_hunpo` 100 and
							// `zhuanshu` 2 set it to 80, whatever it held before.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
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
	 * 获取指定槽位物品数量
	 * <p>
	 * 此函数用于获取玩家GUI中指定槽位物品数量
	 *
	 * @param entity 玩家实体
	 * @param sltid  槽位ID
	 * @return 物品数量
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Returns 0 unless the entity is a Player with a `MenuAccessor` menu.
		if (entity instanceof Player _player) {
			AbstractContainerMenu _menu = _player.containerMenu;
			if (_menu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				ItemStack _stk = _menuAccessor.getSlots().get(sltid).getItem();
				// This check compares by identity, so only the shared ItemStack.EMPTY instance or
				// null gives 0 here; any other stack reports its own count.
				if (_stk != ItemStack.EMPTY && _stk != null)
					return _stk.getCount();
			}
		}
		return 0;
	}
}
