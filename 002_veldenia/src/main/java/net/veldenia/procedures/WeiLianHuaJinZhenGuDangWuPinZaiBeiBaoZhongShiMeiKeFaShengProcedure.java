/*
 * Handles one stack of an unrefined item in the inventory. A new stack is primed with damage 100
 * and the "lh" flag. Later, when the flag is set, the same item is in the main hand and the damage
 * has dropped to 1 or less, the stack is swapped for one refined JIN_ZHEN_GU. The damage works as
 * a countdown that the matching air-use procedure lowers. The CHENMO effect blocks both the
 * priming and the swap.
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

public class WeiLianHuaJinZhenGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both branches sit inside this check, so an entity with CHENMO leaves the stack untouched
		// on this call.
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// The main hand is matched by item type, not by identity, so any stack of the same
			// item in the hand passes. A missing "lh" key reads as false.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
					&& (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
					&& itemstack.getDamageValue() <= 1) {
				{
					final String _tagName = "lh";
					final boolean _tagValue = false;
					// The flag is cleared before the priming check below, which runs on this same
					// stack afterwards. That check re-primes the stack only if its damage is
					// exactly 0.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, n -> n.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JIN_ZHEN_GU.get());
					// The predicate compares references, so only this exact stack loses one item,
					// even when other stacks of the same item are in the inventory.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
   					ItemStack _setstack = new ItemStack(VeldeniaModItems.JIN_ZHEN_GU.get()).copy();
  					_setstack.setCount(1);
   					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				 // The message is shown only from the server-side level, so a client-side call
				 // does not add a second copy.
				 if (entity instanceof Player _player) { if (!_player.level().isClientSide()) _player.displayClientMessage(Component.literal("炼化成功"), false); }
				// Only zhuanshu 2 gains Liupai_gudao, by 0.2 for each finished swap. Every other
				// tier finishes with no stat change.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
			// Priming: a stack with no "lh" flag and zero damage, such as a newly made one, is set
			// to damage 100 and flagged. A stack already flagged, or one with damage above 0, is
			// skipped.
			if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					final String _tagName = "lh";
					final boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, n -> n.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
