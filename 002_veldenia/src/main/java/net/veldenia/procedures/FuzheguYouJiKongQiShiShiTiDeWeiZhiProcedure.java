/*
 * Handles one use of the stack: the user must be free of CHENMO, the stack's damage must be 100 or
 * less and zhenyuan must cover a cost that shrinks quickly with jieduan and zhuanshu. On a pass it
 * starts the 400 cooldown, plays animation, sound and ZHUANLIZI_3 and SZ particles, wears the
 * stack by 15, applies ZHOUDAOBUFF_2 and subtracts the cost last. The cost is computed once for
 * the test and again for the deduction from the same unchanged variables, so the two match.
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
 * Use handler for FUZHEGU: puts ZHOUDAOBUFF_2 on the user, as its original sibling
 * Fuzhegu4YouJiKongQiShiShiTiDeWeiZhiProcedure does, with that sibling's cost base 1800000,
 * cooldown 400 and wear 15 (no value of its own is stated anywhere). Rank 3 (its refining costs
 * 40000).
 */
public class FuzheguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Called on both sides; each effect below picks its side with isClientSide(), and only
	 * server-side branches change the entity, stack or variables.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Nothing happens while the entity has CHENMO. Use needs a damage value of at most 100 and
		// zhenyuan of at least 1800000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96).
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) && itemstack.getDamageValue() <= 100
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1800000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			// The cooldown is started with the same stack before any effect or cost is applied.
			GuChongCDProcedure.execute(entity, itemstack, 400);
			// Local animation on the client; the server broadcasts the same animation to all
			// players in the dimension.
			if (world.isClientSide() && entity instanceof Player _player)
				SetupAnimationsProcedure.setAnimationClientside(_player, "cuidongguchong2", false);
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			// The stack takes 15 damage on the server only; the empty callback adds nothing when
			// it breaks.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(15, _level, null, _stkprov -> {
				});
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// The server sound with a null player is heard by everyone nearby; the client
					// path plays it locally only.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// These particle calls run only on a ServerLevel, which sends them out to clients.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), x, y, z, 125, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			// Duration 1000 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) +
			// zhoudao_shijian + 10 * ZHOUDAOSHIJIANBUFF amplifier, at amplifier 2, as Fuzhegu4 gives it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHOUDAOBUFF_2, (int) (1000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 2, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Example: jieduan 2, zhuanshu 1 makes 2^6 * 1 * 3 / 96 = 2, so 900000 is
				// deducted. A zhuanshu of 0 gives a zero double divisor and an infinite cost,
				// which the check above already refuses.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1800000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				// Flags the new zhenyuan for syncing.
				_vars.markSyncDirty();
			}
		}
	}
}
