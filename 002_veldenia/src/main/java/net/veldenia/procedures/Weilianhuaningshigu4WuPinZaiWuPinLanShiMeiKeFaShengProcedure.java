/*
 * Runs a refining cycle on an item stack each inventory tick. The boolean custom-data tag "lh"
 * marks a running cycle, and the damage value is its countdown. A stack at damage 0 without the
 * flag is armed: damage is set to 100 and the flag is set. When the flag is set and damage is 1 or
 * less while an item of this type is in the main hand, the cycle finishes. The flag is cleared,
 * this exact stack is removed, one NINGSHIGU_4 is given, a flash and a chat message follow, and a
 * player with zhuanshu 4 gains 0.4 liupai_zhoudao.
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

public class Weilianhuaningshigu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
				.getBoolean("lh"))) {
			// Both conditions must hold: the main-hand item must share this stack's item type, and
			// damage must be 1 or less.
			if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()
					&& (itemstack.getDamageValue() <= 1)) {
				String tagName = "lh";
				boolean tagValue = false;
				// The flag is cleared before the stack is removed and the reward is handed out.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _customData -> _customData.putBoolean(tagName, tagValue));
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUANINGSHIGU_4.get());
					{
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p0 -> p0 == itemstack && _setstack.getItem() == p0.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}

				}
				if (entity instanceof Player _player) {
					// giveItemToPlayer stores the single new stack in the inventory and drops it
					// near the player when it doesn't fit.
					ItemStack _givestack = new ItemStack(VeldeniaModItems.NINGSHIGU_4.get()).copy();
					_givestack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _givestack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u70bc\u5316\u6210\u529f")), false);
				// The stat bonus needs zhuanshu to be exactly 4; any other value still gets the
				// item but no stat change.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.4;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// The tag is read again here, not reused from above, so a flag cleared by completion
		// earlier in this call counts as unset.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
				.getBoolean("lh")) == false)) {
			if (itemstack.getDamageValue() == 0) {
				// 100 is the starting countdown; the completion branch above fires once damage has
				// fallen to 1 or below.
				itemstack.setDamageValue(100);
				String tagName = "lh";
				boolean tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _customData -> _customData.putBoolean(tagName, tagValue));
			}
		}
	}
}
