/*
 * Handles use of the item passed as itemstack, unless the user has CHENMO. With a gold nugget in
 * the off hand, the item is repaired instead. Otherwise, the item's damage must be at most 100 and
 * zhenyuan must cover a cost derived from jieduan and zhuanshu. Then GuChongCDProcedure runs, an
 * animation, a sound and particles play, the item takes 5 damage and the cost is deducted. Nearby
 * living entities glow and the user gets night vision. Player state lives in the PLAYER_VARIABLES
 * attachment, and each write to it is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class JinJingGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(
		LevelAccessor world,
		double x,
		double y,
		double z,
		Entity entity,
		ItemStack itemstack
	) {
		if (entity == null)
			return;
		// A non-living entity counts as lacking the effect, so it goes on. A living entity with
		// CHENMO gets no branch at all.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			// A gold nugget in the off hand repairs the item and is consumed
			if (
				((entity instanceof LivingEntity _livEnt
						? _livEnt.getOffhandItem()
						: ItemStack.EMPTY).getItem()
					== Items.GOLD_NUGGET)
					== true
			) {
				{
					// _setvar refers to the same stack as itemstack, so lowering damage by 5
					// repairs the item in use. One nugget is then removed from the off hand with
					// shrink(1).
					ItemStack _setvar
							= itemstack;
					_setvar.setDamageValue(
						itemstack.getDamageValue() - 5
					);
				}
				(entity
						instanceof LivingEntity _livEnt
					? _livEnt.getOffhandItem()
					: ItemStack.EMPTY).shrink(1);
				// The server plays the sound for nearby players with no one excluded. A client
				// only plays it locally at x, y, z.
				if (
					world
						instanceof Level _level
				) {
					if (
						!_level.isClientSide()
					) {
						_level.playSound(
							null,
							BlockPos.containing(
									x,
									y,
									z
								),
							BuiltInRegistries.SOUND_EVENT.get(
								ResourceLocation.parse(
									"entity.strider.eat"
								)
							),
							SoundSource.NEUTRAL,
							1,
							1
						);
					}
					else {
						_level.playLocalSound(
							x,
							y,
							z,
							BuiltInRegistries.SOUND_EVENT.get(
								ResourceLocation.parse(
									"entity.strider.eat"
								)
							),
							SoundSource.NEUTRAL,
							1,
							1,
							false
						);
					}
				}
			}
			// Activation costs zhenyuan scaled by the player's stage and rank
			else if (
				(((entity instanceof LivingEntity _livEnt
							? _livEnt.getOffhandItem()
							: ItemStack.EMPTY).getItem()
						== Items.GOLD_NUGGET)
						== false
					&& itemstack.getDamageValue() <= 100
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
						.zhenyuan
						>= (61400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))
			) {
				// Reached only when no gold nugget was eaten above and none is in the off hand,
				// damage is at most 100 and zhenyuan covers the cost 61400 / (2^(jieduan +
				// 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 1 and zhuanshu 1 the cost is 61400
				// / (32*3/96) = 61400. With jieduan 1 and zhuanshu 2 it is 61400 / 32 = 1918.75.
				// With zhuanshu 0 the divisor is 0.0, so the cost is infinite and finite zhenyuan
				// never passes.
				GuChongCDProcedure.execute(
					entity,
					itemstack,
					500
				);
				// The animation is split by side as in the knock-up: set directly on a client, or
				// sent from the server to every player in the entity's dimension.
				if (
					world.isClientSide()
				) {
					SetupAnimationsProcedure
							.setAnimationClientside(
								(Player) entity,
								"cuidongguchong2",
								false
							);
				}
				if (
					!world
							.isClientSide()
						&& entity
							instanceof Player
				) {
					PacketDistributor
							.sendToPlayersInDimension(
								(ServerLevel) entity
									.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage(
									"cuidongguchong2",
									entity
										.getId(),
									false
								)
							);
				}
				// Adds 5 damage only on a server level. The player argument is null and the break
				// callback does nothing.
				if (
					world
						instanceof ServerLevel
							_level
				) {
					itemstack.hurtAndBreak(
						5,
						_level,
						null,
						_stkprov -> {}
					);
				}
				if (
					world
						instanceof Level _level
				) {
					if (
						!_level.isClientSide()
					) {
						_level.playSound(
							null,
							BlockPos.containing(
									x,
									y,
									z
								),
							BuiltInRegistries.SOUND_EVENT.get(
								ResourceLocation.parse(
									"veldenia:guchong_cuidong_2"
								)
							),
							SoundSource.NEUTRAL,
							1,
							1
						);
					}
					else {
						_level.playLocalSound(
							x,
							y,
							z,
							BuiltInRegistries.SOUND_EVENT.get(
								ResourceLocation.parse(
									"veldenia:guchong_cuidong_2"
								)
							),
							SoundSource.NEUTRAL,
							1,
							1,
							false
						);
					}
				}
				// Three particle bursts are sent only from a server: 25, 10 and 25 particles with
				// the listed spreads and speed 0.1.
				if (
					world
						instanceof ServerLevel
							_level
				)
					_level.sendParticles(
						(VeldeniaModParticleTypes.ERZHUANLIZI
							.get()),
						x,
						y,
						z,
						25,
						0.5,
						1,
						0.5,
						0.1
					);
				if (
					world
						instanceof ServerLevel
							_level
				)
					_level.sendParticles(
						(VeldeniaModParticleTypes.EZ
							.get()),
						x,
						y,
						z,
						10,
						1,
						1,
						1,
						0.1
					);
				if (
					world
						instanceof ServerLevel
							_level
				)
					_level.sendParticles(
						(VeldeniaModParticleTypes.SIZ
							.get()),
						x,
						y,
						z,
						25,
						0.5,
						1,
						0.5,
						0.1
					);
				{
					// The cost is computed again with the same formula as the check, reading the
					// attachment again. The amount deducted matches the amount checked as long as
					// jieduan and zhuanshu do not change between the two reads.
					VeldeniaModVariables.PlayerVariables _vars
							= entity.getData(
								VeldeniaModVariables.PLAYER_VARIABLES
							);
					_vars.zhenyuan
						= (entity.getData(
								VeldeniaModVariables.PLAYER_VARIABLES
							)
						).zhenyuan
						- (61400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
					_vars.markSyncDirty();
				}
				// Nearby living entities other than the user start glowing
				{
					// A zero-size box at x, y, z inflated by 20 on each side gives a 40-block
					// cube. Every entity in it is collected and sorted nearest first.
					Vec3 _center
							= new Vec3(
								x,
								y,
								z
							);
					List<Entity> _entfound
							= world
								.getEntitiesOfClass(
									Entity.class,
									new AABB(
										_center,
										_center
									).inflate(
										20
									),
									e
										-> true
								)
								.stream()
								.sorted((Comparator.comparingDouble((
									Entity _entcnd
								) -> _entcnd.distanceToSqr(_center))))
								.toList();
					for (Entity entityiterator : _entfound) {
						// The user is skipped by comparing display-name strings, so any other
						// entity with the same display name is skipped as well.
						if (!((entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()))) {
							// Item entities and arrows are filtered out here. The next check
							// limits the effect further to living entities on the server.
							if (!(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
								// Duration in ticks is (int)(200 * zhoudao_shijian_baifenbi *
								// (ampA + 1) + zhoudao_shijian + ampB * 10). ampA is the
								// ZHOUDAOSHIJIANBAIFENBIBUFF amplifier and ampB the
								// ZHOUDAOSHIJIANBUFF amplifier, each 0 when absent. With baifenbi
								// 0.5, ampA 1, zhoudao_shijian 40 and ampB 2, this gives 200 + 40
								// + 20 = 260 ticks.
								if (entityiterator
								instanceof LivingEntity _entity
								&& !_entity.level().isClientSide())
									_entity
											.addEffect(
												new MobEffectInstance(
													MobEffects.GLOWING,
													(int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
														.zhoudao_shijian_baifenbi
														* ((
																		entity
																			instanceof
																			LivingEntity _livEnt
																				?
																				_livEnt.hasEffect(
																										VeldeniaModMobEffects
																											.ZHOUDAOSHIJIANBAIFENBIBUFF
																									)
																					?
																					_livEnt.getEffect(
																						VeldeniaModMobEffects
																							.ZHOUDAOSHIJIANBAIFENBIBUFF
																					)
																						.getAmplifier()
																					: 0
																				: 0
																	)
														+ 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
														.zhoudao_shijian + ((
																	entity
																		instanceof
																		LivingEntity _livEnt
																			?
																			_livEnt.hasEffect(
																									VeldeniaModMobEffects
																										.ZHOUDAOSHIJIANBUFF
																								)
																				?
																				_livEnt.getEffect(
																					VeldeniaModMobEffects
																						.ZHOUDAOSHIJIANBUFF
																				)
																					.getAmplifier()
																				: 0
																			: 0
																) * 10)),
													0,
													false,
													false
												)
											);
							}
						}
					}
				}
				// The user gets night vision with the same duration formula as the glowing above,
				// computed from the user's own values.
				if (
					entity
						instanceof
						LivingEntity _entity
						&& !_entity
							.level()
							.isClientSide()
				)
					_entity.addEffect(
						new MobEffectInstance(
							MobEffects.NIGHT_VISION,
							(int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
								.zhoudao_shijian_baifenbi
								* ((
											entity
												instanceof
												LivingEntity _livEnt
													?
													_livEnt.hasEffect(
																							VeldeniaModMobEffects
																								.ZHOUDAOSHIJIANBAIFENBIBUFF
																						)
														?
														_livEnt.getEffect(
																									VeldeniaModMobEffects
																										.ZHOUDAOSHIJIANBAIFENBIBUFF
																								)
															.getAmplifier()
														: 0
													: 0
										)
								+ 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
								.zhoudao_shijian + ((
											entity
												instanceof
												LivingEntity _livEnt
													?
													_livEnt.hasEffect(
																							VeldeniaModMobEffects
																								.ZHOUDAOSHIJIANBUFF
																						)
														?
														_livEnt.getEffect(
																									VeldeniaModMobEffects
																										.ZHOUDAOSHIJIANBUFF
																								)
															.getAmplifier()
														: 0
													: 0
										)
								* 10)),
							0,
							false,
							false
						)
					);
				// Only at zhuanshu 3 does each activation add 0.3 to liupai_jindao, marked for
				// sync like the zhenyuan change.
				if (
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
						.zhuanshu
					== 3
				) {
					{
						VeldeniaModVariables.PlayerVariables _vars
								= entity.getData(
									VeldeniaModVariables.PLAYER_VARIABLES
								);
						_vars.liupai_jindao
							= (entity.getData(
									VeldeniaModVariables.PLAYER_VARIABLES
								)
							).liupai_jindao
							+ 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
