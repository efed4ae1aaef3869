/*
 * Starts and finishes a refinement on the given stack while the entity lacks the CHENMO effect,
 * using the "lh" custom-data flag and the stack's damage value as state. An unflagged stack at
 * damage 0 is set to damage 100 and flagged. A flagged stack held in the main hand whose damage
 * has dropped to 1 or less is unflagged. For a player, that stack is then removed and one DIKUISHI
 * is given, and a flash particle and a chat message follow. Zhuanshu 5 also earns
 * liupai_bianhuadao progress.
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

public class WeilianhuadikuishiWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt
				&& _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// "lh" marks a refinement in progress; finished once the damage value drops to 1 or less
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag())
					.getBoolean("lh") == true && ((((entity instanceof LivingEntity _livEnt
							? _livEnt.getMainHandItem()
							: ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)))) {
				{
					// Clearing lh means later calls on this stack no longer pass the finishing
					// test, even for a non-player entity whose stack is not removed.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putBoolean("lh", false);
					});
				}
				if (entity instanceof Player _player) {
					// This stack is used only for its item type in the predicate, and the count
					// argument of 1 caps removal at a single item.
					ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEILIANHUADIKUISHI.get()));
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1,
							_player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// giveItemToPlayer places the new single stack in the inventory, or drops it
					// at the player when there is no room.
					ItemStack _setstack = new ItemStack((VeldeniaModItems.DIKUISHI.get()))
							.copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The server-side check sends the message once per finish, and false puts it in
				// chat rather than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu 5 gains liupai_bianhuadao, at 0.5 per finished refinement; for
				// example, two finishes from 0 give 1.0.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao + 0.5;
						var _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.liupai_bianhuadao = _setval;
						_vars.markSyncDirty();
					}
				}
			}
			// This start check runs after the finishing block in the same call. It lifts an
			// unflagged stack at damage 0 to 100 so the refining step can work it back down.
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh") == false)
					&& (itemstack.getDamageValue() == 0)) {
				{
					final int _value = 100;
					itemstack.setDamageValue(_value);
				}
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putBoolean("lh", true);
					});
				}
			}
		}
	}
}
