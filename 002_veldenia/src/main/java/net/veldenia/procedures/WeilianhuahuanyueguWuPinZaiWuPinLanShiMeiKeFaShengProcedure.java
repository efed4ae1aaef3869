/*
 * Cycles one stack between an armed and an idle state, using its "lh" custom-data boolean and its
 * damage value. An idle stack at damage 0 is set to damage 100 and marked "lh" true, and something
 * else has to lower the damage, for example the right-click procedure in this document. When the
 * armed stack is at damage 1 or less and an item of the same type is in the main hand, the stack
 * is replaced by a HUAHUANYUEGU item, and players with zhuanshu 4 gain liupai_yuedao.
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

public class WeilianhuahuanyueguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks a refinement in progress; it completes once the damage value has been worked down
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			// The check is by item type, so any main-hand stack of this item qualifies, while a
			// non-living entity sees the empty stack and fails. At 1 damage per use, the 100 set
			// on arming needs 99 uses to get down to 1.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem() && (itemstack.getDamageValue() <= 1))) {
				{
					boolean _setval = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putBoolean("lh", _setval);
					});
				}
				if (entity instanceof Player _player) {
					ItemStack _removeTarget = new ItemStack(VeldeniaModItems.WEILIANHUAHUANYUEGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _removeTarget.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _setTarget)
					ItemHandlerHelper.giveItemToPlayer(_setTarget, (new ItemStack(VeldeniaModItems.HUAHUANYUEGU.get())).copy());
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yuedao + 0.4;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// This check reads the tag again instead of using an else, so it sees the false written
		// above when the swap just happened.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
			// An idle stack with any damage other than 0 is left as it is.
			if ((itemstack.getDamageValue() == 0)) {
				itemstack.setDamageValue(100);
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putBoolean("lh", _setval);
					});
				}
			}
		}
	}
}
