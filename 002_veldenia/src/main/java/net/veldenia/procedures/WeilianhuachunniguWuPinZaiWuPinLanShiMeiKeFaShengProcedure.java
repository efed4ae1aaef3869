/*
 * Drives a two-state cycle kept in the stack's custom-data boolean lh, and does nothing while the
 * entity has CHENMO. A stack with lh false and damage 0 is armed: its damage jumps to 100 and lh
 * becomes true. An armed stack whose damage has been brought to 1 or less, while its Item is in
 * the main hand, is finished. Finishing clears lh, removes this exact stack from the player's
 * inventory, gives one CHUNNIGU, and shows a flash and a fixed chat message.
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

public class WeilianhuachunniguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			// Both 0 and 1 count as finished. The main-hand test compares only the Item, so any
			// stack of the same Item held in hand satisfies it.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false) == true && (itemstack.getDamageValue() <= 1))) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					// lh is cleared on the stack before it is removed and replaced.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUACHUNNIGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _setPlayer) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUNNIGU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_setPlayer, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only on the server side; false sends it to chat rather than
				// the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), (false));
				// Only a zhuanshu of exactly 3 adds 0.3 to liupai_tudao; other ranks finish
				// without a variable change.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_tudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_tudao + 0.3);
						_vars.markSyncDirty();
					}
				}
			}
			// This check runs after the finishing block. A new stack has no lh key, and getBoolean
			// then returns false, so at damage 0 it is armed here on its first call.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) && itemstack.getDamageValue() == 0) {
				// 100 is the starting count that the damage-lowering steps work down from.
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
