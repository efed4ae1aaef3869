/*
 * Casts a targeted effect from the caster entity. If it is not under CHENMO and its zhenyuan
 * covers a cost built from jieduan and zhuanshu, it plays an animation and sounds, uses up one
 * BAONAOGU and spends the cost. It then stores in ax/ay/az the block its eyes point at within one
 * block. Nearby entities, other than items, arrows and name-matches of the caster, get an
 * unlimited BAONAOGUBUFF whose amplifier grows with liupai_zhidao and WEI_LI_FAN_BEI.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.VeldeniaMod;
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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class BaonaoguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y, z only place the sounds and particles; targeting comes from the caster's eyes and
	 * view, so the two points can differ.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean canCast = false;
		// Entities under CHENMO can never cast; canCast stays false and nothing below runs.
		if (!((entity instanceof LivingEntity _entMobEff ? _entMobEff.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == true)) {
			// Cost is 1536000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). For jieduan 1 and
			// zhuanshu 1: 2^5 = 32, and 32·1·3/96 = 1, so the cost is 1536000. For zhuanshu 2:
			// 2^9·2·3/96 = 32, so the cost is 48000. With zhuanshu 0 the divisor is 0, the double
			// division gives infinity, and no finite zhenyuan passes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (1536000D / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
					+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4D))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
				canCast = true;
			}
		}
		if ((canCast == true)) {
			{
				final String _animId = "cuidongguchong";
				final boolean _replay = false;
				// The server sends the animation message to every player in the caster's
				// dimension, and only when the caster is a Player.
				if (world.isClientSide()) {
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, _animId, _replay);
				} else if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage(_animId, entity.getId(), _replay));
				}
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.BAONAOGU.get());
				// Removes at most one BAONAOGU from the inventory or the crafting grid; the result
				// is not checked, so the cast continues even if none was found.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// This sound is passed to queueServerWork with a delay of 5 instead of playing
			// alongside the one below.
			VeldeniaMod.queueServerWork(5, () -> {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feiren")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feiren")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			});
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
				// Subtracts the same cost that was tested above; nothing between the check and
				// this line changes jieduan or zhuanshu.
				_vars.zhenyuan = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- (1536000D / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4D)))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)));
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Each coordinate repeats the same clip from the eyes one block along the view,
				// against block outlines and ignoring fluids. It stores the hit block, or on a
				// miss the block holding the ray's end.
				_vars.ax = entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getX();
				_vars.ay = entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getY();
				_vars.az = entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getZ();
				_vars.markSyncDirty();
			}
			// AABB.ofSize takes full widths, so the box reaches 1.25 on each side of the stored
			// block coordinate; the sorting only sets the order, since every match gets the same
			// effect.
			for (Entity entityiterator : (world.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax,
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az), 2.5, 2.5, 2.5), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az))))
					.toList())) {
				// Comparing display-name strings skips the caster, and also any other entity whose
				// shown name is the same.
				if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString())) {
					if (!(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
						// Amplifier is (int)((1 + liupai_zhidao·0.001) · (WEI_LI_FAN_BEI amplifier
						// + 1)). With liupai_zhidao 500 and no WEI_LI_FAN_BEI: 1.5 → 1. With a
						// WEI_LI_FAN_BEI amplifier of 1: 1.5·2 = 3.
						if (!entityiterator.level().isClientSide() && entityiterator instanceof LivingEntity _entity)
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.BAONAOGUBUFF, Integer.MAX_VALUE,
									(int) (1
											* ((1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao * 0.001) * ((entity instanceof LivingEntity _livEnt
													&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)),
									true, true));
					}
				}
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Shifts the stored point one unit along the look vector once targeting is done;
				// this method does not read ax, ay or az again.
				_vars.ax = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax + entity.getLookAngle().x);
				_vars.ay = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay + entity.getLookAngle().y);
				_vars.az = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az + entity.getLookAngle().z);
				_vars.markSyncDirty();
			}
			// Only at exactly zhuanshu 4 does each cast add 8 to liupai_zhidao, raising the
			// amplifier of later casts.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 8);
					_vars.markSyncDirty();
				}
			}
		}
	}
}
