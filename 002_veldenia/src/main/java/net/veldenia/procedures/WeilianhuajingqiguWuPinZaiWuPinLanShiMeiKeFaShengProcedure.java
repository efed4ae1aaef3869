/*
 * Runs the start and the end of a refinement cycle for one item stack, using the "lh" flag in its
 * custom data and its damage value as remaining progress. Nothing happens while the entity has
 * CHENMO. Otherwise, a flagged stack held in the main hand with damage at most 1 is unflagged,
 * removed from the player and replaced by one JINGQIGU. After that, an unflagged stack at damage 0
 * is set to 100 and flagged. The air-use procedure for this item lowers the damage between the
 * two.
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

public class WeilianhuajingqiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While CHENMO is active, neither completion nor start happens, so the stack keeps
		// whatever flag and damage it has.
		if (!(entity instanceof LivingEntity _entGetArmor && _entGetArmor.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Refinement finished while held: swap the unrefined gu for the refined one
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true
					&& ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true
					&& (itemstack.getDamageValue() <= 1) == true) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					// Unflagging first stops the completion block from matching this stack again
					// on a later call.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _dieItem = new ItemStack(VeldeniaModItems.WEILIANHUAJINGQIGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _dieItem.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.JINGQIGU.get()).copy();
						_setstack.setCount(1);
						// The one refined item goes into the inventory, or is dropped near the
						// player when the inventory is full.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only at zhuanshu exactly 3 does completion add 0.3 to liupai_lidao and mark the
				// variables for syncing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao) + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// Start refinement: mark the stack and set its remaining progress to 100
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == false
					&& (itemstack.getDamageValue() == 0) == true) {
				// This runs after the completion check in the same call and needs no main-hand
				// match, only a clear flag and damage 0.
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
