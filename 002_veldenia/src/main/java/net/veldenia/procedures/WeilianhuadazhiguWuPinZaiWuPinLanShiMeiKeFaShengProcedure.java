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

/**
 * Completes or starts a refining cycle for a stack on each inventory tick. If "lh" is set, an item
 * of the stack's type is in the main hand and the damage is at most 1, the flag is cleared and
 * this exact stack loses one item. The player then receives one DAZHIGU, sees a flash and a fixed
 * message, and at zhuanshu 2 gains 0.2 liupai_zhidao. Otherwise, an unflagged stack at damage 0 is
 * set to 100 and flagged.
 */
public class WeilianhuadazhiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand check is by item type, so the finish waits while the stack is held
		// elsewhere, even at low damage.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && itemstack.getDamageValue() <= 1)) {
			String tagName = "lh";
			boolean tagValue = false;
			{
				// The flag is cleared before the stack is removed so the finish cannot repeat on
				// it.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
			}
			if ((entity instanceof Player player)) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEILIANHUADAZHIGU.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _giveItemReciever) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DAZHIGU.get()).copy();
				_setstack.setCount(1);
				// The new item goes to the inventory, or is dropped near the player if the
				// inventory is full.
				ItemHandlerHelper.giveItemToPlayer(_giveItemReciever, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The isClientSide check keeps the message to a single server-side send.
			if ((entity instanceof Player _player && !_player.level().isClientSide())) {
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			}
			// Only zhuanshu 2 earns the bonus; 0.2 is added per finished item.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.2;
					_vars.markSyncDirty();
				}
			}
		}
		// An absent "lh" reads as false, so a new stack at damage 0 is armed here.
		if ((!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			String tagName = "lh";
			boolean tagValue = true;
			{
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
			}
		}
	}
}
