/*
 * Spends a YIN_YUN_GU item to put the YIN_YUN_GU_1 effect on its user. A single gate checks three
 * things: item wear, the player's zhenyuan against a cost scaled by jieduan and zhuanshu, and that
 * the effect isn't already running. When the gate passes, the item takes wear and the cooldown
 * helper is called. The effect, sound, particles and animation follow, and finally the same cost
 * is taken from zhenyuan.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Use handler for YIN_YUN_GU: puts YIN_YUN_GU_1 on the user in the form of
 * HuaShiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure, the original use that puts its like-named
 * marker effect HUA_SHI_GU_1 on its user; cost base 150, cooldown 100, wear 10 and duration are
 * that sibling's (none of its own is stated anywhere).
 */
public class YinYunGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// Cost examples. With jieduan 1 and zhuanshu 1 the divisor is 2^5 * 3 / 96 = 1, for a cost
		// of 150. jieduan 2 gives a divisor of 2 and a cost of 75; jieduan 0 gives 0.5 and a cost
		// of 300. With zhuanshu 0 the divisor is 0.0 and the cost is infinite, so no finite
		// zhenyuan passes.
		if (entity == null)
			return;
		// Use needs a damage value of at most 100, zhenyuan of at least 150 / (2^(jieduan + 4*zhuanshu)
		// * zhuanshu * 3 / 96), and no YIN_YUN_GU_1 still active.
		if (itemstack.getDamageValue() <= 100 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 150 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)
				&& !(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.YIN_YUN_GU_1))) {
			// hurtAndBreak adds 10 damage, on the server only. Because the gate allows damage up
			// to 100, an item at 95 still works once, reaches 105, and is then refused.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
				});
			GuChongCDProcedure.execute(entity, itemstack, 100);
			// Duration 200 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) +
			// zhoudao_shijian + 10 * ZHOUDAOSHIJIANBUFF amplifier, as HuaShiGu gives HUA_SHI_GU_1.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YIN_YUN_GU_1, (int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 0, false, false));
			// On the server the sound plays for everyone nearby, with no player excluded. A client
			// call plays it only locally, so the sound is heard whichever side runs this.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is recomputed from the same fields the gate read, so the deduction
				// equals the amount that was checked. zhenyuan takes this double directly, so
				// fractional costs are kept; for example jieduan 3 with zhuanshu 1 costs 37.5.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 150 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// The client starts the animation only for itself, while the server sends it to every
			// player in the entity's dimension.
			if (world.isClientSide() && entity instanceof Player _player)
				SetupAnimationsProcedure.setAnimationClientside(_player, "cuidongguchong2", false);
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
		}
	}
}
