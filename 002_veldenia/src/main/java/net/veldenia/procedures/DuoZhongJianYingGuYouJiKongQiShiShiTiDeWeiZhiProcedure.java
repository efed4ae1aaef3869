/*
 * Handles one use of the given item by an entity that lacks the CHENMO effect. If the entity is
 * sneaking with a SIZHUANJIANQI in its offhand, one of those is used up to lower the item's damage
 * by 5. Otherwise three conditions must hold: the offhand is not that item, the item's damage is
 * at most 100, and zhenyuan covers a cost worked out from jieduan and zhuanshu. The use then
 * starts a cooldown, plays an animation, spends 5 durability, spawns a DuoZhongJianYing1
 * projectile and schedules sounds and four DuoZhongJianYingGu2Procedure beams. It then deducts the
 * cost, and at zhuanshu 5 it also increments liupai_jiandao.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.DuoZhongJianYing1Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class DuoZhongJianYingGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double CS = 0;
		double Bian_Chang = 0;
		double X = 0;
		double Y = 0;
		double Z = 0;
		// An entity that is not a LivingEntity counts as lacking the effect, so it passes this
		// check.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) == true) {
			if (entity.isShiftKeyDown()) {
				// The sneaking branch only repairs. With no matching offhand item, sneaking does
				// nothing.
				if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANJIANQI.get())) == true) {
					// The damage value drops by 5 before the offhand stack loses one item; for
					// example, damage 40 becomes 35 for each SIZHUANJIANQI used.
					itemstack.setDamageValue((itemstack.getDamageValue() - 5));
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					// The sound plays at the x, y, z passed in. On the server it is broadcast to
					// nearby players; on the client it plays only locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else {
				// Cost = 31536000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 1
				// and zhuanshu 1, the divisor is 2^5 * 1 * 3 / 96 = 1, so the cost is 31536000;
				// each extra jieduan halves it. If zhuanshu is 0 the divisor is 0 and the double
				// cost is infinite, so the check fails for any finite zhenyuan. The same amount is
				// subtracted after the effects are set up.
				if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANJIANQI.get())) != true
						&& itemstack.getDamageValue() <= 100
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 31536000
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					// 600 is the value passed to GuChongCDProcedure together with the item.
					GuChongCDProcedure.execute(entity, itemstack, 600);
					// The client starts the animation for itself, and the server sends the same
					// animation name to every player in the entity's dimension.
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "qidaoshifadonghua8", false);
					if (!world.isClientSide()) {
						if (entity instanceof Player) {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("qidaoshifadonghua8", entity.getId(), false));
						}
					}
					// Durability is spent only on the server. The 5 points spent here equal the 5
					// that one SIZHUANJIANQI restores.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
						});
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// The projectile gets 0 base damage, is silent, is not set on fire, is
							// not a critical arrow and cannot be picked up.
							Projectile _entityToSpawn = initArrowProjectile(new DuoZhongJianYing1Entity(VeldeniaModEntities.DUO_ZHONG_JIAN_YING_1.get(), projectileLevel), entity, 0, true, false, false,
									AbstractArrow.Pickup.DISALLOWED);
							// It spawns at the shooter's horizontal position, 0.1 below eye
							// height.
							_entityToSpawn.setPos(_shootFrom.getX(), (_shootFrom.getEyeY() - 0.1), _shootFrom.getZ());
							// A velocity of 0 and inaccuracy of 0 leave the projectile with zero
							// motion at launch, pointed along the look direction.
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 0, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// The nested delays add up, so the feijianshechu sound plays four times, at
					// delays 50, 52, 54 and 56 after this call. Each play uses the original x, y,
					// z, not the entity's later position.
					VeldeniaMod.queueServerWork(50, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feijianshechu")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feijianshechu")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						VeldeniaMod.queueServerWork(2, () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feijianshechu")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feijianshechu")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							VeldeniaMod.queueServerWork(2, () -> {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feijianshechu")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feijianshechu")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								VeldeniaMod.queueServerWork(2, () -> {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feijianshechu")), SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feijianshechu")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
								});
							});
						});
					});
					// At delay 95 a sound plays and the first beam fires, and three more beams
					// follow at 100, 105 and 110. Each beam reads the entity's position and look
					// direction when it runs, so it follows the way the entity faces at that
					// moment.
					VeldeniaMod.queueServerWork(95, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						DuoZhongJianYingGu2Procedure.execute(world, entity);
						VeldeniaMod.queueServerWork(5, () -> {
							DuoZhongJianYingGu2Procedure.execute(world, entity);
							VeldeniaMod.queueServerWork(5, () -> {
								DuoZhongJianYingGu2Procedure.execute(world, entity);
								VeldeniaMod.queueServerWork(5, () -> {
									DuoZhongJianYingGu2Procedure.execute(world, entity);
								});
							});
						});
					});
					// This sound plays at once, before any of the queued effects.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// Particles are sent only from a server level.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 31536000
							/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					// When zhuanshu is exactly 5, each successful use adds 1 to liupai_jiandao and
					// marks it for sync, as is done for the zhenyuan deduction above.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 1;
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Prepares an arrow-type projectile before it is added to the world. Owner and base damage are
	 * always set. The silent, fire and particles flags turn on silence, a 100-second burn and the
	 * critical-arrow state. The pickup rule is copied over, and the same instance is returned.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage((double) damage);
		if (silent) {
			entityToSpawn.setSilent(true);
		}

		if (fire) {
			entityToSpawn.igniteForSeconds(100.0F);
		}

		if (particles) {
			entityToSpawn.setCritArrow(true);
		}

		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}
}
