/*
 * Handles use of a held item while its holder is not under CHENMO. If the offhand holds SHIKEJUN,
 * one SHIKEJUN is eaten to repair the item by 10. Otherwise, when the item is worn no further than
 * 100 and zhenyuan covers a stage-scaled cost, the use plays an animation, wears the item, shows
 * effects, and grants ZHOUDAOSHIJIANBUFF. It then deducts the cost and can raise liupai_zhoudao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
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

public class YanshiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO)) == false) {
			if ((((entity instanceof LivingEntity _livEnt4 ? _livEnt4.getOffhandItem() : ItemStack.EMPTY).getItem() == ((VeldeniaModBlocks.SHIKEJUN.get()).asItem()))
					== true)) {
				// Lowering the damage value by 10 repairs the item, and each call takes exactly
				// one SHIKEJUN from the offhand.
				itemstack.setDamageValue((itemstack.getDamageValue() - 10));
				(entity instanceof LivingEntity _livEnt11 ? _livEnt11.getOffhandItem() : ItemStack.EMPTY)
						.shrink(1);
				{
					Level _level = world instanceof Level _lvl ? _lvl : null;
					if (_level != null) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z,
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL,
									1, 1, false);
						}
					}
				}
			}
			// This runs only when no SHIKEJUN was eaten above, so eating the last one does not also
			// run this branch.
			else if (((((entity instanceof LivingEntity _livEnt21 ? _livEnt21.getOffhandItem() : ItemStack.EMPTY).getItem() == ((VeldeniaModBlocks.SHIKEJUN.get())
					.asItem())) == false))) {
				// Math.pow makes the cost arithmetic double: cost = 50000 / (2^(jieduan +
				// 4·zhuanshu) · zhuanshu · 3 / 96). For jieduan 1 and zhuanshu 1, that is 2^5 =
				// 32, then 32·3/96 = 1, so the cost is 50000. For jieduan 1 and zhuanshu 2, it is
				// 2^9·2·3/96 = 32, so the cost is 1562.5. With zhuanshu 0 the divisor is 0.0, the
				// cost is Infinity, and no finite zhenyuan passes.
				if ((itemstack.getDamageValue() <= 100 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (50000
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
								* 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					// The item and the value 200 are passed to GuChongCDProcedure before any other
					// effect of the use.
					GuChongCDProcedure.execute(entity,
							itemstack, 200);
					// The client starts the animation for itself, and the server sends the same
					// animation name and entity id to every player in the entity's dimension.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false), new CustomPacketPayload[0]);
					}
					if (world instanceof ServerLevel _level) {
						// Wear of 10 is applied only on the server, after the check above allowed
						// a damage value of up to 100.
						itemstack.hurtAndBreak(10, _level, null, _stkbrk -> {
						});
					}
					{
						Level _level = world instanceof Level _lvl ? _lvl : null;
						if (_level != null) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z,
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")),
										SoundSource.NEUTRAL, 1, 1, false);
							}
						}
					}
					if (world instanceof ServerLevel _level) {
						_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), x, y, z, 125, 0.5, 1, 0.5, 0.1);
					}
					if (world instanceof ServerLevel _level) {
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					}
					if (world instanceof ServerLevel _level) {
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
					}
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
						// The duration follows the same pattern as the mark in the hit procedure
						// but with a base of 1000. For baifenbi 1.0, shijian 0 and no buffs, that
						// gives 1000 ticks. The current ZHOUDAOSHIJIANBUFF amplifier is read
						// before this call replaces it, so a repeat use while it is active at
						// amplifier 20 adds 200 ticks. Amplifier 20 also adds 200 ticks to each
						// mark placed by the hit procedure.
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF, (int) (1000
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt185
										&& _livEnt185.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
												? (entity instanceof LivingEntity _entGetEff186 ? _entGetEff186.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
														: 0)
												: 0)
								+ 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt196
										&& _livEnt196.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
												? (entity instanceof LivingEntity _entGetEff197 ? _entGetEff197.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
														: 0)
												: 0)
								* 10),
								20, (false), (false)));
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 50000 / (Math
								.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// liupai_zhoudao grows by 0.3 per successful use only while zhuanshu is 3 or
					// lower.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu <= 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}
