/*
 * Runs the refining countdown for another unrefined item: the damage value is the progress and the
 * custom-data "lh" flag marks a run in progress. A fresh stack is armed at 100. When the flag is
 * set, the item type is in the main hand and damage is at most 1, a player's stack is replaced by
 * the refined item. A living holder with CHENMO blocks every step.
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

// 未炼化的蛊在物品栏中每刻执行:耐久值作为炼化进度,降到1以下且手持时换成已炼化的蛊
public class WeiLianHuaLingGuangYiShanGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// The main hand is matched by item type rather than by this exact stack, and damage 0
			// or 1 counts as done.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true && (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
					&& itemstack.getDamageValue() <= 1) {
				final String _tagName = "lh";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_LING_GUANG_YI_SHAN_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// The refined stack is set to count 1 and given to the player after the
					// unrefined stack has been removed.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_GUANG_YI_SHAN_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, (x), y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
				// Only zhuanshu exactly 3 adds 0.3 to liupai_guangdao, so 2.0 becomes 2.3; holders
				// at other zhuanshu still receive the refined item.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_guangdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// 尚未开始炼化时,把耐久值设为100并标记为炼化中
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
				// A missing "lh" reads as false, so a stack with no custom data is armed to 100
				// here, after the completion check has already run in this call.
				itemstack.setDamageValue(100);
				final String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
