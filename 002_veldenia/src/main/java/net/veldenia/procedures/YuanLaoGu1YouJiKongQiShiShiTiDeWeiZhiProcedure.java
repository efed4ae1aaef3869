/*
 * Handles use of the item when the entity holds an item of the same type in its main hand. Without
 * sneaking, a server player gets the YuanLaoGuGuiMenu, opened at the block containing x, y, z.
 * While sneaking, GUCAIYUANSHI is paid out from the stored "元老蛊内元石数量" count: 64 at a time, or all
 * that remains when fewer than 64 are left. Each sneaking withdrawal by a player starts a 20-tick
 * cooldown on the item.
 */
package net.veldenia.procedures;

import io.netty.buffer.Unpooled;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.world.inventory.YuanLaoGuGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class YuanLaoGu1YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the item type is compared, so any main-hand stack of the same item passes, not just
		// this stack.
		if ((!entity.isShiftKeyDown()) && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
			if (entity instanceof ServerPlayer _serverPlayer)
				_serverPlayer.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("YuanLaoGuGui");
					}

					@Override
					public boolean shouldTriggerClientSideContainerClosingOnOpen() {
						return false;
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						// The menu receives the clicked block position through a fresh buffer, the
						// same position that is passed to openMenu below.
						return new YuanLaoGuGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(BlockPos.containing(x, y, z)));
					}
				}, BlockPos.containing(x, y, z));
		}
		if ((entity.isShiftKeyDown()) && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
			// Full withdrawal: with 150 stored, the tag becomes 86 and the player receives 64.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")) >= 64) {
				{
					String _tagName = "元老蛊内元石数量";
					// The new value is computed from the tag as read before the update, then
					// written back.
					double _tagValue = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")) - 64.0;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
				// The tag is lowered whether or not the entity is a player, but only a player
				// receives items.
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
					_setstack.setCount(64);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 20);
			} else {
				// Remainder withdrawal: the stored count is truncated to an int for the stack
				// size, so 30.7 gives 30 items. The tag is then set to 0, dropping the fraction.
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
					_setstack.setCount(((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")));
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				{
					String _tagName = "元老蛊内元石数量";
					double _tagValue = 0;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
				// A cooldown of 20 ticks is one second at the normal tick rate. It is applied to
				// the item type, so it covers every stack of this item the player holds.
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 20);
			}
		}
	}
}
