/*
 * Runs a killer move using the entity's PLAYER_VARIABLES attachment. Unless the entity has the
 * CHENMO effect or has less than 80 niantou, it compares zhenyuan against a cost that depends on
 * jieduan and zhuanshu, rolls a success chance, and then requires a fixed gu set in one of four
 * ShaZhao slot groups. On success it charges zhenyuan, messages nearby players, plays a sound,
 * grants TONGTOUTIEBIBUFF and may raise liupai_jindao. On a failed roll it charges zhenyuan and
 * deals 60 damage. Both roll outcomes cost 80 niantou, while too little zhenyuan costs nothing.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TongtoutiebishazhaoProcedure {
	/**
	 * x, y and z are the centre for the broadcast and the sound. The entity supplies every
	 * variable read here and receives the costs and the effect.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Silent exit: if CHENMO is active or niantou is below 80, nothing is charged and no
		// message is sent. A non-living entity skips the CHENMO test but must still carry the
		// PLAYER_VARIABLES data.
		if (!((entity instanceof LivingEntity _livEnt40 && _livEnt40.hasEffect(VeldeniaModMobEffects.CHENMO))) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 80) {
			// The threshold is 4510400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With
			// zhuanshu 1 and jieduan 1 the divisor is 1, so 4510400 is needed; with zhuanshu 2 and
			// jieduan 1 the divisor is 32, giving 140950. At zhuanshu 0 the divisor is 0, so the
			// threshold is infinite and the check always fails.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 4510400D / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				// Math.random() lies in [0, 1), so the chance is 0.8 plus 0.01 per liupai_jindao
				// point. For example, 10 points gives 0.9, and from 20 points the chance reaches
				// 1.0 and the roll can no longer fail.
				if (Math.random() <= 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao * 0.01) {
					// the required gu set must fill one of the four killer-move slots, with slots 9 and 10 empty
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.JINGTIEPIGU.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.GUTONGPIGU.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.TIE_PI_GU_3.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5.getItem() == VeldeniaModItems.TIE_PI_GU_2.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6.getItem() == VeldeniaModItems.TONG_PI_GU_2.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7.getItem() == VeldeniaModItems.T_TIE_PI_GU.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8.getItem() == VeldeniaModItems.TONG_PI_GU.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9.getItem() == Blocks.AIR.asItem() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10.getItem() == Blocks.AIR.asItem()
							|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.JINGTIEPIGU.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.GUTONGPIGU.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.TIE_PI_GU_3.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5.getItem() == VeldeniaModItems.TIE_PI_GU_2.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6.getItem() == VeldeniaModItems.TONG_PI_GU_2.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7.getItem() == VeldeniaModItems.T_TIE_PI_GU.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8.getItem() == VeldeniaModItems.TONG_PI_GU.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9.getItem() == Blocks.AIR.asItem() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10.getItem() == Blocks.AIR.asItem()
							|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.JINGTIEPIGU.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.GUTONGPIGU.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.TIE_PI_GU_3.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5.getItem() == VeldeniaModItems.TIE_PI_GU_2.get()
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6.getItem() == VeldeniaModItems.TONG_PI_GU_2.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7.getItem() == VeldeniaModItems.T_TIE_PI_GU.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8.getItem() == VeldeniaModItems.TONG_PI_GU.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9.getItem() == Blocks.AIR.asItem()
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10.getItem() == Blocks.AIR.asItem() || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.JINGTIEPIGU.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.GUTONGPIGU.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.TIE_PI_GU_3.get()
												&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5.getItem() == VeldeniaModItems.TIE_PI_GU_2.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6.getItem() == VeldeniaModItems.TONG_PI_GU_2.get()
												&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7.getItem() == VeldeniaModItems.T_TIE_PI_GU.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8.getItem() == VeldeniaModItems.TONG_PI_GU.get() && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9.getItem() == Blocks.AIR.asItem()
												&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10.getItem() == Blocks.AIR.asItem()) {
						{
							// Zhenyuan is charged only after the gu check passes, so a missing set
							// costs niantou but no zhenyuan.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The cost uses the same divisor and numerator as the threshold,
							// 4510400. With zhuanshu 1 and jieduan 1 that is 4510400; with
							// zhuanshu 2 and jieduan 1 it is 140950.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 4510400D / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							// Flags the changed attachment for syncing. Every write to the
							// variables in this method is followed by this call.
							_vars.markSyncDirty();
						}
						{
							final Vec3 _center = new Vec3(x, y, z);
							// inflate(25) on a zero-size box gives a 50-block cube centred on x,
							// y, z. Sorting by squared distance only changes the order in which
							// players get the message, nearest first.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Only players receive the announcement, and only on the server
								// side.
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u51e1\u9053\u6740\u62db-\u94dc\u5934\u94c1\u81c2!"), false);
							}
						}
						// On the server, the sound goes out to nearby clients with no source
						// player. On the client, it is played locally only.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:tongtoutiebi")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:tongtoutiebi")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Duration in ticks is 100 * zhoudao_shijian_baifenbi *
						// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
						// ZHOUDAOSHIJIANBUFF amplifier * 10, truncated to int. An absent buff
						// counts as amplifier 0. For example, baifenbi 1.5, amplifier 1, shijian
						// 20 and a second amplifier of 2 give 300 + 20 + 20 = 340. Amplifier 1 is
						// level II, and the two false flags make the effect non-ambient and hide
						// its particles.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.TONGTOUTIEBIBUFF,
									(int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
											* (((entity instanceof LivingEntity _livEnt88 && _livEnt88.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt88.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt89 && _livEnt89.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt89.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10),
									1, false, false));
						// Only at zhuanshu 4 does a cast add 20 liupai_jindao. The limit is
						// checked before the add, so a value of 990 still rises to 1010.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao < 1000) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao + 20;
								_vars.markSyncDirty();
							}
						}
					} else {
						// The gu set is missing, so this branch only sends a message, but niantou
						// is still charged below.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u86ca\u866b\u7f3a\u5c11!\u65e0\u6cd5\u50ac\u52a8\u6740\u62db!"), false);
					}
				} else {
					// A failed roll still costs the full zhenyuan, and then deals damage.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u6740\u62db\u50ac\u52a8\u5931\u8d25"), false);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 4510400D / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// The damage type is looked up in the world's registry, and holderOrThrow
					// throws if FELL_OUT_OF_WORLD is not registered there.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 60);
				}
				{
					// Reached for both roll outcomes, including the missing-gu case. Because
					// niantou was checked to be at least 80, it cannot drop below zero here.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
					_vars.markSyncDirty();
				}
			} else {
				// Zhenyuan is too low, so this branch only sends a message and no niantou or
				// zhenyuan is spent.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u771f\u5143\u4e0d\u8db3\u65e0\u6cd5\u50ac\u52a8\u6740\u62db!!!"), false);
			}
		}
	}
}
