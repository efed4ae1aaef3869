/*
 * Runs each tick for a stack in a player's inventory and does nothing while the entity has the
 * CHENMO effect. Otherwise it follows the same state machine as the other inventory tick method in
 * this document. A boolean "lh" custom-data flag is paired with a damage countdown armed at 100.
 * The stack completes once damage is at most 1 and the same item is in the main hand, and then one
 * item is traded for a JIN_JING_GU item. The right-click method in this document is what lowers
 * the damage in between.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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
 * 未炼化金精蛊：物品在背包中时每 tick 执行
 * <p>
 * 执行逻辑：
 * 1. 前置检查：实体没有 chenmo 效果
 * 2. 没有炼化标记且损耗值为 0 时：将损耗值设为 100，并添加炼化标记
 * 3. 有炼化标记、主手持有该物品且损耗值 ≤ 1 时：
 *    移除炼化标记，移除一个未炼化金精蛊，给予金精蛊，播放闪光粒子并提示炼化成功
 * 4. 炼化成功时玩家转数为 3：金道流派增加 0.3
 */
public class WeiLianHuaJinJingGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {

	/**
	 * 背包中的未炼化金精蛊每 tick 检查炼化进度
	 * 炼化完成后替换为金精蛊
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// 检查实体是否为空
		if (entity == null) {
			return;
		}
		// 前置检查：实体没有 chenmo 效果
		if (!(entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// 炼化完成处理：只处理有炼化标记的情况
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
				// 检查：主手持有该物品，且损耗值 ≤ 1（炼化进度已完成）
				if ((entity instanceof LivingEntity _entGetArmor
						? _entGetArmor.getMainHandItem()
						: ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
					// 移除炼化标记（避免重复执行）
					{
						// The check above matches the main hand by item type, not by stack
						// identity. Holding any stack of this item is enough, while the damage
						// test applies to this stack.
						final String _tagName = "lh";
						final boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
					}
					// 从物品栏移除一个未炼化金精蛊
					if (entity instanceof Player _player) {
						// The template only supplies the item type the predicate compares. A count
						// of 1 takes a single item from the ticking stack, and the crafting grid
						// slots are searched too.
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JIN_JING_GU.get());
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					// 给予玩家炼化后的金精蛊
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.JIN_JING_GU.get());
						_setstack.setCount(1);
						// NeoForge's helper inserts the new stack, dropping it at the player when
						// the inventory is full.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					// 播放闪光粒子特效
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// 显示成功提示信息
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);

					// 转数3：增加金道 0.3
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
						{
							// Only zhuanshu exactly 3 earns the bonus, e.g. liupai_jindao 2.0
							// becomes 2.3, granted once per completion.
							final double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao) + 0.3;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao = _setval;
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
						// Missing custom data reads the flag as false, so a new stack at damage 0
						// is armed on its first tick. An unflagged stack whose damage is above 0
						// is not touched.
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
}
