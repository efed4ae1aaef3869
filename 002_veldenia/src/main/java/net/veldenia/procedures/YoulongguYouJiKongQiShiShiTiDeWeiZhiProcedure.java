/*
 * Handles one use of the item stack by an entity, and only while the entity lacks the CHENMO
 * effect. Sneaking with a HUO_YOU_GU in the offhand feeds the stack: its damage falls by 8, one
 * offhand item is used up and a strider eating sound plays. Otherwise, with no HUO_YOU_GU in the
 * offhand, damage at most 100 and enough zhenyuan, a cast follows. It plays an animation, passes
 * the stack to GuChongCDProcedure, wears the stack, spends zhenyuan, spawns a YOULONG, and runs
 * ShangHaiLiuCheng1Procedure plus a YOU effect on nearby entities. The cost comes from jieduan and
 * zhuanshu in the PLAYER_VARIABLES attachment.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.YoulongEntity;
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

public class YoulongguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			if (entity.isShiftKeyDown()) {
				if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_YOU_GU.get())) {
					{
						// Lowering the damage value repairs the stack by 8 points; the offhand
						// slot is read again on the next line to take one item from it.
						itemstack.setDamageValue((itemstack.getDamageValue() - 8));
					}
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The server plays the sound to nearby players with none excluded,
							// while a client call plays it only locally, so either side produces
							// the sound.
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else {
				if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_YOU_GU.get())) {
					if ((itemstack.getDamageValue()) <= 100) {
						// Cost is 1.536E06 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With
						// jieduan 1 and zhuanshu 1 the divisor is 32*3/96 = 1, so the cost is
						// 1,536,000. With zhuanshu 2 it is 512*6/96 = 32, so the cost is 48,000.
						// With zhuanshu 0 the divisor is 0, the cost is infinite and the test
						// fails for any finite zhenyuan.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1.536E06 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96.0)) {
							if (world.isClientSide()) {
								// The client starts the animation on itself; the server branch
								// below instead sends it to all players in the entity's dimension.
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
							}
							if (!world.isClientSide() && entity instanceof Player) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
							}
							GuChongCDProcedure.execute(entity, itemstack, 800);
							// Wear is applied only on the server, with no player passed and an
							// empty break callback.
							if (world instanceof ServerLevel _level)
								itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
								});
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The cost is recomputed from the same jieduan and zhuanshu as the
								// check above, so it matches what was tested and leaves zhenyuan
								// at zero or more; markSyncDirty flags the attachment for syncing.
								_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1.536E06 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96.0);
								_vars.markSyncDirty();
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:longjiao")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:longjiao")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							if (world instanceof ServerLevel _level) {
								// The YOULONG is summoned at the use position with its motion
								// zeroed; spawn may return null, hence the check.
								Entity entityToSpawn = VeldeniaModEntities.YOULONG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							{
								final Vec3 _center = new Vec3(x, y, z);
								// inflate(5) around a single point gives a 10-block cube centred
								// on the use position, and sorting by squared distance handles the
								// nearest targets first.
								List<Entity> _entfound = world
										.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
										.toList();
								for (Entity entityiterator : _entfound) {
									// Comparing display names rather than identity skips the
									// caster and any entity shown with the same name. Dropped
									// items, arrows and every YoulongEntity, including the one
									// just spawned, are skipped as well.
									if (!(entityiterator.getDisplayName().getString().equals((entity.getDisplayName().getString()))) && !((entityiterator) instanceof ItemEntity) && !((entityiterator) instanceof Arrow) && !((entityiterator) instanceof YoulongEntity)) {
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shidao,
												(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shidao, 275 * 4, "ShiDao");
										// Duration is 300 * zhoudao_shijian_baifenbi *
										// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) +
										// zhoudao_shijian + 10 * ZHOUDAOSHIJIANBUFF amplifier.
										// Amplifier is (1 + daohen_shidao * 0.001) *
										// (WEI_LI_FAN_BEI amplifier + 1), truncated. For example,
										// baifenbi 1, shijian 0, daohen 500 and no buffs give 300
										// ticks at amplifier (int)1.5 = 1.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YOU,
													(int) (300 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
															+ ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)
																	* 10),

													(int) (1 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shidao * 0.001)
															* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)),
													true, true));
									}
								}
							}
							// Only at zhuanshu 4 does a cast also add 0.8 to liupai_shidao.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.liupai_shidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shidao + 0.8;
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
