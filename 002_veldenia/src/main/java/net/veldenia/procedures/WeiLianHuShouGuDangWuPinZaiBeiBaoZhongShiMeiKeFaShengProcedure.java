/*
 * Runs a two-stage cycle on the given stack, keyed on the boolean "lh" in its custom data, unless
 * the entity has the CHENMO effect. A stack at damage 0 without the flag is primed to damage 100
 * with the flag set. Once a flagged stack is held in the main hand by type and is back at damage 1
 * or less, it is swapped for one SHOU_GU item. That swap may also raise liupai_tiandao. Nothing in
 * this method lowers the damage between the two stages.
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

public class WeiLianHuShouGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt19 && _livEnt19.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// A missing "lh" key reads as false, so a new stack skips this block. The tag is read
			// from a copy, so only CustomData.update writes back to the stack.
			if ((CustomData.of(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).copyTag().getBoolean("lh"))
					&& ((((entity instanceof LivingEntity _livEnt32 ? _livEnt32.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem())
							&& ((itemstack).getDamageValue() <= 1))) {
				// The flag is cleared before the swap, so this stack cannot pass this check again
				// until it is primed anew.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HU_SHOU_GU.get());
					// Removes one item from this exact stack in the inventory or crafting slots.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.is(p.getItem()), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _pe) {
					ItemStack _setstack = ((new ItemStack(VeldeniaModItems.SHOU_GU.get())).copy());
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_pe, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// Only the server-side call shows the message, so it appears once rather than on
				// both sides.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼化成功"), false);
				// The 0.1 liupai_tiandao reward applies only at zhuanshu 1. Other zhuanshu values
				// still convert, but with no reward.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_tiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_tiandao + 0.1;
						_vars.markSyncDirty();
					}
				}
			}
			// Priming step: damage 0 without the flag jumps to damage 100 and gets flagged. This
			// starts the cycle that the block above completes.
			if (!(CustomData.of(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).copyTag().getBoolean("lh"))
					&& ((itemstack).getDamageValue() == 0)) {
				(itemstack).setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
