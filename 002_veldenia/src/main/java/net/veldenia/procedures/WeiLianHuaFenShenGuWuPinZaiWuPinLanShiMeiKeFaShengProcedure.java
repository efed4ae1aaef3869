/*
 * Runs the same refining cycle as the backpack procedure, kept in the custom-data boolean "lh" and
 * the damage value, but without the CHENMO check. Damage 0 with lh false starts refining at 100;
 * lh true, main-hand match and damage at 1 or less finish it, swapping this stack for one
 * FEN_SHEN_GU.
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

public class WeiLianHuaFenShenGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// refining finished: swap the unrefined gu for the refined one
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			// Matches by item type, so another main-hand stack of this item also passes.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
				// Damage 1 already counts as finished.
				if (itemstack.getDamageValue() <= 1) {
					{
						boolean _setval = false;
						// Cleared before the stack is removed, so the flag ends false.
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_FEN_SHEN_GU.get());
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_SHEN_GU.get()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					// The flash is spawned locally through addParticle, not broadcast.
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// Server side only, so the message is shown once.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70bc\u5316\u6210\u529f")), false);
					// At zhuanshu 3 a finished refining adds 1 liupai_yandao.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_yandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao + 1;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
		// start refining: damage is used as the remaining progress
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
			// A missing "lh" reads as false, so a fresh stack at damage 0 starts refining here.
			if (itemstack.getDamageValue() == 0) {
				{
					int _setval = 100;
					itemstack.setDamageValue(_setval);
				}
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
			}
		}
	}
}
