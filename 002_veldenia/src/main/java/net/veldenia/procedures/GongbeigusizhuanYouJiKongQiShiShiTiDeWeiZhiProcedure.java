/*
 * Handles one use of an item by an entity at zhuanshu 4. When no blocking effect is present and
 * enough zhenyuan remains, it damages the stack, passes it to GuChongCDProcedure, applies
 * WEI_LI_FAN_BEI and subtracts the zhenyuan cost; it then plays a sound and an animation. The cost
 * expression appears twice, once in the test and once in the subtraction. Both read the same
 * jieduan and zhuanshu, so the amount taken equals the amount checked.
 */
package net.veldenia.procedures;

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

/**
 * Use handler for GONGBEIGUSIZHUAN (rank 4): puts WEI_LI_FAN_BEI on the user, as its original
 * sibling GongbeiguwuzhuanYouJiKongQiShiShiTiDeWeiZhiProcedure does, with that sibling's cost base
 * 270500000, cooldown 4600, wear 10, duration 3600 and amplifier 4 (no value of its own is stated
 * anywhere).
 */
public class GongbeigusizhuanYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y, z only place the sound; entity supplies the variables and receives the effect, and
	 * itemstack is damaged and passed on.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Use needs no CHENMO and no WEILIANFANBEICD, zhuanshu 4 (its siblings ask for their own rank, 3
		// and 5), and zhenyuan of at least 270500000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96).
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) && !(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.WEILIANFANBEICD)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 270500000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			// Damage is applied only on a server level, with no player passed and a break callback
			// that does nothing.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
				});
			GuChongCDProcedure.execute(entity, itemstack, 4600);
			// Duration in ticks is (int)(3600 * zhoudao_shijian_baifenbi * (A + 1) +
			// zhoudao_shijian + B * 10), where A and B are the amplifiers of
			// ZHOUDAOSHIJIANBAIFENBIBUFF and ZHOUDAOSHIJIANBUFF, each 0 when absent. With baifenbi
			// 1, neither effect and zhoudao_shijian 0 this gives 3600; A = 1 doubles the first
			// term to 7200, and B = 2 adds 20. The two false flags make it non-ambient and without
			// particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.WEI_LI_FAN_BEI, (int) (3600 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 4, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// With zhuanshu 4 the divisor is 2^(jieduan+16) * 4 * 3 / 96 = 2^(jieduan+13).
				// jieduan 0 gives 8192 and a cost of about 33020.02, and jieduan 1 halves it to
				// about 16510.01. Math.pow makes this double arithmetic, so the cost is not
				// rounded.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 270500000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player argument lets every nearby player hear it, the user included;
					// the client branch plays it only locally.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world.isClientSide() && entity instanceof Player _player)
				SetupAnimationsProcedure.setAnimationClientside(_player, "cuidongguchong2", false);
			// The server sends the animation to every player in the entity's dimension; the client
			// branch above starts it only on the local player object.
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
		}
	}
}
