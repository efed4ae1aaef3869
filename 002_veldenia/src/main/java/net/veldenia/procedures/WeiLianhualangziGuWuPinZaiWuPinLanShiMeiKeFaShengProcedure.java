/*
 * Runs the same "lh" cycle as the hupei variant, but the whole method is skipped while the entity
 * has the CHENMO effect. An unmarked stack at damage 0 is set to damage 100 and marked. A marked
 * stack in the main hand with damage 1 or less is unmarked and removed from the player's
 * inventory, and one LANGZI_GU is given in its place. A flash, a chat message and, at zhuanshu 3,
 * a 0.3 liupai_liandao bonus follow.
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

public class WeiLianhualangziGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While CHENMO is active, neither the conversion nor the re-marking happens, so the stack
		// stays in whatever state it had.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
				// A damage of 1 or less counts as finished, so a stack at exactly 1 converts too.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
					String _tagName = "lh";
					boolean _tagValue = false;
					// Unmarking before removal makes the read of lh further down in this call see
					// false.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						{
							tag.putBoolean(_tagName, _tagValue);
						}
					});
					if (entity instanceof Player _entity) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIANHUALANGZI_GU.get());
						// Only this ticking stack matches, so no other copy of the item is taken.
						_entity.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _entity.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _entity) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.LANGZI_GU.get()).copy();
						_setstack.setCount(1);
						// If the inventory is full, giveItemToPlayer drops the item beside the
						// player instead.
						ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
					}
					// FLASH drawn through addParticle appears only where the level is client-side.
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					// The bonus needs zhuanshu exactly 3; any other value converts the stack
					// without changing liupai_liandao.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
			// lh is read again after any change above, so a stack converted at damage 0 is
			// re-marked to damage 100 in the same call.
			if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
				if (itemstack.getDamageValue() == 0) {
					// Setting damage to 100 together with lh true arms the stack; the conversion
					// above waits until its damage is back at 1 or less.
					itemstack.setDamageValue(100);
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						{
							tag.putBoolean(_tagName, _tagValue);
						}
					});
				}
			}
		}
	}
}
