/*
 * Drives the same lh and damage refining cycle for its item. An unarmed stack at damage 0 is set
 * to damage 100 and its flag is set. Completion needs lh true, this item in the main hand and
 * damage of 1 or less. Completion clears the flag, takes one item of this exact stack and hands
 * over one SHIZHUOGU. It then shows a flash and a fixed message, and at zhuanshu 1 it adds a small
 * liupai_zhoudao bonus.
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

public class WeilianhuashizhuoguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The flag is read from a copied tag, and a missing lh reads as false.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true) {
			if ((((entity instanceof LivingEntity _living ? _living.getMainHandItem() : ItemStack.EMPTY)).getItem() == (itemstack).getItem() && itemstack.getDamageValue() <= 1)) {
				{
					final String _tagName = "lh";
					// Because lh is cleared first, a stack finishing at damage exactly 0 is
					// re-armed by the block below in this same call, with damage 100 and lh true.
					final boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEILIANHUASHIZHUOGU.get()));
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _setpl) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIZHUOGU.get()).copy();
					_setstack.setCount(1);
					// If the new item does not fit in the inventory, giveItemToPlayer drops it at
					// the player.
					ItemHandlerHelper.giveItemToPlayer(_setpl, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼化成功"), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The bonus here is 0.1 and applies only when zhuanshu equals 1.
						_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.1;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Arming does not depend on the main hand, only on a false or missing lh and zero damage.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
			{
				double _setval = 100;
				itemstack.setDamageValue((int) _setval);
			}
			{
				final String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
