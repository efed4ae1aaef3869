/*
 * Fires a straight burning beam from the entity's eyes, or repairs the item with blaze powder held
 * in the offhand. Nothing happens while the entity has the CHENMO effect. A beam needs three
 * things: no powder in the offhand, item damage of at most 100, and enough zhenyuan. When it
 * fires, it plays an animation, wears the item by 1 and deducts the zhenyuan cost. It then moves a
 * point 64 times along the look direction, keeping that point in the caster's ax, ay and az
 * variables. Entities near each point are set on fire and passed twice to
 * ShangHaiLiuCheng1Procedure.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModMobEffects;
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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class YantongguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The effect check gates both the repair and the beam, so an entity under it can do
		// neither.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			// Holding blaze powder in the offhand takes priority: it repairs the item, and the
			// beam branch is skipped in the same call.
			if (((entity instanceof LivingEntity _livingEntity106 ? _livingEntity106.getOffhandItem() : ItemStack.EMPTY)
					.getItem() == Items.BLAZE_POWDER) == true) {
				// Lowers damage by 8, so a stack at damage 50 goes to 42, and one powder is used
				// up per call.
				itemstack.setDamageValue(itemstack.getDamageValue() - 8);
				(entity instanceof LivingEntity _livingEntity108 ? _livingEntity108.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				{
					Level _level = world instanceof Level _l ? _l : null;
					if (_level != null) {
						// On the server the sound goes to nearby players, with no player excluded;
						// on the client only the local player hears it.
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z,
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
				}
			}
			// This runs only when no powder was used above, so using the last one does not also
			// fire the beam. The item's damage must be at most 100. Cost is 1536000 / (2^(jieduan +
			// 4*zhuanshu) * zhuanshu * 3 / 96). For example, jieduan 1 and zhuanshu 1 give 1536000,
			// and jieduan 1 and zhuanshu 2 give 1536000 / 32 = 48000. zhuanshu 0 divides by zero,
			// so the cost is infinite and the beam never fires.
			else if ((((entity instanceof LivingEntity _livingEntity125 ? _livingEntity125.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.BLAZE_POWDER) == false)
					&& itemstack.getDamageValue() <= 100
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1536000d
							/ (Math.pow(2,
									(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
											+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d))
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96d))) {
				// The client sets the animation directly, and the cast requires the caster to be a
				// player.
				if (world.isClientSide()) {
					{
						String _setval = "cuidongguchong";
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, _setval, false);
					}
				}
				// The server sends the same animation name to every player in the caster's
				// dimension, tagged with the caster's id, so other clients show it too.
				if (!world.isClientSide()) {
					if (entity instanceof Player) {
						String _setval = "cuidongguchong";
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage(_setval, entity.getId(), false));
					}
				}
				// Wear is applied only on the server, one point per beam; the callback is empty,
				// so breaking the item triggers nothing extra.
				if (world instanceof ServerLevel _level) {
					itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
					});
				}
				// Both particle bursts are centred on the given x, y, z, not on the beam path.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(
							VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25,
							0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(
							VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1,
							1, 1, 0.1);
				{
					// Subtracts the same cost the branch checked, so zhenyuan stays at or above
					// zero here; with zhenyuan 50000, jieduan 1 and zhuanshu 2 it falls to 50000 -
					// 48000 = 2000.
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1536000d
							/ (Math.pow(2,
									(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
											+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d))
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96d);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					// The start point is the block hit by a ray one block long from the eyes,
					// ignoring fluids; with no hit, it is the block containing the ray's end.
					// getX, getY and getZ give that block's integer corner, so the beam starts on
					// a block corner, not on the exact eye line.
					double _setval = (entity
							.level().clip(new ClipContext(entity.getEyePosition(1f),
									entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos())
											.getX();
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					// The same ray is cast again for each axis; nothing changes between the three
					// casts, so the coordinates describe one block.
					double _setval = (entity
							.level().clip(new ClipContext(entity.getEyePosition(1f),
									entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos())
											.getY();
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					double _setval = (entity
							.level().clip(new ClipContext(entity.getEyePosition(1f),
									entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos())
											.getZ();
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// step along the look direction, burning and damaging entities near each point
				for (int index0 = 0; index0 < 64; index0++) {
					world.addParticle(ParticleTypes.LAVA, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az, 0, 0, 0);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.FLAME, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az, 3, 1, 1,
								1, 0.01);
					{
						final Vec3 _center = new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az);
						// The box reaches 1.25 in every direction from the point, making a cube
						// 2.5 wide. Each step moves only one block, so an entity close to the path
						// can be found at several steps in a row and is hit at each of them.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.25), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// The caster is skipped by comparing display names, so any other
							// entity showing the same name is skipped as well; dropped items and
							// arrows are also left alone.
							if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()))
									&& !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
								entityiterator.igniteForSeconds(15);
								// Each target takes two damage calls, with 200 and 250 and
								// different type strings, and each call gets the caster's and the
								// target's daohen_yandao values.
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao, 200, "YanDao_wuli");
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao, 250, "YanDao");
							}
						}
					}
					{
						// getLookAngle is a unit vector, so each step moves one block along the
						// view, and the 64 steps span about 64 blocks from the start point.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax + entity.getLookAngle().x;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay + entity.getLookAngle().y;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az + entity.getLookAngle().z;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Each beam adds 0.04 to liupai_yandao only when zhuanshu is exactly 4; any other
				// value leaves it unchanged.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4d) {
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao + 0.04;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}
}
