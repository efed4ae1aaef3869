/*
 * Checks, each time it is called for a stack, a two-state cycle kept as the boolean lh in the
 * stack's custom data. A stack with lh false and damage 0 is armed by setting damage to 100 and lh
 * to true. An armed stack whose damage has fallen to 1 or less, while an item of the same type is
 * in the main hand, completes. On completion lh is cleared, one item is removed from this stack
 * and a YIN_YUN_GU item is given. A flash and a message follow, plus a liupai_yundao2 bonus for
 * zhuanshu 3.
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

public class WeiLianHuaYinYunGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getBoolean reads false when lh is absent, so a new stack skips this block and goes to
		// the arming step below.
		if (((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true) {
			// Damage of 1 or less counts as finished; the main-hand test compares item types only.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem() == true && (itemstack).getDamageValue() <= 1) {
				{
					String _tagName = "lh";
					boolean _tagValue = (false);
					// lh is cleared before anything else, so this completion block cannot run
					// again for this stack until it is armed again.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YIN_YUN_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// giveItemToPlayer puts the new item in the inventory, or drops it at the
					// player when there is no room.
					ItemStack _setstack = (new ItemStack(VeldeniaModItems.YIN_YUN_GU.get())).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only when the player's level is not client-side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
				// Only zhuanshu 3 gains liupai_yundao2, at 0.3 per completed conversion.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yundao2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yundao2 + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// This runs after the completion block in the same call. A fresh stack (lh false, damage
		// 0) is armed with damage 100, which later calls that lower damage must work off. A stack
		// just completed above with damage exactly 0 also matches and is armed again at once.
		if (((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == false
				&& (itemstack).getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
