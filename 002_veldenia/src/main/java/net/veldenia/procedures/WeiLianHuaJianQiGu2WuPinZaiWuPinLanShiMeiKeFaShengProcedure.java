/*
 * Ends and starts a refining cycle for one item stack, using the boolean custom-data tag "lh" and
 * the stack's damage. When the tag is set, an item of the same type is in the main hand and damage
 * is 1 or less, the stack is swapped for one JIAN_QI_GU_2, with a flash and a chat message. If
 * zhuanshu is 2 there is also a liupai_jiandao gain. An untagged stack with zero damage is instead
 * set to damage 100 and tagged. The damage is then lowered by the YouJiKongQi procedure shown
 * next.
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

public class WeiLianHuaJianQiGu2WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refining is done once the held item's damage has been worked down to 1 or less
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
			{
				// The main-hand test above compares item types only, so any same-type stack held
				// in the main hand satisfies it.
				String _tagName = "lh";
				boolean _tagValue = false;
				// The start check at the end of this call sees this false, so if damage is exactly
				// 0 that check passes in the same call.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				// A limit of 1 removes one item from the matched stack; the crafting-grid slots
				// are searched too.
				ItemStack _stktoremove = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// A new single JIAN_QI_GU_2 is built on every call; giveItemToPlayer drops it at
				// the player when the inventory is full.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.JIAN_QI_GU_2.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The flash only shows where the level renders particles; a server level draws nothing
			// here.
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only a zhuanshu of exactly 2 earns the 0.2 gain; markSyncDirty flags the changed
			// variables for syncing.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao + 0.2;
					_vars.markSyncDirty();
				}
			}
		}
		// Fresh item: start the refining progress at full damage
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (itemstack.getDamageValue() == 0)) {
			// 100 is the distance the companion procedure works down. For example, zhuanshu 3
			// removes 3 to 6 per call, so it needs 17 to 33 calls to reach 1.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
