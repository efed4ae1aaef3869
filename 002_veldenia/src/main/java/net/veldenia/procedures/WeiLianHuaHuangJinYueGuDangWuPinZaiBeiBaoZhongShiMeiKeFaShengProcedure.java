/*
 * Turns a held stack of WEI_LIAN_HUA_HUANG_JIN_YUE_GU into one HUANG_JIN_YUE_GU once its damage
 * value has been worn down, using the "lh" boolean in the stack's custom data as an armed flag.
 * Each call first checks for completion and then re-arms an unflagged stack at damage 0. This
 * method never lowers the damage, so other code must bring it from 100 down to 1 or less between
 * calls.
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

public class WeiLianHuaHuangJinYueGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the item type is compared with the main hand, so any same-item stack held there
		// satisfies the test.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem()) && itemstack.getDamageValue() <= 1)) {
			{
				// With the flag cleared here, the check at the end of this call re-arms a stack
				// completed at damage 0 (back to 100 and flagged), but not one completed at damage
				// 1.
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUANG_JIN_YUE_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer stores the single new stack in the inventory or drops it when
				// the inventory is full.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUANG_JIN_YUE_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// A local addParticle spawn, visible only when this runs on the client.
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu exactly 3 earns the bonus, for example liupai_yuedao 0.5 becomes 0.8.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.liupai_yuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yuedao + 0.3;
				_vars.markSyncDirty();
			}
		}
		// A missing "lh" reads as false, so an untouched stack at damage 0 is armed here with
		// damage 100.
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
