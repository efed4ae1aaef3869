/*
 * Drives a refining cycle that lives on the stack itself, using an "lh" flag in the custom data
 * and the damage value as a counter of work still to do. An unflagged stack with zero damage is
 * flagged and set to 100 damage. A flagged stack held in the main hand whose damage has dropped to
 * 1 or less is unflagged, removed, and replaced by one HUANGJINGU. Nothing happens while a living
 * entity has CHENMO. The damage is lowered only by
 * WeilianhuahuangjinguYouJiKongQiShiShiTiDeWeiZhiProcedure, not here.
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

public class WeilianhuahuangjinguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity counts as unaffected, so this check blocks only living entities that
		// carry CHENMO.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			// Refining is finished once the remaining damage has been worked down
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem().getItem() : ItemStack.EMPTY.getItem()) == itemstack.getItem()) && itemstack.getDamageValue() <= 1) {
				{
					final String _tagName = "lh";
					final boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					// _stktoremove only supplies the item type for the match, and the limit of 1
					// takes at most a single item, with the crafting grid slots searched too.
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAHUANGJINGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// One reward item is given. giveItemToPlayer adds it to the inventory, or
					// drops it at the player when there is no room.
					final ItemStack _setstack = new ItemStack(VeldeniaModItems.HUANGJINGU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only on the server side, so it appears once in chat rather
				// than in the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// The bonus applies only at zhuanshu exactly 4: liupai_jindao gains 0.4 per
				// finished refining, so 1.2 becomes 1.6.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_jindao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao + 0.4;
						_vars.markSyncDirty();
					}
				}
			}
			// Start refining: mark the stack and set the progress to full
			if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
				// Damage 100 is the work to be done. At one point per reduction it takes 99
				// reductions to reach the finish threshold of 1.
				itemstack.setDamageValue(100);
				{
					final String _tagName = "lh";
					final boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
