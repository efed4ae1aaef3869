/*
 * Runs a two-stage cycle on one item stack, keyed on a boolean custom-data flag lh and the stack's
 * damage. A stack with lh false and damage 0 is armed with damage 100 and lh true. Once armed, the
 * stack completes when its item type is in the main hand and damage is 1 or less. Completing
 * consumes this stack, gives one SHOU_PI_GU, shows a flash and a chat line, and adds 0.1
 * liupai_bianhuadao at zhuanshu 1.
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

public class WeiLianHuaShouPiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the item type in hand is compared, so a different stack of the same item also
		// satisfies this check. Example: lh true with damage 0 or 1 completes.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
						&& itemstack.getDamageValue() <= 1)) {
			if (true) {
				// Once lh is cleared, this stack cannot complete again unless the lower block
				// re-arms it.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					boolean _setval = false;
					tag.putBoolean("lh", _setval);
				});
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHOU_PI_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _pl) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHOU_PI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_pl, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The chat line is sent only when running on the server side.
			if ((entity instanceof Player _player && !_player.level().isClientSide()))
				_player.displayClientMessage(Component.literal("炼化成功"), false);
			// Any zhuanshu other than 1 completes without a stat gain.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		// This block runs after completion, so a stack that finished at damage 0 is re-armed here.
		// A missing lh entry reads false, which arms a new stack at damage 100.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			if (true) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					boolean _setval = true;
					tag.putBoolean("lh", _setval);
				});
			}
		}
	}
}
