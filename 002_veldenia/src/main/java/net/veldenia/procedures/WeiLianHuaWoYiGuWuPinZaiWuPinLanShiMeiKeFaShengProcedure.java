/*
 * Checks a stack each time it is invoked and toggles its refinement through the boolean lh in the
 * stack's custom data. An unarmed stack with damage 0 gets damage 100 and lh true. An armed stack,
 * held in main hand as this item type, with damage 1 or less, is finished: lh is cleared, the
 * stack is removed from a player, one WO_YI_GU is given, a flash particle and message follow, and
 * a zhuanshu of 5 adds 0.5 to liupai_zhidao.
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

public class WeiLianHuaWoYiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the item type of the main-hand stack is compared, not its identity, so holding
		// another copy of the item also satisfies this test.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			String _tagName = "lh";
			boolean _tagValue = false;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_WO_YI_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WO_YI_GU.get()).copy();
				_setstack.setCount(1);
				// When the inventory is full, giveItemToPlayer drops the item at the player
				// instead of losing it.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if ((entity instanceof Player)) {
				// The message goes out only on the server-side call.
				if (!((Player) entity).level().isClientSide())
					((Player) entity).displayClientMessage(Component.literal((("\u70bc\u5316\u6210\u529f"))), false);
			}
			// The liupai_zhidao bonus is granted only at zhuanshu exactly 5. Other values finish
			// the refinement without changing it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// lh is read again after the finishing block may have set it false. A damage of exactly 0
		// is required, so a stack at 1 that was just finished is not re-armed here.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(100);
			String _tagName = "lh";
			boolean _tagValue = true;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
		}
	}
}
