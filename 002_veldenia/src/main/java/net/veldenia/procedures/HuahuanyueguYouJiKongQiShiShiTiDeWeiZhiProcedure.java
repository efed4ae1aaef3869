/*
 * Lets a living entity use the given item stack in one of two ways, unless it has the CHENMO
 * effect. If its offhand holds a YUE_LAN_HUA_BAN, one petal is eaten and the stack's damage drops
 * by 5. Otherwise, when the damage is at most 100 and zhenyuan covers the cost, the stack is
 * activated: the cost is charged, the XIAOGUANGGUYAOSHUI effect is applied, the stack takes 5
 * damage, and an animation, a sound and particles play. All per-entity numbers are read from and
 * written to the PLAYER_VARIABLES attachment.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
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

public class HuahuanyueguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The CHENMO effect blocks both eating and activation. An entity that is not living can
		// never have the effect, so it passes this check.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			if ((!(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).isEmpty()
					? (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_LAN_HUA_BAN.get()
					: false) == true) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - 5);
				(!(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).isEmpty() ? (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
						.shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// Passing null as the player means no nearby player is left out. The
						// client branch plays the sound only for this client.
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when no petal was eaten above, so eating the last one does not also
			// activate.
			else if ((!(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).isEmpty()
					? (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_LAN_HUA_BAN.get()
					: false) == false) {
				// Activation is refused once the damage passes 100. Each eaten petal lowers the
				// damage by 5, which makes activation possible again.
				if (itemstack.getDamageValue() <= 100) {
					// zhenyuan cost shrinks as stage and rank grow
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1536000.0 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
						GuChongCDProcedure.execute(entity, itemstack, 600);
						// The client starts the animation on itself directly, and the server sends
						// it to every player in the dimension.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
						if (!world.isClientSide() && entity instanceof Player) {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
						}
						// The duration in ticks is 400 * zhoudao_shijian_baifenbi *
						// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + 10 *
						// ZHOUDAOSHIJIANBUFF amplifier, truncated to int, and a missing buff
						// counts as amplifier 0. For example, baifenbi 1.5 with no first buff
						// gives 600; zhoudao_shijian 20 with second-buff amplifier 1 adds 30, for
						// 630 ticks at amplifier 2.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.XIAOGUANGGUYAOSHUI,
									(int) ((400 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
													+ (entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10)),
									2));
						// The damage is applied on the server only. The empty callback means a
						// breaking stack triggers nothing extra.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(5, _level, null, (brokenItem) -> {
							});
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
										SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Subtracts the same cost that was checked above, so zhenyuan cannot
							// go below zero through this path. markSyncDirty flags the changed
							// variables for syncing.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- 1536000.0 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
						// Only at zhuanshu exactly 4 does each activation also add 0.8 to
						// liupai_yuedao.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_yuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yuedao + 0.8;
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
		}
	}
}
