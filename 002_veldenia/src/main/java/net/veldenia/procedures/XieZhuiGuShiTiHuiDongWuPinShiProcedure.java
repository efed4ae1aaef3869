/*
 * Fires a XieZhui1Entity projectile from the user's eyes when the item is used, provided the item
 * is off cooldown and the user's zhenyuan covers a cost derived from jieduan and zhuanshu. On
 * success it hands the stack to GuChongCDProcedure, plays the cuidongguchong animation, wears the
 * stack by 10, deals 20 generic damage to the user, spawns the projectile, plays a sound and
 * particles, then deducts that cost from zhenyuan. The deduction recomputes the cost from the same
 * fields the check read.
 */
package net.veldenia.procedures;

import net.veldenia.entity.XieZhui1Entity;
import net.veldenia.init.VeldeniaModEntities;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class XieZhuiGuShiTiHuiDongWuPinShiProcedure {
	/**
	 * The cost is 1200 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96): with jieduan 1 and
	 * zhuanshu 1 the divisor is 32·1·3/96 = 1, so the cost is 1200, and jieduan 2 halves it to
	 * 600. With zhuanshu 0 the divisor is 0, the cost is positive infinity and the check fails for
	 * any finite zhenyuan. Non-players are never on cooldown, so only the zhenyuan check gates
	 * them.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// zhenyuan cost scales with the player's jieduan and zhuanshu
		if (!((entity instanceof Player _player ? _player.getCooldowns().isOnCooldown(itemstack.getItem()) : false))
				&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= 1200 / (Math
						.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan)
								+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96))) {
			GuChongCDProcedure.execute(entity, itemstack, 50);
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
			}
			// The server sends the animation message to every player in the user's dimension so
			// others see it, while the branch above only animates on the local client.
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			}
			// Durability loss applies only on a server level; the empty callback means nothing
			// extra happens if the stack breaks.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
				});
			// The user is both the target and the cause of this damage, so each shot costs 20
			// points of the user's own health.
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC), entity), 20);
			{
				Entity _shootFrom = entity;
				Level projectileLevel = _shootFrom.level();
				if (!projectileLevel.isClientSide()) {
					Projectile _entityToSpawn = new Object() {
						public Projectile getArrow(Level level, Entity shooter) {
							if (shooter instanceof Player) {
								// Both branches build the same projectile: owned by the user, base
								// damage 0, silent, not burning, no crit flag and not pickable,
								// placed 0.1 below eye height.
								Projectile _entity = initArrowProjectile(
										new XieZhui1Entity(VeldeniaModEntities.XIE_ZHUI_1.get(), projectileLevel), entity, 0,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entity.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								return _entity;
							} else {
								Projectile _entity = initArrowProjectile(
										new XieZhui1Entity(VeldeniaModEntities.XIE_ZHUI_1.get(), projectileLevel), entity, 0,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entity.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								return _entity;
							}
						}
					}.getArrow(projectileLevel, entity);
					// Speed 1 with inaccuracy 0 sends it straight along the look vector.
					_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1,
							0);
					projectileLevel.addFreshEntity(_entityToSpawn);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player in playSound lets the server play the sound for every nearby
					// client, while the client branch plays it only locally.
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
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				// With zhenyuan 1500 and a cost of 1200 this leaves 300; markSyncDirty flags the
				// changed variables so they are synced.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1200 / (Math
						.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan)
								+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only a zhuanshu of exactly 1 earns 0.1 liupai_xuedao per successful use.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 0.1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Applies the spawn options to the arrow in place and returns the same instance; fire sets it
	 * burning for 100 seconds and particles turns on the crit flag.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent,
			boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (silent)
			entityToSpawn.setSilent(true);
		if (fire)
			entityToSpawn.igniteForSeconds(100);
		if (particles)
			entityToSpawn.setCritArrow(true);
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}
}
