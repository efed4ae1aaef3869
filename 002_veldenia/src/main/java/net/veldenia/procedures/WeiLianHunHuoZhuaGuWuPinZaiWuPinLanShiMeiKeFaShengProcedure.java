/*
 * Moves a stack through a two-state cycle stored in the boolean custom-data tag lh. A stack with
 * lh false and damage 0 is reset to damage 100 with lh true. Once a stack with lh true is held in
 * the main hand at damage 1 or less, it is cleared to lh false, removed from the player's
 * inventory and replaced by one HUO_ZHUA_GU. Both steps are skipped while the entity has CHENMO.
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

public class WeiLianHunHuoZhuaGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO)) == false) {
			// getBoolean returns false for a missing key, so a stack with no custom data counts as
			// lh false and only the second branch can act on it.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && ((entity instanceof LivingEntity _livEnt3
					? _livEnt3.getMainHandItem()
					: ItemStack.EMPTY).getItem() == itemstack.getItem()
					&& (itemstack.getDamageValue() <= 1) == true)) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					// lh is cleared before removal. The second check below reads the tag again, so
					// it sees false within this same call.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUN_HUO_ZHUA_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player1) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.HUO_ZHUA_GU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer puts the product in the inventory, or drops it at the
					// player if there is no room.
					ItemHandlerHelper.giveItemToPlayer(_player1, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is shown only from the server side, and the false argument sends it
				// to chat rather than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼化成功"), false);
				// Only a zhuanshu of exactly 3 gains 0.3 liupai_yandao for each completed
				// conversion.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3d)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// This arms a fresh stack. Damage 0 with lh false becomes damage 100 with lh true, and
			// the branch above also needs damage at or below 1 before it acts.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) && (itemstack.getDamageValue() == 0)) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
