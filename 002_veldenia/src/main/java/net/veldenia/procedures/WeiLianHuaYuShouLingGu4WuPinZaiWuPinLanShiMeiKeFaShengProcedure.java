/*
 * Converts this item once it is worn down. With lh true, the item held in the main hand and damage
 * at 1 or less, the ticking stack is removed and one YU_SHOU_LING_GU_4 is handed over. A flash and
 * a chat message follow, and liupai_nudao rises by 0.4 at zhuanshu 4. Otherwise, a stack whose lh
 * is false or missing and whose damage is 0 is set to damage 100 with lh true.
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

public class WeiLianHuaYuShouLingGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true)
				&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem()) == itemstack.getItem())
						&& ((itemstack.getDamageValue() <= 1) == true))) {
			if (true) {
				CompoundTag _tag = new CompoundTag();
				_tag.putBoolean("lh", false);
				// The merge touches only the lh key and leaves the rest of the custom data alone.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.merge(_tag));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YU_SHOU_LING_GU_4.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_4.get()).copy();
				_setstack.setCount(1);
				// If the inventory is full, giveItemToPlayer drops the item at the player instead.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// This is sent only on the server side and goes to chat, not the action bar.
			if ((entity instanceof Player _player && !_player.level().isClientSide()))
				_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// A missing lh reads as false, so a fresh stack at damage 0 is set up here to be worn down
		// from 100.
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true) == false && (itemstack.getDamageValue() == 0) == true)) {
			itemstack.setDamageValue(100);
			if (true) {
				CompoundTag _tag = new CompoundTag();
				_tag.putBoolean("lh", true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.merge(_tag));
			}
		}
	}
}
