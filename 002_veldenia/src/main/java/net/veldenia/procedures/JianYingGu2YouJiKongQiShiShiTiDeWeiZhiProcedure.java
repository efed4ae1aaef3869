/*
 * Fires one Jianying2Entity along the user's look direction and charges the user for it. Once
 * CHENMO, the stack's damage value and the zhenyuan cost all allow it, execute sets the cooldown,
 * plays the animation, wears the stack, spawns the projectile prepared by initArrowProjectile,
 * plays sound and particles, and subtracts the cost last. The cost is written out twice, in the
 * gate and in the subtraction, and the two must stay equal.
 */
package net.veldenia.procedures;

import net.veldenia.entity.Jianying2Entity;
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
 * Use handler for JIAN_YING_GU_2: fires a Jianying2Entity along the look vector, in the form of
 * XieLuoGuYouJiKongQiShiShiTiDeWeiZhiProcedure. Rank 2 (its name and its refining cost of 2400).
 * Cost base 2400, cooldown 100, damage 20 and speed 1 are those GuXiu1-5 give YUE_MANG_GU, the
 * first rank-2 Gu they list.
 */
public class JianYingGu2YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Nothing happens while the entity has CHENMO. Firing needs a damage value of at most 100 and
		// zhenyuan of at least 2400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96); with zhuanshu 0
		// the cost is infinite.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) && itemstack.getDamageValue() <= 100
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			// Cooldown 100 is the first step after the gate, so it is set on every side execute
			// runs on, while only the server spawns the projectile.
			GuChongCDProcedure.execute(entity, itemstack, 100);
			// The animation is started on the client directly; on the server a message carries it
			// to all players in the user's dimension.
			if (world.isClientSide() && entity instanceof Player _player)
				SetupAnimationsProcedure.setAnimationClientside(_player, "cuidongguchong", false);
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			// Server-only wear of 10 per use. From damage 0, the gate admits uses at 0 through 100
			// in steps of 10, eleven in all, unless the stack breaks first.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
				});
			{
				Entity _shootFrom = entity;
				Level projectileLevel = _shootFrom.level();
				if (!projectileLevel.isClientSide()) {
					// Base damage 20, silent, no fire, no crit flag, and pickup disallowed. It is
					// created only server-side, so one entity exists per use.
					Projectile _entityToSpawn = initArrowProjectile(new Jianying2Entity(VeldeniaModEntities.JIANYING_2.get(), projectileLevel), entity, 20, true, false, false, AbstractArrow.Pickup.DISALLOWED);
					_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
					// Speed 1 along the unit look vector with inaccuracy 0, so the shot follows
					// the gaze exactly.
					_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
					projectileLevel.addFreshEntity(_entityToSpawn);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// The null player means no one in range is left out on the server, the user
					// included; the client branch plays the sound only here.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Computed again in double arithmetic rather than reused from the gate. For
				// jieduan 0 and zhuanshu 2: 2^8 * 2 * 3 / 96 = 16, a cost of 150. For jieduan 0
				// and zhuanshu 1 the divisor is 0.5, a cost of 4800.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 2400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Always sets owner, base damage and pickup rule. Silence, 100 seconds of burning and the crit
	 * flag follow their flags. The entity that was passed in is returned.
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
