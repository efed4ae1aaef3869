/*
 * Turns an armed stack of this item into one finished ERGENGGU item once its damage value, used as
 * a countdown, has fallen to 1 or below. The "lh" custom-data flag marks an armed stack. The first
 * block completes an armed stack held in the main hand. The second block arms an unarmed stack
 * with zero damage at damage 100. Unlike the DUSONGZHENGU version, it has no CHENMO check.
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

public class WeilianhuaergengguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing "lh" key reads as false, so a stack with no custom data is treated as unarmed.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(("lh")))) {
			// Only item types are compared, so any stack of this item in the main hand satisfies
			// the check.
			if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
				{
					// The flag is cleared before removal, so a holder that is not a Player, which
					// gets no removal or reward, does not complete the stack again on later ticks.
					boolean _setval = false;
					{
						String _key = "lh";
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putBoolean(_key, _setval);
						});
					}
				}
				// The predicate matches this exact stack by identity, and the count of 1 takes a
				// single item from it.
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAERGENGGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.ERGENGGU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only from the server side, while the flash is added on any
				// side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), (false));
				// Only a holder whose zhuanshu is exactly 4 gains 0.4 liupai_zhoudao per
				// completion.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.4;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// A stack that is unarmed and undamaged gets damage 100 and the flag, which restarts the
		// countdown.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(("lh"))) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				boolean _setval = true;
				{
					String _key = "lh";
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putBoolean(_key, _setval);
					});
				}
			}
		}
	}
}
