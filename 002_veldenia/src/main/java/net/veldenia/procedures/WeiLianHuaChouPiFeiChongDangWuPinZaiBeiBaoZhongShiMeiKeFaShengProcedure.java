/*
 * Converts a worn-down stack into another item while it is held in the main hand, using the
 * boolean "lh" custom-data flag and the damage value as its state. An unflagged stack at damage 0
 * is started by setting damage to 100 and setting the flag. A flagged stack at damage 1 or less is
 * finished: the flag is cleared, this exact stack is removed, one CHOU_PI_FEI_CHONG is given, and
 * a flash and a fixed message follow. On finishing, zhuanshu 1 players also gain 0.1 liupai_dudao.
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

public class WeiLianHuaChouPiFeiChongDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Damage of 1 or less counts as finished, so a countdown that stops at 1 still completes.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity _entHeldItem ? _entHeldItem.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				// The flag is cleared first, so later calls on this stack no longer enter this
				// block.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_CHOU_PI_FEI_CHONG.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.CHOU_PI_FEI_CHONG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only when the player's level is not client-side.
			if ((entity instanceof Player _player && !_player.level().isClientSide()))
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), (false));
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Only zhuanshu 1 earns the liupai_dudao gain; other ranks get the item and
					// nothing more.
					_vars.liupai_dudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_dudao + 0.1);
					_vars.markSyncDirty();
				}
			}
		}
		// reset progress to 100 damage and flag the stack with "lh"
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			// This runs after the conversion block in the same call. A stack converted at exactly
			// damage 0 has just lost its flag, so it is restarted here at 100 with the flag set
			// again.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
