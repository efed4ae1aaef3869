/*
 * Runs each tick for a stack kept in a player's inventory and drives a two-state cycle stored in
 * the stack's custom-data flag "lh". A stack with "lh" unset and damage 0 is armed: its damage
 * becomes 100 and "lh" turns true. While armed, once this item type is in the main hand and damage
 * has fallen to 1 or less, the flag is cleared, this exact stack is removed, one RI_GU is given,
 * and zhuanshu 3 adds 0.3 to liupai_zhoudao.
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

public class WeiLianHuaRiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand test compares item types only, so any stack of this item in hand satisfies
		// it, not necessarily the ticking one.
		if (((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem() && (itemstack.getDamageValue() <= 1))) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				// The predicate also requires the ticking stack to be WEI_LIAN_HUA_RI_GU; for any
				// other item nothing is removed.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_RI_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// One reward is made per completion; giveItemToPlayer drops it at the player if it
				// can't be inserted.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.RI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The fixed chat message is posted only from the server side, so it is not also shown
			// locally by the client.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Only zhuanshu 3 gains the 0.3; markSyncDirty flags the changed variables for
					// syncing.
					_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// A missing "lh" reads as false, so a new stack at damage 0 starts here; the 100 becomes
		// the progress the right-click procedure counts down.
		if (((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
