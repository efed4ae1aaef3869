/*
 * Finishes or starts the refining of a stack each time it runs, just as the Weilianhuaqisiren
 * version does, but with different items and a different bonus. A flagged stack worn down to
 * damage 1 or less, while its item type is in the main hand, is swapped for one
 * QUANLIYIFUGUSIZHUAN item. At zhuanshu 4.0 the swap adds 0.4 to liupai_lidao. An unflagged stack
 * at damage 0 is primed to damage 100 and flagged, and the matching using procedure here wears
 * that damage down.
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

public class WeilianhuaquanliyifugusizhuanWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
   /**
    * 炼化进度检查：已标记炼化（"lh"）、主手持有且损伤值不超过1时，
    * 取走未炼化物品并给予炼化后的物品；未标记且损伤值为0时，
    * 将损伤值设为100并标记为炼化中。
    */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand test matches by item type, while the removal below matches this exact
		// stack object.
		if ((((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh") == true && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && (itemstack).getDamageValue() <= 1)) {
			{
				String _tagName = "lh";
				// The flag is cleared before the items change hands, so this stack cannot be
				// completed twice.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, false));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAQUANLIYIFUGUSIZHUAN.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.QUANLIYIFUGUSIZHUAN.get())).copy();
				_setstack.setCount(1);
				// Exactly one finished item is handed over, whatever the size of the stack that
				// was removed.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("炼化成功"), false);
			// Only a zhuanshu of exactly 4.0 grants the bonus; any other rank still finishes, but
			// without it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4.0) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// Priming gives the using procedure 100 points of damage to wear down before the swap
		// above.
		if ((((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh") == false && (itemstack).getDamageValue() == 0) {
			(itemstack).setDamageValue(100);
			{
				String _tagName = "lh";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, true));
			}
		}
	}
}
