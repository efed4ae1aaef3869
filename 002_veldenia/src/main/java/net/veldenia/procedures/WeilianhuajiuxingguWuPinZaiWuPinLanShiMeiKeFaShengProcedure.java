/*
 * Runs for a carried stack of WEILIANHUAJIUXINGGU and drives a refining cycle kept in two places:
 * the custom-data flag "lh" and the stack's damage value. A stack with the flag unset and damage 0
 * is armed by setting damage to 100 and the flag to true. The right-click procedure in this
 * document then lowers the damage. Once an armed stack is at damage 1 or less while the same item
 * is in the main hand, the stack is traded for one JIUXINGGU and the flag is cleared.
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

public class WeilianhuajiuxingguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A living entity with the CHENMO effect skips the whole method, so neither conversion nor
		// arming happens while the effect lasts.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			return;
		}
		// Conversion needs three things: the flag set, a main-hand item of the same type, and
		// damage at 1 or less. The hand check compares item types only, so any stack of this item
		// in the main hand qualifies. Example: a stack armed at 100 and lowered to 1 by
		// right-clicks converts on its next run.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true
				&& ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && (itemstack.getDamageValue() <= 1)))) {
			{

				final String _tagName = "lh";

				final boolean _tagValue = false;

				// The flag lives in the stack's custom data, which the arming check at the end of
				// this method reads again.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAJIUXINGGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIUXINGGU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the new item in the inventory and drops it at the player
				// when there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The chat message is sent only from the server side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only a zhuanshu of exactly 3 earns the 0.3 bonus to liupai_xingdao.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_xingdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xingdao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// A stack whose flag is not true and whose damage is exactly 0 gets damage 100 and the
		// flag. This is how a fresh stack starts its cycle on its first run.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{

				final String _tagName = "lh";

				final boolean _tagValue = true;

				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
