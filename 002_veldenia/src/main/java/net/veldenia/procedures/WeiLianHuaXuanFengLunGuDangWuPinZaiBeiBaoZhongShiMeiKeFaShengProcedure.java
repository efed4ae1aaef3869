/*
 * Drives a two-state cycle on the stack through the boolean custom-data key lh and its damage
 * value, but only while the entity lacks the CHENMO effect. An unarmed stack at damage 0 is set to
 * 100 and armed. An armed stack in the main hand at damage 1 or less is swapped for one
 * XUAN_FENG_LUN_GU, with a flash, a chat message and, at zhuanshu 2, a 0.2 rise in liupai_fengdao.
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

public class WeiLianHuaXuanFengLunGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While CHENMO is present neither completion nor arming happens, so the stack's damage and
		// lh stay as they are.
		if (!((entity instanceof LivingEntity _livingEntity0 && _livingEntity0.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem()) && ((itemstack).getDamageValue() <= 1))) {
				itemstack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> customData.update(tag -> tag.putBoolean("lh", false)));
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XUAN_FENG_LUN_GU.get());
					// Removes at most one item, and only when the matched stack is this exact
					// instance and is WEI_LIAN_HUA_XUAN_FENG_LUN_GU. The crafting grid is searched
					// too.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// Only the server side sends the message, and it goes to chat because the second
				// argument is false.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao + 0.2);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
			// This is checked after completion in the same call. A stack finished at damage 0 is
			// re-armed to 100 at once, while one finished at 1 is not. An absent lh key reads as
			// false, so a new stack at damage 0 arms on its first run.
			if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && (itemstack.getDamageValue() == 0)) {
				(itemstack).setDamageValue(100);
				itemstack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> customData.update(tag -> tag.putBoolean("lh", true)));
			}
		}
	}
}
