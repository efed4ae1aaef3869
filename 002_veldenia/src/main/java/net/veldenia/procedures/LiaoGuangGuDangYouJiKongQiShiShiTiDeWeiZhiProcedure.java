/*
 * Runs a glowstone-fed item ability unless the entity has CHENMO. While sneaking it only refills:
 * glowstone dust in the offhand is eaten to restore 5 durability, and a sneaking entity never
 * casts. When not sneaking, a cast needs no dust in the offhand, stack damage at most 100 and
 * enough zhenyuan. The cast spends zhenyuan, passes 5000 to GuChongCDProcedure, plays
 * cuidongguchong, wears the stack by 5 and applies instant health whose amplifier depends on day
 * or night. It then clears weaker LLIUXUE and, at zhuanshu 3, raises liupai_guangdao.
 */
package net.veldenia.procedures;

import java.util.Comparator;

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
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class LiaoGuangGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(((entity instanceof LivingEntity _livEnt76 && _livEnt76.hasEffect(VeldeniaModMobEffects.CHENMO)) ? 1 : 0) == 1)) {
			if (entity.isShiftKeyDown()) {
				if (((entity instanceof LivingEntity _livEnt80 ? _livEnt80.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.GLOWSTONE_DUST) == true) {
					// Lowering the damage value by 5 restores 5 durability, and one dust is
					// consumed.
					itemstack.setDamageValue(itemstack.getDamageValue() - 5);
					(entity instanceof LivingEntity _setstack ? _setstack.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else {
				if ((((entity instanceof LivingEntity _livEnt88 ? _livEnt88.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.GLOWSTONE_DUST) == false && itemstack.getDamageValue() <= 100
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 54000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
					{
						// The cost is 54000 divided by 2^(jieduan + 4*zhuanshu)*zhuanshu*3/96,
						// worked in doubles. jieduan 1 with zhuanshu 1 gives 54000; jieduan 1 with
						// zhuanshu 2 gives 512*2*3/96 = 32, so 1687.5. With zhuanshu 0 the cost is
						// infinite, so the check above never passes.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 54000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					GuChongCDProcedure.execute(entity, itemstack, 5000);
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					if (!world.isClientSide() && entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					// The 5 points of wear are applied only on the server, with no player and an
					// empty break callback.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(5, _level, null, _stkbrk -> {
						});
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// Only a ServerLevel sends these particles out, so a client-side call shows
					// none of them.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					// By day the instant health uses amplifier 1, otherwise amplifier 2. When
					// world is not a Level, the night branch runs.
					if (world instanceof Level _level && _level.isDay()) {
						Vec3 entityPos = new Vec3(x, y, z);
						// Entities come from a box reaching 2 blocks out from the point and are
						// sorted nearest first. For each one that is not a Mob, instant health is
						// added to the caster, on the server only. Duration is
						// (int)(40*zhoudao_shijian_baifenbi*(ZHOUDAOSHIJIANBAIFENBIBUFF
						// amplifier+1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier*10), where
						// an absent effect counts as 0. For example, baifenbi 1, shijian 0 and no
						// buffs give 40 ticks, and a baifenbi buff at amplifier 1 makes it 80.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(entityPos, entityPos).inflate(2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(entityPos))).toList()) {
							if (!(entityiterator instanceof Mob)) {
								if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.HEAL,
											(int) (40 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
													* (((entity instanceof LivingEntity _livEnt130 && _livEnt130.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
															? _livEnt130.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
															: 0)
													+ 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
													+ ((entity instanceof LivingEntity _livEnt137 && _livEnt137.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
															? _livEnt137.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
															: 0)
													* 10),
											1, false, false));
							}
						}
					} else {
						Vec3 entityPos = new Vec3(x, y, z);
						// This uses the same box, filter and duration as the day branch, but
						// amplifier 2.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(entityPos, entityPos).inflate(2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(entityPos))).toList()) {
							if (!(entityiterator instanceof Mob)) {
								if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.HEAL,
											(int) (40 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
													* (((entity instanceof LivingEntity _livEnt164 && _livEnt164.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
															? _livEnt164.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
															: 0)
													+ 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
													+ ((entity instanceof LivingEntity _livEnt171 && _livEnt171.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
															? _livEnt171.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
															: 0)
													* 10),
											2, false, false));
							}
						}
					}
					// Level.addParticle draws only on the client, so the flash appears only when
					// this runs client side.
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// An absent LLIUXUE reads as amplifier 0, so removeEffect is then called with
					// nothing to remove. Bleeding above amplifier 20 is left in place.
					if ((((entity instanceof LivingEntity _livEnt200 && _livEnt200.hasEffect(VeldeniaModMobEffects.LLIUXUE)) ? _livEnt200.getEffect(VeldeniaModMobEffects.LLIUXUE).getAmplifier() : 0) <= 20
							&& entity instanceof LivingEntity _entity))
						_entity.removeEffect(VeldeniaModMobEffects.LLIUXUE);
					// Only at zhuanshu 3 does each cast add 0.3 to liupai_guangdao and flag it for
					// sync.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_guangdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}
