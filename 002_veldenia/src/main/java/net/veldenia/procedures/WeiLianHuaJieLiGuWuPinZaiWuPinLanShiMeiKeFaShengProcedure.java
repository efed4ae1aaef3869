/*
 * Runs each tick for a stack in a player's inventory. The stack's damage value is a countdown and
 * a boolean "lh" custom-data flag holds its state. An unflagged stack at damage 0 is armed with
 * damage 100 and the flag set. The right-click execute methods in this document lower damage on a
 * held stack. Once the flag is set, damage is at most 1 and the main hand holds the same item, one
 * item is taken from this stack and one JIE_LI_GU item is given.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * 未炼化界力蛊：物品在物品栏中时每 tick 执行
 * <p>
 * 执行逻辑：
 * 1. 没有炼化标记且损耗值为 0 时：将损耗值设为 100，并添加炼化标记
 * 2. 有炼化标记、主手持有该物品且损耗值 ≤ 1 时：
 *    移除炼化标记，移除一个未炼化界力蛊，给予界力蛊，播放闪光粒子并提示炼化成功
 * 3. 炼化成功时玩家转数为 5：力道流派增加 0.5
 */
public class WeiLianHuaJieLiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * 物品栏中的未炼化界力蛊每 tick 检查炼化进度
	 * 炼化完成后替换为界力蛊
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// 检查实体是否为空
		if (entity == null) {
			return;
		}

		// 炼化完成处理：只处理有炼化标记的情况
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			// 检查：主手持有该物品，且损耗值 ≤ 1（炼化进度已完成）
			if ((entity instanceof LivingEntity _entGetArmor
					? _entGetArmor.getMainHandItem()
					: ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
				// 移除炼化标记（避免重复执行）
				{
					// The check above compares item types only, so any stack of this item in the
					// main hand is enough, while the damage test reads this stack; damage 0 and 1
					// both count as finished.
					final String _tagName = "lh";
					final boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				// 从物品栏移除一个未炼化界力蛊
				if (entity instanceof Player _player) {
					// The template only supplies the item type for the predicate. A count of 1
					// takes a single item, and the crafting grid slots are searched as an extra
					// container.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JIE_LI_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				// 给予玩家炼化后的界力蛊
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.JIE_LI_GU.get());
					_setstack.setCount(1);
					// NeoForge's helper inserts the stack into the inventory and drops it at the
					// player when it does not fit.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				// 播放闪光粒子特效
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// 显示成功提示信息
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);

				// 转数为 5 时增加力道流派数值
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
					{
						// Only zhuanshu exactly 5 earns the bonus, e.g. liupai_lidao 1.0 becomes
						// 1.5, once per completion.
						final double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao) + 0.5;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
		// 标记判断逻辑：当没有炼化标记时的处理
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
			// 损耗值为 0 时设为 100，开始炼化
			if (itemstack.getDamageValue() == 0) {
				// 设置损耗值为100
				{
					final int _setval = 100;
					// A stack with no custom data reads the flag as false, so a fresh stack at
					// damage 0 is armed on its first tick. An unflagged stack above 0 is left
					// alone.
					itemstack.setDamageValue(_setval);
				}
				// 添加炼化标记
				{
					final String _tagName = "lh";
					final boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
