/*
 * Fires an ability that spends zhenyuan and then sweeps an effect along the user's look direction.
 * If the user lacks CHENMO and has at least the cost, the cost is deducted and particles, a sound
 * and the "cuidongguchong" animation play. A cursor stored in ax/ay/az of the player variables is
 * then placed just ahead of the eyes. The cursor moves 32 steps along the look vector, and living
 * entities near each point are given YISHI. Finally zhuanshu 4 earns 0.8 liupai_mudao, and
 * GuChongCDProcedure receives the stack and 1400. If the check fails, none of this runs.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class ShimuyiYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Essence cost scales with cultivation rank and stage
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (1536000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity
						.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			{
				// The cost is 1536000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), in double
				// arithmetic. With zhuanshu 1 and jieduan 1 the divisor is 32*1*3/96 = 1, so the
				// cost is 1536000. With zhuanshu 2 and jieduan 1 it is 512*2*3/96 = 32, so the
				// cost is 48000. With zhuanshu 0 the divisor is 0, the cost is infinite, and the
				// check above fails for any finite zhenyuan.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- (1536000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))) * (entity
								.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = _setval;
				_vars.markSyncDirty();
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			// On the server the sound is played for nearby players; a client call plays it only
			// locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z,
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Client calls start the animation locally. Server calls for a player broadcast it to
			// every player in the same dimension.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
			if (!world.isClientSide() && (entity instanceof Player))
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			{
				// The same one-block ray from the eyes is cast once for each coordinate. The block
				// it hits, or the block at the ray's end when nothing is hit, becomes the cursor's
				// start.
				BlockPos _pos = BlockPos.containing((entity.level()
						.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale((double) 1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
						.getBlockPos().getX()),
						(entity.level()
								.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale((double) 1)), ClipContext.Block.OUTLINE,
										ClipContext.Fluid.NONE, entity))
								.getBlockPos().getY()),
						(entity.level()
								.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale((double) 1)), ClipContext.Block.OUTLINE,
										ClipContext.Fluid.NONE, entity))
								.getBlockPos().getZ()));
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.ax = _pos.getX();
				_vars.ay = _pos.getY();
				_vars.az = _pos.getZ();
				_vars.markSyncDirty();
			}
			// Step 32 times along the look direction, affecting living entities around each point
			for (int index0 = 0; index0 < 32; index0++) {
				// Each step searches a 3x3x3 box centred on the cursor. The cursor moves one block
				// per step, so the boxes overlap and one entity can receive the effect on several
				// steps.
				for (Entity entityiterator : world
						.getEntitiesOfClass(Entity.class,
								AABB.ofSize(new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az), 3, 3, 3),
								e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr((new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az)))))
						.toList()) {
					// Skips any entity whose display name matches the user's, which includes the
					// user.
					if (!entityiterator.getDisplayName().getString().equals((entity.getDisplayName().getString()))) {
						if (!(entityiterator instanceof ItemEntity)) {
							if (!(entityiterator instanceof Arrow)) {
								// The effect lasts 2000 ticks with amplifier (int)(5 * (1 +
								// daohen_mudao*0.001) * (WEI_LI_FAN_BEI amplifier + 1)). With
								// daohen_mudao 200 and no WEI_LI_FAN_BEI this gives 6; with that
								// effect at amplifier 1 it gives 12.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YISHI, 2000,
											(int) (5 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mudao * 0.001)
													* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
															? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
															: 0)
													+ 1)),
											true, true));
							}
						}
					}
				}
				{
					// Advances the cursor by the unit look vector, so 32 steps reach about 32
					// blocks past the start.
					Vec3 _setval = new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax + entity.getLookAngle().x, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay + entity.getLookAngle().y,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az + entity.getLookAngle().z);
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ax = _setval.x;
					_vars.ay = _setval.y;
					_vars.az = _setval.z;
					_vars.markSyncDirty();
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao + 0.8;
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_mudao = _setval;
					_vars.markSyncDirty();
				}
			}
			// Reached only after a successful activation.
			GuChongCDProcedure.execute(entity, itemstack, 1400);
		}
	}
}
