/*
 * Runs a strike for a held item when its user has the HU_YAO_BIAO effect and the item is off
 * cooldown. Particles always appear. If the item is in the main hand, a 20-tick cooldown and an
 * animation start, two sweeps along the user's line of sight hit entities, a HU_YAO_ZHUA entity is
 * summoned and a sound plays. Each sweep first stores a raycast block position in the ax, ay and
 * az player variables, then walks four points from it along the look direction, damaging and
 * debuffing what it finds. HU_YAO_BIAO is granted by
 * HuYaoGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure while qi_yong is active.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class HuYaoGuShiTiHuiDongWuPinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-players count as cooldown 0, so for them only the effect matters. A percent of 0
		// means the item is ready, and the 20-tick cooldown set below blocks re-entry until it
		// expires.
		if ((((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.HU_YAO_BIAO))) == (true)) && ((entity instanceof Player _plrCldCheck2 ? _plrCldCheck2.getCooldowns().getCooldownPercent(itemstack.getItem(), 0f) * 100 : 0) == 0)) {
			if (world instanceof ServerLevel _level) {
				// Server only. The command runs at permission level 4 with output suppressed and
				// places 10 dust particles one block above the given position, spread 0.6 on each
				// axis. This happens even when the item is not in the main hand.
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
						.withSuppressedOutput(), "/particle minecraft:dust{color: [1.0, 2.0, 1.0], scale: 1.0} ~ ~1 ~ 0.6 0.6 0.6 10 50");
			}
			// Everything below (cooldown, damage, summon and sound) requires the same Item, not
			// necessarily the same stack, in the main hand.
			if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 20);
				// The client plays the animation locally, and the server sends the same animation
				// name to every player in the dimension so other clients see it too.
				if (world.isClientSide() && entity instanceof Player _plrAnim)
					SetupAnimationsProcedure.setAnimationClientside(_plrAnim, "huikandonghua4", false);
				if (!world.isClientSide() && (entity instanceof Player)) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("huikandonghua4", entity.getId(), false));
				}
				// A ray one block long is cast from the eye along the view, ignoring fluids. The
				// integer block position of the result becomes the sweep's start point. The same
				// ray is cast once for each axis.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax = entity.level()
						.clip(new ClipContext(entity.getEyePosition(1), entity.getEyePosition(1).add(entity.getViewVector(1).scale(1.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getX();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay = entity.level()
						.clip(new ClipContext(entity.getEyePosition(1), entity.getEyePosition(1).add(entity.getViewVector(1).scale(1.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getY();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az = entity.level()
						.clip(new ClipContext(entity.getEyePosition(1), entity.getEyePosition(1).add(entity.getViewVector(1).scale(1.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getZ();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				{
					int _index = 0;
					// Four samples are taken. The look angle is a unit vector, so each step moves
					// the point one block. Example: a start of (10, 64, 5) facing +x samples at x
					// = 10, 11, 12 and 13.
					while (_index < 4) {
						{
							final Vec3 _center = new Vec3(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az);
							// The box reaches one block each way from the point, so it is a 2×2×2
							// cube centred on the block's corner rather than its middle, with hits
							// sorted nearest first. Samples are one block apart, so neighbouring
							// boxes overlap and one entity can be hit at several samples.
							List<Entity> _entities = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entities) {
								// Skips any entity whose display name equals the user's, which
								// keeps the user out, and also skips dropped items and arrows.
								if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
									// Damage is passed on with both sides' daohen_bianhuadao
									// values, a base of 25 and the tag BianHuaDao.
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bianhuadao, entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bianhuadao, 25, "BianHuaDao");
									// Bleed duration in ticks is 200 × zhoudao_shijian_baifenbi ×
									// (percent-buff amplifier + 1) + zhoudao_shijian + time-buff
									// amplifier × 10, truncated to int. The ×10 applies only to
									// the amplifier. Example: 0.5, no percent buff, base 20 and
									// time-buff amplifier 2 give 100 + 20 + 20 = 140 ticks at
									// amplifier 3.
									if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE,
												(int) (200 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
														* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0)
																+ 1)
														+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
																: 0)
																		* 10),
												3, false, false));
									// Applies SUIJIA for a single tick at amplifier 2 on each hit.
									if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, 1, 2, false, false));
								}
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The point advances only after the scan, so the first sample is the
							// raycast block itself.
							_vars.ax = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax + entity.getLookAngle().x;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.ay = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay + entity.getLookAngle().y;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.az = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az + entity.getLookAngle().z;
							_vars.markSyncDirty();
						}
						_index++;
					}
				}
				// The second sweep runs 20 ticks later. It re-reads the user's eye position and
				// view at that moment, so it lands where they are looking then. It also overwrites
				// ax, ay and az, which the first sweep left four steps past its start.
				VeldeniaMod.queueServerWork(20, () -> {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ax = entity.level()
								.clip(new ClipContext(entity.getEyePosition(1), entity.getEyePosition(1).add(entity.getViewVector(1).scale(1.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getX();
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ay = entity.level()
								.clip(new ClipContext(entity.getEyePosition(1), entity.getEyePosition(1).add(entity.getViewVector(1).scale(1.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getY();
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.az = entity.level()
								.clip(new ClipContext(entity.getEyePosition(1), entity.getEyePosition(1).add(entity.getViewVector(1).scale(1.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getZ();
						_vars.markSyncDirty();
					}
					{
						int _index = 0;
						// This repeats the first sweep's filters, damage and effects exactly, so a
						// change to one sweep needs matching here.
						while (_index < 4) {
							{
								final Vec3 _center = new Vec3(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az);
								List<Entity> _entities = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entities) {
									if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bianhuadao, entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bianhuadao, 25,
												"BianHuaDao");
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE,
													(int) (200 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
															? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
															: 0)
															+ 1)
															+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
															+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10),
													3, false, false));
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, 1, 2, false, false));
									}
								}
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.ax = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax + entity.getLookAngle().x;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.ay = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay + entity.getLookAngle().y;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.az = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az + entity.getLookAngle().z;
								_vars.markSyncDirty();
							}
							_index++;
						}
					}
				});
				if (world instanceof ServerLevel _serverLevel) {
					// Summons HU_YAO_ZHUA at the given position, not at the sweep, facing a random
					// yaw. If spawn returns null, no rotation is set.
					Entity entityToSpawn = VeldeniaModEntities.HU_YAO_ZHUA.get().spawn(_serverLevel, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// The server passes a null player so every nearby player hears the sound,
						// while the client branch plays it only for itself.
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		}
	}
}
