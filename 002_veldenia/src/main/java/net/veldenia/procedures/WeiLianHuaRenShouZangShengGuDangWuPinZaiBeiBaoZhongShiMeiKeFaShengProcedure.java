/*
 * Runs the same refining cycle as the first procedure for a different pair of items. The
 * custom-data flag lh marks an active refine, and a fresh stack is armed at damage 100. At damage
 * 1 or less, with the same item type in the main hand, the stack is swapped for
 * REN_SHOU_ZANG_SHENG_GU.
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

public class WeiLianHuaRenShouZangShengGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// refining finished: swap the unrefined item for the refined one
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)) {
			{
				// lh is cleared before removal, so this branch cannot fire again on the same
				// stack.
				String _tagName = "lh";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, false));
			}
			if (entity instanceof Player _player) {
				// Only this ticking stack matches, so no other copy of the item is taken.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_REN_SHOU_ZANG_SHENG_GU.get());
				// The predicate also checks the stack's item against a new
				// WEI_LIAN_HUA_REN_SHOU_ZANG_SHENG_GU stack, so only a stack of that item is
				// removed. At most one count is taken, and the crafting grid slots are searched as
				// well.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_SHOU_ZANG_SHENG_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent on the server side only, and goes to chat because the overlay
			// flag is false.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Here the reward keys on zhuanshu 3, not 5 as in the other finish procedure.
			// liupai_rendao gains 0.3 per finished refine, so three finishes add 0.9.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_rendao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_rendao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// not yet refining: start with full damage as remaining progress
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
			// Arms the countdown, and setting lh true keeps later calls from re-arming while the
			// damage is being worked off.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, true));
			}
		}
	}
}
