/*
 * Either feeds a diamond axe from the off hand to repair the held stack, or, when no axe is there,
 * spends zhenyuan to turn the stack into a DANDAO item. Repair lowers itemstack's damage by 5 and
 * consumes one axe. The conversion needs damage of at most 100; it swaps each hand holding the
 * item, keeps its damage, then sets a cooldown, plays the animation and deducts the cost from
 * PLAYER_VARIABLES.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class DandaoguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The CHENMO effect blocks both repair and conversion.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			// One call eats only one axe and removes 5 damage, so damage 30 becomes 25. Heavier
			// wear needs repeated calls.
			if (((entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.DIAMOND_AXE) == (true)) {
				itemstack.setDamageValue(((itemstack).getDamageValue() - 5));
				(entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when no axe was eaten above, so eating the last one does not also fire
			// the swap. It also needs damage of at most 100. Cost = 1536000 / (2^(jieduan +
			// 4*zhuanshu) * zhuanshu * 3 / 96); for jieduan 1, zhuanshu 2 that is 512*2*3/96 = 32,
			// so the cost is 48000.
			else if ((((entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.DIAMOND_AXE) == (false)) && (itemstack).getDamageValue() <= 100
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (1536000) / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96)) {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// If both hands hold the item, both become DANDAO. The main-hand test still sees
				// the original item because itemstack is not reassigned.
				if ((entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem()) {
					{
						Entity _ent = entity;
						if (_ent instanceof LivingEntity _entity) {
							// A new single DANDAO stack replaces the hand and then takes the old
							// stack's damage, which on this path is at most 100.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.DANDAO.get()).copy();
							_setstack.setCount(1);
							_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.getInventory().setChanged();
						}
					}
					((entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY)).setDamageValue(itemstack.getDamageValue());
				}
				if ((entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem()) {
					{
						Entity _ent = entity;
						if (_ent instanceof LivingEntity _entity) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.DANDAO.get()).copy();
							_setstack.setCount(1);
							_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.getInventory().setChanged();
						}
					}
					((entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY)).setDamageValue(itemstack.getDamageValue());
				}
				// The 100-tick cooldown is keyed to itemstack's item, the one just replaced, not
				// to DANDAO.
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown((itemstack).getItem(), 100);
				// The client starts the animation itself, while the server sends it to every
				// player in the entity's dimension.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong3", false);
				if (!world.isClientSide() && (entity instanceof Player _player))
					PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong3", (entity.getId()), (false)));
				{
					// The same cost the condition tested is recomputed from the current jieduan
					// and zhuanshu and then subtracted. With zhuanshu 0 the cost is infinite, so
					// this branch is never reached for a finite zhenyuan.
					double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (1536000) / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}
}
