/*
 * Moves the given stack through an armed and finished cycle kept in the custom-data boolean lh.
 * Arming happens when lh is not true and damage is 0: damage becomes 100 and lh is set. Finishing
 * needs lh true, the same item type in the main hand, and damage of 1 or below. It clears lh,
 * removes the stack, gives one CHUNCHIYIGUGU, shows a flash and a fixed message, and adds 0.5 to
 * dahen_zhoudao at zhuanshu 5.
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

public class WeilianhuachunchiyiguguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An absent lh reads as false, so a stack is finished only after it has been armed at
		// damage 100.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& ((((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))))) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tagName, _tagValue);
				});
			}
			// Only this ticking stack matches, so no other copy of the item is taken.
			// giveItemToPlayer then drops the refined item if the inventory is full.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUACHUNCHIYIGUGU.get());
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player2) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUNCHIYIGUGU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player2, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The client side is skipped, so the fixed message is shown once.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
			// The bonus is added only at zhuanshu exactly 5. Every other zhuanshu still receives
			// the item with no variable change.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.dahen_zhoudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// This test runs after the finish branch. A new stack with damage 0 is armed on its first
		// call: it goes to damage 100 with lh true.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tagName, _tagValue);
				});
			}
		}
	}
}
