/*
 * Tick half of the refinement for WEILIANHUANIFENGZHANGU, combining the boolean custom-data flag
 * "lh" with the damage value. An unflagged stack at damage 0 is set to damage 100 with the flag
 * on, and the procedure that follows counts that damage down. When a flagged stack of this type is
 * in the main hand at damage 1 or less, the flag is cleared and this stack loses one item. One
 * NIANFENGZHANGU is then given with a flash and a chat line, and a zhuanshu 3 player gains 0.3
 * liupai_fengdao. CHENMO blocks everything.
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

public class WeilianhuanifengzhanguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// 如果处于沉默状态，无法触发
		if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			return;
		}
		// 如果炼化已完成且物品在主手
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
			// 清除炼化标记
			{
				// Cleared first, so a holder that is not a Player, whose stack is not removed,
				// does not re-enter this branch on later ticks.
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
			// 删除物品
			if (entity instanceof Player _player) {
				// Only this template's item type is compared. The limit of 1 removes a single
				// item, and the crafting grid is searched as well.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUANIFENGZHANGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				
			}
			// 赋予物品
			if (entity instanceof Player _player) {
				// Given after the removal, so a count-1 stack's freed slot can hold it. Without
				// room, giveItemToPlayer drops it near the player.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NIANFENGZHANGU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Only the logical server sends the line, and it goes to chat (false) rather than the
			// action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu exactly 3 earns the 0.3. The item swap happens at any rank.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_fengdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// 如果尚未开始炼化
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
			// 设置物品为损坏
			itemstack.setDamageValue(100);
			// 添加标记“lh”
			{
				// Evaluated after the branch above in the same call. A stack completed at damage 0
				// has had its flag cleared just before, so it is re-armed here at once.
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
		}
	}
}
