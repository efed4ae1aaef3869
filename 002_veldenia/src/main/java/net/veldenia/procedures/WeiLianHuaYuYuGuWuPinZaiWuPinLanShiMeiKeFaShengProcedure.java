/*
 * Runs a two-state cycle on the stack, kept in the boolean "lh" in its custom data. An unarmed
 * stack at damage 0 is armed by setting its damage to 100 and setting lh. An armed stack becomes a
 * finished one once it is in the main hand with damage at 1 or below. The finish clears lh,
 * removes this exact stack, gives one YU_YU_GU, and shows a flash and a message. At zhuanshu 1 it
 * also adds 0.1 to liupai_nudao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class WeiLianHuaYuYuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{
			// A missing "lh" key reads as false, so a stack with no custom data is treated as
			// unarmed.
			CompoundTag tag = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
			if (tag.getBoolean("lh")
					&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
							&& itemstack.getDamageValue() <= 1)) {
				{
					// copyTag gives a copy, so the cleared flag only takes effect once
					// CustomData.set writes it back to the stack.
					CompoundTag nbt = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
					nbt.putBoolean("lh", false);
					CustomData.set(DataComponents.CUSTOM_DATA, itemstack, nbt);
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = itemstack;
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = (new ItemStack(VeldeniaModItems.YU_YU_GU.get())).copy();
					_setstack.setCount(1);
					// If the inventory is full, giveItemToPlayer drops the new item in the world.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// Passing false shows the text in chat, and the client-side check keeps it to one
				// message.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼化成功"), (false));
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_nudao + 0.1);
					_vars.markSyncDirty();
				}
			}
		}
		{
			// The tag is read again because the block above may have cleared lh in this same call.
			CompoundTag tag = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
			if (!tag.getBoolean("lh")) {
				if (itemstack.getDamageValue() == 0) {
					// Arming sets the damage to 100, which the damage-lowering calls count back
					// down to the threshold of 1.
					itemstack.setDamageValue((0 + 100));
					{
						CompoundTag nbt = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
						nbt.putBoolean("lh", true);
						CustomData.set(DataComponents.CUSTOM_DATA, itemstack, nbt);
					}
				}
			}
		}
	}
}
