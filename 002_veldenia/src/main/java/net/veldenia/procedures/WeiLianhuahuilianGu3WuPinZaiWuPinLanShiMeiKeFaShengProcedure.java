/*
 * Moves the passed stack's lh custom-data flag between two states and does nothing while the
 * entity has CHENMO. A stack with lh unset at damage 0 is armed with damage 100 and lh true. An
 * armed stack held in the main hand at damage 1 or less is consumed and replaced by one
 * HUILIAN_GU_3, followed by a flash, a chat message and, at zhuanshu 3, 0.3 more liupai_liandao.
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

public class WeiLianhuahuilianGu3WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			// copyTag reads from a copy, so every write to the flag goes through
			// CustomData.update.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
				if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false) == true
						&& itemstack.getDamageValue() <= 1) {
					{
						String _tagName = "lh";
						boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIANHUAHUILIAN_GU_3.get()));
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack((VeldeniaModItems.HUILIAN_GU_3.get())).copy();
						_setstack.setCount(1);
						// giveItemToPlayer puts the new stack in the inventory, or drops it by the
						// player if the inventory has no room.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// Only the server-side call sends the message.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 0.3);
							_vars.markSyncDirty();
						}
					}
				}
			}
			// The flag is read again here, so this check sees any write that the block above made
			// in the same call.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
				if (itemstack.getDamageValue() == 0) {
					// Damage 100 is the charge that later calls must wear down to 1 or less before
					// the block above converts the stack.
					itemstack.setDamageValue(100);
					{
						String _tagName = "lh";
						boolean _tagValue = true;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
					}
				}
			}
		}
	}
}
