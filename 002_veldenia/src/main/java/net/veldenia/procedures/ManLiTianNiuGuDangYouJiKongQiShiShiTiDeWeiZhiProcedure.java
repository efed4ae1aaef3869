/*
 * Handles use of this gu item by an entity not under CHENMO. Beef in the off hand is eaten to
 * lower the item's damage by 10. Otherwise, if the cost is met, the item spends zhenyuan and 10
 * durability to grant Strength, plus a MAN_LI_TIAN_NIU_GU_1 marker of the same length. Cost,
 * duration and strength come from the PLAYER_VARIABLES data, and each write to it is followed by
 * markSyncDirty. A successful activation also plays a sound, spawns particles, starts the
 * cuidongguchong2 animation, passes the item and 400 to GuChongCDProcedure, and at zhuanshu 1
 * raises liupai_lidao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ManLiTianNiuGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// CHENMO blocks both branches, so an entity under it can neither feed beef nor activate.
		if (!(entity instanceof LivingEntity _livEnt16 && _livEnt16.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).getOffhandItem() : ItemStack.EMPTY).getItem() == Items.BEEF) {
				// The damage value drops by 10, undoing the 10 points taken per activation, and
				// then one beef is removed from the off-hand stack.
				itemstack.setDamageValue(itemstack.getDamageValue() - 10);
				(entity instanceof LivingEntity ? ((LivingEntity) entity).getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if ((world instanceof Level _level)) {
					// On the server the sound is sent to nearby players with no one excluded; on
					// the client it plays locally only.
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when no beef was eaten above, so eating the last one does not also
			// activate. Cost = 100 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96). For example,
			// jieduan 1 and zhuanshu 1 give 2^5 = 32, 32*3/96 = 1, so the cost is 100. With jieduan
			// 0 the cost is 200. With zhuanshu 0 the divisor is 0.0, the cost is Infinity, and the
			// check fails. An active MAN_LI_TIAN_NIU_GU_1 blocks reuse.
			else if ((entity instanceof LivingEntity ? ((LivingEntity) entity).getOffhandItem() : ItemStack.EMPTY).getItem() != Items.BEEF
					&& itemstack.getDamageValue() <= 100
					&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (100 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))
					&& !((entity instanceof LivingEntity _livEnt29 && _livEnt29.hasEffect(VeldeniaModMobEffects.MAN_LI_TIAN_NIU_GU_1)))) {
				// Durability is taken only on a ServerLevel, 10 points per activation.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(10, _level, null, serveritem -> {
					});
				// Duration is 150 * zhoudao_shijian_baifenbi * (1 + ZHOUDAOSHIJIANBAIFENBIBUFF
				// amplifier) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier * 10, truncated to
				// int. For example, a baifenbi of 1.0 with no buffs and zhoudao_shijian 20 gives
				// 150 + 20 = 170 ticks. The amplifier is (int)(2 * (1 + daohen_lidao * 0.001)):
				// daohen_lidao 0 gives 2 (Strength III), and 500 gives 3.
				if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
					_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, (int) (150 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi * (1 + (entity instanceof LivingEntity _livEnt75 && _livEnt75.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
							? _livEnt75.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
							: 0))
							+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian * 1 + (entity instanceof LivingEntity _livEnt82 && _livEnt82.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
									? _livEnt82.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
									: 0) * 10),
							(int) (2 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao * 0.001))), false, false));
				// The marker uses the same duration expression, so it ends with the Strength
				// effect, and the reuse block in the condition above lifts at the same moment.
				if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.MAN_LI_TIAN_NIU_GU_1, (int) (150 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi * (1 + (entity instanceof LivingEntity _livEnt91 && _livEnt91.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
							? _livEnt91.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
							: 0))
							+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian * 1 + (entity instanceof LivingEntity _livEnt98 && _livEnt98.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
									? _livEnt98.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
									: 0) * 10),
							0, false, false));
				if ((world instanceof Level _level)) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Particles are sent only from the server side.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
				{
					// The same cost expression as the check is subtracted, so the check having
					// passed keeps zhenyuan at 0 or above after this step.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (100 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
					_vars.markSyncDirty();
				}
				// The client starts the animation on itself. The server sends an animation message
				// to every player in the entity's dimension, and only when the entity is a Player.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && ((entity instanceof Player _ent4))) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				}
				// The item and a value of 400 go to GuChongCDProcedure after every successful
				// activation.
				GuChongCDProcedure.execute(entity, itemstack, 400);
				// Only users at zhuanshu 1 gain 0.1 liupai_lidao per activation.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_lidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + 0.1;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
