/*
 * Given a caster, a position and the item stack being used, the procedure checks that the caster
 * is not under CHENMO and has enough zhenyuan. If so, it consumes one item and starts a cooldown.
 * It then gives every other living entity within 2.5 blocks of (x, y, z) CHENMO, nausea, darkness
 * and hunger, plays a sound and particles, deducts the zhenyuan cost and may raise liupai_dudao.
 * Every value read or written lives in the caster's PLAYER_VARIABLES attachment, and the cost and
 * durations are recomputed from it on each use. All steps sit inside one guard, so a failed check
 * leaves the stack, cooldown and zhenyuan untouched.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class ChouPiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y, z are both the centre of the area effect and where sounds and particles appear; entity
	 * is the caster whose variables pay the cost and scale the durations.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null caster returns before anything is read, since every later step dereferences it.
		if (entity == null)
			return;
		// Only usable when not silenced and with enough zhenyuan for the realm-scaled cost
		if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 50.0 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96.0)) {
			// Only a ServerLevel can run commands, so on the client this particle burst is skipped
			// while the client-side sound further down still plays.
			if (world instanceof ServerLevel _level) {
				// Vanilla dust particle command run at permission level 4 with output suppressed:
				// 180 particles spread 2, 1 and 2 blocks around the position.
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "particle minecraft:dust 1.5 1 0 1 ~ ~ ~ 2 1 2 0.1 180");
			}
			// One item is consumed before the cooldown call, so that call receives the already
			// reduced stack.
			itemstack.shrink(1);
			GuChongCDProcedure.execute(entity, itemstack, 100);
			{
				final Vec3 _center = new Vec3(x, y, z);
				// The box is the point inflated by 2.5 on every axis, a 5 by 5 by 5 cube, and it
				// includes the caster. Results are sorted nearest first, but every entity in the
				// list is handled the same way.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// The caster is skipped by comparing display name text, so any other entity
					// showing the same name is skipped as well.
					if (!(entityiterator.getDisplayName().getString()).equals((entity.getDisplayName().getString()))) {
						// All four effects use the same duration in ticks: 80 times
						// zhoudao_shijian_baifenbi times (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier
						// plus 1), plus zhoudao_shijian, plus 10 times the ZHOUDAOSHIJIANBUFF
						// amplifier, truncated to int. For example, baifenbi 1.0, zhoudao_shijian
						// 0, the first buff at amplifier 1 and the second at amplifier 2 give 80 *
						// 1 * 2 + 0 + 20 = 180 ticks. Both buffs are read from the caster, not the
						// target, and a missing buff counts as amplifier 0. The effects are
						// ambient and show no particles.
						if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, (int) (80 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 1, true, false));
						// Same duration as above; nausea is applied at amplifier 2.
						if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, (int) (80 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 2, true, false));
						// Darkness at amplifier 1 with the same duration.
						if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, (int) (80 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 1, true, false));
						// Hunger is applied at amplifier 3, the highest of the four.
						if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.HUNGER, (int) (80 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 3, true, false));
					}
				}
			}
			// On the server, playSound with a null player sends the sound to every nearby
			// listener; on the client it is only played locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level) {
				// Runs the clear command from a source placed at the position, with permission
				// level 4, no entity attached and output suppressed.
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(), ("clear"));
			}
			// Two server-side particle bursts: 25 Y_ZHUANLIZII particles within 0.5, 1 and 0.5 of
			// the point, then 10 ZY particles within 1 block on each axis.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is 50 / (2^(jieduan + 4 * zhuanshu) * zhuanshu * 3 / 96), the same
				// expression as the entry check. With jieduan 1 and zhuanshu 1 the divisor is 32 *
				// 3 / 96 = 1, so 50 is paid; jieduan 2 halves it to 25. With zhuanshu 0 the
				// divisor is 0 and the cost is infinite, so the entry check fails for any finite
				// zhenyuan.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 50.0 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96.0);
				_vars.markSyncDirty();
			}
			// Passing true also shows the swing on the caster's own client, not only to others
			// tracking it.
			if (entity instanceof LivingEntity _entity)
				_entity.swing(InteractionHand.MAIN_HAND, true);
			// Only zhuanshu exactly 1 gains the 0.1 liupai_dudao increment per successful use; any
			// other value skips it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_dudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dudao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
