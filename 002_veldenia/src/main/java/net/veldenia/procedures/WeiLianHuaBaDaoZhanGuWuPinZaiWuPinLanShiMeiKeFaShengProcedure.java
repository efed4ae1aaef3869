/*
 * Runs a two-state cycle on the stack, keyed by the boolean "lh" in its custom data. When lh is
 * false and damage is 0, the stack is armed: damage becomes 100 and lh becomes true. When lh is
 * true and damage has dropped to 1 or less while an item of the same type is in the main hand, one
 * item is taken from this stack and a finished BA_DAO_ZHAN_GU is given. This comes with a flash, a
 * message and, at zhuanshu 3, a liupai_daodao gain.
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

public class WeiLianHuaBaDaoZhanGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing lh key reads as false, so a fresh stack skips this branch and takes the arming
		// path below.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true)) {
			// The main-hand test compares item types, so the stack finishes even if a different
			// stack of the same item is the one being held.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && (itemstack.getDamageValue() <= 1)) {
				{
					final String _tagName = "lh";
					final boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_BA_DAO_ZHAN_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// giveItemToPlayer puts the item into the inventory, or drops it near the
					// player when there is no room.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is limited to the server side, so it is shown once rather than also
				// from the client copy.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
				// Only zhuanshu 3 earns the 0.3 liupai_daodao gain. Other values finish refinement
				// with no gain.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_daodao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_daodao)) + (0.3);
						_vars.markSyncDirty();
					}
				}
			}
		}
		// lh is read again after the block above, so a stack that just finished with damage 0 is
		// re-armed in this same call.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == false)) {
			if (itemstack.getDamageValue() == 0) {
				// At zhuanshu 1 each successful repair call lowers damage by 1, so from 100 it
				// takes 99 calls to reach the threshold of 1.
				itemstack.setDamageValue(100);
				{
					final String _tagName = "lh";
					final boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
