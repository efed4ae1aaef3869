/*
 * Advances a two-step refinement kept in the stack's custom-data flag "lh" and its damage value. A
 * stack at damage 0 without the flag is marked and set to damage 100. Once the zhenyuan-spending
 * procedure has brought the damage to 1 or below, with the flag still set and the same item in the
 * main hand, the flag is cleared. The stack is then taken from a player's inventory and one
 * LIAN_HU_GU_4 is given in its place. Nothing happens while a living entity has the CHENMO effect.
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

public class WeiLianHuaLianHuGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-living entities pass this check, but their main-hand item counts as empty, so only
		// the start step below can run for them.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			// Refinement finished while held: swap the unrefined item for the refined one
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
					&& (((entity instanceof LivingEntity _e ? _e.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
							&& (itemstack.getDamageValue() <= 1))) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				// clearOrCountMatchingItems also scans the player's crafting grid and removes at
				// most one item here.
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_LIAN_HU_GU_4.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.LIAN_HU_GU_4.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer inserts the new stack into the inventory and drops it at
					// the player if there is no room.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The fixed literal message is shown only from the server side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Finishing adds 0.4 to liupai_bianhuadao only when zhuanshu is exactly 4, then
				// marks the variables for syncing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao + 0.4;
						_vars.markSyncDirty();
					}
				}
			}
			// Start refinement: full progress bar and mark the item as being refined
			if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && (itemstack.getDamageValue() == 0)) {
				// Damage 100 is the full amount left to refine; each paid step in the spending
				// procedure lowers it, for example by 3 to 6 at zhuanshu 2.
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
