/*
 * Turns a main-hand stack that has counted down to damage 1 or less into one LING_HU_GU, and arms
 * fresh stacks. A null entity or a living one with the CHENMO effect stops the call. Otherwise,
 * when "lh" is true, the main-hand item type matches and the countdown is done, the stack's "lh"
 * flag is cleared and a player loses this stack. The player then gets the new item, a flash and a
 * message, and liupai_bianhuadao may rise. A second check then arms any stack with "lh" false and
 * damage 0 at damage 100 with "lh" true, the countdown the zhenyuan-spending procedures lower.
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

public class WeiLianHuaLingHuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{
			// next stays true unless the entity is living and has CHENMO, so a non-living entity
			// is never blocked here.
			boolean next = true;
			{
				Entity _ent = entity;
				if (_ent instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) {
					next = false;
				}
			}
			if (next) {
				// A stack with no "lh" key reads false and skips this branch. The main-hand test
				// compares item types, not stack identity, so another stack of the same item in
				// hand also passes.
				if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
						&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
								.getItem() == itemstack.getItem())) {
					// Damage 1 or less counts as finished; e.g. a stack lowered from 100 to 1
					// converts on this call.
					if (itemstack.getDamageValue() <= 1) {
						{
							// Clearing "lh" first keeps this branch from running again for the
							// same stack on a later call.
							String _tagName = "lh";
							boolean _tagValue = false;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_LING_HU_GU.get());
							// Only this ticking stack matches, so no other copy of the item is taken.
							_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_HU_GU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
						// The client-side check leaves the message to the server-side call.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
						// Only a zhuanshu of exactly 3.0 earns the 0.3 liupai_bianhuadao bonus.
						// markSyncDirty flags the changed variables for syncing.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3.0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao + 0.3;
								_vars.markSyncDirty();
							}
						}
					}
				}
				// This runs after the conversion block on every call, so a stack that converted at
				// damage 0 meets this test on the same call and is reset to 100 with "lh" true.
				if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
						&& (itemstack.getDamageValue() == 0)) {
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
}
