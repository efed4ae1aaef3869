/*
 * Acts on a held item only when it is in the main hand and the entity lacks the CHENMO effect.
 * With SIZHUANHUNPO in the off hand, one of those is eaten to take a point of damage off the
 * stack. Otherwise, if zhenyuan covers a cost set by jieduan and zhuanshu, the item is activated.
 * Activation runs GuChongCDProcedure, adds damage, and plays animation, sound and particles. It
 * also applies DING_HUN, raises hunpo_kangxing and takes the cost from zhenyuan.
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

public class DingHunGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only item types are compared, so any stack of the same item in the main hand passes, not
		// just this instance.
		if (((((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO)) ? 1 : 0) == 0)
				&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())))) {
			if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANHUNPO.get()) ? 1 : 0) == 1) {
				// Each SIZHUANHUNPO buys back one point of damage; e.g. damage 40 becomes 39 and
				// the off-hand count drops by one.
				itemstack.setDamageValue((itemstack.getDamageValue() - 1));
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// The server plays the sound to nearby players with nobody excluded, while
						// the client branch plays only locally.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, (float) 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, (float) 1, 1, false);
					}
				}
			} else if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANHUNPO.get()) ? 1 : 0) == 0) {
				// Zhenyuan cost shrinks as jieduan and zhuanshu grow
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (7.68e7 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)
								* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3
								/ 96))) {
					// Reached only when the off hand holds no SIZHUANHUNPO and zhenyuan ≥ 7.68e7 /
					// (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). E.g. jieduan 1 and zhuanshu
					// 1 give 7.68e7, while jieduan 1 and zhuanshu 2 give 7.68e7 / 32 = 2.4e6. With
					// zhuanshu 0 the divisor is 0 and the cost is infinite, so a finite zhenyuan
					// never passes.
					GuChongCDProcedure.execute(entity, itemstack, 100);
					if (world instanceof ServerLevel _level) {
						// Damage is added only on the server, and the empty callback does nothing
						// if the stack breaks.
						itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
						});
					}
					if (world.isClientSide()) {
						// The client starts the animation for itself, while the server branch
						// below sends it to every player in the dimension.
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					}
					if (!world.isClientSide() && (entity instanceof Player)) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, (float) 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL,
									(float) 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
					// Duration in ticks is 2400 · zhoudao_shijian_baifenbi ·
					// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + 10 ·
					// ZHOUDAOSHIJIANBUFF amplifier. The amplifier is (1 + WEI_LI_FAN_BEI
					// amplifier) · (1 + daohen_hundao · 0.001), truncated to int. E.g. baifenbi 1
					// with no buffs and zhoudao_shijian 0 gives 2400 ticks at amplifier 1.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.DING_HUN, (int) (2400 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
								* (((entity instanceof LivingEntity _livEnt
										&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
												? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
												: 0) + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
								+ (entity instanceof LivingEntity _livEnt
										&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
												? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
												: 0) * 10),
								(int) (1 * (1 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
										? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
										: 0))
										* (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao * 0.001)),
								false, false));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Uses the same multiplier as the effect amplifier, but without
						// truncation; e.g. WEI_LI_FAN_BEI amplifier 1 and daohen_hundao 500 give
						// 7000 · 2 · 1.5 = 21000.
						_vars.hunpo_kangxing = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing
								+ 7000 * (1 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
										? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
										: 0))
										* (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao * 0.001);
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Subtracts the same cost the guard checked, recomputed from jieduan and
						// zhuanshu.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (7.68e7 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan)
										+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)
										* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96));
						_vars.markSyncDirty();
					}
					// Only at zhuanshu 5 does each activation also add 0.5 to liupai_hundao.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 5) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_hundao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao + 0.5;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}
