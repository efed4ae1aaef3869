/*
 * Runs a two-state cycle on the given stack through its custom-data boolean "lh", skipped entirely
 * while the entity has the CHENMO effect. An unmarked stack at damage 0 is set to damage 100 and
 * marked. A marked stack whose item is in the main hand at damage 1 or less is unmarked, removed
 * and swapped for one HUGUGU. The swap also brings a flash, a chat message and, for zhuanshu 2, a
 * rise in Liupai_gudao.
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

public class WeilianhuahuguguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A CHENMO effect breaks out of qk, so neither the completion step nor the marking step
		// runs.
		qk: {
			if (entity instanceof LivingEntity _livEnt15 && _livEnt15.hasEffect(VeldeniaModMobEffects.CHENMO)) {
				break qk;
			}
			// The main-hand test compares item types, not the stack itself, and damage 1 counts as
			// done as well as 0.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true && ((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
					&& itemstack.getDamageValue() <= 1)) {
				{ {
					String _tagName = "lh";
					boolean _tagValue = false;
					// lh is cleared before anything else, so later calls stop treating this stack
					// as marked.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> {
						_tag.putBoolean(_tagName, _tagValue);
					});
				}
					{
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAHUGUGU.get());
							// Only this ticking stack matches, so no other copy of the item is taken.
							_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					}
					if (entity instanceof Player _player) {
						// One HUGUGU is handed over; giveItemToPlayer drops it at the player if
						// the inventory is full.
						ItemStack _setstack = new ItemStack(VeldeniaModItems.HUGUGU.get()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// Server side only, so the message shows once, in chat since the flag is
					// false.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Adds 0.2 per completion, only when zhuanshu is exactly 2.
							_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 0.2;
							_vars.markSyncDirty();
						}
					}
				}
			}
			// Marks a fresh stack at damage 100 with lh true; this step sits inside qk too, so
			// CHENMO blocks it.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> {
						_tag.putBoolean(_tagName, _tagValue);
					});
				}
			}
		}
	}
}
