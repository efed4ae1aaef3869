/*
 * Starts and finishes refining one stack into a LEIDIANLANGLIGU. The stack's lh custom-data flag
 * and its damage value are state shared with
 * WeilianhualeidianlangliguYouJiKongQiShiShiTiDeWeiZhiProcedure, which lowers the damage. Nothing
 * happens while the entity has the CHENMO effect. In each call the finish step is checked first: a
 * set lh with damage 1 or less and the same item in the main hand clears lh, removes the stack and
 * gives the refined item. After that, an unset lh with damage 0 arms the stack at 100.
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

public class WeilianhualeidianlangliguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity never counts as having the effect, so it passes this check.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			// refining finished while held: swap the unrefined gu for the refined one
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true)
					&& ((((entity instanceof LivingEntity _livEnt_1 ? _livEnt_1.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)))) {
				{
					// lh is cleared first so the finish step cannot repeat for this stack; for a
					// non-player entity only this flag and the variable bonus change.
					String _tagName = "lh";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putBoolean(_tagName, _tagValue);
					});
				}
				if (entity instanceof Player _player) {
					// The limit of 1 removes a single item, and the player's crafting slots are
					// searched too.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUALEIDIANLANGLIGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// giveItemToPlayer inserts the single item or drops it at the player when the
					// inventory is full.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.LEIDIANLANGLIGU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// Only the server sends the message, and false routes it to chat.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu 3 gains the 0.3 liupai_lidao bonus.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// fresh item: start refining with full progress to go
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) && (itemstack.getDamageValue() == 0)) {
				// 100 is the work left; at zhuanshu 4 the companion removes 3 to 8 per call, so 13
				// to 33 calls bring it to 1 or less.
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putBoolean(_tagName, _tagValue);
					});
				}
			}
		}
	}
}
