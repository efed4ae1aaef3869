/*
 * Runs one kill-move for a caster, gated in turn by a CHENMO check, at least 40 niantou, enough
 * zhenyuan for a cost derived from jieduan and zhuanshu, a random roll, and a Gu combination in
 * one of four kill-move slots (or a gushi entity type). A successful cast pays the cost, plays
 * sounds and an animation, and spawns a DAO_GUANG_JIAN_YING entity. It then hits nearby entities
 * in three waves of explosions and ShangHaiLiuCheng1Procedure calls: one immediately and two
 * queued through VeldeniaMod.queueServerWork, each wider and stronger than the last. A failed roll
 * still costs zhenyuan and deals 20 damage to the caster. Whenever the zhenyuan check passes, 40
 * niantou is spent. All resources live in the caster's PLAYER_VARIABLES attachment, which is
 * re-read at each use.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.DaoGuangJianYingEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class DaoGuangJianYing2Procedure {
	/**
	 * The point (x, y, z) is the centre for the sounds, the spawn, the explosions and every search
	 * box, while entity is the caster whose attachment pays the costs. A null caster returns at
	 * once, and a caster with CHENMO returns silently without a message or any cost.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)))
				?false:(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) >= 40) {
			// The cost is 736800 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). Math.pow yields
			// a double, so the whole divisor stays floating point and is never truncated. For
			// example, jieduan 1 and zhuanshu 1 give 2^5·1·3/96 = 1, so the cost is 736800.
			// Jieduan 0 and zhuanshu 2 give 2^8·2·3/96 = 16, so the cost is 46050. With zhuanshu 0
			// the divisor is 0, the cost becomes positive infinity, and this test fails for any
			// finite zhenyuan.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (736800
					/ ((Math.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
				// The success chance is 0.9 plus 0.05 per combined point of liupai_jiandao and
				// liupai_daodao. With both at 0 the roll succeeds 90% of the time. A combined
				// total of 2 or more reaches 1.0, and since Math.random is below 1 the roll then
				// always succeeds.
				if (Math.random() <= ((0.9
						+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_daodao)) * 0.05))) {
					// any of the four kill-move slots holding the exact Gu combination, or a gushi entity
					if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1).getItem()) == VeldeniaModItems.DAO_GUANG_GU.get() ? true : false)
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2).getItem()) == VeldeniaModItems.JIAN_YING_GU.get()) ? true : false)
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3).getItem()) == VeldeniaModItems.JIN_ZHEN_GU.get()) ? true : false)
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4).getItem()) == VeldeniaModItems.SHAN_GUANG_GU.get()) ? true : false)
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5).getItem()) == Blocks.AIR.asItem()) ? true : false)
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6).getItem()) == Blocks.AIR.asItem()) ? true : false)
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7).getItem()) == Blocks.AIR.asItem()) ? true : false)
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8).getItem()) == Blocks.AIR.asItem()) ? true : false)
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9).getItem()) == Blocks.AIR.asItem()) ? true : false)
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10).getItem()) == Blocks.AIR.asItem()) ? true : false))
							|| (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1).getItem()) == VeldeniaModItems.DAO_GUANG_GU.get()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2).getItem()) == VeldeniaModItems.JIAN_YING_GU.get()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3).getItem()) == VeldeniaModItems.JIN_ZHEN_GU.get()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4).getItem()) == VeldeniaModItems.SHAN_GUANG_GU.get()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5).getItem()) == Blocks.AIR.asItem()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6).getItem()) == Blocks.AIR.asItem()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7).getItem()) == Blocks.AIR.asItem()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8).getItem()) == Blocks.AIR.asItem()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9).getItem()) == Blocks.AIR.asItem()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10).getItem()) == Blocks.AIR.asItem()) ? true : false))
							|| (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1).getItem()) == VeldeniaModItems.DAO_GUANG_GU.get()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2).getItem()) == VeldeniaModItems.JIAN_YING_GU.get()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3).getItem()) == VeldeniaModItems.JIN_ZHEN_GU.get()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4).getItem()) == VeldeniaModItems.SHAN_GUANG_GU.get()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5).getItem()) == Blocks.AIR.asItem()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6).getItem()) == Blocks.AIR.asItem()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7).getItem()) == Blocks.AIR.asItem()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8).getItem()) == Blocks.AIR.asItem()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9).getItem()) == Blocks.AIR.asItem()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10).getItem()) == Blocks.AIR.asItem()) ? true : false))
							|| (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1).getItem()) == VeldeniaModItems.DAO_GUANG_GU.get()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2).getItem()) == VeldeniaModItems.JIAN_YING_GU.get()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3).getItem()) == VeldeniaModItems.JIN_ZHEN_GU.get()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4).getItem()) == VeldeniaModItems.SHAN_GUANG_GU.get()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5).getItem()) == Blocks.AIR.asItem()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6).getItem()) == Blocks.AIR.asItem()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7).getItem()) == Blocks.AIR.asItem()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8).getItem()) == Blocks.AIR.asItem()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9).getItem()) == Blocks.AIR.asItem()) ? true : false)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10).getItem()) == Blocks.AIR.asItem()) ? true : false))
							|| (entity.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
						{
							// This subtracts the same cost tested above. Nothing between that test
							// and this write changes jieduan, zhuanshu or zhenyuan, so the
							// remaining zhenyuan cannot drop below zero here.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
									- (736800
											/ ((Math.pow(2,
													(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
													* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
							_vars.markSyncDirty();
						}
						// Both sound blocks use the same routing. On the server, playSound with a
						// null player sends the sound to nearby clients, and on a client,
						// playLocalSound plays it only there. Both use volume and pitch 1000.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:daoguangjianying")),
										SoundSource.NEUTRAL, 1000, 1000);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:daoguangjianying")),
										SoundSource.NEUTRAL, 1000, 1000, false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianwu")),
										SoundSource.NEUTRAL, 1000, 1000);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianwu")),
										SoundSource.NEUTRAL, 1000, 1000, false);
							}
						}
						// The client plays the animation directly, while the server broadcasts an
						// animation message to every player in the caster's dimension. So
						// whichever side runs this, the animation is shown.
						if (world.isClientSide()) {
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong4", false);
						}
						if (!world.isClientSide() && entity instanceof Player) {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong4", entity.getId(), false));
						}
						if (world instanceof ServerLevel _level) {
							// The summoned entity is placed at the cast point with a random yaw in
							// [0, 360). It is also excluded from every damage wave below by the
							// DaoGuangJianYingEntity checks.
							Entity entityToSpawn = VeldeniaModEntities.DAO_GUANG_JIAN_YING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
							}
						}
						// Resistance with amplifier 5 reaches the vanilla cap of full damage
						// reduction, and its 20-tick duration is longer than the delays of 10 and
						// 19 given to the queued waves. This shields the caster from the
						// explosions set off at its own position.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20, 5, false, false));
						{
							final Vec3 _center = new Vec3(x, y, z);
							// Every player inside a 25-block inflated box (a 50-wide cube, not a
							// sphere) gets the same chat line. The false argument puts it in chat
							// rather than the action bar, and the distance sort has no effect on
							// this loop.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25.0), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u51e1\u9053\u6740\u62db-\u5200\u5149\u5251\u5f71!"), false);
							}
						}
						if (world instanceof Level _level && !_level.isClientSide()) {
							// The first explosion is at power 4, eight blocks above the cast
							// point, with no source entity. It uses TNT block interaction, so it
							// can break blocks.
							_level.explode(null, x, (y + 8), z, 4, Level.ExplosionInteraction.TNT);
						}
						{
							final Vec3 _center = new Vec3(x, y, z);
							// First damage wave, within a 10-block box.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10.0), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// The caster is excluded by comparing display-name strings, so any
								// other entity whose displayed name matches the caster's is
								// skipped as well. Item entities and arrows are filtered out so
								// that drops and projectiles are not passed to the damage routine.
								if ((!(entityiterator.getDisplayName().getString()).equals((entity.getDisplayName().getString())))) {
									if (!(entityiterator instanceof DaoGuangJianYingEntity)) {
										if (!(entityiterator instanceof ItemEntity)) {
											if (!(entityiterator instanceof Arrow)) {
												// The call passes the caster, the target, each one's
												// daohen_jiandao, the wave value 300 and the
												// "JianDao" tag. How these turn into damage is
												// decided inside ShangHaiLiuCheng1Procedure.
												ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
														(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao),
														(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao), 300, "JianDao");
											}
										}
									}
								}
							}
						}
						// Second wave, run later through queueServerWork with delay 10. It repeats
						// the power-4 explosion and the same filters, but uses a 15-block box and
						// the value 600. The lambda captures world, x, y, z and entity, and reads
						// the attachments when it runs, so it sees any values changed since the
						// cast.
						VeldeniaMod.queueServerWork(10, () -> {
							if (world instanceof Level _level && !_level.isClientSide()) {
								_level.explode(null, x, (y + 8), z, 4, Level.ExplosionInteraction.TNT);
							}
							{
								final Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15.0), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if ((!(entityiterator.getDisplayName().getString()).equals((entity.getDisplayName().getString())))) {
										if (!(entityiterator instanceof DaoGuangJianYingEntity)) {
											if (!(entityiterator instanceof ItemEntity)) {
												if (!(entityiterator instanceof Arrow)) {
													ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
															(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao),
															(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao), 600, "JianDao");
												}
											}
										}
									}
								}
							}
						});
						// Third wave, with delay 19. It uses a power-15 explosion twelve blocks
						// above the point, a 25-block box, and the value 1200, and it also applies
						// the DAO_GUANG_JIAN_YING_3 effect to each living target.
						VeldeniaMod.queueServerWork(19, () -> {
							if (world instanceof Level _level && !_level.isClientSide()) {
								_level.explode(null, x, (y + 12), z, 15, Level.ExplosionInteraction.TNT);
							}
							{
								final Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25.0), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if ((!(entityiterator.getDisplayName().getString()).equals((entity.getDisplayName().getString())))) {
										if (!(entityiterator instanceof DaoGuangJianYingEntity)) {
											if (!(entityiterator instanceof ItemEntity)) {
												if (!(entityiterator instanceof Arrow)) {
													ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
															(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao),
															(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao), 1200, "JianDao");
													// The effect duration is (int)(200 ·
													// zhoudao_shijian_baifenbi · (A + 1) +
													// zhoudao_shijian + B · 10). Here A and B are the
													// caster's ZHOUDAOSHIJIANBAIFENBIBUFF and
													// ZHOUDAOSHIJIANBUFF amplifiers, or 0 when absent,
													// so an amplifier-0 buff changes nothing. For
													// example, a baifenbi of 0.5, A = 1, zhoudao_shijian
													// 20 and B = 2 give 200 + 20 + 20 = 240 ticks. The
													// effect is applied at amplifier 0.
													if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.DAO_GUANG_JIAN_YING_3,
																(int) ((200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi)
																		* (((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
																						? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
																						: 0)
																		+ 1))
																		+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
																		+ ((entity instanceof LivingEntity _livEnt1
																				&& _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
																						? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
																						: 0)
																				* 10),
																0, false, false));
												}
											}
										}
									}
								}
							}
						});
						// This growth only happens after a successful cast at zhuanshu exactly 3.
						// Both liupai values rise by 5 while each is under 500, so they can end
						// above 500 (499 becomes 504). Raising them also raises the success chance
						// in later casts.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao) < 500
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_daodao) < 500) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao) + 5;
								_vars.liupai_daodao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_daodao) + 5;
								_vars.markSyncDirty();
							}
						}
					} else {
						// A missing combination only sends a message and charges no zhenyuan. The
						// niantou deduction after this branch still runs.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u86ca\u866b\u7f3a\u5c11!\u65e0\u6cd5\u50ac\u52a8\u6740\u62db!")), false);
					}
				} else {
					// A failed roll still charges the full zhenyuan cost, sends a failure message,
					// and hurts the caster.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u6740\u62db\u50ac\u52a8\u5931\u8d25")), false);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
								- (736800
										/ ((Math.pow(2,
												(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
														+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
												* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
						_vars.markSyncDirty();
					}
					// The caster takes 20 damage of the fell-out-of-world type, built from the
					// world's registry holder.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), (float) 20);
				}
				{
					// This runs after every outcome of the roll and of the combination check. So
					// 40 niantou is spent whenever zhenyuan was enough, and the check at the top
					// guaranteed at least 40 was there.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) - 40;
					_vars.markSyncDirty();
				}
			} else {
				// Too little zhenyuan sends only a message and leaves both zhenyuan and niantou
				// untouched.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u771f\u5143\u4e0d\u8db3\u65e0\u6cd5\u50ac\u52a8\u6740\u62db!!!")), false);
			}
		}
	}
}
