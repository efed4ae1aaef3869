/*
 * Handles one stack of the unrefined JING_LI_GU in the inventory. A new stack is primed with
 * damage 100 and the "lh" flag. Later, when the flag is set, the same item is held in the main
 * hand and the damage is 1 or less, the stack is swapped for one refined JING_LI_GU. There is no
 * CHENMO check here, so both steps run whatever effects are active.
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

public class WeiLianHuaJingLiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main hand is matched by item type, not identity. A missing "lh" key reads as false.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& (entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
			{
				final String _tagName = "lh";
				final boolean _tagValue = false;
				// The flag is cleared first, and the priming check below runs on this same stack
				// afterwards. It re-primes only if the damage is exactly 0.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, n -> n.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JING_LI_GU.get());
				// The predicate compares references, so exactly this stack loses one item.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
   				ItemStack _setstack = new ItemStack(VeldeniaModItems.JING_LI_GU.get()).copy();
  				_setstack.setCount(1);
   				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			 // The message is shown only from the server-side level.
			 if (entity instanceof Player _player) { if (!_player.level().isClientSide()) _player.displayClientMessage(Component.literal("炼化成功"), false); }
			// Only zhuanshu 1 gains liupai_lidao, by 0.1 for each finished swap.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		// Priming: a stack with no flag and zero damage starts the countdown at 100. Flagged
		// stacks, and stacks with damage above 0, are skipped.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				final String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, n -> n.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
