/*
 * Finishes and restarts a refinement cycle kept on the item stack, and does nothing while the
 * entity has the CHENMO effect. The cycle state is the boolean "lh" in the stack's custom data
 * together with its damage value, which WeilianhuaxueguishiguYouJiKongQiShiShiTiDeWeiZhiProcedure
 * lowers on each successful call. When lh is set, the same item is in the main hand and damage is
 * 1 or below, the finish step clears lh, removes this stack's item from a player and gives one
 * XUEGUISHI. The restart step after it arms an unmarked stack whose damage is zero.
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

public class WeilianhuaxueguishiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		boolean tag1 = false;
		// A non-living entity can never carry the effect, so for it tag1 stays false and the
		// procedure goes on.
		if (entity instanceof LivingEntity _entGetArmor && _entGetArmor.hasEffect(VeldeniaModMobEffects.CHENMO))
			tag1 = true;
		if (tag1) {
		} else {
			// "lh" marks a refinement in progress; it finishes once the damage value has counted down
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
				{
					// Once lh is false, a damage of exactly 0 at finish lets the restart check
					// below set the stack back to 100 in this same call.
					String _tagName = "lh";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					// The count of 1 takes a single item from the matched stack, and the player's
					// crafting-grid slots are searched along with the inventory.
					ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEILIANHUAXUEGUISHIGU.get()));
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// giveItemToPlayer puts the product into the inventory and drops it at the
					// player when there is no room.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEGUISHI.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				// world.addParticle only draws on a client-side level, while the chat message
				// below is shown only from the server side, so each side handles one of the two
				// effects.
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, (1), 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼化成功"), false);
				// The bonus applies only at zhuanshu exactly 5; for example, a liupai_bianhuadao
				// of 2.0 becomes 2.5.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao + 0.5;
						_vars.markSyncDirty();
					}
				}
			}
			// getBoolean reads a missing key as false, so a brand-new undamaged stack also starts
			// a cycle here; setting it to 100 gives the countdown its full length.
			if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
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
