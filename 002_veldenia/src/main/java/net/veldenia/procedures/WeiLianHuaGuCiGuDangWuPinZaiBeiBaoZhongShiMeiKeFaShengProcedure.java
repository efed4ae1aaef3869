/*
 * Runs a refining cycle stored on the stack as the boolean custom-data key "lh". An unflagged
 * stack at damage 0 is armed: its damage becomes 100 and the flag becomes true. The companion
 * procedure in this package then lowers the damage as zhenyuan is spent. Once the flag is set, the
 * same item type is in the main hand and damage is at most 1, the flag is cleared and this stack
 * is swapped for one GU_CI_GU. Nothing happens while the entity has CHENMO.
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

public class WeiLianHuaGuCiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An entity that is not a LivingEntity cannot carry the effect, so it always reaches the
		// else branch.
		if (((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
		} else {
			// refining completes once the held stack's damage has been worn down to 1 or less
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true) {
				// Only item types are compared, so any stack of this item in the main hand passes,
				// while the damage test reads this stack.
				if (((((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)))) {
					{
						boolean _setval = (false);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_GU_CI_GU.get()));
						// Removes at most one item from the inventory, the crafting grid included,
						// and only from this stack.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CI_GU.get()).copy();
						_setstack.setCount(1);
						// Puts the new stack in the inventory and drops into the world whatever
						// does not fit.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// The chat message is sent from the server side only.
					if ((entity instanceof Player _player && !_player.level().isClientSide()))
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					// Liupai_gudao grows by 0.3 only when zhuanshu is exactly 3; other values
					// finish the refining without it.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + (0.3);
							_vars.markSyncDirty();
						}
					}
				}
			}
			// start refining: full damage marks the remaining progress
			if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true)) {
				// The flag is read again here, so this test sees the clear made above. A stack
				// with damage from 1 to 99 and no flag is never armed.
				if (itemstack.getDamageValue() == 0) {
					itemstack.setDamageValue(100);
					{
						boolean _setval = (true);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
					}
				}
			}
		}
	}
}
