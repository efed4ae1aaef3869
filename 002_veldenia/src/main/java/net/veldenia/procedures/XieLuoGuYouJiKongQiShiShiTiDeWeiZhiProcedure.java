/*
 * Handles use of an item stack by a living entity in one of two ways, unless the entity has the
 * CHENMO effect. If the off hand holds GUCAIXIANXUE, the stack is repaired by 3 points, one
 * off-hand item is consumed and an eating sound plays. Otherwise the stack's damage must be at
 * most 100 and the entity's zhenyuan must cover a cost derived from jieduan and zhuanshu. If so,
 * it starts a cooldown through GuChongCDProcedure, plays an animation, hurts the user and wears
 * the stack. It then fires three XieLuo projectiles built by initArrowProjectile and deducts
 * zhenyuan and daode from the player variables.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.XieLuoEntity;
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class XieLuoGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// With CHENMO active, neither branch runs and the call does nothing.
		if (!(entity instanceof LivingEntity _entGetArmor
				&& _entGetArmor.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// This branch depends only on the off-hand item and has no damage or zhenyuan check. A
			// non-living entity yields ItemStack.EMPTY, which never matches, so the shrink below
			// always acts on a real off-hand stack.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) == true)) {
				{
					final int _damage = 3;
					// Lowering the damage value repairs the stack by three durability points per
					// call.
					itemstack.setDamageValue(itemstack.getDamageValue() - _damage);
				}
				(entity instanceof LivingEntity _living ? _living.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) == false && (itemstack.getDamageValue()) <= 100
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (52000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)))) {
				{
					final double _amount = 250;
					GuChongCDProcedure.execute(entity, itemstack, _amount);
				}
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
				// The server sends the animation to every player in the user's dimension, while
				// the client branch above starts it locally.
				if (!world.isClientSide() && entity instanceof Player _player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
				// Each use costs the user 40 generic damage, with the user itself recorded as the
				// attacker.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC), entity), (float) 40);
				if (world instanceof ServerLevel _serverLevel) {
					{
						// Wear of 10 is applied only on a server level. The player argument is
						// null and the break callback does nothing.
						itemstack.hurtAndBreak(10, _serverLevel, null, item -> {
						});
					}
				}
				{
					// The first projectile spawns 0.1 below eye height and is shot along the
					// current look vector at speed 2 with no spread. It gets zero base damage,
					// silence and no pickup from initArrowProjectile.
					Entity shooter = entity;
					Level projectileLevel = shooter.level();
					if (!projectileLevel.isClientSide()) {
						AbstractArrow _entityToSpawn = new XieLuoEntity(
								(EntityType<? extends XieLuoEntity>) VeldeniaModEntities.XIE_LUO.get(), projectileLevel);
						Projectile _entityToShoot = initArrowProjectile(_entityToSpawn, entity, 0f, true, false,
								false, AbstractArrow.Pickup.DISALLOWED);
						_entityToShoot.setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
						_entityToShoot.shoot(shooter.getLookAngle().x, shooter.getLookAngle().y, shooter.getLookAngle().z, 2f, 0f);
						projectileLevel.addFreshEntity(_entityToShoot);
					}
				}
				// The second shot is queued with a delay of 5 and the third 5 after that. Each
				// lambda reads the entity's position and look angle when it runs, so later shots
				// follow where the user is facing at that moment.
				VeldeniaMod.queueServerWork(5, () -> {
					{
						Entity shooter = entity;
						Level projectileLevel = shooter.level();
						if (!projectileLevel.isClientSide()) {
							AbstractArrow _entityToSpawn = new XieLuoEntity(
									(EntityType<? extends XieLuoEntity>) VeldeniaModEntities.XIE_LUO.get(), projectileLevel);
							Projectile _entityToShoot = initArrowProjectile(_entityToSpawn, entity, 0f, true, false,
									false, AbstractArrow.Pickup.DISALLOWED);
							_entityToShoot.setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
							_entityToShoot.shoot(shooter.getLookAngle().x, shooter.getLookAngle().y, shooter.getLookAngle().z, 2f, 0f);
							projectileLevel.addFreshEntity(_entityToShoot);
						}
					}
					VeldeniaMod.queueServerWork(5, () -> {
						{
							Entity shooter = entity;
							Level projectileLevel = shooter.level();
							if (!projectileLevel.isClientSide()) {
								AbstractArrow _entityToSpawn = new XieLuoEntity(
										(EntityType<? extends XieLuoEntity>) VeldeniaModEntities.XIE_LUO.get(),
										projectileLevel);
								Projectile _entityToShoot = initArrowProjectile(_entityToSpawn, entity, 0f, true, false,
										false, AbstractArrow.Pickup.DISALLOWED);
								_entityToShoot.setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
								_entityToShoot.shoot(shooter.getLookAngle().x, shooter.getLookAngle().y, shooter.getLookAngle().z, 2f, 0f);
								projectileLevel.addFreshEntity(_entityToShoot);
							}
						}
					});
				});
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
				{
					// Subtracts the same expression the guard compared against. For example, 60000
					// zhenyuan with a cost of 52000 leaves 8000.
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (52000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					// Every use lowers daode by a flat 8, whatever the stage.
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode) - 8;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Only a zhuanshu of exactly 3 adds 0.3 to liupai_xuedao per use.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) == 3) {
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao) + 0.3;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Sets up a newly built arrow in place and returns the same instance: owner, base damage,
	 * optional silence, 100 seconds of fire, crit-trail particles and the pickup rule. All three
	 * shots above pass damage 0 with silent true and fire and particles false.
	 */
	private static AbstractArrow initArrowProjectile(
			AbstractArrow entityToSpawn,
			Entity shooter,
			float damage,
			boolean silent,
			boolean fire,
			boolean particles,
			AbstractArrow.Pickup pickup
	) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);

		if (silent) {
			entityToSpawn.setSilent(true);
		}

		if (fire) {
			entityToSpawn.igniteForSeconds(100); // 燃烧100秒
		}

		if (particles) {
			entityToSpawn.setCritArrow(true); // 箭矢尾部有粒子
		}

		// 设置拾取权限
		entityToSpawn.pickup = pickup;

		return entityToSpawn;
	}

}
