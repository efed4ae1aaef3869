/*
 * Keeps a refining counter in the damage value of an inventory stack and swaps the stack for one
 * LE_GU_DUN_GU item once the counter runs down. A fresh stack is set to damage 100 with the "lh"
 * flag true. The air-use procedure lowers the damage. Once the damage is 1 or less while an item
 * of the same kind is in the main hand, this call removes the stack, gives the reward, shows a
 * flash and a message, and may raise Liupai_gudao.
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

public class WeiLianHuaLeGuDunDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Nothing in this method runs while the entity has the CHENMO effect, and that includes
		// the setup step below.
		if (!(entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Completion needs all three: "lh" true, a main-hand item of the same kind, and damage
			// at most 1. The held item only has to match by kind, so it need not be this stack. A
			// counter started at 100 therefore finishes at 1 or 0.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
					&& (((entity instanceof LivingEntity _livEnt18 ? _livEnt18.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
							&& (itemstack.getDamageValue() <= 1))) {
				{
					String _tagName = "lh";
					final boolean _tagValue = false;
					// Clearing "lh" keeps this branch from firing again for the same stack on
					// later calls.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove7 = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_LE_GU_DUN.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove7.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player168) {
					ItemStack _setstack38 = new ItemStack(VeldeniaModItems.LE_GU_DUN_GU.get()).copy();
					_setstack38.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player168, _setstack38);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("" + ("\u70BC\u5316\u6210\u529F")), false);
				// Only a zhuanshu of exactly 3 earns the bonus of 0.3 Liupai_gudao per completed
				// refine. markSyncDirty flags the changed variables for syncing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// The setup step is checked after the completion branch. A stack with no true "lh" and
			// damage 0 starts its counter at 100. getBoolean reads a missing key as false, so a
			// brand-new stack qualifies.
			if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (itemstack.getDamageValue() == 0)) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					final boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
