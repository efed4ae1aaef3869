/*
 * Finishes a refining cycle on this stack and starts a new one. When the stack's custom "lh" flag
 * is set, an item of the same type is in the main hand and damage has fallen to 1 or less, the
 * flag is cleared, this stack is taken from the player, one GUROUTUANYUANGU is given, a flash and
 * a chat line are shown, and zhuanshu 4 earns Liupai_gudao. A stack with the flag off and zero
 * damage is set to damage 100 with the flag on, which the zhenyuan-spending procedure below then
 * lowers.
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

public class WeilianhuaguroutuanyuanguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The holder's main hand and stored variables are read below, so a null entity ends the call
	 * at once.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The flag is read from a copy of CUSTOM_DATA, so a stack with no custom data reads false.
		// Only the main-hand item type is compared, not this exact stack, and damage 0 or 1 both
		// count as done.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))
				&& ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((itemstack.getDamageValue()) <= 1)))) {
			// Clearing the flag straight away keeps this completion branch from firing again for
			// the same stack.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAGUROUTUANYUANGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// Exactly one reward item; giveItemToPlayer places it in the inventory, or drops
				// it by the player if there is no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUROUTUANYUANGU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Sent only on the server side, so the player sees the message once; false puts it in
			// chat rather than the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((new Object() {
					public String getText() {
						return "\u70BC\u5316\u6210\u529F";
					}
				}.getText())), false);
			// Only zhuanshu exactly 4 gains 0.4 Liupai_gudao per completion, e.g. 1.0 becomes 1.4,
			// and the change is flagged with markSyncDirty.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// Starts a cycle: flag off and damage exactly 0 become damage 100 with the flag on, the
		// work the other procedure counts down toward 1.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) && ((itemstack.getDamageValue()) == 0)) {
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
		}
	}
}
