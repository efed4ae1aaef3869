/*
 * Drives a two-stage refinement of one stack, given the entity carrying it and that stack, and
 * does nothing while the entity has the CHENMO effect. A stack with lh unset and damage 0 is
 * armed: lh is set and damage becomes 100, which the matching zhenyuan-spending procedure then
 * lowers. Once lh is set, the same item is in the main hand and damage is at most 1, this
 * procedure clears lh, removes this stack, gives one LEI_YI_GU, and shows a flash and a message.
 * For zhuanshu 3 it also adds 0.3 to liupai_leidao.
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

public class WeiLianHuaLeiYiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			if (!(_ent instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
				// "lh" marks a stack whose refinement has started; the damage value counts down the remaining work
				if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && new Object() {
					public ItemStack getItemStack() {
						{
							// Only the item type in the main hand is compared, so any stack of the
							// same item held there passes, not necessarily this one.
							if (_ent instanceof LivingEntity _entGetEquipment)
								return _entGetEquipment.getMainHandItem();
							return ItemStack.EMPTY;
						}
					}
				}.getItemStack().getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
					{
						String _tagName = "lh";
						boolean _tagValue = false;
						// lh is cleared first, so the stack no longer reads as armed even if the
						// removal below does not find it.
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_LEI_YI_GU.get());
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.LEI_YI_GU.get()).copy();
						_setstack.setCount(1);
						// giveItemToPlayer puts the new stack into the inventory and drops it in
						// the world when it does not fit.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					// addParticle is a local effect and is not broadcast, unlike the sendParticles
					// calls in the zhenyuan-spending procedure.
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// The message is sent only from the server side, so it shows once rather than
					// once per side.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The bonus is read fresh from the attachment and written back with
							// markSyncDirty, the same pattern used wherever player variables
							// change.
							_vars.liupai_leidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
				// This check runs after the completion block in the same call. A missing lh key
				// reads as false, so a fresh stack at damage 0 is armed here with the 100 points
				// that the other procedure wears down.
				if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
					{
						String _tagName = "lh";
						boolean _tagValue = true;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
					}
					itemstack.setDamageValue(100);
				}
			}
		}
	}
}
