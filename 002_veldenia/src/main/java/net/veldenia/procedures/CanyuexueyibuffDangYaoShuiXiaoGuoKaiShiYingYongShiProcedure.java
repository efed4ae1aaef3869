/*
 * Plays a sound and the cuidongguchong4 animation, summons a CANYUEXUEYISHITI entity at the point,
 * then hits the qualifying entities in a cube around it, nearest first. Each hit runs
 * ShangHaiLiuCheng1Procedure with the caster's and the target's daohen_xuedao values, 1500 and
 * "XueDao". It then adds LLIUXUE, whose length comes from the caster's player variables and two
 * optional effects.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.entity.CanyuexueyishitiEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class CanyuexueyibuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The server broadcasts the sound with no player excluded, while a client plays it only
		// locally, so either side produces it.
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianwu")), SoundSource.NEUTRAL, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianwu")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
		if (world.isClientSide())
			SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong4", false);
		// Only player casters have the animation sent, keyed by their entity id, to every player
		// in their dimension.
		if (!world.isClientSide() && entity instanceof Player)
			PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong4", entity.getId(), false));
		if (world instanceof ServerLevel _level) {
			Entity entityToSpawn = VeldeniaModEntities.CANYUEXUEYISHITI.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			// spawn can return null, so the random yaw is set only when an entity was actually
			// created.
			if (entityToSpawn != null) {
				entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
			}
		}
		Vec3 _center = new Vec3(x, y, z);
		// inflate pads each side by the radius: with no WEI_LI_FAN_BEI it is 20*(0+1)/2 = 10
		// blocks, so a 20-block cube, and amplifier 1 gives 20 blocks.
		for (Entity entityiterator : world
				.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(20 * ((entity instanceof LivingEntity _entGetArmor1 && _entGetArmor1.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _entGetArmor1.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1) / 2d),
						e -> true)
				.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			// A matching display name excludes the caster itself; the summoned
			// CanyuexueyishitiEntity type, dropped items and arrows are skipped too, while every
			// other entity, living or not, is hit.
			if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()) || (entityiterator instanceof CanyuexueyishitiEntity) || (entityiterator instanceof ItemEntity) || (entityiterator instanceof Arrow))) {
				ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao,
						(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao, 1500, "XueDao");
				// The effect lasts (int)(160 * zhoudao_shijian_baifenbi *
				// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
				// ZHOUDAOSHIJIANBUFF amplifier * 10) ticks, so 0.5 with no buffs and
				// zhoudao_shijian 20 gives 80 + 20 = 100; it uses amplifier 32 and is ambient and
				// visible.
				if (entityiterator instanceof LivingEntity _entity && !entityiterator.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE,
							(int) (160 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
									* ((entity instanceof LivingEntity _entGetArmor2 && _entGetArmor2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
											? _entGetArmor2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
											: 0) + 1)
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
									+ (entity instanceof LivingEntity _entGetArmor3 && _entGetArmor3.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
											? _entGetArmor3.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() * 10
											: 0)),
							32, true, true));
			}
		}
	}
}
