/*
 * Drives a two-state cycle on the stack through the boolean custom-data key lh and the stack's
 * damage value. A stack whose lh is false or absent and whose damage is 0 is armed: damage goes to
 * 100 and lh to true. An armed stack held in the main hand whose damage has fallen to 1 or less is
 * consumed and replaced by one XU_LI_GU. That swap comes with a flash, a chat message and, at
 * zhuanshu 3, a 0.3 rise in liupai_lidao.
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

public class WeiLianHuaXuLiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem()) && ((itemstack).getDamageValue() <= 1))) {
			itemstack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> customData.update(tag -> tag.putBoolean("lh", false)));
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XU_LI_GU.get());
				// The predicate matches only this exact stack instance, and only if it is
				// WEI_LIAN_HUA_XU_LI_GU. At most one item is removed, and the crafting grid is
				// searched as well as the inventory.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XU_LI_GU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the item at the player when the inventory has no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + 0.3);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
		// This runs after the block above in the same call. A stack finished at damage 0 is
		// therefore re-armed to 100 with lh true at once, while one finished at damage 1 is not.
		// An absent lh key reads as false, so a new stack at damage 0 arms on its first run.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && (itemstack.getDamageValue() == 0)) {
			(itemstack).setDamageValue(100);
			itemstack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> customData.update(tag -> tag.putBoolean("lh", true)));
		}
	}
}
