/*
 * Runs one cultivation step for an entity whose PLAYER_VARIABLES attachment has shiqiao false and
 * kongqiao non-zero, splitting into two paths by comparing gushi_xiulian_dangqian with
 * gushi_xiulian_jindu. Below the target, it only plays the seated "dazuo3" animation, applies a
 * one-second XIULIANJINGJIE marker and closes the open container. At the target, it raises jieduan
 * one stage, or past a stage cap rolls a random breakthrough that raises zhuanshu on success or
 * deals damage on failure. Every branch reads and writes the same attachment object in sequence,
 * so each check sees the writes made before it.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Stateless holder; execute is the only entry point and keeps nothing between calls.
 */
public class UIxiuliananjianProcedure {
	/**
	 * x, y, z give the position for particles, sounds and spawns, and may differ from the entity's
	 * own position; a null entity returns at once with no effect.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Outer gate on the attachment: shiqiao must be false and kongqiao must be non-zero, or
		// nothing below runs.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shiqiao) && !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao == 0)) {
			// Progress below target: this path needs zhenyuan of at least 10 but never deducts it,
			// and the XIULIANJINGJIE check keeps the block from rerunning while the 20-tick marker
			// from an earlier call is still active.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).gushi_xiulian_dangqian < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).gushi_xiulian_jindu)
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 10)
					&& !(((entity instanceof LivingEntity _livEnt10 && _livEnt10.hasEffect(VeldeniaModMobEffects.XIULIANJINGJIE)) == true))) {
				// The client plays the animation locally, and the server tells every player in the
				// dimension, so observers see it on either side; the Player cast assumes the
				// entity is a player.
				if (world.isClientSide()) {
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "dazuo3", false);
				}
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("dazuo3", entity.getId(), false));
				}
				// 20 ticks is one second; the two false flags give the effect no ambient flag and
				// hide its particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.XIULIANJINGJIE, 20, 0, false, false));
				if (entity instanceof Player _player)
					_player.closeContainer();
				// While FEN_SHOU_JI_XIU_JUE_6 is active, each pass through this block summons one
				// FEN_SHOU_JI_XIU_JUE_7 at x, y, z, on the server only.
				if (((entity instanceof LivingEntity _livEnt31 && _livEnt31.hasEffect(VeldeniaModMobEffects.FEN_SHOU_JI_XIU_JUE_6)) == true) && world instanceof ServerLevel _level) {
					Entity entityToSpawn = VeldeniaModEntities.FEN_SHOU_JI_XIU_JUE_7.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			}
			// Progress at target: zhongzu 1 is excluded, and so is the combination zhuanshu at
			// least 5 with jieduan at least 4; exact equality is needed, so a value past jindu
			// takes neither branch.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).gushi_xiulian_dangqian == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).gushi_xiulian_jindu)
					&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 1)
					&& !(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 5) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan >= 4))) {
				// Any of these three effects selects the path with stage cap 5; without them the
				// else-if below uses stage cap 4.
				if (((entity instanceof LivingEntity _livEnt47 && _livEnt47.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)) == true)
						|| ((entity instanceof LivingEntity _livEnt54 && _livEnt54.hasEffect(VeldeniaModMobEffects.SI_WEI_JIU_CHONG_1)) == true)
						|| ((entity instanceof LivingEntity _livEnt61 && _livEnt61.hasEffect(VeldeniaModMobEffects.QI_XIANG_JIU_CHONG_1)) == true)) {
					// Stage up: jieduan 1 to 5 becomes 2 to 6 and progress resets to 0, with no
					// random roll.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan <= 5) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.jieduan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 1;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.gushi_xiulian_dangqian = 0;
							_vars.markSyncDirty();
						}
						world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
						// One of five particle types is chosen by the current zhuanshu from 1 to
						// 5; any other value sends no particles.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) && world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 100, 1, 1, 1, 1);
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) && world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 100, 1, 1, 1, 1);
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) && world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 1);
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) && world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 100, 1, 1, 1, 1);
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) && world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 100, 1, 1, 1, 1);
					}
					// Breakthrough roll: runs when jieduan is above 5, either right after the step
					// from 5 to 6 above or on a later call after a failed roll left jieduan at 6.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan > 5) {
						// Success chance is 1 - 0.1z - 0.1z² + 0.001·renqi + 0.0002·zuida_zhenyuan
						// + 0.01·qiyun with z = zhuanshu; e.g. z=2, renqi=100,
						// zuida_zhenyuan=1000, qiyun=10 gives 1 - 0.2 - 0.4 + 0.1 + 0.2 + 0.1 =
						// 0.8, and a total at or above 1 always passes while one at or below 0
						// never does.
						if (Math.random() < 1 - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 0.1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renqi * 0.001
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 0.1
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan * 0.0002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).qiyun * 0.01) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// zhuanshu goes up before the particle checks below, so a
								// breakthrough from 2 shows the particle for 3.
								_vars.zhuanshu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu + 1;
								_vars.markSyncDirty();
							}
							// yali is cleared on success and raised by 10 on failure, but only
							// when kongqiao is 3.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao == 3) {
								{
									VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
									_vars.yali = 0;
									_vars.markSyncDirty();
								}
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// Success restarts the stage count at 1 and zeroes progress, so
								// the next full progress goes through the stage-up steps again.
								_vars.jieduan = 1;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.gushi_xiulian_dangqian = 0;
								_vars.markSyncDirty();
							}
							world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
							if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) && world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 100, 1, 1, 1, 1);
							if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) && world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 100, 1, 1, 1, 1);
							if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) && world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 1);
							if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) && world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 100, 1, 1, 1, 1);
							if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) && world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 100, 1, 1, 1, 1);
							// The message goes only from the server side, so the player sees it
							// once.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u7A81\u7834\u6210\u529F"), false);
						} else {
							// On failure jieduan stays at its value above the cap, so the next
							// time progress reaches the target another roll follows at once.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao == 3) {
								{
									VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
									_vars.yali = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).yali + 10;
									_vars.markSyncDirty();
								}
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.gushi_xiulian_dangqian = 0;
								_vars.markSyncDirty();
							}
							// Failure damage is zhuanshu squared times 10 of generic damage; at
							// zhuanshu 3 that is 90, and at zhuanshu 0 it is none.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// hunpo drops by the same zhuanshu squared times 10 as the damage;
								// nothing here keeps it from going below zero.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u7A81\u7834\u5931\u8D25"), false);
						}
					}
					// Whichever branch ran, the open container closes and the sound follows.
					if (entity instanceof Player _player)
						_player.closeContainer();
					// The server plays the sound with no excluded player so nearby clients hear
					// it, and the client plays it locally, so it sounds whichever side calls this.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				} else if (!(((entity instanceof LivingEntity _livEnt184 && _livEnt184.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)) == true))
						|| !(((entity instanceof LivingEntity _livEnt186 && _livEnt186.hasEffect(VeldeniaModMobEffects.SI_WEI_JIU_CHONG_1)) == true))
						|| !(((entity instanceof LivingEntity _livEnt188 && _livEnt188.hasEffect(VeldeniaModMobEffects.QI_XIANG_JIU_CHONG_1)) == true))) {
					// This block is reached only when none of the three effects is present, so
					// each negated test holds; here the stage cap is 4 instead of 5.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan <= 4) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.jieduan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 1;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.gushi_xiulian_dangqian = 0;
							_vars.markSyncDirty();
						}
						world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) && world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 100, 1, 1, 1, 1);
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) && world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 100, 1, 1, 1, 1);
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) && world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 1);
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) && world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 100, 1, 1, 1, 1);
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) && world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 100, 1, 1, 1, 1);
					}
					// Same breakthrough roll and formula as above, but reached once jieduan is
					// above 4.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan > 4) {
						if (Math.random() < 1 - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 0.1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renqi * 0.001
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 0.1
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan * 0.0002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).qiyun * 0.01) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// Raised before the particle checks, so the particle follows the
								// new zhuanshu.
								_vars.zhuanshu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu + 1;
								_vars.markSyncDirty();
							}
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao == 3) {
								{
									VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
									_vars.yali = 0;
									_vars.markSyncDirty();
								}
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// Resetting to 1 lets stages 1 to 4 step up without a roll again.
								_vars.jieduan = 1;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.gushi_xiulian_dangqian = 0;
								_vars.markSyncDirty();
							}
							world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
							if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) && world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 100, 1, 1, 1, 1);
							if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) && world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 100, 1, 1, 1, 1);
							if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) && world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 1);
							if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) && world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 100, 1, 1, 1, 1);
							if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) && world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 100, 1, 1, 1, 1);
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u7A81\u7834\u6210\u529F"), false);
						} else {
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao == 3) {
								{
									VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
									// As in the other branch, yali is raised by 10 on failure,
									// only when kongqiao is 3.
									_vars.yali = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).yali + 10;
									_vars.markSyncDirty();
								}
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.gushi_xiulian_dangqian = 0;
								_vars.markSyncDirty();
							}
							// Same failure cost: zhuanshu squared times 10 in damage and in hunpo;
							// jieduan is left above the cap so the next full progress rolls again.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u7A81\u7834\u5931\u8D25"), false);
						}
					}
					if (entity instanceof Player _player)
						_player.closeContainer();
					// Same two-sided sound as the other branch: a broadcast from the server and a
					// local sound on the client.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			}
		}
	}
}
