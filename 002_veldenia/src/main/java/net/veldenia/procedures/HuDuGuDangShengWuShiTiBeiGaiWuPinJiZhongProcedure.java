/*
 * Runs a gu item's effect: if the source entity is not under CHENMO and has enough zhenyuan, the
 * item takes 8 durability damage, goes on a 1200-tick cooldown through GuChongCDProcedure, and the
 * zhenyuan cost is deducted. The target entity then gets black dust particles, a HUDU effect timed
 * from its own zhoudao stats and buffs, a cuidongguchong animation and a feiren sound. A target
 * with zhuanshu 3 also gains 0.3 liupai_dudao. The check and the deduction repeat the same cost
 * formula, so both must change together.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class HuDuGuDangShengWuShiTiBeiGaiWuPinJiZhongProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, ItemStack itemstack) {
		// Both entities are read below, so a null for either one skips everything.
		if (entity == null || sourceentity == null)
			return;
		// Silenced users cannot activate the gu; the zhenyuan cost scales with jieduan and zhuanshu
		if (!(sourceentity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 46000 / (Math.pow(2, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
						* sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
			// Durability damage is applied only on a server level, with no player passed and a
			// break callback that does nothing.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
				});
			GuChongCDProcedure.execute(sourceentity, itemstack, 1200);
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Cost is 46000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in double
				// arithmetic. For example, jieduan 1 and zhuanshu 1 give 2^5 = 32 and 32*3/96 = 1,
				// so the cost is 46000, and jieduan 2 halves it to 23000. With zhuanshu 0 the
				// divisor is 0.0, so the cost is infinite and the check above fails for any finite
				// zhenyuan.
				_vars.zhenyuan = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 46000 / (Math.pow(2, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
								* sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// Runs the vanilla particle command as the target at permission level 4, placing
				// 50 black dust particles of size 1 spread 2 blocks on each axis, and only on the
				// server side.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
									_ent.level().getServer(), _ent),
							"particle minecraft:dust 0 0 0 1 ~ ~ ~ 2 2 2 1 50");
				}
			}
			// Duration is 200 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier +
			// 1) + zhoudao_shijian + 10 * ZHOUDAOSHIJIANBUFF amplifier, with a missing buff
			// counting as 0, truncated to int. For example, baifenbi 1.5, baifenbi amplifier 1,
			// zhoudao_shijian 20 and shijian amplifier 2 give 600 + 20 + 20 = 640 ticks. The
			// effect uses amplifier 12, is not ambient, and shows particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HUDU,
						(int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi) * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
								? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
								: 0) + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
								+ ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
										? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0) * 10)),
						12, false, true));
			// The client starts the animation locally, while the server branch below sends it to
			// all players in the target's dimension.
			if (world.isClientSide()) {
				{
					Player _setPlayer = (Player) entity;
					SetupAnimationsProcedure.setAnimationClientside(_setPlayer, "cuidongguchong", false);
				}
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player makes the server send the sound to nearby players, while the
					// client branch plays it only locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feiren")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feiren")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Reads and raises the target entity's variables, not the source entity's.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_dudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_dudao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
