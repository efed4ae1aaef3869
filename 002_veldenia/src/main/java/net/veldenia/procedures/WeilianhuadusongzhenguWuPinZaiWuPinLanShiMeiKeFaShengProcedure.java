/*
 * Turns an armed stack of this item into one finished DUSONGZHENGU item once its damage value,
 * used as a countdown, has fallen to 1 or below. The "lh" custom-data flag marks an armed stack.
 * The first block completes an armed stack held in the main hand. The second block arms an
 * unarmed, undamaged stack at damage 100. The companion procedure in this document lowers the
 * damage between those two points.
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

public class WeilianhuadusongzhenguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A holder under the CHENMO effect skips both blocks, so the stack is neither completed
		// nor re-armed while the effect lasts.
		if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			// getBoolean returns false for a missing key, so a stack with no custom data counts as
			// unarmed.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(("lh")))) {
				// The main-hand test compares only item types, so any stack of the same item in
				// the main hand passes.
				if (((((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
					{
						// Clearing the flag first also covers a non-player LivingEntity, which
						// gets no removal or reward, so the stack does not complete again on later
						// ticks.
						boolean _setval = false;
						{
							String _key = "lh";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
								tag.putBoolean(_key, _setval);
							});
						}
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUADUSONGZHENGU.get());
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					// The reward is always one new stack, whatever size the removed stack had.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.DUSONGZHENGU.get()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// The flash is added on whichever side runs this, but the text message is sent
					// only from the server side.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), (false));
					// Only a holder whose zhuanshu is exactly 2 gains 0.3 liupai_mudao from a
					// completion.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_mudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
			// Example: a new stack with no custom data and damage 0 gets damage 100 and "lh" =
			// true on its first tick, which starts the countdown.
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
}
