/*
 * Drives a refining cycle kept in the stack's custom-data boolean lh. An unflagged stack at damage
 * 0 is set to damage 100 and flagged. A flagged stack held in the main hand whose damage has
 * fallen to 1 or less is unflagged and shrunk by one, and the player receives one E_NIAN_GU_5.
 * That completion also triggers a flash, a chat message, and, at zhuanshu 5, adds 0.5 to
 * liupai_zhidao.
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

public class WeiLianHuaENianGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getBoolean yields false when lh is absent, so a fresh stack goes to the second branch.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == true) {
			if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
					&& itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "lh";
				// Stores false so the completion branch cannot run again until the stack is
				// restarted.
				final boolean _savedValue = 0 == 1;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _savedValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_E_NIAN_GU_5.get());
				// Removes one item from this exact stack, the one that finished refining.
				itemstack.shrink(1);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.E_NIAN_GU_5.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer adds the item to the inventory, or drops it by the player when
				// there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only on the server side; false puts it in chat rather than the
			// action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.5;
					_vars.markSyncDirty();
				}
			}
			}
		}
		// lh is read again after the block above, so a stack unflagged there in the same call is
		// checked here too: if its damage is 0, it is set back to 100 and flagged again.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == false) {
			if (itemstack.getDamageValue() == 0) {
				// 100 is the starting damage that the refining procedures lower toward the
				// completion threshold of 1.
				itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				final boolean _savedValue = 0 == 0;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _savedValue));
			}
			}
		}
	}
}
