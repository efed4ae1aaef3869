/*
 * Arms and completes refining of a stack through a boolean lh in its custom data and its damage
 * value, and does nothing while the entity has the CHENMO effect. An unarmed stack at damage 0
 * becomes armed at damage 100. When an armed stack in the main hand has been worn to 1 or less, lh
 * is cleared, the stack is removed from a player's inventory, and it is swapped for one
 * JIAO_WEI_GU.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class WeiLianHuaJiaoWeiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// lh reads false when the stack has no custom data or no lh key. The main-hand test
			// matches item type only, and a non-living entity is compared against the empty stack.
			if ((new Object() {
				public boolean getValue() {
					ItemStack _is = itemstack;
					if (_is.has(DataComponents.CUSTOM_DATA)) {
						CustomData _customData = _is.get(DataComponents.CUSTOM_DATA);
						CompoundTag _compoundTag = _customData.copyTag();
						return _compoundTag.getBoolean("lh");
					}
					return false;
				}
			}).getValue() == true && (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
					&& itemstack.getDamageValue() <= 1) {
				if (true) {
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("lh", false));
				}
				{
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JIAO_WEI_GU.get());
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAO_WEI_GU.get()).copy();
						_setstack.setCount(1);
						// The new stack is added to the inventory, or dropped at the player if the
						// inventory is full.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The chat message is sent only from the server side; false selects chat over the
				// action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Each completion at zhuanshu 3 adds 0.3, so 0.6 becomes 0.9.
						_vars.liupai_bianhuadao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// This is evaluated after completion, so it sees lh as just cleared. Arming from
			// damage 0 sets 100, which must be worn down to 1 before completion.
			if ((new Object() {
				public boolean getValue() {
					ItemStack _is = itemstack;
					if (_is.has(DataComponents.CUSTOM_DATA)) {
						CustomData _customData = _is.get(DataComponents.CUSTOM_DATA);
						CompoundTag _compoundTag = _customData.copyTag();
						return _compoundTag.getBoolean("lh");
					}
					return false;
				}
			}).getValue() == false && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				if (true) {
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("lh", true));
				}
			}
		}
	}
}
