/*
 * Drives a two-stage refinement of one item stack. A fresh stack, with damage 0 and lh not true,
 * is armed with damage 100 and lh true, and the zhenyuan-spending procedure lowers that damage.
 * When lh is true, damage is 1 or less and the same item is held, the flag is cleared and this
 * exact stack is removed from a player's inventory. One NU_MU_XIE_YAN_GU is given in its place,
 * with a flash, a chat message and a bonus at zhuanshu 4.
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

public class WeiLianHuaNuMuXieYanGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A living entity with CHENMO skips both stages, so a stack neither arms nor completes
		// while the effect lasts; non-living entities still pass.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// The main-hand test compares item types, not this stack, so holding any stack of the
			// same item qualifies; damage 1 or less counts as finished.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh") && ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, (tag) -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_NU_MU_XIE_YAN_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					// If there is no room, giveItemToPlayer drops the refined item near the player.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.NU_MU_XIE_YAN_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu exactly 4 earns the bonus, adding 0.4 to liupai_xuedao per
				// completion.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 0.4;
						_vars.markSyncDirty();
					}
				}
			}
			// getBoolean reads a missing key as false, so a stack with no custom data counts as
			// unarmed and gets the 100 damage that is later counted down.
			if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh") && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, (tag) -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
