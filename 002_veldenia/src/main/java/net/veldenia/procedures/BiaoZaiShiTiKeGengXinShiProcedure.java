/*
 * Runs one step of a scripted fighter's behaviour for the given entity. Each call raises the
 * entity's armor and keeps some status effects active. It then counts down persistent cooldown
 * numbers and, for each of the CD, CD2 and CD3 counters that has reached zero, randomly picks and
 * runs one attack, buff or armor move. Most moves act only on the entity's current Mob target,
 * found by scanning a box around (x, y, z). Damage goes through ShangHaiLiuCheng1Procedure, and
 * later hits are chained with VeldeniaMod.queueServerWork. The step ends by calling
 * YaochumianyiProcedure.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.DaoGuang1Entity;
import net.veldenia.entity.JinrenwanghuEntity;
import net.veldenia.entity.JinzhisugeEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Stateless holder: all state lives in the entity's persistent data and in its PLAYER_VARIABLES
 * attachment, so the same code can drive any number of entities.
 */
public class BiaoZaiShiTiKeGengXinShiProcedure {
	/**
	 * The x, y, z passed in are used as the scan centre, the sound and explosion position and the
	 * summon position, while projectiles and dashes use the entity's own position and look angle.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Tops low armor back up to a base of 40 whenever the current value (including modifiers)
		// drops below 30; an entity without the attribute reads as 0 but the inner hasAttribute
		// check skips the set.
		if ((entity instanceof LivingEntity _livEnt9 && _livEnt9.getAttributes().hasAttribute(Attributes.ARMOR) ? _livEnt9.getAttribute(Attributes.ARMOR).getValue() : 0) < 30) {
			if (entity instanceof LivingEntity _entity) {
				if (_entity.getAttributes().hasAttribute(Attributes.ARMOR))
					_entity.getAttribute(Attributes.ARMOR).setBaseValue(40);
			}
		}
		// Absorption lasts 60 ticks and is reapplied on every call, so it stays active as long as
		// calls keep coming at least that often.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 60, 35, false, false));
		// A missing key reads as 0.0 from CompoundTag, so on the first call every counter becomes
		// -1 and all three move groups are immediately eligible.
		entity.getPersistentData().putDouble("CD", (entity.getPersistentData().getDouble("CD") - 1));
		entity.getPersistentData().putDouble("CD2", (entity.getPersistentData().getDouble("CD2") - 1));
		entity.getPersistentData().putDouble("CD3", (entity.getPersistentData().getDouble("CD3") - 1));
		entity.getPersistentData().putDouble("CD4", (entity.getPersistentData().getDouble("CD4") - 1));
		// Written unconditionally on every call, so other code reading "zhuanshu" sees 4 for this
		// entity after its first step.
		entity.getPersistentData().putDouble("zhuanshu", 4);
		// Cooldown only resets inside a move that actually fires; if the rolls fail or the target
		// is out of range, CD stays at or below zero and the move is retried on the next call.
		if (entity.getPersistentData().getDouble("CD") <= 0) {
			// Each roll uses a fresh RandomSource, so the chances are independent: 1/4 for this
			// branch, 3/4 × 1/2 = 3/8 for the next, and the remaining 3/8 of calls do nothing in
			// this group.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// The box extends 16 blocks from the centre on each axis (a 32-block cube);
					// sorting by distance does not change the outcome because only the single
					// entity equal to the target can match.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(32 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// A non-Mob or a Mob with no target yields null, which no listed entity
						// equals, so nothing fires in that case.
						if (entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)) {
							// The CHENMO_2 effect blocks only this block-breaking move; the other
							// moves check CHENMO or nothing.
							if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2)) == false)) {
								// Jinzhisuge entities, dropped items and arrows are never valid
								// targets here, which also keeps the Jinzhisuge this entity
								// summons later out of the attack path.
								if (!(entityiterator instanceof JinzhisugeEntity) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
									if (entity instanceof JinrenwanghuEntity _datEntL13) {
										_datEntL13.setAnimation("hu_gongji2");
									}
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:huzhuagongji")), SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:huzhuagongji")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
									// Cooldown is set before the block-breaking call, so the 100
									// is in place even if that procedure changes the entity's
									// data.
									entity.getPersistentData().putDouble("CD", 100);
									// Receives the same world, position and entity; what it breaks
									// is decided there.
									POHUAIFANGKUAIProcedure.execute(world, x, y, z, entity);
								}
							}
						}
					}
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// Melee lunge: only a target within 2.5 blocks of the centre on each axis
					// qualifies.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Three filters skip allies: a target with the same display name, a target
						// whose nudaozhuren equals this entity's, and a target whose display name
						// equals this entity's nudaozhuren.
						if ((!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()))) {
							if (!(((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren).equals(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren))) && !(entityiterator.getDisplayName().getString().equals(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren))) {
								if (entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)) {
									if ((!(entityiterator instanceof JinzhisugeEntity) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow))) {
										if (entity instanceof JinrenwanghuEntity _datEntL35) {
											_datEntL35.setAnimation("hu_gongji");
										}
										{
											Entity _ent = entity;
											double _daoHen = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao);
											double _daoHen1 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao);
											// Damage is the base (unmodified) attack damage plus a
											// flat 4000; e.g. a base of 20 sends 4020 to
											// ShangHaiLiuCheng1Procedure along with both entities'
											// daohen_jindao values and the "JinDao" tag.
											double _damage = ((_ent instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0.0) + 4000;
											ShangHaiLiuCheng1Procedure.execute(world, _ent, entityiterator, _daoHen, _daoHen1, _damage, "JinDao");
										}
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:hupu1")), SoundSource.NEUTRAL, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:hupu1")), SoundSource.NEUTRAL, 1, 1, false);
											}
										}
										// Horizontal speed is twice the look vector's x and z; the
										// vertical term -y + y cancels to zero, so the dash is
										// flat, e.g. looking straight along +x gives (2, 0, 0).
										entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 2, -entity.getLookAngle().y + entity.getLookAngle().y, entity.getLookAngle().z * 2));
										// Power-3 explosion at the centre with
										// ExplosionInteraction.NONE, so blocks are left intact
										// while nearby entities still take the blast.
										if (world instanceof Level _level && !_level.isClientSide())
											_level.explode(null, (x), (y), (z), (float) 3, Level.ExplosionInteraction.NONE);
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.PPINGTUI, 20, 1, false, false));
										// The lunge sets a 200 cooldown, twice the block-breaking
										// move's 100.
										entity.getPersistentData().putDouble("CD", 200);
									}
								}
							}
						}
					}
				}
			}
		}
		// Second move group, independent of the first: both can fire in the same call if both
		// counters are at or below zero.
		if (entity.getPersistentData().getDouble("CD2") <= 0) {
			// Twin-projectile branch: chosen on 1/4 of eligible calls, and like the others it
			// needs the target within 16 blocks and the entity free of the CHENMO effect.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(32 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)) {
							if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) == false)) {
								if (!(entityiterator instanceof JinzhisugeEntity) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:huzhuagongji")), SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:huzhuagongji")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
									if (entity instanceof JinrenwanghuEntity _datEntL65) {
										_datEntL65.setAnimation("hu_gongji2");
									}
									// Cooldown is set before the projectiles are made, so the
									// delayed second shot does not depend on this branch running
									// again.
									entity.getPersistentData().putDouble("CD2", 100);
									{
										Entity _shootFrom = entity;
										Level projectileLevel = _shootFrom.level();
										if (!projectileLevel.isClientSide()) {
											// Projectile damage is base attack damage plus 1000
											// (e.g. 20 gives 1020); the helper marks it silent,
											// without fire or crit, and not pickable.
											Projectile _entityToSpawn = initArrowProjectile(new DaoGuang1Entity(VeldeniaModEntities.DAO_GUANG_1.get(), projectileLevel), entity,
													(float) (((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0.0) + 1000), true, false, false,
													AbstractArrow.Pickup.DISALLOWED);
											// Spawned at the shooter's eye height minus 0.1 and
											// fired along its look vector at speed 2 with zero
											// inaccuracy.
											_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
											_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2f, 0);
											projectileLevel.addFreshEntity(_entityToSpawn);
										}
									}
									// The second projectile is built after a delay of 20 and
									// re-reads the entity's level, position, look and attack
									// damage at that moment, so it may fly in a different
									// direction from the first.
									VeldeniaMod.queueServerWork(20, () -> {
										{
											Entity _shootFrom = entity;
											Level projectileLevel = _shootFrom.level();
											if (!projectileLevel.isClientSide()) {
												Projectile _entityToSpawn = initArrowProjectile(new DaoGuang1Entity(VeldeniaModEntities.DAO_GUANG_1.get(), projectileLevel), entity,
														(float) (((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0.0) + 1000), true, false, false,
														AbstractArrow.Pickup.DISALLOWED);
												_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
												_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2f, 0);
												projectileLevel.addFreshEntity(_entityToSpawn);
											}
										}
									});
								}
							}
						}
					}
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(32 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)) {
							// Same target and CHENMO checks as the projectile branch, but this
							// branch only heals the entity itself.
							if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) == false)) {
								if (!(entityiterator instanceof JinzhisugeEntity) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
									// Regeneration at amplifier 17 for 360 ticks, paired with a
									// 200 cooldown, so the effect outlasts the cooldown by 160
									// ticks.
									entity.getPersistentData().putDouble("CD2", 200);
									if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 360, 17, false, false));
								}
							}
						}
					}
				}
			} else if (((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR)) ? _livEnt.getAttribute(Attributes.ARMOR).getValue() : 0) < 50) {
				// Fallback armor stack, reached on the last 3/8 of eligible calls and needing no
				// target: the new base is the current value plus 40, e.g. 40 becomes 80, after
				// which this branch stops running until armor falls below 50 again.
				if (entity instanceof LivingEntity _entity) {
					if (_entity.getAttributes().hasAttribute(Attributes.ARMOR))
						_entity.getAttribute(Attributes.ARMOR).setBaseValue(((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR)) ? _livEnt.getAttribute(Attributes.ARMOR).getValue() : 0) + 40);
				}
				// When armor is already 50 or more, CD2 is not reset and the group is rolled again
				// on the next call.
				entity.getPersistentData().putDouble("CD2", 200);
			}
		}
		// Third move group, gated by CD3 and checked after the first two groups in the same call.
		if (entity.getPersistentData().getDouble("CD3") <= 0) {
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// Heavier lunge: 1/4 of eligible calls, target within 4 blocks (8/2) of the
					// centre, with the same ally filters as the short lunge.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(8 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if ((!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()))) {
							if (!(((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren).equals(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren))) && !(entityiterator.getDisplayName().getString().equals(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren))) {
								if (entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)) {
									if (!(entityiterator instanceof JinzhisugeEntity) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
										if (entity instanceof JinrenwanghuEntity _datEntL133) {
											_datEntL133.setAnimation("hu_gongji2");
										}
										{
											Entity _ent = entity;
											double _daoHen = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao);
											double _daoHen1 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao);
											// Same formula as the short lunge: base attack damage
											// plus 4000.
											double _damage = ((_ent instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0.0) + 4000;
											ShangHaiLiuCheng1Procedure.execute(world, _ent, entityiterator, _daoHen, _daoHen1, _damage, "JinDao");
										}
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:hupo2")), SoundSource.NEUTRAL, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:hupo2")), SoundSource.NEUTRAL, 1, 1, false);
											}
										}
										// Dash is 2.5 times the horizontal look vector with zero
										// vertical speed, and the following explosion is power 4
										// instead of 3.
										entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 2.5, -entity.getLookAngle().y + entity.getLookAngle().y, entity.getLookAngle().z * 2.5));
										if (world instanceof Level _level && !_level.isClientSide())
											_level.explode(null, (x), (y), (z), (float) 4, Level.ExplosionInteraction.NONE);
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.PPINGTUI, 20, 1, false, false));
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE, 180, 10, false, false));
										// Applies PPINGTUI for 20 ticks and LLIUXUE for 180 ticks
										// to the target, then a 200 cooldown.
										entity.getPersistentData().putDouble("CD3", 200);
									}
								}
							}
						}
					}
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// Finisher branch: 3/8 of eligible calls, target anywhere within 16 blocks,
					// with the same ally filters.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(32 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if ((!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()))) {
							if (!(((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren).equals(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren))) && !(entityiterator.getDisplayName().getString().equals(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren))) {
								if (entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)) {
									if (!(entityiterator instanceof JinzhisugeEntity) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
										if (entity instanceof JinrenwanghuEntity _datEntL145) {
											_datEntL145.setAnimation("hu_paoxiao");
										}
										{
											Entity _ent = entity;
											double _daoHen = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao);
											double _daoHen1 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao);
											// Opening hit is base attack damage plus 5000, then
											// four delayed hits follow.
											double _damage = ((_ent instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0.0) + 5000;
											ShangHaiLiuCheng1Procedure.execute(world, _ent, entityiterator, _daoHen, _daoHen1, _damage, "JinDao");
										}
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:huxiao")), SoundSource.NEUTRAL, 10, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:huxiao")), SoundSource.NEUTRAL, 10, 1, false);
											}
										}
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.PPINGTUI, 20, 1, false, false));
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE, 180, 10, false, false));
										// The longest cooldown in this method: 2000 calls of this
										// method before the group can fire again.
										entity.getPersistentData().putDouble("CD3", 2000);
										if (world instanceof ServerLevel _level) {
											// The summoned Jinzhisuge appears at the centre with
											// its velocity zeroed; it is only spawned on a
											// ServerLevel and may be null if the spawn fails.
											Entity entityToSpawn = VeldeniaModEntities.JINZHISUGE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(0, 0, 0);
											}
										}
										// LLIUXUE is applied again with 18000 ticks at the same
										// amplifier right after the 180-tick application above.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE, 18000, 10, false, false));
										// Chained delays of 10 each: extra hits at 10, 20, 30 and
										// 40 for base plus 3000, 5000, 3000 and 3000; with a base
										// of 20 the whole combo is 5020, 3020, 5020, 3020, 3020.
										VeldeniaMod.queueServerWork(10, () -> {
											{
												Entity _ent = entity;
												double _daoHen = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao);
												double _daoHen1 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao);
												double _damage = ((_ent instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0.0) + 3000;
												ShangHaiLiuCheng1Procedure.execute(world, _ent, entityiterator, _daoHen, _daoHen1, _damage, "JinDao");
											}
											// Each nested callback is queued only when the
											// previous one runs, which keeps the hits in order and
											// evenly spaced.
											VeldeniaMod.queueServerWork(10, () -> {
												{
													Entity _ent = entity;
													double _daoHen = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao);
													double _daoHen1 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao);
													double _damage = ((_ent instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0.0) + 5000;
													ShangHaiLiuCheng1Procedure.execute(world, _ent, entityiterator, _daoHen, _daoHen1, _damage, "JinDao");
												}
												VeldeniaMod.queueServerWork(10, () -> {
													{
														Entity _ent = entity;
														double _daoHen = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao);
														double _daoHen1 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao);
														double _damage = ((_ent instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0.0) + 3000;
														ShangHaiLiuCheng1Procedure.execute(world, _ent, entityiterator, _daoHen, _daoHen1, _damage, "JinDao");
													}
													VeldeniaMod.queueServerWork(10, () -> {
														{
															Entity _ent = entity;
															double _daoHen = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao);
															double _daoHen1 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao);
															double _damage = ((_ent instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0.0) + 3000;
															ShangHaiLiuCheng1Procedure.execute(world, _ent, entityiterator, _daoHen, _daoHen1, _damage, "JinDao");
														}
														// The closing sound plays at the original centre,
														// captured when the combo started, not at the
														// entity's position after 40.
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianwu")), SoundSource.NEUTRAL, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianwu")), SoundSource.NEUTRAL, 1, 1, false);
															}
														}
													});
												});
											});
										});
									}
								}
							}
						}
					}
				}
			}
		}
		// Dolphin's Grace for 60 ticks is reapplied on every call, whatever the cooldowns.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 60, 10, false, false));
		// Runs last, after all counters and moves for this call have been handled.
		YaochumianyiProcedure.execute(world, x, y, z, entity);
	}

	/**
	 * Sets up an arrow-type projectile in place and returns the same instance so the caller can
	 * position, shoot and add it to the level.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (silent)
			entityToSpawn.setSilent(true);
		// Fire lasts 100 seconds when requested; the calls in this file pass false.
		if (fire)
			entityToSpawn.igniteForSeconds(100);
		if (particles)
			entityToSpawn.setCritArrow(true);
		// Pickup is set straight on the field; this file passes DISALLOWED so the projectiles
		// cannot be collected.
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}
}
