/*
 * Turns a stack whose damage has counted down into one YU_XIONG_GU_3, tracked by the boolean
 * custom-data flag lh. With lh set, the same item type in the main hand and damage at most 1, the
 * flag is cleared. This stack then loses one item, the player receives the new item and a message,
 * and zhuanshu 3 adds 0.3 to liupai_nudao. Afterwards a stack with lh unset and damage 0 is armed
 * at damage 100 with lh true.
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

public class WeiLianHuaYuXiongGu3WuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null) return;
		// An absent lh tag reads as false, so only stacks armed by the later check can complete
		// here.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true && ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true) && (itemstack.getDamageValue() <= 1))) {
			{
				final String tagName = "lh";
				final boolean tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _toRemove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU_3.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _toRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_XIONG_GU_3.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Sent only when not on the client side, and to chat, since the second argument is
			// false.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_nudao) + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// Because this follows the completion branch, a stack that completed at damage 0 is
		// re-armed at once, while one that completed at 1 waits until its damage reaches 0.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				final String tagName = "lh";
				final boolean tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
			}
		}
	}
}
