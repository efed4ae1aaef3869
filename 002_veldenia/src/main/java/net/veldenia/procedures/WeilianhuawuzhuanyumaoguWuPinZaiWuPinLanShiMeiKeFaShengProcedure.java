/*
 * Finishes and restarts a refinement cycle on an item stack, tracked by the boolean "lh" in the
 * stack's custom data together with its damage value. When "lh" is false and damage is 0, the
 * stack is set to damage 100 and "lh" becomes true.
 * WeilianhuawuzhuanyumaoguYouJiKongQiShiShiTiDeWeiZhiProcedure then lowers that damage each time
 * it runs. Once "lh" is true, an item of this type is in the main hand and damage is 1 or less,
 * the stack is taken from the player and one WUZHUANYUMAOGU is given in its place.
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

public class WeilianhuawuzhuanyumaoguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks a refinement in progress; it finishes once the damage value has counted down
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			// The main-hand test compares Item types only, so any stack of this item in the main
			// hand passes it, not only this exact stack. The bound of 1 or less also lets a
			// countdown that lands on 1 finish.
			if ((((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false)
					&& (itemstack.getDamageValue() <= 1))) {
				{
					// Clearing "lh" ends the cycle. The start block at the end re-reads the tag,
					// so it already sees false within this same call.
					String _tagName = "lh";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack stackToRemove = new ItemStack(VeldeniaModItems.WEILIANHUAWUZHUANYUMAOGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && stackToRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// Exactly one product is handed over; NeoForge's giveItemToPlayer drops
					// whatever does not fit into the inventory.
					ItemStack _setstack = (new ItemStack(VeldeniaModItems.WUZHUANYUMAOGU.get())).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, (x), (y), (z), 0, 1, 0);
				// The fixed chat message is sent only when the player's level is not client-side;
				// the flash above has no such check.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu exactly 5 earns the bonus: each finished refinement adds 0.5 to
				// liupai_yudao, so 2.0 becomes 2.5.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao + 0.5;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// A new cycle starts only from damage 0. A stack with "lh" false and any higher damage is
		// left untouched, and the countdown always begins at 100.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
