/*
 * Casts a delayed area strike or, while sneaking, swaps the held item for a DANDAOGU stack. The
 * cast path checks and spends zhenyuan, then starts the animation, cooldown, item wear and
 * particles at once. It then queues a task that ray-casts one block along the gaze, stores that
 * block in the caster's ax/ay/az variables and hits each eligible entity near it through
 * ShangHaiLiuCheng1Procedure. The PLAYER_VARIABLES attachment is the shared state: it supplies the
 * cost inputs and is marked for sync after each write.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.DandaoshitiEntity;
import net.veldenia.init.VeldeniaModEntities;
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

public class DandaoYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Nothing happens while a living entity has the CHENMO effect; a non-living entity counts as
	 * not having it and passes this check.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			// Sneaking only converts stacks: it spends no zhenyuan, starts no cooldown and queues
			// no strike.
			if (entity.isShiftKeyDown()) {
				// Each hand is tested separately, so if both hands hold the item, both are
				// replaced. itemstack is never reassigned, so the main-hand test below still
				// compares against the original item after the off-hand swap.
				if ((entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem()) {
					{
						Entity _ent = entity;
						if (_ent instanceof LivingEntity _entity) {
							// A new single stack replaces the hand, and the line after this block
							// copies itemstack's damage onto it, so wear carries over through the
							// conversion.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.DANDAOGU.get()).copy();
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
							ItemStack _setstack = new ItemStack(VeldeniaModItems.DANDAOGU.get()).copy();
							_setstack.setCount(1);
							_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.getInventory().setChanged();
						}
					}
					((entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY)).setDamageValue(itemstack.getDamageValue());
				}
			} else {
				// The cost is 1355240 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For
				// jieduan 1 and zhuanshu 2, 512*2*3/96 = 32, so the cost is 42351.25. With
				// zhuanshu 0 the divisor is 0.0, the cost is positive infinity, and the test fails
				// for any finite zhenyuan.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (1355240) / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96)) {
					// The client plays the animation locally, while the server broadcasts it to
					// every player in the entity's dimension.
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong7", false);
					if (!world.isClientSide() && (entity instanceof Player _player))
						PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong7", (entity.getId()), (false)));
					GuChongCDProcedure.execute(entity, itemstack, 20000);
					// Wear of 12 is applied only on the server. The empty callback means a break
					// triggers no extra action here.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(12, _level, null, _stkprov -> {
						});
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					{
						// This recomputes the same formula the entry check used and subtracts it,
						// so the stored zhenyuan drops by exactly the tested cost when jieduan and
						// zhuanshu are unchanged.
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (1355240) / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The task is queued with a delay of 10 and reads the entity's gaze, position
					// and variables when it runs, not when the cast began. Turning during the
					// delay therefore moves the strike point.
					VeldeniaMod.queueServerWork(10, () -> {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The ray is one block long from the eyes. On a miss, the result still
							// reports the block containing the ray's end, so ax, ay and az always
							// receive integer block coordinates. The same ray is cast once per
							// axis.
							_vars.ax = entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.getBlockPos().getX();
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.ay = entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.getBlockPos().getY();
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.az = entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.getBlockPos().getZ();
							_vars.markSyncDirty();
						}
						// This roll picks the stronger outcome with chance 0.1 + qiyun*0.01. For
						// example, qiyun 5 gives 0.15, and qiyun 90 or more always succeeds
						// because Math.random() stays below 1.
						if (Math.random() < (0.1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).qiyun * 0.01)) {
							// The target list is rebuilt on each of the 6 passes, so every
							// eligible entity receives 6 separate ShangHaiLiuCheng1Procedure calls
							// with 7500.
							for (int index0 = 0; index0 < 6; index0++) {
								for (Entity entityiterator : new Object() {
									public List<Entity> getEntitiesInRange(Vec3 from, Vec3 to) {
										// from and to are the same point, so the box is that point
										// grown by 4 on every side. The result is an 8-block cube
										// centred on the stored integer coordinate, which is a
										// block's corner rather than its middle.
										AABB box = new AABB(from, to).inflate(4.0);
										return world.getEntitiesOfClass(Entity.class, box, e -> true).stream().sorted(Comparator.comparingDouble(e -> e.distanceToSqr(from))).toList();
									}
								}.getEntitiesInRange(new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az),
										new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az)).stream()
										.sorted(Comparator.comparingDouble(entity11 -> entity11
												.distanceToSqr(new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az))))
										.toList()) {
									// Matching by display name drops the caster, and also drops
									// any other entity that shows the same name. Item entities,
									// arrows and DandaoshitiEntity instances are excluded as well.
									if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()))
											&& !((entityiterator instanceof ItemEntity) || entityiterator instanceof Arrow || (entityiterator instanceof DandaoshitiEntity))) {
										// The caster's and the target's daohen_daodao values are
										// passed along with the 7500 amount and the "DaoDao" tag.
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao,
												7500, "DaoDao");
									}
								}
							}
							if (world instanceof ServerLevel _level) {
								// The entity is spawned at the original call position x, y, z, not
								// at the strike point, and then starts with zero motion.
								Entity entityToSpawn = VeldeniaModEntities.DANDAOSHITI.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							// On the server the sound goes to nearby players with no excluded
							// player; a client-side call plays it only for the local listener.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:dandao2")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:dandao2")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
						} else {
							// A failed roll plays dandao instead of dandao2, spawns nothing and
							// deals the weaker 1800-amount hits.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:dandao")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:dandao")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							for (int index1 = 0; index1 < 6; index1++) {
								for (Entity entityiterator : new Object() {
									public List<Entity> getEntitiesInRange(Vec3 from, Vec3 to) {
										AABB box = new AABB(from, to).inflate(4.0);
										return world.getEntitiesOfClass(Entity.class, box, e -> true).stream().sorted(Comparator.comparingDouble(e -> e.distanceToSqr(from))).toList();
									}
								}.getEntitiesInRange(new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az),
										new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az)).stream()
										.sorted(Comparator.comparingDouble(entity11 -> entity11
												.distanceToSqr(new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az))))
										.toList()) {
									if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()))
											&& !((entityiterator instanceof ItemEntity) || entityiterator instanceof Arrow || (entityiterator instanceof DandaoshitiEntity))) {
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao,
												1800, "DaoDao");
									}
								}
							}
						}
						{
							// After the hits, the stored point moves one block along the unit look
							// vector. Nothing later in this task reads the new values.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.ax = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax + (entity.getLookAngle().x);
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.ay = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay + (entity.getLookAngle().y);
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.az = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az + (entity.getLookAngle().z);
							_vars.markSyncDirty();
						}
						// Only at zhuanshu exactly 4 does a cast add 0.8 to liupai_daodao, and
						// only once the queued task runs.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
							{
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_daodao + 0.8;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_daodao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
					});
				}
			}
		}
	}
}
