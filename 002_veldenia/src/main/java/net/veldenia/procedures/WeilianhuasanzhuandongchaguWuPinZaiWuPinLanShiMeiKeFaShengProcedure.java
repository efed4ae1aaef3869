/*
 * Runs each tick for the dongchagu item and uses the same "lh" arm-then-convert cycle. A stack at
 * damage 0 without the flag is set to damage 100 and flagged. A flagged stack worn to damage 1 or
 * less, with an item of its type in the main hand, is replaced by one SANZHUANDONGCHAGU, with a
 * flash and a chat line. No CHENMO check is made here, so it runs whatever effects the entity has.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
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

public class WeilianhuasanzhuandongchaguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Any stack of this item type in the main hand meets the hand test, not only the ticking
		// one.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && (((entity instanceof LivingEntity && !((LivingEntity) entity).getMainHandItem().isEmpty()) ? ((LivingEntity) entity).getMainHandItem() : ItemStack.EMPTY).getItem()) == itemstack.getItem()
				&& (itemstack.getDamageValue()) <= (1)) {
			{
				String _tagName = "lh";
				boolean _tagValue = (false);
				// Clearing the flag means the stack must be re-armed below before it can convert
				// again.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			// At most one item is removed, with the crafting grid searched too.
			if (entity instanceof Player _plr) {
				ItemStack _stkToRemove = new ItemStack(VeldeniaModItems.WEILIANHUASANZHUANDONGCHAGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_plr.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stkToRemove.getItem() == p.getItem(), 1, _plr.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player player) {
				ItemStack stackToGive = new ItemStack(VeldeniaModItems.SANZHUANDONGCHAGU.get()).copy();
				stackToGive.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, stackToGive);
			}
			// The flash shows only on a client-side level, and the message is sent only
			// server-side.
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
			// Only at zhuanshu exactly 3 does liupai_yudao rise, by 0.3 per conversion.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// This is checked after the conversion, so a stack converted at damage 0 is re-armed in
		// the same tick.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh")) && (itemstack.getDamageValue()) == 0) {
			(itemstack).setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
