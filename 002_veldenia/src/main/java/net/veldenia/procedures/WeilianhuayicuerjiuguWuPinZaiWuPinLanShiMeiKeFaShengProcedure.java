/*
 * Manages a two-stage state on an item stack, kept in the boolean custom-data key "lh" and in the
 * stack's damage value. A stack with "lh" false and damage 0 is armed: its damage is set to 100
 * and "lh" becomes true. The use procedure below lowers that damage. Once an armed stack is in the
 * holder's main hand with damage 1 or less, it is exchanged for one YICUERJIUGU item. A flash and
 * a chat line are shown, and a holder with zhuanshu 4 gains 0.4 liupai_zhoudao.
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

public class WeilianhuayicuerjiuguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// All three tests must pass: the stack is armed, the main-hand item has the same type, and
		// damage is at most 1. A non-living entity is compared through the empty stack, so it
		// never matches.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
				&& itemstack.getDamageValue() <= 1) {
			{
				// Clearing "lh" before anything else stops this branch from firing again for the
				// same stack until it is armed again.
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _removestack = new ItemStack(VeldeniaModItems.WEILIANHUAYICUERJIUGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _removestack.getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// The new stack is set to count one. giveItemToPlayer puts it in the inventory, or
				// drops it at the player if there is no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YICUERJIUGU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The flash is added at the given position whether or not the entity is a player.
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu exactly 4 gets the bonus. For example, a liupai_zhoudao of 2.0 becomes
			// 2.4.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// This check runs after the exchange branch and reads the tag again. A stack whose "lh"
		// was just cleared while its damage was 0 is therefore armed again in the same call.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
		}
	}
}
