/*
 * Runs an arm-and-finish cycle on the "lh" tag and damage value of a stack whose finished form is
 * TU_BA_WANG_GU, with no CHENMO check. An unarmed stack at damage 0 is set to 100 and tagged. An
 * armed stack at damage 1 or lower, with the same item in the main hand, is untagged and removed
 * from the player's inventory by identity. It is replaced by one finished item, with a flash and a
 * chat message. Finishing at zhuanshu 5 also adds 0.5 to liupai_tudao.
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

public class WeiLianHuaTuBaWangGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing tag or key reads as false, so a new stack skips this branch and goes to the
		// arming branch below.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			// A living non-player can also pass this check. Its tag is cleared and the flash is
			// added, but the removal, the give and the message all require a Player.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
				{
					String _tagName = "lh";
					final boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_TU_BA_WANG_GU.get()));
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = (new ItemStack(VeldeniaModItems.TU_BA_WANG_GU.get())).copy();
					_setstack.setCount(1);
					// giveItemToPlayer puts the new stack into the inventory and drops any part
					// that does not fit.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// Only the server side sends the chat line, so it appears once.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// The tudao bonus applies only at exactly zhuanshu 5.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_tudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_tudao + 0.5;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Start refining: fill the damage bar and mark the stack with "lh"
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
			// Arming happens only from an untagged stack at damage 0, so an armed stack partway
			// down is never reset to 100.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
