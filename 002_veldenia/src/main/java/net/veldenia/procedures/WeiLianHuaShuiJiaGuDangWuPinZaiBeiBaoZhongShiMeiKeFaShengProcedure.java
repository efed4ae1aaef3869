/*
 * Runs the refining cycle for the base unrefined item, using the custom-data flag "lh" and the
 * damage value; all of it is skipped while the entity has the CHENMO effect. When the flag is set,
 * damage is 1 or below and the main hand holds the same item type, the flag is cleared and this
 * exact stack is removed. One SHUI_JIA_GU is then given, a flash and a chat line follow, and rank
 * 3 gains liupai_shuidao. When the flag is clear and damage is 0, the countdown is armed at 100.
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

public class WeiLianHuaShuiJiaGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt22 && _livEnt22.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Refining finished: swap the unrefined item for the refined one
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && itemstack.getDamageValue() <= 1)) {
				{
					String _tagName = "lh";
					boolean _tagValue = (false);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _tagValue));
				}
				// The removal and the gift each check for a player separately. A non-player still
				// has its flag cleared and can earn the bonus, but no item changes hands.
				if (entity instanceof Player player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUI_JIA_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _giveitem) {
					// If the inventory has no room, giveItemToPlayer drops the item at the
					// player's position.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_JIA_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_giveitem, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼化成功"), false);
				// Only zhuanshu exactly 3 gains 0.3. Every other rank completes with no increase.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// Start refining: damage counts down to zero as progress
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) && itemstack.getDamageValue() == 0) {
				// The flag separates the two branches. While it is set, this restart is skipped
				// during the countdown; while it is clear, a stack at damage 0 cannot count as
				// finished.
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = (true);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _tagValue));
				}
			}
		}
	}
}
