/*
 * Charges a WEILIANHUAXUEYIGU stack and later swaps it for one XUEYIGU. A stack whose lh is false
 * and whose damage is 0 is set to 100 damage with lh true. The other XUEYIGU procedure in this
 * document then lowers that damage. Once the stack is in the main hand with 1 damage or less, it
 * is removed and replaced. Nothing runs while CHENMO is active.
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

public class WeilianhuaxueyiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getEffect gives null when CHENMO is absent, and a non-living entity also yields null, so
		// it passes.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getEffect(VeldeniaModMobEffects.CHENMO) : null) == null) {
			if ((((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) == true) {
				if (((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY)).getItem() == (itemstack).getItem()) && ((itemstack.getDamageValue()) <= 1))) {
					// Because lh is cleared here, the charge block below sees lh false in the same
					// call and recharges the stack to 100 if its damage is exactly 0.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", (false)));
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEILIANHUAXUEYIGU.get()));
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						// giveItemToPlayer drops the new item at the player when the inventory has
						// no room.
						ItemStack _setstack = new ItemStack((VeldeniaModItems.XUEYIGU.get())).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// With overlay false the text goes to chat, and it is sent only from the
					// server, so it appears once.
					if (entity instanceof Player _player && !_player.level().isClientSide()) {
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					}
					// liupai_xuedao gains 0.2 per conversion, and only when zhuanshu is exactly 2.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 0.2;
							_vars.markSyncDirty();
						}
					}
				}
			}
			// A missing lh reads as false, so a new stack at 0 damage becomes 100 damage with lh
			// true.
			if (!(((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) && (itemstack.getDamageValue()) == 0) {
				itemstack.setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", (true)));
			}
		}
	}
}
