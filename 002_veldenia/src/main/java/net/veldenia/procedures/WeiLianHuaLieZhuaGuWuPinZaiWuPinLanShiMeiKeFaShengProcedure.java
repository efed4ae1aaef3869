/*
 * Turns a held stack into one LIE_ZHUA_GU through the same arm-and-countdown cycle on the "lh"
 * flag and the damage value. Unlike the LIAO_GUANG_GU version, it has no CHENMO check. Its bonus
 * goes to liupai_bianhuadao at zhuanshu 4.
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

public class WeiLianHuaLieZhuaGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity returns before any change to the stack.
		if (entity == null)
			return;
		// Conversion needs the flag set, an item of this stack's type in the main hand, and damage
		// 0 or 1; for a non-living entity the main hand counts as empty.
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh")))
				&& (((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& itemstack.getDamageValue() <= 1)))) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				// Clearing the flag first stops this stack from converting again on a later call.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack,
						_gtv -> _gtv.putBoolean(_tagName, _tagValue));
			}
			// The predicate matches this exact stack by identity and requires
			// WEI_LIAN_HUA_LIE_ZHUA_GU; one item is removed, and craft-grid slots are searched
			// too.
			if (entity instanceof Player _player)
				_player.getInventory()
						.clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_LIE_ZHUA_GU.get()).getItem() == p.getItem(), 1,
								_player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LIE_ZHUA_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// The bonus applies only at exactly zhuanshu 4 and adds 0.4 per conversion.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// The flag is read again after the conversion block, so a stack cleared there with damage
		// 0 is matched in the same call.
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh")) == false)
				&& itemstack.getDamageValue() == 0) {
			// Arming sets the countdown to 100, and conversion waits until it reaches 1 or less.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack,
						_gtv -> _gtv.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
