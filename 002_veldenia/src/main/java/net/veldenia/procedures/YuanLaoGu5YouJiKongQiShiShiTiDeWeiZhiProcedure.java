/*
 * Handles use of a held item stack. Without sneaking it opens the YuanLaoGuGuiMenu screen for a
 * server player; while sneaking it withdraws GUCAIYUANSHI stones from the count stored in the
 * stack's custom data. Both branches first require the main-hand item to be the same Item as the
 * used stack, so an off-hand use does nothing. Sneak state makes the two branches exclusive.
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

public class YuanLaoGu5YouJiKongQiShiShiTiDeWeiZhiProcedure {


	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!entity.isShiftKeyDown()
				&& ((entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) {
			// Only a ServerPlayer opens the menu, so on the client this branch does nothing even
			// when its outer test passes.
			if (entity instanceof ServerPlayer _ent) {
				// The coordinates are floored to a block position, which goes both into the buffer
				// the menu is built from and into the openMenu call.
				BlockPos _bpos = BlockPos.containing(x, y, z);
				_ent.openMenu(new MenuProvider() {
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
						return new YuanLaoGuGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
		}
		// Sneaking: withdraw a stack of 64 stones, or everything that is left
		if (entity.isShiftKeyDown()
				&& ((entity instanceof LivingEntity _livingEntity2 ? _livingEntity2.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) {
			// For example, a stored 130 takes this branch, leaving 66 and giving 64 stones, while
			// a stored 40.7 goes to the else branch.
			if (((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")) >= 64) {
				{
					// The new value is read before the update because CustomData.update applies
					// the lambda to a copy of the tag and writes that copy back.
					double _setval = ((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")) - 64;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("元老蛊内元石数量", _setval));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					_setstack.setCount(64);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				// The 20-tick cooldown on the item blocks another withdrawal for one second at the
				// normal tick rate.
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 20);
			} else {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					// The cast truncates, so a stored 40.7 gives 40 stones, and the stored count
					// is then reset to 0.
					_setstack.setCount((int) ((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")));
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				{
					double _setval = 0;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("元老蛊内元石数量", _setval));
				}
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 20);
			}
		}
	}
}
