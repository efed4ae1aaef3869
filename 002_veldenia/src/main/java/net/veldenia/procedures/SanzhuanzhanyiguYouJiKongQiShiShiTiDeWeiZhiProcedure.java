/*
 * Spends zhenyuan to trigger the item's effect, and does nothing if zhenyuan falls short of the
 * computed cost. When it is high enough, the cost is deducted and GuChongCDProcedure is called
 * with 180. An animation, a sound and particles are played, one matching item is consumed,
 * Strength is applied and niantou is raised. At zhuanshu 3, liupai_zhidao also grows. Client and
 * server each take only the branches for their own side.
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
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class SanzhuanzhanyiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Cost is ((54000 / 2^(jieduan + 4*zhuanshu)) * zhuanshu * 3) / 96, evaluated left to
		// right in double. For example, zhuanshu 3 and jieduan 1 give 54000/8192 ≈ 6.59, times 9 ≈
		// 59.33, over 96 ≈ 0.618. With zhuanshu 0 the cost is 0, so the check always passes. The
		// same expression is repeated in the deduction below, and the two must be kept identical;
		// zhenyuan exactly equal to the cost ends at 0.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 54000
				/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 54000
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			GuChongCDProcedure.execute(entity, itemstack, (double) 180);
			// The client starts the animation for its own player at once, while the server
			// broadcasts the same animation to the players in the entity's dimension.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			}
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.SANZHUANZHANYIGU.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 300, 1, false, false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player on the server sends the sound to everyone nearby; the client
					// branch plays it only locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL,
							(float) 1, (float) 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
							SoundSource.NEUTRAL, (float) 1, (float) 1, false);
				}
			}
			// sendParticles exists only on ServerLevel, so on the client both particle bursts are
			// skipped.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Gain is 500 * (1 + dahen_zhidao * 0.001) * (WEI_LI_FAN_BEI amplifier + 1), with
				// the amplifier term 0 when the effect is absent. For example, dahen_zhidao 200
				// and amplifier 1 give 500 * 1.2 * 2 = 1200.
				_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou + 500
						* (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao * 0.001)
						* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1);
				_vars.markSyncDirty();
			}
			// Only at exactly zhuanshu 3 does each use add 0.3 to liupai_zhidao.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
