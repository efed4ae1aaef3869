/*
 * Applies the same arm-and-complete cycle on the "lh" custom-data flag as the Gu4 inventory
 * procedure, for the WEI_LIANHUAFULIAN_GU_5 stack. A stack that reads "lh" false with damage 0 is
 * armed at damage 100. An armed stack held in the main hand with damage at 1 or less has "lh"
 * cleared, and for a player it is swapped for one FULIAN_GU_5. At zhuanshu 5 the completion raises
 * liupai_liandao by 1.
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

public class WeiLianhuafulianGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack)

	{


// 确保实体不为空
		if (entity == null)
			return;

// 检查是否具备特定 NBT 数据，且为主手物品
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true
				&& (((entity instanceof LivingEntity livingEntity)
				? livingEntity.getMainHandItem()
				: ItemStack.EMPTY).getItem()) == itemstack.getItem()
				&& itemstack.getDamageValue() <= 1) {

// 更新 NBT 数据
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));

// 如果实体是玩家，从背包移除物品
			if (entity instanceof Player _player) {
				// The fresh stack only supplies the item type to compare against; the stack itself
				// is never added anywhere.
				ItemStack _itemToRemove = new ItemStack(VeldeniaModItems.WEI_LIANHUAFULIAN_GU_5.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				// Only players get the swap.
				_player.getInventory().clearOrCountMatchingItems(
						p -> p == itemstack && _itemToRemove.getItem() == p.getItem(),
						1,
						_player.inventoryMenu.getCraftSlots()
				);
			}

// 如果实体是玩家，给予物品
			if (entity instanceof Player _player) {
				ItemStack _stackToGive = new ItemStack(VeldeniaModItems.FULIAN_GU_5.get()).copy();
				_stackToGive.setCount(1);
				// The new item is inserted into the inventory, and any part that does not fit is
				// dropped at the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _stackToGive);
			}

// 播放粒子效果
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);

// 如果是服务器端，向玩家发送消息
			if (entity instanceof Player _player && !_player.level().isClientSide()) {
				// With false as the second argument the text goes to chat, not the action bar.
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			}
			// Only zhuanshu exactly 5 gains liupai_liandao here; at other tiers the swap happens
			// without it.
			if((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu==5) {
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();;
			}

		}

// 检查是否具备特定 NBT 数据，且损坏值为 0
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false
				&& itemstack.getDamageValue() == 0) {

			// A stack with no "lh" key reads false through CompoundTag.getBoolean, so a new
			// undamaged stack is armed on its first call. This block runs after the completion
			// block, so a non-player's stack completed at damage 0 is re-armed at 100 within the
			// same call.
			itemstack.setDamageValue(100);
			// 更新 NBT 数据
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
		}


	}

}
