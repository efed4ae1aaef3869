/*
 * Turns a fully worked stack into its finished item on each inventory tick, and arms a fresh stack
 * for working. While the holder lacks the CHENMO effect, a stack with its "lh" flag set, whose
 * type matches the main-hand item and whose damage is 1 or less, loses the flag. It is then taken
 * from the player and replaced by one FENGSHANGGU, with a flash, a chat message and, at zhuanshu
 * 4, a 0.4 rise in liupai_fengdao. An unflagged stack at damage 0 is set to damage 100 and
 * flagged, so the use procedure can count it down.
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

public class WeilianhuafengshangguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// CHENMO blocks both conversion and arming; a non-living entity counts as unaffected.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			// The main hand is compared by item type only, not by stack identity.
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))
					&& (((entity instanceof LivingEntity _entGetArmor5 ? _entGetArmor5.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()
							&& itemstack.getDamageValue() <= 1)) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					// With the flag cleared, this first check fails on later ticks for the same
					// stack, so the swap is not repeated.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAFENGSHANGGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.FENGSHANGGU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu 4 earns the bonus; at any other value only the item swap happens.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_fengdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao + 0.4;
						_vars.markSyncDirty();
					}
				}
			}
			// A missing "lh" key reads as false, so a new stack at damage 0 qualifies here; the
			// tag is re-read after the block above.
			if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
				// 100 is the starting count that the use procedure lowers; conversion fires once
				// it reaches 1 or less.
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _tagValue));
				}
			}
		}
	}
}
