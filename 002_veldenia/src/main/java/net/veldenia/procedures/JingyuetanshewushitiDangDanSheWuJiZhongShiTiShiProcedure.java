/*
 * Applies a hit effect when a projectile from sourceentity strikes entity at (x, y, z). It plays
 * two dust-particle bursts, spawns a JINGYUESHITI at rest at the hit block, and shows glass-break
 * effects now and again after a queued delay of 10. Damage is handed to
 * ShangHaiLiuCheng1Procedure, and three status effects go on the target. The lengths of those
 * effects come from the target's own PLAYER_VARIABLES data and buff amplifiers, not the shooter's.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class JingyuetanshewushitiDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Returning here before any effect means a shooter struck by its own projectile takes no
		// damage and no debuffs.
		if (entity == sourceentity)
			return;
		// The command runs with permission level 4 and suppressed output from a source placed at
		// the hit point, so ~ ~ ~ resolves to (x, y, z); it emits 150 particles over a 3-block
		// spread.
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
					"particle minecraft:dust 0 0 0 1 ~ ~ ~ 3 3 3 0.2 150");
		if (world instanceof ServerLevel _level) {
			// spawn can return null when the entity cannot be created or placed, and then the
			// velocity reset is skipped.
			Entity entityToSpawn = VeldeniaModEntities.JINGYUESHITI.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			if (entityToSpawn != null) {
				entityToSpawn.setDeltaMovement(0, 0, 0);
			}
		}
		// Level event 2001 plays the block-break particles and sound for the gray stained glass
		// state id without changing any block.
		world.levelEvent(2001, BlockPos.containing(x, y, z), Block.getId(Blocks.GRAY_STAINED_GLASS.defaultBlockState()));
		// The lambda captures world and the coordinates, so the repeat plays at the same spot even
		// if either entity has moved or gone.
		VeldeniaMod.queueServerWork(10, () -> world.levelEvent(2001, BlockPos.containing(x, y, z), Block.getId(Blocks.GRAY_STAINED_GLASS.defaultBlockState())));
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
					"particle minecraft:dust 0 0 0.5 0 ~ ~ ~ 3 3 3 0.2 150");
		// Passes the shooter's and the target's daohen_yuedao values, the constant 24120 and the
		// tag "YueDao" to ShangHaiLiuCheng1Procedure, with the shooter first.
		ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao, 24120, "YueDao");
		// Duration is (int)(200 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier
		// + 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier * 10), and a missing buff counts
		// as 0. For example, baifenbi 1, no percentage buff, zhoudao_shijian 0 and a
		// ZHOUDAOSHIJIANBUFF amplifier of 2 give 200 + 0 + 20 = 220 ticks. The effect uses
		// amplifier 48, is ambient and hides its particles.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, (int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livEnt
				&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
					+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10),
					48, true, false));
		// Uses the same duration formula, amplifier 48 and flags as the slowness above.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENZHONG, (int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livEnt
				&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
					+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10),
					48, true, false));
		// A third effect with identical timing; like the other two, it is only added on the server
		// side.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, (int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livEnt
				&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
					+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10),
					48, true, false));
	}
}
