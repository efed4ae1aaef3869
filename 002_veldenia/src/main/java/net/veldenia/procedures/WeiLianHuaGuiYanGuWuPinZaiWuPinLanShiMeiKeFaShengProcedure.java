/*
 * Runs a refinement cycle on one item stack while its holder lacks the CHENMO effect, with damage
 * as a countdown and the custom-data boolean "lh" as an in-progress flag. A stack at damage 0 with
 * "lh" unset is armed with damage 100 and "lh" set. Once another procedure has lowered the damage
 * to 1 or less, and an item of this type is in the main hand, the stack is swapped for a
 * GUI_YAN_GU, with a flash and a chat message.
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

public class WeiLianHuaGuiYanGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity cannot carry the effect, so it always passes this guard.
		if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) ? false : true) {
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh")) {
				// The main-hand item must be of the same type as this stack, not this exact stack,
				// and damage must be 0 or 1.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
					{
						// "lh" is cleared before the swap, so this branch does not run again for
						// this stack.
						boolean _setval = false;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
					}
					// The predicate matches this exact stack by identity and the unfinished item
					// type, and the limit of 1 removes a single item.
					if (entity instanceof Player _player)
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_GUI_YAN_GU.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.GUI_YAN_GU.get());
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack.copy());
						}
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					// Only at zhuanshu 3 does completion add 0.3 to liupai_hundao.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_hundao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
			// This check is also inside the CHENMO guard, so a fresh stack is not armed while the
			// effect lasts.
			if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh") && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
			}
		}
	}
}
