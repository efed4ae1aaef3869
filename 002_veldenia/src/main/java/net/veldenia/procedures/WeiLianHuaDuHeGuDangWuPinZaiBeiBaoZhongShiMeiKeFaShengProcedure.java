/*
 * Moves a stack through its lh custom-data flag, and only while the entity lacks the CHENMO
 * effect. When the flag is set, the stack is held in the main hand and damage is 1 or below, the
 * flag is cleared and one item of this stack is removed. The player then gets one DU_HE_GU, with a
 * flash and a fixed chat message, and zhuanshu 3 adds 0.3 to liupai_dudao. An unflagged stack at
 * damage 0 is armed with damage 100 and lh true.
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

public class WeiLianHuaDuHeGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The CHENMO check wraps both branches. Under that effect a finished stack is not swapped
		// and a fresh stack is not armed.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false)) {
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && (itemstack.getDamageValue() <= 1))) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					// Only this ticking stack matches, so no other copy of the item is taken.
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_DU_HE_GU.get());
					// Removal needs both this exact instance and the WEI_LIAN_HUA_DU_HE_GU item
					// type. If the ticking stack is another item, nothing is removed.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// The grant is a new stack of one DU_HE_GU. giveItemToPlayer places it in the
					// inventory or drops it when there is no room.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.DU_HE_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu exactly 3 gains the 0.3 liupai_dudao; other tiers finish the item
				// without it.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_dudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_dudao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// Arming sets a stack whose lh is false or absent and whose damage is 0 to damage 100
			// with lh true. Held use then lowers that damage until the branch above fires at 1 or
			// below.
			if (((!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (itemstack.getDamageValue() == 0))) {
				(itemstack).setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
