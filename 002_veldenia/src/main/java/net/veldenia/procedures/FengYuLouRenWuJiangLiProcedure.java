/*
 * Redeems a reward item held in the main hand into a container item held in the off hand, using
 * doubles stored in each item's custom data. It adds the main hand's 任务奖励 value to the off hand's
 * 元老蛊内元石数量 value, but only if the result stays at or below the off hand's 元老蛊内元石数量上限. On success
 * it writes the new total to the off-hand item, raises the player's GongXianZhi by 1, and empties
 * the main hand. Otherwise it only sends a chat message. CompoundTag.getDouble returns 0 for a
 * missing key, so an item without one of these entries counts as 0.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Blocks;

public class FengYuLouRenWuJiangLiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only pay out if the off-hand gu stays within its storage cap after adding the main-hand reward
		if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
				.getDouble("元老蛊内元石数量") + (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("任务奖励")) <= (((entity instanceof LivingEntity _livEnt
						? _livEnt.getOffhandItem()
						: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量上限"))))) {
			{
				final String _tagName = "元老蛊内元石数量";
				// This repeats the sum used in the condition, and nothing has been written yet, so
				// the stored value is the same one that passed the check. For example, 40 stored
				// plus a reward of 25 against a cap of 100 stores 65.
				final double _tagValue = (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
						+ (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("任务奖励")));
				// CustomData.update copies the tag, applies the put, and sets the component back
				// on the off-hand stack, so the held item itself gets the new total.
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Contribution goes up by exactly 1 per redemption, whatever the size of the
				// reward.
				_vars.GongXianZhi = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GongXianZhi + 1);
				_vars.markSyncDirty();
			}
			if (entity instanceof LivingEntity _entity) {
				// An AIR stack is empty, so this clears the main hand and uses up the reward item,
				// which stops the same reward from being added again.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.getInventory().setChanged();
			}
		} else {
			// On overflow nothing changes, and both items and the contribution count are left as
			// they were.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u5143\u8001\u86CA\u5143\u77F3\u8D85\u8FC7\u5B58\u653E\u4E0A\u9650"), false);
		}
	}
}
