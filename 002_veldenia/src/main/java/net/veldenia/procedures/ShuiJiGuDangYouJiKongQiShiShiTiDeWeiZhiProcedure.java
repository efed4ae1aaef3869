/*
 * Handles one use of the held item, split by whether the user is sneaking and what is in the off
 * hand, and does nothing while a living user has the CHENMO effect. Sneaking with SHANGYOUHUA in
 * the off hand spends one of it to take 5 off the item's damage value. Otherwise, with no
 * SHANGYOUHUA in the off hand, a damage value of at most 100 and enough zhenyuan, it deducts the
 * cost and calls GuChongCDProcedure. It then plays an animation, wears the item by 5, plays a
 * sound, spawns particles and applies SHUIJI. Client and server both run it, and each side does
 * only its own share of sound, animation and world changes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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

//潜行时用副手的上油花修复耐久，否则消耗真元获得水激效果
public class ShuiJiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity counts as not having CHENMO, so only living users can be blocked
		// here.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			if (entity.isShiftKeyDown()) {
				if (((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem()) == true) {
					// A lower damage value means more durability left, so damage 40 becomes 35;
					// the off-hand stack then loses one item. This 5 matches the 5 points that one
					// powered use wears off.
					itemstack.setDamageValue((itemstack.getDamageValue() - 5));
					(entity instanceof LivingEntity _entUseItemStack ? _entUseItemStack.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					if (world instanceof Level _level) {
						// The server plays the sound for nearby players, while the client copy is
						// only played locally.
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, (float) 1, (float) 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, (float) 1, (float) 1,
									false);
						}
					}
				}
			} else {
				// The cost is 84000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in
				// double because Math.pow returns double. With jieduan 1 and zhuanshu 1, 2^5 = 32
				// and 32*1*3/96 = 1, so the cost is 84000. With jieduan 2 and zhuanshu 2, 2^10 =
				// 1024 and 1024*2*3/96 = 64, so the cost is 1312.5. A zhuanshu of 0 makes the
				// divisor 0 and the cost infinite, so the check fails for any finite zhenyuan.
				if (((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem()) == false
						&& itemstack.getDamageValue() <= 100
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 84000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
					{
						// The same expression as in the check is subtracted, so after paying,
						// zhenyuan does not drop below 0.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
								- 84000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
										+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					GuChongCDProcedure.execute(entity, itemstack, 120);
					// The client starts the animation for its own player directly, and the server
					// sends a message to every player in the same dimension.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					}
					if (!world.isClientSide() && entity instanceof Player _player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", _player.getId(), false));
					// The 5 points of wear are applied only on the server, because hurtAndBreak
					// needs a ServerLevel.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
						});
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, (float) 1, (float) 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, (float) 1, (float) 1,
									false);
						}
					}
					// The server sends 25 ZHUANLIZI_3 particles spread 0.5/1/0.5 and 10 SZ
					// particles spread 1 on each axis, both at speed 0.1.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					// The duration in ticks is 240 * zhoudao_shijian_baifenbi * (1 + amplifier of
					// ZHOUDAOSHIJIANBAIFENBIBUFF) + zhoudao_shijian + 10 * amplifier of
					// ZHOUDAOSHIJIANBUFF, with a missing buff counting as 0, truncated to int. For
					// example, baifenbi 1.0, first buff at amplifier 1, zhoudao_shijian 20 and
					// second buff at amplifier 2 give 480 + 20 + 20 = 520. The effect has
					// amplifier 7, is ambient and shows no particles.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHUIJI, (int) (240 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
								* (1 + (entity instanceof LivingEntity _livEnt2
										&& _livEnt2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
												: 0))
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
								+ (entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
										? _livEnt3.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0)
										* 10),
								7, true, false));
					// Only a zhuanshu of exactly 3 earns 0.3 liupai_shuidao per successful use.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao + 0.3);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
			}
		}
	}
}
