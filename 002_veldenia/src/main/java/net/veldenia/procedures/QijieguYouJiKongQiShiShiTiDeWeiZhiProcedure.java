/*
 * Uses a held item in one of two ways. With the JIEKONGHUA block item in the off hand, one flower
 * is eaten to repair the stack by 8 damage points. Otherwise, if zhenyuan covers a cost derived
 * from jieduan and zhuanshu, the cost is paid, effects and sounds play, the stack is worn and put
 * through GuChongCDProcedure, the user gets a stacking effect and a QIJIGUSHITI spawns. A point
 * kept in the ax, ay and az player variables then moves four one-block steps along the gaze, and
 * entities around each step get a delayed effect and damage call.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.QijigushitiEntity;
import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModEntities;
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
import net.minecraft.world.entity.MobSpawnType;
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

public class QijieguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the off hand is checked; a non-living entity reads as an empty stack and never
		// takes this branch.
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem() ? 1 : 0)) == 1) {
			// Eating repairs 8 points, the same amount a cast wears off through hurtAndBreak(8)
			// below.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no flower was eaten above, so eating the last one does not also cast.
		else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem() ? 1 : 0)) == 0)
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (2000 / (Math
						.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is 2000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in double
				// arithmetic. For jieduan 1 and zhuanshu 2, that is 2^9 = 512, then 512*2*3/96 =
				// 32, so the cost is 62.5. With zhuanshu 0 the divisor is 0 and the cost is
				// infinite, so the check above fails for any finite zhenyuan.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
						- (2000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				_vars.markSyncDirty();
			}
			// The animation is started locally on the client and broadcast by packet from the
			// server to every player in the caster's dimension, so both sides show it.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong10", false);
			if (!world.isClientSide() && (entity instanceof Player))
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong10", entity.getId(), false));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			{
				final double _x = x;
				final double _y = y;
				final double _z = z;
				// A second sound plays 10 ticks later at the cast position, which is copied into
				// finals for the lambda.
				VeldeniaMod.queueServerWork(10, () -> {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(_x, _y, _z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaimingzhongyinxiao")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(_x, _y, _z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaimingzhongyinxiao")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
				});
			}
			// Wear is applied only on the server; with a null player and an empty break callback,
			// nothing extra happens if the stack breaks.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
				});
			GuChongCDProcedure.execute(entity, itemstack, 200);
			// Only a zhuanshu of exactly 2 grows liupai_yudao, by 0.2 per cast.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao) + 0.2;
					_vars.markSyncDirty();
				}
			}
			// The new amplifier is one above the current one, or 1 with no effect, so casts stack:
			// amplifier 2 becomes 3, and each cast refreshes the effect for 60 ticks.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60,
						(1 + ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
								? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
								: 0)),
						true, true));
			}
			if (world instanceof ServerLevel _level) {
				// spawn may return null, and then no motion is set.
				Entity entityToSpawn = VeldeniaModEntities.QIJIGUSHITI.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setDeltaMovement(0, 0, 0);
				}
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The start point is the block hit by a one-block ray from the eyes along the
				// view, or the block holding the ray's end when nothing is hit; only whole block
				// coordinates are kept.
				_vars.ax = entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE,
						ClipContext.Fluid.NONE, entity)).getBlockPos().getX();
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.ay = entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE,
						ClipContext.Fluid.NONE, entity)).getBlockPos().getY();
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.az = entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE,
						ClipContext.Fluid.NONE, entity)).getBlockPos().getZ();
				_vars.markSyncDirty();
			}
			// Makes four steps along the gaze: each step queries entities near the current point,
			// then moves the point on by one look vector.
			for (int index0 = 0; index0 < 4; index0++) {
				// The query box is the point inflated by 1, a 2x2x2 cube, sorted nearest first.
				// Boxes of neighbouring steps overlap, so one entity can be picked in more than
				// one step and queued more than once.
				for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax),
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az)),
						new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay),
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az)))
						.inflate(1), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd
								.distanceToSqr((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay),
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az))))
						.toList()) {
					// Targets are filtered by display name, not identity, so the caster and any
					// entity sharing its name are skipped, along with item entities, arrows and
					// QijigushitiEntity instances such as the one spawned above.
					if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()))) {
						if (!(entityiterator instanceof ItemEntity)) {
							if (!(entityiterator instanceof Arrow)) {
								if (!(entityiterator instanceof QijigushitiEntity)) {
									if (world instanceof ServerLevel _level)
										_level.sendParticles(VeldeniaModParticleTypes.YUDAOCHANGTIAOLIIZ.get(), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax),
												(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az), 30, 2, 2, 2, 0.01);
									{
										final Entity _ent = entityiterator;
										// The hit lands 20 ticks later, and the lambda reads the
										// player variables and effect state as they are at that
										// time, not at cast time.
										VeldeniaMod.queueServerWork(20, () -> {
											if (_ent instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
												// The amplifier is based on the caster's effect, not
												// the target's, so each target gets one level above
												// the caster's current level.
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60,
														(1 + ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																: 0)),
														true, true));
											}
											// Damage goes through ShangHaiLiuCheng1Procedure with
											// both sides' daohen_yudao, the value 35 and the
											// "YuDao" tag, each read from the entity's attachment
											// when the delay runs.
											ShangHaiLiuCheng1Procedure.execute(world, entity, _ent, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao),
													(_ent.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao), 35, "YuDao");
										});
									}
								}
							}
						}
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The look vector has unit length, so each step moves the point one block
					// along the gaze, starting from the whole block coordinates stored above.
					_vars.ax = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax) + (entity.getLookAngle().x);
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ay = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay) + (entity.getLookAngle().y);
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.az = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az) + (entity.getLookAngle().z);
					_vars.markSyncDirty();
				}
			}
		}
	}
}
