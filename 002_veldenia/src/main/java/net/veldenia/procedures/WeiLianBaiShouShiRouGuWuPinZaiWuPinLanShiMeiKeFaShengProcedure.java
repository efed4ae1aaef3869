/*
 * Drives a two-stage refining cycle for an inventory stack, using its damage value as progress and
 * the custom-data boolean "lh" as the stage flag. When "lh" is false and damage is 0, the stack is
 * set to damage 100 and "lh" turns on. WeiLianBaiShouShiRouGuYouJiKongQiShiShiTiDeWeiZhiProcedure
 * lowers that damage. Once the damage is 1 or less and the item type is held in the main hand,
 * this stack is swapped for BAI_SHOU_SHI_ROU_GU.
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

public class WeiLianBaiShouShiRouGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) {
			// Only item types are compared, so another stack of the same item in the main hand
			// also passes; the damage check reads this ticking stack.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
				{
					String _tagName = "lh";
					boolean _tagValue = (false);
					// Clearing the flag first keeps the finish branch from running again for this
					// stack on later calls.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if ((entity instanceof Player _player)) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_BAI_SHOU_SHI_ROU_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if ((entity instanceof Player _entity)) {
					ItemStack _setstack3 = new ItemStack(VeldeniaModItems.BAI_SHOU_SHI_ROU_GU.get()).copy();
					_setstack3.setCount(1);
					// giveItemToPlayer puts the item in the inventory, or drops it near the player
					// when there is no room.
					ItemHandlerHelper.giveItemToPlayer(_entity, _setstack3);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼化成功"), false);
				// The 0.2 bonus applies only when zhuanshu is exactly 2; any other value finishes
				// the refine with no stat change.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// The tag is read again here, so on a call where the branch above cleared it and the
		// damage is 0, this branch also runs and re-arms that stack.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) {
			if ((itemstack.getDamageValue()) == 0) {
				// 100 is the starting progress that the right-click procedure counts down.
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
