/*
 * Finishes a stack's conversion once its damage value has been worked down. A stack that is not
 * yet armed is set to damage 100 and tagged lh true. An armed stack held in the main hand with
 * damage 1 or less is removed from the player's inventory and replaced by a new item. The lh
 * custom-data flag is the state both blocks share, and the second block reads it again after the
 * first may have cleared it.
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

public class WeiLianHuaShuiMuTianHuaGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getBoolean yields false for a missing key, so a fresh stack skips this block and is
		// armed below.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true)) {
			if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? true : false) == true) {
				// Example: a stack armed at 100 converts once repairs bring it down to 1 or 0.
				if (itemstack.getDamageValue() <= 1) {
					{
						String _tagName = "lh";
						boolean _tagValue = (false);
						// Clearing lh before the swap keeps this block from firing again for the
						// same stack.
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUI_MU_TIAN_HUA_GU.get());
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					// giveItemToPlayer inserts the new item into the inventory and drops it near
					// the player if it does not fit.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_MU_TIAN_HUA_GU.get()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// The fixed message is sent only on the server side, as ordinary chat rather
					// than the action bar.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					// Only zhuanshu 4 earns the 0.4 liupai_shuidao bonus on conversion.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.4;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true)) {
			if (itemstack.getDamageValue() == 0) {
				// Arming needs both lh false and a damage of exactly 0. If the block above just
				// cleared lh on a stack at damage 0, this resets it to 100 and lh true in the same
				// call.
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = (true);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
