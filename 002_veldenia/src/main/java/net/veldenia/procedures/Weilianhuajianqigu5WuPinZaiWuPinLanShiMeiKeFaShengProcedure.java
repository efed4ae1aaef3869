/*
 * Runs the refinement state of this unrefined item from the stack's "lh" flag and damage value.
 * When the flag is unset and damage is 0, damage becomes 100 and the flag is set. When the flag is
 * set and the same item type is in the main hand at damage 1 or less, the flag is cleared and this
 * stack is removed. One JIANQIGU_5 is then given, with a flash and a chat message, and players at
 * zhuanshu 5 gain 0.5 liupai_jiandao.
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

public class Weilianhuajianqigu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" is set once refining has started; the refined item is handed out when damage is worked down to 1 or less
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
			// Type equality is used here, not stack identity; a non-living entity compares against
			// ItemStack.EMPTY and fails.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)) {
				{
					boolean _setval = false;
					// The flag is cleared first, so the unarmed check further down reads it as
					// false for this stack.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
				if (entity instanceof Player _player) {
					ItemStack stackToRemove = new ItemStack(VeldeniaModItems.WEILIANHUAJIANQIGU_5.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(s -> s == itemstack && stackToRemove.getItem() == s.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _givePlayer) {
					// giveItemToPlayer inserts the single JIANQIGU_5 and drops whatever cannot fit
					// next to the player.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANQIGU_5.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_givePlayer, _setstack);
				}
				// addParticle only shows the flash when this call runs on the client side.
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
				if (entity instanceof Player _plr && !_plr.level().isClientSide())
					_plr.displayClientMessage(Component.literal("炼化成功"), (false));
				// The bonus is tied to zhuanshu 5; for example, liupai_jiandao 2.0 becomes 2.5 and
				// is marked for syncing.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 0.5;
						_vars.markSyncDirty();
					}
				}
			}
		}
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
			if ((itemstack.getDamageValue()) == 0) {
				// Arming sets 100 damage for the use procedure to wear down.
				itemstack.setDamageValue(100);
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
			}
		}
	}
}
