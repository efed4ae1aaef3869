/*
 * Runs the same lh cycle as the per-stack procedure for WEILIANHUAGUIJIAOGU, but here the stack is
 * WEILIANHUAGUILIANGU and GUILIANGU is handed over. A stack with lh unset and damage 0 is set to
 * damage 100 and flagged. Once it is flagged, its item type is in the main hand and its damage is
 * 1 or less, the flag is cleared, the stack is taken from a player's inventory and the new item is
 * given, followed by a flash and a chat message. The whole body is skipped while the entity has
 * the CHENMO effect, so no cycle starts or finishes then.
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

public class WeilianhuaguilianguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The empty branch means CHENMO pauses the cycle rather than ending it: lh and damage stay
		// as they are until the effect is gone.
		if (entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)) {
		} else {
			// "lh" marks a refinement in progress; it finishes once the damage has been worked down to 1 or less
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
				{
					boolean _setval = false;
					String _retval = "lh";
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> {
						_tag.putBoolean(_retval, _setval);
					});
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAGUILIANGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// If the inventory is full, giveItemToPlayer drops the stack at the player
					// instead.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUILIANGU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only a zhuanshu of exactly 3 grants the 0.3 bonus to liupai_hundao.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_hundao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					boolean _setval = true;
					String _retval = "lh";
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> {
						_tag.putBoolean(_retval, _setval);
					});
				}
			}
		}
	}
}
