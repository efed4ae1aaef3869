/*
 * Casts an area buff with a caster's item stack, or restores the item's durability when the
 * offhand holds a SHIKEJUN block item. The cast is blocked while the caster has CHENMO, and it
 * needs damage of at most 100 and enough zhenyuan for a cost that depends on jieduan and zhuanshu.
 * A cast deducts zhenyuan, adds 8 damage to the item, and applies NINGSHIGUBUFF to living entities
 * within 4 blocks other than the caster. It then plays sound and particles and, at zhuanshu 3,
 * raises liupai_zhoudao by 0.3.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class NingshiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Having CHENMO stops both the refill and the cast. Non-living entities never have it, so
		// they go on.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem()) {
				// This restores only 8 durability, which is exactly one cast's worth of wear here.
				itemstack.setDamageValue(itemstack.getDamageValue() - 8);
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					// The server plays the sound for nearby clients with no excluded player. The
					// client plays it locally for itself.
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
								1, false);
					}
				}
			}
			// The cast runs only when the offhand holds no SHIKEJUN and damage is at most 100, and
			// never in a call that refilled.
			else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() != VeldeniaModBlocks.SHIKEJUN.get().asItem() && itemstack.getDamageValue() <= 100) {
				// The cost is 22400 divided by 2^(jieduan + 4·zhuanshu)·3·zhuanshu/96. For
				// example, jieduan 1 and zhuanshu 3 give 2^13·9/96 = 768, a cost of about 29.17.
				// At zhuanshu 0 the divisor is zero, the cost is infinite, and the cast never
				// happens.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 22400
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This deducts the same cost that was tested above. markSyncDirty flags
						// the variables so the change gets synced.
						_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 22400
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96);
						_vars.markSyncDirty();
					}
					// The third argument is 200, against 300 in the Ningshigu5 procedure.
					GuChongCDProcedure.execute(entity, itemstack, 200);
					// The entity is cast to Player unchecked, so this client path needs a player
					// caster.
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					// The server broadcasts the animation to all players in the caster's
					// dimension.
					if (!world.isClientSide() && entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					// Each cast adds 8 damage. From 0, casts run at damage 0, 8, … 96, which is 13
					// casts, and damage 104 blocks the next one.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(8, _level, null, _stkbrk -> {
						});
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.DRAGON_BREATH, x, y, z, 2325, 8, 3, 8, 0.1);
					{
						Vec3 _center = new Vec3(x, y, z);
						// The search cube reaches 4 blocks from the point on each axis, against 5
						// in the Ningshigu5 procedure. The entities are sorted nearest first.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// Targets must be server-side living entities that are not items or
							// arrows and whose display name text differs from the caster's. That
							// rule also excludes same-named entities.
							if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) && !(entityiterator instanceof ItemEntity)
									&& !(entityiterator instanceof Arrow) && (entityiterator instanceof LivingEntity _ent2 && _ent2.level().isClientSide() == false)) {
								// The duration is 1200·zhoudao_shijian_baifenbi·(BAIFENBI
								// amplifier + 1) + zhoudao_shijian + 10·(ZHOUDAOSHIJIANBUFF
								// amplifier), truncated to int. For example, a baifenbi of 0.5 and
								// no effects give 600 plus zhoudao_shijian ticks.
								if (entityiterator instanceof LivingEntity _entity)
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.NINGSHIGUBUFF, (int) (1200
											* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
											* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
													? (entity instanceof LivingEntity _entGetEff ? _entGetEff.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
															: 0)
													: 0) + 1)
											+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
													? (entity instanceof LivingEntity _entGetEff ? _entGetEff.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)
													: 0) * 10),
											1, true, true));
							}
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
									SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					// Only zhuanshu exactly 3 earns the 0.3 bonus per cast.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_zhoudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}
