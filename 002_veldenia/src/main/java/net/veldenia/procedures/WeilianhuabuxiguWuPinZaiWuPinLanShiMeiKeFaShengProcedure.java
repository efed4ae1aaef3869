/*
 * Runs a two-stage cycle on the stack, keyed on the boolean "lh" in its custom data. While lh is
 * unset or false, a stack that reaches damage 0 is armed: its damage is set to 100 and lh to true.
 * An armed stack held in the main hand whose damage has dropped to 1 or less completes: lh is
 * cleared, the matching stack is removed, a BUXIGU item is given, and a message and flash are
 * shown.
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

public class WeilianhuabuxiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getBoolean reads a missing "lh" as false. The main-hand test compares item types only.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			itemstack.set(DataComponents.CUSTOM_DATA, (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).update(compoundTag -> compoundTag.putBoolean("lh", (false)))));
			{
				// The predicate matches only this exact stack object, and only when its item is
				// WEILIANHUABUXIGU. At most one item is removed, and the crafting slots are
				// searched too.
				net.minecraft.world.item.ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEILIANHUABUXIGU.get()));
				if (entity instanceof Player _player)
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// giveItemToPlayer places the new single item in the inventory, or drops it at the
			// player when the inventory has no room.
			if (entity instanceof Player _player) {
				net.minecraft.world.item.ItemStack _setstack = new ItemStack((VeldeniaModItems.BUXIGU.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// addParticle draws the flash only when this runs on the client level; the chat
			// message below is sent only on the server side.
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u70bc\u5316\u6210\u529f")), false);
			// The 0.2 increase to liupai_yudao applies only when zhuanshu is exactly 2.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao + 0.2;
					_vars.markSyncDirty();
				}
			}
		}
		// Runs after the first block in the same call, so a stack completed at damage 0 has just
		// had lh cleared and passes this test too.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			itemstack.set(DataComponents.CUSTOM_DATA, (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).update(compoundTag -> compoundTag.putBoolean("lh", (true)))));
		}
	}
}
