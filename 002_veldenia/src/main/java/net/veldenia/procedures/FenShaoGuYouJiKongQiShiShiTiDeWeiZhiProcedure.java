/*
 * Handles one use of the held item: feeding it from the offhand, or firing one of two fire skills
 * paid for with zhenyuan. If the offhand holds SANZHUANHUOQI, one is consumed, the held stack's
 * damage value drops by 8 and an eating sound plays. Otherwise a standing use hits every other
 * entity within 5 blocks, while a sneaking use costs five times as much and walks a ray along the
 * look direction, breaking soft blocks and hitting entities it passes. Both skills start a
 * cooldown, play an animation, a sound and particles, damage the held stack by 5 and deduct
 * zhenyuan from the player's attached variables.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class FenShaoGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y, z centre the sounds, particles and the standing skill's hit area; itemstack is the
	 * held item that is repaired when fed and damaged when a skill fires.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double CS = 0;
		double Bian_Chang = 0;
		double X = 0;
		double Y = 0;
		double Z = 0;
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANHUOQI.get()) == true) {
			// Lowering the damage value repairs the held stack by 8 points per offhand item fed.
			itemstack.setDamageValue(itemstack.getDamageValue() - 8);
			{
				ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY);
				_ist.shrink(1);
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// The server plays the sound to nearby players, while the client plays it only
					// locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when nothing was fed above, so feeding the last one does not also run the
		// skill.
		else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANHUOQI.get()) == false) {
			if (!entity.isShiftKeyDown()) {
				// The cost is 108000 divided by 2^(jieduan + 4·zhuanshu)·zhuanshu·3/96, worked in
				// doubles. For example, jieduan 1 and zhuanshu 1 give 2^5·1·3/96 = 1, so the cost
				// is 108000; jieduan 2 halves it to 54000. With zhuanshu 0 the divisor is 0.0 and
				// the cost is positive infinity, so this check fails.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 108000 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					// The cooldown gets 600 here and 1800 in the sneaking branch.
					GuChongCDProcedure.execute(entity, itemstack, 600);
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					// The server broadcasts the animation to every player in the entity's
					// dimension, while the client only sets it on its own copy.
					if (!world.isClientSide() && (entity instanceof Player))
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					// Durability is only lost on the server side.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
						});
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This recomputes the same expression as the check above, so a player who
						// passed the check is never left below zero by this step.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 108000 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.FLAME, x, y, z, 100, 2.0, 2.0, 2.0, 1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.LAVA, x, y, z, 100, 2.0, 2.0, 2.0, 1);
					{
						final Vec3 _center = new Vec3(x, y, z);
						// The box reaches 5 blocks in each axis from the centre, so it is a
						// 10-block cube rather than a sphere, and the list runs nearest first.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (!(entityiterator == entity)) {
								// Both entities' daohen_yandao values are passed along with 600,
								// the standing skill's value; the ray passes 900.
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao, 600, "YanDao_wuli");
							}
						}
					}
				}
			} else {
				// The sneaking cost uses the same scaling with a base of 540000, five times the
				// standing one: 540000 for jieduan 1 and zhuanshu 1.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 540000 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					GuChongCDProcedure.execute(entity, itemstack, 1800);
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					if (!world.isClientSide() && (entity instanceof Player))
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
						});
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 540000 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// Step along the look direction, burning through air and soft blocks until a harder block stops it
					while (CS < 30) {
						// With a step of 0.3 and CS ending below 30, the ray samples about 100
						// points, the first 0.3 blocks ahead and the last near 30 blocks out.
						Bian_Chang = 0.3;
						{
							double _setval = entity.getX() + entity.getLookAngle().x * (Bian_Chang + CS);
							X = _setval;
						}
						{
							// The ray starts at 0.8 of the entity's bounding height instead of its
							// feet.
							double _setval = entity.getY() + entity.getBbHeight() * 0.8 + entity.getLookAngle().y * (Bian_Chang + CS);
							Y = _setval;
						}
						{
							double _setval = entity.getZ() + entity.getLookAngle().z * (Bian_Chang + CS);
							Z = _setval;
						}
						// A sample point passes if it is air or has a destroy speed from 0 to 0.6.
						// A negative speed, as unbreakable blocks report, or anything harder than
						// 0.6 ends the ray.
						if ((world.getBlockState(BlockPos.containing(X, Y, Z)).getBlock() == Blocks.AIR) || (!(world.getBlockState(BlockPos.containing(X, Y, Z)).getBlock() == Blocks.AIR)
								&& ((world.getBlockState(BlockPos.containing(X, Y, Z))).getDestroySpeed(world, BlockPos.containing(X, Y, Z)) <= 0.6
										&& (world.getBlockState(BlockPos.containing(X, Y, Z))).getDestroySpeed(world, BlockPos.containing(X, Y, Z)) >= 0))) {
							// The block is removed without drops; on air this changes nothing, but
							// the flames and hits below still run.
							world.destroyBlock(BlockPos.containing(X, Y, Z), false);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.FLAME, X, Y, Z, 50, 0.1, 0.1, 0.1, 0);
							{
								final Vec3 _center = new Vec3(X, Y, Z);
								// The box is inflated by half the step (0.15), so only entities
								// close to the ray line are hit. An entity overlapping several
								// sample points is hit once per point.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(Bian_Chang / 2.0), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (!(entityiterator == entity)) {
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao,
												(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao, 900, "YanDao_wuli");
									}
								}
							}
						} else {
							// Stopping at the first hard block keeps the ray from reaching
							// anything behind it.
							break;
						}
						CS = CS + Bian_Chang;
					}
				}
			}
			// This sits outside both cost checks, so with zhuanshu 3 every non-feeding use adds
			// 0.3 to liupai_yandao, even when the skill could not be paid for.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
