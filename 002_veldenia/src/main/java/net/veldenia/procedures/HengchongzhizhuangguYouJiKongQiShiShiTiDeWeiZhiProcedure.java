/*
 * Runs one of two use actions for the given stack, picked by sneaking and the offhand item.
 * Sneaking with WANSHOUWANGLINGYANGJIAO in the offhand lowers the stack's damage by 5, consumes
 * one of that offhand item and plays an eating sound. When not sneaking, with any other offhand
 * item and enough `zhenyuan`, it starts a cooldown through GuChongCDProcedure, plays an animation
 * and a sound, and applies two timed effects. It then costs the stack 5 durability and deducts
 * from `zhenyuan` the same cost the check used.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class HengchongzhizhuangguYouJiKongQiShiShiTiDeWeiZhiProcedure {

	/**
	 * A null entity does nothing. Sneaking with any other offhand item also does nothing, because
	 * the sneak branch has no else.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity.isShiftKeyDown()) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGLINGYANGJIAO.get()) {
				// A stack at damage 12 drops to 7 here, and the offhand stack then loses one item.
				itemstack.setDamageValue((itemstack.getDamageValue() - 5));
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				// On the server the sound is sent to nearby players. On the client it plays only
				// locally, so either side can run this.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() != VeldeniaModItems.WANSHOUWANGLINGYANGJIAO.get()
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1536000 / (Math.pow(2,
				(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
				* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			// Reached only when `zhenyuan` covers 1536000 / (2^(jieduan + zhuanshu*4) * zhuanshu *
			// 3 / 96). With jieduan 1 and zhuanshu 1 the divisor is 32 * 3 / 96 = 1, so the cost
			// is 1536000; with jieduan 2 it halves to 768000. A `zhuanshu` of 0 makes the divisor
			// 0.0, so the cost is Infinity and the check fails for any finite value.
			GuChongCDProcedure.execute(entity, itemstack, 5000);
			// The client starts the animation itself, while the server sends it to every player in
			// the entity's dimension.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Duration in ticks is 800 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF
			// amplifier + 1) + zhoudao_shijian + 10 * ZHOUDAOSHIJIANBUFF amplifier, with a missing
			// buff counting as 0. With baifenbi 1.0, shijian 0 and no buffs, that is 800. The
			// amplifier is 50, and both false flags mark the effect as not ambient with no
			// particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHI_ZHUANG_GU_1,
						(int) (800 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
								* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
										? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0) + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
								+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
										? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0) * 10),
						50, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HENG_CHONG_GU_1,
						(int) (800 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
								* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
										? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0) + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
								+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
										? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0) * 10),
						50, false, false));
			// Durability loss applies only on the server, and the empty callback adds nothing if
			// the stack breaks.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
				});
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Subtracts the same formula the entry check used, so while `jieduan` and
				// `zhuanshu` are unchanged the result stays at or above zero.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 1536000 / (Math.pow(2,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			// At `zhuanshu` 4, each use also adds 0.8 to `liupai_lidao`.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_lidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + 0.8;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
