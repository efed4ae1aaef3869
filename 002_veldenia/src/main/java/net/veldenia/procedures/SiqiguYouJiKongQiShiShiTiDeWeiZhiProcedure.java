/*
 * Gates one item use on two checks, then runs its effects in a fixed order: the GuChongCDProcedure
 * call and the server-side wear first, then the animation on both sides, then the timed effect,
 * which is added only on the server.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Use handler for SIQIGU (rank 5: SiQigu5gufang makes it from rank-5 materials): puts SIQIBUFF on
 * the user, in the form of ShengqiguYouJiKongQiShiShiTiDeWeiZhiProcedure, the original rank-5
 * Qi-dao Gu of the same pair (sheng qi / si qi), with its cooldown 200, wear 15 and first effect's
 * duration and amplifier.
 */
public class SiqiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * A stack damage of 100 still passes and 101 blocks the use. Worked length of the effect:
	 * zhoudao_shijian_baifenbi 1.5, ZHOUDAOSHIJIANBAIFENBIBUFF amplifier 1, zhoudao_shijian 40 and
	 * ZHOUDAOSHIJIANBUFF amplifier 2 give 600 * 1.5 * 2 + 40 + 20 = 1860 ticks.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Nothing happens while the entity has CHENMO; use needs a damage value of at most 100. Like
		// Shengqigu, it asks no zhenyuan.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) && itemstack.getDamageValue() <= 100) {
			// Called on both sides and before the wear below, so it is handed the stack at its
			// pre-use damage.
			GuChongCDProcedure.execute(entity, itemstack, 200);
			// Wear is applied only on the server, and the empty callback adds nothing if the stack
			// breaks. For example, damage 100 passes the gate and becomes 115, so the next use is
			// refused.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(15, _level, null, _stkprov -> {
				});
			// The client plays the animation at once for its own player, while the server branch
			// below sends the same name and entity id to every player in that dimension.
			if (world.isClientSide() && entity instanceof Player _player)
				SetupAnimationsProcedure.setAnimationClientside(_player, "qidaoshifadonghua2", false);
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("qidaoshifadonghua2", entity.getId(), false));
			// Duration 600 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) +
			// zhoudao_shijian + 10 * ZHOUDAOSHIJIANBUFF amplifier, at amplifier 15, as Shengqigu gives its first effect.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SIQIBUFF, (int) (600 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 15, true, true));
		}
	}
}
