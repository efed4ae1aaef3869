/*
 * Converts the given stack into a SONG_GU_GU item once its refining flag "lh" is set and its
 * damage has fallen to 1 or less. The same item type must also be in the main hand. A stack whose
 * "lh" is absent or false and whose damage is 0 is first set to damage 100 with "lh" true. On
 * conversion the flag is cleared and this exact stack is removed. The new item is given, a flash
 * and a fixed literal message follow, and zhuanshu 5 gains Liupai_gudao. No effect check guards
 * this path.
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

public class WeiLianHuaSongGuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Missing custom data reads "lh" as false. The hand test compares item types, so holding
		// another copy also satisfies it.
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == true)
				&& ((((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false) == true) && ((itemstack.getDamageValue() <= 1) == true))) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				// Once "lh" is false, the seeding check below can match this stack again if its
				// damage is exactly 0.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SONG_GU_GU.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// If the inventory is full, giveItemToPlayer drops the new stack at the player.
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.SONG_GU_GU.get()).copy());
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Sent only from the logical server, into chat.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(((("\u70BC\u5316\u6210\u529F")))), false);
			// Only zhuanshu exactly 5 earns 0.5 Liupai_gudao per conversion.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.Liupai_gudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// Seeds a fresh stack: damage 0 becomes 100 with "lh" true. Lowering the damage afterward
		// leads to the conversion above.
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == false) && ((itemstack.getDamageValue() == 0) == true)) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
