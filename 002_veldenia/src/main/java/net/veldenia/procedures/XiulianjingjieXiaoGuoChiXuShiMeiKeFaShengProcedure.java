/*
 * Runs one step of a meditation loop built on the XIULIANJINGJIE effect. When that effect is about
 * to run out, the entity pays 10 zhenyuan, gains gushi_xiulian_dangqian progress toward
 * gushi_xiulian_jindu, and gets the effect back for 15 ticks if it can still afford the next cost.
 * Upward movement ends the loop and applies LENGQUE, which blocks further gains while present.
 * Every call also keeps the "dazuo3" animation going, applies maximum slowness, and emits
 * particles chosen by active effects and the zhuanshu value. State lives in the entity's
 * PLAYER_VARIABLES attachment, which is marked dirty after each write.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class XiulianjingjieXiaoGuoChiXuShiMeiKeFaShengProcedure {

	/**
	 * x, y and z are used only as the particle origin; the entity's own position is not read for
	 * particles.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Any positive vertical velocity, such as a jump, ends meditation: the effect is removed
		// here, so the duration check below reads 0 and no progress is made on this call.
		if (entity.getDeltaMovement().y() > 0) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.XIULIANJINGJIE);
			// LENGQUE lasts 2000 ticks, and while it is present the gain branch below is skipped.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LENGQUE, 2000, 0, false, false));
		}
		// The nested ternaries turn a missing effect or a non-living entity into duration 0, so
		// only an entity holding XIULIANJINGJIE reaches this branch.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.XIULIANJINGJIE) ? _livEnt.getEffect(VeldeniaModMobEffects.XIULIANJINGJIE).getDuration() : 0 : 0) > 0) {
			// Payment and gain happen only when 2 or fewer ticks of the effect remain, not across
			// its whole duration.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.XIULIANJINGJIE) ? _livEnt.getEffect(VeldeniaModMobEffects.XIULIANJINGJIE).getDuration() : 0 : 0) <= 2) {
				if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.LENGQUE))) {
					// Progress stops once dangqian reaches or passes jindu.
					if (
					!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_dangqian >= entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_jindu)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The cost is taken before the balance is checked and has no lower
							// bound. It is also paid when tizhi or zhongzu block the gain below.
							_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 10;
							_vars.markSyncDirty();
						}
						// tizhi 16 or zhongzu 1 pays the zhenyuan cost but receives no progress.
						if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 16) && !(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 1)) {
							// tizhi 2 uses a base rate of 15 per unit of zishenshijianjiasu; every
							// other tizhi value uses 2.5.
							if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 2) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									// The gain is (15 × zishenshijianjiasu + amplifiers of
									// SI_WEI_JIU_CHONG_1, QI_XIANG_JIU_CHONG_1 and
									// JIU_CHONG_JIN_LIAN_ZHEN_YUAN) × (YICUERJIU amplifier + 1) ×
									// (FEN_SHOU_JI_XIU_JUE_6 amplifier × 10 + 1). An absent effect
									// and an amplifier of 0 both add nothing. Example:
									// zishenshijianjiasu 2, SI_WEI amplifier 1 and YICUERJIU
									// amplifier 1 give (30 + 1) × 2 × 1 = 62.
									_vars.gushi_xiulian_dangqian = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_dangqian
											+ (15 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu
													+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.SI_WEI_JIU_CHONG_1)
															? _livEnt.getEffect(VeldeniaModMobEffects.SI_WEI_JIU_CHONG_1).getAmplifier()
															: 0)
													+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.QI_XIANG_JIU_CHONG_1)
															? _livEnt.getEffect(VeldeniaModMobEffects.QI_XIANG_JIU_CHONG_1).getAmplifier()
															: 0)
													+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)
															? _livEnt.getEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN).getAmplifier()
															: 0))
													* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.YICUERJIU)
															? _livEnt.getEffect(VeldeniaModMobEffects.YICUERJIU).getAmplifier()
															: 0)
															+ 1)
													* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.FEN_SHOU_JI_XIU_JUE_6)
															? _livEnt.getEffect(VeldeniaModMobEffects.FEN_SHOU_JI_XIU_JUE_6).getAmplifier()
															: 0)
															* 10
															+ 1);
									_vars.markSyncDirty();
								}
							} else {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									// This is the same formula with base 2.5, so gains can be
									// fractional. For example, zishenshijianjiasu 1 with no
									// effects adds 2.5.
									_vars.gushi_xiulian_dangqian = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_dangqian
											+ (2.5 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu
													+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.SI_WEI_JIU_CHONG_1)
															? _livEnt.getEffect(VeldeniaModMobEffects.SI_WEI_JIU_CHONG_1).getAmplifier()
															: 0)
													+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.QI_XIANG_JIU_CHONG_1)
															? _livEnt.getEffect(VeldeniaModMobEffects.QI_XIANG_JIU_CHONG_1).getAmplifier()
															: 0)
													+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)
															? _livEnt.getEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN).getAmplifier()
															: 0))
													* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.YICUERJIU)
															? _livEnt.getEffect(VeldeniaModMobEffects.YICUERJIU).getAmplifier()
															: 0)
															+ 1)
													* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.FEN_SHOU_JI_XIU_JUE_6)
															? _livEnt.getEffect(VeldeniaModMobEffects.FEN_SHOU_JI_XIU_JUE_6).getAmplifier()
															: 0)
															* 10
															+ 1);
									_vars.markSyncDirty();
								}
							}
						}
						// The balance is checked after this call's deduction. Starting from 25,
						// zhenyuan drops to 15 and the effect is renewed. Starting from 15, it
						// drops to 5 and the effect is left to expire, ending the loop.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 10) {
							if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.XIULIANJINGJIE, 15, 0, false, false));
						} else {
							// The client plays the animation locally; the server instead
							// broadcasts it to every player in the entity's dimension.
							if (world.isClientSide())
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "dazuo3", true);
							if (!world.isClientSide() && entity instanceof Player)
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("dazuo3", entity.getId(), true));
						}
					} else {
						// This branch is reached once gushi_xiulian_dangqian has met
						// gushi_xiulian_jindu; the effect is not renewed, so meditation ends here
						// too.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "dazuo3", true);
						if (!world.isClientSide() && entity instanceof Player)
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("dazuo3", entity.getId(), true));
					}
				}
			}
		}
		// This runs on every call regardless of the branches above, so the animation is refreshed
		// even while moving upward or under LENGQUE.
		if (world.isClientSide())
			SetupAnimationsProcedure.setAnimationClientside((Player) entity, "dazuo3", true);
		if (!world.isClientSide() && entity instanceof Player)
			PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("dazuo3", entity.getId(), true));
		// Slowness at amplifier 255 lasts only 2 ticks, so it stays in force only while this keeps
		// being called.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 2, 255, false, false));
		// Particles are sent only when world is a ServerLevel, so the client-side pass adds none.
		if ((entity instanceof LivingEntity _livEnt21 && _livEnt21.hasEffect(VeldeniaModMobEffects.FEN_SHOU_JI_XIU_JUE_6) ? true : false) == true) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), x, y, z, 5, 0.4, 0.4, 0.4, 1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_2.get(), x, y, z, 5, 0.4, 0.4, 0.4, 1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_3.get(), x, y, z, 5, 0.4, 0.4, 0.4, 1);
		}
		// Each zhuanshu value from 1 to 5 selects its own particle pair, and any other value shows
		// no particles. Each pair mixes 5 particles with spread 1 and 10 with spread 0.5, 1, 0.5.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 5, 1, 1, 1, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 10, 0.5, 1, 0.5, 0.1);
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 10, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 5, 1, 1, 1, 0.1);
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 5, 1, 1, 1, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 10, 0.5, 1, 0.5, 0.1);
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 5, 1, 1, 1, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 10, 0.5, 1, 0.5, 0.1);
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 5, 1, 1, 1, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 10, 0.5, 1, 0.5, 0.1);
		}
	}
}
