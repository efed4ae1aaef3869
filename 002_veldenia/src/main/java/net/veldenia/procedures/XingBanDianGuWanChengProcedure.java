/*
 * Advances a timed crafting run stored in the entity's PLAYER_VARIABLES data and settles it. While
 * LianGu is set, each call renews a short hidden effect and raises lg_ke; for GuFang 32, each time
 * lg_ke reaches 20, LianGuJinDu moves up by one. At 100 the run state is cleared and a random roll
 * decides the outcome. Success puts one XING_BAN_DIAN_GU in menu slot 9 and clears slots 10 to 17;
 * failure hands slots 10 to 17 back, clears them, deals damage and resets hunpo.
 * getAmountInGUISlot supplies the slot counts for those refunds.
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

// XingBanDianGuWanChengProcedure 行办点蛊炼制完成，炼制成功后给予蛊虫并消耗材料，失败后退还材料并受到伤害
public class XingBanDianGuWanChengProcedure {
	// ========== execute：炼蛊进度推进与完成判定 ==========
	public static void execute(LevelAccessor world, Entity entity) {
		// 若执行者为空，直接返回
		if (entity == null)
			return;
		// 若正在炼蛊，推进进度并判定成功还是失败
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			{
				// The effect lasts 10 ticks at amplifier 0, and the two false flags make it
				// non-ambient with no particles. It is renewed on every call while LianGu holds
				// and is applied only on the server.
				Entity _ent = entity;
				// 若目标实体为生物且处于服务端
				if (_ent instanceof LivingEntity _entity && !_entity.level().isClientSide())
					// 给予炼蛊中状态效果
					_entity.addEffect(
							new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			// 执行变量炼蛊克+1
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises on every call while LianGu is true, whatever GuFang holds; only the
				// GuFang 32 branch below resets it.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// 若蛊方=32
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 32) {
				// 若炼蛊克累计达到20
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20) >= 1) {
					// 炼蛊克归零，炼蛊进度+1
					{
						// The division is at least 1 once lg_ke reaches 20. It resets there, so
						// progress rises once every 20 calls.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						// Starting from lg_ke 0 and LianGuJinDu 0, reaching the 100 needed below
						// takes 20 × 100 = 2000 calls.
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// 若蛊虫炼制进度=100
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					// 炼蛊进度归零，蛊方归零，结束炼蛊
					{
						// The run state is cleared before the roll, so success and failure both
						// leave LianGu false and GuFang 0, and later calls skip the whole body
						// until LianGu is set again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						// The roll below succeeds when Math.random() is under 0.9 + liupai_liandao
						// × 0.005 + LianGuChengGongLv × 0.01. For example, values 4 and 3 give 0.9
						// + 0.02 + 0.03 = 0.95, and once the sum reaches 1 every roll succeeds
						// because Math.random() is always below 1.
						_vars.markSyncDirty();
					}
					// 基础蛊虫炼制成功率90%，每提高一个蛊方流派炼蛊等级+0.5%成功率
					// 每点炼蛊成功率再+1%
					if (Math.random() < 0.9 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.005
							+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
						// 将成品放入第9个格子
						{
							// 若执行者存在且为玩家
							if (entity instanceof Player _player) {
								// 若执行者打开了容器页面
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _containerMenu) {
									// 将第9个格子内的物品设为成品蛊虫
									ItemStack _setstack = new ItemStack(
											VeldeniaModItems.XING_BAN_DIAN_GU.get()).copy();
									_setstack.setCount(1);
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item. It is placed only when
									// the open menu is a MenuAccessor.
									if (_containerMenu.getSlots().get(9).getItem().isEmpty())
										_containerMenu.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// broadcastChanges sends the slot change to the client at
									// once, not at a later sync.
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// 给执行者发送炼蛊成功
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
						// 流派炼蛊数量+1
						{
							// Each success adds 1 to liupai_liandao, which the roll weighs at
							// 0.005, so later runs get slightly better odds.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						// 第10至17个物品格子清空
						if (entity instanceof Player _player) {
							// 若执行者打开了容器页面
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _containerMenu) {
								// On success slots 10 to 17 are emptied with no refund, which
								// consumes the materials; with no MenuAccessor menu open, nothing
								// is cleared.
								_containerMenu.getSlots().get(10).set(ItemStack.EMPTY);
								_containerMenu.getSlots().get(11).set(ItemStack.EMPTY);
								_containerMenu.getSlots().get(12).set(ItemStack.EMPTY);
								_containerMenu.getSlots().get(13).set(ItemStack.EMPTY);
								_containerMenu.getSlots().get(14).set(ItemStack.EMPTY);
								_containerMenu.getSlots().get(15).set(ItemStack.EMPTY);
								_containerMenu.getSlots().get(16).set(ItemStack.EMPTY);
								_containerMenu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					} else {
						// 给予执行者所有炼蛊格物品
						if (entity instanceof Player _player) {
							// Each refund copies the slot's stack and sets its count from
							// getAmountInGUISlot on the same slot, so a stack of 5 comes back as
							// 5. When the open menu is another type, the result is an empty stack
							// with count 0.
							ItemStack _setstack = (entity instanceof Player _plr9
									&& _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9
									? _menu9.getSlots().get(10).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr10
									&& _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10
									? _menu10.getSlots().get(11).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr11
									&& _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11
									? _menu11.getSlots().get(12).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr12
									&& _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12
									? _menu12.getSlots().get(13).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr13
									&& _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu13
									? _menu13.getSlots().get(14).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr14
									&& _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14
									? _menu14.getSlots().get(15).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr15
									&& _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15
									? _menu15.getSlots().get(16).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr16
									&& _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu16
									? _menu16.getSlots().get(17).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// 清空所有炼蛊格
						if (entity instanceof Player _player) {
							// 若执行者打开了容器页面
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _containerMenu) {
								// The slots are emptied only after all eight refunds, since
								// clearing first would hand back empty stacks.
								_containerMenu.getSlots().get(10).set(ItemStack.EMPTY);
								_containerMenu.getSlots().get(11).set(ItemStack.EMPTY);
								_containerMenu.getSlots().get(12).set(ItemStack.EMPTY);
								_containerMenu.getSlots().get(13).set(ItemStack.EMPTY);
								_containerMenu.getSlots().get(14).set(ItemStack.EMPTY);
								_containerMenu.getSlots().get(15).set(ItemStack.EMPTY);
								_containerMenu.getSlots().get(16).set(ItemStack.EMPTY);
								_containerMenu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						// 执行者受到转数乘5点伤害
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 5));
						// 执行者魂魄设为最大魂魄减去转数乘10
						{
							// The damage above is zhuanshu × 5 of generic type, so zhuanshu 3
							// deals 15. hunpo is then overwritten rather than reduced: with
							// zuida_hunpo 100 and zhuanshu 3 it becomes 70, whatever it held
							// before.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
							_vars.markSyncDirty();
						}
						// 给执行者发送炼蛊失败
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					}
				}
			}
		}
	}

	// ========== 工具方法：获取指定槽位物品数量 ==========
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// 若执行者为玩家且打开了菜单
		if (entity instanceof Player _player) {
			// The method returns 0 for non-players and when the open menu is not a MenuAccessor.
			if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				// The null check covers a slot giving no stack at all, while an empty slot still
				// reports a count of 0.
				ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu)
						.getSlots().get(sltid)
						.getItem();
				// 返回槽位物品数量（若有）
				if (stack != null)
					return stack.getCount();
			}
		}
		// 默认返回0
		return 0;
	}
}
