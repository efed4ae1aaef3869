/*
 * Runs a refining cycle on a stack, using its damage value as a countdown and the custom-data
 * boolean lh as the in-progress flag. When lh is false and the damage is 0, the damage is set to
 * 100 and lh to true. Once lh is true, the stack is in the main hand and the damage has fallen to
 * 1 or less, lh is cleared, this stack is removed and one BIFENGLUNGU is given. A flash, a chat
 * message and, at zhuanshu 3, a liupai_fengdao bonus follow. Nothing runs while the entity has
 * CHENMO.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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

public class WeilianhuabifenglunguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// A stack with no custom data reads lh as false. The main-hand test compares Item
			// types, while the damage test reads this stack.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
					&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem() && (itemstack.getDamageValue() <= 1)))) {
				{
					boolean _setval = false;
					// lh is cleared on this stack, which is the one removed just below.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
				if (entity instanceof Player _player) {
					// _stktoremove is used only for its Item in the predicate. At most one item is
					// removed, and the crafting grid slots are searched as well.
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUABIFENGLUNGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BIFENGLUNGU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer puts the product into the inventory, or drops it at the
					// player if there is no room.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is a fixed string sent only from the server side. The false argument
				// sends it to chat, not to the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Each finished refine adds 0.3, but only when zhuanshu is exactly 3.
						_vars.liupai_fengdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// This starts a new cycle: 100 is where the countdown starts and lh marks the stack as
			// refining. It runs after the finish block, so it sees lh as that block left it.
			if (((!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (itemstack.getDamageValue() == 0))) {
				itemstack.setDamageValue(100);
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
			}
		}
	}
}
