/*
 * Arms and then converts a stack using the boolean custom-data flag "lh" and the stack's damage
 * value. A stack whose flag is false or missing and whose damage is 0 is armed: its damage becomes
 * 100 and its flag becomes true. An armed stack converts once three things hold: its item is also
 * in the entity's main hand, and its damage has fallen to 1 or less. A player then loses that
 * stack and gets one GUIHENGU item, a flash and a message, plus 0.4 liupai_zhoudao at zhuanshu 4.
 * Nothing here lowers damage between the two states.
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

public class WeilianhuaguihenguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing "lh" key reads as false, so only an armed stack enters here. The main-hand
		// test compares items, not stacks, so any stack of the same item in the main hand
		// satisfies it.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true && ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			{
				final String _tag = "lh";
				final boolean _value = false;
				// For a non-player the stack is not removed. At damage 0 the block below re-arms
				// it in this same call. At damage 1 it waits with the flag false until damage
				// reaches 0.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tag, _value));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAGUIHENGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// The new stack is set to exactly one item. giveItemToPlayer drops it near the
				// player if the inventory cannot take it.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUIHENGU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// On a server level addParticle draws nothing, so the flash shows only when this runs
			// on the client.
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Sending only from the server keeps the message from appearing twice when both sides
			// run this.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao) + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// This runs after the branch above, on the same stack and in the same call. Example: a
		// fresh stack with no flag and damage 0 leaves here with damage 100 and flag true.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				final String _tag = "lh";
				final boolean _value = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tag, _value));
			}
		}
	}
}
