/*
 * Runs the "lh" custom-data cycle on a stack only while the entity is not under the CHENMO effect.
 * A fresh stack at damage 0 is set to 100 and marked. A marked stack held in the main hand at
 * damage 1 or less is unmarked and removed from the player's inventory, and one item of another
 * kind is given in return. A flash particle and a message follow, and at zhuanshu 3 Liupai_gudao
 * rises by 0.3.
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

public class WeiLianHuaBiGuYiDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While CHENMO is present neither branch runs, so the stack neither completes nor gets set
		// up until the effect ends.
		if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) == true)) {
			// A missing "lh" key reads as false, so an untagged stack goes only to the setup step
			// below.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean(("lh")) == true) {
				if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& (itemstack.getDamageValue() <= 1)) {
					{
						String _tagName = "lh";
						final boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
					}
					// Only this ticking stack matches, so no other copy of the item is taken.
					if (entity instanceof Player _player) {
						ItemStack _setstack = (new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_BI_GU_YI.get()));
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = (new ItemStack(VeldeniaModItems.BI_GU_YI_GU.get())).copy();
						_setstack.setCount(1);
						// giveItemToPlayer adds the item to the inventory, or drops it at the
						// player if the inventory is full.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// Limited to the server side so the message is shown once.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					// Only a zhuanshu of exactly 3 adds 0.3 to Liupai_gudao per completed stack.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao) + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
			// Re-reading the tag means an lh just cleared above counts as false in this same call,
			// so a stack whose damage is exactly 0 is set up again immediately.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean(("lh")) == false) {
				if (itemstack.getDamageValue() == 0) {
					itemstack.setDamageValue(100);
					{
						String _tagName = "lh";
						final boolean _tagValue = true;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
					}
				}
			}
		}
	}
}
