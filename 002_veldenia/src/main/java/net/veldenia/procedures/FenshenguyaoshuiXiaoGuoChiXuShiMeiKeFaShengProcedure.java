/*
 * Applies a fire area effect around a point on behalf of a source entity. Every entity within 3
 * blocks of the point, nearest first, that passes the filter takes damage through
 * ShangHaiLiuCheng1Procedure and is set on fire, with the burn time scaled by the source's stats.
 * Flame and lava particles are then spawned at the point, and a server command runs from there.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class FenshenguyaoshuiXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Returning early on a null source matters because the damage call and the fire duration
		// both read the source's stored player variables.
		if (entity == null)
			return;
		Vec3 _center = new Vec3(x, y, z);
		// Inflating a zero-size box by 3 gives a 6x6x6 region centred on the point, and sorting by
		// squared distance makes nearer targets get processed first.
		for (Entity entityiterator : world
				.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			// Targets whose display name matches the source's are skipped, which excludes the
			// source itself; item drops and arrows are skipped as well. Nothing is hit at all when
			// the source's own type is in the veldenia:texiao tag.
			if (!(entityiterator.getDisplayName().getString()).equals((entity.getDisplayName().getString()))
					&& !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)
					&& !entity.getType().is(TagKey.create(Registries.ENTITY_TYPE,
							ResourceLocation.parse("veldenia:texiao")))) {
				// Both the source's and the target's daohen_yandao values are passed in, together
				// with 20 and the "YanDao" key, so the damage routine can weigh the two against
				// each other.
				ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao,
						(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao, 20, "YanDao");
				// Burn time is 30 seconds, scaled by (1 + daohen_yandao/1000) and by the
				// WEI_LI_FAN_BEI amplifier plus one, then truncated to int. For example,
				// daohen_yandao 500 with amplifier 1 gives 30 * 1.5 * 2 = 90 seconds.
				entityiterator.igniteForSeconds((int) (30 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao * 0.001)
						* ((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
								? _livingEntity.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
								: 0) + 1)));
			}
		}
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.FLAME, x, y, z, 20, 2, 1, 2, 0.05);
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.LAVA, x, y, z, 2, 0.4, 0.2, 0.4, 0.05);
		if (world instanceof ServerLevel _level) {
			// The command runs at permission level 4 from the effect's position with its output
			// suppressed. The replace swaps "10" for the formatted "20", so the base armor of the
			// nearest player is set to 20.
			_level.getServer().getCommands().performPrefixedCommand(
					new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
							_level.getServer(), null).withSuppressedOutput(),
					("/attribute @p minecraft:generic.armor base set 10").replace("10",
							new DecimalFormat("##.##").format(20)));
		}
	}
}
