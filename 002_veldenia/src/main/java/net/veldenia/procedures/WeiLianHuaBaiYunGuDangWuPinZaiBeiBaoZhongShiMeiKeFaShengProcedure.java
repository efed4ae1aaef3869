/*
 * Runs a two-state cycle on the stack, using its damage value and a boolean "lh" in its custom
 * data. An unflagged stack at damage 0 is armed: its damage is set to 100 and "lh" to true. A
 * flagged stack whose damage has fallen to 1 or less while its item is in the main hand is
 * converted into one BAI_YUN_GU, and the flag is cleared.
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

public class WeiLianHuaBaiYunGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// copyTag reads from a copy. A missing "lh" key reads as false, which is how a new stack
		// reaches the arming branch below.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) {
			// The hand check compares Item types, so any stack of this item in the main hand
			// satisfies it, not only this one.
			if ((((entity instanceof LivingEntity _livEnt17 ? _livEnt17.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false)) && (itemstack.getDamageValue() <= 1)) {
				{
					final String _tagName = "lh";
					final boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_BAI_YUN_GU.get());
					// Removes one item from this exact stack, with crafting slots included.
					// Other stacks of the same type are left untouched.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_YUN_GU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer puts the item in the inventory, or drops it at the player
					// when there is no room.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only on the server, and false puts it in chat rather than on
				// the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// The liupai_yundao2 bonus of 0.3 goes only to players whose zhuanshu is exactly
				// 3.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yundao2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yundao2 + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// The flag is read again here, so this check also runs in the same call as a conversion.
		// Setting damage to 100 fixes how far the damage must fall before the stack can convert.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				final String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
