/*
 * Drives a refine cycle on itemstack through the boolean "lh" in its custom data, and the whole
 * cycle is held while the entity has the CHENMO effect. A stack with "lh" false and damage 0 is
 * armed at damage 100 with "lh" true. An armed stack held in the main hand at damage 1 or less is
 * removed and replaced by one CHONG_ZHI_GU item. Zhuanshu 3 also earns a liupai_bianhuadao bonus.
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

public class WeiLianHuaChongZhiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While CHENMO is active neither completion nor re-arming happens, so the stack keeps its
		// damage and "lh" unchanged.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Completion needs "lh" true, the same item in the main hand, and damage at most 1.
			if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh")
					&& (((entity instanceof LivingEntity _livEnt
							? _livEnt.getMainHandItem()
							: ItemStack.EMPTY).getItem() == itemstack.getItem()) == true
							&& itemstack.getDamageValue() <= 1))) {
				{
					String _tag = "lh";
					final boolean _value = false;
					// Clearing "lh" before the swap keeps this branch from repeating on later
					// calls for the same stack.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tag, _value));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_CHONG_ZHI_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(),
							1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack setstack = new ItemStack(VeldeniaModItems.CHONG_ZHI_GU.get()).copy();
					setstack.setCount(1);
					// Exactly one CHONG_ZHI_GU is given per completion; giveItemToPlayer drops it
					// at the player if the inventory has no room.
					ItemHandlerHelper.giveItemToPlayer(_player, setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
				// Only zhuanshu 3 adds 0.3 to liupai_bianhuadao per completion.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao
								+ 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// Evaluated after the completion block, so a stack cleared there at damage 0 is
			// re-armed in the same call. A stack with no "lh" key reads false here and is armed
			// once its damage is 0.
			if (!(((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag())
					.getBoolean("lh"))) {
				if (itemstack.getDamageValue() == 0) {
					itemstack.setDamageValue(100);
					{
						String _tag = "lh";
						final boolean _value = true;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tag, _value));
					}
				}
			}
		}
	}
}
