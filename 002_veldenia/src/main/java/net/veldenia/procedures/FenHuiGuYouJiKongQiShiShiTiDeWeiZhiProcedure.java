/*
 * Handles one use of a held item in two ways, chosen by the off-hand item and by sneaking. With
 * SIZHUANHUOQI in the off hand, it repairs the used stack by 8 and eats one of them. Otherwise it
 * spends zhenyuan from the player attachment on one of two casts. Standing, it sends an area burst
 * that passes every other entity within 10 blocks to ShangHaiLiuCheng1Procedure. Sneaking, it
 * fires a beam that marches forward, breaking soft blocks and hitting entities along its path.
 * Both casts share a cost formula scaled by jieduan and zhuanshu, the animation sync, item wear
 * and effects, and zhuanshu 3 adds to liupai_yandao after any use that is not a refuel.
 */
package net.veldenia.procedures;

import java.util.Comparator;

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

public class FenHuiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Beam state: CS is the distance already marched, Bian_Chang is the step length, and X, Y,
		// Z is the current sample point.
		double CS = 0;
		double Bian_Chang = 0;
		double X = 0;
		double Y = 0;
		double Z = 0;
		// The off-hand stack is read afresh on each access; a non-living entity yields
		// ItemStack.EMPTY, which never matches here, so it falls through to the cast branch.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANHUOQI.get()) == true) {
			// Lowering the damage value repairs the used stack by 8 points, paid for by the single
			// off-hand item shrunk on the next line.
			itemstack.setDamageValue(itemstack.getDamageValue() - 8);
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server, a null player broadcasts the sound to everyone nearby; on the
					// client, playLocalSound plays it for this client only, so the refuel is heard
					// whichever side runs this.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL,
							1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no SIZHUANHUOQI was consumed above, so using the last one does not
		// also cast.
		else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANHUOQI.get()) == false) {
			if (!entity.isShiftKeyDown()) {
				// Cost = 1182000 / (2^(jieduan + 4*zhuanshu) * 3*zhuanshu / 96). Example: jieduan
				// 1 and zhuanshu 3 give 2^13 = 8192, times 9 = 73728, over 96 = 768, so the cost
				// is 1182000 / 768 = 1539.0625. With zhuanshu 0 the divisor is 0.0, so the cost is
				// infinite and no finite zhenyuan meets it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1182000
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu))
								* (3 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)
								/ 96)) {
					// Reached only once the cost check has passed; it hands the stack and 600 to
					// GuChongCDProcedure, while the sneak cast passes 1800.
					GuChongCDProcedure.execute(entity, itemstack, 600);
					// The client starts the animation locally while the server sends it to every
					// player in the dimension, so the animation is started whichever side runs
					// this.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					}
					if (!world.isClientSide() && entity instanceof Player _player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					}
					// Wear is applied only on a server level, with no owning player and an empty
					// break callback.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(5, _level, null, stack -> {
						});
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
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Subtracts the same cost formula checked above, recomputed from the
						// current jieduan and zhuanshu, then flags the attachment dirty so the new
						// zhenyuan is synced.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- 1182000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu))
										* (3 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) / 96);
						_vars.markSyncDirty();
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.FLAME, x, y, z, 200, 4, 4, 4, 1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.LAVA, x, y, z, 200, 4, 4, 4, 1);
					// Inflating a zero-size box at the use point by 10 gives a 20-block cube;
					// targets are hit nearest-first, and the caster is skipped below.
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(20 / 2d), e -> true).stream()
							.sorted(Comparator.comparingDouble(entityiterator -> entityiterator.distanceToSqr(new Vec3(x, y, z)))).toList()) {
						if (!(entityiterator == entity)) {
							// Each target gets one hit with base 6000 and type YanDao_wuli,
							// passing the caster's daohen_yandao alongside the target's own.
							ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao,
									(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao, 6000, "YanDao_wuli");
						}
					}
				}
			} else {
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 5910000
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu))
								* (3 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)
								/ 96)) {
					GuChongCDProcedure.execute(entity, itemstack, 1800);
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					}
					if (!world.isClientSide() && entity instanceof Player _player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					}
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(5, _level, null, stack -> {
						});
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
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- 5910000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu))
										* (3 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) / 96);
						_vars.markSyncDirty();
					}
					// march along the look direction, burning through air and soft blocks until a harder block stops the beam
					while (CS < 30) {
						// The step is reset on each pass; samples start 0.3 ahead of the body and
						// advance by 0.3 until CS reaches 30, giving roughly 100 samples.
						Bian_Chang = 0.3;
						X = entity.getX() + entity.getLookAngle().x * (Bian_Chang + CS);
						// The ray starts at 0.8 of the entity's bounding-box height rather than at
						// its feet, so it leaves well above ground level.
						Y = entity.getY() + entity.getBbHeight() * 0.8 + entity.getLookAngle().y * (Bian_Chang + CS);
						Z = entity.getZ() + entity.getLookAngle().z * (Bian_Chang + CS);
						// Stops on a non-air block whose destroy speed is above 2 or negative,
						// where negative marks unbreakable blocks such as bedrock. Example: dirt
						// (0.5) and stone (1.5) are destroyed and passed through, while obsidian
						// (50) ends the beam before that point is touched.
						if (((world.getBlockState(BlockPos.containing(X, Y, Z))).getBlock() == Blocks.AIR) == false
								&& !(((world.getBlockState(BlockPos.containing(X, Y, Z))).getBlock() == Blocks.AIR) == true
										|| ((world.getBlockState(BlockPos.containing(X, Y, Z))).getDestroySpeed(world, BlockPos.containing(X, Y, Z)) <= 2f
												&& (world.getBlockState(BlockPos.containing(X, Y, Z))).getDestroySpeed(world, BlockPos.containing(X, Y, Z)) >= 0f))) {
							break;
						}
						// The false argument means the broken block drops nothing; air cells also
						// reach this call.
						world.destroyBlock(BlockPos.containing(X, Y, Z), false);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.FLAME, X, Y, Z, 100, 0.3, 0.3, 0.3, 0);
						Vec3 _center = new Vec3(X, Y, Z);
						// Each sample hits the entities inside a 0.3-block cube around it with
						// base 9000, so an entity spanning several samples is passed to the damage
						// procedure once per sample.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(Bian_Chang / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(entityiterator -> entityiterator.distanceToSqr(_center))).toList()) {
							if (!(entityiterator == entity)) {
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao, 9000, "YanDao_wuli");
							}
						}
						// The 0.3 steps are not exact in binary, so the final sample count near 30
						// depends on rounding.
						CS = CS + Bian_Chang;
					}
				}
			}
			// Reached on every use without SIZHUANHUOQI in the off hand, whether or not either
			// cast had enough zhenyuan.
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
