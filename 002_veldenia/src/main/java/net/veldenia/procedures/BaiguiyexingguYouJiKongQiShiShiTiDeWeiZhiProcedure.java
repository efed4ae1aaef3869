/*
 * Runs one use of a held item for a caster at a given position, with two modes chosen by sneaking.
 * Sneaking with WUZHUANHUNPO in the offhand uses up one of that item to lower the held stack's
 * damage value by 20. Casting requires the caster not sneaking, no WUZHUANHUNPO in the offhand, a
 * stack damage value of at most 100 and enough zhenyuan; it pays a zhenyuan cost, adds 20 damage
 * to the stack and starts an area strike. Each eligible entity in a box reaching 25 blocks each
 * way from the position is hit once at once and then through a chain of eight queued stages, each
 * stage queuing the next. Non-players take damage, players lose hunpo_kangxing or hunpo from their
 * PLAYER_VARIABLES data, and after the scan a BAIGUIYEXINGSHITI entity is spawned at the position.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.BaiguiyexingshitiEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds only the static entry point and keeps no state of its own. The queued stages capture the
 * call's parameters but read the caster's and targets' data again each time they run.
 */
public class BaiguiyexingguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y, z is the cast position used for every sound, particle burst, the scan centre and the
	 * spawn. entity is the caster, and itemstack is the stack whose damage value both gates and
	 * pays for a cast. Sounds branch on isClientSide, while effects, particles and the spawn only
	 * run behind a server-side check.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null caster ends the call before anything else, since every branch below reads the
		// caster's offhand or data.
		if (entity == null)
			return;
		// A living caster with the CHENMO effect gets neither mode; a non-living caster skips this
		// check and goes on.
		if (!(entity instanceof LivingEntity _livingEntity3 && _livingEntity3.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Sneaking selects the repair mode; the cast mode in the else branch needs the caster
			// not sneaking.
			if (entity.isShiftKeyDown()) {
				// Repair needs WUZHUANHUNPO in the offhand; a non-living caster reads as an empty
				// offhand and so cannot repair.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.WUZHUANHUNPO.get())) {
					// Takes 20 off the damage value, matching the 20 that one cast adds through
					// hurtAndBreak. For example, a stack at 120 after casting from 100 comes back
					// to 100, which passes the cast gate again. Nothing checks that the stack was
					// damaged before this runs.
					itemstack.setDamageValue(itemstack.getDamageValue() - 20);
					(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					if (world instanceof Level _level) {
						// The server plays the sound to nearby players with no player excluded,
						// and the client plays it only locally, so each side covers its own
						// listeners.
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL,
									1, 1);
						} else {
							_level.playLocalSound(x, y, z,
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
				}
			} else {
				// Casting is refused while WUZHUANHUNPO is in the offhand, so holding it turns a
				// non-sneaking use into nothing at all.
				if (!((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.WUZHUANHUNPO.get())) {
					// Damage gate: a cast is allowed at 100 or below and then adds 20. From 100,
					// one cast reaches 120 and blocks further casts until a repair brings the
					// stack back to 100 or lower.
					if (itemstack.getDamageValue() <= 100.0) {
						// Cost is 228470000 / (2^(jieduan + zhuanshu * 4) * zhuanshu * 3 / 96),
						// computed in double. For jieduan 1 and zhuanshu 1, 2^5 = 32 and 32 * 1 *
						// 3 / 96 = 1, so the cost is 228470000. For jieduan 1 and zhuanshu 2, 2^9
						// = 512 and 512 * 2 * 3 / 96 = 32, so the cost is 7139687.5. With zhuanshu
						// 0 the divisor is 0.0 and the cost is positive infinity, which no finite
						// zhenyuan reaches.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 228470000
								/ (Math.pow(2,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
										* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * (3)
										/ (96)))) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Subtracts the same cost the check above just tested, so a paid
								// cast leaves zhenyuan at zero or above.
								_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
										- 228470000 / (Math.pow(2,
												(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
														+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
												* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * (3)
												/ (96));
								// Marks the caster's variables for syncing after the change; every
								// block below that edits PLAYER_VARIABLES ends the same way.
								_vars.markSyncDirty();
							}
							// Reached only once the cost is paid, so a cast refused by any gate
							// above never gets here. It receives the stack and 2000.
							GuChongCDProcedure.execute(entity, itemstack, 2000);
							// On the client the caster is treated as a Player to start
							// cuidongguchong2 locally; the server message below reaches every
							// player in the dimension.
							if (world.isClientSide()) {
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
							}
							// The server sends the animation name, the caster's id and false to
							// all players in the caster's dimension. The cast to ServerLevel holds
							// because this branch runs only when not client-side.
							if (!world.isClientSide() && entity instanceof Player) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(),
												false));
							}
							// Adds 20 to the stack's damage only on a ServerLevel, with no player
							// and an empty break callback. Once this pushes the value past 100,
							// the gate above stops further casts.
							if (world instanceof ServerLevel _level)
								itemstack.hurtAndBreak(20, _level, null, _stkprov -> {
								});
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// The veldenia:guchong_cuidong_2 sound marks a paid cast,
									// split by side in the same way as the other sounds.
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
											.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
											.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							// These are the two opening particle bursts at the cast position. The
							// first is 25 WZ particles spread 0.5, 1, 0.5; the second is 10
							// ZHUANLIZI_5 particles spread 1 on each axis, both at speed 0.1.
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 10, 1, 1, 1,
										0.1);
							// This ghast sound opens the strike; each of the eight queued stages
							// below plays it again at the same position.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")), SoundSource.NEUTRAL,
											1, 1);
								} else {
									_level.playLocalSound(x, y, z,
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")), SoundSource.NEUTRAL,
											1, 1, false);
								}
							}
							// The scan box is a zero-size box at the cast position grown by 25 on
							// every side, giving a 50-block cube rather than a sphere. The list is
							// sorted nearest first by squared distance, which sets the order in
							// which targets are hit and their chains are queued.
							Vec3 _center = new Vec3(x, y, z);
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25),
									e -> true).stream().sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList()) {
								// Skips any entity whose display name text equals the caster's,
								// which removes the caster and also any other entity showing the
								// same name. It also skips dropped items, arrows and
								// BaiguiyexingshitiEntity instances left over from earlier casts.
								if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())
										|| (entityiterator instanceof ItemEntity || entityiterator instanceof Arrow)
										|| (entityiterator instanceof BaiguiyexingshitiEntity))) {
									// This is the immediate hit, the first of up to nine per
									// target. Non-players get the effect and the shared damage
									// routine, and players are handled in the else branch.
									if (!(entityiterator instanceof Player)) {
										// GGUIYAN lasts 10 at amplifier 0 with both display flags
										// false. It is added only server-side and reapplied at
										// every stage of the chain.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10, 0, false, false));
										}
										// The immediate hit on a non-player goes through
										// ShangHaiLiuCheng1Procedure with the caster's and
										// target's daohen_hundao, 600 and "HunDao". The delayed
										// stages instead call hurt directly with 1600-based
										// damage.
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao,
												entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao, 600,
												"HunDao");
									} else {
										// Player targets get the same effect but lose hunpo values
										// instead of going through the damage routine.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10, 0, false, false));
										}
										// A player target's drain uses the caster's stats: 300
										// * (1 + daohen_hundao * 0.001) * (WEI_LI_FAN_BEI
										// amplifier + 1), with 0 used for the amplifier when the
										// effect is absent. For example, daohen_hundao 500 and no
										// effect give 300 * 1.5 * 1 = 450. If hunpo_kangxing still
										// covers the drain, only hunpo_kangxing is reduced.
										if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
												- (300
														* (1
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																		* 0.001))
														* (((entity instanceof LivingEntity _livEnt
																&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																		? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																		: 0)
														+ 1)) >= 0) {
											{
												// Resistance covers the drain, so only
												// hunpo_kangxing is lowered. A remainder of exactly
												// 0 still lands here, leaving hunpo_kangxing at 0
												// and hunpo untouched.
												VeldeniaModVariables.PlayerVariables _vars = entityiterator
														.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.hunpo_kangxing = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
														- (300
																* (1
																		+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																				* 0.001))
																* (((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																				? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																				: 0)
																+ 1));
												_vars.markSyncDirty();
											}
										} else {
											{
												// Resistance falls short, so the whole drain comes
												// out of hunpo, not just the part left over after
												// resistance. For example, hunpo_kangxing 200
												// against a drain of 450 lowers hunpo by 450.
												VeldeniaModVariables.PlayerVariables _vars = entityiterator
														.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.hunpo = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo)
														- (300
																* (1
																		+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																				* 0.001))
																* (((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																				? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																				: 0)
																+ 1));
												// Clearing resistance means every later stage in
												// this target's chain takes its full drain from
												// hunpo.
												_vars.hunpo_kangxing = 0;
												_vars.markSyncDirty();
											}
										}
										// A 0.1 generic hit with no attacker follows the drain, so
										// a player target takes a hit even when resistance
										// absorbed the drain.
										entityiterator.hurt(new DamageSource(
												world.holderOrThrow(DamageTypes.GENERIC)), (float) 0.1);
										// 50 GUIYAN_2 particles appear at the cast position rather
										// than at the target, with spread 0.1, 1, 0.1 and speed 1.
										if (world instanceof ServerLevel _level)
											_level.sendParticles(VeldeniaModParticleTypes.GUIYAN_2.get(), x, y, z, 50,
													0.1, 1, 0.1, 1);
									}
									// This is the first of eight chained stages. Each stage queues
									// the next with delay 5 only when it runs itself, so the
									// stages run one after another, and every target that passed
									// the filter gets its own chain. The lambdas capture world, x,
									// y, z, entity and entityiterator. daohen_hundao, the
									// WEI_LI_FAN_BEI amplifier and the target's hunpo values are
									// read when each stage runs, not at cast time.
									VeldeniaMod.queueServerWork(5, () -> {
										// Each stage replays the ghast sound at the original cast
										// position on whichever side runs it; with several
										// targets, the chains overlap and repeat the sound.
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")),
														SoundSource.NEUTRAL, 1, 1);
											} else {
												_level.playLocalSound(x, y, z,
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")),
														SoundSource.NEUTRAL, 1, 1, false);
											}
										}
										// Delayed non-player hit: the effect is applied again,
										// then hunpoxiaosuan damage is dealt with the caster as
										// the attacking entity.
										if (!(entityiterator instanceof Player)) {
											if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
												_entity.addEffect(
														new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10, 0, false, false));
											}
											// Damage is 1600 * (1 + daohen_hundao * 0.001) *
											// (WEI_LI_FAN_BEI amplifier + 1), using 0 when the
											// effect is absent. For example, daohen_hundao 500
											// with amplifier 1 gives 1600 * 1.5 * 2 = 4800, and
											// daohen_hundao 0 with no effect gives 1600.
											// holderOrThrow throws if veldenia:hunpoxiaosuan is
											// not a registered damage type.
											entityiterator.hurt(
													new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE,
															ResourceLocation.parse("veldenia:hunpoxiaosuan"))), entity),
													(float) (1600 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
															* 0.001))
															* (((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																			? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																			: 0)
															+ 1)));
										} else {
											// The delayed player hit repeats the immediate one
											// step for step: effect, 300-based drain against
											// hunpo_kangxing then hunpo, the 0.1 generic hit, and
											// the particles.
											if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
												_entity.addEffect(
														new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10, 0, false, false));
											}
											// Using the 450 drain from the example above, a player
											// who started with hunpo_kangxing 1000 had 550 after
											// the immediate hit. This stage then takes that down
											// to 100 through the first branch.
											if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
													- (300 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
															* 0.001))
															* (((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																			? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																			: 0)
															+ 1)) >= 0) {
												{
													VeldeniaModVariables.PlayerVariables _vars = entityiterator
															.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.hunpo_kangxing = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
															- (300 * (1
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																			* 0.001))
																	* (((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																					? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																					: 0)
																	+ 1));
													// Syncs the target's changed resistance; the
													// target's own variables are what get flagged here,
													// not the caster's.
													_vars.markSyncDirty();
												}
											} else {
												{
													VeldeniaModVariables.PlayerVariables _vars = entityiterator
															.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.hunpo = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo)
															- (300 * (1
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																			* 0.001))
																	* (((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																					? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																					: 0)
																	+ 1));
													// From here on this target's resistance is 0, so the
													// rest of its chain drains hunpo directly.
													_vars.hunpo_kangxing = 0;
													_vars.markSyncDirty();
												}
											}
											// The same 0.1 generic hit as the immediate stage,
											// with no attacker, unlike the hunpoxiaosuan damage
											// that names the caster.
											entityiterator.hurt(new DamageSource(
													world.holderOrThrow(DamageTypes.GENERIC)), (float) 0.1);
											if (world instanceof ServerLevel _level)
												_level.sendParticles(VeldeniaModParticleTypes.GUIYAN_2.get(), x, y, z,
														50, 0.1, 1, 0.1, 1);
										}
										// Second delayed stage, queued from inside the first with
										// the same delay of 5, and with the same body.
										VeldeniaMod.queueServerWork(5, () -> {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")),
															SoundSource.NEUTRAL, 1, 1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")),
															SoundSource.NEUTRAL, 1, 1, false);
												}
											}
											if (!(entityiterator instanceof Player)) {
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
													_entity.addEffect(
															new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10, 0, false, false));
												}
												entityiterator.hurt(
														new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE,
																ResourceLocation.parse("veldenia:hunpoxiaosuan"))), entity),
														(float) (1600 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																* 0.001))
																* (((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																				? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																				: 0)
																+ 1)));
											} else {
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
													_entity.addEffect(
															new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10, 0, false, false));
												}
												// Continuing the example, 100 left after the first
												// delayed stage minus 450 is negative. So this stage
												// takes 450 from hunpo and sets hunpo_kangxing to 0.
												if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
														- (300
																* (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																		* 0.001))
																* (((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																				? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																				: 0)
																+ 1)) >= 0) {
													{
														VeldeniaModVariables.PlayerVariables _vars = entityiterator
																.getData(VeldeniaModVariables.PLAYER_VARIABLES);
														_vars.hunpo_kangxing = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
																- (300 * (1
																		+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																				* 0.001))
																		* (((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																						? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																								.getAmplifier()
																						: 0)
																		+ 1));
														_vars.markSyncDirty();
													}
												} else {
													{
														VeldeniaModVariables.PlayerVariables _vars = entityiterator
																.getData(VeldeniaModVariables.PLAYER_VARIABLES);
														_vars.hunpo = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo)
																- (300
																		* (1
																				+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																						* 0.001))
																		* (((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																						? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																								.getAmplifier()
																						: 0)
																		+ 1));
														_vars.hunpo_kangxing = 0;
														_vars.markSyncDirty();
													}
												}
												entityiterator.hurt(new DamageSource(
														world.holderOrThrow(DamageTypes.GENERIC)), (float) 0.1);
												if (world instanceof ServerLevel _level)
													_level.sendParticles(VeldeniaModParticleTypes.GUIYAN_2.get(), x,
															y, z, 50, 0.1, 1, 0.1, 1);
											}
											// Third delayed stage. Because the caster's data is
											// read when the stage runs, any change to
											// daohen_hundao or WEI_LI_FAN_BEI since the cast
											// changes the damage and drain of this and the
											// remaining stages.
											VeldeniaMod.queueServerWork(5, () -> {
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")),
																SoundSource.NEUTRAL, 1, 1);
													} else {
														_level.playLocalSound(x, y, z,
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")),
																SoundSource.NEUTRAL, 1, 1, false);
													}
												}
												if (!(entityiterator instanceof Player)) {
													if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
														_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10, 0,
																false, false));
													}
													// Same formula as the earlier stages. At base stats,
													// the eight delayed stages together deal 8 * 1600 =
													// 12800 to a non-player, on top of the immediate
													// routine.
													entityiterator.hurt(
															new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE,
																	ResourceLocation.parse("veldenia:hunpoxiaosuan"))), entity),
															(float) (1600 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																	* 0.001))
																	* (((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																					? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																					: 0)
																	+ 1)));
												} else {
													if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
														_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10, 0,
																false, false));
													}
													// The drain check is done again against the target's
													// current hunpo_kangxing, so resistance restored
													// between stages by other code would be used again
													// here.
													if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
															- (300 * (1
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																			* 0.001))
																	* (((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																					? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																							.getAmplifier()
																					: 0)
																	+ 1)) >= 0) {
														{
															VeldeniaModVariables.PlayerVariables _vars = entityiterator
																	.getData(VeldeniaModVariables.PLAYER_VARIABLES);
															_vars.hunpo_kangxing = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
																	- (300 * (1
																			+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																					* 0.001))
																			* (((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																							? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																									.getAmplifier()
																							: 0)
																			+ 1));
															_vars.markSyncDirty();
														}
													} else {
														{
															VeldeniaModVariables.PlayerVariables _vars = entityiterator
																	.getData(VeldeniaModVariables.PLAYER_VARIABLES);
															_vars.hunpo = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo)
																	- (300 * (1
																			+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																					* 0.001))
																			* (((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																							? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																									.getAmplifier()
																							: 0)
																			+ 1));
															_vars.hunpo_kangxing = 0;
															_vars.markSyncDirty();
														}
													}
													entityiterator.hurt(new DamageSource(
															world.holderOrThrow(DamageTypes.GENERIC)), (float) 0.1);
													if (world instanceof ServerLevel _level)
														_level.sendParticles(VeldeniaModParticleTypes.GUIYAN_2.get(),
																x, y, z, 50, 0.1, 1, 0.1, 1);
												}
												// Fourth delayed stage; it is queued only after the
												// third has run.
												VeldeniaMod.queueServerWork(5, () -> {
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")),
																	SoundSource.NEUTRAL, 1, 1);
														} else {
															_level.playLocalSound(x, y, z,
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")),
																	SoundSource.NEUTRAL, 1, 1, false);
														}
													}
													if (!(entityiterator instanceof Player)) {
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
															_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10,
																	0, false, false));
														}
														// A target that has died or been removed is still
														// passed to hurt, since the captured entityiterator
														// is not checked again before the strike.
														entityiterator.hurt(
																new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE,
																		ResourceLocation.parse("veldenia:hunpoxiaosuan"))), entity),
																(float) (1600 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																		* 0.001))
																		* (((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																						? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																								.getAmplifier()
																						: 0)
																		+ 1)));
													} else {
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
															_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10,
																	0, false, false));
														}
														// The same 300-based drain again. With
														// WEI_LI_FAN_BEI amplifier 2 and daohen_hundao 0, it
														// is 300 * 1 * 3 = 900 per stage.
														if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
																- (300
																		* (1
																				+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																						* 0.001))
																		* (((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																						? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																								.getAmplifier()
																						: 0)
																		+ 1)) >= 0) {
															{
																VeldeniaModVariables.PlayerVariables _vars = entityiterator
																		.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																_vars.hunpo_kangxing = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
																		- (300
																				* (1
																						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																								* 0.001))
																				* (((entity instanceof LivingEntity _livEnt
																						&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																								? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																										.getAmplifier()
																								: 0)
																				+ 1));
																_vars.markSyncDirty();
															}
														} else {
															{
																VeldeniaModVariables.PlayerVariables _vars = entityiterator
																		.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																_vars.hunpo = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo)
																		- (300
																				* (1
																						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																								* 0.001))
																				* (((entity instanceof LivingEntity _livEnt
																						&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																								? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																										.getAmplifier()
																								: 0)
																				+ 1));
																_vars.hunpo_kangxing = 0;
																_vars.markSyncDirty();
															}
														}
														entityiterator.hurt(new DamageSource(
																world.holderOrThrow(DamageTypes.GENERIC)), (float) 0.1);
														if (world instanceof ServerLevel _level)
															_level.sendParticles(VeldeniaModParticleTypes.GUIYAN_2.get(),
																	x, y, z, 50, 0.1, 1, 0.1, 1);
													}
													// Fifth delayed stage, with the same body and a
													// delay of 5 after the fourth.
													VeldeniaMod.queueServerWork(5, () -> {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")),
																		SoundSource.NEUTRAL, 1, 1);
															} else {
																_level.playLocalSound(x, y, z,
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")),
																		SoundSource.NEUTRAL, 1, 1, false);
															}
														}
														if (!(entityiterator instanceof Player)) {
															if (entityiterator instanceof LivingEntity _entity
																	&& !_entity.level().isClientSide()) {
																_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10, 0,
																		false, false));
															}
															// Same damage source and amount as the other delayed
															// non-player hits, with the caster recorded as the
															// attacker.
															entityiterator.hurt(
																	new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE,
																			ResourceLocation.parse("veldenia:hunpoxiaosuan"))), entity),
																	(float) (1600 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																			* 0.001))
																			* (((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																							? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																									.getAmplifier()
																							: 0)
																			+ 1)));
														} else {
															if (entityiterator instanceof LivingEntity _entity
																	&& !_entity.level().isClientSide()) {
																_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10,
																		0, false, false));
															}
															// The same resistance-then-hunpo rule; the first
															// branch runs whenever resistance minus drain is
															// zero or more.
															if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
																	- (300
																			* (1
																					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																							* 0.001))
																			* (((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																							? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																									.getAmplifier()
																							: 0)
																			+ 1)) >= 0) {
																{
																	VeldeniaModVariables.PlayerVariables _vars = entityiterator
																			.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																	_vars.hunpo_kangxing = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
																			- (300
																					* (1
																							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																									* 0.001))
																					* (((entity instanceof LivingEntity _livEnt
																							&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																									? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																											.getAmplifier()
																									: 0)
																					+ 1));
																	_vars.markSyncDirty();
																}
															} else {
																{
																	VeldeniaModVariables.PlayerVariables _vars = entityiterator
																			.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																	_vars.hunpo = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo)
																			- (300
																					* (1
																							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																									* 0.001))
																					* (((entity instanceof LivingEntity _livEnt
																							&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																									? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																											.getAmplifier()
																									: 0)
																					+ 1));
																	_vars.hunpo_kangxing = 0;
																	_vars.markSyncDirty();
																}
															}
															entityiterator.hurt(new DamageSource(
																	world.holderOrThrow(DamageTypes.GENERIC)), (float) 0.1);
															if (world instanceof ServerLevel _level)
																_level.sendParticles(
																		VeldeniaModParticleTypes.GUIYAN_2.get(), x,
																		y, z, 50, 0.1, 1, 0.1, 1);
														}
														// Sixth delayed stage.
														VeldeniaMod.queueServerWork(5, () -> {
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z),
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")),
																			SoundSource.NEUTRAL, 1, 1);
																} else {
																	_level.playLocalSound(x, y, z,
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")),
																			SoundSource.NEUTRAL, 1, 1, false);
																}
															}
															if (!(entityiterator instanceof Player)) {
																if (entityiterator instanceof LivingEntity _entity
																		&& !_entity.level().isClientSide()) {
																	_entity.addEffect(
																			new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10, 0,
																					false, false));
																}
																// Same 1600-based damage. With daohen_hundao 1000
																// and no effect, it is 1600 * 2 * 1 = 3200.
																entityiterator.hurt(
																		new DamageSource(
																				world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE,
																						ResourceLocation.parse("veldenia:hunpoxiaosuan"))),
																				entity),
																		(float) (1600 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																				* 0.001))
																				* (((entity instanceof LivingEntity _livEnt
																						&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																								? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																										.getAmplifier()
																								: 0)
																				+ 1)));
															} else {
																if (entityiterator instanceof LivingEntity _entity
																		&& !_entity.level().isClientSide()) {
																	_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10,
																			0, false, false));
																}
																// The same drain rule; with daohen_hundao 1000 and
																// no effect, the drain is 300 * 2 * 1 = 600.
																if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
																		- (300
																				* (1
																						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																								* 0.001))
																				* (((entity instanceof LivingEntity _livEnt
																						&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																								? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																										.getAmplifier()
																								: 0)
																				+ 1)) >= 0) {
																	{
																		VeldeniaModVariables.PlayerVariables _vars = entityiterator
																				.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																		_vars.hunpo_kangxing = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
																				- (300
																						* (1
																								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																										* 0.001))
																						* (((entity instanceof LivingEntity _livEnt
																								&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																										? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																												.getAmplifier()
																										: 0)
																						+ 1));
																		_vars.markSyncDirty();
																	}
																} else {
																	{
																		VeldeniaModVariables.PlayerVariables _vars = entityiterator
																				.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																		_vars.hunpo = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo)
																				- (300
																						* (1
																								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																										* 0.001))
																						* (((entity instanceof LivingEntity _livEnt
																								&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																										? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																												.getAmplifier()
																										: 0)
																						+ 1));
																		_vars.hunpo_kangxing = 0;
																		_vars.markSyncDirty();
																	}
																}
																entityiterator.hurt(new DamageSource(
																		world.holderOrThrow(DamageTypes.GENERIC)), (float) 0.1);
																if (world instanceof ServerLevel _level)
																	_level.sendParticles(
																			VeldeniaModParticleTypes.GUIYAN_2.get(), x,
																			y, z, 50, 0.1, 1, 0.1, 1);
															}
															// Seventh delayed stage; only one more follows it.
															VeldeniaMod.queueServerWork(5, () -> {
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z),
																				BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")),
																				SoundSource.NEUTRAL, 1, 1);
																	} else {
																		_level.playLocalSound(x, y, z,
																				BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")),
																				SoundSource.NEUTRAL, 1, 1, false);
																	}
																}
																if (!(entityiterator instanceof Player)) {
																	if (entityiterator instanceof LivingEntity _entity
																			&& !_entity.level().isClientSide()) {
																		_entity.addEffect(
																				new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10, 0,
																						false, false));
																	}
																	// Same damage as the previous stages; the GGUIYAN
																	// effect above is reapplied first, as in every
																	// stage.
																	entityiterator.hurt(
																			new DamageSource(
																					world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE,
																							ResourceLocation.parse("veldenia:hunpoxiaosuan"))),
																					entity),
																			(float) (1600 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																					* 0.001))
																					* (((entity instanceof LivingEntity _livEnt
																							&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																									? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																											.getAmplifier()
																									: 0)
																					+ 1)));
																} else {
																	if (entityiterator instanceof LivingEntity _entity
																			&& !_entity.level().isClientSide()) {
																		_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10,
																				0, false, false));
																	}
																	// Same drain check for the seventh stage; by now a
																	// player at base stats has lost 7 * 300 = 2100
																	// across both values.
																	if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
																			- (300
																					* (1
																							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																									* 0.001))
																					* (((entity instanceof LivingEntity _livEnt
																							&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																									? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																											.getAmplifier()
																									: 0)
																					+ 1)) >= 0) {
																		{
																			VeldeniaModVariables.PlayerVariables _vars = entityiterator
																					.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																			_vars.hunpo_kangxing = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
																					- (300
																							* (1
																									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																											* 0.001))
																							* (((entity instanceof LivingEntity _livEnt
																									&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																											? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																													.getAmplifier()
																											: 0)
																							+ 1));
																			_vars.markSyncDirty();
																		}
																	} else {
																		{
																			VeldeniaModVariables.PlayerVariables _vars = entityiterator
																					.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																			_vars.hunpo = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo)
																					- (300
																							* (1
																									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																											* 0.001))
																							* (((entity instanceof LivingEntity _livEnt
																									&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																											? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																													.getAmplifier()
																											: 0)
																							+ 1));
																			_vars.hunpo_kangxing = 0;
																			_vars.markSyncDirty();
																		}
																	}
																	entityiterator.hurt(new DamageSource(
																			world.holderOrThrow(DamageTypes.GENERIC)), (float) 0.1);
																	if (world instanceof ServerLevel _level)
																		_level.sendParticles(
																				(VeldeniaModParticleTypes.GUIYAN_2
																						.get()),
																				x, y, z, 50, 0.1, 1, 0.1, 1);
																}
																// Eighth and last delayed stage. It queues nothing
																// further, so a target can be struck nine times in
																// all. At base stats, a player loses 9 * 300 = 2700
																// across hunpo_kangxing and hunpo.
																VeldeniaMod.queueServerWork(5, () -> {
																	if (world instanceof Level _level) {
																		if (!_level.isClientSide()) {
																			_level.playSound(null, BlockPos.containing(x, y, z),
																					BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")),
																					SoundSource.NEUTRAL, 1, 1);
																		} else {
																			_level.playLocalSound(x, y, z,
																					BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")),
																					SoundSource.NEUTRAL, 1, 1, false);
																		}
																	}
																	if (!(entityiterator instanceof Player)) {
																		if (entityiterator instanceof LivingEntity _entity
																				&& !_entity.level().isClientSide()) {
																			_entity.addEffect(
																					new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10, 0,
																							false, false));
																		}
																		// The final hunpoxiaosuan strike, with the amount
																		// computed from the caster's data as it stands when
																		// this last stage runs.
																		entityiterator.hurt(
																				new DamageSource(
																						world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE,
																								ResourceLocation.parse("veldenia:hunpoxiaosuan"))),
																						entity),
																				(float) (1600 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																						* 0.001))
																						* (((entity instanceof LivingEntity _livEnt
																								&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																										? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																												.getAmplifier()
																										: 0)
																						+ 1)));
																	} else {
																		if (entityiterator instanceof LivingEntity _entity
																				&& !_entity.level().isClientSide()) {
																			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10,
																					0, false, false));
																		}
																		// The final drain check for a player target, run
																		// against whatever resistance is left after the
																		// previous eight hits.
																		if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
																				- (300
																						* (1
																								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																										* 0.001))
																						* (((entity instanceof LivingEntity _livEnt
																								&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																										? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																												.getAmplifier()
																										: 0)
																						+ 1)) >= 0) {
																			{
																				VeldeniaModVariables.PlayerVariables _vars = entityiterator
																						.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																				_vars.hunpo_kangxing = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing)
																						- (300
																								* (1
																										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																												* 0.001))
																								* (((entity instanceof LivingEntity _livEnt
																										&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																												? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																														.getAmplifier()
																												: 0)
																								+ 1));
																				_vars.markSyncDirty();
																			}
																		} else {
																			{
																				VeldeniaModVariables.PlayerVariables _vars = entityiterator
																						.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																				_vars.hunpo = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo)
																						- (300
																								* (1
																										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao
																												* 0.001))
																								* (((entity instanceof LivingEntity _livEnt
																										&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																												? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																														.getAmplifier()
																												: 0)
																								+ 1));
																				_vars.hunpo_kangxing = 0;
																				_vars.markSyncDirty();
																			}
																		}
																		// The final 0.1 generic hit on a player target,
																		// followed by the last particle burst of the chain.
																		entityiterator.hurt(new DamageSource(
																				world.holderOrThrow(DamageTypes.GENERIC)), (float) 0.1);
																		if (world instanceof ServerLevel _level)
																			_level.sendParticles(
																					(VeldeniaModParticleTypes.GUIYAN_2
																							.get()),
																					x, y, z, 50, 0.1, 1, 0.1, 1);
																	}
																});
															});
														});
													});
												});
											});
										});
									});
								}
							}
							// The spawn happens after the scan loop, so the new entity is not a
							// target of the cast that made it; later casts skip it by type in the
							// filter.
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = (VeldeniaModEntities.BAIGUIYEXINGSHITI.get()).spawn(_level,
										BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
								// spawn can return null, so velocity is set only on a real entity;
								// zeroing it makes the entity start motionless at the cast
								// position.
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							// Only a caster with zhuanshu exactly 5 gains one liupai_hundao per
							// paid cast; any other value leaves it unchanged.
							if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									// The increment is read from the caster's data and written
									// back, then synced by the markSyncDirty call that follows.
									_vars.liupai_hundao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao + 1;
									_vars.markSyncDirty();
								}
							}
						}
					}
				}
			}
		}
	}
}
