/*
 * Runs one use of the given Gu stack and has the user pay for it. When the user can pay, it sets a
 * cooldown of 4000, plays the use animation, wears the stack by 12, shows sound and particles,
 * spawns a FENGSHANGSHITI at (x, y, z), marks nearby unowned ones with the user's name and deducts
 * zhenyuan. The cost comes from the user's PlayerVariables (zhenyuan, jieduan, zhuanshu) through
 * one expression, used for both the gate and the deduction. Spawning, wear and particles need a
 * ServerLevel; the animation and sound pick a branch by side.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.entity.FengshangshitiEntity;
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Use handler for FENGSHANGGU: spawns fengshangshiti, the entity named after it (it has no
 * procedures of its own) at the user and names the user its 特效主人, in the form of
 * NianfengzhanguYouJiKongQiShiShiTiDeWeiZhiProcedure. Rank 4 (its refining costs 1236000); cost
 * base 1536000, cooldown 4000 and wear 12 are those of
 * HuolongguYouJiKongQiShiShiTiDeWeiZhiProcedure, the original rank-4 Gu that spawns its dragon
 * (HUOLONG) (none of its own is stated anywhere).
 */
public class FengshangguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Example cost: jieduan 2 and zhuanshu 4 give 2^18 * 4 * 3 / 96 = 32768, so the use costs
	 * 1536000 / 32768 = 46.875 zhenyuan. With zhuanshu 0 the divisor is 0.0, the cost is infinite
	 * and the gate fails.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Nothing happens while the entity has CHENMO. Use needs a damage value of at most 100 and
		// zhenyuan of at least 1536000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96).
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) && itemstack.getDamageValue() <= 100
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			// The cooldown is started before any effect, so it holds even if nothing spawns.
			GuChongCDProcedure.execute(entity, itemstack, 4000);
			if (world.isClientSide() && entity instanceof Player _player)
				SetupAnimationsProcedure.setAnimationClientside(_player, "cuidongguchong", false);
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			// A stack at damage 100 still passes the gate, so this wear of 12 can take it to 112.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(12, _level, null, _stkprov -> {
				});
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server, a null player makes the sound reach all nearby players, the
					// user included; on the client only a local copy plays.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			if (world instanceof ServerLevel _level) {
				// spawn may return null, in which case the random yaw is skipped.
				Entity entityToSpawn = VeldeniaModEntities.FENGSHANGSHITI.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
				}
			}
			// Every FengshangshitiEntity within 5 blocks with no 特效主人 yet, the new one too, is given the
			// user's display name.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(10 / 2d), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList()) {
				// Only entities of this exact kind with an unset 特效主人 are tagged, so effect
				// entities that already belong to another user keep their owner. The distance sort
				// does not change which entities match.
				if (entityiterator instanceof FengshangshitiEntity && entityiterator.getPersistentData().getString("特效主人").equals("")) {
					entityiterator.getPersistentData().putString("特效主人", entity.getDisplayName().getString());
				}
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Recomputes the cost from the current jieduan and zhuanshu, subtracts it, then
				// calls markSyncDirty on the variables.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
		}
	}
}
