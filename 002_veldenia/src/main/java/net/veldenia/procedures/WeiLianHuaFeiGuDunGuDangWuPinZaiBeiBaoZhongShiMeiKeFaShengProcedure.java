/*
 * Treats one stack's damage value plus a boolean "lh" custom-data flag as a two-state countdown. A
 * stack at damage 0 without the flag is armed at damage 100 with the flag set. Once an armed stack
 * held in the main hand reaches damage 1 or less, the flag is cleared and that exact stack is
 * removed. A FEI_GU_DUN_GU item is then given, followed by a flash and a fixed chat message.
 * Nothing runs while the entity has CHENMO.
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

public class WeiLianHuaFeiGuDunGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO)) ? 1 : 0) == 0) {
			// A missing "lh" reads as false, so unarmed stacks skip this block; the main-hand test
			// compares item type only.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") 
					&& (((entity instanceof LivingEntity _livEnt6 ? _livEnt6.getMainHandItem() : ItemStack.EMPTY)
							.getItem() == itemstack.getItem())
							&& (itemstack.getDamageValue() <= 1))) {
				{
					final String _tagName = "lh";
					final boolean _tagValue = false;
					// Clearing the flag first keeps this block from firing again on the same
					// stack.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				// Only this ticking stack matches, so no other copy of the item is taken.
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_FEI_GU_DUN_GU.get()));
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// giveItemToPlayer inserts into the inventory and drops the item at the player
					// when there is no room.
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.FEI_GU_DUN_GU.get())));
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only from the server side.
				if (entity instanceof Player _player2 && !_player2.level().isClientSide())
					_player2.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Finishing at zhuanshu 3 adds 0.3 to Liupai_gudao; other tiers get no bonus.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// This runs after the finish block. A stack that just finished at damage 0 has already
			// had its flag cleared, so it matches here too and gets damage 100 and the flag again.
			if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") 
					&& itemstack.getDamageValue() == 0) {
				{
					int _setval = 100;
					itemstack.setDamageValue(_setval);
				}
				{
					final String _tagName = "lh";
					final boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
