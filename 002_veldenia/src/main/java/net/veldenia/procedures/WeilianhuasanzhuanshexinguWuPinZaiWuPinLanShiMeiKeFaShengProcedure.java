/*
 * Turns an armed stack into a finished item. A stack whose custom-data flag lh is false and whose
 * damage is 0 is armed: its damage is set to 100 and lh to true. Once damage has fallen to 1 or
 * less while an item of the same type is in the main hand, several things happen: the stack is
 * removed, one SANZHUANSHEXINGGU is handed over, a flash and a chat line are shown, and zhuanshu 3
 * earns liupai_zhidao. Each call checks for completion before arming, and lh is the only state
 * kept between calls.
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

public class WeilianhuasanzhuanshexinguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Completion needs three things: lh true, a main-hand item of this stack's type, and
		// damage at most 1. A stack with no custom data reads lh as false through
		// CustomData.EMPTY. The hand test compares item types only, so it passes even when the
		// ticking stack is not the copy being held.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))
				&& ((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && (itemstack.getDamageValue() <= 1))) {
			if (true) {
				// The flag is cleared before anything else, so this block cannot fire again for
				// the stack unless it is re-armed below.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			}
			if (entity instanceof Player _player) {
				// _stktoremove only supplies the item type for the match and is never placed
				// anywhere.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUASANZHUANSHEXINGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANSHEXINGGU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the new item in the inventory, or drops it at the player
				// when there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The chat line is sent only from the server side, so a client-side call adds no
			// second copy.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("炼化成功"), false);
			// Only zhuanshu exactly 3 earns the bonus, 0.3 per completed conversion.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// Arming runs after completion in the same call. A stack that completed at damage exactly
		// 0 now has lh false again, so it is set back to 100 and true here. One that completed at
		// damage 1 is left alone.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			if (true) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
