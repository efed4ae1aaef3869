/*
 * Finishes a charged stack and hands out its product, or arms an uncharged one. If lh is true, the
 * main-hand item has the same type and damage is 1 or less, the flag is cleared, one matching item
 * is removed, one HUACHUNNIGU is given, and a flash and a chat message follow. Otherwise a stack
 * with lh false and damage 0 is set to damage 100 with lh true, ready for the damage-lowering
 * procedures in this document.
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

public class WeilianhuahuachunniWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the Item type of the held stack is compared; a non-living entity supplies EMPTY, so
		// it never passes.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
			{
				String _tag = "lh";
				boolean _value = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _compoundTag -> _compoundTag.putBoolean(_tag, _value));
			}
			// Only this ticking stack matches, so no other copy of the item is taken.
			// It then hands over one HUACHUNNIGU.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAHUACHUNNI.get());
				// The predicate also requires WEILIANHUAHUACHUNNI, and the limit of 1 takes a
				// single item: a stack of 2 becomes 1. The craft slots are included in the search.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUACHUNNIGU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops whatever does not fit in the inventory near the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// A server world ignores addParticle, so the flash shows only from a client-side call.
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// The bonus is tied to zhuanshu exactly 4: liupai_tudao 0.8 becomes 1.2.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.liupai_tudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_tudao + 0.4;
				_vars.markSyncDirty();
			}
		}
		// This runs after the reward block and reads the lh value that block may have just
		// cleared.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				String _tag = "lh";
				boolean _value = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _compoundTag -> _compoundTag.putBoolean(_tag, _value));
			}
		}
	}
}
