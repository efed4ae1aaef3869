/*
 * Handles use of a summoning item. If the user is not under CHENMO and has enough zhenyuan, it
 * puts the item on cooldown, plays an animation, a sound and particles, consumes one of the item,
 * deducts the zhenyuan cost and spawns four waves of soldiers at x, y, z rather than at the
 * entity. Each wave is queued from inside the previous wave's lambda, so the waves arrive one
 * after another. After each wave, if hunpo is at least 2000, soldiers of the four types near that
 * point are tamed to the player.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.GongBingYiEntity;
import net.veldenia.entity.JiangJunYiEntity;
import net.veldenia.entity.WangYiEntity;
import net.veldenia.entity.XingJunYiEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class JunTuanYiHouGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Usable when not silenced and the player has enough zhenyuan for the rank-scaled cost
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 9.68E7 / (Math
				.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity
						.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
			if (entity instanceof Player) {
				ItemCooldowns _cooldowns = ((Player) entity).getCooldowns();
				// The cooldown of 50 applies to the item type, so every stack of this item is
				// blocked, not just the one used.
				_cooldowns.addCooldown(itemstack.getItem(), 50);
			}
			// On the client the animation starts locally; on the server a message carrying the
			// entity id goes to every player in the entity's dimension.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
			} else if (entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// This matches by item type only, so one item of this kind is removed from
				// anywhere in the inventory, not necessarily from the stack that was used.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// On the server a null player makes the sound reach all nearby players; on the client
			// it plays only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1,
							false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is 9.68E7 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), the same
				// expression as the gate above. For example, jieduan 1 and zhuanshu 5 give 2^21 =
				// 2097152, times 15 / 96 = 327680, so the cost is about 295.4. With zhuanshu 0 the
				// divisor is 0, the double cost becomes positive infinity, and the gate fails.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 9.68E7 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			// Only at exactly zhuanshu 5 does a use add one to liupai_nudao.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_nudao + 1);
					_vars.markSyncDirty();
				}
			}
			// The legion is spawned in waves 10 ticks apart; with enough hunpo nearby soldiers are tamed to the player
			for (int index0 = 0; index0 < 10; index0++) {
				// The first wave is 10 GONG_BING_YI spawned at once, each with a random yaw.
				// Nothing spawns on a client level, and a null spawn result is skipped.
				if (world instanceof ServerLevel) {
					Entity _ent = VeldeniaModEntities.GONG_BING_YI.get().spawn((ServerLevel) world, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (_ent != null) {
						_ent.setYRot(world.getRandom().nextFloat() * 360F);
					}
				}
			}
			// hunpo is read again for each wave, so a change between waves affects later taming.
			// The box is the point grown by 2 in every direction, a 4-block cube. Any GongBingYi,
			// WangYi, XingJunYi or JiangJunYi inside it that is also a TamableAnimal is tamed,
			// including ones that were already there. The distance sort only sets the order of
			// taming.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo >= 2000) {
				{
					final Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream()
							.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if ((entityiterator instanceof GongBingYiEntity || entityiterator instanceof WangYiEntity || entityiterator instanceof XingJunYiEntity
								|| entityiterator instanceof JiangJunYiEntity) && entityiterator instanceof TamableAnimal _entToTame) {
							if (entity instanceof Player _player)
								_entToTame.tame(_player);
						}
					}
				}
			}
			// The second wave is 10 more GONG_BING_YI after a delay of 10. The closure keeps the
			// world, the entity and the coordinates from the original call.
			VeldeniaMod.queueServerWork(10, () -> {
				for (int index1 = 0; index1 < 10; index1++) {
					if (world instanceof ServerLevel) {
						Entity _ent = VeldeniaModEntities.GONG_BING_YI.get().spawn((ServerLevel) world, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
						if (_ent != null) {
							_ent.setYRot(world.getRandom().nextFloat() * 360F);
						}
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo >= 2000) {
					{
						final Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if ((entityiterator instanceof GongBingYiEntity || entityiterator instanceof WangYiEntity || entityiterator instanceof XingJunYiEntity
									|| entityiterator instanceof JiangJunYiEntity) && entityiterator instanceof TamableAnimal _entToTame) {
								if (entity instanceof Player _player)
									_entToTame.tame(_player);
							}
						}
					}
				}
				// Queued from within the second wave, so its delay counts from there: 10
				// XING_JUN_YI.
				VeldeniaMod.queueServerWork(10, () -> {
					for (int index2 = 0; index2 < 10; index2++) {
						if (world instanceof ServerLevel) {
							Entity _ent = VeldeniaModEntities.XING_JUN_YI.get().spawn((ServerLevel) world, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
							if (_ent != null) {
								_ent.setYRot(world.getRandom().nextFloat() * 360F);
							}
						}
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo >= 2000) {
						{
							final Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream()
									.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if ((entityiterator instanceof GongBingYiEntity || entityiterator instanceof WangYiEntity || entityiterator instanceof XingJunYiEntity
										|| entityiterator instanceof JiangJunYiEntity) && entityiterator instanceof TamableAnimal _entToTame) {
									if (entity instanceof Player _player)
										_entToTame.tame(_player);
								}
							}
						}
					}
					// The last wave is 5 JIANG_JUN_YI and one WANG_YI, making 36 spawns across the
					// four waves (10 + 10 + 10 + 6).
					VeldeniaMod.queueServerWork(10, () -> {
						for (int index3 = 0; index3 < 5; index3++) {
							if (world instanceof ServerLevel) {
								Entity _ent = VeldeniaModEntities.JIANG_JUN_YI.get().spawn((ServerLevel) world, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
								if (_ent != null) {
									_ent.setYRot(world.getRandom().nextFloat() * 360F);
								}
							}
						}
						if (world instanceof ServerLevel) {
							Entity _ent = VeldeniaModEntities.WANG_YI.get().spawn((ServerLevel) world, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
							if (_ent != null) {
								_ent.setYRot(world.getRandom().nextFloat() * 360F);
							}
						}
						// This is the last taming pass this procedure runs, so anything entering
						// the box after it is not tamed here.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo >= 2000) {
							{
								final Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream()
										.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if ((entityiterator instanceof GongBingYiEntity || entityiterator instanceof WangYiEntity || entityiterator instanceof XingJunYiEntity
											|| entityiterator instanceof JiangJunYiEntity) && entityiterator instanceof TamableAnimal _entToTame) {
										if (entity instanceof Player _player)
											_entToTame.tame(_player);
									}
								}
							}
						}
					});
				});
			});
		}
	}
}
