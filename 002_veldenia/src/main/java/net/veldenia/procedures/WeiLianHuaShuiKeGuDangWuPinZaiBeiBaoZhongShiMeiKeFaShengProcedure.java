/*
 * Turns a held, fully worked stack into a SHUI_KE_GU item and arms fresh stacks, using the stack's
 * "lh" flag and damage value as its state. Nothing happens while the entity has the CHENMO effect:
 * neither completion nor arming. Completion needs "lh" set, damage 1 or less and an item of the
 * same type in the main hand. Arming needs "lh" unset and damage 0, and sets damage to 100 and
 * "lh" true.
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

public class WeiLianHuaShuiKeGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Damage must have been worked down from the armed 100 to 1 or less, so completion
			// only follows enough uses that lower the damage.
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
					&& ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1))) {
				{
					String _tag = "lh";
					boolean _value = false;
					// With the flag cleared, the completion condition fails on later calls, even
					// if the entity is not a Player and the stack stays.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag_ -> _tag_.putBoolean(_tag, _value));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUI_KE_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_KE_GU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer puts the reward in the inventory, or drops it near the
					// player when it does not fit.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Here only zhuanshu 2 earns liupai_shuidao, 0.2 per completion.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_shuidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
			// This is also checked after a completion in the same call, so a stack completed at
			// damage 0 is armed again at once.
			if ((!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0)) {
				itemstack.setDamageValue(100);
				{
					String _tag = "lh";
					boolean _value = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag_ -> _tag_.putBoolean(_tag, _value));
				}
			}
		}
	}
}
