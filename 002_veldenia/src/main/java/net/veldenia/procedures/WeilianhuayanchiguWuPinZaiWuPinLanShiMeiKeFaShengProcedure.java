/*
 * Runs the same arming and conversion cycle for WEILIANHUAYANCHIGU, yielding one YANCHIGU. A stack
 * with no "lh" flag and damage 0 is set to 100 with "lh" on. Once the flag is on, damage is at
 * most 1 and the main hand holds this item type, the flag is cleared, one item is taken from this
 * exact stack, and the reward, a flash and a fixed message follow. No effect check stops it.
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

public class WeilianhuayanchiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Damage 1 counts as finished, and the hand test matches by item type, so any copy of the
		// item in the main hand passes.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAYANCHIGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				player.getInventory().clearOrCountMatchingItems(_p -> _p == itemstack && _stktoremove.getItem() == _p.getItem(), 1, player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player player) {
				ItemStack stack = new ItemStack(VeldeniaModItems.YANCHIGU.get()).copy();
				stack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, stack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu 4 earns this bonus: 0.4 is added to liupai_bianhuadao per conversion,
			// so 2.0 becomes 2.4.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao + 0.4D;
					_vars.markSyncDirty();
				}
			}
		}
		// A missing "lh" key reads as false, so a new stack at damage 0 is armed here. This test
		// runs after the conversion test, within the same call.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
