/*
 * Turns a held stack of WEI_LIAN_HUA_HUANG_JIN_SHE_LI_GU into one HUANG_JIN_SHE_LI_GU once its
 * damage value has been worn down, using the "lh" boolean in the stack's custom data as an armed
 * flag. Each call first checks for completion and then re-arms an unflagged stack at damage 0.
 * This method never lowers the damage, so other code must bring it from 100 down to 1 or less
 * between calls.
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

public class WeiLianHuaHuangJinSheLiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand test compares item types, so any stack of the same item in the main hand
		// satisfies it, not only this one; a non-living entity is compared against the empty stack
		// instead.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem()) && itemstack.getDamageValue() <= 1)) {
			{
				// Clearing the flag first means the re-arm check at the end of this same call sees
				// it as false: a stack completed at damage 0 is set back to 100 and flagged again,
				// while one completed at damage 1 stays unflagged.
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUANG_JIN_SHE_LI_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// copy() and setCount(1) make exactly one fresh stack; giveItemToPlayer puts it in
				// the inventory or drops it near the player when there is no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUANG_JIN_SHE_LI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// addParticle is a direct local spawn, so the flash is only seen when this runs on the
			// client.
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The side check means a client-side run sends no message.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu exactly 4 earns the bonus, for example liupai_rendao 1.0 becomes 1.4.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.liupai_rendao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_rendao + 0.4;
				_vars.markSyncDirty();
			}
		}
		// A new stack with no custom data reads "lh" as false, so at damage 0 it is armed here:
		// damage 100, flag true.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
