/*
 * Finishes a refinement of a held item while it sits in a player's inventory, tracking progress
 * with the boolean "lh" in the stack's custom data. An unflagged stack at damage 0 is started with
 * damage 100 and the flag raised, and other procedures work the damage down. A flagged stack in
 * the main hand at damage 1 or less is completed: the flag is cleared, that exact stack is
 * removed, one finished item is given, and a flash and a message follow. Both steps are skipped
 * while the entity has CHENMO.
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

public class WeiLianHuaRouBaiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Under CHENMO neither completion nor start happens, so the stack keeps its flag and
		// damage until the effect ends.
		if (!(entity instanceof LivingEntity _chmLiving && _chmLiving.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// "lh" marks a refinement in progress; it completes once the damage value has been worked down to 1 or less
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
					&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
							&& ((itemstack.getDamageValue() <= 1)))) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					// Clearing the flag first keeps this branch from firing again for the same
					// stack until a new refinement flags it.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				{
					ItemStack _ist = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_ROU_BAI_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					if (entity instanceof Player _player)
						_player.getInventory()
								.clearOrCountMatchingItems(p -> p == itemstack && _ist.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = (new ItemStack(VeldeniaModItems.ROU_BAI_GU.get())).copy();
					_setstack.setCount(1);
					// giveItemToPlayer drops the stack at the player when the inventory has no
					// room.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼化成功"), false);
				// A player at zhuanshu 3 also gains 0.3 Liupai_gudao per completion; other ranks
				// gain nothing here.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// Only an unflagged stack at exactly damage 0 is started; any other unflagged damage
			// value is left untouched.
			if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")))) {
				if ((itemstack.getDamageValue() == 0)) {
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
