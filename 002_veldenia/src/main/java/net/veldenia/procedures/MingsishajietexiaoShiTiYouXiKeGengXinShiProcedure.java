/*
 * Gives a living entity three short effects and spawns two particle bursts around a given point,
 * with all of this done only on the server side. A non-living entity gets only the particles, and
 * a null entity gets nothing.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class MingsishajietexiaoShiTiYouXiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each effect lasts 60 ticks, is neither ambient nor visible, and has amplifier 5 here,
		// which is Resistance level 6; HEAL is instant, so its 250 amplifier applies once.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60, 5, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 250, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 60, 250, false, false));
		// Spawns 200 particles spread 20, 2 and 20 blocks around (x, y, z) at speed 0.2.
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZISIQI.get(), x, y, z, 200, 20, 2, 20, 0.2);
		// Runs at permission level 4 with output suppressed, and ~ resolves to (x, y, z); the
		// arguments then read as delta 10 2 10, speed 1000 and count 300 of black dust.
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(
					new CommandSourceStack(CommandSource.NULL,
							new Vec3(x, y, z),
							Vec2.ZERO,
							_level,
							4,
							"",
							Component.literal(""),
							_level.getServer(), null)
							.withSuppressedOutput(),
					"particle minecraft:dust{color: [0,0,0], scale: 2.0} ~ ~ ~ 10 2 10 1000 300");
	}
}
