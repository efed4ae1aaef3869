/*
 * Runs a two-state refining cycle kept in the custom-data boolean "lh" and the damage value. With
 * lh false and damage 0 it starts by setting damage to 100 and lh true. With lh true, the item in
 * the main hand and damage at 1 or less, it clears lh, removes this stack from a player's
 * inventory, gives one FEN_SHEN_GU and shows a flash and a message.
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

public class WeiLianHuaFenShenGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			return;
		}
		// refining finished: swap the unrefined gu for the refined one
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			// Compares item types, so any main-hand stack of this item passes, even when it is not
			// this stack.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
				// Damage 1 already counts as done, not only 0.
				if (itemstack.getDamageValue() <= 1) {
					{
						boolean _setval = false;
						// The flag is cleared before removal, so the passed stack ends with lh
						// false.
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_FEN_SHEN_GU.get());
						// Removes one unrefined gu from this exact stack, crafting slots included.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_SHEN_GU.get()).copy();
						_setstack.setCount(1);
						// giveItemToPlayer inserts the stack or drops it at the player when the
						// inventory is full.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					// addParticle spawns the flash locally and does not broadcast it like
					// sendParticles.
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// Sent only on the server side so the chat line appears once.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70bc\u5316\u6210\u529f")), false);
					// Only zhuanshu 3 gains 0.3 liupai_yandao from a completed refining.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_yandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
		// start refining: damage is used as the remaining progress
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
			// getBoolean gives false for a missing key, so a fresh stack at damage 0 starts here
			// too. lh is read again here, so this branch sees a flag cleared earlier in the same
			// call.
			if (itemstack.getDamageValue() == 0) {
				{
					int _setval = 100;
					// 100 is the progress that the damage-lowering procedure counts down toward 1.
					itemstack.setDamageValue(_setval);
				}
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
			}
		}
	}
}
