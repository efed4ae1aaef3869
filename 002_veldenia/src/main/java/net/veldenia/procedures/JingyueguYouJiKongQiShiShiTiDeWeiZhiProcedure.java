/*
 * Runs one use of the stack the entity holds. If the gate passes, it starts the cooldown, plays
 * the cuidongguchong animation, wears the stack and launches a JingyuetanshewushitiEntity along
 * the look direction. It then plays sound and particles at (x, y, z) and takes zhenyuan. The cost
 * is worked out twice from PLAYER_VARIABLES, once to test and once to deduct, so both expressions
 * must stay equal. Only the server spawns the projectile, broadcasts the sound and particles and
 * sends the animation packet; only the client plays the local animation and sound; the deduction
 * runs on both sides.
 */
package net.veldenia.procedures;

import net.veldenia.entity.JingyuetanshewushitiEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Use handler for JINGYUEGU: fires a JingyuetanshewushitiEntity along the look vector, in the form
 * of XieLuoGuYouJiKongQiShiShiTiDeWeiZhiProcedure. Rank 5 (its refining costs 21182000). Cost base
 * 31536000, cooldown 600, damage 0 and speed 2 are those of DuoZhongJianYingGuYouJi, the only
 * original rank-5 Gu that fires a projectile (damage 0 and speed 2 as XieLuoGuYouJi fires).
 */
public class JingyueguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Nothing happens while the entity has CHENMO. Firing needs a damage value of at most 100 and
		// zhenyuan of at least 31536000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96); with zhuanshu 0
		// the cost is infinite.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) && itemstack.getDamageValue() <= 100
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 31536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			GuChongCDProcedure.execute(entity, itemstack, 600);
			if (world.isClientSide() && entity instanceof Player _player)
				SetupAnimationsProcedure.setAnimationClientside(_player, "cuidongguchong", false);
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			// Each use adds 10 to the damage value the gate tests. From 0 the gate passes at 0,
			// 10, … 100, so this method alone allows at most 11 uses in a row.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
				});
			{
				Entity _shootFrom = entity;
				Level projectileLevel = _shootFrom.level();
				if (!projectileLevel.isClientSide()) {
					// The helper gives the projectile its owner, base damage 0 and silence, with
					// no fire, no critical flag and no pickup, before it is placed.
					Projectile _entityToSpawn = initArrowProjectile(new JingyuetanshewushitiEntity(VeldeniaModEntities.JINGYUETANSHEWUSHITI.get(), projectileLevel), entity, 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
					// The spawn point is at the shooter's x and z, 0.1 below eye height.
					_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
					// Speed 2 with inaccuracy 0, so the flight follows the look vector with no
					// random spread.
					_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
					projectileLevel.addFreshEntity(_entityToSpawn);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// With a null player the server sound reaches every nearby listener, the user
					// included; the client branch plays it only for the local player.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Worked cost: jieduan 1 and zhuanshu 2 give 2^9 = 512, then 512*2*3/96 = 32, and
				// 31536000/32 = 985500 is taken, the same amount the gate just checked.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 31536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Always sets the owner and base damage; silence, a 100-second fire and the critical flag
	 * apply only when their flags are true. Returns the same instance it was given.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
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
