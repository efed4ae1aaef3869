/*
 * Drives a two-state refining cycle kept in the stack's custom-data boolean lh together with its
 * damage value. A stack with lh false and damage 0 is primed to damage 100 with lh true. When
 * damage has come down to 1 or less while lh is true and the item is held in the main hand, one of
 * the stack is consumed, the player gets one DI_XIONG_ZHUA_GU, and lh is cleared. Nothing happens
 * while the entity has the CHENMO effect.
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

public class WeiLianHuaDiXiongZhuaGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false) {
			// lh reads as false when the tag or the key is absent, so a new stack enters the cycle
			// through the priming branch below, not here.
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true) && ((((entity instanceof LivingEntity _livEnt
					? _livEnt.getMainHandItem()
					: ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1)
					&& (((itemstack
							.getDamageValue()) <= (1))))) {
				{
					String _tagName = "lh";
					boolean _tagValue = (false);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _nbt -> _nbt.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_DI_XIONG_ZHUA_GU.get());
					// Removes one item from this exact stack, not from another stack of the same item.
					if (_setstack.getItem() == itemstack.getItem())
						itemstack.shrink(1);
				}
				// giveItemToPlayer drops the product into the world if the inventory has no room
				// for it.
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.DI_XIONG_ZHUA_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only on the server side, so the player sees it once.
				if ((entity instanceof Player _player && !_player.level().isClientSide())) {
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), (false));
				}
				// Only zhuanshu 3 gains from a completion, adding 0.3 to liupai_bianhuadao.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3)) {
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao) + (0.3);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
			// This check runs after the completion block and reads lh again, so it sees lh as that
			// block left it. Example: a fresh stack with lh absent and damage 0 becomes damage 100
			// with lh true.
			if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false)
					&& ((itemstack.getDamageValue()) == (0)))) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = (true);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _nbt -> _nbt.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
