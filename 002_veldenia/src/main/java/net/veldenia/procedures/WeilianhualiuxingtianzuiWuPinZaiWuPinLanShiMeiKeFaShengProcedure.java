/*
 * Drives a two-state refinement cycle for an unrefined item stack, using the stack's custom-data
 * boolean "lh" and its damage value as progress. A stack at damage 0 without the flag is armed:
 * its damage goes to 100 and "lh" is set. Once damage has been worn down to 1 or less while armed,
 * and an item of the same type is in the main hand, the flag is cleared. One of that exact stack
 * is then removed, a LIUXINGTIANZHUIGU is given, and a zhuanshu 3 player gains liupai_xingdao. An
 * entity under CHENMO skips all of it.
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

public class WeilianhualiuxingtianzuiWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity makes the test false and falls through to the else branch; only a
		// living entity under CHENMO is skipped.
		if (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) {
		} else {
			// Refinement finished: swap the unrefined item for the refined one
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
				{
					// The flag is cleared before anything else, so the arming check below sees
					// "lh" false on this same call.
					String _tagName = "lh";
					boolean _tagVal = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagVal));
				}
				// The predicate matches by identity, so only this exact stack loses one item; the
				// crafting grid slots are searched too.
				if (entity instanceof Player _player)
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEILIANHUALIUXINGTIANZUI.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				if (entity instanceof Player _player) {
					// giveItemToPlayer puts the single refined item in the inventory or drops it
					// when there is no room.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.LIUXINGTIANZHUIGU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The chat message is sent only on the server side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// A fixed 0.3 is added per completed refinement, only at zhuanshu 3;
						// markSyncDirty flags the changed variables for syncing.
						_vars.liupai_xingdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xingdao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// Start refinement: damage value tracks remaining progress
			if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && itemstack.getDamageValue() == 0) {
				// Damage 100 is the starting progress. Finishing needs 1 or less, so at 1 per step
				// that takes 99 steps.
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagVal = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagVal));
				}
			}
		}
	}
}
