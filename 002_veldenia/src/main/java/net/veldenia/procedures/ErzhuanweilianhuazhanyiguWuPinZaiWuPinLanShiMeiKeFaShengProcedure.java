/*
 * Completes or starts a refinement cycle on a ticking item stack, using the boolean "lh" in its
 * custom data as the state and its damage value as the work left. Completion needs three things:
 * the flag is set, the main hand holds the same item type, and damage is down to 1 or less. It
 * then removes this exact stack from the player, grants one ERZHUANZHANYIGU, and gives a zhuanshu
 * 3 player 0.3 liupai_zhidao. Separately, a stack with the flag clear and damage exactly 0 is
 * armed with damage 100 and the flag set. The next procedure's damage reduction moves a stack
 * between these two states.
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

public class ErzhuanweilianhuazhanyiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks a refinement in progress; it completes once the held item's damage is worn down to 1 or less
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))
				&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true) && itemstack.getDamageValue() <= 1)) {
			// Clearing the flag first means the arming check at the end reads it as false, so a
			// stack whose damage is exactly 0 is armed again within the same call.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			if (entity instanceof Player _player) {
			    ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANWEILIANHUAZHANYIGU.get());
			
			    // Only this ticking stack matches, so no other copy of the item is taken.
			    _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			
			}
			if (entity instanceof Player _player) {
			    // The finished item is a single stack; if the inventory has no room,
			    // giveItemToPlayer drops it at the player instead.
			    ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANZHANYIGU.get()).copy();
			    _setstack.setCount(1);
			    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			{
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			}
			// The chat message is sent only on the server side, and false puts it in chat rather
			// than the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only players at zhuanshu 3 get the bonus, for example 1.2 liupai_zhidao becomes 1.5.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
		}
	}
}
