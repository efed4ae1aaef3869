/*
 * Handles using the item in air, unless the user has the CHENMO effect. With GUCAIXIANXUE in the
 * off hand, it feeds that item to the stack, lowering the stack's damage value by 5, consuming one
 * and playing a strider eating sound. Otherwise, if the stack's damage is 100 or less and zhenyuan
 * covers the jieduan/zhuanshu cost, it sets a 60-tick cooldown, animates, hurts the user for 10,
 * wears the stack by 10, hands out one XIE_ZHUI, plays sound and particles, and takes the cost
 * from zhenyuan and one point from daode.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.network.PacketDistributor;

public class XieZhuiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Entities that are not living cannot carry the effect, so they pass this gate.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			// For entities that are not living the off-hand read falls back to the empty stack,
			// whose item is air, so they never take this feeding branch.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE
					.get()) == true) {
				// Lowering the damage value repairs the stack by 5 points; this branch spends no
				// zhenyuan and sets no cooldown.
				itemstack.setDamageValue((itemstack.getDamageValue() - 5));
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
								1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else {
				// zhenyuan cost scales with the player's jieduan and zhuanshu
				if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE
						.get()) == false) && (itemstack.getDamageValue() <= 100) && (((entity
								.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= 1200 / (Math.pow(2, ((entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan)
										+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
										* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96))) {
					// Entry here needs a damage value of at most 100, so a stack worn past that
					// must first be fed back down by the branch above; for the cost, jieduan 2 and
					// zhuanshu 1 give 1200 / (64·1·3/96) = 600. Only players get the 60-tick
					// cooldown.
					if (entity instanceof Player _player)
						_player.getCooldowns().addCooldown((itemstack).getItem(), 60);
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					}
					// The user is both target and cause, taking 10 generic damage per use.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC), entity), 10);
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
						});
					// An empty off hand receives the XIE_ZHUI directly; otherwise a player gets it
					// through giveItemToPlayer, which puts it in the inventory or drops it when
					// there is no room, and a living non-player with an occupied off hand gets
					// nothing.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
							.asItem()) {
						if (entity instanceof LivingEntity _entity) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_ZHUI.get()).copy();
							_setstack.setCount(1);
							_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.getInventory().setChanged();
						}
					} else {
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_ZHUI.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
									SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z,
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5,
								0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
					{
						// Deducts the same cost the condition checked, recomputed from the fields
						// it read.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1200 / (Math
								.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan)
										+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						// Each use also lowers daode by 1, with no lower bound checked here.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode - 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// Only a zhuanshu of exactly 2 earns 0.2 liupai_xuedao per use.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 0.2;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
			}
		}
	}
}
