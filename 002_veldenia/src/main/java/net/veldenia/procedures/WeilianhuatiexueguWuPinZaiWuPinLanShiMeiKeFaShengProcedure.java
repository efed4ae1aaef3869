/*
 * Converts a stack held in the main hand into one TIEXUEGU once its damage value has been worked
 * down. A stack with 0 damage and no lh flag is first set to 100 damage with lh true. Once the
 * stack is flagged, held and at 1 damage or less, the flag is cleared and the stack is removed.
 * One TIEXUEGU is given, a flash and a chat message follow, and zhuanshu 1 players gain
 * liupai_xuedao.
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

public class WeilianhuatiexueguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Missing custom data reads as CustomData.EMPTY and a missing lh key reads as false. A
		// stack therefore cannot convert until the block below has flagged it.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))
				&& ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			{
				final String _tagName = "lh";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUATIEXUEGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player11) {
				// giveItemToPlayer adds the stack to the inventory, or drops it at the player when
				// there is no room.
				ItemStack _stktoadd = new ItemStack((VeldeniaModItems.TIEXUEGU.get())).copy();
				_stktoadd.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player11, _stktoadd);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player25 && !_player25.level().isClientSide())
				_player25.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Only zhuanshu 1 gains the 0.1. Other tiers convert without it.
					_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao) + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		// Initialization. Example: a fresh stack goes to 100 damage. At zhuanshu 2,
		// WeilianhuatiexueguYouJiKongQiShiShiTiDeWeiZhiProcedure lowers it by 3 to 6 per use, so
		// the 99 points needed to reach 1 take 17 to 33 uses.
		if (!(((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				final String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
