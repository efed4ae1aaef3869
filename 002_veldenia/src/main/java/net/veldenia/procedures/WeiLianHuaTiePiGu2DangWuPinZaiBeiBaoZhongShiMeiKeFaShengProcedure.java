/*
 * Moves a stack through a two-state cycle recorded in the boolean "lh" custom-data tag; unlike the
 * CHENMO-gated variants, only a null entity stops it. An unmarked stack at damage 0 is armed with
 * damage 100 and lh true. After other code brings that damage down to 1 or less while the stack is
 * in the main hand, the stack is removed from the player and one TIE_PI_GU_2 is given in its
 * place, with a chat message and, at zhuanshu 2, a liupai_jindao bonus.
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

public class WeiLianHuaTiePiGu2DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// lh reads false for a stack with no custom data, because the empty default tag makes
		// getBoolean return false.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true)
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue()) <= 1) == true) {
			{
				// lh is reset before anything else, so the completed stack cannot trigger this
				// branch again.
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				{
					// This new stack only supplies the Item that the removal predicate checks
					// against.
					ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_TIE_PI_GU_2.get()));
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.TIE_PI_GU_2.get()).copy();
				_setstack.setCount(1);
				// The replacement is inserted into the inventory, or dropped near the player when
				// the inventory is full.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message goes out only on the server side, and the false flag sends it to chat.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u70bc\u5316\u6210\u529f")), false);
			// The 0.2 liupai_jindao bonus applies only when zhuanshu is exactly 2.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao) + (0.2);
					_vars.markSyncDirty();
				}
			}
		}
		// A brand-new stack at damage 0 is armed here on its first call.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false) && ((itemstack.getDamageValue()) == 0) == true) {
			(itemstack).setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
