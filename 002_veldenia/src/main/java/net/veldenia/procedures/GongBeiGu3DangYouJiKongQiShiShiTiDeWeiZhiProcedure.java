/*
 * Handles use of a rank-3 gu item, and the offhand item decides between repair and activation. An
 * emerald block in the offhand is spent to restore durability. Otherwise, activation needs both
 * blocking effects absent, zhuanshu 3 and enough zhenyuan; it wears the item down, applies the
 * empowering effect, deducts the essence cost and raises lvdao progress. Each write to
 * PLAYER_VARIABLES is followed by markSyncDirty.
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
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;

public class GongBeiGu3DangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Nothing happens unless there is an emerald block in the offhand or every activation
	 * requirement is met.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// Every later step reads entity data, so a missing entity ends the call before anything
		// changes.
		if (entity == null)
			return;
		// An emerald block in the offhand is consumed to repair the gu
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.EMERALD_BLOCK.asItem()) ? 1 : 0) == 1) {
			// Lowers damage by 5, so a stack at damage 12 drops to 7, and one emerald block is
			// spent per call.
			itemstack.setDamageValue(itemstack.getDamageValue() - 5);
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server a null player sends the sound to nearby listeners, while the
					// client branch plays it only locally.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// Activation requires rank 3 and enough essence, scaled by rank and stage
		else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.EMERALD_BLOCK.asItem()) ? 1 : 0) == 0
				&& ((((entity instanceof LivingEntity _livEntity && _livEntity.hasEffect(VeldeniaModMobEffects.CHENMO)) ? 1 : 0) == 0 && (((entity instanceof LivingEntity _livEntity && _livEntity.hasEffect(VeldeniaModMobEffects.WEILIANFANBEICD)) ? 1 : 0) == 0 && ((entity
						.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 100000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
								* 3 / 96)))))) {
			// Durability loss happens only on a server level, and the empty callback adds nothing
			// when the stack breaks.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
				});
			GuChongCDProcedure.execute(entity, itemstack, 3600);
			// Duration in ticks is 600 × zhoudao_shijian_baifenbi × (percent-buff amplifier + 1),
			// plus zhoudao_shijian, plus ten per time-buff amplifier. With factor 1.0, no buffs
			// and zero shijian this gives 600 ticks, at amplifier 2 with no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.WEI_LI_FAN_BEI,
						(int) (600 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
								* ((((entity instanceof LivingEntity _livEntity && _livEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
										? _livEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
								+ ((entity instanceof LivingEntity _livEntity && _livEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
										? _livEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0) * 10)),
						2, false, false));
			// Uses the same formula with a 3600 base, so the example above gives 3600 ticks, again
			// at amplifier 2.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.WEI_LI_FAN_BEI,
						(int) (3600 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
								* ((((entity instanceof LivingEntity _livEntity && _livEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
										? _livEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
								+ ((entity instanceof LivingEntity _livEntity && _livEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
										? _livEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0) * 10)),
						2, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Recomputes the cost used by the activation check. At zhuanshu 3 and jieduan 0
				// the divisor is 4096×3×3/96 = 384, so about 260.4 zhenyuan is taken, and each
				// higher jieduan halves it.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 100000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// The client plays the animation locally, casting the entity to Player. The server
			// broadcasts the same animation message to players in the entity's dimension, and only
			// when the entity is a player.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			// The activation check already required zhuanshu 3, so each activation adds 0.3 to
			// liupai_lvdao; ten activations add 3.0.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_lvdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lvdao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
