/*
 * Converts a stack into one SHAN_GUANG_GU once its damage has been worked down, using a boolean
 * "lh" in the stack's custom data as a two-state marker. An unmarked stack at damage 0 is set to
 * damage 100 and marked. The air-use procedure in this document then lowers that damage. When the
 * marked stack's item is in the main hand at damage 1 or less, the stack is unmarked and removed,
 * the new item is given, and a zhuanshu of 1 earns 0.1 liupai_guangdao.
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

public class WeilianhuashanguangguDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true) {
			// The main-hand test compares only item types, so holding any stack of the same item
			// lets this stack convert, even when it sits in another slot.
			if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem())
					&& (itemstack.getDamageValue() <= 1)) {
				{
					boolean _setval = false;
					// The flag is cleared before anything else, so later calls no longer pass the
					// outer check for this stack.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
				if (entity instanceof Player _player) {
					ItemStack _toRemove = new ItemStack(VeldeniaModItems.WEILIANHUASHANGUANGGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _toRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHAN_GUANG_GU.get()).copy();
					_setstack.setCount(1);
					// The stack goes through the NeoForge helper, which puts it in the inventory
					// and drops any part that does not fit near the player.
					ItemHandlerHelper.giveItemToPlayer(player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, (x), (y), (z), (0), (1), (0));
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only a zhuanshu of exactly 1 earns the bonus. Other values still convert but
				// gain nothing.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.liupai_guangdao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao) + 0.1;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// The tag is read again here, so this check sees the false written above in the same call.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false) {
			if (itemstack.getDamageValue() == 0) {
				// Damage 100 is the value that air use counts down from. Setting the flag right
				// after stops this reset from repeating on later calls.
				itemstack.setDamageValue(100);
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
			}
		}
	}
}
