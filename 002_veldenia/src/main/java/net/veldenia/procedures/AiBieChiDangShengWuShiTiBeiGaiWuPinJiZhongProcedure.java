/*
 * Acts on a target entity, a source entity and an item stack: when the source has no CHENMO effect
 * and can pay a zhenyuan cost, the stack takes 8 damage, the source pays the cost, and the target
 * gets AI_BIE_CHI_1, dark dust particles, an animation and a sound. The cost is read from and paid
 * by sourceentity's player variables, while the effect duration and the liupai_dudao bonus use the
 * target's variables. The animation and sound steps branch by side, so both the client and the
 * server run produce them.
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

public class AiBieChiDangShengWuShiTiBeiGaiWuPinJiZhongProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, ItemStack itemstack) {
		if (entity == null || sourceentity == null)
			return;
		// Cost is 4600 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96); with jieduan 1 and
		// zhuanshu 1 that is 2^5 = 32, then 32·1·3/96 = 1, so 4600 zhenyuan is needed. With
		// zhuanshu 0 the divisor is 0.0, the cost is infinite and the branch is skipped for any
		// finite zhenyuan.
		if (!(sourceentity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (4600 / (Math.pow(2, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
						+ sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * sourceentity
								.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))))) {
			// Only a server level can damage the stack; the 8 points are applied with no owning
			// entity and an empty break callback.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, stack -> {
				});
			GuChongCDProcedure.execute(sourceentity, itemstack, 1200);
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Recomputes the same expression as the check, so the amount removed equals the
				// amount tested.
				_vars.zhenyuan = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- (4600 / (Math.pow(2, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * sourceentity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			{
				Entity entityToSpawn = entity;
				if (!entityToSpawn.level().isClientSide() && entityToSpawn.getServer() != null) {
					// Runs a vanilla particle command as the target at permission level 4, so ~ ~
					// ~ is the target's position: 50 black dust particles of size 1, spread 2
					// blocks on each axis.
					entityToSpawn.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entityToSpawn.position(), entityToSpawn.getRotationVector(),
							entityToSpawn.level() instanceof ServerLevel ? (ServerLevel) entityToSpawn.level() : null, 4, entityToSpawn.getName().getString(), entityToSpawn.getDisplayName(),
							entityToSpawn.level().getServer(), entityToSpawn),
							"particle minecraft:dust 0 0 0 1 ~ ~ ~ 2 2 2 1 50");
				}
			}
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
				// Duration = 1200 · zhoudao_shijian_baifenbi · (ZHOUDAOSHIJIANBAIFENBIBUFF
				// amplifier + 1) + zhoudao_shijian + 10 · ZHOUDAOSHIJIANBUFF amplifier, with a
				// missing buff counted as 0, then truncated to int; for example baifenbi 1,
				// zhoudao_shijian 0 and amplifiers 1 and 2 give 2400 + 0 + 20 = 2420 ticks.
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.AI_BIE_CHI_1, (int) (1200
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
						* (((entity instanceof LivingEntity _livEnt19 && _livEnt19.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
								? _livEnt19.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
								: 0) + 1)
						+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
						+ ((entity instanceof LivingEntity _livEnt34 && _livEnt34.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
								? _livEnt34.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
								: 0)
								* 10),
						0, false, true));
			}
			// The client run starts the animation locally, and the server run below sends it to
			// every player in the target's dimension; both happen only when the target is a
			// Player.
			if (world.isClientSide()) {
				if (entity instanceof Player _player)
					SetupAnimationsProcedure.setAnimationClientside(_player, "cuidongguchong", false);
			}
			if (!world.isClientSide() && (entity instanceof Player)) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player makes the server send the sound to everyone nearby, while on
					// the client it is only played locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feiren")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feiren")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Adds 0.2 to the target's liupai_dudao only when the target's zhuanshu is exactly 2.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_dudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_dudao + 0.2;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
