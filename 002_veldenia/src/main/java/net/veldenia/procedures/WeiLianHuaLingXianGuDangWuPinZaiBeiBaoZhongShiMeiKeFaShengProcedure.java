/*
 * Moves an item stack through a two-stage cycle driven by its "lh" custom-data flag and its damage
 * value. A stack whose flag is clear and whose damage is 0 is armed: its damage is set to 100 and
 * the flag is set. Later the flag may be set, the same item may be in the main hand and damage may
 * have fallen to 1 or less. Then the flag is cleared, the stack is swapped for one LING_XIAN_GU
 * and the success effects run.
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

public class WeiLianHuaLingXianGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand test compares item types only, so any stack of the same item in the main
		// hand counts. Damage must be 0 or 1.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
				&& (entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
				&& (itemstack
						.getDamageValue() <= (double) 1)) {
			{
				final String _tagName = "lh";
				final boolean _tagValue = false;
				// The flag is cleared before the swap, so a stack that is not removed, as with a
				// non-player entity, cannot complete again on a later call.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				// This stack is used only for its item type. The limit of 1 clears a single item
				// even if this stack holds more.
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_LING_XIAN_GU.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.LING_XIAN_GU.get())).copy();
				_setstack.setCount(1);
				// One LING_XIAN_GU is handed over, and giveItemToPlayer drops it at the player if
				// the inventory has no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The server-side check means the message is sent once, from the server.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == (double) 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The gain of 0.1 applies only at a zhuanshu of exactly 1; for example, 0.3
					// becomes 0.4.
					_vars.liupai_guangdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		// This runs after the completion branch, so a stack that completed with damage 0 has just
		// had its flag cleared and passes this arming test in the same call.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
				&& (itemstack
						.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			final String _tagName = "lh";
			final boolean _tagValue = true;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
		}
	}
}
