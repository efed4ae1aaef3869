/*
 * Handles use of the stored-stone item. The two branches are chosen by sneak state, and both first
 * require the main-hand item to be of the same type as the stack passed in. Without sneaking, a
 * server player gets a YuanLaoGuGui menu opened at the given coordinates, and the position also
 * goes into the data buffer the menu is built from. With sneaking, stones are paid out from the
 * count kept in the stack's custom data, and the count is lowered to match. Either payout branch
 * then puts the item type on a 20-tick cooldown. The stack's data is read again at each step, so
 * every read sees the latest write.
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

public class SanzhuanyuanlaoguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only item types are compared, so any stack of the same item in the main hand passes, not
		// just this exact stack. A non-living entity is tested against an empty stack.
		if (!entity.isShiftKeyDown() && (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
			if (entity instanceof ServerPlayer serverPlayer) {
				// The double coordinates are floored, so (1.7, 64.0, -0.3) becomes (1, 64, -1).
				BlockPos pos = BlockPos.containing(x, y, z);
				serverPlayer.openMenu(new MenuProvider() {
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
						// The position is written to a new buffer so the menu constructor can read
						// it back, the same way it would on the client side.
						return new YuanLaoGuGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
					}
				}, pos);
			}
		}
		// Sneaking withdraws stored stones: a full stack of 64 if available, otherwise the remainder
		if (entity.isShiftKeyDown() && (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
			// The full-stack branch needs at least 64. For example, a count of 100 pays out 64 and
			// leaves 36.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量") >= 64) {
				// The lambda reads the count from the stack before the update is applied, so the
				// new value is exactly 64 less.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack,
						tag -> tag.putDouble("元老蛊内元石数量", (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量") - 64));
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					_setstack.setCount(64);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				// 20 ticks is one second at the normal tick rate.
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 20);
			} else {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					// The cast drops any fraction, so a stored 37.9 pays out 37 stones and the
					// count is then set to 0.
					_setstack.setCount((int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量"));
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				// Set to 0 after the payout, so any fractional part left over from the cast is
				// lost.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("元老蛊内元石数量", 0));
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 20);
			}
		}
	}
}
