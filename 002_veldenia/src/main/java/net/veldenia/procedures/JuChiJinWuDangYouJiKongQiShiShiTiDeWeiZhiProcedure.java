/*
 * Performs a dash attack with a held item. When the user sneaks, each hand holding the same item
 * is swapped for a JU_CHI_JIN_WU_GU stack that keeps the old damage. When the main hand holds the
 * item and jingli is at least 20, it plays an animation and sounds, spends 20 jingli, and sweeps
 * eight points along the look direction. The sweep point is kept in the shared player variables
 * ax, ay and az: a short ray cast sets it, each loop pass reads it, and each pass then advances
 * it.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.item.JuChiJinWuItem;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class JuChiJinWuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity.isShiftKeyDown()) {
			// The new stack starts undamaged, so the off-hand slot is read again after the swap to
			// copy the damage across; the caller's itemstack still holds its own damage value at
			// that point.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.JU_CHI_JIN_WU_GU.get()).copy();
					_setstack.setCount(1);
					_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).setDamageValue(itemstack.getDamageValue());
			}
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.JU_CHI_JIN_WU_GU.get()).copy();
					_setstack.setCount(1);
					_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).setDamageValue(itemstack.getDamageValue());
			}
		}
		// After a sneak swap the main hand holds JU_CHI_JIN_WU_GU, so this passes only when
		// itemstack is that same item.
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli >= 20))) {
			if (itemstack.getItem() instanceof JuChiJinWuItem) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putString("geckoAnim", "juchijinwu2");
				});
			}
			// The client plays the animation on the local entity, while the server broadcasts the
			// same animation to every player in the entity's dimension.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "huikandonghua4", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("huikandonghua4", entity.getId(), false));
			}
			// On the server the null player makes each sound reach all nearby clients, the user
			// included; a client call plays it locally instead.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:dianju2")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:dianju2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli) - 20;
				// The ray is one block long. The sweep starts at the integer corner of the block
				// it hits, or of the block holding the ray's end on a miss, so it begins on whole
				// coordinates.
				_vars.ax = (entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos()).getX();
				_vars.ay = (entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos()).getY();
				_vars.az = (entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos()).getZ();
				_vars.markSyncDirty();
			}
			GuChongCDProcedure.execute(entity, itemstack, 600);
			// Each pass steps one block, so the sweep spans about eight blocks. For example, a
			// start at (10, 64, 10) looking along +X visits x = 10 through 17 and leaves ax at 18.
			for (int index0 = 0; index0 < 8; index0++) {
				world.addParticle(VeldeniaModParticleTypes.DDAJILIZI.get(),
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az), 1, 0, 1);
				{
					Vec3 _center = new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az));
					// The box reaches one block on every side, making it two blocks wide against a
					// one-block step. An entity near the path can be found in several passes and
					// is hit in each of them; results are ordered nearest first.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Targets are excluded by display name, not identity, so the user and
						// anything showing the same name are skipped, as are dropped items and
						// arrows.
						if ((!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow))) {
							ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao,
									(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao), 250, "JinDao");
							if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE, 200, 21, false, false));
							// The amplifier is 5 × (1 + daohen_jindao/1000) × (WEI_LI_FAN_BEI
							// amplifier + 1), truncated. With daohen_jindao at 500 and no such
							// effect, 7.5 gives 7; with that effect at amplifier 1 it gives 15.
							if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, 300, (int) (5 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao) * 0.001)
										* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)), false, false));
						}
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Adding the unit look vector moves the point one block per pass, and the
					// final point stays in the player variables.
					_vars.ax = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax) + entity.getLookAngle().x;
					_vars.ay = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay) + entity.getLookAngle().y;
					_vars.az = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az) + entity.getLookAngle().z;
					_vars.markSyncDirty();
				}
			}
			// The vertical term y - y is zero, so the dash replaces all motion, falling included,
			// with half the look vector's x and z.
			entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.5, entity.getLookAngle().y - entity.getLookAngle().y, entity.getLookAngle().z * 0.5));
			// Only a zhuanshu of exactly 3 gains 0.3 liupai_jindao per successful use.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao) + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
