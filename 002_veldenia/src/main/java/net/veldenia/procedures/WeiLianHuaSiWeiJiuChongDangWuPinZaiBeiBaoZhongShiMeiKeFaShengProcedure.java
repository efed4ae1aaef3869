/*
 * Tracks a refining flag, "lh", and turns the given stack into a SI_WEI_JIU_CHONG item once its
 * damage has been worked down. While "lh" is absent or false, a stack at damage 0 is set to damage
 * 100 with "lh" true. When "lh" is true, damage is 1 or less, and an item of the same type is in
 * the main hand, the stack is removed from the player and the new item is given. A flash particle
 * and a fixed literal message follow, and zhuanshu 2 earns a liupai_shidao bonus. Nothing runs
 * while a living entity has CHENMO.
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

public class WeiLianHuaSiWeiJiuChongDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt18 && _livEnt18.hasEffect(VeldeniaModMobEffects.CHENMO)) == false)) {
			// A stack without custom data reads "lh" as false. Because the hand test compares
			// types only, holding any copy lets a stack elsewhere convert.
			if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == true) && ((((entity instanceof LivingEntity _livEnt23 ? _livEnt23.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false) == true)
					&& ((itemstack.getDamageValue() <= 1) == true))) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					// With "lh" now false, the check below also matches if damage is exactly 0. It
					// then sets damage 100 and "lh" true on this same stack.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				// Only this ticking stack matches, so no other copy of the item is taken.
				if (entity instanceof Player _player) {
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SI_WEI_JIU_CHONG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player)
					ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.SI_WEI_JIU_CHONG.get()).copy());
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// Sent only on the logical server, to chat rather than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(((("\u70BC\u5316\u6210\u529F")))), false);
				// Only zhuanshu exactly 2 gains 0.2 liupai_shidao per conversion.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_shidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
			// A fresh stack meets this test. From damage 100,
			// WeiLianHuaSiWeiJiuChongDangYouJiKongQiShiShiTiDeWeiZhiProcedure lowers the damage
			// toward the conversion above.
			if (((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == false)) && ((itemstack.getDamageValue() == 0) == true)) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
