/*
 * Runs a two-state refining cycle on one item stack, with the custom-data flag lh marking an
 * active refine and the damage value counting down the work left. A fresh stack is armed at damage
 * 100. The spend procedure in this document lowers that damage, and once it reaches 1 or less this
 * method swaps the stack for the refined item.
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

public class WeiLianHuaRenRuGuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// refining finished: swap the unrefined item for the refined one
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)) {
			{
				// Clearing lh before the swap stops this finish branch from firing again on the
				// same stack.
				String _tagName = "lh";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, false));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// Exactly one refined item is handed over, and giveItemToPlayer drops whatever
				// does not fit in the inventory.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_RU_GU_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only on the server side, and the false overlay flag puts it in
			// chat rather than the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// The bonus applies only at zhuanshu exactly 5: dahen_zhoudao rises by 0.5 per
			// finished refine, so 2.0 becomes 2.5, and markSyncDirty flags the change for syncing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.dahen_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// not yet refining: start with full damage as remaining progress
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
			// Damage 100 is the full amount to work off, and setting lh true keeps later calls
			// from re-arming the stack mid-refine.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, true));
			}
		}
	}
}
