/*
 * Runs the active use of a held item: either repairs it from an off-hand Guang Zha Gu or, if the
 * caster has enough zhenyuan, fires a strike centred on x, y, z. The strike sends particles above
 * the point and queues two delayed explosions. It then hits every nearby entity through
 * ShangHaiLiuCheng1Procedure and sets them on fire, with a larger radius and stronger values in
 * daytime. Afterwards it hands the item to GuChongCDProcedure, wears the item, plays the animation
 * and sound, and deducts zhenyuan. Most particle counts and spreads, and the radius, scale with
 * the caster's TAIGUANGBUF amplifier plus one, read at the moment each line runs.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class HuoGuangZhuTianGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y, z is the centre of every effect, entity is the caster and also owns the player
	 * variables read and written, and itemstack is the item being used. A null entity does
	 * nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		Entity caster = entity;
		// Proceeds only when the caster lacks CHENMO and its main hand holds the same Item as
		// itemstack. A non-living entity reads as having no effect and an empty hand, so it fails
		// the item check unless itemstack itself is empty.
		if ((caster instanceof LivingEntity _livEnt15 && _livEnt15.hasEffect(VeldeniaModMobEffects.CHENMO) ? 1 : 0) == 0 && (caster instanceof LivingEntity _livEnt36 ? _livEnt36.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
			Item offhandItem = (caster instanceof LivingEntity _livEnt63 ? _livEnt63.getOffhandItem() : ItemStack.EMPTY).getItem();
			// A Guang Zha Gu held in the off hand is consumed to repair the item
			if ((offhandItem == VeldeniaModItems.GUANG_ZHA_GU.get() ? 1 : 0) == 1) {
				// Each call lowers the damage value by one and consumes exactly one off-hand item,
				// whatever the current damage. This branch never reaches the strike.
				itemstack.setDamageValue((itemstack.getDamageValue() - 1));
				(caster instanceof LivingEntity _livEnt128 ? _livEnt128.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				// The server plays the sound to nearby players, and the client plays it only
				// locally, so each side produces it once.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else {
				// The off-hand test here always holds inside this else branch, so only the cost
				// matters: 96800000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). Example:
				// jieduan 0, zhuanshu 1 gives 16·1·3/96 = 0.5, so the cost is 193600000. Jieduan
				// 1, zhuanshu 5 gives 2097152·5·3/96 = 327680, so the cost is about 295.41.
				if (((offhandItem == VeldeniaModItems.GUANG_ZHA_GU.get() ? 1 : 0) == 0
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 96800000d / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
					// Particles are centred 15 above the point. With no TAIGUANGBUF the multiplier
					// is 1, giving 135 flashes spread 15, 1, 15. Amplifier 1 doubles this to 270
					// flashes spread 30, 1, 30.
					if (world instanceof ServerLevel _level) {
						_level.sendParticles(ParticleTypes.FLASH, x, (y + 15), z, 135 * ((((caster instanceof LivingEntity _livEnt328 && _livEnt328.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt328.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 15 * ((((caster instanceof LivingEntity _livEnt333 && _livEnt333.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt333.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 1.0,
								15 * ((((caster instanceof LivingEntity _livEnt346 && _livEnt346.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt346.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 1.0);
					}
					if (world instanceof ServerLevel _level) {
						_level.sendParticles(ParticleTypes.FLAME, x, (y + 15), z, 2135 * ((((caster instanceof LivingEntity _livEnt383 && _livEnt383.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt383.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 15 * ((((caster instanceof LivingEntity _livEnt388 && _livEnt388.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt388.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 1.0,
								15 * ((((caster instanceof LivingEntity _livEnt401 && _livEnt401.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt401.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 0.1);
					}
					if (world instanceof ServerLevel _level) {
						_level.sendParticles(VeldeniaModParticleTypes.XIWANGGULIZI.get(), x, (y + 15), z, 2135 * ((((caster instanceof LivingEntity _livEnt440 && _livEnt440.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt440.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 15 * ((((caster instanceof LivingEntity _livEnt445 && _livEnt445.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt445.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 1.0,
								15 * ((((caster instanceof LivingEntity _livEnt458 && _livEnt458.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt458.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 1.0);
					}
					// The outer task is queued with a delay of 20, and the inner one is queued
					// only when the outer runs. The second blast and burst therefore follow the
					// first by another 20, while the damage below happens at once. Caster effects
					// are re-read when each task runs.
					VeldeniaMod.queueServerWork(20, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								// The power-6 blast sits 20 above the point with no source entity
								// and TNT-style block interaction. It only happens on a
								// server-side Level.
								_level.explode(null, x, y + 20, z, 6, Level.ExplosionInteraction.TNT);
							}
						}
						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.XIWANGGULIZI.get(), x, (y + 15), z, 135 * ((((caster instanceof LivingEntity _livEnt540 && _livEnt540.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt540.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 15 * ((((caster instanceof LivingEntity _livEnt545 && _livEnt545.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt545.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 1.0,
									15 * ((((caster instanceof LivingEntity _livEnt558 && _livEnt558.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt558.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 1.0);
						}
						if (world instanceof ServerLevel _level) {
							_level.sendParticles(ParticleTypes.FLASH, x, (y + 15), z, 2135 * ((((caster instanceof LivingEntity _livEnt597 && _livEnt597.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt597.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 15 * ((((caster instanceof LivingEntity _livEnt602 && _livEnt602.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt602.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 1.0,
									15 * ((((caster instanceof LivingEntity _livEnt615 && _livEnt615.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt615.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 0.1);
						}
						if (world instanceof ServerLevel _level) {
							_level.sendParticles(ParticleTypes.FLAME, x, (y + 15), z, 2135 * ((((caster instanceof LivingEntity _livEnt654 && _livEnt654.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt654.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 15 * ((((caster instanceof LivingEntity _livEnt659 && _livEnt659.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt659.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 1.0,
									15 * ((((caster instanceof LivingEntity _livEnt672 && _livEnt672.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt672.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 1.0);
						}
						VeldeniaMod.queueServerWork(20, () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.explode(null, x, y + 20, z, 6, Level.ExplosionInteraction.TNT);
								}
							}
							if (world instanceof ServerLevel _level) {
								_level.sendParticles(VeldeniaModParticleTypes.XIWANGGULIZI.get(), x, (y + 15), z, 135 * ((((caster instanceof LivingEntity _livEnt772 && _livEnt772.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt772.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1),
										15 * ((((caster instanceof LivingEntity _livEnt777 && _livEnt777.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt777.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 1.0, 15 * ((((caster instanceof LivingEntity _livEnt784 && _livEnt784.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt784.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 1.0);
							}
							if (world instanceof ServerLevel _level) {
								_level.sendParticles(ParticleTypes.FLASH, x, (y + 15), z, 2135 * ((((caster instanceof LivingEntity _livEnt823 && _livEnt823.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt823.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1),
										15 * ((((caster instanceof LivingEntity _livEnt828 && _livEnt828.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt828.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 1.0, 15 * ((((caster instanceof LivingEntity _livEnt835 && _livEnt835.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt835.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 0.1);
							}
							if (world instanceof ServerLevel _level) {
								_level.sendParticles(ParticleTypes.FLAME, x, (y + 15), z, 2135 * ((((caster instanceof LivingEntity _livEnt874 && _livEnt874.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt874.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1),
										15 * ((((caster instanceof LivingEntity _livEnt879 && _livEnt879.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt879.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 1.0, 15 * ((((caster instanceof LivingEntity _livEnt886 && _livEnt886.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt886.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1), 1.0);
							}
						});
					});
					// Daytime uses the larger radius, a damage argument of 45000 and a 25-second
					// base burn. Otherwise the values are half the radius, 30000 and 15.
					if (world instanceof Level _level && _level.isDay()) {
						{
							Vec3 _center = new Vec3(x, y, z);
							// Example: amplifier 0 gives 40·1/2.0 = 20, and amplifier 1 gives 40.
							Double _radius = 40 * ((((caster instanceof LivingEntity _livEnt952 && _livEnt952.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt952.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1) / 2.0;
							// Inflating a zero-size box gives a cube reaching _radius in every
							// direction, not a sphere. Targets are processed nearest first.
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(_radius), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								// Skips any entity whose display name string equals the caster's,
								// which includes the caster itself, as well as dropped items and
								// arrows. Every other entity in the box is hit, living or not.
								if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
									// Passes the caster's and the target's daohen_guangdao, the
									// base value 45000 and the tag "GuangDao". The target's value
									// is read from its PLAYER_VARIABLES attachment even when it is
									// not a player.
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao, 45000, "GuangDao");
									// Burn seconds equal 25·(1 +
									// daohen_guangdao·0.001)·(WEI_LI_FAN_BEI amplifier + 1),
									// truncated to int. Example: daohen 500 with no effect gives
									// 37.5, which becomes 37.
									entityiterator.igniteForSeconds((int) (25 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao * 0.001) * ((((caster instanceof LivingEntity _livEnt1354 && _livEnt1354.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _livEnt1354.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0)) + 1)));
								}
							}
						}
					} else {
						{
							Vec3 _center = new Vec3(x, y, z);
							// Example: amplifier 0 gives a radius of 10, and amplifier 1 gives 20.
							Double _radius = 20 * ((((caster instanceof LivingEntity _livEnt1418 && _livEnt1418.hasEffect(VeldeniaModMobEffects.TAIGUANGBUF)) ? _livEnt1418.getEffect(VeldeniaModMobEffects.TAIGUANGBUF).getAmplifier() : 0)) + 1) / 2.0;
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(_radius), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao, 30000, "GuangDao");
									// Same formula as the day branch with a base of 15. Example:
									// daohen 500 with no effect gives 22.5, which becomes 22
									// seconds.
									entityiterator.igniteForSeconds((int) (15 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao * 0.001) * ((((caster instanceof LivingEntity _livEnt1782 && _livEnt1782.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _livEnt1782.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0)) + 1)));
								}
							}
						}
					}
					// Runs only after a strike; the repair path never reaches it.
					GuChongCDProcedure.execute(entity, itemstack, 500.0);
					// The item takes one point of wear on the server with no owning entity, and
					// the break callback does nothing.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
						});
					// On the client the animation is started directly on the caster, cast to
					// Player.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong8", false);
					}
					// On the server a player caster's animation is broadcast to every player in
					// the caster's dimension, so all clients play it, not just the caster's.
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong8", entity.getId(), false));
					}
					// Same server/client split as the repair sound, so the cue is heard once per
					// side.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// Unlike the strike particles, these two bursts sit at the point itself with
					// fixed counts and spreads.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Subtracts the same amount tested before the strike, recomputed from the
						// current jieduan and zhuanshu. markSyncDirty flags the change for
						// syncing.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 96800000d / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// Only at zhuanshu exactly 5 does each successful strike add one to
					// liupai_guangdao. Repairs never add to it.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_guangdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao + 1;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}
