/*
 * Acts for a source entity using itemstack on a target entity. If the source is not under CHENMO,
 * the item's damage value is at most 100, and the source has enough zhenyuan, then the source pays
 * the cost, a cooldown is started, and the cuidongguchong animation, sound and particles play. The
 * item also takes 5 damage and the target gets SHUI_LIAN. Both the cost and the effect strength
 * are read from the source's PLAYER_VARIABLES attachment at each use, and every change to it is
 * followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ShuiLianGuShengWuBeiGaiWuPinJiZhongProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, ItemStack itemstack) {
		// Both entities are dereferenced below, so if either is null the call ends with no cost
		// and no effect.
		if (entity == null || sourceentity == null)
			return;
		// The cost is 54000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in double.
		// With jieduan 1 and zhuanshu 1, the divisor is 32*3/96 = 1 and the cost is 54000. With
		// jieduan 3 and zhuanshu 1, it is 128*3/96 = 4 and the cost is 13500. With zhuanshu 0 the
		// divisor is 0, the cost becomes infinite and the check fails.
		if (!((sourceentity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) || itemstack.getDamageValue() > 100) && (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 54000 / (Math
				.pow(2, sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This repeats the formula from the check, so the amount deducted equals the
				// amount tested and zhenyuan stays at or above zero here.
				_vars.zhenyuan = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 54000 / (Math.pow(2, sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
								* sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			GuChongCDProcedure.execute(sourceentity, itemstack, 100);
			// The animation is split between sides: the client starts it locally, and the server
			// sends a message to every player in the source's dimension.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) sourceentity, "cuidongguchong", false);
			}
			if (!world.isClientSide() && sourceentity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) sourceentity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", sourceentity.getId(), false));
			}
			// Wear is applied only on the server, and the empty callback does nothing extra when
			// the item breaks.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
				});
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			// Entities tagged veldenia:texiao never receive the effect.
			if (!entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:texiao")))) {
				// The effect lasts 12000 ticks with its particles hidden. Its amplifier is (int)(4
				// * (1 + daohen_shuidao*0.001) * (WEI_LI_FAN_BEI amplifier + 1)). With
				// daohen_shuidao 500 and no WEI_LI_FAN_BEI that gives 6; with a WEI_LI_FAN_BEI
				// amplifier of 1 it gives 12.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHUI_LIAN, 12000,
							(int) (4 * (1 + sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao * 0.001) * ((sourceentity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
									? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
									: 0)
									+ 1)),
							false, false));
			}
			// Only at zhuanshu 3 does a successful use add 0.3 to liupai_shuidao.
			if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shuidao = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
