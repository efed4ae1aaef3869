/*
 * Drives a flag-and-damage cycle on the given stack through the boolean "lh" in its custom data,
 * skipped while the entity has CHENMO. An unflagged stack at damage 0 is set to damage 100 and
 * flagged. A flagged stack held in the main hand by type and down to damage 1 or less is turned
 * into one AI_BIE_CHI item. That turn may also add to liupai_dudao. Nothing here lowers the damage
 * in between.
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

public class WeiLianHuaAiBieChiDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt16 && _livEnt16.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// An absent "lh" key reads as false. The tag is read from a copy, so reads never
			// change the stack; only CustomData.update does.
			if ((CustomData.of(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).copyTag().getBoolean("lh"))
					&& ((((entity instanceof LivingEntity _livEnt29 ? _livEnt29.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem())
							&& ((itemstack).getDamageValue() <= 1))) {
				// Clearing the flag first keeps this stack from converting again unless it is
				// primed anew.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_AI_BIE_CHI.get());
					// Takes one item from this exact stack in the inventory.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.is(p.getItem()), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _pe) {
					ItemStack _setstack = ((new ItemStack(VeldeniaModItems.AI_BIE_CHI.get())).copy());
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_pe, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only from the server-side call, so it shows once.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼化成功"), false);
				// Only zhuanshu 2 earns the 0.2 liupai_dudao bonus; other zhuanshu values convert
				// with no bonus.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_dudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dudao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
			// Priming step: an unflagged stack at damage 0 is set to damage 100 and flagged, ready
			// for the block above.
			if (!(CustomData.of(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).copyTag().getBoolean("lh"))
					&& ((itemstack).getDamageValue() == 0)) {
				(itemstack).setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
